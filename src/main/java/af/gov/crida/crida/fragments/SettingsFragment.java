/*
 * Lets the user pick one of three interface languages, with codes en, fa and ps, each shown as a
 * row holding a label and a check box. Tapping a row saves the choice through setLanguage and then
 * restarts the app so the new locale applies. Ticking a check box saves and restyles without a
 * restart. setLanguage is the one place that keeps the boxes mutually exclusive, highlights the
 * chosen label and writes the locale to Preferences. onCreateView reads the stored locale once to
 * show the current choice.
 */
package af.gov.crida.crida.fragments;

import af.gov.crida.crida.R;
import af.gov.crida.crida.activities.MainActivity;
import af.gov.crida.crida.dataUtils.preferences.Preferences;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private Preferences preferences;

    /**
     * Clickable rows; a tap on one of these restarts the app, unlike a tap on a check box.
     */
    private LinearLayout english, dari, pushto;

    private TextView englishText, dariText, pushtoText;

    /**
     * After each completed setLanguage call, exactly one of these is checked.
     */
    private CheckBox englishCheckBox, dariCheckBox, pushtoCheckBox;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        english = view.findViewById(R.id.fragment_settings_english);
        dari = view.findViewById(R.id.fragment_settings_dari);
        pushto = view.findViewById(R.id.fragment_settings_pushto);

        englishText = view.findViewById(R.id.fragment_settings_english_text);
        dariText = view.findViewById(R.id.fragment_settings_dari_text);
        pushtoText = view.findViewById(R.id.fragment_settings_pushto_text);

        englishCheckBox = view.findViewById(R.id.fragment_settings_english_check_box);
        dariCheckBox = view.findViewById(R.id.fragment_settings_dari_check_box);
        pushtoCheckBox = view.findViewById(R.id.fragment_settings_pushto_check_box);

        english.setOnClickListener(this);
        dari.setOnClickListener(this);
        pushto.setOnClickListener(this);

        englishCheckBox.setOnCheckedChangeListener(this);
        dariCheckBox.setOnCheckedChangeListener(this);
        pushtoCheckBox.setOnCheckedChangeListener(this);

        // Preferences needs a context, so it is created only while getContext returns one.
        if (getContext() != null) {
            preferences = new Preferences(getContext());
        }

        // Mirrors the saved locale in the UI and writes the same code back. Any value other than
        // the three codes leaves every box as inflated.
        switch (preferences.getLocale()) {
            case "en":
                setLanguage("en");
                break;
            case "fa":
                setLanguage("fa");
                break;
            case "ps":
                setLanguage("ps");
                break;
            default:
                break;
        }

        return view;
    }

    @Override
    public void onClick(View view) {

        // setLanguage stores the code before restartApplication runs, so the new process reads the
        // new locale.
        if (view == english) {
            setLanguage("en");
            restartApplication();
        } else if (view == dari) {
            setLanguage("fa");
            restartApplication();
        } else if (view == pushto) {
            setLanguage("ps");
            restartApplication();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton == englishCheckBox) {
            // Only ticks are acted on. The unticks that setLanguage causes on the other boxes come
            // back here with isChecked false and are ignored, so the calls do not loop.
            if (isChecked) {
                if (getContext() != null) {
                    setLanguage("en");
                }
            }
        } else if (compoundButton == dariCheckBox) {
            if (isChecked) {
                if (getContext() != null) {
                    setLanguage("fa");
                }
            }
        } else if (compoundButton == pushtoCheckBox) {
            if (isChecked) {
                if (getContext() != null) {
                    setLanguage("ps");
                }
            }
        }
    }

    private void setLanguage(String language) {
        if (getContext() != null) {
            // Each branch checks one box and clears the others, colors the chosen label with the
            // accent color and sizes it 16 against 14 for the rest, then stores the code. An
            // unknown code changes nothing.
            switch (language) {
                case "en":
                    // Checking a box that was unchecked fires onCheckedChanged, which enters
                    // setLanguage again with the same code. The nested call finds the box already
                    // checked, gets no event from it and stops there.
                    englishCheckBox.setChecked(true);
                    dariCheckBox.setChecked(false);
                    pushtoCheckBox.setChecked(false);
                    englishText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    dariText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    pushtoText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    englishText.setTextSize(16.0f);
                    dariText.setTextSize(14.0f);
                    pushtoText.setTextSize(14.0f);
                    preferences.setLocale("en");
                    break;
                case "fa":
                    englishCheckBox.setChecked(false);
                    dariCheckBox.setChecked(true);
                    pushtoCheckBox.setChecked(false);
                    preferences.setLocale("fa");
                    englishText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    dariText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    pushtoText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    englishText.setTextSize(14.0f);
                    dariText.setTextSize(16.0f);
                    pushtoText.setTextSize(14.0f);
                    break;
                case "ps":
                    englishCheckBox.setChecked(false);
                    dariCheckBox.setChecked(false);
                    pushtoCheckBox.setChecked(true);
                    preferences.setLocale("ps");
                    englishText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    dariText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText));
                    pushtoText.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    englishText.setTextSize(14.0f);
                    dariText.setTextSize(14.0f);
                    pushtoText.setTextSize(16.0f);
                    break;
            }
        }
    }

    // Schedules MainActivity to start shortly and kills the process so the new locale takes effect
    private void restartApplication() {
        // After 1000 ms an alarm is set for 100 ms later and the process exits at once, so
        // MainActivity starts in a fresh process that reads the saved locale. The application
        // context serves even when the screen is left before the delay ends.
        final Context context = getContext().getApplicationContext();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent mStartActivity = new Intent(context, MainActivity.class);
                // Request code for the PendingIntent; with FLAG_CANCEL_CURRENT an existing one
                // with the same code and intent is cancelled and replaced.
                int mPendingIntentId = 123456;
                // FLAG_IMMUTABLE keeps the receiver from changing the wrapped intent.
                PendingIntent mPendingIntent = PendingIntent.getActivity(context, mPendingIntentId,
                        mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time and does not wake a sleeping device, so the launch may
                // wait until the device is awake.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                // Ends the whole process, this fragment's activity included, so only the alarm can
                // bring the app back.
                System.exit(0);
            }
        }, 1000);
    }
}
