package af.gov.crida.crida.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.fragments.NewsFragment;
import af.gov.crida.crida.fragments.SettingsFragment;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.SubMenu;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /** Starts the main screen and lets its first screen's news (3 in stubs/data) land: they arrive on another thread. */
    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(activity);
        TestSupport.idleUntil(() -> db.getNews().size() == 3);
        return activity;
    }

    /** Lays the list out around the given row and returns that row. */
    private static View row(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(position);
        TestSupport.layout(activity.getWindow().getDecorView());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapOption(MainActivity activity, int position) {
        row(activity, R.id.activity_main_menu_options, position).findViewById(R.id.home_menu_options_title).performClick();
    }

    private static void assertSelected(MainActivity activity, int position, boolean selected) {
        View option = row(activity, R.id.activity_main_menu_options, position);
        int colour = ContextCompat.getColor(activity, selected ? R.color.colorAccent : R.color.colorText);
        assertEquals(colour, ((TextView) option.findViewById(R.id.home_menu_options_title)).getCurrentTextColor());
        assertEquals(selected ? View.VISIBLE : View.GONE, option.findViewById(R.id.home_menu_options_bottom_bar).getVisibility());
    }

    @Test
    public void tappingAnOptionSelectsItAndShowsItsScreen() throws Exception {
        MainActivity activity = start();
        assertSelected(activity, 0, true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof NewsFragment);

        tapOption(activity, 12);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(activity, 12, true);
        assertSelected(activity, 0, false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof SettingsFragment);

        tapOption(activity, 8);
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertSelected(activity, 8, true);
        tapOption(activity, 9);
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertSelected(activity, 8, false);
    }

    @Test
    public void aboutShowsCachedThenServerPagesAndOpensOne() throws Exception {
        final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertSubMenu(1, Collections.singletonList(new SubMenu("Old page", "x", "y")));
        MainActivity activity = start();
        final RecyclerView pages = activity.findViewById(R.id.activity_main_sub_menu);
        final RecyclerView.Adapter adapter = pages.getAdapter();
        final List<String> firstShown = new ArrayList<>();
        // the first change is made on this thread, before the server is asked
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (firstShown.isEmpty()) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(pages, 0);
                    adapter.bindViewHolder(holder, 0);
                    firstShown.add(adapter.getItemCount() + " " + ((TextView) holder.itemView).getText());
                }
            }
        });

        tapOption(activity, 7);
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_container).getVisibility());
        assertEquals(Collections.singletonList("1 Old page"), firstShown);

        TestSupport.idleUntil(() -> adapter.getItemCount() == 3 && db.getSubMenus(1).size() == 3);
        assertEquals("Leadership", db.getSubMenus(1).get(2).getPage_title());
        TextView first = (TextView) row(activity, R.id.activity_main_sub_menu, 0);
        assertEquals("About Us", first.getText().toString());

        first.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("en/About Us", details.getStringExtra(Details.URL));
        DetailsActivity page = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        WebView web = page.findViewById(R.id.activity_details_web_view);
        assertEquals("https://crida.gov.af/en/About Us", shadowOf(web).getLastLoadedUrl());
    }
}
