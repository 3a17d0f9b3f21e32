package af.gov.crida.crida.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.entities.Details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void tapMarksReadAndOpensTarget() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.layout(main.getWindow().getDecorView());
        RecyclerView options = main.findViewById(R.id.activity_main_menu_options);
        options.scrollToPosition(8);
        TestSupport.layout(main.getWindow().getDecorView());
        TextView title = options.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.home_menu_options_title);
        assertEquals(main.getString(R.string.notifications), title.getText().toString());
        title.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), started.getComponent().getClassName());

        // stubs/data/notifications.json, newest first: ids 5 (type 4, target 0), 3 (type 3),
        // 1 (type 1, target 12), 4 (type 4, target 2), 2 (type 2, target 1)
        NotificationActivity list = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        RecyclerView rows = rowsOf(list);
        DatabaseHelper cache = new DatabaseHelper(list);
        assertEquals(5, cache.getUnreadNotificationsCount());
        assertEquals("New bidding opportunity", ((TextView) rows.findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.notification_row_title)).getText().toString());

        String[] opened = {null, null, "bidding-opportunities/12", "news/2", "blog/1"};
        for (int i = 0; i < 5; i++) {
            assertEquals(list.getColor(R.color.colorGray), colorOf(rows, i));
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent next = shadowOf(list).getNextStartedActivity();
            if (opened[i] == null) {
                assertNull(next);
            } else {
                assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(opened[i], next.getStringExtra(Details.URL));
            }
            TestSupport.layout(list.getWindow().getDecorView());
            assertEquals(list.getColor(R.color.colorWhite), colorOf(rows, i));
            assertEquals(4 - i, cache.getUnreadNotificationsCount());
        }

        // reopened with id 5 dropped from the cache: the server's list brings it back unread,
        // while the ids already cached keep their read flag
        cache.getWritableDatabase().delete("notifications", "notification_id = 5", null);
        cache.close();
        Activity again = Robolectric.buildActivity(NotificationActivity.class, started).setup().get();
        rows = rowsOf(again);
        for (int i = 0; i < 5; i++) {
            assertEquals(again.getColor(i == 0 ? R.color.colorGray : R.color.colorWhite), colorOf(rows, i));
        }
    }

    // the fragment's root is its list; the <fragment> tag gives it the tag's id
    private static RecyclerView rowsOf(Activity activity) throws Exception {
        final RecyclerView rows = activity.findViewById(R.id.activity_notification_fragment);
        TestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 5);
        TestSupport.layout(activity.getWindow().getDecorView());
        return rows;
    }

    private static int colorOf(RecyclerView rows, int position) {
        return ((ColorDrawable) rows.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }
}
