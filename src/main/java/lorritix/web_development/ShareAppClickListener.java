/*
 * Opens the Share_app screen from settings with a promotional text in the "send" extra, and
 * returns false so the click is left unconsumed.
 */
package lorritix.web_development;

import android.content.Intent;
import android.preference.Preference;

public final class ShareAppClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public ShareAppClickListener(SettingsActivity.SettingsFragment sf) {
        this.settingsFragment = sf;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.settingsFragment.getContext(), Share_app.class);
        // The text begins with a newline, so it starts on a new line wherever Share_app appends
        // it.
        intent.putExtra("send", "\nDownload the #1 Web Development IDE for learning/Scraping/editing websites");
        this.settingsFragment.startActivity(intent);
        return false;
    }
}
