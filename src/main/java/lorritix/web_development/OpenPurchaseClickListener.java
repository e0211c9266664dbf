/*
 * Opens the In_AppPurchase screen from settings, using the fragment's activity as the intent
 * context, and returns false so the click is left unconsumed.
 */
package lorritix.web_development;

import android.content.Intent;
import android.preference.Preference;

public final class OpenPurchaseClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public OpenPurchaseClickListener(SettingsActivity.SettingsFragment sf) {
        this.settingsFragment = sf;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(this.settingsFragment.getActivity(), In_AppPurchase.class);
        this.settingsFragment.startActivity(intent);
        return false;
    }
}
