/*
 * Sets up and drives a code editor screen: onCreateView inflates the layout, configures the shared
 * editor view from stored preferences, picks its starting text and wires each toolbar button to a
 * listener object that is told what to do by an integer code. The starting text is a pending
 * sample template or else the text onPause saved under "Data", and a file or text handed in by the
 * launching intent may then replace it, once per intent. The editor view is held in a static
 * field, so getEditorText, onPause and writeFileToUri all work on the view built most recently,
 * and none of them may run before the first onCreateView. Document pickers report back through
 * onActivityResult, which either reads a chosen file line by line into the editor or writes the
 * editor text to a newly created document. A storage permission request reports back only with a
 * toast, and view creation also applies a colour theme, read mode, an interstitial ad load and the
 * rating card's buttons.
 */
package app.editor;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.blacksquircle.ui.editorkit.model.UndoStack;
import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import androidx.core.content.ContextCompat;

import language.EditorLanguage;
import lorritix.web_development.R;
import settings.EditorSettings;
import suggestions.CodeSuggestionAdapter;

/**
 * Most fields are public, and each ToolbarActionListener, ToolbarClickListener and JsResultHandler
 * built here receives this fragment instance, so those objects can reach every public field below.
 * The two static fields outlive any one instance and are overwritten by each new view creation.
 */
public class EditorFragment extends androidx.fragment.app.Fragment {
    /**
     * Only this request code is acted on in onRequestPermissionsResult. A permission result with any other code is ignored.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE = 33;
    /**
     * Result code 12 means "read the picked document into the editor" in onActivityResult.
     */
    private static final int OPEN_DOCUMENT_REQUEST_CODE = 12;
    /**
     * Result code 101 means "write the editor text to the picked document" in onActivityResult.
     */
    private static final int CREATE_DOCUMENT_REQUEST_CODE = 101;

    /**
     * Bound to R.id.toolbar_list. Its click handler is the only ToolbarClickListener created in
     * this class, and it is handed the bottom sheet's scroll view and inner layout.
     */
    public Button runButton;
    /**
     * Bound to R.id.id_help and given ToolbarActionListener code 14, the highest code used in this
     * class.
     */
    public Button colorButton;
    /**
     * Bound to R.id.id_fontsize, not to an id matching the field name, and given
     * ToolbarActionListener code 1.
     */
    public Button saveAsButton;
    /**
     * Bound to R.id.id_theme and handled by ShortcutClickListener code 8. That listener is built
     * without a reference to this fragment.
     */
    public Button undoButton;
    /**
     * Bound to R.id.id_line_numbers and handled by ShortcutClickListener code 9.
     */
    public Button redoButton;
    /**
     * Bound to R.id.id_wrap and given ToolbarActionListener code 5.
     */
    public Button findButton;
    /**
     * Bound to R.id.id_run and given ToolbarActionListener code 3.
     */
    public Button goToLineButton;
    /**
     * Static, so every instance shares one editor reference, and each view creation replaces it at
     * onCreateView. getEditorText and onPause both read through it.
     */
    public static TextProcessor editorView;
    /**
     * Reassigned on every view creation to the behaviour of R.id.toolbar_list_constraint_layout.
     * Because it is static, an older instance reading it after a newer view is built gets the
     * newer sheet.
     */
    public static BottomSheetBehavior bottomSheet;
    /**
     * Assigned inside the BottomSheetBehavior.from call in onCreateView, then recoloured together
     * with the footer when the theme colour is 0 to 5.
     */
    public LinearLayout bottomSheetLayout;
    /**
     * Bound to R.id.toolbar_list_close_btn and given ToolbarActionListener code 2.
     */
    public Button pasteButton;
    /**
     * Bound to R.id.id_read and given ToolbarActionListener code 4. Its background is read_on or
     * read_off, depending on the stored "read_mode" string at view creation.
     */
    public Button readModeButton;
    /**
     * Bound to R.id.id_open and given ToolbarActionListener code 8.
     */
    public Button openButton;
    /**
     * Bound to R.id.id_share and given ToolbarActionListener code 9.
     */
    public Button clearButton;
    /**
     * Bound to R.id.id_save and given ToolbarActionListener code 10.
     */
    public Button wrapButton;
    /**
     * Bound to R.id.id_format and given ToolbarActionListener code 6.
     */
    public Button saveButton;
    /**
     * Bound to R.id.toolbar_panel in onCreateView. This class does not change its visibility.
     */
    public LinearLayout lockPanelLayout;
    /**
     * Bound to R.id.bottom_bar. It is set to INVISIBLE when layoutMode is 2 and to VISIBLE for any
     * other stored value.
     */
    public LinearLayout toolbarLayout;
    /**
     * Bound to R.id.id_search and given ToolbarActionListener code 7.
     */
    public Button shareButton;
    public boolean isSavedChecked;
    /**
     * Loaded from the "get_layout" file and key with default 1. Only the value 2 changes anything
     * in this class, by hiding the bottom bar. Example: a stored 0 and the default 1 both leave it
     * visible.
     */
    public int layoutMode = 0;
    /**
     * Holds the stored string "true" or "false" from the "read_mode" file, not a boolean. The
     * default "false" applies when nothing has been stored.
     */
    public String readModeValue;
    /**
     * Bound to R.id.render_webview in onCreateView and not loaded with content in this class.
     */
    public WebView webView;
    /**
     * Bound to R.id.kb_undo and given ToolbarActionListener code 11. It is the only find bar
     * button that receives this fragment.
     */
    public Button closeFindButton;
    /**
     * Bound to R.id.kb_paste and handled by ShortcutClickListener code 10.
     */
    public Button findNextButton;
    /**
     * Bound to R.id.kb_copy and handled by ShortcutClickListener code 11.
     */
    public Button findPreviousButton;
    /**
     * Set to the inflated root at the start of onCreateView, so it refers to the same layout as
     * the value onCreateView returns.
     */
    public View view;
    /**
     * Loaded from the "wrap" file and key with default 1. Only 0 turns word wrap off, and any
     * other value, including the default, turns it on.
     */
    public int wrapMode = 0;
    /**
     * Built fresh on every view creation and pushed to the editor twice, once with the base flags
     * and again after word wrap is decided.
     */
    public EditorSettings editorConfig;
    /**
     * Bound to R.id.keyboard_bar in onCreateView.
     */
    public LinearLayout findBarLayout;
    /**
     * Bound to R.id.footer_panel. It stays VISIBLE only when "hide_toolbar" holds 1, the default,
     * and is GONE for any other stored value.
     */
    public LinearLayout editorToolbarLayout;
    /**
     * Bound to R.id.id_settings and given ToolbarActionListener code 0, the lowest code in use.
     */
    public Button copyButton;
    /**
     * Opened on the "read_mode" file in onCreateView. The read mode check near the end of that
     * method reads this file again rather than relying on readModeValue.
     */
    public SharedPreferences readModePrefs;
    public static String cachedText;
    /**
     * A boxed Float, parsed from the default preference "Select Font Size", which is stored as a
     * string. A stored value that is not a number throws NumberFormatException while the view is
     * being built.
     */
    public Float fontSize;
    public SharedPreferences checkboxPrefs;
    /**
     * Order matters: index 0 must stay the read permission and index 1 the write permission. Both
     * requestStoragePermissions and onRequestPermissionsResult check the two slots by position.
     */
    public final String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Created on each view creation from the hosting activity.
     */
    public ReviewManager reviewManager;
    public SharedPreferences.Editor prefsEditor;
    /**
     * The app's default preferences, used for the font size. It is the same file that supplies
     * "theme_color".
     */
    public SharedPreferences defaultPrefs;
    /**
     * Bound to R.id.rating_info_layout in onCreateView.
     */
    public LinearLayout rateCard;
    /**
     * Opened on the "ask_rating_" file in onCreateView.
     */
    public SharedPreferences ratingPrefs;
    /**
     * Opened on the "ask_rating_card" file in onCreateView.
     */
    public SharedPreferences ratingCardPrefs;
    public SharedPreferences.Editor ratingCardEditor;
    public SharedPreferences.Editor ratingEditor;
    /**
     * Read in writeFileToUri as the first word of the save message. If it was never assigned,
     * string concatenation puts the text null at the front of that message.
     */
    public String pendingFileName;
    public int ratingCardCount = 0;
    public int ratingCount = 0;
    /**
     * A new instance is created on every view creation, using the ad unit id from
     * R.string.ad_interstitial.
     */
    public InterstitialAd interstitialAd;
    /**
     * Opened on the "inter_add_count" file in onCreateView.
     */
    public SharedPreferences interPrefs;
    public int interCount = 0;
    public SharedPreferences.Editor interEditor;

    /**
     * Null until registration succeeds in onCreate, and always null below API 29.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Bound to R.id.rating_info_layout_cancel and given ToolbarActionListener code 13.
     */
    public Button rateButton;
    public boolean isSheetLocked = false;
    public boolean isWordOnlyChecked, isCaseChecked, isRegexChecked;

    /**
     * Static, so it reads whichever editor view was assigned last in onCreateView. It must not be
     * called before that assignment, because editorView is still null until then and this throws
     * NullPointerException.
     */
    public static String getEditorText() {
        // toString copies the current content into an immutable String, so the returned value does
        // not follow later edits to the editor.
        return EditorFragment.editorView.getText().toString();
    }

    @Override
    public final void onPause() {
        // Saves under "Data"/"js_code". This is the same file and key read back in onCreateView, so
        // text written here is what the editor shows the next time the view is built, unless a
        // template or incoming intent replaces it. apply() writes asynchronously and does not
        // report failure.
        SharedPreferences.Editor editor = requireActivity().getSharedPreferences("Data", 0).edit();
        // The "Data" file is opened with mode 0, the private mode, so only this app reads it back.
        // The key and file must stay in step with the read in onCreateView.
        editor.putString("js_code", getEditorText());
        editor.apply();
        // base class flag set at the end of this callback
        super.onPause();
    }

    /**
     * Replaces the editor text unless a non-empty text already matches exactly.
     */
    public final void setEditorText(String code) {
        // A non-empty identical text is ignored, so nothing is posted when the editor already
        // shows it. "" always goes through, so an empty editor is set up for typing. A null code
        // throws NullPointerException here before anything is posted.
        if (!code.isEmpty() && code.contentEquals(EditorFragment.editorView.getText())) return;
        // The text is posted to the main thread in call order, so the editor content has not changed yet when
        // this method returns. A getEditorText call made right after still sees the old text.
        new LargeTextSetter(code, 4).run();
    }

