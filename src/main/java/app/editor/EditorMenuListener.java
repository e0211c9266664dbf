/*
 * Handles clicks on the HTML editor screen through a single listener class, where the action index
 * fixed at construction picks one of twenty commands. Most cases act directly on the static editor
 * and sheets held by HtmlEditorFragment. Others build a dialog and pass its views to a helper
 * listener that completes the command. State is shared through fragment fields and static
 * HtmlEditorFragment fields. It is persisted in the preference files "Data", "get_tab", "wrap" and
 * "checkbox", plus the fragment's read-mode and rating-card preferences. Case 11 builds the tab
 * grid adapter, which sets fragment.tabList and tabListPrefs; case 15 writes that same list back
 * before restarting the activity.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import lorritix.web_development.Share_app;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import java.util.Objects;

// Click handler shared by the HTML editor's buttons, dialogs and panels; the action index selects what a click does.
public final class EditorMenuListener implements View.OnClickListener {
    /**
     * Owner whose views, preferences and flags the cases read and write.
     */
    public final HtmlEditorFragment fragment;
    /**
     * Set once per button; values 0 to 18 each have their own case, and any other value runs the
     * rating branch at the end.
     */
    public final int action;

    public EditorMenuListener(HtmlEditorFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951914);
                View inflatedView = LayoutInflater.from(fragment.requireContext()).inflate(2131558439, null);
                ColorPicker colorPicker = inflatedView.findViewById(2131362245);
                SaturationBar saturationBar = inflatedView.findViewById(2131362288);
                ValueBar valueBar = inflatedView.findViewById(2131362434);
                EditText hexText = inflatedView.findViewById(2131362386);

                colorPicker.addValueBar(valueBar);
                colorPicker.addSaturationBar(saturationBar);
                colorPicker.getColor();
                colorPicker.setOldCenterColor(colorPicker.getColor());
                colorPicker.setShowOldCenterColor(false);
                // Masks off the alpha byte and prints the remaining 24 bits as six uppercase hex
                // digits: 0xFF336699 becomes "336699", and opaque white becomes "FFFFFF".
                hexText.setText(String.format("%06X", 16777215 & colorPicker.getColor()));


                // Key presses in the hex field and colour changes on the wheel go to these
                // helpers, each built with the views it is handed here.
                hexText.setOnKeyListener(new HexInputKeyListener(1, hexText, colorPicker));
                colorPicker.setOnColorChangedListener(new HexPreviewListener(hexText, 1));


                builder.setView(inflatedView);

                // On Insert, the helper is given the hex field and the picker; Cancel goes to a
                // separate helper.
                ColorDialogOkListener okListener = new ColorDialogOkListener(1, hexText, colorPicker);

                builder.setPositiveButton("Insert", okListener);

                DialogCancelListener cancelListener = new DialogCancelListener(2);

                builder.setNegativeButton("Cancel", cancelListener);

                AlertDialog bottomDialog = builder.create();
                bottomDialog.show();
                break;
            }

            case 1: {
                // cachedText is assigned the whole editor text, and that text is what gets
                // copied.
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                // The full editor text is cached in the static field and then placed on the
                // clipboard as plain text.
                ClipboardManager clipboardManager = (ClipboardManager)fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);


                String label = "Programs";

                ClipData clipData = ClipData.newPlainText(label, HtmlEditorFragment.cachedText);
                // Throws NullPointerException here if the clipboard service is unavailable, before
                // any clip is set.
                Objects.requireNonNull(clipboardManager);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(fragment.requireActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            }

            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = fragment.getLayoutInflater().inflate(2131558442, null);
                builder.setView(inflatedView);
                AlertDialog bottomDialog = builder.create();
                bottomDialog.show();

                EditText saveFileNameInput = inflatedView.findViewById(2131362423);
                Button saveCodeButton = inflatedView.findViewById(2131361930);


                // Storage permissions are checked while the dialog is already showing and before
                // its listeners are attached.
                fragment.checkStoragePermissions();


                AppCompatCheckBox saveCheckbox = inflatedView.findViewById(2131362291);

                SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("Data", 0);
                String get_name_ = prefs.getString("saved_input_HTML", "");

                // The remember flag defaults to true, so the box starts ticked on first use.
                boolean isCheckboxChecked = prefs.getBoolean("issavedchecked_HTML", true);
                // isSavedChecked mirrors the remember checkbox state read from preferences.
                fragment.isSavedChecked = isCheckboxChecked;

                // The last saved name is prefilled only when remembering is on and a non-empty
                // name was stored.
                if (isCheckboxChecked) {
                    saveCheckbox.setChecked(true);
                    if (!get_name_.equals("")) {
                        saveFileNameInput.setText(get_name_.concat(""));
                    }
                } else {
                    saveCheckbox.setChecked(false);
                }


                // The checkbox helper gets the same "Data" preferences. The save helper also gets
                // the name field and the dialog.
                saveCheckbox.setOnClickListener(new AccessoryClickListener(fragment, 1, prefs));

                saveCodeButton.setOnClickListener(new SaveClickListener(fragment, saveFileNameInput, prefs, bottomDialog, 1));
                break;
            }

            case 3: {
                ClipData clipData = ((ClipboardManager)fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
                // An empty clipboard pastes nothing and says so; an item without text is coerced.
                if (clipData == null) {
                    Toast.makeText(fragment.requireActivity(), "Please Copy Some data before Paste", Toast.LENGTH_SHORT).show();
                    break;
                }

                // Only the first clip item is pasted; coerceToText turns a URI or intent item into
                // text instead of failing on it.
                ClipData.Item item = clipData.getItemAt(0);

                String getString = item.coerceToText(fragment.requireActivity()).toString();
                ExtensionsKt.insert(HtmlEditorFragment.codeEditor, getString);

                Toast.makeText(fragment.requireActivity(), "Code Pasted", Toast.LENGTH_SHORT).show();
                break;
            }

            case 4: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = fragment.getLayoutInflater().inflate(2131558469, null);
                builder.setView(inflatedView);
                AlertDialog dialog = builder.create();
                dialog.show();

                EditText lineInput = inflatedView.findViewById(2131362424);
                TextView lineTextView = inflatedView.findViewById(2131362388);
                String editorText = HtmlEditorFragment.getEditorText();
                // Splits on CRLF, CR or LF. Trailing empty lines are kept, so "a\nb\n" counts 3
                // lines, while empty text still counts 1.
                String[] lines = editorText.split("\r\n|\r|\n", -1);
                int lineCount = lines.length;
                Button btnInsert = inflatedView.findViewById(2131361927);

                // theme_color is stored as a string, defaults to "1", and is parsed as a float,
                // then truncated: "2" and "2.0" both give 2. A value outside 0 to 5 leaves the
                // button's own background, and a non-numeric value throws NumberFormatException.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext());
                String themeColor = prefs.getString("theme_color", "1");
                int themeIndex = (int)Float.parseFloat(themeColor);

                if (themeIndex == 0) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131099682));
                }
                if (themeIndex == 1) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131099709));
                }
                if (themeIndex == 2) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131099681));
                }
                if (themeIndex == 3) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131099783));
                }
                if (themeIndex == 4) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131100478));
                }
                if (themeIndex == 5) {
                    btnInsert.setBackgroundColor(fragment.getResources().getColor(2131100455));
                }

                // lineCount sets the upper bound in the hint and is passed on to the go-to-line
                // helper: the text "a\nb" gives "between (1 and 2)".
                String hintText = "Enter Line No. between (1 and " + lineCount + ")";
                lineTextView.setText(hintText);


                btnInsert.setOnClickListener(new GoToLineClickListener(fragment, lineInput, lineCount, dialog, 1));
                break;
            }

            case 5: {
                // Only the exact string "false" turns read mode on; any other value, including
                // null, takes the branch that turns it off.
                if (Objects.equals(fragment.readModeValue, "false")) {
                    fragment.readModeValue = "true";
                    fragment.readModeButton.setBackground(fragment.getResources().getDrawable(2131230869));
                    // Making the editor non-focusable stops it from taking focus for typing while
                    // read mode is on.
                    HtmlEditorFragment.codeEditor.setFocusable(false);
                    Toast.makeText(fragment.requireActivity(), "read mode on", Toast.LENGTH_LONG).show();
                } else {
                    fragment.readModeValue = "false";
                    fragment.readModeButton.setBackground(fragment.getResources().getDrawable(2131231075));
                    // Turning read mode off makes the editor focusable in touch mode again.
                    HtmlEditorFragment.codeEditor.setFocusableInTouchMode(true);
                    Toast.makeText(fragment.requireActivity(), "read mode off", Toast.LENGTH_LONG).show();
                }

                // The new state is stored under "read_mode" in both branches.
                SharedPreferences.Editor editor = fragment.readModePrefs.edit();
                editor.putString("read_mode", fragment.readModeValue);

                editor.apply();
                break;
            }

            case 6: {
                // Removes the inline find bar's highlights and hides the bar before the full find
                // and replace dialog opens.
                HtmlEditorFragment.codeEditor.clearFindResultSpans();
                fragment.findBarLayout.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = fragment.getLayoutInflater().inflate(2131558464, null);
                builder.setView(inflatedView);
                AlertDialog dialog = builder.create();
                dialog.show();

                // The three search options are loaded from the "checkbox" preferences, default to
                // off, and are cached on the fragment before the boxes are set from them.
                fragment.tabPrefs = fragment.requireActivity().getSharedPreferences("checkbox", 0);

                fragment.isCaseChecked = fragment.tabPrefs.getBoolean("iscasechecked", false);
                fragment.isWordOnlyChecked = fragment.tabPrefs.getBoolean("iswordonlychecked", false);
                fragment.isRegexChecked = fragment.tabPrefs.getBoolean("isregexchecked", false);

                AppCompatCheckBox caseCheckBox = inflatedView.findViewById(2131361940);
                AppCompatCheckBox wordCheckBox = inflatedView.findViewById(2131362452);
                AppCompatCheckBox regexCheckBox = inflatedView.findViewById(2131362273);
                Button btnReplaceAll = inflatedView.findViewById(2131362275);
                Button btnFindNext = inflatedView.findViewById(2131362276);
                Button btnSearch = inflatedView.findViewById(2131362040);
                TextInputEditText searchInput = inflatedView.findViewById(2131362041);
                TextInputEditText replaceInput = inflatedView.findViewById(2131362277);
                LinearLayout toolLayout = inflatedView.findViewById(2131362044);

                if (fragment.isCaseChecked) {
                    caseCheckBox.setChecked(true);
                }
                if (fragment.isWordOnlyChecked) {
                    wordCheckBox.setChecked(true);
                }
                if (fragment.isRegexChecked) {
                    regexCheckBox.setChecked(true);
                }

                // Each box's helper gets an index: 0 for case, 1 for word-only and 2 for regex, in
                // the same order as the stored flags.
                caseCheckBox.setOnClickListener(new OptionCheckListener(fragment, caseCheckBox, 0));
                wordCheckBox.setOnClickListener(new OptionCheckListener(fragment, wordCheckBox, 1));
                regexCheckBox.setOnClickListener(new OptionCheckListener(fragment, regexCheckBox, 2));

                // The search helper gets only the search field and the dialog; the replace field
                // is not passed to it.
                btnSearch.setOnClickListener(new ToolbarClickListener(fragment, searchInput, dialog, 3));

                // Both buttons use the same helper class; 1 is passed for replace-all and 0 for
                // find-next.
                btnReplaceAll.setOnClickListener(new ReplaceButtonListener(fragment, searchInput, replaceInput, dialog, 1));
                btnFindNext.setOnClickListener(new ReplaceButtonListener(fragment, searchInput, replaceInput, dialog, 0));
                break;
            }

            case 7: {
                SharedPreferences prefs = fragment.requireActivity().getSharedPreferences("Data", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // The text is cached in the static field and then stored under "html_code". apply
                // updates the in-memory preferences at once and writes to disk in the background.
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                editor.putString("html_code", HtmlEditorFragment.cachedText);
                editor.apply();
                Toast.makeText(fragment.requireActivity(), "Html Code Saved", Toast.LENGTH_LONG).show();
                break;
            }

            case 8: {
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                Intent intent = new Intent(fragment.requireActivity(), Share_app.class);
                // The shared text is the code, framed by two leading newlines and a trailing line
                // of promotional text.
                intent.putExtra("send", "\n\n" + HtmlEditorFragment.cachedText + "\nDownload the Web Programming IDE (Html/Css/Js)");
                fragment.startActivity(intent);
                break;
            }

            case 9: {
                // pendingAction is set before the picker starts, so it already reads 1 when any
                // result for request code 12 comes back.
                HtmlEditorFragment.pendingAction = 1;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                // Any MIME type is offered by the document picker.
                intent.setType("*/*");
                fragment.startActivityForResult(Intent.createChooser(intent, "Open Program File"), 12);
                break;
            }

            case 10: {
                // Clears the whole editor without saving it first.
                fragment.setEditorText("");
                break;
            }

            case 11: {
                int state;
                // The grid is rebuilt only when the sheet is not expanded, and it is expanded after the
                // adapter is set.
                state = HtmlEditorFragment.bottomSheetBehavior.getState();
                // Opening the grid while the sheet is already expanded does nothing, so the
                // adapter is not rebuilt in that state.
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    GridView dndGridView = fragment.requireActivity().findViewById(2131362081);
                    // The same grid is looked up by id three times; it gets five columns and
                    // 2-pixel padding before the adapter is attached.
                    dndGridView.setNumColumns(5);

                    GridView dndGridView2 = fragment.requireActivity().findViewById(2131362081);
                    dndGridView2.setPaddingRelative(2, 2, 2, 2);

                    GridView dndGridView3 = fragment.requireActivity().findViewById(2131362081);
                    // Passing this listener makes the adapter reload the tab list from "get_tab"
                    // and store the list on the fragment each time the sheet opens.
                    DragItemAdapter adapter = new DragItemAdapter(this, fragment.requireActivity());
                    dndGridView3.setAdapter(adapter);

                    HtmlEditorFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }

            case 12: {
                // wrapMode is 0 or 1. The config is re-applied through applyTo so that the
                // word wrap change takes effect.
                if (fragment.wrapMode == 0) {
                    Toast.makeText(fragment.requireActivity(), "Fit Code to Screen ON", Toast.LENGTH_LONG).show();
                    fragment.wrapMode = 1;
                    fragment.editorConfig.wordWrap = true;
                    fragment.editorConfig.applyTo(HtmlEditorFragment.codeEditor);
                } else {
                    fragment.wrapMode = 0;
                    Toast.makeText(fragment.requireActivity(), "Fit Code to Screen OFF", Toast.LENGTH_LONG).show();
                    fragment.editorConfig.wordWrap = false;
                    fragment.editorConfig.applyTo(HtmlEditorFragment.codeEditor);
                }

                // The new mode is stored as an int under "wrap" in the "wrap" preferences, so it
                // outlives the fragment.
                SharedPreferences sharedPref = fragment.requireActivity().getSharedPreferences("wrap", 0);
                SharedPreferences.Editor wrapEditor = sharedPref.edit();


                wrapEditor.putInt("wrap", fragment.wrapMode);

                wrapEditor.apply();
                break;
            }

            case 13: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setCancelable(true);
                View inflatedView = fragment.getLayoutInflater().inflate(2131558459, null);
                builder.setView(inflatedView);
                AlertDialog dialog = builder.create();

                dialog.show();
                AppCompatEditText urlInput = inflatedView.findViewById(2131362422);
                Button okButton = inflatedView.findViewById(2131362312);

                RadioGroup radioGroup = inflatedView.findViewById(2131361801);

                AppCompatCheckBox newTabCheckBox = inflatedView.findViewById(2131361993);

                // The OK helper receives the URL field, the new-tab checkbox, the radio group and
                // the dialog, with 0 as its last argument.
                okButton.setOnClickListener(new UrlButtonListener(fragment, urlInput, newTabCheckBox, radioGroup, dialog, 0));
                break;
            }

            case 14: {
                // The lock state lives only in the fragment field; nothing here persists it, so it
                // is not kept across a restart.
                if (!fragment.isSheetLocked) {
                    fragment.isSheetLocked = true;
                    fragment.lockPanelLayout.setBackground(fragment.getResources().getDrawable(2131230869));
                    // Dragging is always set to the opposite of isSheetLocked.
                    HtmlEditorFragment.previewSheet.setDraggable(false);
                } else {
                    fragment.isSheetLocked = false;
                    fragment.lockPanelLayout.setBackground(fragment.getResources().getDrawable(2131231075));
                    HtmlEditorFragment.previewSheet.setDraggable(true);
                }
                break;
            }

            case 15: {
                SharedPreferences.Editor editor = fragment.tabListPrefs.edit();

                // tabList.toString writes the bracketed, ", "-separated form that DragItemAdapter
                // parses back: a list of A and B is saved as "[A, B]".
                editor.putString("get_tab", fragment.tabList.toString());

                editor.apply();
                HtmlEditorFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // The HTML text is cached so it can be saved alongside the CSS and JS before the
                // restart.
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();

                SharedPreferences sharedPreferences = fragment.requireActivity().getSharedPreferences("Data", 0);
                SharedPreferences.Editor dataEditor = sharedPreferences.edit();


                String savedCss = sharedPreferences.getString("css_code", "");
                String savedJs = sharedPreferences.getString("js_code", "");

                // With tabSelected 0 the stored CSS and JS are written back unchanged.
                // Otherwise they are taken from the live CSS and JS editors.
                if (HtmlEditorFragment.tabSelected == 0) {
                    dataEditor.putString("css_code", savedCss);
                    dataEditor.putString("js_code", savedJs);
                } else {
                    dataEditor.putString("css_code", CssEditorFragment.getEditorText());
                    dataEditor.putString("js_code", EditorFragment.getEditorText());
                }


                dataEditor.putString("html_code", HtmlEditorFragment.cachedText);

                // apply updates the in-memory preferences before finish, so the restarted activity
                // reads the new values even if the disk write is still pending.
                dataEditor.apply();
                // Restarts the activity with its own intent. FLAG_ACTIVITY_NO_ANIMATION and the
                // zero transitions on both sides of finish suppress the exit and enter animations.
                Intent intent = fragment.requireActivity().getIntent();
                fragment.requireActivity().overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                fragment.requireActivity().finish();
                fragment.requireActivity().overridePendingTransition(0, 0);
                fragment.startActivity(intent);
                break;
            }

            case 16: {

                // Only collapses the keyboard sheet; nothing is saved.
                HtmlEditorFragment.keyboardBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }

            case 17: {
                // Hides the find bar and removes its result highlights.
                fragment.findBarLayout.setVisibility(View.GONE);
                HtmlEditorFragment.codeEditor.clearFindResultSpans();
                break;
            }

            case 18: {
                // Hides the rating card and stores 0 under "ask_rating_card".
                fragment.ratingCardLayout.setVisibility(View.GONE);
                fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();

                fragment.ratingCardEditor.putInt("ask_rating_card", 0);

                fragment.ratingCardEditor.apply();
                break;
            }

            default:
                // "rated" is stored as true before the listing opens, so the flag is set even if
                // no app can open it.
                fragment.ratingCardEditor = fragment.ratingCardPrefs.edit();

                fragment.ratingCardEditor.putBoolean("rated", true);

                fragment.ratingCardEditor.apply();

                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=lorritix.web_development"));
                    fragment.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    // When no app can handle the view intent, the exception is only logged and the
                    // user sees nothing.
                    e.printStackTrace();
                }
        }
    }
}
