/*
 * Binds the second partner from the stub API in each supported language and an unknown code,
 * checking the name PartnerAdapter shows.
 */
package af.gov.crida.crida.adapters;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartnerAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void nameInSavedLanguage() throws Exception {
        PartnerAdapter adapter = new PartnerAdapter(RuntimeEnvironment.getApplication(), api().getPartners().execute().body());
        // An unknown code such as xx yields an empty name, with no fallback to English.
        String[][] cases = {{"en", "Kabul Municipality"}, {"fa", "شاروالی کابل"}, {"ps", "د کابل ښاروالۍ"}, {"xx", ""}};
        for (String[] expected : cases) {
            assertEquals(expected[1], text(bind(adapter, 1, expected[0]), R.id.partner_row_partner_name));
        }
    }
}
