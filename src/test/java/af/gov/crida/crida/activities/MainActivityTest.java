/*
 * Robolectric tests of MainActivity's menu: which option is highlighted, and which screen or
 * activity a tap shows. Options that open a separate activity still move the highlight, and the
 * next such tap moves it on. The About option fills its page list first from the local sub-menu
 * cache, then from the stub server, and a page row opens DetailsActivity.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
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

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * Runs create, start and resume, so the menu list and first fragment exist before any check.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * A selected option is drawn in the accent colour with its bottom bar visible. An unselected
     * one uses the text colour with the bar gone.
     */
    private static void assertSelected(MainActivity activity, int position, boolean selected) {
        View option = row(activity, R.id.activity_main_menu_options, position);
        int colour = ContextCompat.getColor(activity, selected ? R.color.colorAccent : R.color.colorText);
        assertEquals(colour, ((TextView) option.findViewById(R.id.home_menu_options_title)).getCurrentTextColor());
        assertEquals(selected ? View.VISIBLE : View.GONE, option.findViewById(R.id.home_menu_options_bottom_bar).getVisibility());
    }

    @Test
    public void tappingAnOptionSelectsItAndShowsItsScreen() throws Exception {
        MainActivity activity = start();
        // On launch, the first option is selected and a NewsFragment fills the container.
        assertSelected(activity, 0, true);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof NewsFragment);

        tap(activity, 12, R.string.settings);
        assertSelected(activity, 12, true);
        assertSelected(activity, 0, false);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container) instanceof SettingsFragment);

        tap(activity, 8, R.string.notifications);
        // Notifications starts an activity rather than swapping the fragment, yet its option still
        // takes the highlight.
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertSelected(activity, 8, true);
        tap(activity, 9, R.string.profile);
        assertEquals(ProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Tapping Profile moves the highlight away from Notifications.
        assertSelected(activity, 8, false);
    }

    @Test
    public void aboutShowsCachedThenServerPagesAndOpensOne() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Seeds one stale page under menu 1, so the cached row can be told apart from the server's
        // three.
        db.insertSubMenu(1, Collections.singletonList(new SubMenu("Old page", "x", "y")));
        MainActivity activity = start();
        RecyclerView pages = activity.findViewById(R.id.activity_main_sub_menu);

        // the cache first: the server's answer waits on the main looper, which has not run yet
        tap(activity, 7, R.string.about);
        // About hides the fragment container and shows the page list in its place.
        assertEquals(View.VISIBLE, pages.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.activity_main_container).getVisibility());
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("Old page", ((TextView) row(activity, R.id.activity_main_sub_menu, 0)).getText().toString());

        // Waits for both the list and the cache to hold three pages. Four would mean the server's
        // pages were appended to the stale one instead of replacing it.
        idleUntil(() -> pages.getAdapter().getItemCount() == 3 && db.getSubMenus(1).size() == 3);
        assertEquals("Leadership", db.getSubMenus(1).get(2).getPage_title());
        TextView first = (TextView) row(activity, R.id.activity_main_sub_menu, 0);
        assertEquals("About Us", first.getText().toString());

        first.performClick();
        DetailsActivity page = next(activity, DetailsActivity.class);
        // The page's URL extra joins the language code and the page title with a slash.
        assertEquals("en/About Us", page.getIntent().getStringExtra(Details.URL));
        assertEquals("https://crida.gov.af/en/About Us", shownPage(page));
    }
}
