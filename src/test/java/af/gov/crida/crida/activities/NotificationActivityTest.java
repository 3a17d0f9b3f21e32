/*
 * Drives the notifications screen under Robolectric by reaching NotificationActivity through the
 * TestSupport helpers and waiting for its five rows. It then taps each row in turn, checking the
 * started intent, the row background and the unread count that DatabaseHelper keeps. A second
 * activity, built from the first one's intent after one cached row is deleted, checks which read
 * flags survive a reload. setUp calls TestSupport.host() before each test.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.entities.Details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    // the fragment's root is its list; the <fragment> tag gives it the tag's id
    private static final int LIST = R.id.activity_notification_fragment;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void tapMarksReadAndOpensTarget() throws Exception {
        // stubs/data/notifications.json, newest first: ids 5 (type 4, target 0), 3 (type 3),
        // 1 (type 1, target 12), 4 (type 4, target 2), 2 (type 2, target 1)
        NotificationActivity list = next(open(8, R.string.notifications), NotificationActivity.class);
        await(list, LIST, 5);
        DatabaseHelper cache = new DatabaseHelper(list);
        assertEquals(5, cache.getUnreadNotificationsCount());
        assertEquals("New bidding opportunity", text(row(list, LIST, 2), R.id.notification_row_title));

        // Indexed by row position: null where the tap must start nothing (ids 5 and 3), otherwise
        // the Details.URL extra expected. So position 2, id 1 with target 12, yields
        // bidding-opportunities/12.
        String[] opened = {null, null, "bidding-opportunities/12", "news/2", "blog/1"};
        for (int i = 0; i < 5; i++) {
            assertEquals(list.getColor(R.color.colorGray), colorOf(list, i));
            row(list, LIST, i).performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            if (opened[i] == null) {
                assertNull(next);
            } else {
                assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(opened[i], next.getStringExtra(Details.URL));
            }
            assertEquals(list.getColor(R.color.colorWhite), colorOf(list, i));
            // Every tap lowers the unread count by one, including the taps that open nothing, so
            // after row 0 it is 4 and after row 4 it is 0.
            assertEquals(4 - i, cache.getUnreadNotificationsCount());
        }

        // reopened with id 5 dropped from the cache: the server's list brings it back unread,
        // while the ids already cached keep their read flag
        cache.getWritableDatabase().delete("notifications", "notification_id = 5", null);
        cache.close();
        // Built from the same intent as the first screen, so it lists the same notifications,
        // merged against what is left in the cache.
        Activity again = Robolectric.buildActivity(NotificationActivity.class, list.getIntent()).setup().get();
        await(again, LIST, 5);
        for (int i = 0; i < 5; i++) {
            // Only position 0 comes back gray, because id 5 was deleted from the cache and returns
            // unread. The other four stay white from the taps above.
            assertEquals(again.getColor(i == 0 ? R.color.colorGray : R.color.colorWhite), colorOf(again, i));
        }
    }

    /**
     * Assumes the row background is a plain ColorDrawable and returns its int, which the callers
     * compare against resolved color resources.
     */
    private static int colorOf(Activity activity, int position) {
        return ((ColorDrawable) row(activity, LIST, position).getBackground()).getColor();
    }
}
