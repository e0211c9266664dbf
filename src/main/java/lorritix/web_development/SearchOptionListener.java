/*
 * Keeps a search option flag on CodeEdit in step with its checkbox and saves it to the checkbox
 * preferences on every click. The option id chooses the flag and its key: 0 for match case, 1 for
 * words only, and any other id for regex.
 */
package lorritix.web_development;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class SearchOptionListener implements View.OnClickListener {
  public final int optionId;
  public final CodeEdit editor;
  public final AppCompatCheckBox optionBox;

  public SearchOptionListener(CodeEdit editor, AppCompatCheckBox optionBox, int optionId) {
    this.optionId = optionId;
    this.editor = editor;
    this.optionBox = optionBox;
  }

  @Override
  public final void onClick(View view) {
    switch (optionId) {
      case 0:
        {
          // By the time a click listener runs, the checkbox has already toggled, so isChecked is
          // the new state.
          if (optionBox.isChecked()) editor.matchCase = true;
          else editor.matchCase = false;
          // Needs checkboxPreferences to be set already; case 9 of MenuActionListener opens it
          // before attaching these listeners.
          editor.checkboxEditor = editor.checkboxPreferences.edit();
          editor.checkboxEditor.putBoolean("iscasechecked", editor.matchCase);
          editor.checkboxEditor.apply();
          break;
        }
      case 1:
        {
          if (optionBox.isChecked()) editor.wordsOnly = true;
          else editor.wordsOnly = false;
          // Each click saves a new value under its own key, iswordonlychecked here, so the three
          // options never overwrite one another.
          editor.checkboxEditor = editor.checkboxPreferences.edit();
          editor.checkboxEditor.putBoolean("iswordonlychecked", editor.wordsOnly);
          editor.checkboxEditor.apply();
          break;
        }
      // Any id other than 0 and 1 is treated as regex.
      default:
        {
          if (optionBox.isChecked()) editor.regex = true;
          else editor.regex = false;

          editor.checkboxEditor = editor.checkboxPreferences.edit();
          editor.checkboxEditor.putBoolean("isregexchecked", editor.regex);
          editor.checkboxEditor.apply();
          break;
        }
    }
  }
}
