package af.gov.crida.crida.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.News;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    private static List<News> serverNews() throws Exception {
        return RetrofitClientInstance.getRetrofitInstance().create(CridaService.class).getNews().execute().body();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void newsItemShowsZoomsAndIsLikedOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.fragment_list_recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        TestSupport.layout(main.getWindow().getDecorView());
        list.getChildAt(0).performClick();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        Intent item = shadowOf(details).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), item.getComponent().getClassName());
        assertTrue(details.isFinishing());

        int before = serverNews().get(0).getNews_likes();
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, item).setup().get();
        assertEquals("Phase two of the Kabul New City road network begins", text(news, R.id.content_news_detail_news_title));
        assertTrue(text(news, R.id.content_news_news_content).contains("opened work on 14 km of new roads"));
        assertEquals(String.valueOf(before), text(news, R.id.content_news_detail_likes));

        View holder = news.findViewById(R.id.activity_news_detail_banner_holder);
        news.findViewById(R.id.activity_news_detail_banner).performClick();
        assertEquals(View.VISIBLE, holder.getVisibility());
        news.findViewById(R.id.activity_news_detail_close_banner).performClick();
        assertEquals(View.GONE, holder.getVisibility());

        View like = news.findViewById(R.id.activity_news_detail_love);
        like.performClick();
        TestSupport.idleUntil(() -> !like.isEnabled());
        assertEquals(String.valueOf(before + 1), text(news, R.id.content_news_detail_likes));
        assertEquals(before + 1, serverNews().get(0).getNews_likes());
        NewsDetailActivity again = Robolectric.buildActivity(NewsDetailActivity.class, item).setup().get();
        assertFalse(again.findViewById(R.id.activity_news_detail_love).isEnabled());
    }

    @Test
    public void likeSetsFlagAndCountOfThatNewsOnly() throws Exception {
        List<News> fetched = serverNews();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        db.insertNews(fetched);
        assertEquals(0, db.getNewsLikeFlag(2));
        db.likeNews(2, 42);
        assertEquals(1, db.getNewsLikeFlag(2));
        assertEquals(42, db.getNewsLikes(2));
        assertEquals(0, db.getNewsLikeFlag(3));
        assertEquals(fetched.get(2).getNews_likes(), db.getNewsLikes(3));
        assertEquals(0, db.getNewsLikeFlag(99));
    }
}