    /**
     * Asks the content resolver for just the display name column of the Uri and returns the first
     * row's value. It returns null when the query yields no cursor or an empty one, or when any
     * step throws, so callers must supply their own fallback, as writeFileToUri does with the Uri
     * string.
     */
    public final String getDisplayName(Uri uri) {
        try {
            // Projecting a single column keeps the query to the one value needed here.
            String[] projection = new String[]{OpenableColumns.DISPLAY_NAME};
            // Null selection, selection arguments and sort order ask the provider for all rows in
            // its default order. Only the first row is used.
            Cursor cursor = this.requireActivity().getContentResolver().query(uri, projection, null, null, null);

            // moveToFirst returns false for a cursor with no rows, so an empty result falls
            // through to the close below instead of reading row data.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider left the
                // column out. The catch below then turns that into a null return.
                int nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                // The stored value can itself be null, and the caller then sees null just as it
                // would on a failure.
                String displayName = cursor.getString(nameIndex);
                // The cursor is closed before returning, because this return skips the close
                // further down.
                cursor.close();
                return displayName;
            }
            // This handles the case where the cursor exists but has no rows.
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers never see it, only a null result.
            Log.e("getPathFromUri", "Error: " + e.getMessage());
        }
        // Reached on an empty result, a missing cursor or any caught exception.
        return null;
    }

    /**
     * Asks for both storage permissions in one request unless both are already granted. If only
     * one is granted, both are still requested. The answer arrives in onRequestPermissionsResult
     * under code 33.
     */
    public final void requestStoragePermissions() {
        // If permissions are already granted, return
        if (ContextCompat.checkSelfPermission(this.requireActivity(), permissions[0]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this.requireActivity(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            // Both permission checks must pass to skip the request. A single denial is enough to
            // show the system prompt.
            return;
        }

        // Request the missing permissions
        requestPermissions(permissions, REQUEST_WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows a toast only when the request code is 33 and both results are granted. A denial, a
     * single-entry result or an empty array from a cancelled request does nothing. The permissions
     * parameter hides the field of the same name inside this method.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handle the result of the permission request
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE) {
            // Check if permissions were granted
            if (grantResults.length > 1 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permissions granted, you can proceed with file operations
                Toast.makeText(getContext(), "Permissions granted. Try saving again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the whole editor text to the document Uri and then shows where it went. Mode "wt"
     * opens the document for writing and truncates it, so saving a shorter text over a longer file
     * leaves none of the old tail behind.
     */
    public final void writeFileToUri(Uri uri) {
        // Any exception from opening or writing lands in the catch below. The name lookup handles
        // its own errors and never throws into this block.
        try {
            // Open file descriptor
            ParcelFileDescriptor pfd = this.requireActivity().getContentResolver().openFileDescriptor(uri, "wt");
            // openFileDescriptor can return null for some providers. In that case nothing is
            // written and no message is shown.
            if (pfd != null) {
                // The stream writes straight to the provider's descriptor rather than to a path,
                // which is what lets this work for storage access framework Uris.
                FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                // getBytes() uses the platform default charset, which on Android is UTF-8. The
                // text comes from the static editor view, so it is whatever the most recently
                // built editor holds.
                fos.write(EditorFragment.getEditorText().getBytes());
                // The stream is closed before the descriptor it wraps.
                fos.close();
                pfd.close();

                // Get file name using OpenableColumns if possible
                String fileName = getDisplayName(uri);
                // A null name means the provider gave no display name or the lookup failed.
                if (fileName == null) {
                    // Falls back to the full Uri string, so the message still names a location
                    // even when no display name is available.
                    fileName = uri.toString(); // Fallback
                }

                // The message prefixes pendingFileName, the name SaveClickListener stored before it
                // opened the picker.
                String msg = pendingFileName + " " + this.getString(R.string.andro_text_files_saved_in) + " " + fileName;
                // The message uses the long duration because it carries the document name.
                Toast.makeText(this.requireContext(), msg, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // The log records the cause, while the user sees only a generic message.
            Log.e("writeFile", "Failed to save with SAF: " + e.getMessage());
            Toast.makeText(this.requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles two picker results by request code. Code 12 reads the chosen document into the
     * editor, and code 101 writes the editor text to the created document. A result with any other
     * code, with a status other than RESULT_OK, or without data is passed to super only.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first for every result, including the two handled here.
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass. A cancelled picker returns a status other than RESULT_OK and
        // is ignored without any message.
        if (requestCode == OPEN_DOCUMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // getData can be null even on success, and then nothing is read and no error is
                // shown.
                Uri uri = data.getData();
                if (uri != null) {
                    // The resolver opens the content Uri, so no file path or storage permission is
                    // needed for a document the user picked.
                    ContentResolver contentResolver = this.requireActivity().getContentResolver();
                    // InputStreamReader uses the default charset, UTF-8 on Android. If
                    // openInputStream returns null, the reader constructor throws
                    // NullPointerException, which the catch below reports as a failed open.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(contentResolver.openInputStream(uri)));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // readLine strips each line terminator and the loop appends a newline after
                    // every line, so Windows line endings become plain newlines and a file without
                    // a final newline gains one. Example: "a\r\nb" becomes "a\nb\n".
                    while ((line = reader.readLine()) != null) {
                        builder.append(line).append("\n");
                    }
                    // The reader is closed only on success. It also closes the stream it wraps.
                    reader.close();
                    String content = builder.toString();
                    // If the editor already shows exactly this non-empty text, setEditorText
                    // leaves it untouched.
                    setEditorText(content);
                    // Returns early so the code 101 check below is skipped, since a result cannot
                    // carry both codes.
                    return;
                }

            } catch (Exception e) {
                // Any read failure is logged here and the editor keeps its previous text.
                Log.d("FirebaseMessaging", "onActivityResult: " + e.getMessage());
                // The same message appears whether the stream could not be opened or reading
                // failed partway through.
                Toast.makeText(this.requireContext(), "Failed to open file", Toast.LENGTH_LONG).show();
            }
        }

        // Here the data Uri is checked in the condition itself, so writeFileToUri never receives a
        // null Uri from this path.
        if (requestCode == CREATE_DOCUMENT_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null) {

            // This is the document the picker just created, and the user chose its name and
            // location.
            Uri uri = data.getData();
            // Writing happens on the calling thread, the main thread for this callback, so a very
            // large text is written before the method returns.
            writeFileToUri(uri);

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super must run before registration below, so the fragment's own creation steps come
        // first.
        super.onCreate(savedInstanceState);
        // The launcher is only registered on API 29 and above. On older versions filePickerLauncher
        // stays null, so any code that launches it must check for null first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            // Registering during onCreate happens before the fragment is started, which
            // registerForActivityResult requires. A later call throws IllegalStateException, and
            // here that would be logged rather than crash.
            try {
                // Register the launcher that receives the picked file
                filePickerLauncher = registerForActivityResult(
                        new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                        new JsResultHandler(this)
                );

            } catch (Exception e) {
                // A failed registration leaves filePickerLauncher null, exactly as on API levels
                // below 29.
                Log.e("Fragment", "Error registering launcher: " + e.getMessage());
            }

        }

    }



    /**
     * Builds the editor screen in a fixed order: inflate and bind views, configure the editor,
     * choose its initial text, bind listeners, apply any incoming intent content and read mode,
     * then set up the ad and rating views. The editor must be bound to the static field and
     * configured before the first setEditorText call, because that method compares against the
     * static editor's current text.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters. With attachToRoot false, the
        // fragment framework attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.andro_editor, container, false);
        // Kept in a field because the rating icon lookup goes through view, not rootView. The two
        // refer to the same inflated layout.
        view=rootView;

        // The app's default preference file, holding the theme colour as a string.
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // The default "1" applies when no theme has been chosen, and it selects the black branch
        // of the colour checks further down.
        String themeColorText = defaultPreferences.getString("theme_color", "1");
        // Parsing as a float and then casting drops any fraction. Example: "2" and "2.9" both
        // become 2, while a non-numeric string throws NumberFormatException here and the view is
        // never built.
        int themeColor = (int) Float.parseFloat(themeColorText);

        // Find views using the inflated view
        runButton = rootView.findViewById(R.id.toolbar_list);
        Button save_status_btn = rootView.findViewById(R.id.save);
        // This class only binds this panel and never changes it.
        lockPanelLayout = rootView.findViewById(R.id.toolbar_panel);
        // The row and column, block, line and status text views are local and are not given any
        // listener or text here.
        TextView row_column_info = rootView.findViewById(R.id.rowcolinfo);
        TextView blocks = rootView.findViewById(R.id.blocks);
        TextView lines = rootView.findViewById(R.id.lines);
        TextView status_info = rootView.findViewById(2131362356);
        // Local only, and not changed after lookup in this method.
        ImageView editor_compiled = rootView.findViewById(R.id.editor_compiled);
        // The find bar's three buttons below use ids named after keyboard actions: close is
        // kb_undo, next is kb_paste and previous is kb_copy.
        findBarLayout = rootView.findViewById(R.id.keyboard_bar);
        closeFindButton = rootView.findViewById(R.id.kb_undo);
        findNextButton = rootView.findViewById(R.id.kb_paste);
        findPreviousButton = rootView.findViewById(R.id.kb_copy);
        // The action each toolbar button performs is decided by the listener code given to it
        // further down, not by its id or field name. Keep id, field and code in step when moving a
        // button.
        goToLineButton = rootView.findViewById(R.id.id_run);
        undoButton = rootView.findViewById(R.id.id_theme);
        redoButton = rootView.findViewById(R.id.id_line_numbers);
        findButton = rootView.findViewById(R.id.id_wrap);
        saveAsButton = rootView.findViewById(R.id.id_fontsize);
        copyButton = rootView.findViewById(R.id.id_settings);
        pasteButton = rootView.findViewById(R.id.toolbar_list_close_btn);
        readModeButton = rootView.findViewById(R.id.id_read);
        colorButton = rootView.findViewById(R.id.id_help);
        saveButton = rootView.findViewById(R.id.id_format);
        shareButton = rootView.findViewById(R.id.id_search);
        openButton = rootView.findViewById(R.id.id_open);
        clearButton = rootView.findViewById(R.id.id_share);
        wrapButton = rootView.findViewById(R.id.id_save);
        // This is the same default preferences file as the one read above, held here for the
        // font size lookup.
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        // This is the bar hidden when the stored layout mode is 2.
        toolbarLayout = rootView.findViewById(R.id.bottom_bar);
        // Assigning the static reference here makes this view the one getEditorText and onPause read
        // from, including after a later instance builds its own view.
        editorView = rootView.findViewById(R.id.compilerEditor);
        // A new language object is created for each new editor view, so no language state carries
        // over from a previous view.
        editorView.setLanguage(new EditorLanguage(10));




        // The array order is the stored index mapping: 0 DARCULA, 1 LADIES_NIGHT, 2 MONOKAI, 3
        // OBSIDIAN, 4 TOMORROW_NIGHT, 5 VISUAL_STUDIO_2013. Reordering it changes which scheme
        // every stored index selects.
        final ColorScheme[] themes = {EditorTheme.INSTANCE.getDARCULA(),EditorTheme.INSTANCE.getLADIES_NIGHT(),EditorTheme.INSTANCE.getMONOKAI(),EditorTheme.INSTANCE.getOBSIDIAN(),EditorTheme.INSTANCE.getTOMORROW_NIGHT(),EditorTheme.INSTANCE.getVISUAL_STUDIO_2013()};
        // The stored theme index picks one of the six schemes above. The default 5 selects the
        // last one, VISUAL_STUDIO_2013. Any stored value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException while building the view.
        editorView.setColorScheme(themes[requireActivity().getSharedPreferences("get_editor_theme", 0).getInt ("get_editor_theme", 5)]);


        // Fresh undo and redo stacks are made on every view creation, so edit history does not
        // survive a rebuilt view, although the text does through onPause.
        editorView.setUndoStack(new UndoStack());
        editorView.setRedoStack(new UndoStack());
        // The suggestion adapter is attached through a static helper that takes the editor view,
        // before the config object is built.
        EditorSettings.setSuggestionAdapter(editorView, new CodeSuggestionAdapter(this.requireContext()));
        // The stored value is a string. Example: "18.5" gives 18.5f, and with nothing stored the
        // default "15" gives 15f.
        this.fontSize = Float.parseFloat(defaultPrefs.getString("Select Font Size", "15"));
        // Every flag the editor needs is set here, and the font size is stored in fontSize, before the
        // config is first applied below.
        editorConfig = new EditorSettings(0);
        editorConfig.useSpacesInsteadOfTabs = true;
        editorConfig.autoCloseQuotes = true;
        editorConfig.autoCloseBrackets = true;
        editorConfig.codeCompletion = true;
        editorConfig.autoIndentation = true;
        // This value only holds until the wrap preference below overwrites wordWrap in both
        // branches.
        editorConfig.wordWrap = false;
        // fontSize was set just above, so unboxing it here cannot meet a null.
        editorConfig.fontSize = this.fontSize;
        // This first apply pushes the base flags with wrap off. The wrap branch below pushes the
        // config again.
        editorConfig.applyTo(editorView);


        // Read now but only acted on after the wrap setting is applied. Any value other than 2
        // leaves the bottom bar visible.
        layoutMode = requireActivity().getSharedPreferences("get_layout", 0).getInt ("get_layout", 1);
        // Default 1 means word wrap is on for a user who has never changed it.
        wrapMode = requireActivity().getSharedPreferences("wrap", 0).getInt ("wrap", 1);
        // The config is pushed to the editor again after changing wordWrap, because the earlier
        // applyTo call above used the value set before it.
        if (wrapMode == 0) {
            editorConfig.wordWrap = false;
            editorConfig.applyTo(editorView);
        } else {
            editorConfig.wordWrap = true;
            editorConfig.applyTo(editorView);
        }
        // Only a stored layout of 2 hides the bottom bar. INVISIBLE keeps the bar's space in the
        // layout, unlike the GONE used for the footer further down.
        if (layoutMode == 2) {
            // INVISIBLE keeps the space so the editor area does not grow into where the bar was.
            toolbarLayout.setVisibility(View.INVISIBLE);
        } else {
            // VISIBLE is set explicitly, which matters if the view had been hidden in the layout
            // file.
            toolbarLayout.setVisibility(View.VISIBLE);
        }





        // This is the same "Data" file onPause writes, so js_code here is the text saved by that method.
        SharedPreferences dataPrefs = requireActivity().getSharedPreferences("Data", 0);
        // The editor is used only to clear positionj after a template loads.
        SharedPreferences.Editor dataEditor = dataPrefs.edit();

        // This reads the text stored by onPause. An empty default means nothing has been saved yet.
        String savedJs = dataPrefs.getString ("js_code", "");
        // positionj counts from 1: a stored n loads samplecode[n - 1], and 0, the default, means
        // no template is pending.
        int templatePosition = dataPrefs.getInt ("positionj", 0);
        // A pending template takes precedence over the saved text. A positive positionj replaces
        // whatever js_code held, and that saved text is then overwritten by the next save in
        // onPause.
        if (templatePosition > 0) {


            // Nine sample JavaScript texts, indexed by positionj minus one. The third and seventh
            // entries are a single space, so choosing them fills the editor with one space
            // character. The array is built only when a template is pending.
            final String[] samplecode = {"var arr_touches = [];\n" +
                    "var canvas;\n" +
                    "var ctx;\n" +
                    "var down = false; //mouse is pressed\n" +
                    "var color = 'black'; //default drawing color\n" +
                    "var width = 5; // drawing width\n" +
                    "\n" +
                    "\n" +
                    "//calling window.onload to make sure the HTML is loaded\n" +
                    "window.onload = function() {\n" +
                    "    canvas = document.getElementById('canvas');\n" +
                    "    ctx = canvas.getContext('2d'); \n" +
                    "    ctx.lineWidth = width;\n" +
                    "    \n" +
                    "    //handling mouse click and move events\n" +
                    "    canvas.addEventListener('mousemove', handleMove); \n" +
                    "    canvas.addEventListener('mousedown', handleDown);\n" +
                    "    canvas.addEventListener('mouseup', handleUp);\n" +
                    "    \n" +
                    "    //handling mobile touch events\n" +
                    "    canvas.addEventListener(\"touchstart\", handleStart, false);\n" +
                    "    canvas.addEventListener(\"touchend\", handleEnd, false);\n" +
                    "    canvas.addEventListener(\"touchcancel\", handleCancel, false);\n" +
                    "    canvas.addEventListener(\"touchleave\", handleEnd, false);\n" +
                    "    canvas.addEventListener(\"touchmove\", handleTouchMove, false);\n" +
                    "};\n" +
                    "function handleMove(e)\n" +
                    "{\n" +
                    "\txPos = e.clientX-canvas.offsetLeft;\n" +
                    "\tyPos = e.clientY-canvas.offsetTop;\n" +
                    "\tif(down == true)\n" +
                    "\t{\n" +
                    "\t\tctx.lineTo(xPos,yPos); //create a line from old point to new one\n" +
                    "\t\tctx.strokeStyle = color;\n" +
                    "\t\tctx.stroke();\n" +
                    "\t}\n" +
                    "}\n" +
                    "function handleDown() \n" +
                    "{\n" +
                    "    down = true;\n" +
                    "    ctx.beginPath();\n" +
                    "    ctx.moveTo(xPos, yPos);\n" +
                    "}\n" +
                    "function handleUp() \n" +
                    "{\n" +
                    "    down = false;\n" +
                    "}\n" +
                    "function handleStart(evt) \n" +
                    "{\n" +
                    "    var touches = evt.changedTouches;\n" +
                    "    for(var i = 0; i < touches.length; i++) \n" +
                    "    {\n" +
                    "\t    if(isValidTouch(touches[i])) \n" +

                    "\t    {\n" +
                    "\t        evt.preventDefault();\n" +
                    "\t        arr_touches.push(copyTouch(touches[i]));\n" +
                    "\t        ctx.beginPath();\n" +
                    "\t        ctx.fillStyle = color;\n" +
                    "\t        ctx.fill();\n" +
                    "        }\n" +
                    "    }\n" +
                    "}\n" +
                    "function handleTouchMove(evt) \n" +
                    "{\n" +
                    "    var touches = evt.changedTouches;\n" +
                    "    var offset = findPos(canvas);\n" +
                    "    for (var i = 0; i < touches.length; i++) \n" +
                    "    {\n" +

                    "\t\tif(isValidTouch(touches[i])) \n" +
                    "\t\t{\n" +

                    "\t        evt.preventDefault();\n" +
                    "\t        var idx = ongoingTouchIndexById(touches[i].identifier);\n" +

                    "    \t    if (idx >= 0) \n" +
                    "    \t    {\n" +

                    "    \t        ctx.beginPath();\n" +
                    "    \t        ctx.moveTo(arr_touches[idx].clientX-offset.x, arr_touches[idx].clientY-offset.y);\n" +
                    "    \t        ctx.lineTo(touches[i].clientX-offset.x, touches[i].clientY-offset.y);\n" +
                    "    \t        ctx.strokeStyle = color;\n" +
                    "    \t        ctx.stroke();\n" +
                    "    \t        \n" +
                    "    \t        arr_touches.splice(idx, 1, copyTouch(touches[i]));\n" +
                    "    \t    }   \n" +
                    "\t    }\n" +
                    "    }\n" +
                    "}\n" +
                    "function handleEnd(evt) \n" +
                    "{\n" +
                    "    var touches = evt.changedTouches;\n" +
                    "    var offset = findPos(canvas);\n" +
                    "    for (var i = 0; i < touches.length; i++) \n" +
                    "    {\n" +
                    "\t\tif(isValidTouch(touches[i])) \n" +
                    "\t\t{\n" +
                    "\t\t    evt.preventDefault();\n" +
                    "\t        var idx = ongoingTouchIndexById(touches[i].identifier);\n" +
                    "\t        if (idx >= 0) \n" +
                    "\t        {\n" +
                    "\t            ctx.lineWidth = 4;\n" +
                    "\t            ctx.fillStyle = color;\n" +
                    "\t            ctx.beginPath();\n" +
                    "\t            ctx.moveTo(arr_touches[idx].clientX-offset.x, arr_touches[idx].clientY-offset.y);\n" +
                    "\t            ctx.lineTo(touches[i].clientX-offset.x, touches[i].clientY-offset.y);\n" +
                    "\t           arr_touches.splice(idx, 1);\n" +
                    "\t        } \n" +
                    "        }\n" +
                    "\t}\n" +
                    "}\n" +
                    "function handleCancel(evt) \n" +
                    "{\n" +
                    "    evt.preventDefault();\n" +
                    "    var touches = evt.changedTouches;\n" +
                    "  \n" +
                    "    for (var i = 0; i < touches.length; i++) {\n" +

                    "\t    arr_touches.splice(ongoingTouchIndexById(touches[i].identifier), 1);\n" +
                    "    }\n" +
                    "}\n" +
                    "function copyTouch(touch) \n" +
                    "{\n" +
                    "    return {identifier: touch.identifier,clientX: touch.clientX,clientY: touch.clientY};\n" +
                    "}\n" +
                    "function ongoingTouchIndexById(idToFind) \n" +
                    "{\n" +
                    "    for (var i = 0; i < arr_touches.length; i++) {\n" +

                    "\t    var id = arr_touches[i].identifier;\n" +
                    "\t    if (id == idToFind) {\n" +
                    "\t        return i;\n" +
                    "\t    }\n" +
                    "    }\n" +
                    "    return -1;\n" +
                    "}\n" +
                    "function changeColor(new_color) \n" +
                    "{\n" +
                    "    color = new_color;\n" +
                    "}\n" +
                    "function clearCanvas() \n" +
                    "{\n" +
                    "    ctx.clearRect(0, 0, canvas.width, canvas.height);\n" +
                    "}\n" +
                    "function isValidTouch(touch) \n" +
                    "{\n" +
                    "    var curleft = 0, curtop = 0;\n" +
                    "    var offset = 0;\n" +
                    "    \n" +
                    "\tif (canvas.offsetParent) {\n" +
                    "\t\tdo {\n" +
                    "\t\t\tcurleft += canvas.offsetLeft;\n" +
                    "\t\t\tcurtop += canvas.offsetTop;\n" +
                    "\t\t} while (touch == canvas.offsetParent);\n" +
                    "\t    \n" +
                    "\t    offset = { x: curleft-document.body.scrollLeft, y: curtop-document.body.scrollTop };\n" +
                    "\t}\n" +
                    "    \n" +
                    "    if(touch.clientX-offset.x > 0 &&\n" +
                    "\t        touch.clientX-offset.x < parseFloat(canvas.width) &&\n" +
                    "\t            touch.clientY-offset.y >0 &&\n" +
                    "\t                touch.clientY-offset.y < parseFloat(canvas.height)) {\n" +
                    "        return true;\n" +
                    "    }\n" +
                    "\telse \n" +
                    "\t{\n" +
                    "\t    return false;\n" +
                    "\t}\n" +
                    "}\n" +
                    "function findPos(obj) \n" +
                    "{\n" +
                    "\tvar curleft = 0, curtop = 0;\n" +
                    "\tif (obj.offsetParent) \n" +
                    "\t{\n" +
                    "\t\tdo {\n" +
                    "\t\t\tcurleft += obj.offsetLeft;\n" +
                    "\t\t\tcurtop += obj.offsetTop;\n" +
                    "\t\t} while (obj == obj.offsetParent);\n" +
                    "\n" +
                    "\t\treturn { x: curleft-document.body.scrollLeft, y: curtop-document.body.scrollTop };\n" +
                    "\t}\n" +
                    "}"
                    , "alert(\"Hey there! Thanks for checking this code out. Turn on sounds for a better experience. If there's any errors, please let me know!\");\n" +
                    "alert(\"Woooooow people! Thanks for freaking 3.3K thumbs up!\")\n" +
                    "\n" +
                    "// Special thanks to Dana Fields for fixing my problems ;) \n" +
                    "// Special thanks to Robin for suggesting sounds\n" +
                    "// Music is from Alex Stone: https://www.youtube.com/watch?v=AAAAAAAAAAA\n" +
                    "// Thanks for the likes and comments! \n" +
                    "// Made by Jorin (dont copy without my permission!)\n" +
                    "\n" +
                    "/* Highest ranks:\n" +
                    "* #2 in trending (all languages)\n" +
                    "* #6 in most popular (all languages)\n" +
                    "* #3 in most popular (web)\n" +
                    "And that wouldn't be possible without YOUR support, so thank you so much!\n" +
                    "*/\n" +
                    "\n" +
                    "//TO DO: different options for different doors\n" +
                    "    \n" +
                    "\n" +
                    "function Direction(Choice){\n" +
                    "// The choice of the first buttons \n" +
                    "    \n" +
                    "    if(Choice == \"left\" || Choice == \"right\"){\n" +
                    "        document.getElementById(\"result\").innerHTML = \"You chose to go \" + Choice + \"!<br><br>You open the door and come into a new room. <br>A voice pops up: 'I'm glad you didn't try to escape. This isn't over yet though. Choose the next door.' <br> <br> You hear growls coming from the left door and a man talking behind the right door. What do you do?\";\n" +
                    "        document.getElementById('left1').style.display = 'none';\n" +
                    "        document.getElementById(\"right1\").style.display = 'none';\n" +
                    "        document.getElementById(\"escape1\").style.display = 'none';\n" +
                    "        document.getElementById(\"result\").style.display = 'inline';\n" +
                    "        document.getElementById('left2').style.display = 'inline';\n" +
                    "        document.getElementById(\"right2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"escape2\").style.display = 'inline';\n" +
                    "    }\n" +
                    "    \n" +
                    "    if(Choice == \"escape\"){\n" +
                    "        document.getElementById(\"result\").innerHTML = \"<br> HA! Nice try, but you won't get out that easily. You find gap in the wall. If you squeeze you can fit through it... Or can you? You get stuck in the wall and die of starvation.<br> <br> Try again... if you dare!<br><br>\";\n" +
                    "        \n" +
                    "       //making sure the right buttons are displayed\n" +
                    "        document.getElementById('left1').style.display = 'none';\n" +
                    "        document.getElementById(\"right1\").style.display = 'none';\n" +
                    "        document.getElementById(\"escape1\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'block';\n" +
                    "        document.getElementById(\"result\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "    }\n" +
                    "}\n" +
                    "        \n" +
                    "function Direction2(Choice){\n" +
                    "\n" +
                    "        if(Choice == 'left2'){\n" +
                    "            document.getElementById(\"result2\").innerHTML = '<br><br>You chose to go left. You have a death wish or what? Well, I guess you were smart because there actually is a puppy in front of you. CUDDLE IT!<br><br> Though you have to choose again...<br><br>In the next room are three buttons. Choose wisely...<br><br>Hint: My creator likes this letter.' ;\n" +
                    "        document.getElementById('left2').style.display = 'none';\n" +
                    "        document.getElementById(\"right2\").style.display = 'none';\n" +
                    "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                    "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                    "        document.getElementById('A').style.display = 'inline';\n" +
                    "        document.getElementById(\"B\").style.display = 'inline';\n" +
                    "        document.getElementById(\"C\").style.display = 'inline';\n" +
                    "        \n" +
                    "        }\n" +
                    "        \n" +
                    "        if(Choice == 'right2'){\n" +
                    "            document.getElementById(\"result2\").innerHTML = \"<br><br>You chose to go right. I probably would too. The man in the room doesn't look too happy though... With a gun in his hands... <br> <br> And you're a dead man. Try again if you think you can beat me...<br>\";\n" +
                    "        document.getElementById('left2').style.display = 'none';\n" +
                    "        document.getElementById(\"right2\").style.display = 'none';\n" +
                    "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                    "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "        }\n" +
                    "        \n" +
                    "        if(Choice == 'escape2'){\n" +
                    "            document.getElementById(\"result2\").innerHTML = \"<br>You chose to go and find an escape. Didn't I just tell you not to try? I guess you're not too smart... <br><br>You died. Try again if you think you can beat me...<br>\";\n" +
                    "        document.getElementById('left2').style.display = 'none';\n" +
                    "        document.getElementById(\"right2\").style.display = 'none';\n" +
                    "        document.getElementById(\"escape2\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                    "        document.getElementById(\"result2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "    }\n" +
                    "}\n" +
                    "\n" +
                    "function Direction3(Choice){\n" +
                    "\n" +
                    "        if(Choice == \"A\"){\n" +
                    "            document.getElementById(\"result3\").innerHTML = \"<br><br>Nice one! Or did you just guess like always? Congratulations either way, because you're still alive. You're doing better than I expected. Let's do something fun now. Choose your favourite colour. Let's hope for you that it's the right one.\";\n" +
                    "        document.getElementById('A').style.display = 'none';\n" +
                    "        document.getElementById(\"B\").style.display = 'none';\n" +
                    "        document.getElementById(\"C\").style.display = 'none';\n" +
                    "        document.getElementById(\"result3\").style.display = 'inline';\n" +
                    "        document.getElementById('blue').style.display = 'inline';\n" +
                    "        document.getElementById(\"red\").style.display = 'inline';\n" +
                    "        document.getElementById(\"yellow\").style.display = 'inline';\n" +
                    "        document.getElementById(\"green\").style.display = 'inline';\n" +
                    "        document.getElementById(\"pink\").style.display = 'inline';\n" +
                    "        }\n" +
                    "        \n" +
                    "        if(Choice == \"B\" || Choice == \"C\"){\n" +
                    "        document.getElementById(\"result3\").innerHTML = \"<br><br>Nope! If you would've just looked up the name of my creator... Try again if you dare!<br>\";\n" +
                    "        document.getElementById('A').style.display = 'none';\n" +
                    "        document.getElementById(\"B\").style.display = 'none';\n" +
                    "        document.getElementById(\"C\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                    "        document.getElementById(\"result3\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "        }\n" +
                    "        \n" +
                    "}\n" +
                    "\n" +
                    "function Direction4(Choice){\n" +
                    "        document.getElementById(\"result4\").innerHTML = \"<br><br>Pfew, you survived! That was a hard one, wasn't it? Good thing every answer would've been right then ;)<br><br> Now onto the fun part! At least... Fun for me! So how is your memory? I hope it's doing alright. What was the first option in the last question?\";\n" +
                    "        document.getElementById('blue').style.display = 'none';\n" +
                    "        document.getElementById(\"red\").style.display = 'none';\n" +
                    "        document.getElementById(\"yellow\").style.display = 'none';\n" +
                    "        document.getElementById(\"pink\").style.display = 'none';\n" +
                    "        document.getElementById(\"green\").style.display = 'none';\n" +
                    "        document.getElementById(\"result4\").style.display = 'inline';\n" +
                    "        document.getElementById('blue2').style.display = 'inline';\n" +
                    "        document.getElementById(\"red2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"yellow2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"pink2\").style.display = 'inline';\n" +
                    "        document.getElementById(\"green2\").style.display = 'inline';\n" +
                    "    }\n" +
                    "    \n" +
                    "function Direction5(Choice){\n" +
                    "    \n" +
                    "    if(Choice == \"red2\"){\n" +
                    "        document.getElementById(\"result5\").innerHTML = \"<br><br>Looks like you're almost out! Just one last question. Will you give this code a like?\";\n" +
                    "        document.getElementById(\"result5\").style.display = 'inline';\n" +
                    "        document.getElementById('blue2').style.display = 'none';\n" +
                    "        document.getElementById(\"red2\").style.display = 'none';\n" +
                    "        document.getElementById(\"yellow2\").style.display = 'none';\n" +
                    "        document.getElementById(\"pink2\").style.display = 'none';\n" +
                    "        document.getElementById(\"green2\").style.display = 'none';\n" +
                    "        document.getElementById(\"yes\").style.display = 'inline';\n" +
                    "        document.getElementById(\"no\").style.display = 'inline';\n" +
                    "    }\n" +
                    "    \n" +
                    "    if(Choice == \"blue2\" || Choice == \"yellow2\" || Choice == \"pink2\" || Choice == \"green2\"){\n" +
                    "         document.getElementById(\"result5\").innerHTML = \"<br><br>Pfft. You're not even paying attention? Get your mind working and try again...\";\n" +
                    "        document.getElementById(\"result5\").style.display = 'inline';\n" +
                    "        document.getElementById('blue2').style.display = 'none';\n" +
                    "        document.getElementById(\"red2\").style.display = 'none';\n" +
                    "        document.getElementById(\"yellow2\").style.display = 'none';\n" +
                    "        document.getElementById(\"pink2\").style.display = 'none';\n" +
                    "        document.getElementById(\"green2\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "    }\n" +
                    "}\n" +
                    "\n" +
                    "function Direction6(Choice){\n" +
                    "    if(Choice == \"yes\"){\n" +
                    "        document.getElementById(\"result6\").innerHTML = \"<br><br>WOOOOO YOU MADE IT! CONGRATS! *gives high five* Don't forget to actually give a like now ;)<br>\";\n" +
                    "        document.getElementById(\"yes\").style.display = 'none';\n" +
                    "        document.getElementById(\"no\").style.display = 'none';\n" +
                    "        document.getElementById(\"winGif\").style.display = 'block';\n" +
                    "    }\n" +
                    "    \n" +
                    "    if(Choice == \"no\"){\n" +
                    "        document.getElementById(\"result6\").innerHTML = \"<br><br>Shame I can't let you out now... Try again when you're ready...\";\n" +
                    "        document.getElementById(\"yes\").style.display = 'none';\n" +
                    "        document.getElementById(\"no\").style.display = 'none';\n" +
                    "        document.getElementById(\"tryagain\").style.display = 'inline';\n" +
                    "        document.getElementById(\"loseGif1\").style.display = 'block';\n" +
                    "    }\n" +
                    "}\n" +
                    "    \n" +
                    "function TryAgain(){ //running the whole code again \n" +
                    "    Direction();\n" +
                    "    document.getElementById(\"result3\").style.display = 'none';\n" +
                    "    document.getElementById(\"result4\").style.display = 'none';\n" +
                    "    document.getElementById(\"result5\").style.display = 'none';\n" +
                    "    document.getElementById(\"result6\").style.display = 'none';\n" +
                    "    document.getElementById('left1').style.display = 'inline';\n" +
                    "    document.getElementById(\"right1\").style.display = 'inline';\n" +
                    "    document.getElementById(\"escape1\").style.display = 'inline';\n" +
                    "    document.getElementById('left2').style.display = 'none';\n" +
                    "    document.getElementById(\"right2\").style.display = 'none';\n" +
                    "    document.getElementById(\"escape2\").style.display = 'none';\n" +
                    "    document.getElementById('result').style.display = 'none';\n" +
                    "    document.getElementById(\"result2\").style.display = 'none';\n" +
                    "    document.getElementById('tryagain').style.display = 'none';\n" +
                    "    document.getElementById(\"loseGif1\").style.display = 'none';\n" +
                    "}"
                    , " ", "/**\n" +
                    "* Animates bezier-curve\n" +
                    "* \n" +
                    "* original code:\n" +
                    "* https://curves.example/drawing-animated-curves-javascript/\n" +
                    "*/\n" +
                    "/**\n" +
                    "* Draws a splitted (portion of) bezier-curve\n" +
                    "* \n" +
                    "* @param ctx       The canvas context to draw to\n" +
                    "* @param x0        The x-coord of the start point\n" +
                    "* @param y0        The y-coord of the start point\n" +
                    "* @param x1        The x-coord of the control point\n" +
                    "* @param y1        The y-coord of the control point\n" +
                    "* @param x2        The x-coord of the end point\n" +
                    "* @param y2        The y-coord of the end point\n" +
                    "* @param t0        The start ratio of the splitted bezier from 0.0 to 1.0\n" +
                    "* @param t1        The start ratio of the splitted bezier from 0.0 to 1.0\n" +
                    "*/\n" +
                    "'use strict';\n" +
                    "function drawBezierSplit(ctx, x0, y0, x1, y1, x2, y2, t0, t1) {\n" +
                    "    ctx.beginPath();\n" +
                    "    if( 0.0 == t0 && t1 == 1.0 ) {\n" +
                    "        ctx.moveTo( x0, y0 );\n" +
                    "        ctx.quadraticCurveTo( x1, y1, x2, y2 );\n" +
                    "    } else if( t0 != t1 ) {\n" +
                    "        var t00 = t0 * t0,\n" +
                    "            t01 = 1.0 - t0,\n" +
                    "            t02 = t01 * t01,\n" +
                    "            t03 = 2.0 * t0 * t01;\n" +
                    "        var nx0 = t02 * x0 + t03 * x1 + t00 * x2,\n" +
                    "            ny0 = t02 * y0 + t03 * y1 + t00 * y2;\n" +
                    "        t00 = t1 * t1;\n" +
                    "        t01 = 1.0 - t1;\n" +
                    "        t02 = t01 * t01;\n" +
                    "        t03 = 2.0 * t1 * t01;\n" +
                    "        var nx2 = t02 * x0 + t03 * x1 + t00 * x2,\n" +
                    "            ny2 = t02 * y0 + t03 * y1 + t00 * y2;\n" +
                    "        var nx1 = lerp ( lerp ( x0 , x1 , t0 ) , lerp ( x1 , x2 , t0 ) , t1 ),\n" +
                    "            ny1 = lerp ( lerp ( y0 , y1 , t0 ) , lerp ( y1 , y2 , t0 ) , t1 );\n" +
                    "        ctx.moveTo( nx0, ny0 );\n" +
                    "        ctx.quadraticCurveTo( nx1, ny1, nx2, ny2 );\n" +
                    "    }\n" +
                    "    ctx.stroke();\n" +
                    "    ctx.closePath();\n" +
                    "}\n" +
                    "\n" +
                    "/**\n" +
                    "* Linearly interpolate between two numbers v0, v1 by t\n" +
                    "*/\n" +
                    "function lerp(v0, v1, t) {\n" +
                    "    return ( 1.0 - t ) * v0 + t * v1;\n" +
                    "}\n" +
                    "\n" +
                    "function randVal(min,max){\n" +
                    "    return Math.floor(Math.random()*(max-min+1)+min);\n" +
                    "}\n" +
                    "\n" +
                    "function randColor(){\n" +
                    "    // generates random color string\n" +
                    "    var vec=\"0123456789abcdef\";\n" +
                    "    var color=\"#\";\n" +
                    "    for(var i=0;i<6;i++){\n" +
                    "        color+=vec[randVal(0,vec.length-1)];\n" +
                    "    }\n" +
                    "    return color;\n" +
                    "}\n" +
                    "\n" +
                    "function getPosition(e) {\n" +
                    "    // get touches object if exists\n" +
                    "    var w = canvas.width;\n" +
                    "    var h = canvas.height;\n" +
                    "\n" +
                    "    var touch = e.changedTouches;\n" +
                    "\n" +
                    "    // calculate offset of canvas\n" +
                    "    var offset = canvas.getBoundingClientRect();\n" +
                    "\n" +
                    "    var scaleX = w / offset.width;\n" +
                    "    var scaleY = h / offset.height;\n" +
                    "\n" +
                    "    var offsetX = offset.left;\n" +
                    "    var offsetY = offset.top;\n" +
                    "\n" +
                    "    // get mouse position\n" +
                    "    var x = e.clientX;\n" +
                    "    var y = e.clientY;\n" +
                    "    // get touches if available, otherwise get position from mouse event (default)\n" +
                    "    if (touch) {\n" +
                    "        x = touch[0].clientX;\n" +
                    "        y = touch[0].clientY;\n" +
                    "    }\n" +
                    "\n" +
                    "    // return new position with calculated offsets\n" +
                    "    return {\n" +
                    "        x: (x - offsetX) * scaleX,\n" +
                    "        y: (y - offsetY) * scaleY\n" +
                    "    }\n" +
                    "}\n" +
                    "\n" +
                    "function initFirebase(){\n" +
                    "    // Initialize Firebase\n" +
                    "  var config = {\n" +
                    "    apiKey: \"YOUR_API_KEY\",\n" +
                    "    authDomain: \"YOUR_PROJECT_ID.firebaseapp.com\",\n" +
                    "    databaseURL: \"https://YOUR_PROJECT_ID.firebaseio.com\",\n" +
                    "    projectId: \"YOUR_PROJECT_ID\",\n" +
                    "    storageBucket: \"YOUR_PROJECT_ID.appspot.com\",\n" +
                    "    messagingSenderId: \"YOUR_SENDER_ID\"\n" +
                    "  };\n" +
                    "  firebase.initializeApp(config);\n" +
                    "}\n" +
                    "function DefendTheCastle(){\n" +
                    "    \n" +
                    "    setTimeout(function(){\n" +
                    "        document.getElementsByTagName('h3')[0].innerHTML = 'Defend The Castle!';\n" +
                    "    },10000);\n" +
                    "    \n" +
                    "    \n" +
                    "    var topMessage = document.getElementById('top-message');\n" +
                    "    var audioPlayer = document.getElementById('audio-player');\n" +
                    "\n" +
                    "    topMessage.onclick = function(){\n" +
                    "        topMessage.style.display = 'none';\n" +
                    "        audioPlayer.style.display = 'block';\n" +
                    "    }\n" +
                    "    \n" +
                    "    initFirebase();\n" +
                    "    var canvas = document.getElementById('canvas');\n" +
                    "    var btnNew = document.getElementById('btnNew');\n" +
                    "    var btnPause = document.getElementById(\"btnPause\");\n" +
                    "    var selectDiff = document.getElementById(\"selectDiff\");\n" +
                    "\n" +
                    "    /*\n" +
                    "    canvas.width = window.innerWidth*0.95;\n" +
                    "    canvas.height = window.innerHeight*0.8;\n" +
                    "    */\n" +
                    "\n" +
                    "    var ctx = canvas.getContext('2d');\n" +
                    "    var exp = new Explosion(ctx);\n" +
                    "    btnNew.onclick = confirmBox;\n" +
                    "    btnPause.onclick = pause;\n" +
                    "    canvas.onclick = manual;\n" +
                    "    canvas.ontouchmove = manual;\n" +
                    "    // selectDiff.onchange = setDifficulty;\n" +
                    "    var messages = [];\n" +
                    "    var curves = [];\n" +
                    "    var targets = [];\n" +
                    "    var enemyFire = [];\n" +
                    "    var targetStock = [\"\ud83d\udca9\",\"\ud83d\ude2c\",\"\ud83e\udd17\",\"\ud83d\ude08\",\"\ud83d\ude18\",\"\ud83d\ude31\",\"\ud83d\ude02\",\"\ud83d\ude0e\",\"\ud83d\ude17\",\"\ud83d\ude07\",\"\ud83d\ude2d\",\"\ud83d\ude1c\",\"\ud83d\ude1b\",\"\ud83d\ude1d\",\"\ud83d\ude24\",\"\ud83d\ude35\",\"\ud83d\ude01\",\"\ud83d\ude11\",\"\ud83d\ude1a\",\"\ud83d\ude0d\",\"\ud83d\ude20\",\"\ud83d\ude10\",\"\ud83d\ude44\"];\n" +
                    "    var score = {};\n" +
                    "    var gameSettings = {\n" +
                    "        SHOT_DURATION:300,\n" +
                    "        ENEMY_SIZE:30,\n" +
                    "        G:2.0,\n" +
                    "        poop_m:0.5\n" +
                    "    };\n" +
                    "    var CASTLE_SPRITES = [\"\ud83c\udfef\",\"\ud83c\udfeb\",\"\ud83c\udff0\"];\n" +
                    "    var CASTLE_SPRITE = CASTLE_SPRITES[randVal(0, CASTLE_SPRITES.length - 1)];\n" +
                    "    var scoreboard = new Scoreboard(options);\n" +
                    "    randomCanvasColor();\n" +
                    "    document.getElementById(\"btnShowScore\").onclick=function(){\n" +
                    "        if(drawInterval){pause();}\n" +
                    "        scoreboard.showScoreBoard();\n" +
                    "    }\n" +
                    "    var drawInterval = null;\n" +
                    "\n" +
                    "    function setDifficulty(){\n" +
                    "        gameSettings.DIFFICULTY = parseInt(selectDiff.value);\n" +
                    "        switch(gameSettings.DIFFICULTY){\n" +
                    "            case 1: // Easy\n" +
                    "                gameSettings.ACTIVE_TARGETS=3;\n" +
                    "                gameSettings.TARGET_LIMIT=10;\n" +
                    "                gameSettings.SHOT_LIMIT=10;\n" +
                    "                gameSettings.POOPABILITY=0.001;\n" +
                    "                gameSettings.MAX_TARGET_SPEED=1;\n" +
                    "            break;\n" +
                    "            case 2: // Normal\n" +
                    "                gameSettings.ACTIVE_TARGETS=3;\n" +
                    "                gameSettings.TARGET_LIMIT=15;\n" +
                    "                gameSettings.SHOT_LIMIT=5;\n" +
                    "                gameSettings.POOPABILITY=0.005;\n" +
                    "                gameSettings.MAX_TARGET_SPEED=1;\n" +
                    "            break;\n" +
                    "            case 3: // Hard\n" +
                    "                gameSettings.ACTIVE_TARGETS=3;\n" +
                    "                gameSettings.TARGET_LIMIT=15;\n" +
                    "                gameSettings.SHOT_LIMIT=3;\n" +
                    "                gameSettings.POOPABILITY=0.01;\n" +
                    "                gameSettings.MAX_TARGET_SPEED=3;\n" +
                    "            break;\n" +
                    "            case 4: // eXtreme\n" +
                    "                gameSettings.ACTIVE_TARGETS=10;\n" +
                    "                gameSettings.TARGET_LIMIT=20;\n" +
                    "                gameSettings.SHOT_LIMIT=3;\n" +
                    "                gameSettings.POOPABILITY=0.02;\n" +
                    "                gameSettings.MAX_TARGET_SPEED=8;\n" +
                    "            break;\n" +
                    "            case 5: // 1ns4n3\n" +
                    "                gameSettings.ACTIVE_TARGETS=15;\n" +
                    "                gameSettings.TARGET_LIMIT=20;\n" +
                    "                gameSettings.SHOT_LIMIT=2;\n" +
                    "                gameSettings.POOPABILITY=0.04;\n" +
                    "                gameSettings.MAX_TARGET_SPEED=10;\n" +
                    "            break;\n" +
                    "            default:break;\n" +
                    "        }\n" +
                    "        gameSettings.GAME_OVER = false;\n" +
                    "    }\n" +
                    "    \n" +
                    "    function newGame(){\n" +
                    "        //if(!confirm(\"Starting New Game\\nDifficulty: \"+selectDiff.options[selectDiff.selectedIndex].text)){return;}\n" +
                    "        \n" +
                    "        setDifficulty();\n" +
                    "        score = {\n" +
                    "            health:100,\n" +
                    "            hits:0,\n" +
                    "            miss:0,\n" +
                    "            fired:0,\n" +
                    "            score:0,\n" +
                    "            spawned:0,\n" +
                    "            streak:0,\n" +
                    "            addTarget:false\n" +
                    "        }\n" +
                    "        targets = [];\n" +
                    "        enemyFire = [];\n" +
                    "        messages = [];\n" +
                    "\n" +
                    "        // btnNew.disabled=false;\n" +
                    "    }\n" +
                    "\n" +
                    "    function pause(){\n" +
                    "        if(drawInterval){\n" +
                    "            cancelAnimationFrame(drawInterval);\n" +
                    "            // clearInterval(drawInterval);\n" +
                    "            drawInterval = null;\n" +
                    "            ctx.font=\"50px Times New Roman\";\n" +
                    "            ctx.fillStyle=\"red\"; ctx.fillText(\"Paused\",canvas.width*0.3,canvas.height/2);\n" +
                    "            btnPause.innerHTML=\"Resume\";\n" +
                    "        }\n" +
                    "        else{\n" +
                    "            drawInterval = requestAnimationFrame(draw);\n" +
                    "            // drawInterval = setInterval(draw, 33);\n" +
                    "            btnPause.innerHTML=\"Pause\";\n" +
                    "        }\n" +
                    "    }\n" +
                    " document.getElementById(\"randCanvasCol\").onclick=randomCanvasColor;\n" +
                    "    function randomCanvasColor(){\n" +
                    "        canvas.style.background = \"linear-gradient(\"+randColor()+\",\"+randColor()+\",\"+randColor()+\",\"+randColor()+\",\"+randColor()+\")\";\n" +
                    "    }\n" +
                    "    \n" +
                    "    function drawMessages(){\n" +
                    "        for(var i=messages.length-1;i>=0;i--){\n" +
                    "            var msg = messages[i];\n" +
                    "            ctx.font = msg.size+\"px \"+msg.font;\n" +
                    "            ctx.fillStyle = msg.color;\n" +
                    "            ctx.fillText(msg.text, msg.x-20, msg.y);\n" +
                    "            msg.ttl-=1000;\n" +
                    "            if(msg.ttl<0)\n" +
                    "                messages.splice(i,1);\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawScore(){\n" +
                    "        ctx.font = \"10px Times New Roman\";\n" +
                    "        ctx.fillStyle = 'white';\n" +
                    "        ctx.fillText(\"Health: \"+score.health+\"%\", 10,20);\n" +
                    "        ctx.fillText(\"Score: \"+score.score, 10,30);\n" +
                    "        ctx.fillText(\"Hits: \"+score.hits, 10,40);\n" +
                    "        ctx.fillText(\"Fired: \"+score.fired, 10,50);\n" +
                    "        ctx.fillText(\"Missed: \"+score.miss, 10,60);\n" +
                    "        ctx.fillText(\"Hit %: \"+Math.round((score.hits/score.fired)*100,2)+\"%\", 10,70);\n" +
                    "        ctx.fillText(\"Streak: \"+score.streak, 10,80);\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawCastle(){\n" +
                    "        ctx.font = \"80px Times New Roman\";\n" +
                    "        ctx.fillText(CASTLE_SPRITE,canvas.width/2-40,canvas.height);\n" +
                    "        ctx.strokeStyle=\"red\";\n" +
                    "        ctx.lineWidth=4;\n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.moveTo(canvas.width*0.38,canvas.height);\n" +
                    "        ctx.lineTo(canvas.width*0.38,canvas.height-30);\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.stroke();\n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.moveTo(canvas.width*0.65,canvas.height);\n" +
                    "        ctx.lineTo(canvas.width*0.65,canvas.height-30);\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.stroke();\n" +
                    "    }\n" +
                    "\n" +
                    "    function manual(evt){\n" +
                    "        // draw line from bottom of the canvas to the point where the user clicked\n" +
                    "        evt.preventDefault();\n" +
                    "        \n" +
                    "        if(!drawInterval){\n" +
                    "            pause();\n" +
                    "        }\n" +
                    "        if(curves.length >= gameSettings.SHOT_LIMIT || score.health<=0 || !drawInterval){return;}\n" +
                    "        \n" +
                    "        var pos = getPosition(evt);\n" +
                    "        \n" +
                    "        var x = pos.x;\n" +
                    "        var y = pos.y;\n" +
                    "        var x0 = randVal(0,canvas.width),\n" +
                    "            y0 = canvas.height,\n" +
                    "            x1 = randVal(0,canvas.width),\n" +
                    "            y1 = randVal(0,canvas.height);\n" +
                    "\n" +
                    "        score.fired++;\n" +
                    "\n" +
                    "        var duration = gameSettings.SHOT_DURATION;\n" +
                    "        var size = 5;\n" +
                    "        x0 = canvas.width/2;\n" +
                    "        curves.push({\n" +
                    "            x0:x0,\n" +
                    "            y0:y0,\n" +
                    "            x1:x1,\n" +
                    "            y1:y1,\n" +
                    "            x2:x,\n" +
                    "            y2:y,\n" +
                    "            duration:duration,\n" +
                    "            color:randColor(),\n" +
                    "            size:size,\n" +
                    "            start:null,\n" +
                    "            progress:0\n" +
                    "        }); \n" +
                    "    }\n" +
                    "\n" +
                    "    function updateCurves(){\n" +
                    "        for(var i=0;i<curves.length;i++){\n" +
                    "            if(curves[i].progress >= 1){\n" +
                    "                exp.createExplosion(curves[i].x2,curves[i].y2,curves[i].color);\n" +
                    "                curves.splice(i,1);\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawCurves(){\n" +
                    "        for(var i=0;i<curves.length;i++){\n" +
                    "            drawCurve(curves[i]);\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawCurve(curve){\n" +
                    "        // my convertion of animatePathDrawing() function\n" +
                    "        var timestamp = window.performance.now();\n" +
                    "        if(curve.start === null){\n" +
                    "            curve.start = timestamp;\n" +
                    "        }\n" +
                    "        var delta = timestamp - curve.start;\n" +
                    "        curve.progress = Math.min(delta / curve.duration, 1);\n" +
                    "        ctx.fillStyle = curve.color;\n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.arc(curve.x2,curve.y2,5,0,2*Math.PI);\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.fill();\n" +
                    "        // set curve color and width\n" +
                    "        ctx.strokeStyle = curve.color || \"black\";\n" +
                    "        ctx.lineWidth = curve.size || 1;\n" +
                    "        // Draw curve\n" +
                    "        drawBezierSplit(ctx, curve.x0, curve.y0, curve.x1, curve.y1, curve.x2, curve.y2, 0, curve.progress);\n" +
                    "    }\n" +
                    "\n" +
                    "    function spawnTarget(){\n" +
                    "        /*\n" +
                    "        spawn random enemy\n" +
                    "        */\n" +
                    "        var x = Math.random()>0.5? 0:canvas.width;\n" +
                    "        var dir = x === 0? 1:-1;\n" +
                    "        var icon = targetStock[randVal(0,targetStock.length-1)];\n" +
                    "        return {\n" +
                    "            x:x-(dir*gameSettings.ENEMY_SIZE),\n" +
                    "            y:randVal(20,canvas.height/2),\n" +
                    "            dx:randVal(1,gameSettings.MAX_TARGET_SPEED),\n" +
                    "            dy:gameSettings.DIFFICULTY<3? 0:randVal(1,gameSettings.MAX_TARGET_SPEED/2),\n" +
                    "            yRange:randVal(3,gameSettings.MAX_TARGET_SPEED*3),\n" +
                    "            yDist:0,\n" +
                    "            yDir:Math.random()<0.5? 1:-1,\n" +
                    "            dir:dir,\n" +
                    "            size:gameSettings.ENEMY_SIZE,\n" +
                    "            icon:icon\n" +
                    "        };\n" +
                    "    }\n" +
                    "\n" +
                    "    function updateTargets(){\n" +
                    "        /*\n" +
                    "        update enemies movement and\n" +
                    "        generate enemy fire\n" +
                    "        */\n" +
                    "        for(var i=0;i<targets.length;i++){\n" +
                    "            var tar = targets[i];\n" +
                    "            if(Math.random()<gameSettings.POOPABILITY){\n" +
                    "                // spawn enemy fire\n" +
                    "                enemyFire.push({\n" +
                    "                    x:tar.x,\n" +
                    "                    y:tar.y,\n" +
                    "                    dx:tar.dx/5,\n" +
                    "                    dy:gameSettings.DIFFICULTY,\n" +
                    "                    poop_m:gameSettings.poop_m,\n" +
                    "                    dir:tar.dir,\n" +
                    "                    icon:(tar.icon==\"\ud83d\udca9\")? targetStock[randVal(1,targetStock.length-1)]:\"\ud83d\udca9\",\n" +
                    "                    size:gameSettings.ENEMY_SIZE/2\n" +
                    "                });\n" +
                    "            }\n" +
                    "            tar.x += tar.dx*tar.dir;\n" +
                    "            \n" +
                    "            if(Math.abs(tar.yDist)>=tar.yRange){ tar.yDir*=-1;}\n" +
                    "            tar.yDist += tar.dy*tar.yDir;\n" +
                    "            tar.y += tar.dy*tar.yDir;\n" +
                    "                \n" +
                    "            if(tar.x < -tar.size || tar.x > canvas.width+tar.size){\n" +
                    "                targets.splice(i, 1);\n" +
                    "                score.miss++;\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function updateEnemyFire(){\n" +
                    "        /*\n" +
                    "        check if any enemy fire hit\n" +
                    "        the castle\n" +
                    "        */\n" +
                    "        for(var i=enemyFire.length-1;i>=0;i--){\n" +
                    "            var ef=enemyFire[i];\n" +
                    "            ef.x+=ef.dx*ef.dir;\n" +
                    "            ef.y+=ef.dy*ef.poop_m*gameSettings.G;\n" +
                    "            if(ef.y>canvas.height){\n" +
                    "                if(ef.x>canvas.width*0.38&&ef.x<canvas.width*0.65){\n" +
                    "                   // castle hit detected\n" +
                    "                    score.health=Math.max(score.health-10,0); exp.createExplosion(ef.x,ef.y-20,\"orange\");\n" +
                    "                    exp.createExplosion(ef.x,ef.y-20,\"red\");\n" +
                    "                    exp.createExplosion(ef.x,ef.y-20,\"yellow\");\n" +
                    "                }\n" +
                    "                enemyFire.splice(i,1);\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function updateEnemyFireDefense(){\n" +
                    "        /*\n" +
                    "        check if any curve hit enemy fire\n" +
                    "        */\n" +
                    "        for(var i=0;i<curves.length;i++){\n" +
                    "            var curve=curves[i];\n" +
                    "            for(var j=enemyFire.length-1;j>=0;j--){\n" +
                    "                var ef=enemyFire[j];\n" +
                    "                if(Math.hypot(curve.x2 - ef.x, curve.y2 - ef.y) <= ef.size*3 && curve.progress == 1.0){\n" +
                    "                    exp.createBasicExplosion(ef.x,ef.y,\"brown\",90);\n" +
                    "                    enemyFire.splice(j,1);\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "    \n" +
                    "    function drawEnemyFire(){\n" +
                    "        for(var i=enemyFire.length-1;i>=0;i--){\n" +
                    "            var ef=enemyFire[i];\n" +
                    "            ctx.font=ef.size+\"px Times New Roman\";\n" +
                    "            ctx.fillText(ef.icon,ef.x,ef.y);\n" +
                    "        }\n" +
                    "    }\n" +
                    "    function drawTargets(){\n" +
                    "        for(var i=0;i<targets.length;i++){\n" +
                    "            var tar = targets[i];\n" +
                    "            ctx.font = tar.size+\"px Times New Roman\";\n" +
                    "            ctx.fillStyle = 'red';\n" +
                    "            ctx.fillText(tar.icon, tar.x-tar.size*0.5, tar.y+tar.size*0.5);\n" +
                    "        }     \n" +
                    "    }\n" +
                    "\n" +
                    "    function updateGame(){\n" +
                    "    /*\n" +
                    "    check each curve if hit a target\n" +
                    "    */\n" +
                    "        var hitsScore = 0;\n" +
                    "        var hits = 0;\n" +
                    "        var combo = {};\n" +
                    "        var checkMissed = true;\n" +
                    "        for(var i=curves.length-1;i>=0;i--){\n" +
                    "            var curve = curves[i];\n" +
                    "            for(var j=targets.length-1;j>=0;j--){\n" +
                    "                var tar = targets[j];  \n" +
                    "                /*\n" +
                    "                var ctx=canvas.getContext(\"2d\");\n" +
                    "                ctx.beginPath();\n" +
                    "                ctx.arc(tar.x,tar.y,tar.size,0,2*Math.PI);\n" +
                    "                ctx.stroke();\n" +
                    "                ctx.closePath();\n" +
                    "                */\n" +
                    "                if (Math.hypot(curve.x2 - tar.x, curve.y2 - tar.y) <= gameSettings.ENEMY_SIZE && curve.progress == 1.0) {\n" +
                    "                    // hit detected\n" +
                    "                    combo.x = tar.x;\n" +
                    "                    combo.y = tar.y;\n" +
                    "                    hits++;\n" +
                    "                    hitsScore+=tar.dx+tar.dy;\n" +
                    "                    exp.createExplosion(tar.x,tar.y,\"orange\");\n" +
                    "                    exp.createExplosion(tar.x,tar.y,\"yellow\");\n" +
                    "                    exp.createExplosion(tar.x,tar.y,\"red\");\n" +
                    "                    exp.createExplosion(tar.x,tar.y,\"grey\");\n" +
                    "                    targets.splice(j, 1);\n" +
                    "                    checkMissed=false;\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "        if(hits){\n" +
                    "            /* \n" +
                    "            hit occured in the present\n" +
                    "            check, update score info\n" +
                    "            */\n" +
                    "            score.hits+=hits;\n" +
                    "            score.streak+=hits;\n" +
                    "            if(score.streak%10==0&&!score.addTarget){\n" +
                    "                /*\n" +
                    "                streak of exactly 10 hits->\n" +
                    "                increase enemy capacity\n" +
                    "                */\n" +
                    "                score.addTarget=true;\n" +
                    "            }\n" +
                    "            score.score+=Math.pow(hitsScore,hits)*score.streak*gameSettings.DIFFICULTY;\n" +
                    "            if(hits>1){\n" +
                    "                /*\n" +
                    "                combo hit->add message\n" +
                    "                */\n" +
                    "                score.health+=hits;\n" +
                    "                messages.push({\n" +
                    "                    x:combo.x,\n" +
                    "                    y:combo.y,\n" +
                    "                    text:hits+\"X Combo!!!\",\n" +
                    "                    color:\"red\",\n" +
                    "                    font:\"Times New Roman\",\n" +
                    "                    size:20,\n" +
                    "                    ttl:5*1000*33\n" +
                    "                });\n" +
                    "                messages.push({\n" +
                    "                    x:combo.x,\n" +
                    "                    y:combo.y-25,\n" +
                    "                    text:\"+\"+hits+\"% HP!!!\",\n" +
                    "                    color:\"green\",\n" +
                    "                    font:\"Times New Roman\",\n" +
                    "                    size:20,\n" +
                    "                    ttl:5*1000*33\n" +
                    "                });\n" +
                    "            }\n" +
                    "        }\n" +
                    "        if(checkMissed && curves.length && curves[0].progress==1.0){\n" +
                    "            /*\n" +
                    "            missed, streak is broken\n" +
                    "            */\n" +
                    "            score.streak=0; \n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function draw(){\n" +
                    "       /*\n" +
                    "       main drawing loop\n" +
                    "       clear canvas, calls all methods\n" +
                    "       in turn to draw/update game state\n" +
                    "       */ ctx.clearRect(0,0,canvas.width,canvas.height);\n" +
                    "        drawCurves();\n" +
                    "        drawCastle();\n" +
                    "        exp.update(33);\n" +
                    "        drawMessages();\n" +
                    "\n" +
                    "        drawTargets();\n" +
                    "        updateTargets();\n" +
                    "        updateEnemyFireDefense();\n" +
                    "        updateEnemyFire();\n" +
                    "        updateGame();\n" +
                    "        drawEnemyFire();\n" +
                    "        updateCurves();\n" +
                    "\n" +
                    "        if(targets.length < gameSettings.ACTIVE_TARGETS){\n" +
                    "            targets.push(spawnTarget());\n" +
                    "            score.spawned++;\n" +
                    "        }\n" +
                    "        drawScore();\n" +
                    "        if(score.health<=0){\n" +
                    "            if(!gameSettings.GAME_OVER){\n" +
                    "               scoreboard.submitNewScoreDialog(score.score);\n" +
                    "                gameSettings.GAME_OVER = true;\n" +
                    "            }\n" +
                    "             exp.createExplosion(randVal(canvas.width*0.3,canvas.width*0.7),randVal(canvas.height-60,canvas.height),randColor());\n" +
                    "        }\n" +
                    "        \n" +
                    "        if(score.streak%10==0&&score.addTarget&&gameSettings.ACTIVE_TARGETS<gameSettings.TARGET_LIMIT){\n" +
                    "            gameSettings.ACTIVE_TARGETS = Math.min(gameSettings.TARGET_LIMIT,gameSettings.ACTIVE_TARGETS+1);\n" +
                    "            score.addTarget=false;\n" +
                    "            messages.push({\n" +
                    "                x:canvas.width*0.2,\n" +
                    "                y:canvas.height/2,\n" +
                    "                text:\"Enemies Increased!\",\n" +
                    "                color:\"red\",\n" +
                    "                font:\"Times New Roman\",\n" +
                    "                size:30,\n" +
                    "                ttl:5*1000*33\n" +
                    "            });\n" +
                    "        }\n" +
                    "        drawInterval = requestAnimationFrame(draw);\n" +
                    "        \n" +
                    "    }\n" +
                    "    \n" +
                    "    //newGame();\n" +
                    "    drawInterval = requestAnimationFrame(draw);\n" +
                    "    // drawInterval = setInterval(draw, 33);\n" +
                    "    \n" +
                    "    var anims = [\"right\",\"left\",\"bottom\",\"top\",\"rotate  \",\"opacity\",\"scale\",\"zoom\",\"scaley\",\"scalex\",\"rotatey\",\"rotateyr\",\"rotatex\",\"rotatexr\"];\n" +
                    "    confirmBox();\n" +
                    "    \n" +
                    "    function confirmBox(){\n" +
                    "        // pause game if not already paused\n" +
                    "        if(drawInterval){\n" +
                    "            pause();\n" +
                    "        }\n" +
                    "        // call pause again to resume game after either button is clicked or X to close tbe dialog\n" +
                    "        $.confirm({\n" +
                    "            animation: anims[randVal(0,anims.length-1)],\n" +
                    "            closeAnimation: anims[randVal(0,anims.length-1)],\n" +
                    "            title: 'Start New Game',\n" +
                    "            content: 'Set Difficulty: '+'<select class=\"btn-primary\" id=\"selectDifficulty\">'+\n" +
                    "                '<option value=1 '+(selectDiff.value==='1'? 'selected':'')+'>Easy</option>'+\n" +
                    "                '<option value=2 ' +(selectDiff.value==='2'? 'selected':'')+'>Normal</option>'+\n" +
                    "                '<option value=3 ' +(selectDiff.value==='3'? 'selected':'')+'>Hard</option>'+\n" +
                    "                '<option value=4 '+(selectDiff.value==='4'? 'selected':'')+'>eXtreme</option>'+\n" +
                    "                '<option value=5 '+(selectDiff.value==='5'? 'selected':'')+'>1ns4n3!</option></select>',\n" +
                    "            type:'blue',\n" +
                    "            closeIcon: function(){\n" +
                    "                pause();\n" +
                    "            },\n" +
                    "            buttons: {\n" +
                    "                \"\u00bf\": function (){\n" +
                    "                    randomCanvasColor();\n" +
                    "                    pause();\n" +
                    "                    //confirmBox();\n" +
                    "                },\n" +
                    "                cancel: function () {\n" +
                    "                    //$.alert('Canceled!');\n" +
                    "                    pause();\n" +
                    "                },\n" +
                    "                \"Start Game\": function () {\n" +
                    "                    var diffVal = this.$content.find('#selectDifficulty').val();\n" +
                    "                    selectDiff.value = diffVal;\n" +
                    "                    newGame();\n" +
                    "                    pause();\n" +
                    "                }\n" +
                    "            }\n" +
                    "        });\n" +
                    "    }\n" +
                    "};\n" +
                    "\n" +
                    "// Math.hypot polyfill\n" +
                    "Math.hypot = Math.hypot || function() {\n" +
                    "  var y = 0;\n" +
                    "  var length = arguments.length;\n" +
                    "\n" +
                    "  for (var i = 0; i < length; i++) {\n" +
                    "    if (arguments[i] === Infinity || arguments[i] === -Infinity) {\n" +
                    "      return Infinity;\n" +
                    "    }\n" +
                    "    y += arguments[i] * arguments[i];\n" +
                    "  }\n" +
                    "  return Math.sqrt(y);\n" +
                    "};\n" +
                    "\n" +
                    "\n" +
                    "// http://tomhale.example/2011/requestanimationframe-for-smart-animating/\n" +
                    "// http://my.opera.com/nberg/blog/2011/12/20/requestanimationframe-for-smart-er-animating\n" +
                    "// requestAnimationFrame polyfill by Nils Berg. fixes from Tom Hale, Ben Kroll, and Ivo Marsh\n" +
                    "// MIT license\n" +
                    "\n" +
                    "if (!window.requestAnimationFrame) (function() {\n" +
                    "    'use strict';\n" +
                    "    function requestAnimationFrame(callback) {\n" +
                    "        var\n" +
                    "        currentTime = now(),\n" +
                    "        delay = Math.max(0, 16 - (currentTime - lastTime));\n" +
                    "\n" +
                    "        lastTime = currentTime;\n" +
                    "        return setTimeout(function () {\n" +
                    "            lastTime = now();\n" +
                    "            callback(lastTime - startTime);\n" +
                    "        }, delay);\n" +
                    "    }\n" +
                    "    function cancelAnimationFrame(id) {\n" +
                    "        clearTimeout(id);\n" +
                    "    }\n" +
                    "    var\n" +
                    "    raf = 'RequestAnimationFrame',\n" +
                    "    caf = 'CancelAnimationFrame',\n" +
                    "    webkit = 'webkit',\n" +
                    "    moz = 'moz',\n" +
                    "    now = Date.now || function () {\n" +
                    "        return new Date().getTime();\n" +
                    "    },\n" +
                    "    startTime = now(),\n" +
                    "    lastTime = startTime;\n" +
                    "    window.requestAnimationFrame = window[moz + raf] || window[webkit + raf] || requestAnimationFrame;\n" +
                    "    window.cancelAnimationFrame = window[moz + caf] || window[webkit + caf] || window[webkit + 'CancelRequestAnimationFrame'] || cancelAnimationFrame;\n" +
                    "})();\n" +
                    "\n" +
                    "if (!Array.prototype.findIndex) { Object.defineProperty(Array.prototype, 'findIndex', { value: function(predicate) { 'use strict'; if (this == null) { throw new TypeError('Array.prototype.findIndex called on null or undefined'); } if (typeof predicate !== 'function') { throw new TypeError('predicate must be a function'); } var list = Object(this); var length = list.length >>> 0; var thisArg = arguments[1]; var value; for (var i = 0; i < length; i++) { value = list[i]; if (predicate.call(thisArg, value, i, list)) { return i; } } return -1; }, enumerable: false, configurable: false, writable: false });}\n" +
                    "\n" +
                    "if(!Array.prototype.indexOf){Array.prototype.indexOf=function(b){var a=this.length>>>0;var c=Number(arguments[1])||0;c=(c<0)?Math.ceil(c):Math.floor(c);if(c<0){c+=a}for(;c<a;c++){if(c in this&&this[c]===b){return c}}return -1}};\n" +
                    "\n" +
                    "window.onload = DefendTheCastle;", "/* Written by Pavel Orlin at Sololearn playground with some little help from Chris Vale. https://sprites.example/Making-Sprite-based-Games-with-Canvas  */\n" +
                    "\n" +
                    "\n" +
                    "var w, h, k, xo, yo,\n" +
                    "units = [],\n" +
                    "    icons = [],\n" +
                    "    bullets = [],\n" +
                    "    enemies = [],\n" +
                    "    explosions = [],\n" +
                    "    dif = [' practice', ' easy', ' medium', ' hard', ' harder', ' hardcore', ' pro', ' deathmatch', ' godlike', ' impossible'],\n" +
                    "    gameTime = 0,\n" +
                    "    isGameOver,\n" +
                    "    nextwave = 0,\n" +
                    "    enemydep = 1,\n" +
                    "    firstwave = false,\n" +
                    "    deployarea = false,\n" +
                    "    counter = 0,\n" +
                    "    counter2 = 0,\n" +
                    "    gameNum = 0,\n" +
                    "    game_paused = false,\n" +
                    "    lvl = 0,     // 0...9\n" +
                    "    inf = function ()\n" +
                    "    {\n" +
                    "        var popup = document.getElementById('infdiv');\n" +
                    "        var btn = document.getElementById('info'); \n" +
                    "        if (popup.style.display !== 'block')\n" +
                    "        {\n" +
                    "            popup.style.display = 'block';\n" +
                    "            info.style.color = 'white';\n" +
                    "            info.style.backgroundColor = 'red';\n" +
                    "        }\n" +
                    "        else\n" +
                    "        {\n" +
                    "            popup.style.display = 'none';\n" +
                    "            info.style.color = 'red';\n" +
                    "            info.style.backgroundColor = '#f3f3f3';\n" +
                    "        }\n" +
                    "    },\n" +
                    "    changeLvl = function (op) {\n" +
                    "        if (op == 1 && lvl < 9) {\n" +
                    "            lvl++;\n" +
                    "        }\n" +
                    "        if (op == 0 && lvl > 0) {            \n" +
                    "            lvl--;\n" +
                    "        }\n" +
                    "        \n" +
                    "        var _dif = document.getElementsByClassName(\"dif\");\n" +
                    "            _dif[1].innerHTML = dif[lvl];\n" +
                    "    };\n" +
                    "    \n" +
                    " \n" +
                    "\n" +
                    "(function ()\n" +
                    "{\n" +
                    "    function Sprite(url, pos, size, resized, animspeed, frames, _index, once)\n" +
                    "    {\n" +
                    "        this.pos = pos;\n" +
                    "        this.size = size;\n" +
                    "        this.resized = resized;\n" +
                    "        this.url = url;\n" +
                    "        this.animspeed = animspeed;\n" +
                    "        this.frames = frames;\n" +
                    "        this._index = _index;\n" +
                    "        this.once = once;\n" +
                    "    }\n" +
                    "\n" +
                    "    Sprite.prototype =\n" +
                    "    {\n" +
                    "\n" +
                    "        update: function (dt)\n" +
                    "        {\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this._index += this.animspeed * dt;\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "        },\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0render: function (ctx)\n" +
                    "        {\n" +
                    "\n" +
                    "            var frame;\n" +
                    "\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            if (this.animspeed > 0)\n" +
                    "            {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                var max = this.frames.length;\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                var idx = Math.floor(this._index);\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0frame = this.frames[idx % max];\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                if (this.once && idx >= max)\n" +
                    "                {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0this.done = true;\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                    return;\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                }\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            }\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            else\n" +
                    "            {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0frame = 0;\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            }\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            var x = this.pos[0];\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            var y = this.pos[1];\u00a0\u00a0\n" +
                    "\n" +
                    "            \u00a0x += frame * this.size[0];\u00a0\u00a0\u00a0ctx.drawImage(resources.get(this.url), \u00a0x, y, \u00a0this.size[0], this.size[1], \u00a00, 0, \u00a0this.resized[0], this.resized[1]);\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "        }\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "    };\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0window.Sprite = Sprite;\n" +
                    "})();\n" +
                    "\n" +
                    "(function ()\n" +
                    "{\n" +
                    "    function Unit(status, pos, hp, speed, maxspeed, range, damage, reload, angle, defaultangle, dir, sprite)\n" +
                    "    {\n" +
                    "        this.status = status;\n" +
                    "        this.pos = pos;\n" +
                    "        this.hp = hp;\n" +
                    "        this.maxhp = hp;\n" +
                    "        this.speed = speed;\n" +
                    "        this.maxspeed = maxspeed;\n" +
                    "        this.range = range;\n" +
                    "        this.damage = damage;\n" +
                    "        this.reload = reload;\n" +
                    "        this.angle = angle;\n" +
                    "        this.defaultangle = defaultangle;\n" +
                    "        this.dir = dir;\n" +
                    "        this.sprite = sprite\n" +
                    "    }\n" +
                    "\n" +
                    "    Unit.prototype =\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0getAngle: function (target)\n" +
                    "        {\n" +
                    "\n" +
                    "            var x = this.pos[0] - target[0];\n" +
                    "            var y = this.pos[1] - target[1];\n" +
                    "            if (x < 0)\n" +
                    "            {\n" +
                    "                return Math.floor(Math.atan(y / x) * (180 / Math.PI));\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "                return Math.floor(Math.atan(y / x) * (180 / Math.PI) - 180);\n" +
                    "            }\n" +
                    "        },\n" +
                    "\n" +
                    "        moveAhead: function (dt)\n" +
                    "        {\n" +
                    "            var rad = this.angle / (180 / Math.PI);\n" +
                    "            this.pos[0] += Math.cos(rad) * this.speed * dt * this.dir;\n" +
                    "            this.pos[1] += Math.sin(rad) * this.speed * dt * this.dir;\n" +
                    "            \n" +
                    "        },\n" +
                    "\n" +
                    "        findTarget: function (t)\n" +
                    "        {\n" +
                    "            for (i = 0; i < t.length; i++)\n" +
                    "            {\n" +
                    "\n" +
                    "                var dis = this.getDistance(t[i]);\n" +
                    "                if (dis < this.range && !t[i].destroyed && t[i].time > 0.7 && t[i].pos[1] > k)\n" +
                    "                {\n" +
                    "                    this.target = t[i];\n" +
                    "                    this.status = \"targetfound\";\n" +
                    "                    return;\n" +
                    "                }\n" +
                    "            }\n" +
                    "\n" +
                    "        },\n" +
                    "\n" +
                    "        avoidCollision: function (list, ownindx, dt)\n" +
                    "        {\n" +
                    "\n" +
                    "            var l = list;\n" +
                    "\n" +
                    "            for (i = 0; i < l.length; i++)\n" +
                    "            {\n" +
                    "                if (i == ownindx) continue;\n" +
                    "                if (this.getDistance(l[i]) < k * 8)\n" +
                    "                {\n" +
                    "                  for (var sec = 2; sec > 0; sec--) {\n" +
                    "\n" +
                    "                    var ownfuturepos = [this.pos[0] + (Math.cos(this.angle / (180 / Math.PI)) * this.speed * sec * this.dir), this.pos[1] + (Math.sin(this.angle / (180 / Math.PI)) * this.speed * sec * this.dir)];\n" +
                    "\n" +
                    "                    var allyfuturepos = [l[i].pos[0] + (Math.cos(l[i].angle / (180 / Math.PI)) * l[i].speed * sec * this.dir), l[i].pos[1] + (Math.sin(l[i].angle / (180 / Math.PI)) * l[i].speed * sec * this.dir)];\n" +
                    "                    if (getDistance(ownfuturepos, allyfuturepos) < k * 3 && this.pos[1] * this.dir > l[i].pos[1] * l[i].dir && Math.abs(ownfuturepos[0] - allyfuturepos[0]) < this.sprite.resized[0])\n" +
                    "                    {\n" +
                    "                        this.speed -= 160/Math.pow(sec, 4) * dt;\n" +
                    "                    }\n" +
                    "                 }\n" +
                    "\n" +
                    "                }\n" +
                    "            }\n" +
                    "\n" +
                    "\n" +
                    "        },\n" +
                    "\n" +
                    "        getDistance: function (t)\n" +
                    "        {\n" +
                    "\n" +
                    "            return Math.floor(Math.sqrt(Math.pow(this.pos[0] - t.pos[0], 2) + Math.pow(this.pos[1] - t.pos[1], 2)));\n" +
                    "        },\n" +
                    "\n" +
                    "        fireOnTarget: function ()\n" +
                    "        {\n" +
                    "\n" +
                    "            var x = Math.floor(this.pos[0] + ((this.sprite.resized[1] / 2 * this.dir) * Math.cos(this.angle / (180 / Math.PI))));\n" +
                    "            var y = Math.floor(this.pos[1] + ((this.sprite.resized[0] / 2 * this.dir) * Math.sin(this.angle / (180 / Math.PI))));\n" +
                    "            bullets.push(\n" +
                    "            {\n" +
                    "                pos: [x, y],\n" +
                    "                target: this.target,\n" +
                    "                speed: k * 12,\n" +
                    "                damage: this.damage,\n" +
                    "                angle: this.angle + getRandom (-5,3),\n" +
                    "                dir: this.dir,\n" +
                    "\n" +
                    "            });\n" +
                    "\n" +
                    "            this.lastshot = 0;\n" +
                    "\n" +
                    "        }\u00a0\u00a0\u00a0\u00a0\n" +
                    "    };\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0window.Unit = Unit;\n" +
                    "})();\n" +
                    "\n" +
                    "var getRandom = function (min, max)\n" +
                    "{\n" +
                    "    return Math.floor(Math.random() * (max - min + 1)) + min;\n" +
                    "};\n" +
                    "\n" +
                    "var getDistance = function (own, ally)\n" +
                    "{\n" +
                    "\n" +
                    "    return Math.floor(Math.sqrt(Math.pow(own[0] - ally[0], 2) + Math.pow(own[1] - ally[1], 2)));\n" +
                    "};\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "var deployUnit = function (unit, pos)\n" +
                    "{\n" +
                    "    var u = unit;\n" +
                    "    units.push(new Unit(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9], u[10], u[11], u[12], u[13]));\n" +
                    "    units[units.length - 1].pos = pos;\n" +
                    "    deployarea = false;\n" +
                    "};\n" +
                    "\n" +
                    "var deployEnemy = function (unit, pos)\n" +
                    "{\n" +
                    "    var u = unit;\n" +
                    "    enemies.push(new Unit(u[0], u[1], u[2], u[3], u[4], u[5], u[6], u[7], u[8], u[9], u[10], u[11], u[12], u[13]));\n" +
                    "    enemies[enemies.length - 1].pos = pos;\n" +
                    "\n" +
                    "};\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "var returnToBase = function (icon)\n" +
                    "{\n" +
                    "    icon.pos = icon.defaultpos;\n" +
                    "    icon.dragable = false;\n" +
                    "};\n" +
                    "\n" +
                    "var gameOver = function (a)\n" +
                    "{\n" +
                    "\n" +
                    "    var _min = Math.floor(gameTime / 60);\n" +
                    "    var _sec = ('0' + Math.floor(gameTime % 60)).slice(-2);\n" +
                    "\n" +
                    "\n" +
                    "    switch (a)\n" +
                    "    {\n" +
                    "\n" +
                    "    case 'win':\n" +
                    "\n" +
                    "        alert(\"Mission completed! Your time is \" + _min + ':' + _sec + '\\n\\nLosses: ' + counter + ' units.\\n\\nEnemies destroyed: ' + counter2 + '.');\n" +
                    "\n" +
                    "        var log_item = \"<p>Game \" + ++gameNum + \": \ud83c\udfc6 Win \u23f2\" + _min + ':' + _sec + ' /' + dif[lvl] + ' /' + \"</p>\";\n" +
                    "        if (lvl < dif.length - 1) lvl++;\n" +
                    "        var log = document.getElementById('log');\n" +
                    "        log.innerHTML += log_item;\n" +
                    "        document.body.style.paddingTop = 50 - (gameNum * 3) + \"%\";\n" +
                    "        log.style.display = \"block\";\n" +
                    "        loader();\n" +
                    "        break;\n" +
                    "\n" +
                    "    case 'loss':\n" +
                    "        alert(\"Mission failed!\" + '\\n\\nLosses: ' + counter + ' units.\\n\\nEnemies destroyed: ' + counter2 + '.');\n" +
                    "\n" +
                    "        var log_item = \"<p>Game \" + ++gameNum + \": \ud83d\udca9 Fail \u23f2\" + _min + ':' + _sec + ' /' + dif[lvl] + ' /' + \"</p>\";\n" +
                    "        if (lvl > 0) lvl--;\n" +
                    "        var log = document.getElementById('log');\n" +
                    "        log.innerHTML += log_item;\n" +
                    "        document.body.style.paddingTop = 50 - (gameNum * 3)+ \"%\";\n" +
                    "        log.style.display = \"block\";\n" +
                    "        loader();\n" +
                    "        break;\n" +
                    "\n" +
                    "    }\n" +
                    "}\n" +
                    "\n" +
                    "var reset = function ()\n" +
                    "{\n" +
                    "\n" +
                    "    units = [];\n" +
                    "    icons = [];\n" +
                    "    bullets = [];\n" +
                    "    enemies = [];\n" +
                    "    explosions = [];\n" +
                    "    isGameOver = false;\n" +
                    "    gameTime = 0;\n" +
                    "    enemydep = 1;\n" +
                    "    firstwave = false;\n" +
                    "    nextwave = 0;\n" +
                    "    deployarea = false;\n" +
                    "    counter = 0;\n" +
                    "    counter2 = 0;\n" +
                    "}\n" +
                    "\n" +
                    "var xxx = 0,\n" +
                    "    yyy = 0;\n" +
                    "var mouse =\n" +
                    "{\n" +
                    "    x: 0,\n" +
                    "    y: 0,\n" +
                    "    down: false\n" +
                    "}\n" +
                    "\n" +
                    "/////////////////////////////\n" +
                    "\n" +
                    "var startGame = function ()\n" +
                    "{\n" +
                    "\n" +
                    "    reset();\n" +
                    "    \n" +
                    "    var modal = document.getElementById(\"myModal\");\n" +
                    "    var span = document.getElementsByClassName(\"close\")[0];\n" +
                    "    var p = document.getElementsByClassName(\"modal-text\")[0];\n" +
                    "    span.onclick = function() {\n" +
                    "         modal.style.display = \"none\";\n" +
                    "         game_paused = !game_paused;\n" +
                    "    }\n" +
                    "\n" +
                    "    var log = document.getElementById('log');\n" +
                    "    var popup = document.getElementById('infdiv');\n" +
                    "    \n" +
                    "    \n" +
                    "    log.style.display = \"none\";\n" +
                    "    popup.style.display = 'none';\n" +
                    "    document.body.style.paddingTop = 0;\n" +
                    "        \n" +
                    "    var maindiv = document.getElementById(\"main\");\n" +
                    "\n" +
                    "    maindiv.innerHTML = '<canvas id=\"c\"></canvas>';\n" +
                    "\n" +
                    "    var c = document.getElementById(\"c\");\n" +
                    "\n" +
                    "    var ctx = c.getContext(\"2d\");\n" +
                    "\n" +
                    "    w = window.innerWidth;\n" +
                    "    h = window.innerHeight;\n" +
                    "    \n" +
                    "\n" +
                    "    if (w < h) {\n" +
                    "        c.width = w - 46;\n" +
                    "        c.height = c.width/0.7;\n" +
                    "    } else {\n" +
                    "        c.height = h - 46;\n" +
                    "        c.width = c.height * 0.7;\n" +
                    "    }\n" +
                    "    \n" +
                    "    k = c.width / 26;\n" +
                    "\n" +
                    "    xo = c.offsetLeft;\n" +
                    "    yo = c.offsetTop;\n" +
                    "    \n" +
                    "    \n" +
                    "    ////\n" +
                    "\n" +
                    "    icons = [\n" +
                    "    {\n" +
                    "        active: true,\n" +
                    "        pos: [c.width / 28, c.height - c.height / 8],\n" +
                    "        defaultpos: [c.width / 28, c.height - c.height / 8],\n" +
                    "        respawn: false,\n" +
                    "        respawnrate: 1,\n" +
                    "        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [55, 76], [194, 134], [c.width / 5.5, c.height / 10.5])\n" +
                    "    },\n" +
                    "    {\n" +
                    "        active: true,\n" +
                    "        pos: [c.width / 3.4, c.height - c.height / 8.5],\n" +
                    "        defaultpos: [c.width / 3.4, c.height - c.height / 8.5],\n" +
                    "        respawn: false,\n" +
                    "        respawnrate: 3,\n" +
                    "        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [71, 600], [159, 130], [c.width / 6.5, c.height / 12])\n" +
                    "    },\n" +
                    "    {\n" +
                    "        active: true,\n" +
                    "        pos: [c.width / 1.85, c.height - c.height / 8.2],\n" +
                    "        defaultpos: [c.width / 1.85, c.height - c.height / 8.2],\n" +
                    "        respawn: false,\n" +
                    "        respawnrate: 0.5,\n" +
                    "        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [52, 269], [205, 124], [c.width / 5.8, c.height / 12])\n" +
                    "    },\n" +
                    "    {\n" +
                    "        active: false,\n" +
                    "        pos: [c.width / 1.27, c.height - c.height / 8.2],\n" +
                    "        defaultpos: [c.width / 1.27, c.height - c.height / 8.2],\n" +
                    "        respawn: false,\n" +
                    "        respawnrate: 0.5,\n" +
                    "        sprite: new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [68, 434], [230 - 68, 565 - 434], [c.width / 5.8, c.height / 12])\n" +
                    "    }];\n" +
                    "\n" +
                    "    ///\n" +
                    "\n" +
                    "    c.addEventListener(\"touchmove\", function (event)\n" +
                    "    {\n" +
                    "\n" +
                    "        var touch = event.touches[0];\n" +
                    "        xxx = touch.pageX - xo - 3;\n" +
                    "        yyy = touch.pageY - yo - 3;\n" +
                    "\n" +
                    "        checkIcons(xxx, yyy);\n" +
                    "\n" +
                    "        event.preventDefault();\n" +
                    "    }, false);\n" +
                    "\n" +
                    "    c.addEventListener(\"touchend\", function (event)\n" +
                    "    {\n" +
                    "\n" +
                    "        checkDeployment(xxx, yyy);\n" +
                    "\n" +
                    "    }, false);\n" +
                    "\n" +
                    "    c.addEventListener(\"mousemove\", function (event)\n" +
                    "    {\n" +
                    "        mouse.x = event.pageX - xo - 3;\n" +
                    "        mouse.y = event.pageY - yo - 3;\n" +
                    "    }, false);\n" +
                    "\n" +
                    "    c.addEventListener(\"mousedown\", function ()\n" +
                    "    {\n" +
                    "        mouse.down = true;\n" +
                    "        checkIcons(mouse.x, mouse.y);\n" +
                    "\n" +
                    "    }, false);\n" +
                    "\n" +
                    "    c.addEventListener(\"mouseup\", function ()\n" +
                    "    {\n" +
                    "        mouse.down = false;\n" +
                    "        checkDeployment(mouse.x, mouse.y);\n" +
                    "    }, false);\n" +
                    "\n" +
                    "    function checkIcons(xx, yy)\n" +
                    "    {\n" +
                    "\n" +
                    "        if (xx > icons[0].pos[0] && xx < icons[0].pos[0] + (k * 5) && yy > icons[0].pos[1] - (k * 3) && yy < icons[0].pos[1] + (k * 3) && !icons[0].respawn  && !game_paused)\n" +
                    "        {\n" +
                    "            if (!icons[1].dragable && !icons[2].dragable)\n" +
                    "            {\n" +
                    "                icons[0].dragable = true;\n" +
                    "                basictank[0] = 'readyfordeploy';\n" +
                    "                deployarea = true;\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "        if (xx > icons[1].pos[0] && xx < icons[1].pos[0] + (k * 5) && yy > icons[1].pos[1] - (k * 3) && yy < icons[1].pos[1] + (k * 3) && !icons[1].respawn  && !game_paused)\n" +
                    "        {\n" +
                    "            if (!icons[0].dragable && !icons[2].dragable)\n" +
                    "            {\n" +
                    "                icons[1].dragable = true;\n" +
                    "                lighttank[0] = 'readyfordeploy';\n" +
                    "                deployarea = true;\n" +
                    "\n" +
                    "            }\n" +
                    "        }\n" +
                    "\n" +
                    "        if (xx > icons[2].pos[0] && xx < icons[2].pos[0] + (k * 5) && yy > icons[2].pos[1] - (k * 3) && yy < icons[2].pos[1] + (k * 3) && !icons[2].respawn  && !game_paused)\n" +
                    "        {\n" +
                    "            if (!icons[0].dragable && !icons[1].dragable)\n" +
                    "            {\n" +
                    "                icons[2].dragable = true;\n" +
                    "                ttank[0] = 'readyfordeploy';\n" +
                    "                deployarea = true;\n" +
                    "\n" +
                    "            }\n" +
                    "        }\n" +
                    "        \n" +
                    "        if (xx > icons[3].pos[0] && xx < icons[3].pos[0] + (k * 5) && yy > icons[3].pos[1] - (k * 3) && yy < icons[3].pos[1] + (k * 3))\n" +
                    "        {\n" +
                    "           game_paused = !game_paused;\n" +
                    "           \n" +
                    "           if(modal.style.display == \"block\") {\n" +
                    "                modal.style.display = \"none\";\n" +
                    "           } else {\n" +
                    "              \n" +
                    "                p.innerHTML = 'Please, donate 100500 bucks to obtain this fabulous, innovative, wirelessly rechargeable, eco/vegan/gay friendly machine of death! <br/>Thank you!'; \n" +
                    "                modal.style.width = c.width*0.8 + \"px\";\n" +
                    "                modal.style.marginLeft = c.width*0.1 + xo + \"px\";\n" +
                    "                modal.style.display = \"block\";\n" +
                    "           }\n" +
                    "           \n" +
                    "           \n" +
                    "          \n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function checkDeployment(xx, yy)\n" +
                    "    {\n" +
                    "\n" +
                    "        var inside = false;\n" +
                    "     \n" +
                    "        if (xx > c.width / 100 && yy > c.height / 2 && xx < c.width - c.width / 100 - 3 && yy < c.height / 2 + c.height / 3.7)\n" +
                    "        {\n" +
                    "            inside = true;\n" +
                    "        }\n" +
                    "                \n" +
                    "        var allies = false;\n" +
                    "        for(var i = 0; i < units.length; i++) {\n" +
                    "            if (getDistance([xx,yy], units[i].pos) <  2*k) allies = true;\n" +
                    "        }\n" +
                    "        \n" +
                    "        if (basictank[0] == 'readyfordeploy' && inside && !allies)\n" +
                    "        {\n" +
                    "            basictank[0] = ' ';\n" +
                    "            deployUnit(basictank, [xx, yy]);\n" +
                    "            units[units.length - 1].status = 'acceleration';\n" +
                    "            icons[0].pos = [icons[0].defaultpos[0], icons[0].defaultpos[1] + c.width / 4];\n" +
                    "            icons[0].dragable = false;\n" +
                    "            icons[0].respawn = true;\n" +
                    "            deployarea = false;\n" +
                    "        }\n" +
                    "        else if ( basictank[0] == 'readyfordeploy' && (!inside && !icons[0].respawn || allies))\n" +
                    "        {\n" +
                    "            returnToBase(icons[0]);\n" +
                    "            basictank[0] = ' '\n" +
                    "        }\n" +
                    "\n" +
                    "        if (lighttank[0] == 'readyfordeploy' && inside && !allies)\n" +
                    "        {\n" +
                    "            lighttank[0] = ' ';\n" +
                    "            deployUnit(lighttank, [xx, yy]);\n" +
                    "            units[units.length - 1].status = 'acceleration';\n" +
                    "            icons[1].pos = [icons[1].defaultpos[0], icons[1].defaultpos[1] + c.width / 4];;\n" +
                    "            icons[1].dragable = false;\n" +
                    "            icons[1].respawn = true;\n" +
                    "\n" +
                    "        }\n" +
                    "        else if ( lighttank[0] == 'readyfordeploy' && (!inside && !icons[1].respawn || allies))\n" +
                    "        {\n" +
                    "            returnToBase(icons[1]);\n" +
                    "            lighttank[0] = \" \";\n" +
                    "        }\n" +
                    "\n" +
                    "        if (ttank[0] == 'readyfordeploy' && inside && !allies)\n" +
                    "        {\n" +
                    "            ttank[0] = ' ';\n" +
                    "            deployUnit(ttank, [xx, yy]);\n" +
                    "            units[units.length - 1].status = 'acceleration';\n" +
                    "            icons[2].pos = [icons[2].defaultpos[0], icons[2].defaultpos[1] + c.width / 4];;\n" +
                    "            icons[2].dragable = false;\n" +
                    "            icons[2].respawn = true;\n" +
                    "\n" +
                    "        }\n" +
                    "        else if ( ttank[0] == 'readyfordeploy' && (!inside && !icons[2].respawn || allies))\n" +
                    "        {\n" +
                    "            returnToBase(icons[2]);\n" +
                    "            ttank[0] = \" \";\n" +
                    "        }\n" +
                    "\n" +
                    "    }\n" +
                    "\n" +
                    "\n" +
                    "    lastTime = Date.now();\n" +
                    "\n" +
                    "\n" +
                    "    // units\n" +
                    "    // stats -- status, pos, hp, speed, maxspeed, range, damage, reload, angle, defaultangle , dir, sprite\n" +
                    "\n" +
                    "    var basictank = ['acceleration', [0, 0], 1500, 0, k * 1.5, k * 7, 399, 1.3, - 90, - 90, 1, new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [55, 76], [194, 135], [c.width / 11, c.height / 21])];\n" +
                    "\n" +
                    "    var lighttank = ['acceleration', [0, 0], 300, 0, k * 5.5, k * 10, 149, 0.9, - 90, - 90, 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [71, 600], [159, 130], [c.width / 13, c.height / 24])];\n" +
                    "\n" +
                    "    var ttank = ['acceleration', [0, 0], 150, 0, k * 3.5, k * 12.5, 30, 0.05, - 90, - 90, 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [52, 269], [205, 124], [c.width / 11.6, c.height / 24])];\n" +
                    "    //enemy units\n" +
                    "    var enemybasic = ['acceleration', [0, 0], 1500, 0, k * 1.5, k * 7, 399, 1.3, - 90, - 90, - 1, new Sprite('https://opengameart.org/sites/default/files/tanks_3.png', [365, 76], [194, 135], [c.width / 11, c.height / 21])];\n" +
                    "\n" +
                    "    var enemylight = ['acceleration', [200, 200], 300, 0, k * 5.5, k * 10, 149, 0.7, - 90, - 90, - 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [395, 600], [159, 130], [c.width / 13, c.height / 24])];\n" +
                    "\n" +
                    "    var enemyttank = ['acceleration', [0, 0], 150, 0, k * 3.5, k * 12.5, 10, 0.05, - 90, - 90, - 1, new Sprite(\"https://opengameart.org/sites/default/files/tanks_3.png\", [362, 269], [205, 124], [c.width / 11.6, c.height / 24])];\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    main()\n" +
                    "\n" +
                    "    // The main game loop\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    function main()\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "        var now = Date.now();\n" +
                    "\n" +
                    "        if (!game_paused) { \n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "          var dt = (now - lastTime) / 1000;\n" +
                    "\n" +
                    "          update(dt);\n" +
                    "\n" +
                    "          render();\n" +
                    "        \n" +
                    "        }\n" +
                    "\n" +
                    "        lastTime = now;\n" +
                    "\n" +
                    "        \u00a0\u00a0\n" +
                    "        if\u00a0 (!isGameOver)\u00a0requestAnimFrame(main);\n" +
                    "\n" +
                    "    };\n" +
                    "\n" +
                    "    function update(dt)\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0gameTime += dt;\n" +
                    "            \n" +
                    "            if (nextwave < 0) {\n" +
                    "                nextwave = (enemydep * (18 - lvl)-gameTime + 2).toFixed(0) \n" +
                    "            } else {\n" +
                    "               nextwave -= dt;\n" +
                    "            }\n" +
                    "\n" +
                    "        if (Math.floor(gameTime) == 1 && firstwave == false)\n" +
                    "        {\n" +
                    "            \n" +
                    "          if (lvl < 3) {\n" +
                    "            \n" +
                    "            if (lvl >= 0) {\n" +
                    "                deployEnemy(enemybasic, [c.width / 4, c.height / 5]);\n" +
                    "                deployEnemy(enemybasic, [c.width - (c.width / 4), c.height / 5]);\n" +
                    "            }\n" +
                    "            \n" +
                    "            if (lvl >= 1) {\n" +
                    "                deployEnemy(enemyttank, [c.width / 2, c.height / 20]);\n" +
                    "            }\n" +
                    "            \n" +
                    "            if (lvl >= 2) {\n" +
                    "                deployEnemy(enemylight, [c.width / 5, c.height / 18]);\n" +
                    "                deployEnemy(enemylight, [c.width - (c.width / 5), c.height / 18]);\n" +
                    "            }\n" +
                    "          }\n" +
                    "          \n" +
                    "          if (lvl > 2 && lvl < 6) {\n" +
                    "              \n" +
                    "             if (lvl >= 3) {\n" +
                    "                deployEnemy(enemybasic, [c.width / 2, c.height / 4]);\n" +
                    "                deployEnemy(enemylight, [c.width / 2 - c.width / 16, c.height / 7]);\n" +
                    "                deployEnemy(enemylight, [c.width / 2 + c.width / 16, c.height / 7]);\n" +
                    "                deployEnemy(enemyttank, [c.width / 2, c.height / 14]);\n" +
                    "                deployEnemy(enemyttank, [c.width / 2 - c.width / 8, c.height / 14]);\n" +
                    "                deployEnemy(enemyttank, [c.width / 2 + c.width / 8, c.height / 14]);\n" +
                    "                \n" +
                    "                if (lvl == 3) {\n" +
                    "                    deployEnemy(enemyttank, [c.width / 2 - c.width / 4, c.height / 14]);\n" +
                    "                    deployEnemy(enemyttank, [c.width / 2 + c.width / 4, c.height / 14]);\n" +
                    "                }\n" +
                    "                \n" +
                    "                \n" +
                    "            }\n" +
                    "            \n" +
                    "            if (lvl >= 4) {\n" +
                    "                deployEnemy(enemylight, [c.width / 8 - c.width / 11,  - c.height / 4]);\n" +
                    "            }\n" +
                    "            \n" +
                    "            if (lvl >= 5) {\n" +
                    "                deployEnemy(enemylight, [c.width + c.width / 64 ,  - c.height / 2]);\n" +
                    "            }\n" +
                    "              \n" +
                    "          }\n" +
                    "          \n" +
                    "          if (lvl > 5 && lvl < 9) {\n" +
                    "              \n" +
                    "              if (lvl >= 6) {\n" +
                    "                   deployEnemy(enemybasic, [c.width / 2, c.height / 4]);\n" +
                    "                   deployEnemy(enemybasic, [c.width / 2 + c.width / 8, c.height / 4]);\n" +
                    "                   deployEnemy(enemybasic, [c.width / 2 - c.width / 8, c.height / 4]);\n" +
                    "                \n" +
                    "                deployEnemy(enemyttank, [c.width / 2, c.height / 7]);\n" +
                    "                deployEnemy(enemyttank, [c.width / 2 - c.width / 8, c.height / 7]);\n" +
                    "                deployEnemy(enemyttank, [c.width / 2 + c.width / 8, c.height / 7]);\n" +
                    "              } \n" +
                    "              \n" +
                    "              if(lvl >= 7) {\n" +
                    "                  deployEnemy(enemylight, [c.width / 8 - c.width / 11, c.height / 14]);\n" +
                    "                  deployEnemy(enemylight, [c.width - (c.width / 8 - c.width / 11), c.height / 14]);\n" +
                    "              }\n" +
                    "              \n" +
                    "              if(lvl >= 8) {\n" +
                    "                  deployEnemy(enemylight, [c.width / 8 - c.width / 11,  - c.height / 4]);\n" +
                    "                  deployEnemy(enemylight, [c.width - (c.width / 8 - c.width / 11),  - c.height / 4]);\n" +
                    "              }\n" +
                    "              \n" +
                    "              \n" +
                    "              \n" +
                    "          }\n" +
                    "          \n" +
                    "          if (lvl == 9) {\n" +
                    "              \n" +
                    "              for (var x = 0; x < 7; x++) {\n" +
                    "                  setTimeout(deployEnemy, x* 50, enemybasic, [c.width/8 + x*(c.width/8), c.height / 4])\n" +
                    "              }\n" +
                    "              for (var x = 0; x < 6; x++) {\n" +
                    "                  setTimeout(deployEnemy, x* 50, enemylight, [c.width/8 + x*(c.width/8) + c.width / 16, c.height / 7])\n" +
                    "              }\n" +
                    "              for (var x = 0; x < 7; x++) {\n" +
                    "                  setTimeout(deployEnemy, x* 50, enemyttank, [c.width/8 + x*(c.width/8), c.height / 20])\n" +
                    "              }\n" +
                    "              \n" +
                    "          }\n" +
                    "            \n" +
                    "            \n" +
                    "\n" +
                    "            firstwave = true;\n" +
                    "            \n" +
                    "        }\n" +
                    "\n" +
                    "        if (Math.floor(gameTime) == enemydep * (18 - lvl % 17))\n" +
                    "        {\n" +
                    "\n" +
                    "            deployEnemy(enemybasic, [getRandom(30, c.width - 30), getRandom(-20, - 40)]);\n" +
                    "            deployEnemy(enemylight, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 2)]);\n" +
                    "            deployEnemy(enemylight, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 2)]);\n" +
                    "            deployEnemy(enemyttank, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 4)]);\n" +
                    "            deployEnemy(enemyttank, [getRandom(30, c.width - 30), getRandom(-20, - 40) - (k * 4)]);\n" +
                    "            enemydep++;\n" +
                    "            \n" +
                    "        }\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0updateEntities(dt, units);\n" +
                    "        updateEntities(dt, enemies);\n" +
                    "        updateBullets(dt);\n" +
                    "        updateIcons(dt);\n" +
                    "\n" +
                    "        \u00a0 //\u00a0\u00a0\u00a0checkCollisions();\n" +
                    "\n" +
                    "    };\n" +
                    "\n" +
                    "    function updateIcons(dt)\n" +
                    "    {\n" +
                    "\n" +
                    "        for (i = 0; i < icons.length; i++)\n" +
                    "        {\n" +
                    "            if (icons[i].pos[1] > icons[i].defaultpos[1] && icons[i].respawn == true)\n" +
                    "            {\n" +
                    "                icons[i].pos[1] -= icons[i].respawnrate * k * dt;\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "                icons[i].respawn = false;\n" +
                    "            }\n" +
                    "        }\n" +
                    "    };\n" +
                    "\n" +
                    "    function updateEntities(dt, list)\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0 // Update the tank position\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "        for (var i = 0; i < list.length; i++)\n" +
                    "        {\n" +
                    "\n" +
                    "            var u = list[i];\n" +
                    "            var u2;\n" +
                    "\n" +
                    "            list == units ? u2 = enemies : u2 = units;\n" +
                    "\n" +
                    "\n" +
                    "            u.time = u.time + dt || 0;\n" +
                    "            u.lastshot = u.lastshot + dt || 0;\n" +
                    "            u.avoidCollision(list, i, dt);\n" +
                    "            //remove \n" +
                    "            if (u.destroyed)\n" +
                    "            {\n" +
                    "                list.splice(i, 1);\n" +
                    "                i--;\n" +
                    "                if (list == units)\n" +
                    "                {\n" +
                    "                    counter++;\n" +
                    "                }\n" +
                    "                else\n" +
                    "                {\n" +
                    "                    counter2++;\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else if (list == enemies && u.pos[1] > c.height - (c.width / 4 + 2 * k))\n" +
                    "            {\n" +
                    "\n" +
                    "                isGameOver = true;\n" +
                    "                gameOver('loss');\n" +
                    "                break;\n" +
                    "\n" +
                    "            }\n" +
                    "            else if (\n" +
                    "            list == units && u.pos[1] < k * 2)\n" +
                    "            {\n" +
                    "                isGameOver = true;\n" +
                    "                gameOver('win');\n" +
                    "                break;\n" +
                    "            }\n" +
                    "\n" +
                    "            if (u.status == \"acceleration\" && u.speed < u.maxspeed)\n" +
                    "            {\n" +
                    "\n" +
                    "                u.speed += 15 * dt;\n" +
                    "                switch (list)\n" +
                    "                {\n" +
                    "                case units:\n" +
                    "                    if (u.angle < u.defaultangle)\n" +
                    "                    {\n" +
                    "                        u.angle += Math.floor(80 * dt * u.dir);\n" +
                    "                    }\n" +
                    "                    else if (u.angle > u.defaultangle)\n" +
                    "                    {\n" +
                    "                        u.angle -= Math.floor(80 * dt * u.dir);\n" +
                    "                    }\n" +
                    "                    break;\n" +
                    "                case enemies:\n" +
                    "\n" +
                    "                    u.cang = u.defaultangle;\n" +
                    "                    if (u.cang < -90)\n" +
                    "                    {\n" +
                    "                        u.cang += 180;\n" +
                    "                    }\n" +
                    "                    else if (u.cang > -90)\n" +
                    "                    {\n" +
                    "                        u.cang -= 180;\n" +
                    "                    }\n" +
                    "                    if (u.cang < u.angle)\n" +
                    "                    {\n" +
                    "                        u.angle -= Math.floor(75 * dt);\n" +
                    "                    }\n" +
                    "                    else if (u.cang > u.angle)\n" +
                    "                    {\n" +
                    "                        u.angle += Math.floor(75 * dt);\n" +
                    "                    }\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "                }\n" +
                    "            }\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "            if (u.time > 1 && !u.target && u.pos[1] > k)\n" +
                    "            {\n" +
                    "                u.findTarget(u2);\n" +
                    "            }\n" +
                    "\n" +
                    "            if (u.target && u.target.destroyed)\n" +
                    "            {\n" +
                    "                u.status = 'acceleration';\n" +
                    "                delete u.target;\n" +
                    "\n" +
                    "            }\n" +
                    "            else if (u.status == \"targetfound\" && !u.target.destroyed)\n" +
                    "            {\n" +
                    "\n" +
                    "                if (u.speed > 0)\n" +
                    "                {\n" +
                    "                    u.speed -= u.maxspeed * 2 * dt;\n" +
                    "                }\n" +
                    "                else\n" +
                    "                {\n" +
                    "                    u.speed = 0\n" +
                    "                }\n" +
                    "\n" +
                    "\n" +
                    "                \n" +
                    "                    u.cang = Math.floor(u.getAngle(u.target.pos));\n" +
                    "                    \n" +
                    "                    if (list == enemies ) {\n" +
                    "                        if (u.cang < -90)\n" +
                    "                    {\n" +
                    "                        u.cang += 180;\n" +
                    "                    }\n" +
                    "                    else if (u.cang > -90)\n" +
                    "                    {\n" +
                    "                        u.cang -= 180;\n" +
                    "                    }\n" +
                    "                    }\n" +
                    "                    if (u.cang > u.angle && u.cang < u.angle + 3)\n" +
                    "                    {\n" +
                    "                        u.angle = u.cang;\n" +
                    "                    } else if (u.cang > u.angle )\n" +
                    "                    {\n" +
                    "                        u.angle += Math.floor(150 * dt);\n" +
                    "                    }\n" +
                    "                    else if (u.cang < u.angle && u.cang > u.angle - 3)\n" +
                    "                    {\n" +
                    "                        u.angle = u.cang;\n" +
                    "                    } else if (u.cang < u.angle )\n" +
                    "                    {\n" +
                    "                        u.angle -= Math.floor(150 * dt);\n" +
                    "                    }\n" +
                    "                                \n" +
                    "                    \n" +
                    "\n" +
                    "                \n" +
                    "\n" +
                    "\n" +
                    "                if (u.lastshot > u.reload && Math.floor(u.angle) == Math.floor(u.cang) && u.getDistance(u.target) < u.range)\n" +
                    "                {\n" +
                    "\n" +
                    "                    u.fireOnTarget();\n" +
                    "\n" +
                    "                } else {\n" +
                    "                     u.findTarget(u2);\n" +
                    "                }\n" +
                    "\n" +
                    "            }\n" +
                    "\n" +
                    "            if (u.time > 0.7 && u.speed > 0)\n" +
                    "            {\n" +
                    "\n" +
                    "                u.moveAhead(dt);\n" +
                    "\n" +
                    "            }\n" +
                    "\n" +
                    "        };\n" +
                    "\n" +
                    "    }\n" +
                    "\n" +
                    "    function updateBullets(dt)\n" +
                    "    {\n" +
                    "\n" +
                    "        // Update all the explosions\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "        for (var i = 0; i < explosions.length; i++)\n" +
                    "        {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0explosions[i].sprite.update(dt);\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 // Remove if animation is done\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            if (explosions[i].sprite.done)\n" +
                    "            {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0explosions.splice(i, 1);\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0i--;\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            }\u00a0\u00a0\u00a0\u00a0\n" +
                    "        }\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0 // Update all the bullets\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "        for (var i = 0; i < bullets.length; i++)\n" +
                    "        {\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            var b = bullets[i];\n" +
                    "\n" +
                    "            var rad = b.angle / (180 / Math.PI);\n" +
                    "            b.pos[0] += Math.cos(rad) * b.speed * dt * b.dir;\n" +
                    "            b.pos[1] += Math.sin(rad) * b.speed * dt * b.dir;\n" +
                    "\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0 // Remove the bullet\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "            if (b.pos[1] < b.target.pos[1] + k && b.pos[1] > b.target.pos[1] - k && b.pos[0] < b.target.pos[0] + k && b.pos[0] > b.target.pos[0] - k)\n" +
                    "            {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0bullets.splice(i, 1);\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0i--;\u00a0\n" +
                    "                if (b.target.hp >= 0 && !b.target.destroyed)\n" +
                    "                {\n" +
                    "                    b.target.hp -= b.damage;\u00a0\n" +
                    "                }\n" +
                    "                if (b.target.hp < 0)\n" +
                    "                {\n" +
                    "                    b.target.destroyed = true;\n" +
                    "                    b.target.hp = 0;\u00a0 // Add an explosion\n" +
                    "                    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0explosions.push(\n" +
                    "                    {\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0pos: b.target.pos,\n" +
                    "                        \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0sprite: new Sprite(\"https://hsto.org/storage2/aeb/045/378/aeb0453784033c5b9c0a700f5952d84b.png\", [0, 117], \u00a0 [39, 39], [k * 3.2, k * 3.2], 14, \u00a0 [0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12], \u00a0null, \u00a0true)\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "                    });\n" +
                    "                }\n" +
                    "            }\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "        }\u00a0\n" +
                    "\n" +
                    "        \u00a0\u00a0\n" +
                    "    }\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    function render()\n" +
                    "    {\n" +
                    "\n" +
                    "        if (!isGameOver)\n" +
                    "        {\n" +
                    "\n" +
                    "            renderArea(ctx);\n" +
                    "            renderEntities(enemies);\n" +
                    "            renderEntities(units);\n" +
                    "            renderBullets();\n" +
                    "            renderEntities(explosions);\n" +
                    "\n" +
                    "     \n" +
                    "        }\n" +
                    "    };\n" +
                    "\n" +
                    "    function renderArea(ctx)  {\n" +
                    "    \n" +
                    "    ctx.globalAlpha = 0.5;\n" +
                    "        \n" +
                    "    for (x = 0;x * 102 < c.width;x++) {\n" +
                    "        for (y = 0;y * 102 < c.height;y++) { ctx.drawImage(resources.get('https://opengameart.org/sites/default/files/Ground_03.png'), 0, 0, 512, 512, x*102, y*102,102,102);\n" +
                    "        }\n" +
                    "    }\n" +
                    "    ctx.globalAlpha = 1;\n" +
                    "   ctx.fillStyle = \"rgba(250,250,250,0.19)\";\n" +
                    "        ctx.fillRect(0, 0, c.width, c.height );\n" +
                    "        ctx.fillStyle = \"rgba(50,200,50,0.9)\";\n" +
                    "        ctx.fillRect(0, 0, c.width, c.height / 20);\n" +
                    "        ctx.fillStyle = \" rgba(200,50,50,0.7)\";\n" +
                    "        ctx.fillRect(0, c.height - c.width / 4 - c.height / 20, c.width, c.height / 20);\n" +
                    "        ctx.font\u00a0=\u00a0c.height / 24 + \"px Arial\";\n" +
                    "        ctx.fillStyle = \" rgba(250,250,250,0.7)\";\n" +
                    "        \n" +
                    "ctx.fillText(\"NEXT WAVE IN \" + Math.round  (nextwave) ,\u00a0c.width/10,\u00a0c.height/22);        \n" +
                    " \n" +
                    "\n" +
                    "        ctx.beginPath();\n" +
                    "        for (var x = c.width / 4; x < c.width; x += c.width / 4)\n" +
                    "        {\n" +
                    "\n" +
                    "            ctx.moveTo(x + 0.1, c.height - c.width / 4);\n" +
                    "            ctx.lineTo(x + 0.1, c.height);\n" +
                    "        };\n" +
                    "\n" +
                    "        ctx.moveTo(0, c.height - c.width / 4);\n" +
                    "        ctx.lineTo(c.width, c.height - c.width / 4);\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.strokeStyle = \"#eee\";\n" +
                    "        ctx.stroke();\n" +
                    "\n" +
                    "        if (deployarea === true)\n" +
                    "        {\n" +
                    "            drawDeployArea();\n" +
                    "        }\n" +
                    "\n" +
                    "     \n" +
                    "    };\n" +
                    "\n" +
                    "    function drawDeployArea()\n" +
                    "    {\n" +
                    "        \n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.rect(c.width / 100 -2, c.height / 2 -2, c.width - c.width / 100 - 3 +4, c.height / 3.7 +4);\n" +
                    "        ctx.strokeStyle = \"darkgreen\";\n" +
                    "         ctx.closePath();\n" +
                    "        ctx.stroke();\n" +
                    "        \n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.rect(c.width / 100, c.height / 2, c.width - c.width / 100 - 3, c.height / 3.7);\n" +
                    "        ctx.strokeStyle = \"white\";\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.stroke();\n" +
                    "\n" +
                    "\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawTrLights()\n" +
                    "    {\n" +
                    "\n" +
                    "        for (i = 0; i < icons.length; i++)\n" +
                    "        {\n" +
                    "\n" +
                    "            if (icons[i].respawn == true || !icons[i].active)\n" +
                    "            {\n" +
                    "                ctx.fillStyle = \"red\";\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "                ctx.fillStyle = \"green\";\n" +
                    "            }\n" +
                    "            ctx.fillRect(c.width / 4.8 + c.width / 4 * i, c.height - c.width / 4.1, c.width / 30, c.width / 30);\n" +
                    "        };\n" +
                    "    };\n" +
                    "\n" +
                    "    \n" +
                    "    function renderEntities(list)\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\n" +
                    "        for (var i = 0; i < list.length; i++)\n" +
                    "        {\n" +
                    "\n" +
                    "            \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0renderEntity(list[i]);\u00a0\u00a0\n" +
                    "        \n" +
                    "        }\n" +
                    "        \n" +
                    "        drawTrLights();\n" +
                    "        drawIcons(icons);\n" +
                    "        \n" +
                    "    }\n" +
                    "    \n" +
                    "    function renderBullets() {\n" +
                    "        for (var i = 0; i < bullets.length; i++)\n" +
                    "        {\n" +
                    "                   \n" +
                    "       \u00a0\u00a0ctx.save();\n" +
                    "         \n" +
                    "        ctx.fillStyle = \"black\";\n" +
                    "         ctx.beginPath ();\n" +
                    "         ctx.arc(bullets[i].pos[0], bullets[i].pos[1], 1 + bullets[i].damage/300, 0, 2*Math.PI) ;\n" +
                    "        ctx.fill();\n" +
                    "          \u00a0ctx.restore();\n" +
                    "        }\n" +
                    "          \n" +
                    "        }\n" +
                    "    \n" +
                    "    \n" +
                    "    function drawIcons(list)\n" +
                    "    {\n" +
                    "        for (var i = 0; i < list.length; i++)\n" +
                    "        {\n" +
                    "\n" +
                    "            if (!list[i].dragable)\n" +
                    "            {\n" +
                    "\n" +
                    "                \u00a0\u00a0\u00a0ctx.save();\n" +
                    "                ctx.translate(list[i].pos[0] + list[i].sprite.resized[0] / 2, list[i].pos[1] + list[i].sprite.resized[1] / 2);\n" +
                    "                ctx.rotate(Math.PI / 180 * (-90));\n" +
                    "                ctx.translate(-list[i].sprite.resized[0] / 2, - list[i].sprite.resized[1] / 2);\n" +
                    "                if(!list[i].active) ctx.globalAlpha = 0.2;\n" +
                    "                list[i].sprite.render(ctx);\n" +
                    "                \n" +
                    "                ctx.restore();\n" +
                    "                \n" +
                    "             \n" +
                    "\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "\n" +
                    "                ctx.save();\n" +
                    "\n" +
                    "                if (mouse.down)\n" +
                    "                {\n" +
                    "                    ctx.translate(mouse.x, mouse.y);\n" +
                    "                }\n" +
                    "                else\n" +
                    "                {\n" +
                    "                    ctx.translate(xxx, yyy);\n" +
                    "                }\n" +
                    "                ctx.rotate(Math.PI / 180 * (-90));\n" +
                    "                ctx.translate(-list[i].sprite.resized[0] / 2, - list[i].sprite.resized[1] / 2);\n" +
                    "                \n" +
                    "            \n" +
                    "\n" +
                    "                list[i].sprite.render(ctx);\n" +
                    "\n" +
                    "                list[i].pos = [xxx, yyy]\n" +
                    "\n" +
                    "                ctx.restore();\n" +
                    "            }\u00a0\u00a0\u00a0\u00a0\n" +
                    "        }\n" +
                    "    };\n" +
                    "\n" +
                    "\n" +
                    "    function renderEntity(entity)\n" +
                    "    {\n" +
                    "\n" +
                    "\n" +
                    "        if (!entity.destroyed)\n" +
                    "        {\u00a0\u00a0\u00a0\u00a0ctx.save();\n" +
                    "            ctx.translate(entity.pos[0], entity.pos[1]);\n" +
                    "\n" +
                    "            if (entity.time && entity.time < 0.7)\n" +
                    "            {\n" +
                    "                ctx.scale(1.9 - entity.time * entity.time * 1.7, 1.9 - entity.time * entity.time * 1.7);\n" +
                    "            }\n" +
                    "\n" +
                    "            ctx.rotate(Math.PI / 180 * (entity.angle));\n" +
                    "\n" +
                    "            ctx.translate(-entity.sprite.resized[0] / 2, - entity.sprite.resized[1] / 2);\n" +
                    "\n" +
                    "            \u00a0entity.sprite.render(ctx);\n" +
                    "            renderHP(entity);\u00a0\u00a0ctx.restore();\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function renderHP(entity)\n" +
                    "    {\n" +
                    "\n" +
                    "        if (entity.time > 0.8)\n" +
                    "        {\n" +
                    "            var hp = entity.hp * 100 / entity.maxhp;\n" +
                    "            if (hp < 0) hp = 0;\n" +
                    "            if (entity.dir < 0)\n" +
                    "            {\n" +
                    "                var reverse = entity.sprite.resized[0];\n" +
                    "            }\n" +
                    "            else\n" +
                    "            {\n" +
                    "                var reverse = 0;\n" +
                    "            }\n" +
                    "\n" +
                    "            ctx.beginPath();\n" +
                    "            ctx.lineWidth = k / 2.5;\n" +
                    "            ctx.lineCap = \"round\";\n" +
                    "            ctx.strokeStyle = \"black\";\n" +
                    "            ctx.moveTo(0 + reverse, 0);\n" +
                    "            ctx.lineTo(0 + reverse, entity.sprite.resized[1]);\n" +
                    "            ctx.stroke();\n" +
                    "\n" +
                    "\n" +
                    "            ctx.beginPath();\n" +
                    "            ctx.lineWidth = k / 3.2;\n" +
                    "            ctx.lineCap = \"round\";\n" +
                    "            ctx.strokeStyle = \"lightgrey\";\n" +
                    "            ctx.moveTo(0 + reverse, 0);\n" +
                    "            ctx.lineTo(0 + reverse, entity.sprite.resized[1]);\n" +
                    "            ctx.stroke();\n" +
                    "\n" +
                    "            ctx.beginPath();\n" +
                    "\n" +
                    "            ctx.lineWidth = k / 4;\n" +
                    "\n" +
                    "            ctx.lineCap = \"round\";\n" +
                    "            ctx.strokeStyle = \"rgb(\" + Math.floor(100 - hp * 2.56) + \",\" + Math.floor(hp * 2.56) + \",0)\";\n" +
                    "            ctx.moveTo(0 + reverse, 0);\n" +
                    "            ctx.lineTo(0 + reverse, hp / 100 * entity.sprite.resized[1]);\n" +
                    "            ctx.stroke();\n" +
                    "            ctx.lineWidth = 1;\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "};\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "/////////////^^^^^^^^^^^^^^////////////\n" +
                    "\n" +
                    "var requestAnimFrame = (function ()\n" +
                    "{\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\n" +
                    "    return window.requestAnimationFrame ||\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0window.webkitRequestAnimationFrame ||\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0window.mozRequestAnimationFrame ||\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0window.oRequestAnimationFrame ||\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0window.msRequestAnimationFrame ||\n" +
                    "\n" +
                    "    \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "    function (callback)\n" +
                    "    {\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0window.setTimeout(callback, 1000 / 60);\n" +
                    "\n" +
                    "        \u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\n" +
                    "    };\n" +
                    "})();\n" +
                    "\n" +
                    "///^^^^^^^///////////^^^^/////////\n" +
                    "\n" +
                    "function loader()\n" +
                    "{\n" +
                    "\n" +
                    "    var maindiv = document.getElementById(\"main\");\n" +
                    "    \n" +
                    "    \n" +
                    "    if (lvl < 0 || lvl > 9) {\n" +
                    "        lvl = 0;\n" +
                    "    }\n" +
                    "\n" +
                    "    maindiv.innerHTML = '<button id=\"start\" onclick=\"startGame ()\">Start Game</button><button id=\"info\" onclick=\"inf()\">Info</button><br/><span class=\"dif\">Difficulty:</span><br/><button id=\"btn-left\" onclick=\"changeLvl(0)\">&lt</button><span class=\"dif\" >' + dif[lvl] + '  </span><button id=\"btn-right\" onclick=\"changeLvl (1)\" >&gt</button>';\n" +
                    "\n" +
                    "    lastTime = Date.now();\n" +
                    "\n" +
                    "};\n" +
                    "//////////////////////////////////\n" +
                    "\n" +
                    "(function ()\n" +
                    "{\n" +
                    "    var resourceCache = {};\n" +
                    "    var loading = [];\n" +
                    "    var readyCallbacks = [];\n" +
                    "    // Load an image url or an array of image urls\n" +
                    "    function load(urlOrArr)\n" +
                    "    {\n" +
                    "        if (urlOrArr instanceof Array)\n" +
                    "        {\n" +
                    "            urlOrArr.forEach(function (url)\n" +
                    "            {\n" +
                    "                _load(url);\n" +
                    "            });\n" +
                    "        }\n" +
                    "        else\n" +
                    "        {\n" +
                    "            _load(urlOrArr);\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function _load(url)\n" +
                    "    {\n" +
                    "        if (resourceCache[url])\n" +
                    "        {\n" +
                    "            return resourceCache[url];\n" +
                    "        }\n" +
                    "        else\n" +
                    "        {\n" +
                    "            var img = new Image();\n" +
                    "            img.onload = function ()\n" +
                    "            {\n" +
                    "                resourceCache[url] = img;\n" +
                    "                if (isReady())\n" +
                    "                {\n" +
                    "                    readyCallbacks.forEach(function (func)\n" +
                    "                    {\n" +
                    "                        func();\n" +
                    "                    });\n" +
                    "                }\n" +
                    "            };\n" +
                    "            resourceCache[url] = false;\n" +
                    "            img.src = url;\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function get(url)\n" +
                    "    {\n" +
                    "        return resourceCache[url];\n" +
                    "    }\n" +
                    "    function isReady()\n" +
                    "    {\n" +
                    "        var ready = true;\n" +
                    "        for (var k in resourceCache)\n" +
                    "        {\n" +
                    "            if (resourceCache.hasOwnProperty(k) && !resourceCache[k])\n" +
                    "            {\n" +
                    "                ready = false;\n" +
                    "            }\n" +
                    "        }\n" +
                    "        return ready;\n" +
                    "    }\n" +
                    "\n" +
                    "    function onReady(func)\n" +
                    "    {\n" +
                    "        readyCallbacks.push(func);\n" +
                    "    }\n" +
                    "    window.resources =\n" +
                    "    {\n" +
                    "        load: load,\n" +
                    "        get: get,\n" +
                    "        onReady: onReady,\n" +
                    "        isReady: isReady\n" +
                    "    };\n" +
                    "})();\n" +
                    "\n" +
                    "resources.load([\n" +
                    "\n" +
                    "\"https://opengameart.org/sites/default/files/tanks_3.png\",\n" +
                    "\n" +
                    "\"https://hsto.org/storage2/aeb/045/378/aeb0453784033c5b9c0a700f5952d84b.png\",\n" +
                    "\n" +
                    "\"https://opengameart.org/sites/default/files/Ground_03.png\"\n" +
                    "]);\n" +
                    "\n" +
                    "resources.onReady(loader);\n" +
                    "\n" +
                    "\n", "//Thanks for visiting my code\n" +
                    "//Created By : Nadim Karo\n" +
                    "//Idea & Sounds : Mira Sand\n" +
                    "//Version : 3.0.1\n" +
                    "//If you enjoy playing this game, don't forget to appreciate\n" +
                    "//If you have any idea or feedback, please comment...\n" +
                    "\n" +
                    "\n" +
                    "window.onload = function(){\n" +
                    "alert(\"Thanks everyone (specially SoloLearn) for making my code as Code Of The Day...\\n\ud83d\udc4d\ud83d\udc4d\ud83d\udc4d\")\n" +
                    "\n" +
                    "alert(\"Please make sure that your device is not in silent mode...\");\n" +
                    "\n" +
                    "String.prototype.repeat =  String.prototype.repeat ||\n" +
                    "  function(c){\n" +
                    "    var r= '';\n" +
                    "    for(var i=0; i<c; ++i);\n" +
                    "        r += this;\n" +
                    "    return r;\n" +
                    "}\n" +
                    "\n" +
                    "var asrcd = \"karo\";\n" +
                    "var startPage = document.getElementById(\"startMenu\");\n" +
                    "startPage.addEventListener(\"click\",startGame)\n" +
                    "function startGame(){\n" +
                    "    startPage.style.display = \"none\";\n" +
                    "    loadGame();\n" +
                    "    try{\n" +
                    "        startSound.play().catch(function(e){});\n" +
                    "        if(bgSound.paused) bgSound.play().catch(function(e){});\n" +
                    "        if(runCount == 0){\n" +
                    "        endSound.play().catch(function(e){})\n" +
                    "        hitSound.play().catch(function(e){});\n" +
                    "        successSound.play().catch(function(e){});\n" +
                    "        highScoreSound.play().catch(function(e){});\n" +
                    "        runCount++;\n" +
                    "        }\n" +
                    "    }catch(err){}\n" +
                    "    \n" +
                    "}\n" +
                    "        \n" +
                    "var bestScore = 0;\n" +
                    "var runCount = 0;\n" +
                    "        \n" +
                    "var startSound = new Audio();\n" +
                    "startSound.src = \"https://\"+asrcd+\".example/snd/whistlestart.ogg\";\n" +
                    "startSound.volume = 0.6;\n" +
                    "        \n" +
                    "var shootSound = new Audio();\n" +
                    "shootSound.src = \"https://\"+asrcd+\".example/snd/arrow.ogg\";\n" +
                    "        \n" +
                    "var hitSound = new Audio();\n" +
                    "hitSound.src = \"https://\"+asrcd+\".example/snd/arrowhit.ogg\";\n" +
                    "        \n" +
                    "var bgSound = new Audio();\n" +
                    "bgSound.src = \"https://\"+asrcd+\".example/snd/bg.mp3\"//\"music2.ogg\";\n" +
                    "bgSound.loop = true;\n" +
                    "//bgSound.volume = 0.8;\n" +
                    "        \n" +
                    "var endSound = new Audio();\n" +
                    "endSound.src = \"https://\"+asrcd+\".example/snd/whistleover.ogg\";\n" +
                    "endSound.volume = 0.6;\n" +
                    "        \n" +
                    "var successSound = new Audio();\n" +
                    "successSound.src = \"https://\"+asrcd+\".example/snd/bell.ogg\";\n" +
                    "        \n" +
                    "var highScoreSound = new Audio();\n" +
                    "highScoreSound.src = \"https://\"+asrcd+\".example/snd/crowdcheer.ogg\";\n" +
                    "        \n" +
                    "\n" +
                    "function loadGame(){\n" +
                    "\"use strict\";\n" +
                    "\n" +
                    "    \n" +
                    "    var countTimeOut;\n" +
                    "    function countTime(){\n" +
                    "    var container = document.getElementById(\"timerDiv\");\n" +
                    "    container.innerHTML = \"<div class='timer'></div>\";\n" +
                    "    countTimeOut = setTimeout(shoot,5500);\n" +
                    "    }\n" +
                    "    countTime();\n" +
                    "    \n" +
                    "\n" +
                    "    var gameScore = document.getElementById(\"score\");\n" +
                    "    var totalScore = 0;\n" +
                    "    var autoMove = false;\n" +
                    "\n" +
                    "\n" +
                    "    var w = window.innerWidth;\n" +
                    "    var h = window.innerHeight;\n" +
                    "\n" +
                    "    if(h > w){\n" +
                    "        document.getElementById(\"mainContainer\").style.transform = \"translateX(\"+(w)+\"px) rotate(90deg)\";\n" +
                    "        document.getElementById(\"mainContainer\").style.width = h+\"px\";\n" +
                    "        var nh = h;\n" +
                    "        h = w;\n" +
                    "        w = nh;\n" +
                    "        \n" +
                    "    }\n" +
                    "    \n" +
                    "\n" +
                    "    var updatePointArea = document.getElementById(\"showPoint\");\n" +
                    "    updatePointArea.style.height = h+\"px\";\n" +
                    "    updatePointArea.style.width = w+\"px\";\n" +
                    "    var uScore = document.querySelector(\"#showPoint .u\");\n" +
                    "    var arrs = document.getElementById(\"arrs\");\n" +
                    "\n" +
                    "    function updArr(arrNum){\n" +
                    "        var arr = \"&uarr;\";\n" +
                    "        arr = arr.repeat(arrNum);\n" +
                    "        arrs.innerHTML = arr;\n" +
                    "    }\n" +
                    "\n" +
                    "    function animateScore(scr,arrNum){\n" +
                    "        if(scr >= 7) uScore.innerHTML = \"&uarr; +\"+scr;\n" +
                    "        else uScore.innerHTML = \"+\"+scr;\n" +
                    "        updArr(arrNum);\n" +
                    "        var t = 50, l = 70, o = 1;\n" +
                    "        var animIntv = setInterval(function(){\n" +
                    "            uScore.style.top = t + \"%\";\n" +
                    "            uScore.style.left = l + \"%\";\n" +
                    "            uScore.style.opacity = o;\n" +
                    "            t-=4;\n" +
                    "            l-=3;\n" +
                    "            o-=0.1;\n" +
                    "        },100)\n" +
                    "        setTimeout(function(){\n" +
                    "            clearInterval(animIntv);\n" +
                    "            uScore.style.opacity = 0;\n" +
                    "            uScore.style.top = \"50%\";\n" +
                    "            uScore.style.left = \"70%\";\n" +
                    "        },1000);\n" +
                    "    }\n" +
                    "\n" +
                    "\n" +
                    "    var c2 = document.getElementById(\"animCanvas\");\n" +
                    "    c2.height = h;\n" +
                    "    c2.width = w;\n" +
                    "    var ctx2 = c2.getContext(\"2d\");\n" +
                    "\n" +
                    "    var fwBuilder = function(n,x,y,speed){\n" +
                    "        this.n = n;\n" +
                    "        this.x = x;\n" +
                    "        this.y = y;\n" +
                    "        this.speed = speed;\n" +
                    "        this.balls = [];\n" +
                    "    }\n" +
                    "\n" +
                    "    fwBuilder.prototype.ready = function(){\n" +
                    "        for(var i = 0; i < this.n; i++){\n" +
                    "            this.balls[i] = {\n" +
                    "                x:this.x,\n" +
                    "                y:this.y,\n" +
                    "                dx:this.speed*Math.sin(i*Math.PI*2/this.n),\n" +
                    "                dy:this.speed*Math.cos(i*Math.PI*2/this.n),\n" +
                    "                u:this.speed*Math.cos(i*Math.PI*2/this.n),\n" +
                    "                t:0\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    fwBuilder.prototype.draw = function(){\n" +
                    "        for(var i = 0; i < this.n; i++){\n" +
                    "            ctx2.beginPath();\n" +
                    "            ctx2.arc(this.balls[i].x,this.balls[i].y,7,0,Math.PI*2);\n" +
                    "            ctx2.fill();\n" +
                    "            ctx2.closePath();\n" +
                    "            this.balls[i].x += this.balls[i].dx;\n" +
                    "            this.balls[i].y += this.balls[i].dy;\n" +
                    "        \n" +
                    "            this.balls[i].dy += .025;\n" +
                    "        }\n" +
                    "    \n" +
                    "        if(this.balls[Math.round(this.n/2)].y > h){\n" +
                    "            clearInterval(intvA);\n" +
                    "            running = false;\n" +
                    "            ctx2.clearRect(0,0,w,h);\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    var fw1 = new fwBuilder(40,w/5,h,3);\n" +
                    "    var fw2 = new fwBuilder(40,4*w/5,h,3);\n" +
                    "\n" +
                    "    var intvA;\n" +
                    "    var running = false;\n" +
                    "\n" +
                    "    function newF(){\n" +
                    "        if(!running){\n" +
                    "            fw1.ready();\n" +
                    "            fw2.ready();\n" +
                    "            running = true;\n" +
                    "            intvA = setInterval(function(){\n" +
                    "                ctx2.clearRect(0,0,w,h);\n" +
                    "                fw1.draw();\n" +
                    "                fw2.draw();\n" +
                    "            },15)\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    newF();\n" +
                    "    //c2.addEventListener(\"click\",newF)\n" +
                    "    \n" +
                    "\n" +
                    "    var c = document.getElementById(\"myCanvas\");\n" +
                    "\n" +
                    "    c.height = h;\n" +
                    "    c.width = w;\n" +
                    "\n" +
                    "    var ctx = c.getContext(\"2d\");\n" +
                    "\n" +
                    "    var checkArrowMoveWithBoard1 = false;\n" +
                    "    var checkArrowMoveWithBoard2 = false;\n" +
                    "\n" +
                    "    // Objects...\n" +
                    "\n" +
                    "    var arc = {\n" +
                    "        x:30,\n" +
                    "        y:100,\n" +
                    "        dy:3,\n" +
                    "          r:50,\n" +
                    "          color:\"#000\",\n" +
                    "          lw:3,\n" +
                    "          start:Math.PI+Math.PI/2,\n" +
                    "          end:Math.PI-Math.PI/2\n" +
                    "    }\n" +
                    "\n" +
                    "    var rope = {\n" +
                    "        h:arc.r*2,\n" +
                    "          lw:1,\n" +
                    "          x:arc.x-25,\n" +
                    "          color:\"#000\",\n" +
                    "          status:true\n" +
                    "    }\n" +
                    "\n" +
                    "    var board = {\n" +
                    "        x:w-40,\n" +
                    "        y:h/2,\n" +
                    "        dy:4,\n" +
                    "        height:150,\n" +
                    "        width:7\n" +
                    "    }\n" +
                    "\n" +
                    "    var boardY;\n" +
                    "    var boardMove = false;\n" +
                    "    var totalArr = 10;\n" +
                    "    updArr(totalArr);\n" +
                    "\n" +
                    "    function drawBoard() {\n" +
                    "        ctx.beginPath();\n" +
                    "        ctx.fillRect(board.x,board.y-5,40,board.width+3);\n" +
                    "        ctx.fillRect(board.x,board.y-board.height/2,board.width,board.height);\n" +
                    "        ctx.moveTo(board.x,board.y-15);\n" +
                    "        ctx.quadraticCurveTo(board.x-10,board.y,board.x,board.y+15);\n" +
                    "        //ctx.lineTo(10,6);\n" +
                    "        ctx.fillStyle = \"#36e\";\n" +
                    "        ctx.fill();\n" +
                    "        ctx.closePath();\n" +
                    "        ctx.fillStyle = \"#000\";\n" +
                    "    \n" +
                    "        if(board.y >= h || board.y <= 0){\n" +
                    "            board.dy *= -1;\n" +
                    "        }\n" +
                    "    \n" +
                    "    \n" +
                    "        if(autoMove){\n" +
                    "            board.y += board.dy;\n" +
                    "            if(checkArrowMoveWithBoard1){\n" +
                    "                arrow1.moveArrowWithBoard(1);\n" +
                    "            }\n" +
                    "            else if(checkArrowMoveWithBoard2){\n" +
                    "                arrow2.moveArrowWithBoard(1);\n" +
                    "            }\n" +
                    "        }\n" +
                    "        else{\n" +
                    "    \n" +
                    "            if(boardMove){\n" +
                    "                if(Math.abs(board.y - boardY) > 5){\n" +
                    "                    board.y += board.dy;\n" +
                    "                    arrow1.moveArrowWithBoard(1);\n" +
                    "                    arrow2.moveArrowWithBoard(1);\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else{\n" +
                    "                if(Math.abs(board.y - boardY) > 5){\n" +
                    "                    board.y -= board.dy;\n" +
                    "                    arrow1.moveArrowWithBoard(-1);\n" +
                    "                    arrow2.moveArrowWithBoard(-1);\n" +
                    "                }\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    function Arrow(){\n" +
                    "        this.w = 85;\n" +
                    "        this.x = arc.x-25;\n" +
                    "        this.dx = 20;\n" +
                    "        this.status = false;\n" +
                    "        this.vis = true;\n" +
                    "        this.fy = arc.y;\n" +
                    "    }\n" +
                    "\n" +
                    "    Arrow.prototype.drawArrow = function() {\n" +
                    "        if(this.vis) {\n" +
                    "            if(this.status) {\n" +
                    "                ctx.fillRect(this.x,this.fy-3,10,6);\n" +
                    "                ctx.fillRect(this.x,this.fy-1,this.w,2);\n" +
                    "                ctx.beginPath();\n" +
                    "                ctx.moveTo(this.x+this.w,this.fy-4);\n" +
                    "                ctx.lineTo(this.x+this.w+12,this.fy);\n" +
                    "                ctx.lineTo(this.x+this.w,this.fy+4);\n" +
                    "                ctx.fill();\n" +
                    "            \n" +
                    "                if(moveArrowCheck) {\n" +
                    "                    if(this.x < w-155){\n" +
                    "                        this.x += this.dx;\n" +
                    "                    }\n" +
                    "                    else {\n" +
                    "                        if(!(this.fy <= board.y-board.height/2 || this.fy >= board.y+board.height/2) || this.x > w){\n" +
                    "                            if(this.x > w-110){\n" +
                    "                                if(this == arrow1){\n" +
                    "                                    arrow2.vis = true;\n" +
                    "                                    checkArrowMoveWithBoard1 = true;\n" +
                    "                                    checkArrowMoveWithBoard2 = false;\n" +
                    "                                }\n" +
                    "                                else {\n" +
                    "                                    arrow1.vis = true;\n" +
                    "                                    checkArrowMoveWithBoard1 = false;\n" +
                    "                                    checkArrowMoveWithBoard2 = true;\n" +
                    "                                }\n" +
                    "                                moveArrowCheck = false;\n" +
                    "                                score++;\n" +
                    "                                //console.log(score);\n" +
                    "                                if(score === 4){\n" +
                    "                                    arc.dy = 5;\n" +
                    "                                }\n" +
                    "                                else if(score === 8){\n" +
                    "                                    autoMove = true;\n" +
                    "                                }\n" +
                    "                        \n" +
                    "                        \n" +
                    "                                if(this.fy >= board.y-board.height/2 && this.fy <= board.y+board.height/2) {\n" +
                    "            try{\n" +
                    "                                    hitSound.play().catch(function(e){});\n" +
                    "            }catch(err){}\n" +
                    "                                    var scores = this.fy - board.y;\n" +
                    "                                    var currentScore = Math.round(board.height/20)-Math.round(Math.abs(scores/10));\n" +
                    "                                    if(currentScore >= 7){\n" +
                    "                                        newF();\n" +
                    "                                        totalArr+=2;\n" +
                    "                                        try{\n" +
                    "                                            successSound.play().catch(function(e){});\n" +
                    "                                        }catch(err){\n" +
                    "                                    }\n" +
                    "                                }\n" +
                    "                            \n" +
                    "                                totalScore += currentScore;\n" +
                    "                                gameScore.innerHTML = totalScore;\n" +
                    "                            \n" +
                    "                                animateScore(currentScore,totalArr);\n" +
                    "                            \n" +
                    "                                //board.y += scores;// + Math.floor(Math.random()*20);\n" +
                    "                                boardY = board.y + scores;\n" +
                    "                                if(scores>=0){\n" +
                    "                                    boardMove = true;\n" +
                    "                                }\n" +
                    "                                else {\n" +
                    "                                    boardMove = false;\n" +
                    "                                }\n" +
                    "                            \n" +
                    "                                //this.fy += scores;\n" +
                    "                            }\n" +
                    "                            else updArr(totalArr);\n" +
                    "                                if(totalArr <= 0){\n" +
                    "                                    clearInterval(intv);\n" +
                    "                                    try{\n" +
                    "                                        //bgSound.pause();\n" +
                    "                                        endSound.play().catch(function(e){});\n" +
                    "                                    }catch(err){\n" +
                    "                                }\n" +
                    "                                document.getElementById(\"animCanvas\").removeEventListener(\"click\",shoot);\n" +
                    "                                document.body.removeEventListener(\"keydown\",shoot);\n" +
                    "                                startPage.style.display = \"block\";\n" +
                    "                                document.getElementById(\"title\").innerHTML = \"Your Score<br>\"+totalScore;\n" +
                    "                                if(bestScore < totalScore){\n" +
                    "                                    bestScore = totalScore;\n" +
                    "                                    try{\n" +
                    "                                        highScoreSound.play().catch(function(e){});\n" +
                    "                                    }catch(err){\n" +
                    "                                }\n" +
                    "                            }\n" +
                    "                            document.getElementById(\"score\").innerHTML = 0;\n" +
                    "                            document.getElementById(\"best\").innerHTML = bestScore;\n" +
                    "                            }\n" +
                    "                        \n" +
                    "                            }\n" +
                    "                            else {\n" +
                    "                                this.x += this.dx;\n" +
                    "                            }\n" +
                    "                        }\n" +
                    "                        else {\n" +
                    "                            this.x += this.dx;\n" +
                    "                        }\n" +
                    "                    }\n" +
                    "                }\n" +
                    "            }\n" +
                    "            else {\n" +
                    "                ctx.fillRect(rope.x,arc.y-3,10,6);\n" +
                    "                ctx.fillRect(rope.x,arc.y-1,this.w,2);\n" +
                    "                ctx.beginPath();\n" +
                    "                ctx.moveTo(rope.x+this.w,arc.y-4);\n" +
                    "                ctx.lineTo(rope.x+this.w+12,arc.y);\n" +
                    "                ctx.lineTo(rope.x+this.w,arc.y+4);\n" +
                    "                ctx.fill();\n" +
                    "            }\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "    // Arrow Move With Board\n" +
                    "\n" +
                    "    Arrow.prototype.moveArrowWithBoard = function(dir) {\n" +
                    "        if(this == arrow1){\n" +
                    "            arrow1.fy += board.dy*dir;\n" +
                    "        }\n" +
                    "        else {\n" +
                    "            arrow2.fy += board.dy*dir;\n" +
                    "        }\n" +
                    "    }\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "\n" +
                    "    var arrow1 = new Arrow();\n" +
                    "    var arrow2 = new Arrow();\n" +
                    "\n" +
                    "    var arrows = 0;\n" +
                    "    var moveArrowCheck = false;\n" +
                    "    var score = 0;\n" +
                    "\n" +
                    "    // Drawing functions...\n" +
                    "\n" +
                    "    function drawArc() {\n" +
                    "        ctx.beginPath();\n" +
                    "          ctx.arc(arc.x,arc.y,arc.r,arc.start,arc.end);\n" +
                    "          ctx.strokeStyle = arc.color;\n" +
                    "          ctx.lineWidth = arc.lw;\n" +
                    "          ctx.stroke();\n" +
                    "          ctx.closePath();\n" +
                    "    }\n" +
                    "\n" +
                    "    function drawRope() {\n" +
                    "        ctx.beginPath();\n" +
                    "          ctx.moveTo(arc.x,arc.y-arc.r);\n" +
                    "          if(arrow1.vis && arrow2.vis){\n" +
                    "            ctx.lineTo(rope.x,arc.y);\n" +
                    "          }\n" +
                    "          ctx.lineTo(arc.x,arc.y+arc.r);\n" +
                    "          ctx.lineWidth = rope.lw;\n" +
                    "          ctx.strokeStyle = rope.color;\n" +
                    "          ctx.stroke();\n" +
                    "          ctx.closePath();\n" +
                    "    }\n" +
                    "\n" +
                    "    // Moving function...\n" +
                    "\n" +
                    "    function move () {\n" +
                    "          ctx.clearRect(0,0,w,h);\n" +
                    "          if(arc.y>h-50 || arc.y<50){\n" +
                    "            arc.dy*=-1;\n" +
                    "          }\n" +
                    "          arc.y+=arc.dy;\n" +
                    "    }\n" +
                    "\n" +
                    "    function shoot(){\n" +
                    "          if(arrow1.vis && arrow2.vis && arrows != -1){\n" +
                    "            moveArrowCheck = true;\n" +
                    "            clearTimeout(countTimeOut);\n" +
                    "    countTime();\n" +
                    "            if(arrows%2===0){\n" +
                    "                  arrow1.status = true;\n" +
                    "                  arrow1.fy = arc.y;\n" +
                    "                  arrow2.status = false;\n" +
                    "                  arrow2.x = rope.x;\n" +
                    "                  arrow2.vis = false;\n" +
                    "                }\n" +
                    "            else{\n" +
                    "                  arrow1.status = false;\n" +
                    "                  arrow2.fy = arc.y;\n" +
                    "                  arrow2.status = true;\n" +
                    "                  arrow1.x = rope.x;\n" +
                    "                  arrow1.vis = false;\n" +
                    "            }\n" +
                    "            totalArr--;\n" +
                    "            try{\n" +
                    "                shootSound.play().catch(function(e){});\n" +
                    "                }catch(err){}\n" +
                    "          }\n" +
                    "          arrows++;\n" +
                    "    }\n" +
                    "\n" +
                    "    document.getElementById(\"animCanvas\").addEventListener(\"click\",shoot);\n" +
                    "     document.body.addEventListener(\"keydown\",shoot);\n" +
                    "\n" +
                    "    var intv = setInterval(function(){\n" +
                    "          move();\n" +
                    "          drawArc();\n" +
                    "          drawRope();\n" +
                    "          arrow1.drawArrow();\n" +
                    "          arrow2.drawArrow();\n" +
                    "          drawBoard();\n" +
                    "    },15)\n" +
                    "}\n" +
                    "}\n" +
                    "//window.onload = setTimeout(loadGame,2000);\n", " ", "var passwd = Math.floor(Math.random() * 9000) + 999;\n" +
                    "$(function(){\n" +
                    "    $(\".lockscreen\").click(function(){\n" +
                    "    $(\".lockscreen\").show();\n" +
                    " $(\".lockscreen\").css(\"-webkit-animation\",\" open 1s\");\n" +
                    " setTimeout(function(){\n" +
                    "     $(\".lockscreen\").hide();\n" +
                    " },999)\n" +
                    "    });\n" +
                    "    $(\".header\").click(function(){\n" +
                    "    $(\".lockscreen\").show();\n" +
                    " $(\".lockscreen\").css(\"-webkit-animation\",\" close 1s\");\n" +
                    "    });\n" +
                    "   $(\".fol\").on(\"contextmenu\",function(){\n" +
                    "    \n" +
                    " }); \n" +
                    "    $(\"#lk\").click(function(){\n" +
                    "    $(\".lockscreen\").show();\n" +
                    " $(\".lockscreen\").css(\"-webkit-animation\",\" close 1s\");$(\".rc\").hide();\n" +
                    "    });\n" +
                    "    \n" +
                    "    $(\".this_pc\").click(function(){\n" +
                    "        alert(\"This Pc is under construction\");\n" +
                    "    });\n" +
                    "    $(\".rcb\").click(function(){\n" +
                    "        alert(\"Recycle Bin is empty! \");\n" +
                    "    });\n" +
                    "    $(\".crm\").click(function(){\n" +
                    "        window.open(\"https://www.google.com\");\n" +
                    "    });\n" +
                    "    \n" +
                    " var date=new Date();\n" +
                    " var h=date.getHours();\n" +
                    " var m=date.getMinutes();\n" +
                    " m<10?m=\"0\"+m:m=m;\n" +
                    " var z=date.getDay();\n" +
                    " var dd=date.getDate();\n" +
                    " var y=date.getFullYear();\n" +
                    " var mm=date.getMonth(); d=[\"Sunday\",\"Monday\",\"Tuesday\",\"Wednesday\",\"Thursday\",\"Friday\",\"Saturday\"];\n" +
                    " var mo=[\"January\",\"February\",\"March\",\"April\",\"May\",\"June\",\"July\",\"August\",\"September\",\"October\",\"November\",\"December\"];\n" +
                    " var day=d[z]+\",\";\n" +
                    " var time=h+\":\"+m;\n" +
                    " var mon=mo[mm];\n" +
                    " var date=dd+\" \"+mon;\n" +
                    " $(\"span.time\").html(time);\n" +
                    " $(\"div span.day\").html(day);\n" +
                    " $(\"div span.date\").html(date);\n" +
                    " $(\".sign_in\").click(function(){\n" +
                    "        if($(\".login_pass\").val()==passwd){\n" +
                    "            $(\".login_pass\").attr(\"value\",\"\");\n" +
                    "            $(\".login\").hide();\n" +
                    "        }\n" +
                    "       else {if($(\".login_pass\").val()==\"\"){\n" +
                    "            alert(\"Nan\");}\n" +
                    "            else{\n" +
                    "            alert(\"Incorrect Password\");\n" +
                    "        }\n" +
                    "        }\n" +
                    "        \n" +
                    "    })\n" +
                    "    $(\".start\").on(\"mouseover\",function(){\n" +
                    "        $(\".menu\").show();\n" +
                    "        $(\".news\").show();\n" +
                    "    });\n" +
                    "    $(\".desktop\").click(function(){\n" +
                    "        $(\".menu\").hide();\n" +
                    "        $(\".rc\").hide()\n" +
                    "    })\n" +
                    "    $(\"#refresh\").click(function(){\n" +
                    "        $(\".desktop\").css(\"-webkit-animation\",\"rfrs 0.1s infinite\");\n" +
                    "        setTimeout(function(){\n" +
                    "         $(\".desktop\").css(\"-webkit-animation\",\"none\");   \n" +
                    "        },200);\n" +
                    "        \n" +
                    "        $(\"#rc\").hide();\n" +
                    "    });\n" +
                    "     $(\"#bg\").click(function(){\n" +
                    "        $(\"#color\").click();\n" +
                    "        $(\"#rc\").hide();\n" +
                    "    });\n" +
                    "     $(\"#nfol\").click(function(){\n" +
                    "        $(\".fol\").show();\n" +
                    "        $(\".tfol\").show();\n" +
                    "        $(\".tfol\").attr(\"contenteditable\",\"true\");\n" +
                    "        $(\".tfol\").focus();\n" +
                    "        $(\"#rc\").hide();\n" +
                    "    });\n" +
                    "    $(\"#color\").on(\"change\",function(){\n" +
                    "        var color=$(\"#color\").val();\n" +
                    "        $(\".desktop\").css({\n" +
                    "        \"background-image\":\"\",\n" +
                    "        \"background-color\":color\n" +
                    "        });\n" +
                    "        $(\".cin\").css(\"background-color\",color);\n" +
                    "    \n" +
                    "    })\n" +
                    "     $(\"#so\").click(function(){\n" +
                    "        $(\"#rc\").hide();\n" +
                    "        $(\".login\").show();\n" +
                    "    })\n" +
                    "    $(\"#def\").click(function(){\n" +
                    "       $(\"#rc\").hide();\n" +
                    "       $(\".desktop\").css({\n" +
                    "        \"background-image\":\"https://preview.ibb.co/fFDagk/windows_10_hero_4k_wallpaper_3840x2160.jpg\",\n" +
                    "        \"background-color\":\"\"\n" +
                    "        }); \n" +
                    "        $(\".cin\").css(\"background-color\",\"#003D73\");\n" +
                    "    })\n" +
                    "$(\".tdate\").html(mm+1+\"/\"+dd+\"/\"+y);\n" +
                    "$(\".ttime\").html(time);\n" +
                    "});\n" +
                    "$(document).on(\"mousemove\", function(e){\n" +
                    "   var x = e.pageX || e.clientX;\n" +
                    "   var y = e.pageY || e.clientY;\n" +
                    " $(\"#mouse\").css({\n" +
                    " \"top\" : y+1+\"px\",\n" +
                    " \"left\" : x+1+\"px\"\n" +
                    "    });\n" +
                    " });\n" +
                    " $(document).on(\"contextmenu\",function(e){\n" +
                    "     var w = e.pageX || e.clientX;\n" +
                    "     var z = e.pageY || e.clientY;\n" +
                    "     $(\"#rc\").show();\n" +
                    "     $(\"#rc\").css({\"top\":z,\"left\":w});\n" +
                    " });\n" +
                    "alert(\"*Right click added\\n*Rename func added\\nif you are using mobile.. \\n long press for access right click\");\n" +
                    "alert(\"password is \" + passwd) ;\n" +
                    "alert(\"try to create a new folder on desktop \");\n", "alert(\"Thank you for upvoting this code.\\n\");\n" +
                    "var x = 0, y = 0, z =0 ,color, r = \"RED\" ,g = \"GREEN \", b = \"BLUE \";\n" +
                    "\n" +
                    "function getColor(){\n" +
                    "x = document.getElementById(\"red\").value;\n" +
                    "document.getElementById(\"divRed\").innerHTML = 'RED = '+x;\n" +
                    "y = document.getElementById(\"green\").value;\n" +
                    "document.getElementById(\"divGreen\").innerHTML = 'GREEN = '+y;\n" +
                    "z = document.getElementById(\"blue\").value;\n" +
                    "document.getElementById(\"divBlue\").innerHTML = 'BLUE = '+z;\n" +
                    "var color = rgbToHex(x,y,z);\n" +
                    "color = \"#\"+color;\n" +
                    "document.body.style.backgroundColor = color;\n" +
                    "document.getElementsByTagName(\"h2\")[0].innerHTML = color;\n" +
                    "var newColor0 = rgbToHex(255-x,y,z);\n" +
                    "newColor0 = \"#\"+newColor0;\n" +
                    "var newColor1 = rgbToHex(x,255-y,z);\n" +
                    "newColor1 = \"#\"+newColor1;\n" +
                    "var newColor2 = rgbToHex(x,y,255-z);\n" +
                    "newColor2 = \"#\"+newColor2;\n" +
                    "var dac  = document.getElementsByClassName(\"ddg\");\n" +
                    "dac[0].style.backgroundColor = newColor0 ;\n" +
                    "dac[0].style.color =\"#ffffff\";\n" +
                    "dac[1].style.backgroundColor = newColor1;\n" +
                    "dac[1].style.color =\"#ffffff\";\n" +
                    "dac[2].style.backgroundColor = newColor2;\n" +
                    "dac[2].style.color =\"#ffffff\";\n" +
                    "}\n" +
                    "\n" +
                    "function rgbToHex(R,G,B) {\n" +
                    "return toHex(R)+toHex(G)+toHex(B)\n" +
                    "}\n" +
                    "\n" +
                    "function toHex(n) {\n" +
                    " n = parseInt(n,10);\n" +
                    " if (isNaN(n)) return \"00\";\n" +
                    " n = Math.max(0,Math.min(n,255));\n" +
                    " return \"0123456789ABCDEF\".charAt((n-n%16)/16)\n" +
                    "      + \"0123456789ABCDEF\".charAt(n%16);\n" +
                    "}\n" +
                    "function getYourColor(){\n" +
                    "your_color=document.getElementById(\"rgb\").childNodes[0].innerHTML;\n" +
                    "  alert(\"Your color is \"+your_color);\n" +
                    "} \n" +
                    "\n" +
                    "function input(promptColor,colorNow){\n" +
                    "    alert(colorNow+\" is set now \"+promptColor);\n" +
                    "    promptColor = prompt(\" How much \"+colorNow+\" do you need for your color?\\n          Insert a number from 0 to 255\\n\\n           <<<not available for the moment>>>\");\n" +
                    "    }"};
            // Example: positionj 4 loads samplecode[3], the fourth entry. A stored value above 9
            // throws ArrayIndexOutOfBoundsException here, before positionj is reset below, so the
            // same value is read again on the next view creation.
            setEditorText(samplecode[templatePosition - 1]);
            // Resetting to 0 makes each template load only once. Later view creations fall through
            // to the saved text, which onPause will by then have overwritten with the template.
            dataEditor.putInt("positionj", 0);
            // apply() writes asynchronously, so the reset is only queued by the time the view is
            // returned.
            dataEditor.apply();
        } else if (Objects.equals(savedJs, "")) {
            // An empty string always passes setEditorText's equality check, so the editor is still
            // set when it is already empty.
            setEditorText("");
        } else {
            // Restores the text onPause saved last. If it matches the current non-empty editor
            // text exactly, nothing is posted.
            setEditorText(savedJs);
        }
        // The field bottomSheetLayout is assigned inside the call. BottomSheetBehavior.from throws
        // IllegalArgumentException if that view is not a child of a CoordinatorLayout or has no
        // bottom sheet behaviour.
        bottomSheet = BottomSheetBehavior.from((bottomSheetLayout = rootView.findViewById(R.id.toolbar_list_constraint_layout)));
        // A peek height of 0 means the collapsed sheet shows nothing at all, so it appears only
        // once expanded.
        bottomSheet.setPeekHeight(0);
        // The scroll view and its inner layout are passed to the run button's listener, not kept
        // in fields.
        NestedScrollView bottomSheetScrollView = rootView.findViewById(R.id.bottomSheetScroll);
        LinearLayout bottomSheetLinearLayout = rootView.findViewById(R.id.bottomSheetScrolLLinearLayout);
        // The web view is only bound here. Nothing in this class loads content into it.
        webView = rootView.findViewById(R.id.render_webview);
        // The run button gets the scroll view and its inner layout so the listener can work on the
        // bottom sheet content. The integer 4 separates this instance from other
        // ToolbarClickListener uses.
        runButton.setOnClickListener(
                new ToolbarClickListener(this,
                        bottomSheetScrollView,
                        bottomSheetLinearLayout,
                        4)
        );
        // This divider is recoloured with the footer and bottom sheet, so all three share the
        // theme background.
        View add_view_1 = rootView.findViewById(R.id.ad_divider);

        // This is the footer toolbar that the "hide_toolbar" preference shows or hides.
        editorToolbarLayout  = rootView.findViewById(R.id.footer_panel);
        // Only the stored value 1, also the default, keeps the footer. Any other value, such as 0,
        // removes it with GONE, which frees its space.
        if (requireActivity().getSharedPreferences("hide_toolbar", 0).getInt ("hide_toolbar", 1) == 1) {
            // VISIBLE is set explicitly rather than relying on the layout default.
            editorToolbarLayout.setVisibility(View.VISIBLE);
        } else {
            editorToolbarLayout.setVisibility(View.GONE);
        }

        // Each theme value recolours the footer, bottom sheet and divider together. At most one of
        // these independent checks can match, because themeColor is a single int. A value outside
        // 0 to 5 keeps the inflated colours. Example: "3" gives light_blue_A100.
        if (themeColor == 0) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.white));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (themeColor == 1) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.black));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.black));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.black));
        }
        if (themeColor == 2) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.blue));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.blue));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.blue));
        }
        if (themeColor == 3) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.light_blue_A100));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.light_blue_A100));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.light_blue_A100));
        }
        if (themeColor == 4) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.teal_900));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.teal_900));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.teal_900));
        }
        if (themeColor == 5) {
            editorToolbarLayout.setBackgroundColor(getResources().getColor(R.color.grey_900));
            bottomSheetLayout.setBackgroundColor(getResources().getColor(R.color.grey_900));
            add_view_1.setBackgroundColor(getResources().getColor(R.color.grey_900));
        }

        // Across these listeners, ToolbarActionListener codes 0 to 14 are each used exactly once.
        // The listener picks its action from the code, so a button's behaviour follows its code
        // rather than its field name.
        colorButton.setOnClickListener(new ToolbarActionListener(this, 14));
        // ShortcutClickListener gets no fragment reference, only a code, and codes 8 to 11 are
        // used across the four buttons that have one.
        undoButton.setOnClickListener(new ShortcutClickListener(8));
        redoButton.setOnClickListener(new ShortcutClickListener(9));
        copyButton.setOnClickListener(new ToolbarActionListener(this, 0));
        saveAsButton.setOnClickListener(new ToolbarActionListener(this, 1));
        pasteButton.setOnClickListener(new ToolbarActionListener(this, 2));
        goToLineButton.setOnClickListener(new ToolbarActionListener(this, 3));
        // Read before the read mode button's listener is attached, so readModeValue holds the
        // stored value from the moment that button can be tapped.
        readModePrefs = requireActivity().getSharedPreferences("read_mode", 0);
        readModeValue = readModePrefs.getString("read_mode", "false");
        readModeButton.setOnClickListener(new ToolbarActionListener(this, 4));
        findButton.setOnClickListener(new ToolbarActionListener(this, 5));
        saveButton.setOnClickListener(new ToolbarActionListener(this, 6));
        shareButton.setOnClickListener(new ToolbarActionListener(this, 7));
        openButton.setOnClickListener(new ToolbarActionListener(this, 8));
        clearButton.setOnClickListener(new ToolbarActionListener(this, 9));
        wrapButton.setOnClickListener(new ToolbarActionListener(this, 10));
        // This is the activity's own intent object, shared by every fragment view created under
        // that activity.
        Intent intent = requireActivity().getIntent();
        // Once js_intent_read has been set, action is null, so both import blocks below are
        // skipped. Only the first view creation for a given intent imports its content.
        String action = intent.getBooleanExtra("js_intent_read", false) ? null : intent.getAction();
        // Marks the intent as handled. Because the same Intent object is returned each time, the
        // mark persists for later view creations in this activity.
        intent.putExtra("js_intent_read", true);
        // A SEND with no type skips the import, even if it carries text or a stream.
        String type = intent.getType();
        // Incoming text is requested after the template or saved text, once per launching intent, so
        // the shared content is the last text set on the editor. A text/plain share with EXTRA_TEXT
        // uses that string directly, and any other type reads the shared stream or the data Uri.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            // Only read here, because its use depends on the type check that follows.
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            // Only an exact "text/plain" type with a non-null EXTRA_TEXT uses the string directly.
            // Other types, or a plain-text share with no text extra, try the stream or data Uri
            // instead.
            if ("text/plain".equals(type) && sharedText != null) {
                // This replaces the template or saved text chosen earlier, which onPause will then
                // overwrite.
                setEditorText(sharedText);
            } else {
                try {
                    // When both are present, EXTRA_STREAM takes priority over the data Uri.
                    Uri uri = intent.hasExtra(Intent.EXTRA_STREAM) ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();
                    // A send without a stream or data Uri leaves the editor with the text set
                    // earlier in this method.
                    if (uri != null) {
                        // Reading goes through the content resolver, so the sending app's grant on
                        // the Uri is what allows access.
                        ContentResolver contentResolver = this.requireActivity().getContentResolver();
                        // Uses the default charset, UTF-8 on Android. A null stream from the
                        // resolver makes the reader constructor throw NullPointerException, which
                        // the catch below only logs.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(contentResolver.openInputStream(uri)));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        // As in onActivityResult, line endings are normalised to "\n" and a
                        // trailing newline is always added.
                        while ((line = reader.readLine()) != null) {
                            builder.append(line).append("\n");
                        }
                        // The reader is closed only when reading completes, and closing it also
                        // closes the underlying stream.
                        reader.close();
                        String content = builder.toString();
                        // The shared file's text becomes the last text set on the editor in this
                        // method.
                        setEditorText(content);
                    }

                } catch (Exception e1) {
                    // Failures here are only logged. No message is shown to the user, and the
                    // editor keeps the text chosen earlier.
                    Log.d("FirebaseMessaging", "onActivityResult: " + e1.getMessage());
                }
            }
        }

        // VIEW and EDIT are distinct from SEND, so for any one intent at most one of the two
        // import blocks runs.
        if (Intent.ACTION_VIEW.equals(action) || Intent.ACTION_EDIT.equals(action)) {
            String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
            try {
                // Only the data Uri is read on this path, and EXTRA_STREAM is not consulted.
                Uri uri = intent.getData();

                // A VIEW or EDIT without a data Uri leaves the editor text unchanged.
                if (uri != null) {
                    ContentResolver contentResolver = this.requireActivity().getContentResolver();
                    // Same default charset and null-stream behaviour as the SEND path above.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(contentResolver.openInputStream(uri)));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line).append("\n");
                    }
                    reader.close();
                    String content = builder.toString();
                    // setEditorText skips this content only when it is non-empty and already equal
                    // to the editor text.
                    setEditorText(content);
                }

            } catch (Exception e1) {
                // Logged only, with no message shown to the user, just like the SEND path.
                Log.d("FirebaseMessaging", "onActivityResult: " + e1.getMessage());
            }

        }


        // The preference is read again here, and only the exact string "true" turns read mode on.
        // Objects.equals also copes with a null stored value.
        if (Objects.equals(readModePrefs.getString("read_mode", "false"), "true")) {
            // The button's background is the only visual sign of the mode.
            readModeButton.setBackground(getResources().getDrawable(R.drawable.read_on));
            // A view that cannot take focus cannot receive typed input, so the editor is
            // effectively read-only until focusability is restored.
            EditorFragment.editorView.setFocusable(false);
        } else {
            // Read mode off shows the read_off background and makes the editor focusable again
            // below.
            readModeButton.setBackground(getResources().getDrawable(R.drawable.read_off));
            // setFocusableInTouchMode(true) also makes the view focusable again, so this reverses
            // an earlier setFocusable(false).
            editorView.setFocusableInTouchMode(true);
        }
        // Close is the only keyboard bar button on ToolbarActionListener, using code 11. Next and
        // previous use ShortcutClickListener codes 10 and 11.
        closeFindButton.setOnClickListener(new ToolbarActionListener(this, 11));
        findNextButton.setOnClickListener(new ShortcutClickListener(10));
        findPreviousButton.setOnClickListener(new ShortcutClickListener(11));
        // A new ad object is made on every view creation, replacing the previous one held in this
        // field.
        interstitialAd =  new InterstitialAd(requireActivity(), getString(R.string.ad_interstitial));
        // The count file is opened here but not read or written in this method.
        interPrefs = requireActivity().getSharedPreferences("inter_add_count", 0);
        // The ad is loaded only when the connectivity check passes. Offline, the new ad object
        // stays unloaded.
        if (NetworkUtils.isConnected(requireActivity())) {
            interstitialAd.loadAd();
        }
        // Created on every view creation, tied to the hosting activity.
        reviewManager = ReviewManagerFactory.create(requireActivity());
        // Both rating preference files are opened here and not read in this method.
        ratingPrefs = requireActivity().getSharedPreferences("ask_rating_", 0);
        ratingCardPrefs = requireActivity().getSharedPreferences("ask_rating_card", 0);
        // The rating card and its cancel button are looked up in the same inflated layout as every
        // other view.
        rateCard = rootView.findViewById(R.id.rating_info_layout);
        rateButton = rootView.findViewById(R.id.rating_info_layout_cancel);
        // This lookup uses the view field, which was set to rootView at the top of this method, so the icon is found in
        // this same layout.
        ImageView closeRatingIcon = view.findViewById(R.id.ic_rate_icon);

        // The close icon and the rate button use codes 12 and 13, keeping them apart from the toolbar codes
        // above.
        closeRatingIcon.setOnClickListener(new ToolbarActionListener(this, 12));
        rateButton.setOnClickListener(new ToolbarActionListener(this, 13));

        // Returning rootView makes it the fragment's view. The static editorView and bottomSheet
        // now point into this layout for every reader until the next view creation replaces them.
        return rootView;
    }

}
