/*
 * On every global layout pass, this measures how much of the root view's height lies below the
 * visible window frame to judge whether the soft keyboard is up. It then rebinds mainSheet from
 * mainSheetLayout and sets the peek height of all four bottom sheets to 0. Both branches do the
 * same sheet work, so the result is the same either way.
 */
package lorritix.web_development;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CodeEdit editor;
    public final View rootView;

    public KeyboardVisibilityListener(CodeEdit editor, View rootView) {
        this.editor = editor;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int rootHeight = rootView.getRootView().getHeight();
        // more than 15% of the screen hidden means the keyboard is shown
        if (rootHeight - r.bottom > rootHeight * 0.15D) {
            editor.mainSheet = BottomSheetBehavior.from(editor.mainSheetLayout);

            editor.mainSheet.setPeekHeight(0);
            // gridSheet, settingsSheet and themeSheet must already be set on the editor before the
            // first layout pass reaches this line.
            editor.gridSheet.setPeekHeight(0);
            editor.settingsSheet.setPeekHeight(0);
            editor.themeSheet.setPeekHeight(0);

        } else {
            System.out.println("keyboard is IN-visible");
            editor.mainSheet = BottomSheetBehavior.from(editor.mainSheetLayout);

            editor.mainSheet.setPeekHeight(0);
            editor.gridSheet.setPeekHeight(0);
            editor.settingsSheet.setPeekHeight(0);
            editor.themeSheet.setPeekHeight(0);

        }

    }
}
