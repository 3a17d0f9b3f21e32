/*
 * Checks the language settings. Tapping the Dari row saves "fa", moves the check mark and the
 * accent colour, and schedules a delayed restart, while checking the Pashto box directly saves
 * "ps" with nothing scheduled. A ProfileActivity built afterwards shows the saved language applied
 * with a right-to-left layout. The default Locale is kept in a field and restored after each test,
 * so a language applied here does not carry into later tests.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.activities.ProfileActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * Read when the test instance is built, before any step can change the default.
     */
    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** The restart is the only task posted for a second ahead; other posted tasks are due now. */
    private static boolean restartPending() {
        // A margin of half a second separates the restart from tasks due now. For example, at
        // uptime 10 000 ms a restart due at 11 000 gives true (11 000 > 10 500), while a task due
        // at 10 000 gives false.
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 500;
    }

    @Test
    public void tappingDariSavesShowsAndSchedulesRestartThatAppliesIt() {
        MainActivity settings = open(12, R.string.settings);
        // The baseline is English checked with no restart pending, so the later checks show the
        // change comes from the click.
        assertTrue(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertFalse(restartPending());

        // the restart runs System.exit(0) after 1 s: never idle that far
        settings.findViewById(R.id.fragment_settings_dari).performClick();
        // A fresh Preferences read right after the click shows the value was saved without any
        // idling.
        assertEquals("fa", new Preferences(settings).getLocale());
        assertTrue(((CheckBox) settings.findViewById(R.id.fragment_settings_dari_check_box)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertEquals(ContextCompat.getColor(settings, R.color.colorAccent),
                ((TextView) settings.findViewById(R.id.fragment_settings_dari_text)).getCurrentTextColor());
        assertTrue(restartPending());

        // after the restart every new screen applies the saved language itself (BaseActivity)
        Configuration configuration = Robolectric.buildActivity(ProfileActivity.class).setup().get()
                .getResources().getConfiguration();
        assertEquals("fa", configuration.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.getLayoutDirection());
    }

    @Test
    public void checkingABoxSavesWithoutRestart() {
        MainActivity settings = open(12, R.string.settings);
        ((CheckBox) settings.findViewById(R.id.fragment_settings_pushto_check_box)).setChecked(true);
        assertEquals("ps", new Preferences(settings).getLocale());
        assertFalse(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertEquals(ContextCompat.getColor(settings, R.color.colorAccent),
                ((TextView) settings.findViewById(R.id.fragment_settings_pushto_text)).getCurrentTextColor());
        assertFalse(restartPending());
    }
}
