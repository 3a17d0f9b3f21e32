/*
 * Projects list built on CachedListFragment: its cache read and API call are the project ones. A
 * non-empty answer replaces the cached projects by a delete followed by an insert.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.adapters.ProjectAdapter;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.Project;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;

public class ProjectsFragment extends CachedListFragment<Project> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new ProjectAdapter(getContext(), items);
    }

    @Override
    protected List<Project> getCache() {
        return databaseHelper.getProjects();
    }

    @Override
    protected Call<List<Project>> getList(CridaService cridaService) {
        return cridaService.getProjects();
    }

    @Override
    protected void replaceCache(List<Project> answer) {
        // Deleting first keeps only the latest answer in the cache.
        databaseHelper.deleteProjects();
        databaseHelper.insertProjects(answer);
    }
}
