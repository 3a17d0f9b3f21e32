/*
 * Checks how GalleryStripAdapter keeps the isSelected flag on the list it is given. The index
 * passed to the constructor starts selected, and setSelected moves the flag so only one item holds
 * it. removeSelection clears every flag. The assertions read the items' fields directly, so the
 * adapter must change this same list.
 */
package af.gov.crida.crida.adapters;

import static org.junit.Assert.*;

import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.GalleryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryStripAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void selectionMovesAndIsRemoved() {
        // stubs/data/sliders.json
        List<GalleryItem> items = Arrays.asList(
                new GalleryItem(1, "uploads/sliders/new-city-aerial.jpg", null),
                new GalleryItem(2, "uploads/sliders/barikab-reservoir.jpg", null),
                new GalleryItem(3, "uploads/sliders/dehsabz-housing.jpg", null));
        // The last argument 1 selects the second item on construction, and the click listener does
        // nothing.
        GalleryStripAdapter adapter = new GalleryStripAdapter(items, RuntimeEnvironment.getApplication(), position -> { }, 1);
        assertSelection(items, false, true, false);

        adapter.setSelected(2);
        assertSelection(items, false, false, true);
        // Selecting the item that is already selected leaves it selected rather than toggling it
        // off.
        adapter.setSelected(2);
        assertSelection(items, false, false, true);

        adapter.removeSelection();
        assertSelection(items, false, false, false);
        adapter.setSelected(0);
        assertSelection(items, true, false, false);
    }

    /**
     * Compares each item's isSelected field with the expected flags, naming the failing index.
     */
    private static void assertSelection(List<GalleryItem> items, boolean... selected) {
        for (int i = 0; i < selected.length; i++) {
            assertEquals("item " + i, selected[i], items.get(i).isSelected);
        }
    }
}
