/*
 * Tests NewsAdapter on the main screen's start list with the saved locale fa, checking the first
 * row's Farsi title, its description and its relative date. It also checks the path a tap sends to
 * DetailsActivity. Rows bound from the DatabaseHelper cache in en, fa and ps check the
 * per-language fields. An unparseable date set on the cached item must be shown unchanged.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.News;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void newsListShownOnStartInSavedLanguageOpensNewsPath() throws Exception {
        new Preferences(context).setLocale("fa");
        // Built without an intent, since the news list is what the main screen shows on start with
        // no menu choice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, R.id.fragment_list_recycler_view, 3);
        View row = row(main, R.id.fragment_list_recycler_view, 0);
        assertEquals("آغاز مرحله دوم شبکه سرک‌های شهر جدید کابل", text(row, R.id.news_row_new_title));
        assertTrue(text(row, R.id.news_row_news_description).contains("اداره انکشافی کار"));
        // Computed with daysSince from the stub timestamp, so the expectation follows the current
        // date.
        assertEquals(main.getString(R.string.days_ago, daysSince("2024-03-12 09:30:00")),
                text(row, R.id.news_row_new_published_date));

        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The tap sends only the relative path news/1 as the Details.URL extra.
        assertEquals("news/1", details.getStringExtra(Details.URL));
    }

    @Test
    public void cachedNewsShownInEachLanguageAndUnparseableDateAsIs() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        // The stub response goes through insertNews and getNews, so the rows are bound from cached
        // objects.
        db.insertNews(api().getNews().execute().body());
        List<News> cached = db.getNews();
        // Not in the stored timestamp form, so each language must show it as given instead of a
        // day count.
        cached.get(0).setNews_date("12 March 2024");
        String[][] expected = { // language, title starts with, content contains
                {"en", "Phase two of", "The development authority"},
                {"fa", "آغاز مرحله", "اداره انکشافی"},
                {"ps", "د کابل نوي", "پراختیایي ادارې"}};
        for (String[] language : expected) {
            View row = bind(new NewsAdapter(context, cached), 0, language[0]);
            assertTrue(text(row, R.id.news_row_new_title).startsWith(language[1]));
            assertTrue(text(row, R.id.news_row_news_description).contains(language[2]));
            assertEquals("12 March 2024", text(row, R.id.news_row_new_published_date));
        }
    }
}
