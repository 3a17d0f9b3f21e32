/*
 * Partners list built on CachedListFragment: its cache read and API call are the partner ones. A
 * non-empty answer replaces the cached partners by a delete followed by an insert.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.adapters.PartnerAdapter;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.CridaPartner;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;

public class PartnersFragment extends CachedListFragment<CridaPartner> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new PartnerAdapter(getContext(), items);
    }

    @Override
    protected List<CridaPartner> getCache() {
        return databaseHelper.getPartners();
    }

    @Override
    protected Call<List<CridaPartner>> getList(CridaService cridaService) {
        return cridaService.getPartners();
    }

    @Override
    protected void replaceCache(List<CridaPartner> answer) {
        // Deleting first keeps only the latest answer in the cache.
        databaseHelper.deletePartners();
        databaseHelper.insertPartner(answer);
    }
}
