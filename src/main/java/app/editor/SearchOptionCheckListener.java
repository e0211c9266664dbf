package app.editor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Each click persists one find option for the CSS editor. Mode 0 maps to hasPendingSave and
 * "iscasechecked", 1 to isReadModeLoaded and "iswordonlychecked", and any other value to isSaving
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
                    cssEditorFragment1.hasPendingSave = true;
                } else {
                    cssEditorFragment1.hasPendingSave = false;
                }
                // The field mirrors the checkbox after the click and is written at once with
                // apply(). The next find and a later launch both read this value.
                cssEditorFragment1.prefsEditor = cssEditorFragment1.layoutPrefs.edit();
                cssEditorFragment1.prefsEditor.putBoolean("iscasechecked", cssEditorFragment1.hasPendingSave);
                cssEditorFragment1.prefsEditor.apply();
                return;
            case 1:
                boolean isChecked2 = this.checkBox.isChecked();
                CssEditorFragment cssEditorFragment2 = this.owner;
                if (isChecked2) {
                    cssEditorFragment2.isReadModeLoaded = true;
                } else {
                    cssEditorFragment2.isReadModeLoaded = false;
                }
                cssEditorFragment2.prefsEditor = cssEditorFragment2.layoutPrefs.edit();
                cssEditorFragment2.prefsEditor.putBoolean("iswordonlychecked", cssEditorFragment2.isReadModeLoaded);
                cssEditorFragment2.prefsEditor.apply();
                return;
            default:
                boolean isChecked3 = checkBox.isChecked();
                CssEditorFragment cssEditorFragment3 = this.owner;
                if (isChecked3) {
                    cssEditorFragment3.isSaving = true;
                } else {
                    cssEditorFragment3.isSaving = false;
                }
                cssEditorFragment3.prefsEditor = cssEditorFragment3.layoutPrefs.edit();
                cssEditorFragment3.prefsEditor.putBoolean("isregexchecked", cssEditorFragment3.isSaving);
                cssEditorFragment3.prefsEditor.apply();
                return;
        }
    }
}
