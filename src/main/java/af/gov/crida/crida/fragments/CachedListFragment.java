/*
 * Base for the cached lists. onCreateView inflates fragment_list, asks the subclass for its
 * adapter over items, fills items from getCache and starts the request that getList builds.
 * Subclasses supply those four hooks. showAnswer is the one place a non-empty answer is applied,
 * and a subclass may override it to change that order.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;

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

/**
 * A list in VacancyFragment's pattern: shows the DatabaseHelper cache, asks the site API, shows a
 * non-empty answer and then replaces the cache with it.
 */
public abstract class CachedListFragment<T> extends Fragment {
    /**
     * Shared by the subclass adapter and the hooks; it is refilled in place, never replaced, so
     * the adapter always reads the current rows.
     */
    protected List<T> items = new ArrayList<>();

    protected DatabaseHelper databaseHelper;

    protected RecyclerView.Adapter adapter;

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract List<T> getCache();

    protected abstract Call<List<T>> getList(CridaService cridaService);

    protected abstract void replaceCache(List<T> answer);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        // The helper has to exist before getCache runs below, since subclasses read the cache
        // through it.
        databaseHelper = new DatabaseHelper(getContext());

        adapter = createAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Clearing first stops a rebuilt view of the same fragment from appending the cache a
        // second time.
        items.clear();
        items.addAll(getCache());

        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        getList(cridaService).enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
                // An empty answer keeps the cached rows on screen and leaves the cache untouched.
                if (response.isSuccessful() && response.body().size() > 0) {
                    showAnswer(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
            }
        });

        return rootView;
    }

    protected void showAnswer(List<T> answer) {
        items.clear();
        items.addAll(answer);
        adapter.notifyDataSetChanged();
        // The cache is rewritten only after the list shows the answer, from the same answer list.
        replaceCache(answer);
    }
}
