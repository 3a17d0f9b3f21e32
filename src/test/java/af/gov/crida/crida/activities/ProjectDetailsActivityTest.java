/*
 * Covers the project details screen. The first test goes from the bidding opportunities list
 * through DetailsActivity to ProjectDetailsActivity and checks the shown fields against the
 * stubbed project. It then presses the bidding documents button with the storage permission
 * missing and then granted, watching the download manager shadow. The second test calls
 * onRequestPermissionsResult directly to pin which answers produce toasts.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsActivityTest {

    /**
     * The permission the documents button asks for before it queues any download.
     */
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void showsProjectAndDownloadsFilesOfTheTappedType() throws Exception {
        MainActivity main = open(2, R.string.bidding_opportunities);
        await(main, R.id.fragment_list_recycler_view, 3);
        row(main, R.id.fragment_list_recycler_view, 0).findViewById(R.id.project_row_details_button).performClick();
        DetailsActivity details = next(main, DetailsActivity.class);
        // DetailsActivity does not start the project screen at once, so the test polls until a
        // started intent is queued.
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        ProjectDetailsActivity project = next(details, ProjectDetailsActivity.class);
        assertEquals("Construction of the Barikab water reservoir", text(project, R.id.activity_project_details_project_title));
        assertEquals("Barikab", text(project, R.id.activity_project_details_location));
        assertEquals("2024-09-01 08:00:00", text(project, R.id.activity_project_details_published_date));
        assertEquals("2027-03-15 16:00:00", text(project, R.id.activity_project_details_deadline));
        assertEquals("yes", text(project, R.id.activity_project_details_extension));
        assertEquals("Reinforced concrete reservoir of 5,000 cubic metres with pump station and 3 km transmission line.",
                text(project, R.id.activity_project_details_project_description));

        ShadowDownloadManager downloads = shadowOf((DownloadManager) project.getSystemService(Context.DOWNLOAD_SERVICE));
        project.findViewById(R.id.activity_project_details_bidding_documents).performClick();
        // Without the permission the click only requests it, and nothing reaches the
        // DownloadManager.
        assertEquals(STORAGE, shadowOf(project).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, downloads.getRequestCount());

        shadowOf(project.getApplication()).grantPermissions(STORAGE);
        project.findViewById(R.id.activity_project_details_bidding_documents).performClick();
        // Once granted, one click queues two requests, one per file of the tapped document type,
        // in listed order.
        assertEquals(2, downloads.getRequestCount());
        // The stub server's base URL comes from a system property, so the expected URIs are built
        // from it instead of being fixed.
        String server = System.getProperty("crida.server.url");
        assertEquals(server + "uploads/bids/12-bidding-part1.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals(server + "uploads/bids/12-bidding-part2.zip", shadowOf(downloads.getRequest(1)).getUri().toString());
    }

    @Test
    public void permissionAnswerToastsOnlyWhenGranted() {
        // An intent carrying only a title extra is enough to build the activity for calling the
        // callback directly.
        Intent intent = new Intent().putExtra("project_title", "x");
        ProjectDetailsActivity project = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        project.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // An empty results array, which Android delivers when the request is interrupted, must
        // neither toast nor throw.
        project.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[0]);
        assertEquals(0, ShadowToast.shownToastCount());
        project.onRequestPermissionsResult(0, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The denied and empty answers add nothing, while the single grant adds two toasts, the
        // latest asking the user to press again.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(project.getString(R.string.press_button_again_to_download), ShadowToast.getTextOfLatestToast());
    }
}
