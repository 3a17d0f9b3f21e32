/*
 * Blog list built on CachedListFragment: its cache read and API call are the blog ones. A
 * non-empty answer replaces the cached blog rows by a delete followed by an insert.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.adapters.BlogAdapter;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.Blog;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;

public class BlogFragment extends CachedListFragment<Blog> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new BlogAdapter(getContext(), items);
    }

    @Override
    protected List<Blog> getCache() {
        return databaseHelper.getBlogs();
    }

    @Override
    protected Call<List<Blog>> getList(CridaService cridaService) {
        return cridaService.getBlogs();
    }

    @Override
    protected void replaceCache(List<Blog> answer) {
        // Deleting first keeps only the latest answer in the cache.
        databaseHelper.deleteBlog();
        databaseHelper.insertBlog(answer);
    }
}
