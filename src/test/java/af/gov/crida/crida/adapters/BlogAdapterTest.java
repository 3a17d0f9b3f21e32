package af.gov.crida.crida.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Blog;
import af.gov.crida.crida.services.entities.Details;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlogAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // the HTML shown as text, starting with the first paragraph, with no image left in it
    private static void assertContent(View row, String start) {
        CharSequence content = ((TextView) row.findViewById(R.id.blog_adapter_blog_content)).getText();
        assertTrue(content.toString(), content.toString().startsWith(start));
        assertEquals(0, ((Spanned) content).getSpans(0, content.length(), ImageSpan.class).length);
    }

    @Test
    public void blogListShowsPostsAndDetailsOpensSitePage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView options = main.findViewById(R.id.activity_main_menu_options);
        TestSupport.layout(main.getWindow().getDecorView());
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.home_menu_options_title).performClick();
        RecyclerView[] list = new RecyclerView[1];
        TestSupport.idleUntil(() -> {
            list[0] = main.findViewById(R.id.fragment_list_recycler_view);
            return list[0].getAdapter() instanceof BlogAdapter && list[0].getAdapter().getItemCount() == 2;
        });
        TestSupport.layout(main.getWindow().getDecorView());
        View row = list[0].getChildAt(0);
        assertContent(row, "Parks are part of the master plan from the first day.");
        assertTrue(text(row, R.id.blog_adapter_blog_content).contains("15 percent open space"));
        assertEquals("Planning Department", text(row, R.id.blog_adapter_published_author));
        assertEquals("Urban Planning", text(row, R.id.blog_adapter_tag));
        long posted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-02-18 10:00:00").getTime();
        long days = (System.currentTimeMillis() - posted) / (24 * 3600 * 1000L);
        assertEquals(main.getString(R.string.days_ago, days), text(row, R.id.blog_adapter_published_date));

        row.findViewById(R.id.blog_adapter_details).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("blog/1", intent.getStringExtra(Details.URL));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        WebView webView = details.findViewById(R.id.activity_details_web_view);
        assertEquals("https://crida.gov.af/blog/1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cachedBlogShownInEachLanguageAndUnparseableDateAsIs() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertBlog(RetrofitClientInstance.getRetrofitInstance().create(CridaService.class).getBlogs().execute().body());
        List<Blog> cached = db.getBlogs();
        cached.get(0).setBlog_posted_date("18 February 2024");
        String[][] expected = { // language, title starts with, author, tag, content starts with
                {"en", "Planning green", "Planning Department", "Urban Planning", "Parks are"},
                {"fa", "برنامه‌ریزی", "ریاست پلان", "شهرسازی", "پارک‌ها"},
                {"ps", "د وده", "د پلان ریاست", "ښارجوړونه", "پارکونه"}};
        for (String[] language : expected) {
            new Preferences(context).setLocal(language[0]);
            BlogAdapter adapter = new BlogAdapter(context, cached);
            BlogAdapter.BlogViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 0);
            assertTrue(text(holder.itemView, R.id.blog_adapter_blog_title).startsWith(language[1]));
            assertEquals(language[2], text(holder.itemView, R.id.blog_adapter_published_author));
            assertEquals(language[3], text(holder.itemView, R.id.blog_adapter_tag));
            assertContent(holder.itemView, language[4]);
            assertEquals("18 February 2024", text(holder.itemView, R.id.blog_adapter_published_date));
        }
    }
}
