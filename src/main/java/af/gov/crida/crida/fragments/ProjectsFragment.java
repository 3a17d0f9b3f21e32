package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.ProjectAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Project;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectsFragment extends Fragment {
    private List<Project> projects = new ArrayList<>();

    private DatabaseHelper databaseHelper;

    private ProjectAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        databaseHelper = new DatabaseHelper(getContext());

        adapter = new ProjectAdapter(getContext(), projects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        projects.addAll(databaseHelper.getProjects());

        getProjects();

        return rootView;
    }

    private void getProjects() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<Project>> call = cridaService.getProjects();

        call.enqueue(new Callback<List<Project>>() {
            @Override
            public void onResponse(@NonNull Call<List<Project>> call, @NonNull Response<List<Project>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    projects.clear();
                    projects.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    databaseHelper.deleteProjects();
                    databaseHelper.insertProjects(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Project>> call, @NonNull Throwable t) {
            }
        });
    }
}
