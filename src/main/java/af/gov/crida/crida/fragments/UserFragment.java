/*
 * Lets a user sign in to the online service and then shows a menu the server provides for that
 * account. onCreateView picks the screen from the stored logged-in flag: when it is set, the login
 * form is hidden and the menu is loaded; otherwise the form is shown. A valid form submission
 * calls login, which on success stores the account id, loads the menu, saves the account to the
 * local database and registers a push token. Selecting a menu item either opens the leave form
 * screen or starts logout. Logout calls the service, clears the logged-in flag, deletes the local
 * account row and shows the form again.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.LeaveFormActivity;
import af.gov.crida.crida.adapters.UserDashboardAdapter;
import af.gov.crida.crida.dataUtils.database.DatabaseHelper;
import af.gov.crida.crida.dataUtils.preferences.Preferences;
import af.gov.crida.crida.dialogs.CustomDialog;
import af.gov.crida.crida.services.CridaOnlineRetrofitInstance;
import af.gov.crida.crida.services.CridaOnlineService;
import af.gov.crida.crida.services.entities.cridaOnline.Account;
import af.gov.crida.crida.services.entities.cridaOnline.Menu;
import af.gov.crida.crida.services.entities.cridaOnline.MenuItem;
import af.gov.crida.crida.services.entities.cridaOnline.ResponseCallback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFragment extends Fragment implements View.OnClickListener, UserDashboardAdapter.MenuItemSelector {
    private UserDashboardAdapter adapter;
    /**
     * Titles compared in menuItemSelected; a menu item from the server triggers an action only
     * when its title matches one of these exactly, case included.
     */
    private final String LOGOUT = "Logout", LEAVE_FORMS = "Leave Forms";

    private Button loginButton;
    private EditText username, password;

    /**
     * Intent extra keys under which menuItemSelected passes the chosen item's id and title to
     * LeaveFormActivity.
     */
    public static String FORM_ID = "FORM_ID";
    public static String DISPLAY_TEXT = "DISPLAY_TEXT";

    /**
     * Progress dialog for the current login or logout request; each request replaces it with a new
     * instance and hides it from its own callback.
     */
    private CustomDialog customDialog;

    private Preferences preferences;
    private DatabaseHelper databaseHelper;

    private LinearLayout loginArea;

    /**
     * Same list instance the adapter was built with, so getMenuItems refills it in place and
     * notifies the adapter instead of assigning a new list.
     */
    private List<MenuItem> menuItemList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user, container, false);

        RecyclerView recyclerView = rootView.findViewById(R.id.fragment_user_recycler_view);
        loginArea = rootView.findViewById(R.id.fragment_user_login_area);

        loginButton = rootView.findViewById(R.id.fragment_user_login);
        username = rootView.findViewById(R.id.fragment_user_username);
        password = rootView.findViewById(R.id.fragment_user_password);

        // Passing this fragment as the selector makes the adapter report taps back through
        // menuItemSelected.
        adapter = new UserDashboardAdapter(getContext(), menuItemList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        loginButton.setOnClickListener(this);

        // preferences and databaseHelper are created only when a context is present, and the
        // request callbacks below read both.
        if (getContext() != null) {
            preferences = new Preferences(getContext());
            // A stored logged-in flag skips the form and reloads the menu for the saved user id,
            // so the session survives recreating the view.
            if (preferences.isLoggedIn()) {
                loginArea.setVisibility(View.GONE);
                getMenuItems();
            } else {
                loginArea.setVisibility(View.VISIBLE);
            }

            databaseHelper = new DatabaseHelper(getContext());
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The username is checked before the password, so with both fields empty only the username
        // gets focus and the error; login runs only when both are non-empty.
        if (v == loginButton) {
            if (username.getText().toString().isEmpty()) {
                username.requestFocus();
                username.setError(getString(R.string.username_required));
                return;
            }

            if (password.getText().toString().isEmpty()) {
                password.requestFocus();
                password.setError(getString(R.string.password_required));
                return;
            }

            login(username.getText().toString(), password.getText().toString());
        }
    }

    @Override
    public void menuItemSelected(int menuID, String menuTitle) {
        // Dispatches on the item's title rather than its id. "Leave Forms" builds an intent with
        // the id under FORM_ID and the title under DISPLAY_TEXT. "Logout" asks for confirmation
        // through logoutUser(false). Any other title leaves intent null, so nothing starts.
        Intent intent = null;
        switch (menuTitle) {
            case LEAVE_FORMS:
                intent = new Intent(getContext(), LeaveFormActivity.class);
                intent.putExtra(FORM_ID, menuID);
                intent.putExtra(DISPLAY_TEXT, menuTitle);
                break;
            case LOGOUT:
                intent = null;
                logoutUser(false);
                break;
        }

        // Logout leaves intent null, so only the leave form case reaches startActivity.
        if (!menuTitle.equals(LOGOUT) && intent != null) {
            startActivity(intent);
        }

    }

    /**
     * Sends the push token for the logged-in user. A token is fetched from Firebase only when the
     * stored one still equals Preferences.EMPTY_TOKEN; otherwise the stored token is resent as it
     * is.
     */
    private void registerToken() {
        // A one-element array lets the anonymous completion listener assign the token, since
        // captured locals must be effectively final.
        final String[] token = {null};

        if (preferences.getToken().equals(Preferences.EMPTY_TOKEN)) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            // On a failed Firebase task nothing is stored or sent, so the stored
                            // token stays at EMPTY_TOKEN and the next successful login tries
                            // again.
                            if (!task.isSuccessful()) {
                                Log.d("tag", "getInstanceId failed", task.getException());
                                return;
                            }

                            try {
                                token[0] = task.getResult().getToken();
                                // The token is saved before it is sent, so a failed send still
                                // leaves it stored and later logins take the else branch with it.
                                preferences.setToken(token[0]);
                                sendToken(token[0]);
                            } catch (Exception e) {
                                Log.d("tag", "onTokenFailure: " + e.getMessage());
                            }
                        }
                    });
        } else {
            token[0] = preferences.getToken();
            preferences.setToken(token[0]);
            sendToken(token[0]);
        }
    }

    // registers the token once it is known
    private void sendToken(String token) {
        CridaOnlineService apiService = CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create
                (CridaOnlineService.class);

        // The request pairs the token with the user id that login stored in preferences, so it
        // must run after setUserId.
        retrofit2.Call<ResponseCallback> call = apiService.registerToken(preferences.getUserId(), token);

        call.enqueue(new retrofit2.Callback<ResponseCallback>() {
            // The server reply is ignored; only transport failures are logged.
            @Override
            public void onResponse(@NonNull Call<ResponseCallback> call, @NonNull Response<ResponseCallback>
                    response) {
            }

            @Override
            public void onFailure(@NonNull Call<ResponseCallback> call, @NonNull Throwable t) {
                Log.d("tag", "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Sends the credentials asynchronously while a progress dialog shows; both callbacks hide the
     * dialog before doing anything else.
     */
    private void login(String username, String password) {
        CridaOnlineService apiService = CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create
                (CridaOnlineService.class);
        retrofit2.Call<Account> call = apiService.login(username, password);

        customDialog = new CustomDialog(getContext(), getString(R.string.logging_in), ContextCompat.getColor
                (getContext(), R.color.colorRed), false, "", false, true, false);

        customDialog.show();
        call.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(@NonNull Call<Account> call, @NonNull Response<Account> response) {
                customDialog.hide();
                if (response.isSuccessful()) {
                            // A successful HTTP reply can still carry a login error. A non-null
                            // error code maps to a toast message and the user stays on the form.
                            // "1001" and "1002" give the same text, and any unlisted code gives
                            // the generic retry message.
                            if(response.body().getErrorCode() != null) {
                                String message = "";
                                switch (response.body().getErrorCode()) {
                                    case "1000":
                                        message = "Please provide your password";
                                        break;
                                    case "1004":
                                        message = "There is no any account with the provided username";
                                        break;
                                    case "1003":
                                        message = "Invalid Password";
                                        break;
                                    case "1001":
                                        message = "This account is disabled";
                                        break;
                                    case "1002":
                                        message = "This account is disabled";
                                        break;
                                    default:
                                        message = "Unknown error occurred, please try again.";
                                }

                                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                            } else {
                                // The user id is stored before getMenuItems and registerToken
                                // because both build their requests from preferences.getUserId().
                                preferences.setIsLoggedIn(true);
                                preferences.setUserId(response.body().getAccountId());

                                loginArea.setVisibility(View.GONE);
                                getMenuItems();
                                // Prefixing with UserFragment.this reaches the EditText fields,
                                // which the method's String parameters of the same names hide.
                                UserFragment.this.username.setText("");
                                UserFragment.this.password.setText("");

                                // Caches the returned account in the local database; logout later
                                // deletes it by the same id.
                                databaseHelper.insertUser(new Account
                                        (
                                                response.body().getAccountId(),
                                                response.body().getAccountType(),
                                                response.body().getAccountStatus(),
                                                response.body().getFirstName(),
                                                response.body().getLastName(),
                                                response.body().getEmail(),
                                                response.body().getUsername(),
                                                response.body().getPassword()
                                        )
                                );

                                // Runs last, after the user id is stored, since sendToken reads
                                // it.
                                registerToken();
                            }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Account> call, @NonNull Throwable t) {
                // On a transport failure the form stays visible with its input kept, and only a
                // log entry is written.
                customDialog.hide();
                Log.d("tag", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Loads the menu for the stored user id. An error code in a successful reply logs the user out
     * without a confirmation dialog. A reply without one replaces the list contents and refreshes
     * the adapter. Non-successful replies and null bodies change nothing.
     */
    private void getMenuItems() {
        CridaOnlineService apiService = CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create
                (CridaOnlineService.class);
        retrofit2.Call<Menu> call = apiService.getMenuItems(preferences.getUserId());

        call.enqueue(new Callback<Menu>() {
            @Override
            public void onResponse(@NonNull Call<Menu> call, @NonNull Response<Menu> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().getErrorCode() != null) {
                        Toast.makeText(getContext(), "Some error occurred, please try again later." ,Toast
                                .LENGTH_SHORT).show();
                        // Passing true selects silent mode, which skips the confirmation dialog.
                        logoutUser(true);
                    } else {
                        menuItemList.clear();
                        menuItemList.addAll(response.body().getMenuItemList());

                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Menu> call, @NonNull Throwable t) {
                // The empty-string prefix turns a null message into the text "null" instead of
                // passing null to the toast.
                Toast.makeText(getContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("tag", "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * With dialogSilentMode true the logout request is sent at once; with false it is sent only
     * after the user confirms in an AlertDialog. Both paths send the stored token. On any server
     * reply (Retrofit calls onResponse for error statuses too), they clear the logged-in flag,
     * show the login form and delete the local account row for the stored user id.
     */
    private void logoutUser(boolean dialogSilentMode) {
        if (dialogSilentMode) {
            customDialog = new CustomDialog(getContext(), getString(R.string.logging_out), ContextCompat.getColor
                    (getContext(), R.color.colorRed), true, "", false, true, false);
            customDialog.show();

            CridaOnlineService apiService = CridaOnlineRetrofitInstance.getCridaOnlineRetrofitInstance().create
                    (CridaOnlineService.class);

            retrofit2.Call<ResponseCallback> call = apiService.logoutUser(preferences.getToken());

            call.enqueue(new retrofit2.Callback<ResponseCallback>() {
                @Override
                public void onResponse(@NonNull Call<ResponseCallback> call, @NonNull Response<ResponseCallback>
                        response) {
                    customDialog.hide();
                    preferences.setIsLoggedIn(false);
                    loginArea.setVisibility(View.VISIBLE);

                    // deleteUser reports its outcome as a string; anything other than "Deleted" is
                    // logged and otherwise ignored.
                    String result = databaseHelper.deleteUser(preferences.getUserId());
                    if (!result.equals("Deleted")) {
                        Log.d("DELETE_ERROR", result);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseCallback> call, @NonNull Throwable t) {
                    // On a transport failure the logged-in flag stays set, so the menu remains and
                    // the next view creation reloads it.
                    customDialog.hide();
                    Log.d("tag", "onFailure: " + t.getMessage());
                }
            });
        } else {
            // Without a context the dialog cannot be built, so a non-silent logout does nothing.
            if (getContext() != null) {
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.logout))
                        .setMessage(getString(R.string.logout_message))
                        .setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                customDialog = new CustomDialog(getContext(), getString(R.string.logging_out),
                                        ContextCompat.getColor(getContext(), R.color.colorRed), true, "", false,
                                        true, false);
                                customDialog.show();

                                CridaOnlineService apiService = CridaOnlineRetrofitInstance
                                        .getCridaOnlineRetrofitInstance().create
                                                (CridaOnlineService.class);

                                retrofit2.Call<ResponseCallback> call = apiService.logoutUser(preferences.getToken());

                                call.enqueue(new retrofit2.Callback<ResponseCallback>() {
                                    @Override
                                    public void onResponse(@NonNull Call<ResponseCallback> call, @NonNull Response<ResponseCallback>
                                            response) {
                                        preferences.setIsLoggedIn(false);
                                        loginArea.setVisibility(View.VISIBLE);

                                        String result = databaseHelper.deleteUser(preferences.getUserId());
                                        if (!result.equals("Deleted")) {
                                            Log.d("DELETE_ERROR", result);
                                        }

                                        // Unlike the silent path, this one hides the dialog after
                                        // the state changes rather than before.
                                        customDialog.hide();
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<ResponseCallback> call, @NonNull Throwable t) {
                                        customDialog.hide();
                                        Log.d("tag", "onFailure: " + t.getMessage());
                                    }
                                });
                            }
                        })
                        .setNegativeButton(android.R.string.no, null).show()
                        .getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor
                        (R.color.colorRed));
            }
        }
    }

}
