/*
 * A single click handler whose behavior is chosen by the action code given at construction. The
 * target and payload are cast to a different pair of types for each code, so a listener built with
 * a mismatched pair fails with ClassCastException only when it is clicked. Code 0 opens an app's
 * URL through the promote page adapter's activity. Code 1 toggles CodeEdit's remember flag, and
 * code 2 copies an image URL to the clipboard. Any other code marks the first run as done and
 * opens SettingsActivity from Html_Play.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import lorritix.web_development.model.App_Detail;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The URL is logged at error level before the intent is built. If no installed app
                // handles the VIEW intent, the exception is caught and only printed, so the click
                // has no visible effect.
                String url = ((App_Detail) payload).getApp_url();
                Log.e("App URL:", url);
                try {
                    ((App_Promote_page.AppsAdapter) target).activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            // target is a CodeEdit and payload its SharedPreferences. Each click flips
            // rememberFileName and saves the new value under "issavedchecked_prog".
            case 1:
                if (((CodeEdit) target).rememberFileName) {
                    ((CodeEdit) target).rememberFileName = false;
                    SharedPreferences.Editor editor = ((SharedPreferences) payload).edit();
                    editor.putBoolean("issavedchecked_prog", ((CodeEdit) target).rememberFileName);
                    editor.apply();
                    break;
                } else {
                    ((CodeEdit) target).rememberFileName = true;
                    SharedPreferences.Editor editor = ((SharedPreferences) payload).edit();
                    editor.putBoolean("issavedchecked_prog", ((CodeEdit) target).rememberFileName);
                    editor.apply();
                    break;
                }
            case 2:
                String imageUrl = (String) payload;
                ClipboardManager clipboard = (ClipboardManager) ((Display_Images) target).getSystemService(Context.CLIPBOARD_SERVICE);
                // The URL is trimmed, so surrounding whitespace never reaches the clipboard.
                // requireNonNull turns a missing clipboard service into a NullPointerException
                // instead of silently skipping the copy.
                ClipData clipData = ClipData.newPlainText("Image URL", imageUrl.trim());
                Objects.requireNonNull(clipboard).setPrimaryClip(clipData);
                Toast.makeText(((Display_Images) target), "URL Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            default:
                Intent intent = new Intent(((Html_Play) target), SettingsActivity.class);
                intent.putExtra("first_t", true);
                // In this branch the payload is already an editor, not SharedPreferences.
                // first_time is written as false and applied before SettingsActivity starts, and
                // the intent carries first_t set to true.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) payload;
                editor.putBoolean("first_time", false);
                editor.apply();
                ((Html_Play) target).startActivity(intent);
                break;

        }
    }
}
