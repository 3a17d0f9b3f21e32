/*
 * Binds one Notification row in en, fa and ps and checks that NotificationAdapter shows the title
 * and text fields for that language. The creation date must never appear as the raw timestamp.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.bind;
import static af.gov.crida.crida.TestSupport.text;
import static org.junit.Assert.*;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.Notification;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NotificationAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void rowShowsSavedLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        // id 4 of stubs/data/notifications.json
        Notification news = new Notification(4, "News update", "خبر تازه", "نوی خبر",
                "Clean water now reaches 3,000 households.", "آب آشامیدنی اکنون به ۳۰۰۰ خانواده می‌رسد.",
                "د څښاک اوبه اوس ۳۰۰۰ کورنیو ته رسېږي.", 1, "2024-05-02 14:05:00", 2, 4);
        NotificationAdapter adapter = new NotificationAdapter(context, Collections.singletonList(news));

        // Each entry holds a language code and the getter values that must appear, so the
        // expectations come from the entity itself.
        String[][] expected = {
                {"en", news.getNotificationTitle(), news.getNotificationText()},
                {"fa", news.getTitleDr(), news.getTextDr()},
                {"ps", news.getTitlePa(), news.getTextPa()}};
        for (String[] language : expected) {
            View row = bind(adapter, 0, language[0]);
            assertEquals(language[1], text(row, R.id.notification_row_title));
            assertEquals(language[2], text(row, R.id.notification_row_description));
            // the date is read in every language and shown relative
            assertNotEquals(news.getCreatedAt(), text(row, R.id.notification_row_created_at));
        }
    }
}
