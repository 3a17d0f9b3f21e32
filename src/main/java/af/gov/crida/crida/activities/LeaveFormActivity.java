/*
 * Shows the online-service forms returned for the form id the caller passed, under the caller's
 * display text as title. The adapter is built over the forms list before the request starts. The
 * asynchronous answer then refills that same list in place. Until an answer arrives, or when the
 * request fails, the list stays empty.
 */
package af.gov.crida.crida.activities;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.FormsAdapter;
import af.gov.crida.crida.fragments.UserFragment;
import af.gov.crida.crida.services.CridaOnlineRetrofitInstance;
import af.gov.crida.crida.services.CridaOnlineService;
import af.gov.crida.crida.services.entities.Form;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the online services' forms of one form id (UserFragment.FORM_ID; 0 when absent: all).
 */
public class LeaveFormActivity extends BaseActivity {

    private List<Form> forms = new ArrayList<>();
    private FormsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_form);
        String title = getIntent().getStringExtra(UserFragment.DISPLAY_TEXT);
        // Without the extra, the activity keeps its default title.
        if (title != null) {
            setTitle(title);
        }

        RecyclerView recyclerView = findViewById(R.id.activity_leave_form_recycler_view);
        adapter = new FormsAdapter(this, forms);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        CridaOnlineService apiService = CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create
                (CridaOnlineService.class);
        // Retrofit runs the call off the main thread and delivers the callbacks on it, so the
        // adapter may be touched inside them.
        apiService.getForms(getIntent().getIntExtra(UserFragment.FORM_ID, 0)).enqueue(new Callback<List<Form>>() {
            @Override
            public void onResponse(@NonNull Call<List<Form>> call, @NonNull Response<List<Form>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing and refilling keeps the list object the adapter was given, so
                    // notifyDataSetChanged is enough.
                    forms.clear();
                    forms.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Form>> call, @NonNull Throwable t) {
            }
        });
    }
}
