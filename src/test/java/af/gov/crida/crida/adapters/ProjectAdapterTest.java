/*
 * Binds the first project from the stub API in en, fa, ps and an unknown code, checking the title
 * ProjectAdapter shows.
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
public class ProjectAdapterTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void titleInSavedLanguage() throws Exception {
        ProjectAdapter adapter = new ProjectAdapter(RuntimeEnvironment.getApplication(), api().getProjects().execute().body());
        // xx matches no language and leaves the title empty, with no English fallback.
        String[][] cases = {{"en", "Construction of the Barikab water reservoir"}, {"fa", "ساخت ذخیره آب باریکاب"},
                {"ps", "د باریکاب د اوبو زېرمې جوړول"}, {"xx", ""}};
        for (String[] expected : cases) {
            assertEquals(expected[1], text(bind(adapter, 0, expected[0]), R.id.project_row_project_name));
        }
    }
}
