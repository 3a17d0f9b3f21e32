package af.gov.crida.crida.fragments;

import af.gov.crida.crida.adapters.NotificationAdapter;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.entities.Notification;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import retrofit2.Call;

public class NotificationFragment extends CachedListFragment<Notification> {

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new NotificationAdapter(getContext(), items);
    }

    @Override
    protected List<Notification> getCache() {
        return databaseHelper.getNotifications();
    }

    @Override
    protected Call<List<Notification>> getList(CridaService cridaService) {
        return cridaService.getNotifications();
    }

    // ids already cached are not inserted again, so they keep their read flag; the list then
    // shows the cache, which holds the flags
    @Override
    protected void showAnswer(List<Notification> answer) {
        replaceCache(answer);
        items.clear();
        items.addAll(getCache());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void replaceCache(List<Notification> answer) {
        databaseHelper.insertNotification(answer);
    }
}
