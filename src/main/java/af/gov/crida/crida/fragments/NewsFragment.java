package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.NewsAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.News;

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

public class NewsFragment extends Fragment {
    private List<News> newsList = new ArrayList<>();

    private DatabaseHelper databaseHelper;

    private NewsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        databaseHelper = new DatabaseHelper(getContext());

        adapter = new NewsAdapter(getContext(), newsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        newsList.addAll(databaseHelper.getNews());

        getNews();

        return rootView;
    }

    private void getNews() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<News>> call = cridaService.getNews();

        call.enqueue(new Callback<List<News>>() {
            @Override
            public void onResponse(@NonNull Call<List<News>> call, @NonNull Response<List<News>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    newsList.clear();
                    newsList.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    databaseHelper.deleteNews();
                    databaseHelper.insertNews(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<News>> call, @NonNull Throwable t) {
            }
        });
    }
}
