package af.gov.crida.crida.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.fragments.UserFragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaveFormActivityTest {

    @Before
    public void setUp() {
        TestSupport.host();
    }

    @Test
    public void leaveFormsItemListsTheFormsOfItsFormIdAndARowOpensTheLeaveForm() throws Exception {
        Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
        preferences.setIsLoggedIn(true); // staff (account 7) logged in earlier
        preferences.setUserId(7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView options = main.findViewById(R.id.activity_main_menu_options);
        options.scrollToPosition(11);
        TestSupport.layout(main.getWindow().getDecorView());
        TextView option = options.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.home_menu_options_title);
        assertEquals(main.getString(R.string.online_services), option.getText().toString());
        option.performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.fragment_user_recycler_view) != null);
        RecyclerView menu = main.findViewById(R.id.fragment_user_recycler_view);
        TestSupport.idleUntil(() -> menu.getAdapter().getItemCount() == 5);
        TestSupport.layout(main.getWindow().getDecorView());
        TextView leaveForms = (TextView) menu.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Leave Forms", leaveForms.getText().toString());
        leaveForms.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LeaveFormActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(UserFragment.FORM_ID, -1));
        assertEquals("Leave Forms", intent.getStringExtra(UserFragment.DISPLAY_TEXT));

        LeaveFormActivity forms = Robolectric.buildActivity(LeaveFormActivity.class, intent).setup().get();
        assertEquals("Leave Forms", forms.getTitle().toString());
        RecyclerView list = forms.findViewById(R.id.activity_leave_form_recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        TestSupport.layout(forms.getWindow().getDecorView());
        String[] names = {"Annual Leave Request", "Sick Leave Request"}; // forms.json, form_id 2
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText().toString());
        }

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(LeaveFormActivity.class.getName(),
                shadowOf(forms).getNextStartedActivity().getComponent().getClassName());
    }
}
