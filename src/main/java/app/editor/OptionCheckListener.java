package app.editor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Persists one search option from a checkbox into tabPrefs. Mode 0 writes isSaving under
 * "iscasechecked", mode 1 isLoading under "iswordonlychecked", others isReadMode under
 * "isregexchecked".
 */
public final class OptionCheckListener implements View.OnClickListener {
    public final int mode;
    public final HtmlEditorFragment hef;
    public final AppCompatCheckBox checkBox;

    public OptionCheckListener(HtmlEditorFragment hef, AppCompatCheckBox checkBox, int i) {
        this.mode = i;
        this.hef = hef;
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                boolean isSaving = checkBox.isChecked();
                HtmlEditorFragment htmlEditorFragment = hef;
                // The field mirrors the checkbox state at click time.
                if (isSaving) {
                    htmlEditorFragment.isSaving = true;
                } else {
                    htmlEditorFragment.isSaving = false;
                }
                // A fresh editor is taken on each click. apply() writes asynchronously, so the
                // field is what a search started right after sees.
                htmlEditorFragment.prefsEditor = htmlEditorFragment.tabPrefs.edit();
                hef.prefsEditor.putBoolean("iscasechecked", hef.isSaving);
                hef.prefsEditor.apply();
                break;
            }
            case 1: {
                boolean isSaving = checkBox.isChecked();
                HtmlEditorFragment htmlEditorFragment = hef;
                if (isSaving) {
                    htmlEditorFragment.isLoading = true;
                } else {
                    htmlEditorFragment.isLoading = false;
                }
                htmlEditorFragment.prefsEditor = htmlEditorFragment.tabPrefs.edit();
                hef.prefsEditor.putBoolean("iswordonlychecked", hef.isLoading);
                hef.prefsEditor.apply();
                break;
            }
            default: {
                boolean isSaving = checkBox.isChecked();
                HtmlEditorFragment htmlEditorFragment = hef;
                if (isSaving) {
                    htmlEditorFragment.isReadMode = true;
                } else {
                    htmlEditorFragment.isReadMode = false;
                }
                htmlEditorFragment.prefsEditor = htmlEditorFragment.tabPrefs.edit();
                hef.prefsEditor.putBoolean("isregexchecked", hef.isReadMode);
                hef.prefsEditor.apply();
                break;
            }
        }
    }
}
