/*
 * Settings screen that applies a stored dialog theme, hosts SettingsFragment and sends the user on
 * to Html_Play or CodeEdit when leaving. The fragment loads the preference XML, marks the premium
 * entry when any purchase flag in "MyPref" is set, and attaches a listener object to each entry.
 * The Up button and the back key share the same exit rule, based on the "editor_mode" preference.
 */
package lorritix.web_development;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    /**
     * setTheme runs before setContentView so the layout is inflated with the chosen style.
     */
    @SuppressLint({"NewApi", "ResourceType"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        // Stored as a string and truncated through float: "2" or "2.0" gives 2, which maps to
        // FullScreenDialog3. Each if tests the value left by the one before, so after a match the
        // later tests compare against the resource id, not the stored number.
        int theme = (int) Float.parseFloat(preferences.getString("theme_color", "1"));

        Log.e("---Theme color before  ", String.valueOf(theme));

        if (theme == 0) {
            theme = R.style.FullScreenDialog;
        }

        if (theme == 1) {
            theme = R.style.FullScreenDialog2;
        }

        if (theme == 2) {
            theme = R.style.FullScreenDialog3;
        }

        if (theme == 3) {
            theme = R.style.FullScreenDialog4;
        }

        if (theme == 4) {
            theme = R.style.FullScreenDialog5;
        }

        if (theme == 5) {
            theme = R.style.FullScreenDialog6;
        }

        setTheme(theme);

        setContentView(R.layout.activity_settings);


        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        // Throws NullPointerException when the applied theme provides no action bar.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);



        // display the fragment as the main content.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new SettingsFragment(0))
                .commit();
    }

    /**
     * The Up button leaves by the same rule as back: "editor_mode" 0 opens Html_Play; any other
     * value starts CodeEdit in a cleared task and finishes this activity. The mode string is
     * truncated through float, as with the theme.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {


            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

            int mode = (int) Float.parseFloat(preferences.getString("editor_mode", "0"));

            if (mode == 0) {


                Intent intent = new Intent(SettingsActivity.this, Html_Play.class);
                startActivity(intent);


            } else {
                Intent intent = new Intent(SettingsActivity.this, CodeEdit.class);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);


                finish();
            }

        }
        // Every item, Home included, still goes to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the next screen first, then lets super.onBackPressed finish this activity; in the
     * CodeEdit branch, finish() has already been called.
     */
    @Override
    public final void onBackPressed() {



        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        int mode = (int) Float.parseFloat(preferences.getString("editor_mode", "0"));

        if (mode == 0) {


            Intent intent = new Intent(SettingsActivity.this, Html_Play.class);
            startActivity(intent);


        } else {
            Intent intent = new Intent(SettingsActivity.this, CodeEdit.class);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);


            finish();
        }


        super.onBackPressed();
    }


    /**
     * Preference screen shown by the settings activity.
     */
    public static class SettingsFragment extends PreferenceFragment {

        // Forces static initialization of the delegate class.
        static {
            AppCompatDelegate.getDefaultNightMode();
        }

        /**
         * The no-argument constructor is kept so the framework can recreate the fragment; the int
         * constructor below ignores its argument.
         */
        public SettingsFragment() {}

        @SuppressLint({"NonConstantResourceId", "ApplySharedPref"})
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // Every findPreference below needs its key defined in R.xml.pref; a missing key
            // returns null, and the listener calls throw.
            addPreferencesFromResource(R.xml.pref);

            Preference rateUsPref = findPreference("rate_us");

            Preference themePref = findPreference("theme_color");

            Preference sendApp = findPreference("sendapp");
            Preference moreApps = findPreference("moreapps");
            Preference sendEmail = findPreference("email");
            Preference bug = findPreference("bug");
            Preference mode = findPreference("editor_mode");
            Preference premiumPref = findPreference("premium");
            Preference policy= findPreference("policy");

            // Both flags come from the hosting activity's intent and default to false when the
            // extra is absent.
            boolean first_t = getActivity().getIntent().getBooleanExtra("first_t", false);

            boolean change_lang = getActivity().getIntent().getBooleanExtra("change_lang",false);



            if(first_t){
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                // Acts as a tap on the list entry at position 0 when the intent carries first_t.
                preferenceScreen.onItemClick(null, null, 0, 0);
            }


        if (getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("onetime_web", false) || getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("monthly_web", false) || getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
                .getBoolean("yearly_web2", false) ) {

                // Runs when any one of the three stored purchase flags is true; otherwise the
                // premium entry keeps its XML icon, title and summary.
                Drawable drawable = getResources().getDrawable(R.drawable.baseline_stars_24, null);

                premiumPref.setIcon(drawable);
                premiumPref.setTitle("Welcome, Premium User");
                premiumPref.setSummary(getString(R.string.premium_user_summ));


            }

            // For the premium options

            premiumPref.setOnPreferenceClickListener(new OpenPurchaseClickListener(this));

            // Each listener object receives this fragment; the editor mode and theme entries get
            // change listeners, and the rest get click listeners.
            mode.setOnPreferenceChangeListener(new ResetCodeListener(this));

            rateUsPref.setOnPreferenceClickListener(new RateUsClickListener(this));

            sendApp.setOnPreferenceClickListener(new ShareAppClickListener(this));

            moreApps.setOnPreferenceClickListener(new MoreAppsClickListener(this));

            sendEmail.setOnPreferenceClickListener(new FeedbackClickListener(this));

            bug.setOnPreferenceClickListener(new ReportBugClickListener(this));

            themePref.setOnPreferenceChangeListener(new RestartOnChangeListener(this));

            policy.setOnPreferenceClickListener(new PolicyClickListener(this));
        }

        public SettingsFragment(int i) {}

    }
}
