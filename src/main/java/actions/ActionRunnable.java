package actions;

import android.content.Intent;

import lorritix.web_development.CodeEdit;
import lorritix.web_development.Html_Play;
import lorritix.web_development.Splash_Screen;

/**
 * Delayed action posted by a screen. Kind 18: the splash hand-off, which opens Html_Play when
 * Splash_Screen.editorMode is 0 and CodeEdit otherwise, then finishes the splash screen.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public ActionRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 18) {
            Splash_Screen splash = (Splash_Screen) owner;
            splash.startActivity(new Intent(splash, Splash_Screen.editorMode == 0 ? Html_Play.class : CodeEdit.class));
            splash.finish();
        }
    }
}
