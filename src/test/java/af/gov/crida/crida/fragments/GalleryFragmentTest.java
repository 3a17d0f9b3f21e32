/*
 * Drives the gallery screen, opened through TestSupport.open with index 6 and its title, and
 * checks that the full-size pager and the thumbnail strip keep the same item selected whichever of
 * the two the user moves. The selection shows as a white ColorDrawable background on one
 * thumbnail, with all others transparent. A second test leaves the screen at once and checks that
 * the sliders fetched for it still reach the database.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.*;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryFragmentTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void stripAndPagerKeepOneSelection() throws Exception {
        MainActivity activity = open(6, R.string.gallery);

        // the empty cache is shown first (a strip built for it would throw), then the server's:
        // stubs/data/sliders.json has three sliders
        final ViewPager pager = activity.findViewById(R.id.fragment_gallery_pager);
        final RecyclerView strip = activity.findViewById(R.id.fragment_gallery_strip);
        // Waits until the strip has an adapter; the counts below then come from the server's list,
        // not the empty cache.
        idleUntil(() -> strip.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, strip.getAdapter().getItemCount());
        assertSelected(activity, 0);

        // Clicking a thumbnail must move the pager and the highlight together; setting the pager
        // to 1 afterwards checks the other direction, from pager to strip.
        thumbnail(activity, 2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertSelected(activity, 2);

        pager.setCurrentItem(1);
        assertSelected(activity, 1);
    }

    @Test
    public void leavingBeforeTheSlidersArriveStillCachesThem() throws Exception {
        // Switches to the programs screen right after opening the gallery, with no wait, so the
        // slider answer arrives after the fragment has gone. The wait below passes only if the
        // three sliders were still written to the database.
        tap(open(6, R.string.gallery), 4, R.string.programs);
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        idleUntil(() -> db.getSliders().size() == 3);
    }

    /**
     * Finds the image view inside the strip row at the given position.
     */
    private static View thumbnail(MainActivity activity, int position) {
        return row(activity, R.id.fragment_gallery_strip, position).findViewById(R.id.imageViewThumbnail);
    }

    /**
     * Checks all three thumbnails, so a stale highlight left on another one also fails. The cast
     * fails if a background is not a ColorDrawable, and the bound of 3 matches the slider count
     * asserted above.
     */
    private static void assertSelected(MainActivity activity, int selected) {
        for (int i = 0; i < 3; i++) {
            ColorDrawable background = (ColorDrawable) thumbnail(activity, i).getBackground();
            assertEquals("thumbnail " + i, i == selected ? Color.WHITE : Color.TRANSPARENT, background.getColor());
        }
    }
}
