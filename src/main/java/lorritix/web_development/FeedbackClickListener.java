/*
 * Opens an email chooser for feedback with a fixed recipient and subject, started from the
 * settings fragment, and returns false so the click is left unconsumed.
 */
package lorritix.web_development;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

public final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsActivity.SettingsFragment settingsFragment;

    public FeedbackClickListener(SettingsActivity.SettingsFragment sf) {
        this.settingsFragment = sf;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setData(Uri.parse("mail to:"));
        String[] recipients = {"contact@northwind.example"};
        // The rfc822 type limits the chooser to apps that handle email messages.
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        intent.putExtra("android.intent.extra.SUBJECT", "Web Development IDE");
        // The chooser title "Send Feedback Via" is the only difference from
        // ReportBugClickListener.
        this.settingsFragment.startActivity(Intent.createChooser(intent, "Send Feedback Via"));
        return false;
    }
}
