/*
 * Dispatches the editor toolbar's clicks by action number, working on the host EditorFragment's
 * fields and the static EditorFragment.editorView. Some actions take effect at once: copy, paste,
 * clear, save the text to preferences, share, open a file picker, toggle read mode or word wrap,
 * hide the find bar, and handle the rating card. Others build dialogs and hand their widgets to
 * helper listeners: save, go to line, search and replace, and a colour picker. State lives in the
 * SharedPreferences files Data, checkbox and wrap, and in the fragment's readModePrefs and
 * ratingCardPrefs, which must be set before those actions run.
 */
package app.editor;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.blacksquircle.ui.editorkit.ExtensionsKt;

import lorritix.web_development.Share_app;

import com.google.android.material.textfield.TextInputEditText;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.Objects;

import settings.EditorSettings;

public final class ToolbarActionListener implements View.OnClickListener {
  /**
   * Chooses the branch in onClick: 0 to 13 each have a case, and any other value opens the colour
   * picker.
   */
  public final int action;
  public final EditorFragment host;

  public ToolbarActionListener(EditorFragment host, int action) {
    this.action = action;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    EditorFragment fragment = this.host;
    switch (action) {
      case 0:
        {
          // Refreshes the shared static cachedText from the editor and copies it to the clipboard
          // as a plain-text clip labelled Programs.
          EditorFragment.cachedText = EditorFragment.getEditorText();
          ClipboardManager clipboard = (ClipboardManager) fragment
              .requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = ClipData.newPlainText("Programs", EditorFragment.cachedText);
          // A missing clipboard service fails here with NullPointerException.
          Objects.requireNonNull(clipboard);
          clipboard.setPrimaryClip(clip);
          Toast.makeText(fragment.requireActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
          break;
        }
      case 1:
        {
          // Save dialog: storage permissions are requested while it shows, and the input field and
          // the remember box are restored from the Data preferences.
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
          builder.setCancelable(true);
          View dialogView = fragment.getLayoutInflater().inflate(2131558442, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          dialog.show();
          EditText editText = dialogView.findViewById(2131362423);
          Button saveButton = dialogView.findViewById(2131361930);
          // The permission request is made every time this dialog opens.
          fragment.requestStoragePermissions();
          AppCompatCheckBox rememberCheckBox =
              dialogView.findViewById(2131362291);
          SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("Data", 0);
          String savedText = prefs.getString("saved_input_JS", "");
          // isSavedChecked holds the remember flag here and defaults to true when never stored.
          // Saved text is filled in only while the flag is set and the text is non-empty.
          fragment.isSavedChecked = prefs.getBoolean("issavedchecked_JS", true);
          if (fragment.isSavedChecked) {
            rememberCheckBox.setChecked(true);
            if (!savedText.equals("")) {
              editText.setText(savedText + "");
            }
          } else {
            rememberCheckBox.setChecked(false);
          }
          // Both listeners get id 2 and the same Data preferences object read above.
          rememberCheckBox.setOnClickListener(
              new AccessoryClickListener(fragment, 2, prefs));
          saveButton.setOnClickListener(
              new SaveClickListener(fragment, editText, prefs, dialog, 2));
          break;
        }
      case 2:
        {
          ClipboardManager clipboard = (ClipboardManager) fragment
              .requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          ClipData clip = clipboard.getPrimaryClip();
          // An empty clipboard pastes nothing and says so; an item without text is coerced.
          if (clip == null) {
            // Without this break, getItemAt would run on a null clip.
            Toast.makeText(fragment.requireActivity(), "Please Copy Some data before Paste", Toast.LENGTH_SHORT).show();
            break;
          }
          // Only the first clip item is pasted, and any further items are ignored.
          CharSequence text = clip.getItemAt(0).coerceToText(fragment.requireActivity());
          String code = text.toString();
          ExtensionsKt.insert(EditorFragment.editorView, code);
          Toast.makeText(fragment.requireActivity(), "Code Pasted", Toast.LENGTH_SHORT).show();
          break;
        }
      case 3:
        {
          // Go-to-line dialog: the header shows the valid range taken from the current line count,
          // and the go button is tinted to match the theme setting.
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
          builder.setCancelable(true);
          View dialogView = fragment.getLayoutInflater().inflate(2131558469, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          dialog.show();
          EditText editText = dialogView.findViewById(2131362424);
          TextView headerText = dialogView.findViewById(2131362388);
          // Counts lines across \r\n, \r and \n endings. split keeps trailing empty strings, so
          // "a\nb\n" gives 3, and empty text gives 1.
          int lineCount = EditorFragment.getEditorText()
              .split("\r\n|\r|\n", -1).length;
          Button goButton = dialogView.findViewById(2131361927);
          // theme_color is stored as a string, default 1, and is parsed as a float and then
          // truncated, so 2 and 2.7 both pick 2. Text that is not a number throws
          // NumberFormatException, and a result outside 0 to 5 leaves the button's colour
          // unchanged.
          int theme = (int) Float.parseFloat(
              PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
              .getString("theme_color", "1"));
          // Themes 0 to 5 each map to one colour resource.
          if (theme == 0) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131099682));
          }
          if (theme == 1) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131099709));
          }
          if (theme == 2) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131099681));
          }
          if (theme == 3) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131099783));
          }
          if (theme == 4) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131100478));
          }
          if (theme == 5) {
            goButton.setBackgroundColor(fragment.getResources().getColor(2131100455));
          }
          headerText.setText("Enter Line No. between (1 and " + lineCount + ")");
          // The listener gets the same lineCount as the header, so both use one upper bound.
          goButton.setOnClickListener(
              new GoToLineClickListener(fragment, editText, lineCount, dialog, 2));
          break;
        }
      case 4:
        {
          // Only the exact string false turns read mode on; any other value, null included, turns
          // it off.
          if (Objects.equals(fragment.readModeValue, "false")) {
            fragment.readModeValue = "true";
            fragment.readModeButton.setBackground(
                fragment.getResources().getDrawable(2131230869));
            EditorFragment.editorView.setFocusable(false);
            Toast.makeText(fragment.requireActivity(), "read mode on", Toast.LENGTH_LONG).show();
          } else {
            fragment.readModeValue = "false";
            fragment.readModeButton.setBackground(
                fragment.getResources().getDrawable(2131231075));
            EditorFragment.editorView.setFocusableInTouchMode(true);
            Toast.makeText(fragment.requireActivity(), "read mode off", Toast.LENGTH_LONG).show();
          }
          // The new value is saved under read_mode, so readModePrefs must be set on the fragment
          // before this click.
          SharedPreferences.Editor editor = fragment.readModePrefs.edit();
          editor.putString("read_mode", fragment.readModeValue);
          editor.apply();
          break;
        }
      case 5:
        {
          fragment.getClass();
          // Clears match highlights left by an earlier find before the dialog opens.
          EditorFragment.editorView.clearFindResultSpans();
          // GONE, so the bar takes no space while the search dialog is open.
          fragment.findBarLayout.setVisibility(View.GONE);
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
          builder.setCancelable(true);
          View dialogView = fragment.getLayoutInflater().inflate(2131558464, null);
          builder.setView(dialogView);
          AlertDialog dialog = builder.create();
          // The views below are looked up in the already-inflated dialogView, so showing the
          // dialog first does not affect the lookups.
          dialog.show();

          // Reads the search options from the "checkbox" file, all false by default:
          // isCaseChecked holds iscasechecked, isWordOnlyChecked holds iswordonlychecked and isRegexChecked
          // holds isregexchecked.
          fragment.checkboxPrefs = fragment.requireActivity().getSharedPreferences("checkbox", 0);
          fragment.isCaseChecked = fragment.checkboxPrefs.getBoolean("iscasechecked", false);
          fragment.isWordOnlyChecked = fragment.checkboxPrefs.getBoolean("iswordonlychecked", false);
          fragment.isRegexChecked = fragment.checkboxPrefs.getBoolean("isregexchecked", false);

          AppCompatCheckBox caseCheckbox =
              dialogView.findViewById(2131361940);
          AppCompatCheckBox wordCheckbox =
              dialogView.findViewById(2131362452);
          AppCompatCheckBox regexCheckbox =
              dialogView.findViewById(2131362273);
          Button replaceAllButton =
              dialogView.findViewById(2131362275);
          Button replaceButton =
              dialogView.findViewById(2131362276);
          Button findButton =
              dialogView.findViewById(2131362040);
          TextInputEditText searchInput =
              dialogView.findViewById(2131362041);
          TextInputEditText replaceInput =
              dialogView.findViewById(2131362277);
          LinearLayout optionsLayout =
              dialogView.findViewById(2131362044);

          // Boxes are only ever checked here, never unchecked, so a false flag leaves a box as its
          // layout sets it.
          if (fragment.isCaseChecked){
            caseCheckbox.setChecked(true);
          }
          if (fragment.isWordOnlyChecked){
            wordCheckbox.setChecked(true);
          }
          if (fragment.isRegexChecked){
            regexCheckbox.setChecked(true);
          }

          // Options 0, 1 and 2 map to case, whole word and regex in SearchOptionListener.
          caseCheckbox.setOnClickListener(
              new SearchOptionListener(fragment, caseCheckbox, 0));
          wordCheckbox.setOnClickListener(
              new SearchOptionListener(fragment, wordCheckbox, 1));
          regexCheckbox.setOnClickListener(
              new SearchOptionListener(fragment, regexCheckbox, 2));
          // Find goes to ToolbarClickListener mode 5 with only the search field. Replace uses
          // ReplaceConfirmListener mode 0 for one result, and replace all uses mode 1 for every
          // result.
          findButton.setOnClickListener(
              new ToolbarClickListener(fragment, searchInput, dialog, 5));
          replaceButton.setOnClickListener(
              new ReplaceConfirmListener(fragment, searchInput, replaceInput, dialog, 0));
          replaceAllButton.setOnClickListener(
              new ReplaceConfirmListener(fragment, searchInput, replaceInput, dialog, 1));
          break;
        }
      case 6:
        {
          // Stores the editor text in the Data preferences under js_code. apply updates memory at
          // once and writes to disk in the background.
          SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("Data", 0);
          SharedPreferences.Editor editor = prefs.edit();
          EditorFragment.cachedText = EditorFragment.getEditorText();
          editor.putString("js_code", EditorFragment.cachedText);
          editor.apply();
          Toast.makeText(fragment.requireActivity(), "JS Code Saved", Toast.LENGTH_LONG).show();
          break;
        }
      case 7:
        {
          // Starts Share_app with the text under send, preceded by two newlines and followed by a
          // promotional line.
          EditorFragment.cachedText = EditorFragment.getEditorText();
          Intent shareIntent = new Intent(fragment.requireActivity(), Share_app.class);
          shareIntent.putExtra("send",
              "\n\n" + EditorFragment.cachedText + "\nDownload the #1 Web Programming IDE");
          fragment.startActivity(shareIntent);
          break;
        }
      case 8:
        {
          // Accepts any MIME type. The choice returns to the fragment's onActivityResult with
          // request code 12, which that handler has to match.
          Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
          intent.setType("*/*");
          Intent chooser = Intent.createChooser(intent, "Open Program File");
          fragment.startActivityForResult(chooser, 12);
          break;
        }
      case 9:
        {
          // Empties the editor through the fragment's setter.
          fragment.setEditorText("");
          break;
        }
      case 10:
        {
          // wrapMode 0 means wrap is off. From 0 it switches on and becomes 1; from any other
          // value it switches off and becomes 0.
          if (fragment.wrapMode == 0) {
            Toast.makeText(fragment.requireActivity(), "Fit Code to Screen ON", Toast.LENGTH_LONG).show();
            fragment.wrapMode = 1;
            EditorSettings config = fragment.editorConfig;
            config.wordWrap = true;
            config.applyTo(EditorFragment.editorView);
          } else {
            fragment.wrapMode = 0;
            Toast.makeText(fragment.requireActivity(), "Fit Code to Screen OFF", Toast.LENGTH_LONG).show();
            EditorSettings config = fragment.editorConfig;
            config.wordWrap = false;
            config.applyTo(EditorFragment.editorView);
          }
          // The resulting mode is saved as an int under wrap in the wrap preferences file.
          SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("wrap", 0);
          SharedPreferences.Editor editor = prefs.edit();
          editor.putInt("wrap", fragment.wrapMode);
          editor.apply();
          break;
        }
      case 11:
        {
          fragment.findBarLayout.setVisibility(View.GONE);
          EditorFragment.editorView.clearFindResultSpans();
          break;
        }
      case 12:
        {
          // Hides the rating card and stores ask_rating_card as 0. ratingCardPrefs must be set on
          // the fragment first.
          fragment.rateCard.setVisibility(View.GONE);
          fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();
          fragment.ratingCardEditor.putInt("ask_rating_card", 0);
          fragment.ratingCardEditor.apply();
          break;
        }
      case 13:
        {
          // rated is saved before the store page opens, so it stays true even when no app can open
          // the link; ActivityNotFoundException is only printed.
          fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();
          fragment.ratingCardEditor.putBoolean("rated", true);
          fragment.ratingCardEditor.apply();
          try {
            Intent intent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=lorritix.web_development"));
            fragment.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            e.printStackTrace();
          }
          break;
        }
      default:
        {
          // Colour picker dialog: value and saturation bars are attached to the picker, and the
          // hex field starts at the picker's colour. Insert goes to ColorDialogOkListener and
          // Cancel to DialogCancelListener.
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951914);
          View dialogView = LayoutInflater.from(fragment.requireContext())
              .inflate(2131558439, null);
          ColorPicker colorPicker = dialogView.findViewById(2131362245);
          SaturationBar satBar = dialogView.findViewById(2131362288);
          ValueBar valBar = dialogView.findViewById(2131362434);
          EditText hexInput = dialogView.findViewById(2131362386);

          colorPicker.addValueBar(valBar);
          colorPicker.addSaturationBar(satBar);
          colorPicker.getColor();
          // The old centre colour is set to the current one and then hidden.
          colorPicker.setOldCenterColor(colorPicker.getColor());
          colorPicker.setShowOldCenterColor(false);
          // Drops the alpha byte and prints six upper-case hex digits; for example, 0xFF3366CC
          // gives 3366CC.
          String hexColor = String.format("%06X", colorPicker.getColor() & 0xFFFFFF);
          hexInput.setText(hexColor);
          // The key listener gets both widgets and the picker's change listener gets the hex
          // field, each with id 2.
          hexInput.setOnKeyListener(
              new HexInputKeyListener(2, hexInput, colorPicker));
          colorPicker.setOnColorChangedListener(
              new HexPreviewListener(hexInput, 2));

          builder.setView(dialogView);
          builder.setPositiveButton("Insert",
              new ColorDialogOkListener(2, hexInput, colorPicker));
          DialogCancelListener cancelListener = new DialogCancelListener(3);
          builder.setNegativeButton("Cancel", cancelListener);
          AlertDialog dialog = builder.create();
          dialog.show();
          break;
        }
    }
  }
}
