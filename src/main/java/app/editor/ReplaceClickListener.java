package app.editor;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

/**
 * This is the replace dialog action for the CSS editor. Mode 0 replaces the current match; any
 * other mode replaces all matches.
 */
public final class ReplaceClickListener implements View.OnClickListener {
    public final int mode;
    public final CssEditorFragment owner;
    public final TextInputEditText findField;
    public final TextInputEditText replaceField;
    public final AlertDialog dialog;

    public ReplaceClickListener(CssEditorFragment cssEditorFragment, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = cssEditorFragment;
        this.findField = textInputEditText;
        this.replaceField = textInputEditText2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Both fields are checked independently, so both errors can show at once. The
                // replace runs only when both fields are non-empty, so an empty replacement text
                // is refused.
                TextInputEditText textInputEditText = this.findField;
                Editable text = textInputEditText.getText();
                Objects.requireNonNull(text);
                if (text.toString().isEmpty()) {
                    textInputEditText.setError("Please enter text");
                }
                TextInputEditText textInputEditText2 = this.replaceField;
                Editable text2 = textInputEditText2.getText();
                Objects.requireNonNull(text2);
                if (text2.toString().isEmpty()) {
                    textInputEditText2.setError("Please enter text to be replaced");
                } else if (!textInputEditText.getText().toString().isEmpty()) {
                    CssEditorFragment cssEditorFragment = this.owner;
                    String findText = textInputEditText.getText().toString();
                    String replaceText = textInputEditText2.getText().toString();
                    // find runs first with the same options as the find dialog, so the replace
                    // acts on matches of this query and not of an earlier search.
                    CssEditorFragment.editor.find(new FindParams(findText, cssEditorFragment.isRegexChecked, cssEditorFragment.isCaseChecked, cssEditorFragment.isWordOnlyChecked));
                    CssEditorFragment.editor.replaceFindResult(replaceText);
                    // The dialog closes only after a replace; any validation error keeps it open.
                    this.dialog.dismiss();
                }
                return;
            default:
                // This path is identical to mode 0 except that every match is replaced.
                TextInputEditText textInputEditText3 = this.findField;
                Editable text3 = textInputEditText3.getText();
                Objects.requireNonNull(text3);
                if (text3.toString().isEmpty()) {
                    textInputEditText3.setError("Please enter text");
                }
                TextInputEditText textInputEditText4 = this.replaceField;
                Editable text4 = textInputEditText4.getText();
                Objects.requireNonNull(text4);
                if (text4.toString().isEmpty()) {
                    textInputEditText4.setError("Please enter text to be replaced");
                } else if (!textInputEditText3.getText().toString().isEmpty()) {
                    CssEditorFragment cssEditorFragment2 = this.owner;
                    String findText2 = textInputEditText3.getText().toString();
                    String replaceText2 = textInputEditText4.getText().toString();
                    CssEditorFragment.editor.find(new FindParams(findText2, cssEditorFragment2.isRegexChecked, cssEditorFragment2.isCaseChecked, cssEditorFragment2.isWordOnlyChecked));
                    CssEditorFragment.editor.replaceAllFindResults(replaceText2);
                    this.dialog.dismiss();
                }
                return;
        }
    }
}
