/*
 * Handles a click on a settings entry by launching a view intent for this app's own store listing,
 * where the user can leave a rating, with the owning fragment starting the activity.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page from a settings entry, so the user can rate it.
 */
public final class RateUsClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment fragment;

    public RateUsClickListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=lorritix.web_development")));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // False leaves the click unconsumed, so the preference still gets its default handling.
        return false;
    }
}
