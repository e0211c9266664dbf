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

    public SearchOptionCheckListener(CssEditorFragment cssEditorFragment, AppCompatCheckBox checkBox, int mode) {
        this.mode = mode;
        this.owner = cssEditorFragment;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                boolean isChecked1 = checkBox.isChecked();
                CssEditorFragment cssEditorFragment1 = this.owner;
                if (isChecked1) {
                    cssEditorFragment1.isCaseChecked = true;
                } else {
                    cssEditorFragment1.isCaseChecked = false;
                }
                // The field mirrors the checkbox after the click and is written at once with
                // apply(). The next find and a later launch both read this value.
                cssEditorFragment1.prefsEditor = cssEditorFragment1.checkboxPrefs.edit();
                cssEditorFragment1.prefsEditor.putBoolean("iscasechecked", cssEditorFragment1.isCaseChecked);
                cssEditorFragment1.prefsEditor.apply();
                return;
            case 1:
                boolean isChecked2 = this.checkBox.isChecked();
                CssEditorFragment cssEditorFragment2 = this.owner;
                if (isChecked2) {
                    cssEditorFragment2.isWordOnlyChecked = true;
                } else {
                    cssEditorFragment2.isWordOnlyChecked = false;
                }
                cssEditorFragment2.prefsEditor = cssEditorFragment2.checkboxPrefs.edit();
                cssEditorFragment2.prefsEditor.putBoolean("iswordonlychecked", cssEditorFragment2.isWordOnlyChecked);
                cssEditorFragment2.prefsEditor.apply();
                return;
            default:
                boolean isChecked3 = checkBox.isChecked();
                CssEditorFragment cssEditorFragment3 = this.owner;
                if (isChecked3) {
                    cssEditorFragment3.isRegexChecked = true;
                } else {
                    cssEditorFragment3.isRegexChecked = false;
                }
                cssEditorFragment3.prefsEditor = cssEditorFragment3.checkboxPrefs.edit();
                cssEditorFragment3.prefsEditor.putBoolean("isregexchecked", cssEditorFragment3.isRegexChecked);
                cssEditorFragment3.prefsEditor.apply();
                return;
        }
    }
}
