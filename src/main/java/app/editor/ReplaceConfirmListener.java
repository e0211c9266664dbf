package app.editor;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * Searches, then replaces. ToolbarActionListener wires mode 0 to the replace button and mode 1 to
 * the replace-all button.
 */
public final class ReplaceConfirmListener implements View.OnClickListener {
  public final f.f_2 dialog;
  public final TextInputEditText replaceField;
  public final EditorFragment host;
  public final int mode;
  public final TextInputEditText searchField;

  public ReplaceConfirmListener(EditorFragment host, TextInputEditText searchField,
      TextInputEditText replaceField, f.f_2 dialog, int mode) {
    this.mode = mode;
    this.host = host;
    this.searchField = searchField;
    this.replaceField = replaceField;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    L0.c_2 options;
    String searchText;
    String replaceText;
    switch (mode) {
      case 0:
        // Throws if the field has no Editable, instead of treating it as empty.
        Objects.requireNonNull(searchField.getText());
        if (searchField.getText().toString().isEmpty()) {
          searchField.setError("Please enter text");
        }
        Objects.requireNonNull(replaceField.getText());
        // The dialog stays open while the replacement field is empty.
        if (replaceField.getText().toString().isEmpty()) {
          replaceField.setError("Please enter text to be replaced");
        } else {
          // Passes the flags stored under isregexchecked, iscasechecked and iswordonlychecked, in
          // that order.
          options = new L0.c_2(host.isReadOnly, host.hasPendingSave, host.isLoading);
          searchText = searchField.getText().toString();
          replaceText = replaceField.getText().toString();
          EditorFragment.editorView.j(searchText, options);
          EditorFragment.editorView.n(replaceText);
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
        } else {
          // Same flag order as the single replace.
          options = new L0.c_2(host.isReadOnly, host.hasPendingSave, host.isLoading);
          searchText = searchField.getText().toString();
          replaceText = replaceField.getText().toString();
          EditorFragment.editorView.j(searchText, options);
          EditorFragment.editorView.m(replaceText);
          dialog.dismiss();
        }
        break;
    }
  }
}
