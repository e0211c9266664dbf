/*
 * Launch screen that goes fullscreen, tints its background from the saved theme_color preference,
 * and reads editor_mode into a static field. It then blinks the logo and, after 1200 ms, runs an
 * ActionRunnable built with code 18 and this activity.
 */
package lorritix.web_development;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import actions.ActionRunnable;

public class Splash_Screen extends AppCompatActivity {
    public Animation mAnimation;
    public ImageView mImageView;
    public CoordinatorLayout mCoordinatorLayout;



    /**
     * Static, so the value is shared process-wide and outlives this activity. Each launch
     * overwrites it with the stored editor_mode, which defaults to 0.
     */
    public static int editorMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // now set the color on the status bar

        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Without immersive flags, the navigation bar hidden this way comes back as soon as the
        // user touches the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        setContentView(R.layout.activity_splash_screen);



        mCoordinatorLayout=findViewById(R.id.coordinatorLayout);

        final SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Theme values are stored as strings, parsed as float and truncated: "2.0" becomes 2 and
        // "3.7" becomes 3. A non-numeric value throws NumberFormatException inside onCreate.
        final int currentColorMode= (int) Float.parseFloat(prefs.getString("theme_color", "1"));
        Log.e("---Theme color before  ", String.valueOf(currentColorMode));
        editorMode = (int) Float.parseFloat(prefs.getString("editor_mode", "0"));
        // The checks are separate ifs, and at most one can match. Values outside 0 to 5 match
        // none, so the layout's own background remains.
        if (currentColorMode==0)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.color_black));
        }
        if (currentColorMode==1)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.color_dark));
        }
        if (currentColorMode==2)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.color_blue_bright));
        }
        if (currentColorMode==3)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
        if (currentColorMode==4)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.red));
        }
        if (currentColorMode==5)
        {
            mCoordinatorLayout.setBackgroundColor(getResources().getColor(R.color.blueBright));
        }

        mImageView = findViewById(R.id.imageView2);

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.blink_animation);
        mImageView.startAnimation(mAnimation);
        // The Handler binds to the main thread's looper, so the runnable runs there 1200 ms after
        // onCreate.
        new Handler().postDelayed(new ActionRunnable(18,this),1200);
    }
}
