package af.gov.crida.crida.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import af.gov.crida.crida.R;
import af.gov.crida.crida.TestSupport;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.services.CridaOnlineRetrofitInstance;
import af.gov.crida.crida.services.CridaOnlineService;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Preferences preferences = new Preferences(context);
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /** MainActivity, with the Online Services option (position 11) tapped. */
    static MainActivity openOnlineServices() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView options = main.findViewById(R.id.activity_main_menu_options);
        options.scrollToPosition(11);
        TestSupport.layout(main.getWindow().getDecorView());
        TextView title = options.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.home_menu_options_title);
        assertEquals(main.getString(R.string.online_services), title.getText().toString());
        title.performClick();
        TestSupport.idleUntil(() -> main.findViewById(R.id.fragment_user_login_area) != null);
        return main;
    }

    private void login(String user, String password) {
        ((EditText) activity.findViewById(R.id.fragment_user_username)).setText(user);
        ((EditText) activity.findViewById(R.id.fragment_user_password)).setText(password);
        activity.findViewById(R.id.fragment_user_login).performClick();
    }

    private View loginArea() {
        return activity.findViewById(R.id.fragment_user_login_area);
    }

    private RecyclerView menu() {
        return activity.findViewById(R.id.fragment_user_recycler_view);
    }

    private String row(int i) {
        return ((TextView) menu().findViewHolderForAdapterPosition(i).itemView).getText().toString();
    }

    @Test
    public void emptyFieldsAreRefusedAndServerErrorCodesAreShown() throws Exception {
        activity = openOnlineServices();
        EditText username = activity.findViewById(R.id.fragment_user_username);
        EditText password = activity.findViewById(R.id.fragment_user_password);
        login("", "staff123");
        assertEquals(activity.getString(R.string.username_required), username.getError().toString());
        login("staff", "");
        assertEquals(activity.getString(R.string.password_required), password.getError().toString());
        TestSupport.idleUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        String[][] cases = {
                {"former", "former123", "This account is disabled"},          // 1001
                {"staff", "wrong", "Invalid Password"},                        // 1003
                {"nobody", "staff123", "There is no any account with the provided username"}, // 1004
        };
        for (String[] c : cases) {
            ShadowToast.reset();
            login(c[0], c[1]);
            TestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, loginArea().getVisibility());
            assertFalse(preferences.isLoggedIn());
        }
    }

    @Test
    public void loginShowsUsersMenuAndLogoutAsksThenClearsLogin() throws Exception {
        activity = openOnlineServices();
        login("staff", "staff123");
        TextView waiting = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_message);
        assertEquals(activity.getString(R.string.logging_in), waiting.getText().toString());

        TestSupport.idleUntil(() -> menu().getAdapter().getItemCount() == 5 && StubServer.registeredToken(7) != null);
        TestSupport.layout(activity.getWindow().getDecorView());
        assertEquals(View.GONE, loginArea().getVisibility());
        assertTrue(preferences.isLoggedIn());
        assertEquals(7, preferences.getUserId());
        DatabaseHelper db = new DatabaseHelper(context);
        assertEquals("staff", db.getUser(7).getUsername());
        String[] rows = {"Dashboard", "Leave Forms", " - Annual Leave", "Travel Requests", "Logout"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], row(i));
        }

        menu().findViewHolderForAdapterPosition(4).itemView.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(preferences.isLoggedIn());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> !preferences.isLoggedIn());
        assertEquals(View.VISIBLE, loginArea().getVisibility());
        assertNull(db.getUser(7));
        assertNull(StubServer.registeredToken(7));
    }

    @Test
    public void loginRegistersTheDevicesPushToken() throws Exception {
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create(CridaOnlineService.class)
                .logoutUser(token).execute();
        assertNull(StubServer.registeredToken(7));

        activity = openOnlineServices();
        login("staff", "staff123");
        TestSupport.idleUntil(() -> StubServer.registeredToken(7) != null);
        assertEquals(token, StubServer.registeredToken(7));
        assertEquals(token, preferences.getToken());
    }

    @Test
    public void menuAnswerWithErrorCodeLogsOutWithoutAsking() throws Exception {
        preferences.setIsLoggedIn(true);
        preferences.setUserId(99); // no menu for this account: the server answers error 1004
        activity = openOnlineServices();
        TestSupport.idleUntil(() -> !preferences.isLoggedIn());
        assertEquals(View.VISIBLE, loginArea().getVisibility());
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(latest instanceof AlertDialog);
        TextView waiting = latest.findViewById(R.id.dialog_custom_message);
        assertEquals(activity.getString(R.string.logging_out), waiting.getText().toString());
        assertEquals(0, menu().getAdapter().getItemCount());
    }
}
