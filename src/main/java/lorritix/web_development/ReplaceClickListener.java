package lorritix.web_development;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * Runs the find-and-replace dialog's buttons: mode 0 replaces one match, any other mode replaces
 * every match.
 */
public final class ReplaceClickListener implements View.OnClickListener {
  public final int replaceMode;
  public final CodeEdit editor;
  public final TextInputEditText findField, replaceField;
  public final AlertDialog dialog;

  public ReplaceClickListener(
      CodeEdit editor,
      TextInputEditText editText,
      TextInputEditText replace_with,
      AlertDialog dialog,
      int replaceMode) {
    this.replaceMode = replaceMode;
    this.editor = editor;
    this.findField = editText;
    this.replaceField = replace_with;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (replaceMode) {
      case 0:
        {
          // single replace
          String matchText = Objects.requireNonNull(findField.getText()).toString();
          if (matchText.isEmpty()) findField.setError("Please enter text");

          String matchText1 = Objects.requireNonNull(replaceField.getText()).toString();
          // The replace only runs when both fields have text; otherwise the dialog stays open
          // with an error on the empty field.
          if (matchText1.isEmpty()) replaceField.setError("Please enter text to be replaced");
          else if (!matchText.isEmpty()) {
            // The flags go in the order regex, case-sensitive, word-only, matching the keys saved
            // for them in the "checkbox" preferences.
            FindParams search = new FindParams(findField.getText().toString(), editor.regex, editor.matchCase, editor.wordsOnly);
            String replaceText = replaceField.getText().toString();
            CodeEdit.codeEditor.find(search);
            CodeEdit.codeEditor.replaceFindResult(replaceText);
            dialog.dismiss();
          }
          break;
        }
      default:
        {
          // multiple replace
          String matchText = Objects.requireNonNull(findField.getText()).toString();
          if (matchText.isEmpty()) findField.setError("Please enter text");

          String matchText1 = Objects.requireNonNull(replaceField.getText()).toString();
          if (matchText1.isEmpty()) replaceField.setError("Please enter text to be replaced");
          else if (!matchText.isEmpty()) {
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
