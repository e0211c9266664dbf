/*
 * Handles a click on a settings entry by launching a view intent for the developer's page on the
 * app store, with the fragment that owns the entry starting the activity.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the developer's store page, with the other apps, from a settings entry.
 */
public final class MoreAppsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public MoreAppsClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=sampleapps")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
