package af.gov.crida.crida.fragments;

import static org.junit.Assert.*;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void stripAndPagerKeepOneSelection() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.layout(activity.getWindow().getDecorView());
        RecyclerView options = activity.findViewById(R.id.activity_main_menu_options);
        TextView title = options.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.home_menu_options_title);
        assertEquals(activity.getString(R.string.gallery), title.getText().toString());
        title.performClick();
        activity.getSupportFragmentManager().executePendingTransactions();

        // the empty cache is shown first (a strip built for it would throw), then the server's:
        // stubs/data/sliders.json has three sliders
        final ViewPager pager = activity.findViewById(R.id.fragment_gallery_pager);
        final RecyclerView strip = activity.findViewById(R.id.fragment_gallery_strip);
        TestSupport.idleUntil(() -> strip.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, strip.getAdapter().getItemCount());
        assertSelected(strip, 0);

        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imageViewThumbnail).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(strip, 2);

        pager.setCurrentItem(1);
        assertSelected(strip, 1);
    }

    private void assertSelected(RecyclerView strip, int selected) {
        TestSupport.layout(activity.getWindow().getDecorView());
        for (int i = 0; i < 3; i++) {
            ColorDrawable background = (ColorDrawable) strip.findViewHolderForAdapterPosition(i)
                    .itemView.findViewById(R.id.imageViewThumbnail).getBackground();
            assertEquals("thumbnail " + i, i == selected ? Color.WHITE : Color.TRANSPARENT, background.getColor());
        }
    }
}
