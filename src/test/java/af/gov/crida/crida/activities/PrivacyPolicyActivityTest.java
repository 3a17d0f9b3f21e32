/*
 * Checks the app's entry point. The package's launch intent must resolve to PrivacyPolicyActivity,
 * which shows a non-empty notice and starts nothing until Accept is pressed. Accept then starts
 * MainActivity and finishes. A second launch in the same test relies on the acceptance being
 * stored, so it forwards to MainActivity without any tap.
 */
package af.gov.crida.crida.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * Uses the package's launch intent rather than a bare intent, so a change of launcher activity
     * in the manifest fails here first.
     */
    private PrivacyPolicyActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(PrivacyPolicyActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, launcher).setup().get();
    }

    @Test
    public void firstLaunchShowsPolicyAndAcceptIsRemembered() {
        PrivacyPolicyActivity first = launch();
        TextView notice = first.findViewById(R.id.activity_privacy_policy_privacy_policy_notice);
        assertTrue(notice.getText().length() > 0);
        // Before acceptance nothing is started.
        assertEquals(null, shadowOf(first).getNextStartedActivity());

        first.findViewById(R.id.activity_privacy_policy_accept).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Same application state as the first launch, so this one sees what the accept above
        // stored.
        PrivacyPolicyActivity second = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }
}
