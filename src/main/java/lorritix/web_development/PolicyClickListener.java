/*
 * Preference click handler that opens the privacy policy page in whatever app handles ACTION_VIEW,
 * starting it from the settings fragment it was given.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

public final class PolicyClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public PolicyClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
            openURL.setData(Uri.parse("https://docs.example/privacy-policy"));
            fragment.startActivity(openURL);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // A missing viewer app is only logged. Returning false reports the click as not handled,
        // so the Preference's default click handling still runs.
        return false;
    }
}
