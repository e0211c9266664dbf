/*
 * Copies one checkbox into a CssEditorFragment search flag and saves it in checkboxPrefs. Later
 * searches built by ReplaceClickListener and the CSS find mode of ToolbarClickListener then use
 * the chosen option.
 */
package app.editor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Each click persists one find option for the CSS editor. Mode 0 maps to isCaseChecked and
 * "iscasechecked", 1 to isWordOnlyChecked and "iswordonlychecked", and any other value to isRegexChecked
 * and "isregexchecked".
 */
public final class SearchOptionCheckListener implements View.OnClickListener {
    public final int mode;
    public final CssEditorFragment owner;
    public final AppCompatCheckBox checkBox;

    /**
     * owner.checkboxPrefs must be set before the first click, since onClick calls edit() on it.
     */
    public SearchOptionCheckListener(CssEditorFragment cssEditorFragment, AppCompatCheckBox checkBox, int mode) {
        this.mode = mode;
        this.owner = cssEditorFragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // For a checkbox, isChecked() is read after the click has toggled it, so the flag
                // takes the box's new state.
                boolean isChecked1 = checkBox.isChecked();
                if (isChecked1) {
                    owner.isCaseChecked = true;
                } else {
                    owner.isCaseChecked = false;
                }
                // A fresh editor is made on each click and kept in owner.prefsEditor, replacing
                // any earlier one. apply() updates the in-memory preferences at once and writes to
                // disk in the background.
                owner.prefsEditor = owner.checkboxPrefs.edit();
                owner.prefsEditor.putBoolean("iscasechecked", owner.isCaseChecked);
                owner.prefsEditor.apply();
                return;
            case 1:
                boolean isChecked2 = this.checkBox.isChecked();
                if (isChecked2) {
                    owner.isWordOnlyChecked = true;
                } else {
                    owner.isWordOnlyChecked = false;
                }
                owner.prefsEditor = owner.checkboxPrefs.edit();
                owner.prefsEditor.putBoolean("iswordonlychecked", owner.isWordOnlyChecked);
                owner.prefsEditor.apply();
                return;
            default:
                // This branch covers every mode other than 0 and 1.
                boolean isChecked3 = checkBox.isChecked();
                if (isChecked3) {
                    owner.isRegexChecked = true;
                } else {
                    owner.isRegexChecked = false;
                }
                owner.prefsEditor = owner.checkboxPrefs.edit();
                owner.prefsEditor.putBoolean("isregexchecked", owner.isRegexChecked);
                owner.prefsEditor.apply();
                return;
        }
    }
}
