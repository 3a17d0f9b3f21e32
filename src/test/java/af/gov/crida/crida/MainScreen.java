package af.gov.crida.crida;

import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: MainActivity's menu options, the rows of a list, an adapter's row in a saved language. */
public final class MainScreen {

    private MainScreen() {
    }

    /** Starts MainActivity and taps menu option i (its screen is created, its answer not yet idled in). */
    public static MainActivity open(int option) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row(main, R.id.activity_main_menu_options, option).findViewById(R.id.home_menu_options_title).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /** Waits until the list holds n rows. */
    public static void await(Activity activity, int listId, int n) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == n);
    }

    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        TestSupport.layout(activity.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static <H extends RecyclerView.ViewHolder> View bind(RecyclerView.Adapter<H> adapter, int position, String locale) {
        Context context = RuntimeEnvironment.getApplication();
        new Preferences(context).setLocal(locale);
        H holder = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
