/*
 * Persists one search-dialog checkbox per instance: option 0 is case matching, 1 is whole word,
 * and any other value is regex. Each click copies the box's state into the host's flag and saves
 * it in checkboxPrefs. The next opening of the search dialog reads it back from there, and
 * ReplaceConfirmListener passes the host flags into FindParams.
 */
package app.editor;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class SearchOptionListener implements View.OnClickListener {
  public final AppCompatCheckBox checkBox;
  public final EditorFragment host;
  public final int option;

  public SearchOptionListener(EditorFragment host, AppCompatCheckBox checkBox, int listenerId) {
    this.option = listenerId;
    this.host = host;
    this.checkBox = checkBox;
  }

  @Override
  public final void onClick(View view) {
    EditorFragment fragment = this.host;
    switch (option) {
      case 0:
        // The box has already toggled when its click listener runs, so this reads the new state.
        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
          fragment.isCaseChecked = true;
        } else {
          fragment.isCaseChecked = false;
        }
        // checkboxPrefs must already be set; ToolbarActionListener assigns it when it opens the
        // search dialog.
        fragment.prefsEditor = fragment.checkboxPrefs.edit();
        fragment.prefsEditor.putBoolean("iscasechecked", fragment.isCaseChecked);
        // apply updates the preferences in memory at once and writes them to disk in the
        // background.
        fragment.prefsEditor.apply();
        break;
      case 1:
        boolean isChecked2 = checkBox.isChecked();
        if (isChecked2) {
          fragment.isWordOnlyChecked = true;
        } else {
          fragment.isWordOnlyChecked = false;
        }
        fragment.prefsEditor = fragment.checkboxPrefs.edit();
        fragment.prefsEditor.putBoolean("iswordonlychecked", fragment.isWordOnlyChecked);
        fragment.prefsEditor.apply();
        break;
      default:
        boolean isChecked3 = checkBox.isChecked();
        if (isChecked3) {
          fragment.isRegexChecked = true;
        } else {
          fragment.isRegexChecked = false;
        }
        fragment.prefsEditor = fragment.checkboxPrefs.edit();
        fragment.prefsEditor.putBoolean("isregexchecked", fragment.isRegexChecked);
        fragment.prefsEditor.apply();
        break;
    }
  }
}
