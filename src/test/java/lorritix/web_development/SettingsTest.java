/*
 * Tests the settings screen and the share screen. open writes theme_color and editor_mode to the
 * default preferences before building SettingsActivity, so each test fixes the mode the screen
 * sees. pref finds a Preference in the SettingsFragment held in android.R.id.content. click fires
 * that entry's click listener and returns the intent it started. The checks cover launched
 * screens, mail choosers, links, theme and mode changes, up and back navigation, font size, the
 * first-start dialog, the premium title and the share text.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * theme_color is always 3 here. editorMode "0" leads back to Html_Play and "1" to CodeEdit, as
     * upAndBackReturnToTheEditorOfTheMode shows.
     */
    private SettingsActivity open(String editorMode, Intent intent) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme_color", "3").putString("editor_mode", editorMode).commit();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    private Preference pref(SettingsActivity settings, String key) {
        // The fragment comes from the framework's getFragmentManager, not the support manager,
        // matching the android.preference classes it holds.
        SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
                settings.getFragmentManager().findFragmentById(android.R.id.content);
        return fragment.findPreference(key);
    }

    /** Clicks the entry and returns what it started. */
    private Intent click(SettingsActivity settings, String key) {
        Preference entry = pref(settings, key);
        // Calls the listener directly, so no view click or laid-out preference list is needed.
        entry.getOnPreferenceClickListener().onPreferenceClick(entry);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void opensWithUpArrowAndItsEntriesStartTheirScreens() {
        SettingsActivity settings = open("0", null);
        assertTrue((settings.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(In_AppPurchase.class.getName(), click(settings, "premium").getComponent().getClassName());
        Intent share = click(settings, "sendapp");
        assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
        assertTrue(share.getStringExtra("send").contains("Web Development IDE"));
    }

    @Test
    public void feedbackAndBugEntriesOfferEmailApps() {
        SettingsActivity settings = open("0", null);
        // Feedback wraps an ACTION_SEND mail intent in a chooser titled "Send Feedback Via", with
        // the recipient first in EXTRA_EMAIL. The bug entry differs in its chooser title.
        Intent feedback = click(settings, "email");
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        assertEquals("Send Feedback Via", feedback.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@northwind.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Report a bug via", click(settings, "bug").getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void linkEntriesOpenPolicyAndStorePages() {
        SettingsActivity settings = open("0", null);
        assertEquals("https://docs.example/privacy-policy", click(settings, "policy").getDataString());
        Intent rate = click(settings, "rate_us");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link ends with the app's package id.
        assertTrue(rate.getDataString().endsWith("details?id=lorritix.web_development"));
        assertTrue(click(settings, "moreapps").getDataString().contains("/store/apps/developer"));
    }

    @Test
    public void themeChangeRestartsSettings() {
        SettingsActivity settings = open("0", null);
        Preference theme = pref(settings, "theme_color");
        // Returning true accepts the new value. The activity finishes and restarts itself with
        // FLAG_ACTIVITY_NO_ANIMATION.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, "5"));
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
    }

    @Test
    public void editorModeChangeResetsStoredCode() {
        SettingsActivity settings = open("0", null);
        SharedPreferences data = settings.getSharedPreferences("Data", Context.MODE_PRIVATE);
        // The old values are seeded so the test can show that a mode change overwrites html_code,
        // js_code and code with starter text and empties saved_input_HTML.
        data.edit().putString("html_code", "old").putString("saved_input_HTML", "page").commit();
        Preference mode = pref(settings, "editor_mode");
        assertTrue(mode.getOnPreferenceChangeListener().onPreferenceChange(mode, "1"));
        assertTrue(data.getString("html_code", "").contains("<title>Hello, world!</title>"));
        assertTrue(data.getString("js_code", "").contains("Hello, Northwind!"));
        assertTrue(data.getString("code", "").contains("<style>body"));
        assertEquals("", data.getString("saved_input_HTML", null));
    }

    @Test
    public void upAndBackReturnToTheEditorOfTheMode() {
        SettingsActivity web = open("0", null);
        // Up in mode "0" starts Html_Play without finishing. Back in mode "1" starts CodeEdit with
        // exactly NEW_TASK and CLEAR_TASK, then finishes.
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(Html_Play.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        assertFalse(web.isFinishing());

        SettingsActivity single = open("1", null);
        single.onBackPressed();
        Intent codeEdit = shadowOf(single).getNextStartedActivity();
        assertEquals(CodeEdit.class.getName(), codeEdit.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, codeEdit.getFlags());
        assertTrue(single.isFinishing());
    }

    @Test
    public void fontSizeEntrySetsTheEditorsTextSize() {
        SettingsActivity settings = open("1", null);
        ListPreference size = (ListPreference) pref(settings, "Select Font Size");
        // Choosing "22" makes a newly built CodeEdit use 22 sp, converted to pixels with the
        // display metrics. The static codeEditor field is read after setup.
        size.setValueIndex(size.findIndexOfValue("22"));
        CodeEdit edit = Robolectric.buildActivity(CodeEdit.class).setup().get();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, edit.getResources().getDisplayMetrics()),
                CodeEdit.codeEditor.getTextSize(), 0.01f);
    }

    @Test
    public void firstStartOpensTheEditorModeChoice() {
        // With first_t true, the screen shows the editor-mode dialog as soon as it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class).putExtra("first_t", true);
        open("0", intent);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void premiumOwnerIsWelcomed() {
        // monthly_web true in MyPref switches the premium entry to the welcome title and the
        // premium summary.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("monthly_web", true).commit();
        SettingsActivity settings = open("0", null);
        assertEquals("Welcome, Premium User", pref(settings, "premium").getTitle().toString());
        assertEquals(settings.getString(R.string.premium_user_summ), pref(settings, "premium").getSummary().toString());
    }

    @Test
    public void shareAppOffersTheGivenOrDefaultText() {
        // Share_app opens a plain-text chooser titled "Share with...". Its text starts with the
        // given value, a newline and a store link.
        Intent given = new Intent(RuntimeEnvironment.getApplication(), Share_app.class).putExtra("send", "my code");
        Share_app share = Robolectric.buildActivity(Share_app.class, given).setup().get();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals("Share with...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("my code\nhttps://play.google.com/"));

        // The value "SHARE" is replaced by the default promotional text, and the activity is
        // finishing by the time it is paused.
        Intent byDefault = new Intent(RuntimeEnvironment.getApplication(), Share_app.class).putExtra("send", "SHARE");
        Share_app other = Robolectric.buildActivity(Share_app.class, byDefault).setup().pause().get();
        Intent text = shadowOf(other).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("Download the #1 IDE for Web Development"));
        assertTrue(other.isFinishing());
    }
}
