/*
 * Checks the partners list loaded from the test server: once three rows are shown, the second
 * names its partner, and a click on it starts a view intent carrying that partner's web address.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PartnersFragmentTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void partnersListAndARowOpensItsSite() throws Exception {
        MainActivity main = open(5, R.string.partners);
        // Waits for three rows so that row 1 exists before it is read.
        await(main, R.id.fragment_list_recycler_view, 3);
        View row = row(main, R.id.fragment_list_recycler_view, 1);
        assertEquals("Kabul Municipality", text(row, R.id.partner_row_partner_name));
        row.performClick();
        // Robolectric records the started intent instead of launching it; it must be ACTION_VIEW
        // with the site address as its data.
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://kabul-municipality.example.af", site.getDataString());
    }
}
