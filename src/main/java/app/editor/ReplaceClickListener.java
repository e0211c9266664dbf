/*
 * Confirms a find-and-replace dialog for the CSS editor. It checks that both fields hold text,
 * then searches the static CssEditorFragment.editor with the owner's regex, case and whole-word
 * flags. It then replaces the current match in mode 0, or every match in any other mode, and
 * closes the dialog. owner supplies only the three flags; the editor itself is shared static
 * state.
 */
package app.editor;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ReplaceClickListener implements View.OnClickListener {
    public final int mode;
    public final CssEditorFragment owner;
    public final TextInputEditText findField;
    public final TextInputEditText replaceField;
    public final AlertDialog dialog;

    public ReplaceClickListener(CssEditorFragment owner, TextInputEditText findField, TextInputEditText replaceField, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.findField = findField;
        this.replaceField = replaceField;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Editable text = findField.getText();
                // This throws NullPointerException if the field has no Editable, before any error
                // is shown.
                Objects.requireNonNull(text);
                // No return follows this error, so the replace field is still checked and one
                // click can flag both fields.
                if (text.toString().isEmpty()) {
                    findField.setError("Please enter text");
                }
                Editable text2 = replaceField.getText();
                Objects.requireNonNull(text2);
                if (text2.toString().isEmpty()) {
                    replaceField.setError("Please enter text to be replaced");
                } else if (!findField.getText().toString().isEmpty()) {
                    // This is reached only when both fields hold text. An empty find field with a
                    // filled replace field shows only the find error and leaves the dialog open.
                    String findText = findField.getText().toString();
                    String replaceText = replaceField.getText().toString();
                    // The search runs first with the flags as they are now, so the replacement
                    // acts on matches for this query rather than on an earlier search.
                    CssEditorFragment.editor.find(new FindParams(findText, owner.isRegexChecked, owner.isCaseChecked, owner.isWordOnlyChecked));
                    CssEditorFragment.editor.replaceFindResult(replaceText);
                    this.dialog.dismiss();
                }
                return;
            default:
                Editable text3 = findField.getText();
                Objects.requireNonNull(text3);
                if (text3.toString().isEmpty()) {
                    findField.setError("Please enter text");
                }
                Editable text4 = replaceField.getText();
                Objects.requireNonNull(text4);
                if (text4.toString().isEmpty()) {
                    replaceField.setError("Please enter text to be replaced");
                } else if (!findField.getText().toString().isEmpty()) {
                    String findText2 = findField.getText().toString();
                    String replaceText2 = replaceField.getText().toString();
                    CssEditorFragment.editor.find(new FindParams(findText2, owner.isRegexChecked, owner.isCaseChecked, owner.isWordOnlyChecked));
                    // This branch differs from mode 0 only in this call, which replaces all
                    // matches at once.
                    CssEditorFragment.editor.replaceAllFindResults(replaceText2);
                    this.dialog.dismiss();
                }
                return;
        }
    }
}
