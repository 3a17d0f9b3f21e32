/*
 * Lists programs with no cache and no request. ProgramsAdapter gets only a context and this
 * listener. A tapped program's URL goes to DetailsActivity, which routes it like any other site
 * path: news, bidding opportunity or web page.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.adapters.ProgramsAdapter;
import af.gov.crida.crida.services.entities.Details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProgramsFragment extends Fragment implements ProgramsAdapter.ProgramListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_list, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // No data list is handed over here; the adapter gets only the context and the click
        // listener.
        recyclerView.setAdapter(new ProgramsAdapter(getContext(), this));

        return rootView;
    }

    @Override
    public void onProgramClicked(String programUrl) {
        // This is the same Details.URL extra the About sub-menu uses, so program links and
        // sub-menu paths reach DetailsActivity the same way.
        Intent details = new Intent(getContext(), DetailsActivity.class);
        details.putExtra(Details.URL, programUrl);
        startActivity(details);
    }
}
