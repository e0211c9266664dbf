/*
 * Runs a find-and-replace on the shared code editor when a button in the replace dialog is
 * clicked. Both input fields must hold text. The search uses the match case, words only and regex
 * flags held on CodeEdit, and then either one match or all matches are replaced. The dialog is
 * dismissed only after a replace has run.
 */
package lorritix.web_development;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ReplaceClickListener implements View.OnClickListener {
  public final int replaceMode;
  public final CodeEdit editor;
  public final TextInputEditText findField, replaceField;
  public final AlertDialog dialog;

  public ReplaceClickListener(
      CodeEdit editor,
      TextInputEditText findField,
      TextInputEditText replaceField,
      AlertDialog dialog,
      int replaceMode) {
    this.replaceMode = replaceMode;
    this.editor = editor;
    this.findField = findField;
    this.replaceField = replaceField;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (replaceMode) {
      case 0:
        {
          // single replace
          String findText = Objects.requireNonNull(findField.getText()).toString();
          // The error is set but the method goes on, so one click can mark both fields when both
          // are empty.
          if (findText.isEmpty()) findField.setError("Please enter text");

          // An empty replacement is refused, so this dialog cannot delete matches by replacing
          // them with nothing.
          String replaceWithText = Objects.requireNonNull(replaceField.getText()).toString();
          // The replace only runs when both fields have text; otherwise the dialog stays open
          // with an error on the empty field.
          if (replaceWithText.isEmpty()) replaceField.setError("Please enter text to be replaced");
          else if (!findText.isEmpty()) {
            // The flags are read at click time, so checkbox changes made after the dialog opened
            // still apply.
            FindParams search = new FindParams(findField.getText().toString(), editor.regex, editor.matchCase, editor.wordsOnly);
            String replaceText = replaceField.getText().toString();
            // find marks the matches first; replaceFindResult then replaces one of them, while the
            // other branch uses replaceAllFindResults for every match.
            CodeEdit.codeEditor.find(search);
            CodeEdit.codeEditor.replaceFindResult(replaceText);
            dialog.dismiss();
          }
          break;
        }
      // Any mode other than 0 replaces all matches.
      default:
        {
          // multiple replace
          String findText = Objects.requireNonNull(findField.getText()).toString();
          if (findText.isEmpty()) findField.setError("Please enter text");

          String replaceWithText = Objects.requireNonNull(replaceField.getText()).toString();
          if (replaceWithText.isEmpty()) replaceField.setError("Please enter text to be replaced");
          else if (!findText.isEmpty()) {
            FindParams search = new FindParams(findField.getText().toString(), editor.regex, editor.matchCase, editor.wordsOnly);
            String replaceText = replaceField.getText().toString();
            CodeEdit.codeEditor.find(search);
            CodeEdit.codeEditor.replaceAllFindResults(replaceText);
            dialog.dismiss();
          }
          break;
        }
    }
  }
}
