/*
 * Tests two parts of UserDashboardAdapter. getUrlValues turns a URL's query string into a
 * name-to-value map. The row type is chosen from each MenuItem's is_submenu field, parsed from
 * JSON with Gson. The adapter is built over the items field, so the rows it binds are whatever a
 * test adds there.
 */
package af.gov.crida.crida.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.cridaOnline.MenuItem;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserDashboardAdapterTest {

    /**
     * The adapter holds this list, so items added in a test become rows without building a new
     * adapter.
     */
    private final List<MenuItem> items = new ArrayList<>();
    private final UserDashboardAdapter adapter =
            new UserDashboardAdapter(RuntimeEnvironment.getApplication(), items, null);

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void urlValuesAreDecodedAndTheLastOfARepeatedNameWins() throws Exception {
        Map<String, String> expected = new HashMap<>();
        expected.put("form_id", "12");
        expected.put("t", "x y/é");
        // Values are percent-decoded as UTF-8: %20 becomes a space, %2F a slash and %C3%A9 é.
        assertEquals(expected, adapter.getUrlValues("http://h/forms?form_id=12&t=x%20y%2F%C3%A9"));
        // With no question mark there is no query, so the map is empty even though the path looks
        // like a pair.
        assertEquals(Collections.emptyMap(), adapter.getUrlValues("http://h/forms/form_id=12"));
        // A repeated name keeps its last value: 2 then 5 gives 5.
        assertEquals(Collections.singletonMap("form_id", "5"), adapter.getUrlValues("a?form_id=2&form_id=5"));
        expected.put("t", "");
        expected.put("draft", "");
        // An empty value after = and a name with no = both map to the empty string.
        assertEquals(expected, adapter.getUrlValues("a?form_id=12&t=&draft"));
    }

    @Test
    public void onlyIsSubmenuYesMakesAPrefixedSubMenuRow() {
        String[] flags = {"yes", "no", "YES", "Yes", ""};
        for (String flag : flags) {
            items.add(new Gson().fromJson("{\"display_text\":\"Sick Leave\",\"is_submenu\":\"" + flag + "\"}",
                    MenuItem.class));
        }
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < flags.length; i++) {
            // Creating and binding through the public RecyclerView.Adapter methods lets the view
            // type decide the holder class, as a real list would.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            boolean sub = i == 0;
            // Only the exact lowercase yes gives a SubMenuViewHolder. YES, Yes, no and the empty
            // string all give the plain row.
            assertTrue(flags[i], sub == holder instanceof UserDashboardAdapter.SubMenuViewHolder);
            // Submenu rows prefix the text with a space, a dash and a space.
            assertEquals(flags[i], sub ? " - Sick Leave" : "Sick Leave", ((TextView) holder.itemView).getText().toString());
        }
    }
}
