/*
 * Activity that exists only to launch the system share chooser: it builds the share text from the
 * "send" extra, adds the store link, and finishes as soon as it is paused.
 */
package lorritix.web_development;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class Share_app extends AppCompatActivity {

    public String shareText;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);








        // Bundle
        Bundle bundle = getIntent().getExtras();
        // A missing extras bundle or a missing "send" string throws NullPointerException.
        Objects.requireNonNull(bundle);
        String data = bundle.getString("send");

        Objects.requireNonNull(data);
        // "share" in any letter case selects the built-in promotional text; any other value is
        // shared as given.
        if (data.equalsIgnoreCase("share")) {
            shareText = "\n\n\nDownload the #1 IDE for Web Development ( HTML + JS + CSS ) with a lot of FrameWork Support like Angular etc...  along with Web Scraping Support  ";
        } else {
            shareText = data;
        }


        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Web Development IDE");
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText+ "\nhttps://play.google.com/store/apps/details?id=com.example.webide");
        startActivity(Intent.createChooser(sendIntent, "Share with..."));


    } // oncreate ends here


    @Override
    public final void onPause() {
        super.onPause();


        // The chooser covering this activity pauses it, so finish() here closes it without leaving
        // a blank screen behind.
        finish();
    }
}
