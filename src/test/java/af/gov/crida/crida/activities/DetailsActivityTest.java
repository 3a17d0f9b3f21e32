/*
 * Robolectric test of how DetailsActivity routes a site path. A bidding-opportunity path for a
 * known project is forwarded to ProjectDetailsActivity with the project's fields as extras. Other
 * paths and full addresses end up loaded in the WebView.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.idleUntil;
import static af.gov.crida.crida.TestSupport.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.entities.Details;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * Builds the activity through create, start and resume, with the path stored under
     * Details.URL.
     */
    private static DetailsActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra(Details.URL, url);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    @Test
    public void biddingPathOpensProjectOtherPathsShowSitePage() throws Exception {
        // Pashto is saved first, so the title and location extras carry their Pashto values.
        new Preferences(RuntimeEnvironment.getApplication()).setLocale("ps");
        DetailsActivity bid = open("bidding-opportunities/12");
        // The project arrives through a Retrofit callback on the main looper, so the looper runs
        // until an activity start is queued.
        idleUntil(() -> shadowOf(bid).peekNextStartedActivity() != null);
        Intent project = shadowOf(bid).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), project.getComponent().getClassName());
        assertEquals("د باریکاب د اوبو زېرمې جوړول", project.getStringExtra("project_title"));
        assertEquals("باریکاب", project.getStringExtra("project_location"));
        assertTrue(project.getStringExtra("project_description").startsWith("Reinforced concrete reservoir"));
        assertEquals("2024-09-01 08:00:00", project.getStringExtra("project_published_date"));
        assertEquals("2027-03-15 16:00:00", project.getStringExtra("project_deadline"));
        assertEquals("yes", project.getStringExtra("project_extension"));
        // Each file extra is a path and its document group joined by a tilde. One group may cover
        // several files, as the two bidding parts show.
        assertEquals(Arrays.asList("uploads/bids/12-notice.pdf~Notice to Tenders",
                "uploads/bids/12-bidding-part1.pdf~Bidding Documents", "uploads/bids/12-bidding-part2.zip~Bidding Documents",
                "uploads/bids/12-amendment-1.pdf~Amendment Documents"), project.getStringArrayListExtra("files"));

        // Project 99 falls back to the site page like other non-project paths, and a full address
        // is passed through unchanged.
        assertEquals("https://crida.gov.af/bidding-opportunities/99", shownPage(open("bidding-opportunities/99")));
        assertEquals("https://crida.gov.af/news/1", shownPage(open("news/1")));
        assertEquals("https://crida.gov.af/about-us", shownPage(open("about-us")));
        assertEquals("https://example.org/page", shownPage(open("https://example.org/page")));
    }
}
