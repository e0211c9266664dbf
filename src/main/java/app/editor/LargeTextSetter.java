/*
 * Replaces an editor's whole text in two hops. An even stage, run on any thread, posts the next
 * odd stage to the main looper, and that odd stage sets the text and wipes undo and redo history.
 * Stages 0 and 1 target the CSS editor, 2 and 3 the HTML editor, and 4 and 5 EditorFragment's
 * editor. Stage 6 posts 7, and 7 or any unlisted value sets CodeEdit's editor directly.
 */
package app.editor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import lorritix.web_development.CodeEdit;

public final class LargeTextSetter implements Runnable {
  // even stages repost the following odd stage on the main thread
  public final int stage;
  public final String text;

  public LargeTextSetter(String text, int stage) {
    this.stage = stage;
    this.text = text;
  }

  @Override
  public final void run() {
    String code = text;
    switch (stage) {
      case 0:
        // Android views must be touched on the main thread, so the setting stage is posted rather
        // than run here.
        new Handler(Looper.getMainLooper())
            .post(new LargeTextSetter(code, 1));
        break;
      case 1:
        try {
          setTextContent(CssEditorFragment.editor, code);
        } catch (Exception e) {
          // Failures are logged and swallowed, so the caller never learns that the text was not
          // set.
          Log.e("EditorError", "Failed to set large text in editor", e);
        }
        break;
      case 2:
        new Handler(Looper.getMainLooper())
            .post(new LargeTextSetter(code, 3));
        break;
      case 3:
        try {
          setTextContent(HtmlEditorFragment.codeEditor, code);
        } catch (Exception e) {
          Log.e("EditorError", "Failed to set large text in editor", e);
        }
        break;
      case 4:
        new Handler(Looper.getMainLooper())
            .post(new LargeTextSetter(code, 5));
        break;
      case 5:
        try {
          setTextContent(EditorFragment.editorView, code);
        } catch (Exception e) {
          Log.e("EditorError", "Failed to set large text in editor", e);
        }
        break;
      case 6:
        String billing = CodeEdit.onetimePurchased;
        new Handler(Looper.getMainLooper())
            .post(new LargeTextSetter(code, 7));
        break;
      default:
        try {
          setTextContent(CodeEdit.codeEditor, code);
        } catch (Exception e) {
          Log.e("EditorError", "Failed to set large text in editor", e);
        }
        break;
    }
  }

  /** A loaded text starts with no undo or redo history: entries of the old text do not apply. */
  private static void setTextContent(TextProcessor editor, String code) {
    editor.setTextContent(code);
    editor.getUndoStack().removeAll();
    editor.getRedoStack().removeAll();
  }
}
