/*
 * Checks that the programs screen lists six programs and that each row's read-more button opens
 * DetailsActivity on that program's page.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramsFragmentTest {

    private static final int LIST = R.id.fragment_list_recycler_view;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * Clicks read-more on one row, takes the next started activity through TestSupport.next, which
     * checks that it is DetailsActivity, and returns the page it shows.
     */
    private static String readMore(MainActivity main, int position) throws Exception {
        row(main, LIST, position).findViewById(R.id.program_adapter_read_more).performClick();
        return shownPage(next(main, DetailsActivity.class));
    }

    @Test
    public void sixProgramsAndReadMoreOpensTheirPages() throws Exception {
        MainActivity main = open(4, R.string.programs);
        // The count is read right after open with no wait, so all six rows must be present as soon
        // as the screen opens.
        assertEquals(6, ((RecyclerView) main.findViewById(LIST)).getAdapter().getItemCount());
        // The first and last rows are checked, each against its own address.
        assertEquals("https://crida.gov.af/development-of-basic-infrastructure", readMore(main, 0));
        assertEquals("http://dcda.crida.gov.af/", readMore(main, 5));
    }
}
