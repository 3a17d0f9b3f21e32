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
import af.gov.crida.crida.services.entities.Details;
import af.gov.crida.crida.services.entities.News;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
public class NewsAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void newsListShownOnStartInSavedLanguageOpensNewsPath() throws Exception {
        new Preferences(context).setLocal("fa");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.fragment_list_recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        TestSupport.layout(main.getWindow().getDecorView());
        View row = list.getChildAt(0);
        assertEquals("آغاز مرحله دوم شبکه سرک‌های شهر جدید کابل", text(row, R.id.news_row_new_title));
        assertTrue(text(row, R.id.news_row_news_description).contains("اداره انکشافی کار"));
        long posted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-12 09:30:00").getTime();
        long days = (System.currentTimeMillis() - posted) / (24 * 3600 * 1000L);
        assertEquals(main.getString(R.string.days_ago, days), text(row, R.id.news_row_new_published_date));

        row.performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("news/1", details.getStringExtra(Details.URL));
    }

    @Test
    public void cachedNewsShownInEachLanguageAndUnparseableDateAsIs() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertNews(RetrofitClientInstance.getRetrofitInstance().create(CridaService.class).getNews().execute().body());
        List<News> cached = db.getNews();
        cached.get(0).setNews_date("12 March 2024");
        String[][] expected = { // language, title starts with, content contains
                {"en", "Phase two of", "The development authority"},
                {"fa", "آغاز مرحله", "اداره انکشافی"},
                {"ps", "د کابل نوي", "پراختیایي ادارې"}};
        for (String[] language : expected) {
            new Preferences(context).setLocal(language[0]);
            NewsAdapter adapter = new NewsAdapter(context, cached);
            NewsAdapter.NewsViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 0);
            assertTrue(text(holder.itemView, R.id.news_row_new_title).startsWith(language[1]));
            assertTrue(text(holder.itemView, R.id.news_row_news_description).contains(language[2]));
            assertEquals("12 March 2024", text(holder.itemView, R.id.news_row_new_published_date));
        }
    }
}
