/*
 * Robolectric tests of a news item's detail screen and its like. A row on the main screen passes
 * through DetailsActivity, which finishes, to NewsDetailActivity. That screen's title, text, like
 * count and banner come from the stub server and Picasso. A like raises the server count by one
 * and disables the button, and both stay so after the news list is refetched. The second test
 * checks the per-id flag and count in the database.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.entities.News;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private static final int LIST = R.id.fragment_list_recycler_view;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /** Taps the first news row of the main screen and goes through DetailsActivity to its NewsDetailActivity. */
    private static NewsDetailActivity openFirst(MainActivity main) {
        row(main, LIST, 0).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        // DetailsActivity forwards the news path and finishes itself instead of showing a page.
        assertTrue(details.isFinishing());
        return next(details, NewsDetailActivity.class);
    }

    @Test
    public void newsItemShowsZoomsAndIsLikedOnce() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main, LIST, 3);
        NewsDetailActivity news = openFirst(main);
        // Reads the live count straight from the stub server, so the expected values follow
        // whatever the server holds now.
        int before = api().getNews().execute().body().get(0).getNews_likes();
        assertEquals("Phase two of the Kabul New City road network begins", text(news, R.id.content_news_detail_news_title));
        assertTrue(text(news, R.id.content_news_news_content).contains("opened work on 14 km of new roads"));
        assertEquals(String.valueOf(before), text(news, R.id.content_news_detail_likes));

        ImageView banner = news.findViewById(R.id.activity_news_detail_banner);
        idleUntil(() -> { // Picasso hands images on in batches, 200 ms apart on the paused clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return banner.getDrawable() != null;
        });
        // Tapping the banner shows the full-screen holder, and the close button hides it again.
        View holder = news.findViewById(R.id.activity_news_detail_banner_holder);
        banner.performClick();
        assertEquals(View.VISIBLE, holder.getVisibility());
        news.findViewById(R.id.activity_news_detail_close_banner).performClick();
        assertEquals(View.GONE, holder.getVisibility());

        View like = news.findViewById(R.id.activity_news_detail_love);
        like.performClick();
        // The count on screen changes only once the like's answer is idled in from the main
        // looper.
        idleUntil(() -> text(news, R.id.content_news_detail_likes).equals(String.valueOf(before + 1)));
        assertFalse(like.isEnabled());
        assertEquals(before + 1, api().getNews().execute().body().get(0).getNews_likes());
        // A fresh activity built from the same intent still finds the button disabled, so the
        // liked state outlives the screen.
        NewsDetailActivity again = Robolectric.buildActivity(NewsDetailActivity.class, news.getIntent()).setup().get();
        assertFalse(again.findViewById(R.id.activity_news_detail_love).isEnabled());

        // News tapped again: the server's list replaces the cache (one row dropped first, so its answer shows)
        new DatabaseHelper(main).getWritableDatabase().delete("news", "news_id = 3", null);
        tap(main, 0, R.string.news);
        await(main, LIST, 3);
        NewsDetailActivity refreshed = openFirst(main);
        // The flag and count must survive the refreshed server list being written over the cache.
        assertFalse(refreshed.findViewById(R.id.activity_news_detail_love).isEnabled());
        assertEquals(String.valueOf(before + 1), text(refreshed, R.id.content_news_detail_likes));
    }

    @Test
    public void likeSetsFlagAndCountOfThatNewsOnly() throws Exception {
        List<News> fetched = api().getNews().execute().body();
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Stores the server list, so every row starts unliked with the server's count.
        db.insertNews(fetched);
        assertEquals(0, db.getNewsLikeFlag(2));
        // Sets the flag and overwrites the stored count with the given number, here 42, for news 2
        // only.
        db.likeNews(2, 42);
        assertEquals(1, db.getNewsLikeFlag(2));
        assertEquals(42, db.getNewsLikes(2));
        assertEquals(0, db.getNewsLikeFlag(3));
        // News 3 keeps the count it was stored with from the fetched list.
        assertEquals(fetched.get(2).getNews_likes(), db.getNewsLikes(3));
        // An id missing from the table reads as not liked, 0.
        assertEquals(0, db.getNewsLikeFlag(99));
    }
}
