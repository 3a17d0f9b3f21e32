package af.gov.crida.crida.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.activities.ProfileActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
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

    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    /** Starts the main screen, lets its news (3 in stubs/data, sent from another thread) land, taps Settings. */
    private static View openSettings() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(activity);
        TestSupport.idleUntil(() -> db.getNews().size() == 3);
        RecyclerView options = activity.findViewById(R.id.activity_main_menu_options);
        options.scrollToPosition(12);
        TestSupport.layout(activity.getWindow().getDecorView());
        options.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.home_menu_options_title).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_container).getView();
    }

    /** The restart is the only task posted for a second ahead; other posted tasks are due now. */
    private static boolean restartPending() {
        return shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 500;
    }

    @Test
    public void tappingDariSavesShowsAndSchedulesRestartThatAppliesIt() throws Exception {
        View settings = openSettings();
        Context context = settings.getContext();
        assertTrue(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertFalse(restartPending());

        // the restart runs System.exit(0) after 1 s: never idle that far
        settings.findViewById(R.id.fragment_settings_dari).performClick();
        assertEquals("fa", new Preferences(context).getLocale());
        assertTrue(((CheckBox) settings.findViewById(R.id.fragment_settings_dari_check_box)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent),
                ((TextView) settings.findViewById(R.id.fragment_settings_dari_text)).getCurrentTextColor());
        assertTrue(restartPending());

        // after the restart every new screen applies the saved language itself (BaseActivity)
        Configuration configuration = Robolectric.buildActivity(ProfileActivity.class).setup().get()
                .getResources().getConfiguration();
        assertEquals("fa", configuration.getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.getLayoutDirection());
    }

    @Test
    public void checkingABoxSavesWithoutRestart() throws Exception {
        View settings = openSettings();
        Context context = settings.getContext();

        ((CheckBox) settings.findViewById(R.id.fragment_settings_pushto_check_box)).setChecked(true);
        assertEquals("ps", new Preferences(context).getLocale());
        assertFalse(((CheckBox) settings.findViewById(R.id.fragment_settings_english_check_box)).isChecked());
        assertEquals(ContextCompat.getColor(context, R.color.colorAccent),
                ((TextView) settings.findViewById(R.id.fragment_settings_pushto_text)).getCurrentTextColor());
        assertFalse(restartPending());
    }
}
