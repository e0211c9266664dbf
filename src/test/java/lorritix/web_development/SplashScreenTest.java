/*
 * Starts the splash screen with chosen theme_color and editor_mode preferences. The tests check
 * its background tint and which activity it hands off to after its delay.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private Splash_Screen startWith(String themeColor, String editorMode) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme_color", themeColor).putString("editor_mode", editorMode).commit();
        return Robolectric.buildActivity(Splash_Screen.class).setup().get();
    }

    private void assertHandsOffTo(Splash_Screen splash, Class<?> next) {
        // Advancing the clock 1200 ms lets the delayed hand-off run. By then the splash has
        // started its next screen and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tintsFromThemeColorAndOpensHtmlPlayForWebMode() {
        // Theme color "4" tints the root red. Editor mode "0" leads to Html_Play, while "1" leads
        // to CodeEdit.
        Splash_Screen splash = startWith("4", "0");
        View root = splash.findViewById(R.id.coordinatorLayout);
        assertEquals(splash.getColor(R.color.red), ((ColorDrawable) root.getBackground()).getColor());
        assertHandsOffTo(splash, Html_Play.class);
    }

    @Test
    public void otherEditorModeOpensCodeEdit() {
        assertHandsOffTo(startWith("1", "1"), CodeEdit.class);
    }
}
