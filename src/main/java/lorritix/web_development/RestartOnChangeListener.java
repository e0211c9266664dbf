/*
 * Restarts the hosting settings activity when its preference changes, by finishing it and starting
 * its own launch intent again with transitions suppressed, and returns true so the new value is
 * saved.
 */
package lorritix.web_development;

import android.content.Intent;
import android.preference.Preference;

public final class RestartOnChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public RestartOnChangeListener(SettingsActivity.SettingsFragment sf) {
        this.settingsFragment = sf;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object obj) {
        // Reuses the activity's own intent, so the restarted screen gets the same extras.
        Intent intent = settingsFragment.getActivity().getIntent();
        settingsFragment.getActivity().overridePendingTransition(0, 0);
        // Together with overridePendingTransition(0, 0), FLAG_ACTIVITY_NO_ANIMATION makes the
        // restart appear instant.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The old activity is finished before the new one is started; the start goes through the
        // fragment, which still holds its activity at this point.
        settingsFragment.getActivity().finish();
        settingsFragment.getActivity().overridePendingTransition(0, 0);
        settingsFragment.startActivity(intent);
        return true;
    }
}
