package af.gov.crida.crida;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Does the host's part for tests (the stubs/ server, the content provider, waiting for answers) and the steps they share. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void host() {
        StubServer.ensureStarted();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Runs the main looper until the condition holds (Retrofit answers there), for up to 10 s. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** The site API, to read the stub server's answers directly. */
    public static CridaService api() {
        return RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
    }

    /** Starts MainActivity and taps menu option i, see tap. */
    public static MainActivity open(int option, int title) {
        return tap(Robolectric.buildActivity(MainActivity.class).setup().get(), option, title);
    }

    /** Taps menu option i, which must show that title: its screen is created, its answer not yet idled in. */
    public static MainActivity tap(MainActivity main, int option, int title) {
        TextView view = row(main, R.id.activity_main_menu_options, option).findViewById(R.id.home_menu_options_title);
        assertEquals(main.getString(title), view.getText().toString());
        view.performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Makes the shown screen's view again for the same fragment, as a detach and attach do. */
    public static void remakeView(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        main.getSupportFragmentManager().beginTransaction().detach(shown).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(shown).commitNow();
    }

    /** Waits until the list holds n rows. */
    public static void await(Activity activity, int listId, int n) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        idleUntil(() -> list.getAdapter().getItemCount() == n);
    }

    /** Lays the list out around the row and returns that row. */
    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        layout(activity.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The adapter's row for that position, bound in the saved language. */
    public static <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, int position, String locale) {
        Context context = RuntimeEnvironment.getApplication();
        new Preferences(context).setLocale(locale);
        H holder = adapter.createViewHolder(new FrameLayout(context), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The activity last started from this one, checked to be of that class and built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page DetailsActivity shows in its WebView, once there is one. */
    public static String shownPage(Activity details) throws Exception {
        WebView webView = details.findViewById(R.id.activity_details_web_view);
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Whole days from a "yyyy-MM-dd HH:mm:ss" time to now (negative for a future time). */
    public static long daysSince(String time) throws Exception {
        long millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        return (System.currentTimeMillis() - millis) / 86400000L;
    }
}
