/*
 * Keeps a checkbox, the fragment's in-memory search flag and its stored preference in step on each
 * click. The constructor's mode fixes which of the three flags a listener owns, so each checkbox
 * needs its own instance.
 */
package app.editor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Persists one search option from a checkbox into tabPrefs. Mode 0 writes isCaseChecked under
 * "iscasechecked", mode 1 isWordOnlyChecked under "iswordonlychecked", others isRegexChecked under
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
                // onClick runs after the checkbox has toggled, so isChecked already reports the
                // state the user just chose.
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    hef.isCaseChecked = true;
                } else {
                    hef.isCaseChecked = false;
                }
                // A new editor is taken on each click, and apply writes in the background. The
                // field is set first, so code reading the fragment's flag sees the change before
                // the write lands.
                hef.prefsEditor = hef.tabPrefs.edit();
                hef.prefsEditor.putBoolean("iscasechecked", hef.isCaseChecked);
                hef.prefsEditor.apply();
                break;
            }
            case 1: {
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    hef.isWordOnlyChecked = true;
                } else {
                    hef.isWordOnlyChecked = false;
                }
                hef.prefsEditor = hef.tabPrefs.edit();
                hef.prefsEditor.putBoolean("iswordonlychecked", hef.isWordOnlyChecked);
                hef.prefsEditor.apply();
                break;
            }
            default: {
                boolean isChecked = checkBox.isChecked();
                if (isChecked) {
                    hef.isRegexChecked = true;
                } else {
                    hef.isRegexChecked = false;
                }
                hef.prefsEditor = hef.tabPrefs.edit();
                hef.prefsEditor.putBoolean("isregexchecked", hef.isRegexChecked);
                hef.prefsEditor.apply();
                break;
            }
        }
    }
}
