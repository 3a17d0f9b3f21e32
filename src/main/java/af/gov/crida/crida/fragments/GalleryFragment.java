/*
 * Shows slider images in a ViewPager above a horizontal thumbnail strip, both built from the same
 * list of GalleryItems. Cached sliders from DatabaseHelper are shown first. getSliders then asks
 * the site API and, on a non-empty answer, rebuilds both adapters and replaces the cache.
 * Selection flows both ways: swiping the pager marks and scrolls to the same strip position, and
 * tapping a thumbnail moves the pager through onGalleryStripItemSelected.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.adapters.GalleryStripAdapter;
import af.gov.crida.crida.adapters.SlideShowPagerAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.CridaService;
import af.gov.crida.crida.services.RetrofitClientInstance;
import af.gov.crida.crida.services.entities.GalleryItem;
import af.gov.crida.crida.services.entities.Slider;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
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
 * The slider images in a swipeable pager over a thumbnail strip; the two keep one selection.
 */
public class GalleryFragment extends Fragment implements GalleryStripAdapter.GalleryStripCallBacks {

    private DatabaseHelper databaseHelper;

    private ViewPager pager;
    private RecyclerView strip;
    /**
     * Stays null until showSliders gets a non-empty list, since only then is it created.
     */
    private GalleryStripAdapter stripAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);

        pager = rootView.findViewById(R.id.fragment_gallery_pager);
        strip = rootView.findViewById(R.id.fragment_gallery_strip);
        strip.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        databaseHelper = new DatabaseHelper(getContext());

        // Page positions equal strip positions because both adapters are built from the same list
        // in the same order.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                stripAdapter.setSelected(position);
                strip.smoothScrollToPosition(position);
            }
        });

        // The cached sliders fill the screen before the network answer arrives.
        showSliders(databaseHelper.getSliders());

        getSliders();

        return rootView;
    }

    private void showSliders(List<Slider> sliders) {
        List<GalleryItem> galleryItems = new ArrayList<>();
        for (Slider slider : sliders) {
            // Only the id and image URL carry over to each item; the third field is left null.
            galleryItems.add(new GalleryItem(slider.getSliderId(), slider.getSliderUrl(), null));
        }

        // Each call builds new adapters instead of updating the old ones, so fresh sliders replace
        // the cached ones wholesale.
        pager.setAdapter(new SlideShowPagerAdapter(getContext(), galleryItems));
        // the strip adapter needs an item to select
        if (!galleryItems.isEmpty()) {
            stripAdapter = new GalleryStripAdapter(galleryItems, getContext(), this, 0);
            strip.setAdapter(stripAdapter);
        }
    }

    @Override
    public void onGalleryStripItemSelected(int selectedPosition) {
        pager.setCurrentItem(selectedPosition);
    }

    private void getSliders() {
        CridaService cridaService = RetrofitClientInstance.getRetrofitInstance().create(CridaService.class);
        retrofit2.Call<List<Slider>> call = cridaService.getSliders();

        call.enqueue(new Callback<List<Slider>>() {
            @Override
            public void onResponse(@NonNull Call<List<Slider>> call, @NonNull Response<List<Slider>> response) {
                if (response.isSuccessful() && response.body().size() > 0) {
                    // The answer can arrive after the fragment has left its activity; without a
                    // context no adapter can be built, so only the cache is updated.
                    if (getContext() != null) {
                        showSliders(response.body());
                    }
                    // Deleting before inserting keeps only the latest sliders in the cache.
                    databaseHelper.deleteSliders();
                    databaseHelper.insertSlider(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Slider>> call, @NonNull Throwable t) {
            }
        });
    }
}
