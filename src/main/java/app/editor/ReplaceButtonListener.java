/*
 * Validates the find and replace fields of an AlertDialog and, when both hold text, searches the
 * shared static codeEditor with the fragment's current option flags before replacing. The search
 * runs first so the replace call acts on results for this keyword. The dialog closes only after a
 * replacement; any validation error leaves it open for correction.
 */
package app.editor;

import android.text.Editable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;

import com.blacksquircle.ui.editorkit.model.FindParams;

/**
 * Runs the replace dialog. Both modes pass the keyword and options to codeEditor.find; mode 0
 * then calls codeEditor.replaceFindResult and others codeEditor.replaceAllFindResults.
 */
public final class ReplaceButtonListener implements View.OnClickListener {
    public final int mode;
    public final AlertDialog dialog;
    public final TextInputEditText keywordInput;
    public final HtmlEditorFragment owner;
    public final TextInputEditText replaceInput;

    public ReplaceButtonListener(HtmlEditorFragment htmlEditorFragment, TextInputEditText keywordInput, TextInputEditText replaceInput, AlertDialog dialog, int i) {
        this.mode = i;
        this.owner = htmlEditorFragment;
        this.keywordInput = keywordInput;
        this.replaceInput = replaceInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                Editable keywordText = this.keywordInput.getText();
                Objects.requireNonNull(keywordText);
                // Both fields are checked, so both errors can show at once; either one empty
                // blocks the call below. Input is not trimmed, so spaces count as text.
                if (keywordText.toString().isEmpty()) {
                    this.keywordInput.setError("Please enter text");
                }
                Editable replaceText = this.replaceInput.getText();
                Objects.requireNonNull(replaceText);
                // Because the replacement must be non-empty, this dialog cannot replace matches
                // with nothing. For example, keyword "a" with an empty replacement only shows the
                // error below.
                if (replaceText.toString().isEmpty()) {
                    this.replaceInput.setError("Please enter text to be replaced");
                } else if (!keywordText.toString().isEmpty()) {
                    // The flag order is isRegexChecked, isCaseChecked, isWordOnlyChecked, as last stored by
                    // OptionCheckListener.
                    String keyword = this.keywordInput.getText().toString();
                    String replacement = this.replaceInput.getText().toString();
                    // The option flags are read from the fragment at click time, so toggling a
                    // checkbox while the dialog is open takes effect on the next press.
                    HtmlEditorFragment.codeEditor.find(new FindParams(keyword, this.owner.isRegexChecked, this.owner.isCaseChecked, this.owner.isWordOnlyChecked));
                    // replaceFindResult is the single-replace call. The default branch below is
                    // identical apart from calling replaceAllFindResults.
                    HtmlEditorFragment.codeEditor.replaceFindResult(replacement);
                    this.dialog.dismiss();
                }
                break;
            }
            default: {
                Editable keywordText = this.keywordInput.getText();
                Objects.requireNonNull(keywordText);
                // Validation is the same as in mode 0. For example, keyword "x" with replacement
                // "" shows only the replacement error and leaves the dialog open.
                if (keywordText.toString().isEmpty()) {
                    this.keywordInput.setError("Please enter text");
                }
                Editable replaceText = this.replaceInput.getText();
                Objects.requireNonNull(replaceText);
                if (replaceText.toString().isEmpty()) {
                    this.replaceInput.setError("Please enter text to be replaced");
                } else if (!keywordText.toString().isEmpty()) {
                    String keyword = this.keywordInput.getText().toString();
                    String replacement = this.replaceInput.getText().toString();
                    HtmlEditorFragment.codeEditor.find(new FindParams(keyword, this.owner.isRegexChecked, this.owner.isCaseChecked, this.owner.isWordOnlyChecked));
                    HtmlEditorFragment.codeEditor.replaceAllFindResults(replacement);
                    this.dialog.dismiss();
                }
                break;
            }
        }
    }
}
