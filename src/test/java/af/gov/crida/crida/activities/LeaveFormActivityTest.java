/*
 * Robolectric test of the online-services path into leave forms. With a staff account already
 * marked logged in, the online-services option lists that user's menu items. The Leave Forms item
 * opens LeaveFormActivity with form id 2, and that screen lists the stub server's forms of that
 * id, each of which opens a further screen.
 */
package af.gov.crida.crida.activities;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.fragments.UserFragment;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaveFormActivityTest {

    private static final int LIST = R.id.activity_leave_form_recycler_view;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void leaveFormsItemListsTheFormsOfItsFormIdAndARowOpensTheLeaveForm() throws Exception {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setIsLoggedIn(true); // staff (account 7) logged in earlier
        preferences.setUserId(7);
        // Option 11 is online services. The tap first checks the row's title, so a reordered menu
        // fails here rather than later.
        MainActivity main = open(11, R.string.online_services);
        // Waits for the menu fetched for user 7 to fill five rows.
        await(main, R.id.fragment_user_recycler_view, 5);
        // Menu rows are bare TextViews, so the row view itself holds the label.
        TextView leaveForms = (TextView) row(main, R.id.fragment_user_recycler_view, 1);
        assertEquals("Leave Forms", leaveForms.getText().toString());
        leaveForms.performClick();

        LeaveFormActivity forms = next(main, LeaveFormActivity.class);
        Intent intent = forms.getIntent();
        // The form id and display text are handed over as intent extras, and the title mirrors the
        // display text.
        assertEquals(2, intent.getIntExtra(UserFragment.FORM_ID, -1));
        assertEquals("Leave Forms", intent.getStringExtra(UserFragment.DISPLAY_TEXT));
        assertEquals("Leave Forms", forms.getTitle().toString());
        String[] names = {"Annual Leave Request", "Sick Leave Request"}; // forms.json, form_id 2
        await(forms, LIST, names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(forms, LIST, i)).getText().toString());
        }

        // A form row starts another LeaveFormActivity. Only the class of the started activity is
        // checked.
        row(forms, LIST, 1).performClick();
        assertEquals(LeaveFormActivity.class.getName(),
                shadowOf(forms).getNextStartedActivity().getComponent().getClassName());
    }
}
