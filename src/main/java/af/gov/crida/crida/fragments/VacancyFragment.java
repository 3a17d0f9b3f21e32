/*
 * Shows the vacancies for the current app language, first from the local database and then from
 * the remote service. Both sources pass the same filter: for locale "en", "fa" or "ps", a vacancy
 * is kept only if its title for that language is non-null, and any other locale keeps none. A
 * successful, non-empty remote reply replaces the displayed list. It also rewrites the local cache
 * with the whole unfiltered reply, so the filter is applied again on each read.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.VacanciesAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Vacancy;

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

public class VacancyFragment extends Fragment {
    /**
     * Shared with the adapter, so both loaders refill this same list in place.
     */
    private List<Vacancy> vacancies = new ArrayList<>();

    private Preferences preferences;
    private DatabaseHelper databaseHelper;

    private VacanciesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_vacancies, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_vacancies_recycler_view);
        databaseHelper = new DatabaseHelper(getContext());

        adapter = new VacanciesAdapter(getContext(), vacancies);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        if (getContext() != null) {
            preferences = new Preferences(getContext());
            // Example: with locale "fa" and three cached vacancies, one of which has a null
            // getVacancyTitleDr, two are shown.
            vacancies.clear();
            List<Vacancy> dbVacancies = databaseHelper.getVacancies();
            for (Vacancy vacancy : dbVacancies) {
                switch (preferences.getLocale()) {
                    case "en":
                        if (vacancy.getVacancy_title() != null) {
                            vacancies.add(vacancy);
                        }
                        break;
                    case "fa":
                        if (vacancy.getVacancyTitleDr() != null) {
                            vacancies.add(vacancy);
                        }
                        break;
                    case "ps":
                        if (vacancy.getVacancyTitlePa() != null) {
                            vacancies.add(vacancy);
                        }
                        break;
                }
            }
        }

        // Runs even without a context; until the reply arrives, the cached list is what the user
        // sees.
        getVacancies();

        return rootView;
    }

    private void getVacancies() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<Vacancy>> call = cridaService.getVacancies();

        call.enqueue(new Callback<List<Vacancy>>() {
            @Override
            public void onResponse(@NonNull Call<List<Vacancy>> call, @NonNull Response<List<Vacancy>> response) {
                // An empty reply leaves both the shown list and the cache untouched.
                if (response.isSuccessful() && response.body().size() > 0) {
                    vacancies.clear();

                    // If the fragment has lost its context, the list stays cleared, yet the cache
                    // is still rewritten below.
                    if (getContext() != null) {
                        preferences = new Preferences(getContext());
                        for (Vacancy vacancy : response.body()) {
                            switch (preferences.getLocale()) {
                                case "en":
                                    if (vacancy.getVacancy_title() != null) {
                                        vacancies.add(vacancy);
                                    }
                                    break;
                                case "fa":
                                    if (vacancy.getVacancyTitleDr() != null) {
                                        vacancies.add(vacancy);
                                    }
                                    break;
                                case "ps":
                                    if (vacancy.getVacancyTitlePa() != null) {
                                        vacancies.add(vacancy);
                                    }
                                    break;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Old vacancies and their locations are deleted before the full reply is
                    // inserted, so the cache holds only the latest response.
                    databaseHelper.deleteVacancies();
                    databaseHelper.deleteVacancyLocations();
                    databaseHelper.insertVacancy(response.body());
                }
            }

            // A failed request is ignored, leaving the cached vacancies on screen.
            @Override
            public void onFailure(@NonNull Call<List<Vacancy>> call, @NonNull Throwable t) {
            }
        });
    }
}
