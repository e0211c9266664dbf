package lorritix.web_development;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Keeps one find/replace checkbox in sync with its CodeEdit flag and stores it: 0 is
 * case-sensitive, 1 is word-only, any other id is regex.
 */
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
    CodeEdit editor = this.editor;
    switch (optionId) {
      case 0:
        {
          if (optionBox.isChecked()) editor.flagOne = true;
          else editor.flagOne = false;
          // Needs unusedPreferences to be set already; case 9 of MenuActionListener opens it
          // before attaching these listeners.
          editor.pendingEditor = editor.unusedPreferences.edit();
          editor.pendingEditor.putBoolean("iscasechecked", editor.flagOne);
          editor.pendingEditor.apply();
          break;
        }
      case 1:
        {
          if (optionBox.isChecked()) editor.flagTwo = true;
          else editor.flagTwo = false;
          editor.pendingEditor = editor.unusedPreferences.edit();
          editor.pendingEditor.putBoolean("iswordonlychecked", editor.flagTwo);
          editor.pendingEditor.apply();
          break;
        }
      default:
        {
          if (optionBox.isChecked()) editor.flagThree = true;
          else editor.flagThree = false;

          editor.pendingEditor = editor.unusedPreferences.edit();
          editor.pendingEditor.putBoolean("isregexchecked", editor.flagThree);
          editor.pendingEditor.apply();
          break;
        }
    }
  }
}
