/*
 * Maps the checked radio button's label to a theme number from 0 to 5 and stores it under
 * get_editor_theme. It then finishes the owning activity and restarts it with its own intent and
 * no transition animation. Before the restart it writes the open code to the Data preferences: one
 * string for a CodeEdit owner, or separate HTML, CSS and JS strings for an Html_Play owner. The
 * mode decides which owner cast and which radio group check are used.
 */
package lorritix.web_development;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.CssEditorFragment;
import app.editor.EditorFragment;
import app.editor.HtmlEditorFragment;

/**
 * Saves the editor theme picked from a radio group and restarts the activity; mode 0 expects a
 * CodeEdit owner, any other value an Html_Play owner.
 */
public final class ThemeChangeListener implements RadioGroup.OnCheckedChangeListener {
  public final int mode;
  public final AppCompatActivity owner;

  public ThemeChangeListener(AppCompatActivity owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (mode) {
      case 0:
        {
          // findViewById returns null when checkedId is not in the group, for example -1 after the
          // selection is cleared, and then the change is ignored.
          RadioButton radioButton = group.findViewById(checkedId);
          if (radioButton != null) {
            CodeEdit codeEdit = (CodeEdit) owner;
            // The activity's own themeRadioGroup must also have a checked button, that is, an id
            // above -1.
            if (codeEdit.themeRadioGroup.getCheckedRadioButtonId() > -1) {
              // Labels are compared with the string resources in order; a label equal to the black
              // string gives 2, and a label matching none keeps the default 1, the same number as
              // firebrick.
              int theme = 1;
              if (radioButton.getText().equals(codeEdit.getString(R.string.white))) {
                theme = 0;
              } else if (radioButton.getText().equals(codeEdit.getString(R.string.firebrick))) {
                theme = 1;
              } else if (radioButton.getText().equals(codeEdit.getString(R.string.black))) {
                theme = 2;
              } else if (radioButton.getText().equals(codeEdit.getString(R.string.halloween))) {
                theme = 3;
              } else if (radioButton.getText().equals(codeEdit.getString(R.string.vtd))) {
                theme = 4;
              } else if (radioButton.getText().equals(codeEdit.getString(R.string.codemirror_theme))) {
                theme = 5;
              }
              Toast.makeText(codeEdit, radioButton.getText(), Toast.LENGTH_SHORT).show();
              SharedPreferences.Editor editor =
                  codeEdit.getSharedPreferences("get_editor_theme", Context.MODE_PRIVATE).edit();
              // The number is stored in a preferences file that is also named get_editor_theme;
              // apply writes it in the background.
              editor.putInt("get_editor_theme", theme);
              editor.apply();
              SharedPreferences.Editor editor1 =
                  codeEdit.getSharedPreferences("Data", Context.MODE_PRIVATE).edit();
              // The code is saved to the static savedCode and to the Data file under code before
              // finish, so it is stored when the new instance starts.
              CodeEdit.savedCode = CodeEdit.getCode();
              editor1.putString("code", CodeEdit.savedCode);
              editor1.apply();

              Intent intent = codeEdit.getIntent();
              // Disabling the transition before finish and again after it, plus
              // FLAG_ACTIVITY_NO_ANIMATION on the reused intent, makes the restart show no
              // animation.
              codeEdit.overridePendingTransition(0, 0);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              codeEdit.finish();
              codeEdit.overridePendingTransition(0, 0);
              codeEdit.startActivity(intent);
            }
          }
          break;
        }
      default:
        {
          RadioButton radioButton = group.findViewById(checkedId);
          if (radioButton != null) {
            // Any mode other than 0 casts owner to Html_Play, which throws ClassCastException for
            // any other activity.
            Html_Play htmlPlay = (Html_Play) owner;
            if (htmlPlay.editorThemeGroup.getCheckedRadioButtonId() > -1) {
              int theme = 1;
              if (radioButton.getText().equals(htmlPlay.getString(R.string.white))) {
                theme = 0;
              } else if (radioButton.getText().equals(htmlPlay.getString(R.string.firebrick))) {
                theme = 1;
              } else if (radioButton.getText().equals(htmlPlay.getString(R.string.black))) {
                theme = 2;
              } else if (radioButton.getText().equals(htmlPlay.getString(R.string.halloween))) {
                theme = 3;
              } else if (radioButton.getText().equals(htmlPlay.getString(R.string.vtd))) {
                theme = 4;
              } else if (radioButton.getText().equals(htmlPlay.getString(R.string.codemirror_theme))) {
                theme = 5;
              }
              Toast.makeText(htmlPlay, radioButton.getText(), Toast.LENGTH_SHORT).show();
              SharedPreferences.Editor editor =
                  htmlPlay.getSharedPreferences("get_editor_theme", Context.MODE_PRIVATE).edit();
              editor.putInt("get_editor_theme", theme);
              editor.apply();
              SharedPreferences sharedPreferences =
                  htmlPlay.getSharedPreferences("Data", Context.MODE_PRIVATE);
              SharedPreferences.Editor editor1 = sharedPreferences.edit();
              // When tabSelected is 0 only the HTML editor is read directly; CSS and JS keep
              // the values already stored under "css_code" and "js_code".
              if (HtmlEditorFragment.tabSelected == 0) {
                Html_Play.htmlCode = HtmlEditorFragment.getEditorText();
                Html_Play.cssCode = sharedPreferences.getString("css_code", "");
                Html_Play.jsCode = sharedPreferences.getString("js_code", "");
              } else {
                Html_Play.htmlCode = HtmlEditorFragment.getEditorText();
                Html_Play.cssCode = CssEditorFragment.getEditorText();
                Html_Play.jsCode = EditorFragment.getEditorText();
              }
              // All three keys are rewritten each time. On tab 0 the CSS and JS values are only
              // their stored ones written back, or empty strings when nothing was stored.
              editor1.putString("html_code", Html_Play.htmlCode);
              editor1.putString("css_code", Html_Play.cssCode);
              editor1.putString("js_code", Html_Play.jsCode);
              editor1.apply();

              Intent intent = htmlPlay.getIntent();
              htmlPlay.overridePendingTransition(0, 0);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              htmlPlay.finish();
              htmlPlay.overridePendingTransition(0, 0);
              htmlPlay.startActivity(intent);
            }
          }
        }
    }
  }
}
