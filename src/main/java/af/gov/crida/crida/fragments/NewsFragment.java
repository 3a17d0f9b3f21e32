/*
 * News list built on CachedListFragment with the news cache and API call. Its replaceCache carries
 * the like flags across the cache rebuild.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.adapters.NewsAdapter;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.News;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class NewsFragment extends CachedListFragment<News> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new NewsAdapter(getContext(), items);
    }

    @Override
    protected List<News> getCache() {
        return databaseHelper.getNews();
    }

    @Override
    protected Call<List<News>> getList(CridaService cridaService) {
        return cridaService.getNews();
    }

    @Override
    protected void replaceCache(List<News> answer) {
        // the like flag lives only in the cache: liked news stay liked
        List<News> liked = new ArrayList<>();
        for (News news : answer) {
            // The flags are read before deleteNews, which would wipe them.
            if (databaseHelper.getNewsLikeFlag(news.getNews_id()) == 1) {
                liked.add(news);
            }
        }
        databaseHelper.deleteNews();
        databaseHelper.insertNews(answer);
        for (News news : liked) {
            // Each news liked before is marked liked again, with the like count from the new
            // answer.
            databaseHelper.likeNews(news.getNews_id(), news.getNews_likes());
        }
    }
}
