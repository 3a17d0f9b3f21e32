/*
 * Tests the online-services screen, opened with index 11. It covers refused empty fields, server
 * error codes shown as toasts, and a login that stores the user, shows a five-row menu and
 * registers the push token with the stub server. It also covers logout after a confirmation, and
 * logout without one when the menu request is refused. Each test assigns activity before calling
 * login, loginArea, tapOver or menu, which read it. The preferences and database are built on the
 * application context and read what the screens wrote.
 */
package af.gov.crida.crida.fragments;

import static af.gov.crida.crida.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    private static final int MENU = R.id.fragment_user_recycler_view;
    /**
     * Built on the application context, not an activity, so it exists before any screen opens; one
     * test writes preferences before opening the screen.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Preferences preferences = new Preferences(context);
    /**
     * Null until a test assigns it, and each helper below dereferences it.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.host();
    }

    /**
     * Fills both fields and clicks login without idling, so each caller decides what to wait for.
     */
    private void login(String user, String password) {
        ((EditText) activity.findViewById(R.id.fragment_user_username)).setText(user);
        ((EditText) activity.findViewById(R.id.fragment_user_password)).setText(password);
        activity.findViewById(R.id.fragment_user_login).performClick();
    }

    private View loginArea() {
        return activity.findViewById(R.id.fragment_user_login_area);
    }

    /** A finger's tap where the view is: whatever lies on top there takes it. */
    private void tapOver(View view) {
        // getLocationInWindow gives the view's top-left corner in window coordinates, and half the
        // width and height are added to reach its centre. For example, a row at (0, 300) sized
        // 720×96 is tapped at (360, 348).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // Sending the events to the decor view lets the window's own hit testing pick the target,
        // so a view lying over the row receives the tap.
        View window = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later, at the same point, form one tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs any work posted by the tap before the caller checks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView menu() {
        return activity.findViewById(MENU);
    }

    @Test
    public void emptyFieldsAreRefusedAndServerErrorCodesAreShown() throws Exception {
        activity = open(11, R.string.online_services);
        EditText username = activity.findViewById(R.id.fragment_user_username);
        EditText password = activity.findViewById(R.id.fragment_user_password);
        login("", "staff123");
        // Each empty field sets an error on its own EditText, so the username and password
        // messages are checked separately.
        assertEquals(activity.getString(R.string.username_required), username.getError().toString());
        login("staff", "");
        assertEquals(activity.getString(R.string.password_required), password.getError().toString());
        idleUntil(() -> true);
        // No dialog or toast means no login request was started for the refused fields.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        // Each case holds a username, a password and the toast text expected for the server's
        // error code, which is noted after it.
        String[][] cases = {
                {"former", "former123", "This account is disabled"},          // 1001
                {"staff", "wrong", "Invalid Password"},                        // 1003
                {"nobody", "staff123", "There is no any account with the provided username"}, // 1004
        };
        for (String[] c : cases) {
            // Resetting makes the wait below see this case's toast rather than the previous one.
            ShadowToast.reset();
            login(c[0], c[1]);
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            assertEquals(c[0], c[2], ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, loginArea().getVisibility());
            assertFalse(preferences.isLoggedIn());
        }
    }

    @Test
    public void loginShowsUsersMenuAndLogoutAsksThenClearsLogin() throws Exception {
        activity = open(11, R.string.online_services);
        login("staff", "staff123");
        // The waiting dialog is already shown straight after the click, before any idling.
        TextView waiting = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_message);
        assertEquals(activity.getString(R.string.logging_in), waiting.getText().toString());

        // Waits for both the menu and the token, since the token registration is its own request
        // and may finish after the menu.
        idleUntil(() -> menu().getAdapter().getItemCount() == 5 && StubServer.registeredToken(7) != null);
        assertEquals(View.GONE, loginArea().getVisibility());
        assertTrue(preferences.isLoggedIn());
        assertEquals(7, preferences.getUserId());
        DatabaseHelper db = new DatabaseHelper(context);
        assertEquals("staff", db.getUser(7).getUsername());
        // The leading " - " marks the leave type listed under its form; each row is itself a
        // TextView.
        String[] rows = {"Dashboard", "Leave Forms", " - Annual Leave", "Travel Requests", "Logout"};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((TextView) row(activity, MENU, i)).getText().toString());
        }

        // Tapping the logout row only asks for confirmation; the user stays logged in until the
        // positive button is clicked.
        row(activity, MENU, 4).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(preferences.isLoggedIn());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> !preferences.isLoggedIn());
        assertEquals(View.VISIBLE, loginArea().getVisibility());
        // Logging out removes the stored user row and unregisters the token at the stub server.
        assertNull(db.getUser(7));
        assertNull(StubServer.registeredToken(7));
        // the login area hides the last user's menu and takes a finger's tap on its Leave Forms
        assertEquals(PixelFormat.OPAQUE, loginArea().getBackground().getOpacity());
        // The tap lands where the Leave Forms row is; because the login area takes it, no activity
        // is started.
        tapOver(row(activity, MENU, 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginRegistersTheDevicesPushToken() throws Exception {
        // This token is unregistered at the stub server first, so a registration left by another
        // test cannot satisfy the checks below.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create(CridaOnlineService.class)
                .logoutUser(token).execute();
        assertNull(StubServer.registeredToken(7));

        activity = open(11, R.string.online_services);
        login("staff", "staff123");
        idleUntil(() -> StubServer.registeredToken(7) != null);
        assertEquals(token, StubServer.registeredToken(7));
        assertEquals(token, preferences.getToken());
    }

    @Test
    public void menuAnswerWithErrorCodeLogsOutWithoutAsking() throws Exception {
        // The login state is written before the screen opens, so the menu request is made on
        // opening for account 99.
        preferences.setIsLoggedIn(true);
        preferences.setUserId(99); // no menu for this account: the server answers error 1004
        activity = open(11, R.string.online_services);
        idleUntil(() -> !preferences.isLoggedIn());
        assertEquals(View.VISIBLE, loginArea().getVisibility());
        Dialog latest = ShadowDialog.getLatestDialog();
        // The latest dialog is the logging-out waiting dialog, not an AlertDialog, so no
        // confirmation was asked.
        assertFalse(latest instanceof AlertDialog);
        TextView waiting = latest.findViewById(R.id.dialog_custom_message);
        assertEquals(activity.getString(R.string.logging_out), waiting.getText().toString());
        // The menu is left empty after the forced logout.
        assertEquals(0, menu().getAdapter().getItemCount());
    }
}
