/*
 * Tests BlogAdapter in two ways. Through the live blog list, it checks the row fields, the
 * relative date and the URL that the details button hands to DetailsActivity. It also binds rows
 * straight from the DatabaseHelper cache in en, fa and ps. The assertContent helper checks every
 * bound body in both paths.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.entities.Blog;
import af.gov.crida.crida.services.entities.Details;

import android.content.Context;
import android.database.Cursor;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlogAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    // the HTML shown as text, starting with the first paragraph, with no image left in it
    private static void assertContent(View row, String start) {
        // The cast to Spanned below assumes the adapter sets rendered HTML rather than a plain
        // String.
        CharSequence content = ((TextView) row.findViewById(R.id.blog_adapter_blog_content)).getText();
        assertTrue(content.toString(), content.toString().startsWith(start));
        // No ImageSpan anywhere in the text, so images in the post body must not survive
        // rendering.
        assertEquals(0, ((Spanned) content).getSpans(0, content.length(), ImageSpan.class).length);
    }

    @Test
    public void blogListShowsPostsAndDetailsOpensSitePage() throws Exception {
        MainActivity main = open(1, R.string.blog);
        await(main, R.id.fragment_list_recycler_view, 2);
        View row = row(main, R.id.fragment_list_recycler_view, 0);
        assertContent(row, "Parks are part of the master plan from the first day.");
        assertTrue(text(row, R.id.blog_adapter_blog_content).contains("15 percent open space"));
        assertEquals("Planning Department", text(row, R.id.blog_adapter_published_author));
        assertEquals("Urban Planning", text(row, R.id.blog_adapter_tag));
        // The expectation is built from the days_ago string and the day count since the stub's
        // post date, so the test does not depend on today's date.
        assertEquals(main.getString(R.string.days_ago, daysSince("2024-02-18 10:00:00")),
                text(row, R.id.blog_adapter_published_date));

        row.findViewById(R.id.blog_adapter_details).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        assertEquals("blog/1", details.getIntent().getStringExtra(Details.URL));
        // The relative path blog/1 becomes the full page address on the site.
        assertEquals("https://crida.gov.af/blog/1", shownPage(details));
    }

    @Test
    public void cachedBlogShownInEachLanguageAndUnparseableDateAsIs() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        // Fills the cache from the stub API response and reads it back, so the rows below are
        // bound from cached objects.
        db.insertBlog(api().getBlogs().execute().body());
        List<Blog> cached = db.getBlogs();
        // the tag id is kept as given, not the posted date
        Cursor tagId = db.getReadableDatabase().rawQuery("SELECT blog_tag_id FROM blog WHERE blog_id = 1", null);
        tagId.moveToFirst();
        assertEquals(2, tagId.getInt(0));
        tagId.close();
        // Not in the stored timestamp form, so every language must show it unchanged instead of as
        // a day count.
        cached.get(0).setBlog_posted_date("18 February 2024");
        String[][] expected = { // language, title starts with, author, tag, content starts with
                {"en", "Planning green", "Planning Department", "Urban Planning", "Parks are"},
                {"fa", "برنامه‌ریزی", "ریاست پلان", "شهرسازی", "پارک‌ها"},
                {"ps", "د وده", "د پلان ریاست", "ښارجوړونه", "پارکونه"}};
        for (String[] language : expected) {
            // The same cached post is bound once per language code, so only the language changes
            // between rounds.
            View row = bind(new BlogAdapter(context, cached), 0, language[0]);
            assertTrue(text(row, R.id.blog_adapter_blog_title).startsWith(language[1]));
            assertEquals(language[2], text(row, R.id.blog_adapter_published_author));
            assertEquals(language[3], text(row, R.id.blog_adapter_tag));
            assertContent(row, language[4]);
            assertEquals("18 February 2024", text(row, R.id.blog_adapter_published_date));
        }
    }
}
