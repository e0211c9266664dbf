/*
 * Handles clicks from the CSS editor's menu and toolbar buttons, with the kind number fixed at
 * construction choosing the action. Each branch works on the owning fragment and on static state
 * of CssEditorFragment, chiefly the shared editor view and the pendingText buffer, so the editor
 * must exist before a click arrives. Several branches open a dialog and give its buttons to other
 * listeners in this package (save, go to line, find and replace, color insertion), which carry on
 * after the dialog is shown. Settings toggled here are written back to SharedPreferences with
 * apply, so they persist across launches.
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

import androidx.appcompat.widget.AppCompatCheckBox;

import lorritix.web_development.R;
import lorritix.web_development.Share_app;

import com.google.android.material.textfield.TextInputEditText;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import settings.EditorSettings;
import com.blacksquircle.ui.editorkit.ExtensionsKt;

/**
 * One instance serves one button. Kinds 0 to 13 pick a branch in onClick, and 14 or any other
 * unlisted value falls to the color picker.
 */
public final class MenuClickListener implements View.OnClickListener {

	/**
	 * The branches read and change this fragment's views, preferences and fields. It must be
	 * attached to an activity when clicked, because requireActivity throws IllegalStateException
	 * otherwise.
	 */
	public final CssEditorFragment owner;
	public final int kind;

    public MenuClickListener(CssEditorFragment cssEditorFragment, int i){
		this.kind=i;
		this.owner=cssEditorFragment;
	}
	
