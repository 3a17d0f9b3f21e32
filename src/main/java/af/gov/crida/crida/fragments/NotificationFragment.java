package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.NotificationAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.Notification;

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

public class NotificationFragment extends Fragment {
    private List<Notification> notifications = new ArrayList<>();

    private DatabaseHelper databaseHelper;

    private NotificationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        databaseHelper = new DatabaseHelper(getContext());

        adapter = new NotificationAdapter(getContext(), notifications);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        notifications.addAll(databaseHelper.getNotifications());

        getNotifications();

        return rootView;
    }

    private void getNotifications() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<Notification>> call = cridaService.getNotifications();

        call.enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(@NonNull Call<List<Notification>> call, @NonNull Response<List<Notification>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    // ids already cached are not inserted again, so they keep their read flag
                    databaseHelper.insertNotification(response.body());
                    notifications.clear();
                    notifications.addAll(databaseHelper.getNotifications());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Notification>> call, @NonNull Throwable t) {
            }
        });
    }
}
