/*
 * Checks the bidding-opportunities list: three projects from the server, the same three after the
 * view is made again from the cache, the texts of the first row, and its details button starting
 * DetailsActivity with a relative path extra.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.DetailsActivity;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.services.entities.Details;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProjectsFragmentTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void biddingOpportunitiesListOpensDetails() throws Exception {
        MainActivity main = open(2, R.string.bidding_opportunities);
        await(main, R.id.fragment_list_recycler_view, 3);
        // the view made again shows the cache in place of the list, not beside it
        remakeView(main);
        // A count of 6 would mean the cached rows were added to the three already shown.
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.fragment_list_recycler_view)).getAdapter().getItemCount());
        View row = row(main, R.id.fragment_list_recycler_view, 0);
        assertEquals("Construction of the Barikab water reservoir", text(row, R.id.project_row_project_name));
        assertEquals("Barikab", text(row, R.id.project_row_location));
        assertEquals("Bid No : CRIDA/NCB/W-1403-012", text(row, R.id.project_row_project_description));
        // The deadline is in the future, so daysSince gives a negative count, which is negated for
        // the "in N days" phrase. For example, with the deadline 400 days ahead, daysSince returns
        // -400 and the row reads "in 400 days". Because the value is computed when the test runs,
        // the check holds on any day before the deadline.
        assertEquals("in " + -daysSince("2027-04-01 16:00:00") + " days", text(row, R.id.project_row_project_posted_date));

        row.findViewById(R.id.project_row_details_button).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // The extra under Details.URL is a path with no host.
        assertEquals("bidding-opportunities/12", details.getStringExtra(Details.URL));
    }
}
