/*
 * Dispatches clicks on CodeEdit's buttons by a fixed action id, reading and changing CodeEdit's
 * fields and the static shared editor. Some actions finish at once, such as copy, paste, sheet
 * lock, read mode and dismissing the rating card. Others inflate a dialog and pass its views to
 * further listeners (SaveClickListener, GoToLineClickListener, ReplaceClickListener,
 * SearchOptionListener, UrlButtonListener) that do the rest when their buttons are clicked.
 * Several actions write SharedPreferences first, and action 11 saves the tabs and code and then
 * restarts the activity.
 */
package lorritix.web_development;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import androidx.core.content.ContextCompat;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import app.editor.GoToLineClickListener;
import app.editor.SaveClickListener;
import app.editor.ToolbarClickListener;
import app.editor.UrlButtonListener;

public final class MenuActionListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick: ids 0 to 12 each have their own case, and any other id closes
   * the find bar.
   */
  public final int actionId;
  public final CodeEdit editor;

  public MenuActionListener(CodeEdit editor, int actionId) {
    this.actionId = actionId;
    this.editor = editor;
  }

  @Override
  public final void onClick(View view) {
    switch (actionId) {
      case 0:
        {
          // clear the current card if clicked later
          editor.ratingCardLayout.setVisibility(View.GONE);
          // Hides the card now and stores 0 under ask_rating_card so the dismissal outlives this
          // session.
          editor.ratingCardEditor = editor.ratingCardPreferences.edit();
          editor.ratingCardEditor.putInt("ask_rating_card", 0);
          editor.ratingCardEditor.apply();
          break;
        }
      case 1:
        {
          // The rated flag is stored before the store page is opened, so it is kept even when no
          // app can handle the link and the ActivityNotFoundException is only printed.
          editor.ratingCardEditor = editor.ratingCardPreferences.edit();
          editor.ratingCardEditor.putBoolean("rated", true);
          editor.ratingCardEditor.apply();
          // go to play store here
          final String id = "lorritix.web_development";

          try {
            editor.startActivity(
                new Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ id)));
          } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
          }
          break;
        }
      case 2:
        {
          // sheetLocked flips on every click, and the toolbar background shows which state is
          // active.
          if (!editor.sheetLocked) {
            editor.sheetLocked = true;
            editor.toolbarLayout.setBackground(
                editor.getResources().getDrawable(R.drawable.bottom_tab_selected));

            // lock the dragging
            editor.mainSheet.setDraggable(false);
          } else {
            editor.sheetLocked = false;
            editor.toolbarLayout.setBackground(
                editor.getResources().getDrawable(R.drawable.bottom_tab_unselected));

            // unlock dragging
            editor.mainSheet.setDraggable(true);
          }

          break;
        }
      case 3:
        editor.showColorPicker();
        break;
      case 4:
        {
          // The editor text is cached in the static savedCode before it is copied; the clip label
          // Programs is only a description, and the text is what gets pasted.
          CodeEdit.savedCode = CodeEdit.getCode();
          ClipboardManager clipboard =
              (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("Programs", CodeEdit.savedCode);
          // Throws NullPointerException at once if the clipboard service is unavailable, instead
          // of failing later at setPrimaryClip.
          Objects.requireNonNull(clipboard);
          clipboard.setPrimaryClip(clip);
          Toast.makeText(editor, "Copied to clipboard", Toast.LENGTH_SHORT).show();
          break;
        }
      case 5:
        {
          // save code
          AlertDialog.Builder builder =
                  new AlertDialog.Builder(editor, R.style.MaterialAlertDialogTheme);

          builder.setCancelable(true);
          final View customLayout = editor.getLayoutInflater().inflate(R.layout.activity_bottom_sheet_save,  null);
          builder.setView(customLayout);
          // create and show
          AlertDialog dialog = builder.create();
          // The dialog is shown before its views are filled in; the views live in the inflated
          // layout, so the lookups below still work.
          dialog.show();
          final EditText save_textView = customLayout.findViewById(R.id.program);
          ActionBar actionBar = editor.getSupportActionBar();
          Objects.requireNonNull(actionBar);
          CharSequence matchTitle = actionBar.getTitle();
          Objects.requireNonNull(matchTitle);

          // A title other than the default Web Play IDE is taken as the current name and
          // prefilled; the default title leaves the field empty.
          if (!"Web Play IDE".contentEquals(matchTitle)) {
            ActionBar currentActionBar = editor.getSupportActionBar();
            Objects.requireNonNull(currentActionBar);
            save_textView.setText(currentActionBar.getTitle());
          }
          Button button_save = customLayout.findViewById(R.id.save);
          // ask for the missing permissions
          String[] permissions = editor.permissions;
          // Asks for both entries of editor.permissions, with request code 33, when either is not
          // yet granted; the array must hold at least two entries.
          if (ContextCompat.checkSelfPermission(editor, permissions[0]) != PackageManager.PERMISSION_GRANTED
              || ContextCompat.checkSelfPermission(editor, permissions[1]) != PackageManager.PERMISSION_GRANTED) {
            editor.requestPermissions(permissions, 33);
          }
          final AppCompatCheckBox checkBox = customLayout.findViewById(R.id.ischecked);
          SharedPreferences sharedPreferences = editor.getSharedPreferences("Data", Context.MODE_PRIVATE);
          String input_data_prog = sharedPreferences.getString("saved_input_prog", "");
          // Remember defaults to true when nothing is stored. Only then is a non-empty stored
          // saved_input_prog name filled in, and it replaces any name taken from the title above.
          editor.rememberFileName = sharedPreferences.getBoolean("issavedchecked_prog", true);
          if (editor.rememberFileName) {
            checkBox.setChecked(true);
            if (!input_data_prog.equals("")) {
              save_textView.setText(input_data_prog +"");
            }
          } else {
            checkBox.setChecked(false);
          }
          checkBox.setOnClickListener(new
                  ActionClickListener(editor, 1, sharedPreferences));
          // The save listener gets the name field, the Data preferences and the dialog, which it
          // can dismiss when done.
          button_save.setOnClickListener(
              new SaveClickListener(
                  editor, save_textView, sharedPreferences, dialog, 3));
          break;
        }
      case 6:
        {
          ClipData primaryClip =
              ((ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
          // getPrimaryClip is null when nothing has been copied; coerceToText turns the first item
          // into text even when it holds a URI or an intent.
          if (primaryClip != null) {
            String pastedText = primaryClip.getItemAt(0).coerceToText(editor).toString();
            ExtensionsKt.insert(CodeEdit.codeEditor, pastedText);
            Toast.makeText(editor, "Code Pasted", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(editor, "Please Copy Some data before Paste", Toast.LENGTH_SHORT).show();
          }
          break;
        }
      case 7:
        {
          // get line no from user and go to that line
          AlertDialog.Builder builder =
                  new AlertDialog.Builder(editor, R.style.MaterialAlertDialogTheme);

          builder.setCancelable(true);

          final View customLayout =
              editor.getLayoutInflater().inflate(R.layout.dialog_go_to_line, null);

          builder.setView(customLayout);
          AlertDialog dialog = builder.create();
          dialog.show();
          final EditText line_number_field = customLayout.findViewById(R.id.line_number);
          TextView row_info = customLayout.findViewById(R.id.row_info);
          String code = CodeEdit.getCode();
          // Counts lines across \r\n, \r and \n endings, e.g. "a\nb\r\nc" gives 3. split keeps
          // trailing empty pieces, so "a\nb\n" gives 3, and empty code gives 1.
          int row_count = code.split("\r\n|\r|\n", -1).length;

          Button go_button = customLayout.findViewById(R.id.go_to_line);
          SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(
                  editor
                          .getBaseContext());
          // Parsing as a float and then truncating accepts both "2" and "2.0", giving 2; "1" is
          // used when nothing is stored, and a non-numeric string throws NumberFormatException.
          int theme_preference_raw_value = (int)Float.parseFloat(
                  defaultPreferences.getString(
                          "theme_color",
                          "1"));

          // Values 0 to 5 each pick a button color; any other value leaves the layout's own
          // background.
          if (theme_preference_raw_value == 0) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.highContrastLightBlue));
          }
          if (theme_preference_raw_value == 1) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.lightModeEditorTheme));
          }
          if (theme_preference_raw_value == 2) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.highContrastLightDarker));
          }
          if (theme_preference_raw_value == 3) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.halloween));
          }
          if (theme_preference_raw_value == 4) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.vtd));
          }
          if (theme_preference_raw_value == 5) {
            go_button.setBackgroundColor(
                editor.getResources().getColor(R.color.codemirror_theme));
          }
          // row_count is also passed to GoToLineClickListener, so it gets the same count that this
          // hint shows.
          row_info.setText("Enter Line No. between (1 and " + row_count + ")");
          go_button.setOnClickListener(
              new GoToLineClickListener(editor, line_number_field, row_count, dialog, 3));
          break;
        }
      case 8:
        {
          // Read Only Mode
          if (Objects.equals(editor.readModeValue, "false")) {
            editor.readModeValue = "true";
            editor.readModeButton.setBackground(
                editor.getResources().getDrawable(R.drawable.bottom_tab_selected));

            // Turning the mode on clears focusable. Turning it off sets only
            // focusable-in-touch-mode, which on Android also makes the view focusable again.
            CodeEdit.codeEditor.setFocusable(false);
            Toast.makeText(editor, "read mode on", Toast.LENGTH_LONG).show();
          } else {
            editor.readModeValue = "false";

            editor.readModeButton.setBackground(
                editor.getResources().getDrawable(R.drawable.bottom_tab_unselected));
            CodeEdit.codeEditor.setFocusableInTouchMode(true);
            Toast.makeText(editor, "read mode off", Toast.LENGTH_LONG).show();
          }
          // The new state is written under read_mode on every toggle, so it persists.
          SharedPreferences.Editor readModeEditor = editor.readModePreferences.edit();
          readModeEditor.putString("read_mode", editor.readModeValue);
          readModeEditor.apply();
          break;
        }
      case 9:
        {
          // Removes old find highlights, hides the bottom find bar and resets the title before the
          // replace dialog opens.
          CodeEdit.codeEditor.clearFindResultSpans();

          editor.bottomLayout.setVisibility(View.GONE);
          ActionBar actionBar = editor.getSupportActionBar();
          Objects.requireNonNull(actionBar);
          actionBar.setTitle("Web Play IDE");

          AlertDialog.Builder builder = new AlertDialog.Builder(editor, R.style.MaterialAlertDialogTheme);

          builder.setCancelable(true);

          final View customLayout =
              editor.getLayoutInflater().inflate(R.layout.activity_replace, null);

          builder.setView(customLayout);
          AlertDialog dialog = builder.create();
          dialog.show();
          // sharedpreference to save the state of the checkbox
          editor.checkboxPreferences = editor.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
          editor.matchCase = editor.checkboxPreferences.getBoolean("iscasechecked", false);
          editor.wordsOnly = editor.checkboxPreferences.getBoolean("iswordonlychecked", false);
          editor.regex = editor.checkboxPreferences.getBoolean("isregexchecked", false);

          AppCompatCheckBox case_sensitive_check = customLayout.findViewById(R.id.caseSensitive);
          AppCompatCheckBox word_only_check = customLayout.findViewById(R.id.wordOnly);
          AppCompatCheckBox regex_check = customLayout.findViewById(R.id.regexOnly);

          Button replaceAll = customLayout.findViewById(R.id.replace);
          Button replaceOne = customLayout.findViewById(R.id.replace_one);
          Button close = customLayout.findViewById(R.id.close);
          final TextInputEditText editText = customLayout.findViewById(R.id.typeKeyword_text2);
          final TextInputEditText replace_with = customLayout.findViewById(R.id.replace_text);

          LinearLayout top_linear_layout = customLayout.findViewById(R.id.findTopLinearLayout);

          if (editor.matchCase) {
            case_sensitive_check.setChecked(true);
          }
          if (editor.wordsOnly) {
            word_only_check.setChecked(true);
          }
          if (editor.regex) {
            regex_check.setChecked(true);
          }

          // Option ids 0, 1 and 2 control match case, words only and regex respectively.
          case_sensitive_check.setOnClickListener(
              new SearchOptionListener(editor, case_sensitive_check, 0));
          word_only_check.setOnClickListener(
              new SearchOptionListener(editor, word_only_check, 1));
          regex_check.setOnClickListener(
              new SearchOptionListener(editor, regex_check, 2));
          close.setOnClickListener(new ToolbarClickListener(editor, editText, dialog, 6));

          // Mode 0 replaces one match and mode 1 replaces every match; both read the search flags
          // from editor at click time.
          replaceOne.setOnClickListener(
              new ReplaceClickListener(editor, editText, replace_with, dialog, 0));
          replaceAll.setOnClickListener(
              new ReplaceClickListener(editor, editText, replace_with, dialog, 1));
          break;
        }
      case 10:
        {
          // Unlike the other dialogs here, this one is built without the MaterialAlertDialogTheme
          // style.
          AlertDialog.Builder builder = new AlertDialog.Builder(editor);

          builder.setCancelable(true);

          final View customLayout =
              editor.getLayoutInflater().inflate(R.layout.activity_search, null);

          builder.setView(customLayout);
          AlertDialog dialog = builder.create();
          dialog.show();
          final AppCompatEditText editText = customLayout.findViewById(R.id.typeKeyword_text);
          Button search = customLayout.findViewById(R.id.search);
          RadioGroup radioGroup = customLayout.findViewById(R.id.radioGroup);
          AppCompatCheckBox wordOnly = customLayout.findViewById(R.id.checkWordOnly);

          // The search itself runs in UrlButtonListener, which receives the keyword field, the
          // word-only box, the radio group and the dialog.
          search.setOnClickListener(
              new UrlButtonListener(editor, editText, wordOnly, radioGroup, dialog, 1));

          break;
        }
      case 11:
        {
          // Saving the tab name
          SharedPreferences.Editor tabEditor = editor.tabPreferences.edit();
          // The tab list is stored in its toString form.
          tabEditor.putString("get_tab", editor.tabItems.toString());
          tabEditor.apply();

          // Refreshing activity
          editor.mainSheet.setPeekHeight(0);
          editor.gridSheet.setPeekHeight(0);
          // The code is saved to the static savedCode and to the Data file under code before
          // finish, so it outlasts this instance.
          CodeEdit.savedCode = CodeEdit.getCode();
          SharedPreferences preferences = editor.getSharedPreferences("Data", Context.MODE_PRIVATE);
          SharedPreferences.Editor editor1 = preferences.edit();
          editor1.putString("code", CodeEdit.savedCode);
          editor1.apply();
          Intent intent = editor.getIntent();
          // Disabling the transition before finish and again after it, with
          // FLAG_ACTIVITY_NO_ANIMATION on the reused intent, makes the restart show no animation.
          editor.overridePendingTransition(0, 0);
          intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
          editor.finish();
          editor.overridePendingTransition(0, 0);
          editor.startActivity(intent);
          break;
        }
      case 12:
        {
          editor.keyPreferences.edit();
          // closes the key row's sheet, as the HTML editor's key sheet button does
          editor.settingsSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
          break;
        }
      default:
        {
          // Any id outside 0 to 12 closes the find bar: the bottom layout is hidden, find
          // highlights are cleared and editorTitle is put back as the title.
          editor.bottomLayout.setVisibility(View.GONE);
          CodeEdit.codeEditor.clearFindResultSpans();
          ActionBar actionBar = editor.getSupportActionBar();
          Objects.requireNonNull(actionBar);
          actionBar.setTitle(editor.editorTitle);
          break;
        }
    }
}
}
