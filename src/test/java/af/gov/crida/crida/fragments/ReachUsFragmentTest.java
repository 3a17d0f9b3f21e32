/*
 * Checks the contact screen. Its map shows one marker for the office, with the camera centred
 * there at zoom 15. The directions button shows a notice or starts a geo intent, depending on
 * whether the maps app package is installed. The phone and email views start a dial intent and a
 * send chooser.
 */
package af.gov.crida.crida.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReachUsFragmentTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void mapDirectionsDialAndMail() throws Exception {
        MainActivity main = TestSupport.open(10, R.string.contact_us);

        // The contact fragment is found in the activity's container and its map fragment among its
        // child fragments; getMapAsync calls back once the map is ready.
        ReachUsFragment contact = (ReachUsFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        // A one-element array lets the lambda set the map, since a lambda can only capture
        // effectively final locals.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) contact.getChildFragmentManager().findFragmentById(R.id.contact_us_fragment_map))
                .getMapAsync(ready -> map[0] = ready);
        // map[0] stays null until the callback has run.
        TestSupport.idleUntil(() -> map[0] != null);
        assertEquals(1, map[0].getMarkers().size());
        assertEquals(main.getString(R.string.crida_complete), map[0].getMarkers().get(0).getTitle());
        assertOffice(map[0].getMarkers().get(0).getPosition());
        assertOffice(map[0].getCameraTarget());
        // A delta of 0 means the zoom must be exactly 15.
        assertEquals(15f, map[0].getCameraZoom(), 0f);

        // no maps app: a notice, nothing started
        View directions = main.findViewById(R.id.contact_us_fragment_get_directions);
        directions.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Installing a package under the maps app's name in the shadow package manager is what
        // sends the second click down the branch that starts an intent.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        shadowOf(main.getPackageManager()).installPackage(maps);
        directions.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A geo URI with a q query places a labelled pin at the office coordinates; the label is
        // the same string as the marker title.
        assertEquals("geo:0,0?q=34.535867,69.166719(" + main.getString(R.string.crida_complete) + ")",
                view.getData().toString());

        main.findViewById(R.id.contact_us_fragment_tel).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number comes from R.string.crida_tel, so the test reads it from there rather than
        // writing it out.
        assertEquals("tel:" + main.getString(R.string.crida_tel), dial.getData().getScheme() + ":" + dial.getData().getSchemeSpecificPart());

        main.findViewById(R.id.contact_us_fragment_phone).performClick();
        // The email view wraps its ACTION_SEND intent in a chooser; the inner intent is read back
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[] {main.getString(R.string.crida_email)}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    /**
     * Uses exact matches, with delta 0, for the office coordinates shared by the marker and the
     * camera.
     */
    private static void assertOffice(LatLng position) {
        assertEquals(34.535867, position.latitude, 0);
        assertEquals(69.166719, position.longitude, 0);
    }
}
