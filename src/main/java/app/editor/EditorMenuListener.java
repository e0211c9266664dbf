package app.editor;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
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
    public final HtmlEditorFragment editor;
    public final int action;

    public EditorMenuListener(HtmlEditorFragment fragment, int action) {
        this.action = action;
        this.editor = fragment;
    }

    @Override
    public final void onClick(View $view) {
        HtmlEditorFragment $editor = this.editor;
        switch (action) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder($editor.requireActivity(), 2131951914);
                View inflatedView = LayoutInflater.from($editor.requireContext()).inflate(2131558439, null);
                ColorPicker colorPicker = inflatedView.findViewById(2131362245);
                SaturationBar saturationBar = (SaturationBar)inflatedView.findViewById(2131362288);
                ValueBar valueBar = (ValueBar)inflatedView.findViewById(2131362434);
                EditText hexText = inflatedView.findViewById(2131362386);

                colorPicker.addValueBar(valueBar);
                colorPicker.addSaturationBar(saturationBar);
                colorPicker.getColor();
                colorPicker.setOldCenterColor(colorPicker.getColor());
                colorPicker.setShowOldCenterColor(false);
                // Masks off the alpha byte so the field shows six hex digits, e.g. 0xFF00FF00
                // shows as "00FF00".
                hexText.setText(String.format("%06X", 16777215 & colorPicker.getColor()));


                hexText.setOnKeyListener(new HexInputKeyListener(1, hexText, colorPicker));
                colorPicker.setOnColorChangedListener(new HexPreviewListener(hexText, 1));


                builder.setView(inflatedView);

                ColorDialogOkListener onClickListener1 = new ColorDialogOkListener(1, hexText, colorPicker);

                builder.setPositiveButton("Insert", onClickListener1);

                DialogCancelListener onClickListener2 = new DialogCancelListener(2);

                builder.setNegativeButton("Cancel", onClickListener2);

                AlertDialog bottomDialog = builder.create();
                bottomDialog.show();
                break;
            }

            case 1: {
                // cachedText is assigned the whole editor text, and that text is what gets
                // copied.
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                ClipboardManager clipboardManager = (ClipboardManager)$editor.requireActivity().getSystemService("clipboard");


                String label = "Programs";

                ClipData clipData = ClipData.newPlainText(label, HtmlEditorFragment.cachedText);
                // Throws NullPointerException at this point if no clipboard service is available.
                Objects.requireNonNull(clipboardManager);
                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText($editor.requireActivity(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            }

            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder(editor.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = editor.getLayoutInflater().inflate(2131558442, null);
                builder.setView(inflatedView);
                AlertDialog bottomDialog = builder.create();
                bottomDialog.show();

                EditText saveFileNameInput = inflatedView.findViewById(2131362423);
                Button saveCodeButton = inflatedView.findViewById(2131361930);


                editor.checkStoragePermissions();


                AppCompatCheckBox saveCheckbox = inflatedView.findViewById(2131362291);

                SharedPreferences prefs = editor.requireActivity().getSharedPreferences("Data", 0);
                String get_name_ = prefs.getString("saved_input_HTML", "");

                boolean isCheckboxChecked = prefs.getBoolean("issavedchecked_HTML", true);
                // isSavedChecked mirrors the remember checkbox state read from preferences.
                editor.isSavedChecked = isCheckboxChecked;

                // The saved file name is restored only when the remember checkbox was on and a
                // non-empty name was stored. The checkbox defaults to on.
                if (isCheckboxChecked) {
                    saveCheckbox.setChecked(true);
                    if (!get_name_.equals("")) {
                        saveFileNameInput.setText(get_name_.concat(""));
                    }
                } else {
                    saveCheckbox.setChecked(false);
                }


                saveCheckbox.setOnClickListener(new AccessoryClickListener(editor, 1, prefs));

                saveCodeButton.setOnClickListener(new SaveClickListener(editor, saveFileNameInput, prefs, bottomDialog, 1));
                break;
            }

            case 3: {
                ClipData clipData = ((ClipboardManager)$editor.requireActivity().getSystemService("clipboard")).getPrimaryClip();
                // An empty clipboard pastes nothing and says so; an item without text is coerced.
                if (clipData == null) {
                    Toast.makeText($editor.requireActivity(), "Please Copy Some data before Paste", Toast.LENGTH_SHORT).show();
                    break;
                }

                ClipData.Item item = clipData.getItemAt(0);

                String getString = item.coerceToText($editor.requireActivity()).toString();
                ExtensionsKt.insert(HtmlEditorFragment.codeEditor, getString);

                Toast.makeText($editor.requireActivity(), "Code Pasted", Toast.LENGTH_SHORT).show();
                break;
            }

            case 4: {
                AlertDialog.Builder builder = new AlertDialog.Builder(editor.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = editor.getLayoutInflater().inflate(2131558469, null);
                builder.setView(inflatedView);
                AlertDialog dialog = builder.create();
                dialog.show();

                EditText lineInput = inflatedView.findViewById(2131362424);
                TextView textView2 = inflatedView.findViewById(2131362388);
                String editorText = HtmlEditorFragment.getEditorText();
                // Splits on CRLF, CR or LF. Trailing empty lines are kept, so "a\nb\n" counts 3
                // lines, while empty text still counts 1.
                String[] lines = editorText.split("\r\n|\r|\n", -1);
                int lineCount = lines.length;
                Button btnInsert = inflatedView.findViewById(2131361927);

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(editor.requireContext());
                String themeColor = prefs.getString("theme_color", "1");
                // Parsing as a float accepts values such as "2.0" and truncates them. A
                // non-numeric value throws NumberFormatException, and an index outside 0 to 5
                // leaves the button's default background.
                int themeIndex = (int)Float.parseFloat(themeColor);

                if (themeIndex == 0) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131099682));
                }
                if (themeIndex == 1) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131099709));
                }
                if (themeIndex == 2) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131099681));
                }
                if (themeIndex == 3) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131099783));
                }
                if (themeIndex == 4) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131100478));
                }
                if (themeIndex == 5) {
                    btnInsert.setBackgroundColor(editor.getResources().getColor(2131100455));
                }

                // The hint shows the valid range that the listener receives as lineCount.
                String hintText = "Enter Line No. between (1 and " + lineCount + ")";
                textView2.setText(hintText);


                btnInsert.setOnClickListener(new GoToLineClickListener(editor, lineInput, lineCount, dialog, 1));
                break;
            }

            case 5: {
                // Any value other than "false", including null, counts as read mode on and
                // switches it off.
                if (Objects.equals($editor.readModeValue, "false")) {
                    $editor.readModeValue = "true";
                    $editor.readModeButton.setBackground($editor.getResources().getDrawable(2131230869));
                    HtmlEditorFragment.codeEditor.setFocusable(false);
                    Toast.makeText($editor.requireActivity(), "read mode on", Toast.LENGTH_LONG).show();
                } else {
                    $editor.readModeValue = "false";
                    $editor.readModeButton.setBackground($editor.getResources().getDrawable(2131231075));
                    HtmlEditorFragment.codeEditor.setFocusableInTouchMode(true);
                    Toast.makeText($editor.requireActivity(), "read mode off", Toast.LENGTH_LONG).show();
                }

                // Stored as the string "true" or "false" so the equality check above keeps working
                // after a restart.
                SharedPreferences.Editor editor = $editor.readModePrefs.edit();
                editor.putString("read_mode", $editor.readModeValue);

                editor.apply();
                break;
            }

            case 6: {
                // Closes the popup and the font panel first so neither stays over the find and
                // replace dialog.
                HtmlEditorFragment.codeEditor.clearFindResultSpans();
                editor.fontPanelLayout.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(editor.requireActivity(), 2131951913);
                builder.setCancelable(true);
                View inflatedView = editor.getLayoutInflater().inflate(2131558464, null);
                builder.setView(inflatedView);
                AlertDialog dialog = builder.create();
                dialog.show();

                // The three search options are restored from the "checkbox" preferences under the
                // case, word-only and regex keys.
                editor.tabPrefs = editor.requireActivity().getSharedPreferences("checkbox", 0);

                editor.isCaseChecked = editor.tabPrefs.getBoolean("iscasechecked", false);
                editor.isWordOnlyChecked = editor.tabPrefs.getBoolean("iswordonlychecked", false);
                editor.isRegexChecked = editor.tabPrefs.getBoolean("isregexchecked", false);

                AppCompatCheckBox caseCheckBox = inflatedView.findViewById(2131361940);
                AppCompatCheckBox wordCheckBox = inflatedView.findViewById(2131362452);
                AppCompatCheckBox regexCheckBox = inflatedView.findViewById(2131362273);
                Button btnReplaceAll = inflatedView.findViewById(2131362275);
                Button btnFindNext = inflatedView.findViewById(2131362276);
                Button btnSearch = inflatedView.findViewById(2131362040);
                TextInputEditText searchInput = inflatedView.findViewById(2131362041);
                TextInputEditText replaceInput = inflatedView.findViewById(2131362277);
                LinearLayout toolLayout = inflatedView.findViewById(2131362044);

                if (editor.isCaseChecked) {
                    caseCheckBox.setChecked(true);
                }
                if (editor.isWordOnlyChecked) {
                    wordCheckBox.setChecked(true);
                }
                if (editor.isRegexChecked) {
                    regexCheckBox.setChecked(true);
                }

                // Indices 0, 1 and 2 line up with the case, word-only and regex flags loaded
                // above.
                caseCheckBox.setOnClickListener(new OptionCheckListener(editor, caseCheckBox, 0));
                wordCheckBox.setOnClickListener(new OptionCheckListener(editor, wordCheckBox, 1));
                regexCheckBox.setOnClickListener(new OptionCheckListener(editor, regexCheckBox, 2));

                btnSearch.setOnClickListener(new ToolbarClickListener(editor, searchInput, dialog, 3));

                // The last argument chooses the button's role: 1 for replace all, 0 for find next.
                btnReplaceAll.setOnClickListener(new ReplaceButtonListener(editor, searchInput, replaceInput, dialog, 1));
                btnFindNext.setOnClickListener(new ReplaceButtonListener(editor, searchInput, replaceInput, dialog, 0));
                break;
            }

            case 7: {
                SharedPreferences prefs = $editor.requireActivity().getSharedPreferences("Data", 0);
                SharedPreferences.Editor editor = prefs.edit();
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                // Same "Data" key that case 15 writes, so either path overwrites the saved HTML.
                editor.putString("html_code", HtmlEditorFragment.cachedText);
                editor.apply();
                Toast.makeText($editor.requireActivity(), "Html Code Saved", Toast.LENGTH_LONG).show();
                break;
            }

            case 8: {
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();
                Intent intent = new Intent($editor.requireActivity(), Share_app.class);
                // The shared text is the code with two leading newlines, followed by a download
                // line.
                intent.putExtra("send", "\n\n" + HtmlEditorFragment.cachedText + "\nDownload the Web Programming IDE (Html/Css/Js)");
                $editor.startActivity(intent);
                break;
            }

            case 9: {
                HtmlEditorFragment.pendingAction = 1;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                $editor.startActivityForResult(Intent.createChooser(intent, "Open Program File"), 12);
                break;
            }

            case 10: {
                $editor.setEditorText("");
                break;
            }

            case 11: {
                int state;
                // The grid is rebuilt only when the sheet is not expanded, and it is expanded after the
                // adapter is set.
                state = HtmlEditorFragment.bottomSheetBehavior.getState();
                if (state != BottomSheetBehavior.STATE_EXPANDED) {
                    GridView dndGridView = $editor.requireActivity().findViewById(2131362081);
                    dndGridView.setNumColumns(5);

                    GridView dndGridView2 = $editor.requireActivity().findViewById(2131362081);
                    dndGridView2.setPaddingRelative(2, 2, 2, 2);

                    GridView dndGridView3 = $editor.requireActivity().findViewById(2131362081);
                    DragItemAdapter adapter = new DragItemAdapter(this, $editor.requireActivity());
                    dndGridView3.setAdapter(adapter);

                    HtmlEditorFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            }

            case 12: {
                // wrapMode is 0 or 1. The config is re-applied through applyTo so that the
                // word wrap change takes effect.
                if ($editor.wrapMode == 0) {
                    Toast.makeText($editor.requireActivity(), "Fit Code to Screen ON", Toast.LENGTH_LONG).show();
                    $editor.wrapMode = 1;
                    $editor.editorConfig.wordWrap = true;
                    $editor.editorConfig.applyTo(HtmlEditorFragment.codeEditor);
                } else {
                    $editor.wrapMode = 0;
                    Toast.makeText($editor.requireActivity(), "Fit Code to Screen OFF", Toast.LENGTH_LONG).show();
                    $editor.editorConfig.wordWrap = false;
                    $editor.editorConfig.applyTo(HtmlEditorFragment.codeEditor);
                }

                SharedPreferences sharedPref = $editor.requireActivity().getSharedPreferences("wrap", 0);
                SharedPreferences.Editor editor2 = sharedPref.edit();


                // Stored in the "wrap" preferences so the mode survives a restart.
                editor2.putInt("wrap", $editor.wrapMode);

                editor2.apply();
                break;
            }

            case 13: {
                AlertDialog.Builder builder3 = new AlertDialog.Builder($editor.requireActivity());
                builder3.setCancelable(true);
                View inflatedView = $editor.getLayoutInflater().inflate(2131558459, null);
                builder3.setView(inflatedView);
                AlertDialog dialog = builder3.create();

                dialog.show();
                AppCompatEditText urlInput = (AppCompatEditText)inflatedView.findViewById(2131362422);
                Button okButton = inflatedView.findViewById(2131362312);

                RadioGroup radioGroup = inflatedView.findViewById(2131361801);

                AppCompatCheckBox newTabCheckBox = inflatedView.findViewById(2131361993);

                okButton.setOnClickListener(new UrlButtonListener(editor, urlInput, newTabCheckBox, radioGroup, dialog, 0));
                break;
            }

            case 14: {
                if (!$editor.isSheetLocked) {
                    $editor.isSheetLocked = true;
                    $editor.lockPanelLayout.setBackground($editor.getResources().getDrawable(2131230869));
                    // Dragging is always set to the opposite of isSheetLocked.
                    HtmlEditorFragment.toolbarBehavior.setDraggable(false);
                } else {
                    $editor.isSheetLocked = false;
                    $editor.lockPanelLayout.setBackground($editor.getResources().getDrawable(2131231075));
                    HtmlEditorFragment.toolbarBehavior.setDraggable(true);
                }
                break;
            }

            case 15: {
                SharedPreferences.Editor editor = $editor.tabListPrefs.edit();

                editor.putString("get_tab", $editor.tabList.toString());

                editor.apply();
                HtmlEditorFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                HtmlEditorFragment.cachedText = HtmlEditorFragment.getEditorText();

                SharedPreferences sharedPreferences = $editor.requireActivity().getSharedPreferences("Data", 0);
                SharedPreferences.Editor editor3 = sharedPreferences.edit();


                String getName_ = sharedPreferences.getString("css_code", "");
                String getEmail_ = sharedPreferences.getString("js_code", "");

                // With pendingSelection 0 the stored CSS and JS are written back unchanged.
                // Otherwise they are taken from the live CSS and JS editors.
                if (HtmlEditorFragment.pendingSelection == 0) {
                    editor3.putString("css_code", getName_);
                    editor3.putString("js_code", getEmail_);
                } else {
                    editor3.putString("css_code", CssEditorFragment.getEditorText());
                    editor3.putString("js_code", EditorFragment.getEditorText());
                }


                editor3.putString("html_code", HtmlEditorFragment.cachedText);

                editor3.apply();
                // Restarts the activity with its own intent. Flag 65536 is
                // Intent.FLAG_ACTIVITY_NO_ANIMATION, and the zero transitions on both sides of
                // finish suppress the exit and enter animations.
                Intent intent3 = $editor.requireActivity().getIntent();
                $editor.requireActivity().overridePendingTransition(0, 0);
                intent3.addFlags(65536);
                $editor.requireActivity().finish();
                $editor.requireActivity().overridePendingTransition(0, 0);
                $editor.startActivity(intent3);
                break;
            }

            case 16: {

                HtmlEditorFragment.keyboardBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            }

            case 17: {
                $editor.fontPanelLayout.setVisibility(View.GONE);
                HtmlEditorFragment.codeEditor.clearFindResultSpans();
                break;
            }

            case 18: {
                $editor.ratingCardLayout.setVisibility(View.GONE);
                $editor.ratingCardEditor = $editor.ratingCardPrefs.edit();

                // Hiding the card also sets ask_rating_card back to 0.
                $editor.ratingCardEditor.putInt("ask_rating_card", 0);

                $editor.ratingCardEditor.apply();
                break;
            }

            default:
                // Marks the app as rated before opening the store page, so the flag is set even if
                // no activity can open it.
                $editor.ratingCardEditor = $editor.ratingCardPrefs.edit();

                $editor.ratingCardEditor.putBoolean("rated", true);

                $editor.ratingCardEditor.apply();

                try {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=lorritix.web_development"));
                    $editor.startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
        }
    }
}