	@Override
	public final void onClick(View v){
	final CssEditorFragment fragment=this.owner;
	switch(this.kind){
			case 0:
               // Stores the current editor text in the shared pendingText first, so the clipboard
               // gets the text as it stood at the click.
               CssEditorFragment.pendingText = CssEditorFragment.getEditorText();
                final ClipboardManager clipboard = (ClipboardManager) fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // "Programs" is only the clip's label; the copied content is the editor text.
                final ClipData clip = ClipData.newPlainText("Programs", CssEditorFragment.pendingText);
                // Throws NullPointerException here if the system returns no clipboard service.
                Objects.requireNonNull(clipboard);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(fragment.requireActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
			break;
			case 1:
               AlertDialog.Builder saveDialogBuilder;
				// Save dialog. The dialog is shown before its views are looked up, and the save
				// button is handed to SaveClickListener, which does the saving.
				saveDialogBuilder = new AlertDialog.Builder(this.owner.requireActivity(), R.style.AppTheme_Dialog1);
                saveDialogBuilder.setCancelable(true);
                final View saveDialogView = this.owner.getLayoutInflater().inflate(R.layout.dialog_save, null);
                saveDialogBuilder.setView(saveDialogView);
                final AlertDialog saveDialog = saveDialogBuilder.create();
                saveDialog.show();
                final EditText saveDialogText = saveDialogView.findViewById(R.id.save_edtext);
                final Button saveDialogBtn = saveDialogView.findViewById(R.id.save_btn);
                // Storage permission is requested as soon as the dialog opens, before the user
                // enters a name.
                this.owner.requestStoragePermission();
                final AppCompatCheckBox autoSaveCheckbox = saveDialogView.findViewById(R.id.saveautomaticallycheckbox);
                // The "Data" preferences hold the last name under saved_input_CSS and the
                // auto-save choice under issavedchecked_CSS. The same preferences object is passed
                // to the checkbox and save listeners below.
                final SharedPreferences saveDataPrefs = this.owner.requireActivity().getSharedPreferences("Data", 0);
                final String savedInput = saveDataPrefs.getString("saved_input_CSS", "");
                // Auto-save defaults to true when nothing is stored, so the box starts checked on
                // first use. The stored name is filled in only while the box is checked and the
                // name is non-empty.
                fragment.isSavedChecked = saveDataPrefs.getBoolean("issavedchecked_CSS", true);
                if (fragment.isSavedChecked) {
                    autoSaveCheckbox.setChecked(true);
                    if (!savedInput.equals("")) {
                        saveDialogText.setText(savedInput.concat(""));
                    }
                } else {
                    autoSaveCheckbox.setChecked(false);
                }
                // AccessoryClickListener kind 0 handles the checkbox, and SaveClickListener
                // receives the name field, preferences and dialog.
                autoSaveCheckbox.setOnClickListener(new AccessoryClickListener(fragment, 0, saveDataPrefs));
                saveDialogBtn.setOnClickListener(new SaveClickListener(fragment, saveDialogText, saveDataPrefs, saveDialog, 0));
			break;
			case 2:
				final ClipboardManager clipboardManager;
                clipboardManager = (ClipboardManager)fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                final ClipData primaryClip;
                // An empty clipboard pastes nothing and says so; an item without text is coerced.
                primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip == null) {
                    Toast.makeText(fragment.requireActivity(), "Please Copy Some data before Paste", Toast.LENGTH_SHORT).show();
                    break;
                }
                final ClipData.Item item;
                // Only the first clip item is read; any other items in a multi-item clip are
                // ignored.
                item = primaryClip.getItemAt(0);
                // coerceToText also turns URI and intent items into text, so the result can be
                // empty but is not null.
                final String pasteData = item.coerceToText(fragment.requireActivity()).toString();
                // The text is added through editorkit's insert extension rather than by replacing
                // the whole document.
                ExtensionsKt.insert(CssEditorFragment.editor, pasteData);
                Toast.makeText(fragment.requireActivity(), "Code Pasted", Toast.LENGTH_SHORT).show();
			break;
			case 3:
			final AlertDialog.Builder lineDialogBuilder;
				// Go-to-line dialog. The line count is taken once, when the dialog opens, so later
				// edits are not reflected in it.
				lineDialogBuilder = new AlertDialog.Builder(fragment.requireActivity(),R.style.AppTheme_Dialog1);
                lineDialogBuilder.setCancelable(true);
                final View lineDialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_gotoline, null);
                lineDialogBuilder.setView(lineDialogView);
                final AlertDialog lineDialog = lineDialogBuilder.create();
                lineDialog.show();
                final EditText targetLineInput = lineDialogView.findViewById(R.id.line_input);
                final TextView lineTextView = lineDialogView.findViewById(R.id.line_text);
                // The alternation lists \r\n first, so a CRLF counts as one break. split keeps
                // trailing empty lines, so "a\r\nb\nc" gives 3, "a\nb\n\n" gives 4 and empty
                // text gives 1.
                final int numberOfLines = CssEditorFragment.getEditorText().split("\r\n|\r|\n", -1).length;
                final View goButton = lineDialogView.findViewById(R.id.line_go);

                // theme_color is stored as a string, parsed as a float and truncated, so "2" and
                // "2.0" both give 2. A non-numeric value throws NumberFormatException. Unset gives
                // "1", the dark green button. Values 0 to 5 each set a color, and any other value
                // leaves the button's default background.
                final SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                final String themeColorText = defaultPrefs.getString("theme_color", "1");
                final int themeColor = (int) Float.parseFloat(themeColorText);
                if (themeColor == 0) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.colorRed));
				}
                if (themeColor == 1) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.darkGreen));
				}
                if (themeColor == 2) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.pro_dark));
				}
                if (themeColor == 3) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.colorTeal));
				}
                if (themeColor == 4) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.pink));
				}
                if (themeColor == 5) {
					goButton.setBackgroundColor(fragment.getResources().getColor(R.color.Pink));
				}
                lineTextView.setText("Enter Line No. between (1 and " + numberOfLines + ")");
                // The same count shown in the hint is passed to GoToLineClickListener with the
                // input field and dialog.
                goButton.setOnClickListener(new GoToLineClickListener(fragment, targetLineInput, numberOfLines, lineDialog, 0));
			break;
			case 4:
				// readModeValue is the string "true" or "false". Any other value, including null,
				// takes the else branch and turns read mode off.
				if (Objects.equals(fragment.readModeValue, "false")) {
                    fragment.readModeValue = "true";
                    fragment.readModeButton.setBackground(fragment.getResources().getDrawable(R.drawable.right_corners_on));
					CssEditorFragment.editor.setFocusable(false);
                    Toast.makeText(fragment.requireActivity(), "read mode on", Toast.LENGTH_LONG).show();
                } else {
                    fragment.readModeValue = "false";
                    fragment.readModeButton.setBackground(fragment.getResources().getDrawable(R.drawable.right_corners));
					CssEditorFragment.editor.setFocusableInTouchMode(true);
                    Toast.makeText(fragment.requireActivity(), "read mode off", Toast.LENGTH_LONG).show();
                }
                // Runs after either branch, so the new state is stored under read_mode in both
                // directions.
                final SharedPreferences.Editor readModeEditor = fragment.readModePrefs.edit();
                readModeEditor.putString("read_mode", fragment.readModeValue);
                readModeEditor.apply();
			break;
			case 5:
			// Clears highlights left by an earlier search before a new one starts.
			CssEditorFragment.editor.clearFindResultSpans();
			// The tools panel is hidden before the dialog opens.
			fragment.findBarLayout.setVisibility(View.GONE);
			// find and replace dialog
			final AlertDialog.Builder findDialogBuilder = new AlertDialog.Builder(fragment.requireActivity(), R.style.AppTheme_Dialog1);
			findDialogBuilder.setCancelable(true);
			final View findDialogView = fragment.getLayoutInflater().inflate(2131558464, null);
			findDialogBuilder.setView(findDialogView);
			final AlertDialog findDialog = findDialogBuilder.create();
			findDialog.show();
			// The three search options are reloaded from the "checkbox" preferences each time the
			// dialog opens and default to off. The fragment fields hold them for the option
			// listeners.
			fragment.checkboxPrefs = fragment.requireActivity().getSharedPreferences("checkbox", 0);
			fragment.isCaseChecked = fragment.checkboxPrefs.getBoolean("iscasechecked", false);
			fragment.isWordOnlyChecked = fragment.checkboxPrefs.getBoolean("iswordonlychecked", false);
			fragment.isRegexChecked = fragment.checkboxPrefs.getBoolean("isregexchecked", false);
			final AppCompatCheckBox caseCheckbox = findDialogView.findViewById(2131361940);
			final AppCompatCheckBox wordOnlyCheckbox = findDialogView.findViewById(2131362452);
			final AppCompatCheckBox regexCheckbox = findDialogView.findViewById(2131362273);
			final Button replaceAllBtn = findDialogView.findViewById(2131362275);
			final Button replaceBtn = findDialogView.findViewById(2131362276);
			final Button findBtn = findDialogView.findViewById(2131362040);
			final TextInputEditText findInput = findDialogView.findViewById(2131362041);
			final TextInputEditText replaceInput = findDialogView.findViewById(2131362277);
			final LinearLayout findLayout = findDialogView.findViewById(2131362044);
			if (fragment.isCaseChecked) {
				caseCheckbox.setChecked(true);
			}
			if (fragment.isWordOnlyChecked) {
				wordOnlyCheckbox.setChecked(true);
			}
			if (fragment.isRegexChecked) {
				regexCheckbox.setChecked(true);
			}
			// SearchOptionCheckListener kinds 0, 1 and 2 go with the case, whole-word and regex
			// boxes in that order.
			caseCheckbox.setOnClickListener(new SearchOptionCheckListener(fragment, caseCheckbox, 0));
			wordOnlyCheckbox.setOnClickListener(new SearchOptionCheckListener(fragment, wordOnlyCheckbox, 1));
			regexCheckbox.setOnClickListener(new SearchOptionCheckListener(fragment, regexCheckbox, 2));
			// Find goes to ToolbarClickListener kind 1. Replace and replace-all share
			// ReplaceClickListener and differ only by kind 0 and 1.
			findBtn.setOnClickListener(new ToolbarClickListener(fragment, findInput, findDialog, 1));
			replaceBtn.setOnClickListener(new ReplaceClickListener(fragment, findInput, replaceInput, findDialog, 0));
			replaceAllBtn.setOnClickListener(new ReplaceClickListener(fragment, findInput, replaceInput, findDialog, 1));
			break;
			case 6:
			// Stores the whole editor text under css_code in the "Data" preferences, overwriting
			// any earlier value. It is separate from the named save in kind 1.
			final SharedPreferences dataPrefs = fragment.requireActivity().getSharedPreferences("Data", 0);
                final SharedPreferences.Editor dataEditor = dataPrefs.edit();
                fragment.pendingText = CssEditorFragment.getEditorText();
                dataEditor.putString("css_code", fragment.pendingText);
                dataEditor.apply();
                Toast.makeText(fragment.requireActivity(), "CSS Code Saved", Toast.LENGTH_LONG).show();
			break;
			case 7:
			fragment.pendingText = CssEditorFragment.getEditorText();
			final Intent intent = new Intent(fragment.requireActivity(),Share_app.class);
			// The text gets two leading newlines and a trailing promotional line before Share_app
			// receives it under the "send" extra.
			intent.putExtra("send","\n\n"+fragment.pendingText+"\nDownload the #1 Web Programming IDE");
			fragment.startActivity(intent);
			break;
			case 8:
            // Opens the system document picker for any MIME type. The chosen file is delivered to
            // the fragment with request code 12.
            final Intent chooseFile = new Intent("android.intent.action.OPEN_DOCUMENT");
            chooseFile.setType("*/*");
            final Intent chooser = Intent.createChooser(chooseFile, "Open Program File");
            fragment.startActivityForResult(chooser, 12);
			break;
			case 9:
			// Empties the editor through the fragment. Nothing is copied or saved first.
			fragment.setEditorText("");
			break;
			case 10:
			// wrapMode is 0 for off and 1 for on, and any value other than 0 takes the else branch
			// and turns wrapping off. The shared editorConfig is changed and then reapplied to the
			// editor, because setting the flag alone does not touch the view.
			if(fragment.wrapMode ==0){
				Toast.makeText(fragment.requireActivity(),"Fit Code to Screen ON",Toast.LENGTH_LONG).show();
				fragment.wrapMode =1;
				final EditorSettings config=fragment.editorConfig;
				config.wordWrap=true;
				config.applyTo(CssEditorFragment.editor);
			}
			else{
				fragment.wrapMode =0;
				Toast.makeText(fragment.requireActivity(),"Fit Code to Screen OFF",Toast.LENGTH_LONG).show();
				final EditorSettings config=fragment.editorConfig;
				config.wordWrap=false;
				config.applyTo(CssEditorFragment.editor);
			}
			// Stored as an int under "wrap" in the "wrap" preferences after either branch.
			final SharedPreferences getWrapPreferences = fragment.requireActivity().getSharedPreferences("wrap", 0);
			final SharedPreferences.Editor wrapPrefEditor = getWrapPreferences.edit();
			wrapPrefEditor.putInt("wrap",fragment.wrapMode);
			wrapPrefEditor.apply();
			break;
			case 11:
			// Closes the find bar and removes the search highlights together.
			fragment.findBarLayout.setVisibility(View.GONE);
			CssEditorFragment.editor.clearFindResultSpans();
			break;
			case 12:
			// Hides the rating card and stores ask_rating_card as 0 in ratingCardPrefs.
			fragment.rateLayout.setVisibility(View.GONE);
            fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();
            fragment.ratingCardEditor.putInt("ask_rating_card", 0);
            fragment.ratingCardEditor.apply();
			break;
			case 13:
				// rated is written before the store page is opened, so it stays true even when no
				// app can open the link. In that case the exception is only printed.
				fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();
                fragment.ratingCardEditor.putBoolean("rated", true);
                fragment.ratingCardEditor.apply();
                try {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=lorritix.web_development")));
                } catch (ActivityNotFoundException anfe) {
                        anfe.printStackTrace();
                }
			break;
			default:
				final AlertDialog.Builder colorDialogBuilder = new AlertDialog.Builder(fragment.requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog);
                final View colorDialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.color_picker, null);
                final ColorPicker colorPicker;
				colorPicker = colorDialogView.findViewById(R.id.picker);
				final SaturationBar saturationBar;
				saturationBar = colorDialogView.findViewById(R.id.saturation);
				final ValueBar valueBar; 
				valueBar = colorDialogView.findViewById(R.id.value);
				final EditText hexInput;
				hexInput = colorDialogView.findViewById(R.id.insert);
                // The value and saturation bars are attached to the picker, so moving them changes
                // its color.
                colorPicker.addValueBar(valueBar);
                colorPicker.addSaturationBar(saturationBar);
                colorPicker.getColor();
                // The starting color becomes the old center color, but showing it is turned off,
                // so only the current color appears in the center.
                colorPicker.setOldCenterColor(colorPicker.getColor());
                colorPicker.setShowOldCenterColor(false);
                // The mask drops the alpha byte and %06X pads to six hex digits. For example,
                // opaque red 0xFFFF0000 shows as FF0000, and 0xFF0000FF shows as 0000FF.
                hexInput.setText(String.format("%06X", 0xFFFFFF & colorPicker.getColor()));
                // The field and the picker are linked both ways: key events in the field go to
                // HexInputKeyListener with the picker, and color changes go to HexPreviewListener
                // with the field.
                hexInput.setOnKeyListener(new HexInputKeyListener(0, hexInput, colorPicker));
                colorPicker.setOnColorChangedListener(new HexPreviewListener(hexInput, 0));
                colorDialogBuilder.setView(colorDialogView);
                // Insert passes the field and picker to ColorDialogOkListener. The dialog is
                // created only after both buttons are set.
                colorDialogBuilder.setPositiveButton("Insert", new ColorDialogOkListener (0, hexInput, colorPicker));
                // The cancel listener goes with the negative text.
                final DialogCancelListener cancelClickListener = new DialogCancelListener(0);
                colorDialogBuilder.setNegativeButton("Cancel", cancelClickListener);
                colorDialogBuilder.create().show();
			}
		}
	}
