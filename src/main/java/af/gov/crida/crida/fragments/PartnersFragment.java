package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.PartnerAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.CridaPartner;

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

public class PartnersFragment extends Fragment {
    private List<CridaPartner> partners = new ArrayList<>();

    private DatabaseHelper databaseHelper;

    private PartnerAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        databaseHelper = new DatabaseHelper(getContext());

        adapter = new PartnerAdapter(getContext(), partners);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        partners.addAll(databaseHelper.getPartners());

        getPartners();

        return rootView;
    }

    private void getPartners() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<CridaPartner>> call = cridaService.getPartners();

        call.enqueue(new Callback<List<CridaPartner>>() {
            @Override
            public void onResponse(@NonNull Call<List<CridaPartner>> call, @NonNull Response<List<CridaPartner>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    partners.clear();
                    partners.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    databaseHelper.deletePartners();
                    databaseHelper.insertPartner(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<CridaPartner>> call, @NonNull Throwable t) {
            }
        });
    }
}
