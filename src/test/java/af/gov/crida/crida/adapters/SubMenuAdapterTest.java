/*
 * Stores one submenu page through DatabaseHelper under id 1, reads it back and binds it with
 * SubMenuAdapter for each locale. Each round checks both the shown title and the string passed to
 * the click callback, which is a language prefix, a slash and the English title.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.bind;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.services.entities.SubMenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubMenuAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void cachedPageShowsTitleAndSendsPathForEachLocale() {
        Context context = RuntimeEnvironment.getApplication();
        // the page as stubs/data/sub_menus.json serves it, through the cache
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertSubMenu(1, Collections.singletonList(new SubMenu("About Us", "درباره ما", "زموږ په اړه")));
        List<SubMenu> pages = db.getSubMenus(1);

        // Each case holds the locale, the shown title and the value sent on click. ps sends the pa
        // prefix, and an unsupported locale such as de shows nothing and sends nothing.
        String[][] cases = {
                {"en", "About Us", "en/About Us"},
                {"fa", "درباره ما", "fa/About Us"},
                {"ps", "زموږ په اړه", "pa/About Us"},
                {"de", "", null}};
        for (String[] c : cases) {
            // A fresh list per locale collects only what this round's callback receives.
            final List<String> sent = new ArrayList<>();
            View row = bind(new SubMenuAdapter(context, pages, sent::add), 0, c[0]);
            assertEquals(c[0], c[1], ((TextView) row).getText().toString());
            row.performClick();
            assertEquals(c[0], c[2] == null ? Collections.emptyList() : Collections.singletonList(c[2]), sent);
        }
    }
}
