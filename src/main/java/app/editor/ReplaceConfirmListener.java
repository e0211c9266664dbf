/*
 * Handles the replace and replace-all buttons of the search dialog that ToolbarActionListener
 * opens. Mode 0 replaces the current find result, and any other mode replaces every result. Both
 * fields are checked on each click, so both errors can show together. Only when both are non-empty
 * does it search editorView with the host's regex, case and whole-word flags, replace, and close
 * the dialog.
 */
package app.editor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ReplaceConfirmListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final TextInputEditText replaceField;
  public final EditorFragment host;
  public final int mode;
  public final TextInputEditText searchField;

  public ReplaceConfirmListener(EditorFragment host, TextInputEditText searchField,
      TextInputEditText replaceField, AlertDialog dialog, int mode) {
    this.mode = mode;
    this.host = host;
    this.searchField = searchField;
    this.replaceField = replaceField;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    String searchText;
    String replaceText;
    switch (mode) {
      case 0:
        // A null Editable throws NullPointerException here instead of failing inside toString.
        Objects.requireNonNull(searchField.getText());
        if (searchField.getText().toString().isEmpty()) {
          searchField.setError("Please enter text");
        }
        Objects.requireNonNull(replaceField.getText());
        // The dialog stays open while either field is empty.
        if (replaceField.getText().toString().isEmpty()) {
          replaceField.setError("Please enter text to be replaced");
        } else if (!searchField.getText().toString().isEmpty()) {
          searchText = searchField.getText().toString();
          replaceText = replaceField.getText().toString();
          // find runs first so that the replacement works on matches of this text under the
          // current option flags. For example, searching a and replacing with b in mode 1 turns
          // every match of a into b.
          EditorFragment.editorView.find(new FindParams(searchText, host.isRegexChecked, host.isCaseChecked, host.isWordOnlyChecked));
          EditorFragment.editorView.replaceFindResult(replaceText);
          dialog.dismiss();
        }
        break;
      default:
        Objects.requireNonNull(searchField.getText());
        if (searchField.getText().toString().isEmpty()) {
          searchField.setError("Please enter text");
        }
        Objects.requireNonNull(replaceField.getText());
        if (replaceField.getText().toString().isEmpty()) {
          replaceField.setError("Please enter text to be replaced");
        } else if (!searchField.getText().toString().isEmpty()) {
          searchText = searchField.getText().toString();
          replaceText = replaceField.getText().toString();
          EditorFragment.editorView.find(new FindParams(searchText, host.isRegexChecked, host.isCaseChecked, host.isWordOnlyChecked));
          // This call is the only difference from mode 0: it replaces every match instead of one.
          EditorFragment.editorView.replaceAllFindResults(replaceText);
          dialog.dismiss();
        }
        break;
    }
  }
}
