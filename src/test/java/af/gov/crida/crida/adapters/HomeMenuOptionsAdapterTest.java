/*
 * Binds four MenuOption rows through HomeMenuOptionsAdapter, varying the three boolean flags. It
 * checks that the submenu icon is shown only where the middle flag is true.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.bind;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.services.entities.MenuOption;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuOptionsAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void caretOnlyForTheOptionWithASubMenu() {
        HomeMenuOptionsAdapter adapter = new HomeMenuOptionsAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                new MenuOption("News", true, false, false),
                new MenuOption("Blog", false, false, false),
                new MenuOption("About", false, true, false),
                new MenuOption("About", true, true, true)), (position, title, hasSubmenu) -> { });
        // Visible exactly where the middle boolean is true. Rows 0 and 1 have it false, rows 2 and
        // 3 true, and the first and last flags do not change the result.
        int[] expected = {View.GONE, View.GONE, View.VISIBLE, View.VISIBLE};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("option " + i, expected[i],
                    bind(adapter, i, "en").findViewById(R.id.home_menu_options_submenu_icon).getVisibility());
        }
    }
}
