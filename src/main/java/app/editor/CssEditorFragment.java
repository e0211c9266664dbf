/*
 * Builds a CSS editing screen around one static TextProcessor that the other methods reach through
 * getEditorText and setEditorText, so onCreateView must have run before onPause, writeFile or
 * either accessor is used. onCreate may register a result launcher. onCreateView then inflates the
 * layout, configures the editor from several small preference files, loads its starting text,
 * gives each button a listener object and prepares an interstitial ad and a review manager.
 * Returned results arrive in onActivityResult: request 12 reads a picked document into the editor
 * and request 101 writes the editor text out through writeFile. Storage permission requests and
 * their answers are paired by request code 33 and by the fixed order of the permissions array.
 */
package app.editor;

import android.app.Activity;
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

import com.blacksquircle.ui.editorkit.widget.TextProcessor;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.internal.measurement.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import settings.EditorSettings;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.blacksquircle.ui.editorkit.model.UndoStack;
import language.EditorLanguage;
import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import suggestions.CodeSuggestionAdapter;
import com.google.android.play.core.review.ReviewManager;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Objects;

/**
 * Fragment that hosts the CSS editor. Each time its view is built, it fills the editor from one of
 * three sources: a one-shot sample stylesheet, the text saved under the "Data" preference key
 * "css_code", or the content of the launching intent. onPause writes the current text back to that same
 * key. Files are read and written only through content URIs, never through file paths.
 */
public class CssEditorFragment extends androidx.fragment.app.Fragment {

    public boolean isRegexChecked;
    public boolean isCaseChecked;
    /**
     * Assigned in onCreateView and given a ToolbarClickListener that also receives the scroll view
     * and preview layout found in the same view build.
     */
    public Button runButton;
    public LinearLayout lockPanelLayout;
    /**
     * Visibility follows the "get_layout" preference in onCreateView: value 2 makes it INVISIBLE,
     * and every other value, including the default 1, makes it VISIBLE.
     */
    public LinearLayout toolbarLayout;
    /**
     * Header row whose visibility follows the "hide_toolbar" preference and whose background
     * follows the theme colour chosen in onCreateView.
     */
    public LinearLayout headerLayout;
    /**
     * The view behind bottomSheetBehavior. It gets the same theme colour as the header and the
     * divider.
     */
    public LinearLayout bottomSheetLayout;
    public boolean isWordOnlyChecked = false;
    /**
     * Copy of the "read_mode" preference taken in onCreateView, held as the string "true" or
     * "false" (default "false"). The read-mode check at the end of onCreateView reads the
     * preference again instead of using this copy.
     */
    public String readModeValue;
    public SharedPreferences readModePrefs;
    /**
     * Found in onCreateView next to rateButton. Neither view is touched again in this class apart
     * from its click listener.
     */
    public LinearLayout rateLayout;
    public androidx.activity.result.ActivityResultLauncher<Intent> filePickerLauncher;
    /**
     * Parsed in onCreateView from the string preference "Select Font Size", which defaults to "15"
     * and so gives 15.0. A stored value that is not a number makes Float.parseFloat throw
     * NumberFormatException, and building the view fails.
     */
    public Float fontSize;
    /**
     * Static, so every instance shares one behavior object. It is replaced each time onCreateView builds a
     * view.
     */
    public static BottomSheetBehavior bottomSheetBehavior;
    /**
     * Default shared preferences, fetched in onCreateView before fontSize is read from them.
     */
    public SharedPreferences defaultPrefs;
    public boolean isSheetLocked;
    public WebView previewWebView;
    public boolean isSavedChecked;

    /**
     * Gets MenuClickListener 13 in onCreateView.
     */
    public Button rateButton;
    public Button colorButton;
    public Button saveButton;
    public Button shareButton;
    /**
     * Static and assigned only in onCreateView. getEditorText and setEditorText both read it, so a view must
     * have been built before either is called. With several instances, the most recently built
     * view is the one they see.
     */
    public static TextProcessor editor;
    /**
     * Text placed in front of the saved-to message in writeFile. Java string concatenation writes
     * a null value here as the word null.
     */
    public String pendingFileName;
    /**
     * Built fresh in each onCreateView. Its flags reach the editor only through applyTo, so a flag
     * changed later needs another applyTo(editor) call before it takes effect.
     */
    public EditorSettings editorConfig;
    public Button openButton;
    public Button clearButton;
    public Button wrapButton;
    public SharedPreferences.Editor prefsEditor;

    public int interCount = 0;
    public int ratingCardCount = 0;
    public int ratingCount = 0;
    public SharedPreferences checkboxPrefs;
    /**
     * Read from the "get_layout" preference (default 1). Only the value 2 changes anything: it
     * hides the toolbar.
     */
    public int layoutMode = 0;
    /**
     * Read from the "wrap" preference (default 1). The value 0 turns word wrap off, and any other
     * value turns it on.
     */
    public int wrapMode = 0;
    public LinearLayout findBarLayout;
    public Button closeFindButton;
    public Button findNextButton;
    public Button findPreviousButton;
    public Button goToLineButton;
    public Button undoButton;
    public Button redoButton;
    public Button findButton;
    public Button copyButton;
    public Button saveAsButton;
    public Button pasteButton;
    public Button readModeButton;

    public SharedPreferences.Editor ratingCardEditor;
    public SharedPreferences.Editor ratingEditor;
    public SharedPreferences.Editor interEditor;

    /**
     * Created from the host activity on each view build.
     */
    public ReviewManager reviewManager;
    public static String pendingText;

    /**
     * Replaced with a new object on every view build. A load starts only when the connectivity
     * check in onCreateView passes.
     */
    public InterstitialAd interstitialAd;
    /**
     * The "inter_add_count" preference file, opened in onCreateView.
     */
    public SharedPreferences interstitialCountPrefs;


    /**
     * The "ask_rating_card" preference file, opened in onCreateView.
     */
    public SharedPreferences ratingCardPrefs;
    /**
     * The "ask_rating" preference file, opened in onCreateView.
     */
    public SharedPreferences ratingPrefs;
    /**
     * The inflated layout. Every findViewById lookup in onCreateView goes through it, and it is
     * the view onCreateView returns.
     */
    public View rootView;

    /**
     * The order matters. requestStoragePermission checks index 0 and then index 1, and onRequestPermissionsResult reads
     * grantResults[0] and grantResults[1] in the same order, so each result lines up with its
     * permission here.
     */
    public final String[] permissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Returns the live editor contents as a String. Throws NullPointerException if called before onCreateView
     * has assigned the static editor.
     */
    public static String getEditorText() {
        return CssEditorFragment.editor.getText().toString();
    }

    /**
     * Request code 33 ties this method to requestStoragePermission. Feedback appears only when
     * both results are PERMISSION_GRANTED, and a denial of either permission passes silently.
     */
    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions2, final int[] grantResults) {
        // The length check guards the two index reads below, because Android can deliver an empty
        // grantResults array when the permission request is interrupted.
        if (requestCode == 33 && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this.getContext(), "Permissions granted. Try saving again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Persists the editor text under "Data"/"css_code", the same key onCreateView reads back when it rebuilds
     * the view. The value is overwritten each time, so only the latest text survives.
     */
    @Override
    public final void onPause() {
        // The local editor is a SharedPreferences.Editor that shadows the static TextProcessor
        // field. getEditorText still reads the static field, so it needs a built view.
        final SharedPreferences.Editor editor = this.requireContext().getSharedPreferences("Data", 0).edit();
        editor.putString("css_code", getEditorText());
        // apply() queues the disk write in the background and reports no failure, unlike commit().
        // The in-memory value changes at once.
        editor.apply();
        super.onPause();
    }

    /**
     * Reads the provider's display name for uri with a one-column query. It returns null when the
     * cursor is null, when the result has no rows, or when any exception occurs, for example
     * getColumnIndexOrThrow throwing IllegalArgumentException because the column is absent.
     * writeFile then falls back to uri.toString().
     */
    public final String getFileName(Uri uri) {
        try {
            String[] projection = { OpenableColumns.DISPLAY_NAME };
            Cursor cursor = requireActivity().getContentResolver().query(uri, projection, null, null, null);
            // moveToFirst returns false for an empty result, and only the first row is ever read.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
                String fileName = cursor.getString(columnIndex);
                cursor.close();
                return fileName;
            }
            // Reached for a null cursor or an empty result. A non-null empty cursor is still
            // closed here.
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            Log.e("getPathFromUri", "Error: " + e.getMessage());
        }
        return null;
    }

    // Posts the text to the main thread; unchanged non-empty text is skipped.
    public final void setEditorText(final String s) {
        // s must not be null, because s.isEmpty() is called first. contentEquals is used because
        // editor.getText() is a CharSequence, not a String. Example: the editor holds "a{}" and s
        // is "a{}", so the method returns. When s is "", the check stops at isEmpty and
        // LargeTextSetter runs even if the editor is already empty.
        if (!s.isEmpty() && s.contentEquals(editor.getText())) {
            return;
        }
        // run() is called directly rather than being handed to a Thread or a Handler, so
        // LargeTextSetter's run body executes on the calling thread before setEditorText returns.
        new LargeTextSetter(s, 0).run();
    }

    /**
     * Returns at once when both storage permissions are already granted.
     * Otherwise the full array goes on to requestPermissions, even if one of the two was already granted.
     */
    public final void requestStoragePermission() {
        // The first check uses this activity local and the second calls requireActivity() again.
        // Both refer to the same host activity.
        final FragmentActivity activity = this.requireActivity();
        final String[] permissions = this.permissions;
        if (ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.requireActivity(), permissions[1]) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Fragment.requestPermissions routes the answer to this fragment's
        // onRequestPermissionsResult, which matches code 33. Both entries are requested, so the
        // results come back at indexes 0 and 1.
        this.requestPermissions(permissions, 33);
    }

    /**
     * Writes the whole editor text to the given URI, opened in mode "wt" (truncated). If the
     * provider returns a null descriptor, the method ends with no write and no message. Any
     * exception is logged and shown as "Failed to save file".
     */
    public final void writeFile(final Uri uri) {
        try {
            // Example: saving 10 characters over a 50-character document leaves a 10-character
            // document, with nothing left of the old tail.
            final ParcelFileDescriptor openFileDescriptor = this.requireActivity().getContentResolver().openFileDescriptor(uri, "wt");
            if (openFileDescriptor != null) {
                final FileOutputStream fileOutputStream = new FileOutputStream(openFileDescriptor.getFileDescriptor());
                // String.getBytes() with no argument uses the platform default charset, which on
                // Android is UTF-8.
                fileOutputStream.write(getEditorText().getBytes());
                // The stream is closed before the descriptor it wraps.
                fileOutputStream.close();
                openFileDescriptor.close();
                String text;
                // getFileName returns null on any failed lookup. In that case the URI's string
                // form names the target in the message instead.
                if ((text = this.getFileName(uri)) == null) {
                    text = uri.toString();
                }
                // The message is pendingFileName, a string resource and the target name, joined by
                // single spaces.
                Toast.makeText(this.requireContext(), this.pendingFileName+" "+this.getString(2131886174)+" "+ text, Toast.LENGTH_LONG).show();
            }
        }
        catch (final Exception ex) {
            Log.e("writeFile", "Failed to save with SAF: " + ex.getMessage());
            Toast.makeText(this.requireContext(), "Failed to save file", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles a returned result after the superclass has seen it. Only RESULT_OK is acted on.
     * Request 12 loads the picked document into the editor. Request 101 saves the editor text to
     * the chosen destination. A successful 12 returns early, so it never reaches the 101 check.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null intent or a result that is not RESULT_OK skips this block and falls through to
        // the 101 check, which also fails because requestCode is 12.
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && intent != null) {
            try {
                // A request-12 result without a data URI does nothing and shows no message.
                final Uri data = intent.getData();
                if (data != null) {
                    final BufferedReader reader;
                    final StringBuilder builder;
                    String line;
                    final String text;
                    // InputStreamReader without a charset argument decodes with the platform
                    // default charset.
                    reader = new BufferedReader(new InputStreamReader(this.requireActivity().getContentResolver().openInputStream(data)));
                    builder = new StringBuilder();
                    // readLine strips each line terminator, whether it is \n, \r or \r\n, and one
                    // \n is appended per line. So "a\r\nb" becomes "a\nb\n", a file without a
                    // final newline gains one, and an empty file gives "".
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append("\n");
                    }
                    reader.close();
                    text = builder.toString();
                    // Goes through setEditorText, so a document identical to the current non-empty
                    // text leaves the editor untouched.
                    this.setEditorText(text);
                    return;
                }
            }
            catch (final Exception ex2) {
                // On any read failure the user sees a toast. The editor keeps its old text,
                // because setEditorText is reached only after the whole stream has been read.
                Log.d("FirebaseMessaging", "onActivityResult: " + ex2.getMessage());
                Toast.makeText(this.requireContext(), "Failed to open file", Toast.LENGTH_LONG).show();
            }
        }
        // The result must carry a data URI. It is passed straight to writeFile, which handles its
        // own errors and messages.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (intent != null && intent.getData() != null) {
                this.writeFile(intent.getData());
            }
        }
    }

    /**
     * Registers the save launcher only on API 29 and above. Below that, or if registration
     * throws, filePickerLauncher stays null, so any use of it needs a null check.
     */
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                final androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult f = new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult();
                // Registration has to happen while the fragment is being created. Calling
                // registerForActivityResult later, for example from a click handler, throws
                // IllegalStateException. Here any exception is only logged.
                this.filePickerLauncher = this.registerForActivityResult(f, new CssResultHandler(this));
            }
            catch (final Exception ex) {
                Log.e("Fragment", "Error registering launcher: " + ex.getMessage());
            }
        }
    }

    /**
     * Runs on every view build, so every view field, the static editor and the static
     * bottomSheetBehavior are reassigned each time. The steps run in a fixed order: find views,
     * configure the editor, load text, set up the bottom sheet and header, wire listeners, apply
     * read mode, then prepare the ad and review objects. Each text source goes through
     * setEditorText, so a source applied later replaces one applied earlier.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View inflate = layoutInflater.inflate(2131558465, viewGroup, false);
        rootView = inflate;

        // theme_color is stored as a string, parsed as a float and then truncated to an int: "1"
        // gives 1, "2.0" gives 2 and "3.9" gives 3. A non-numeric string throws
        // NumberFormatException. A value outside 0 to 5 matches none of the colour branches below,
        // so the layout keeps its own backgrounds.
        final String themeColorText = PreferenceManager.getDefaultSharedPreferences(this.requireContext()).getString("theme_color", "1");
        final int themeColor = (int)Float.parseFloat(themeColorText);
        this.runButton = rootView.findViewById(2131361924);
        final Button closeButton = rootView.findViewById(2131361927);
        lockPanelLayout = rootView.findViewById(2131362123);

        final TextView textView6 = rootView.findViewById(2131362280);
        final TextView textView7 = rootView.findViewById(2131362027);
        final TextView textView8 = rootView.findViewById(2131362448);
        final TextView textView9 = rootView.findViewById(2131362356);
        final ImageView imageView = rootView.findViewById(2131362090);

        findBarLayout = rootView.findViewById(2131362198);
        closeFindButton = rootView.findViewById(2131362039);
        findNextButton = rootView.findViewById(2131362042);
        findPreviousButton = rootView.findViewById(2131362043);
        goToLineButton = rootView.findViewById(2131362062);
        undoButton = rootView.findViewById(2131362429);
        redoButton = rootView.findViewById(2131362272);
        findButton = rootView.findViewById(2131362302);
        saveAsButton = rootView.findViewById(2131362290);
        copyButton = rootView.findViewById(2131361970);
        pasteButton = rootView.findViewById(2131362240);
        readModeButton = rootView.findViewById(2131362122);
        colorButton = rootView.findViewById(2131362097);
        saveButton = rootView.findViewById(2131362289);
        shareButton = rootView.findViewById(2131362320);
        openButton = rootView.findViewById(2131362093);
        clearButton = rootView.findViewById(2131361953);
        wrapButton = rootView.findViewById(2131362050);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
        toolbarLayout = rootView.findViewById(2131362109);

        (CssEditorFragment.editor = rootView.findViewById(2131362019)).setLanguage(new EditorLanguage(9));
        // The editor was stored in the static field just above, and this line depends on that. The
        // scheme index comes from "get_editor_theme" (default 5) and picks in array order: 0
        // DARCULA, 1 LADIES_NIGHT, 2 MONOKAI, 3 OBSIDIAN, 4 TOMORROW_NIGHT, 5 VISUAL_STUDIO_2013.
        // A stored value below 0 or above 5 throws ArrayIndexOutOfBoundsException.
        CssEditorFragment.editor.setColorScheme((new ColorScheme[]{EditorTheme.INSTANCE.getDARCULA(), EditorTheme.INSTANCE.getLADIES_NIGHT(), EditorTheme.INSTANCE.getMONOKAI(), EditorTheme.INSTANCE.getOBSIDIAN(), EditorTheme.INSTANCE.getTOMORROW_NIGHT(), EditorTheme.INSTANCE.getVISUAL_STUDIO_2013()})[this.requireActivity().getSharedPreferences("get_editor_theme", 0).getInt("get_editor_theme", 5)]);
        // Every build gets fresh undo and redo stacks, so editing history does not carry over from
        // an earlier view. They are installed before any starting text is loaded below.
        CssEditorFragment.editor.setUndoStack(new UndoStack());
        CssEditorFragment.editor.setRedoStack(new UndoStack());

        // The suggestion adapter is attached through a static EditorSettings helper, separately
        // from the editorConfig instance built next.
        EditorSettings.setSuggestionAdapter(CssEditorFragment.editor, new CodeSuggestionAdapter(this.requireContext()));
        // Parsed first so that the value can be copied into editorConfig once it exists.
        this.fontSize = Float.parseFloat(this.defaultPrefs.getString("Select Font Size", "15"));
        (this.editorConfig = new EditorSettings(0)).useSpacesInsteadOfTabs = true;
        this.editorConfig.autoCloseBrackets = true;
        this.editorConfig.autoIndentation = true;
        this.editorConfig.codeCompletion = true;
        this.editorConfig.softKeyboard = true;
        this.editorConfig.wordWrap = false;
        this.editorConfig.fontSize = this.fontSize;
        // First application, with wordWrap false. The wrap branch below sets wordWrap from the
        // "wrap" preference and applies everything again, so the flags set here reach the editor
        // twice.
        this.editorConfig.applyTo(CssEditorFragment.editor);
        this.layoutMode = this.requireActivity().getSharedPreferences("get_layout", 0).getInt("get_layout", 1);
        this.wrapMode = this.requireActivity().getSharedPreferences("wrap", 0).getInt("wrap", 1);
        // Example: if "wrap" was never written, the default 1 turns wrapping on. A stored 0 keeps
        // it off.
        if (wrapMode == 0)
        {
            this.editorConfig.wordWrap = false;
            this.editorConfig.applyTo(CssEditorFragment.editor);
        }
        else
        {
            this.editorConfig.wordWrap = true;
            this.editorConfig.applyTo(CssEditorFragment.editor);
        }


        // INVISIBLE hides the toolbar but keeps its space in the layout.
        if (layoutMode == 2)
            {
                this.toolbarLayout.setVisibility(View.INVISIBLE);
            }
            else
            {
                // Any layoutMode other than 2, including the default 1, keeps the toolbar visible.
                this.toolbarLayout.setVisibility(View.VISIBLE);
            }

        // The same "Data" file that onPause writes. dataEditor is used only to clear the sample
        // position.
        final SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences("Data", 0);
        final SharedPreferences.Editor dataEditor = sharedPreferences.edit();
        final String savedCss = sharedPreferences.getString("css_code", "");
        // The default 0 means no sample is pending, and the saved text is used instead.
        final int samplePosition = sharedPreferences.getInt("positionc", 0);
        // A positive one-based position selects one of the sample stylesheets below
        if(samplePosition>0){
          // Nine sample stylesheets in fixed order. A positionc from 1 to 9 selects one. A larger
          // value throws ArrayIndexOutOfBoundsException at the lookup, before positionc is reset.
          // Adding or reordering entries changes which sample each stored position loads.
          String[]samples={"#canvas\n" +
                "{\n" +
                "    border: 1px solid black;\n" +
                "    margin: 10px 0 10px 0;\n" +
                "    cursor: pointer;\n" +
                "}\n" +
                "#colors button\n" +
                "{\n" +
                "    width: 40px;\n" +
                "\theight: 40px;\n" +
                "\tborder-radius: 100%;\n" +
                "\tmargin-top: 0px;\n" +
                "}\n" +
                "#black \n" +
                "{\n" +
                "    background: black;\n" +
                "}\n" +
                "#pink \n" +
                "{\n" +
                "    background: pink;\n" +
                "}\n" +
                "#red\n" +
                "{\n" +
                "    background: red;\n" +
                "}\n" +
                "#green \n" +
                "{ \n" +
                "    background: green;\n" +
                "}\n" +
                "#blue \n" +
                "{\n" +
                "    background: blue;\n" +
                "}\n" +
                "#orange \n" +
                "{\n" +
                "    background: orange;\n" +
                "}",

        "h1{\n" + 
        "    font-family: fantasy;\n" + 
        "    font-size: 60px;\n" + 
        "}\n" + 
        "\n" + 
        "div{\n" + 
        "    font-family: monospace;\n" + 
        "    text-align: center;\n" + 
        "}\n" + 
        "\n" + 
        "button {\n" + 
        "  border-radius: 15px;\n" + 
        "  font-family: Courier New;\n" + 
        "  color: #ffffff;\n" + 
        "  font-size: 12px;\n" + 
        "  background: #3498db;\n" + 
        "  padding: 10px 20px 10px 20px;\n" + 
        "}\n" + 
        "\n" + 
        "body {\n" + 
        "    background-color: powderblue;\n" + 
        "}\n" + 
        "\n" + 
        "#winGif{\n" + 
        "    display: none;\n" + 
        "    position: absolute;\n" + 
        "    left: 0; right:0;\n" + 
        "    margin: auto;\n" + 
        "}\n" + 
        "\n" + 
        "#loseGif1{\n" + 
        "display: none;\n" + 
        "    left: 0; right:0;\n" + 
        "    margin: auto;\n" + 
        "    max-width: 50%;\n" + 
        "    height: auto;\n" + 
        "} \n" + 
        "\n" + 
        "#tryagain {\n" + 
        "    margin-left: auto;\n" + 
        "    margin-right: auto;\n" + 
        "    display: none;\n" + 
        "}\n" + 
        "\n" + 
        "#music{\n" + 
        "   display: none; \n" + 
        "   autoplay: true;\n" + 
        "}",


"body{\n" + 
"  background:#000;\n" + 
"  margin:0;\n" + 
"  width:100%;\n" + 
"  overflow:hidden;\n" + 
"}",

"body {\n" + 
"    background-color: black;\n" + 
"}\n" + 
"\n" + 
"#canvas{\n" + 
"    width:100%;\n" + 
"    height:80vh;\n" + 
"    border:3px solid red;\n" + 
"    background-color: black;\n" + 
"    border-radius:0%;\n" + 
"    background:linear-gradient(blue,lightblue,white,white,green);\n" + 
"}\n" + 
"\n" + 
".jconfirm .jconfirm-box.jconfirm-animation-news{\n" + 
"    // the animation name is bob\n" + 
"    transform: rotate(400deg) scale(0);\n" + 
"}\n" + 
"\n" + 
"#audio-player{\n" + 
"    display:none;\n" + 
"    background-color: #95B9C7;\n" + 
"}\n" + 
"\n" + 
"#audio-player::-webkit-media-controls-panel{\n" + 
"    background:linear-gradient(blue,lightblue,white,white,green);\n" + 
"}\n" + 
"\n" + 
"/* all audio tag css elemets */\n" + 
"/*\n" + 
"audio::-webkit-media-controls-panel\n" + 
"\n" + 
"audio::-webkit-media-controls-mute-button\n" + 
"\n" + 
"audio::-webkit-media-controls-play-button\n" + 
"\n" + 
"audio::-webkit-media-controls-timeline-container\n" + 
"\n" + 
"audio::-webkit-media-controls-current-time-display\n" + 
"\n" + 
"audio::-webkit-media-controls-time-remaining-display\n" + 
"\n" + 
"audio::-webkit-media-controls-timeline\n" + 
"\n" + 
"audio::-webkit-media-controls-volume-slider-container\n" + 
"\n" + 
"audio::-webkit-media-controls-volume-slider\n" + 
"\n" + 
"audio::-webkit-media-controls-seek-back-button\n" + 
"\n" + 
"audio::-webkit-media-controls-seek-forward-button\n" + 
"\n" + 
"audio::-webkit-media-controls-fullscreen-button\n" + 
"\n" + 
"audio::-webkit-media-controls-rewind-button\n" + 
"\n" + 
"audio::-webkit-media-controls-return-to-realtime-button\n" + 
"\n" + 
"audio::-webkit-media-controls-toggle-closed-captions-button\n" + 
"*/\n"
        ,
        
        
        "body {\n" + 
        " margin: 0;\n" + 
        " padding-top: 50%;\n" + 
        " position: relative;\n" + 
        "}\n" + 
        "\n" + 
        "#main {\n" + 
        "        \n" + 
        "    padding: 20px;\n" + 
        "    box-shadow: 0 0 100px 80px  lightblue;\n" + 
        "    background: lightblue;\n" + 
        "    text-align: center;\n" + 
        "    \n" + 
        "}\n" + 
        "\n" + 
        ".dif {\n" + 
        "    display: inline-block ;\n" + 
        "    margin-top: 8px;\n" + 
        "    font-weight: bold;\n" + 
        "    font-size: 1em;\n" + 
        "    width: 120px;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "#log {\n" + 
        "   display:none;\n" + 
        "   position: relative;\n" + 
        "   font-weight: bolder;\n" + 
        "   font-size: 0.8em;\n" + 
        "   text-align: center;\n" + 
        "}\n" + 
        "\n" + 
        "canvas {\n" + 
        "    position: fixed;\n" + 
        "    display: block; \n" + 
        "    border: 3px solid #eee;\n" + 
        "    margin: auto;\n" + 
        "    border-radius: 7px;\n" + 
        "    box-shadow: 0 0 15px;\n" + 
        "}\n" + 
        "\n" + 
        "#info {\n" + 
        "    margin-left: 40px;\n" + 
        "    color: red;\n" + 
        "}\n" + 
        "button {\n" + 
        "    border:1px solid white;\n" + 
        "    border-radius: 7px;\n" + 
        "    box-shadow: 0 0 5px, inset 0 0 25px;\n" + 
        "    padding: 10px 40px;\n" + 
        "    background-color: #f3f3f3;\n" + 
        "    font-weight: bold;\n" + 
        "    outline-style: none;\n" + 
        "}\n" + 
        "\n" + 
        "#btn-left, #btn-right {\n" + 
        "    border-radius: 50%;\n" + 
        "    padding: 0 20px ;\n" + 
        "    font-size: 2em;\n" + 
        "}\n" + 
        "\n" + 
        "#infdiv {\n" + 
        "    display:none;\n" + 
        "    position: relative;\n" + 
        "    margin-auto\n" + 
        "    width: 80%;\n" + 
        "    border: 3px solid lightblue;\n" + 
        "    background-color: white;\n" + 
        "    padding: 10px;\n" + 
        "    text-align: center;\n" + 
        "    border-radius: 10px;\n" + 
        "    box-shadow: 0 0 20px;\n" + 
        "    font-weight: bolder;\n" + 
        "    font-size: 0.9em;\n" + 
        "}\n" + 
        "\n" + 
        ".modal {\n" + 
        "  border-radius: 10px;\n" + 
        "  display: none; \n" + 
        "  position: relative;\n" + 
        "  z-index: 99; \n" + 
        "  overflow: auto;\n" + 
        "  background-color: rgba(0,100,0,0.5); \n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        ".modal-content {\n" + 
        "  color: white;\n" + 
        "  background-color: rgba(0,100,0,0.4); \n" + 
        "  margin: 15% auto; \n" + 
        "  padding: 20px;\n" + 
        "  border: 2px solid white;\n" + 
        "  border-radius: 10px;\n" + 
        "  width: 80%;\n" + 
        "  text-align: center;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        ".close {\n" + 
        "  color: #aaa;\n" + 
        "  float: right;\n" + 
        "  font-size: 28px;\n" + 
        "  font-weight: bold;\n" + 
        "}\n" + 
        "\n" + 
        ".close:hover,\n" + 
        ".close:focus {\n" + 
        "  color: black;\n" + 
        "  text-decoration: none;\n" + 
        "  cursor: pointer;\n" + 
        "}\n",
        "body {\n" + 
        "    margin: 0;\n" + 
        "    font-family:monospace;\n" + 
        "    text-align:center;\n" + 
        "    height: 100vh;\n" + 
        "    width: 100vw;\n" + 
        "}\n" + 
        "\n" + 
        "#mainContainer {\n" + 
        "    transform-origin:0% 0%;\n" + 
        "    position:absolute;\n" + 
        "    width:100%;\n" + 
        "    top:0;\n" + 
        "    left:0;\n" + 
        "}\n" + 
        "\n" + 
        "#score {\n" + 
        "    position:absolute;\n" + 
        "    top:0;\n" + 
        "    left:0;\n" + 
        "    width:100%;\n" + 
        "    text-align:center;\n" + 
        "    font-size:60px;\n" + 
        "    font-weight:900;\n" + 
        "    color:#45f;\n" + 
        "}\n" + 
        "\n" + 
        "#showPoint {\n" + 
        "    position:absolute;\n" + 
        "    top:0;\n" + 
        "    left:0;\n" + 
        "    background:transparent;\n" + 
        "    margin:0;\n" + 
        "}\n" + 
        "\n" + 
        "#showPoint .u{\n" + 
        "    position:absolute;\n" + 
        "    display:inline-block;\n" + 
        "    top:50%;\n" + 
        "    left:70%;\n" + 
        "    font-size:30px;\n" + 
        "    font-family:arial;\n" + 
        "    opacity:0;\n" + 
        "    transition:top 0.1s linear,left 0.1s linear\n" + 
        "}\n" + 
        "\n" + 
        "#animCanvas {\n" + 
        "    position:absolute;\n" + 
        "    top:0;\n" + 
        "    left:0;\n" + 
        "    z-index:100;\n" + 
        "    border-bottom:1px solid blue;\n" + 
        "}\n" + 
        "\n" + 
        "#arrs {\n" + 
        "    font-size:30px;\n" + 
        "    text-align:left;\n" + 
        "    position:absolute;\n" + 
        "    margin:0;\n" + 
        "    top:0;\n" + 
        "    padding-left:10px;\n" + 
        "}\n" + 
        "\n" + 
        "#startMenu {\n" + 
        "    position:absolute;\n" + 
        "    top:0;\n" + 
        "    left:0;\n" + 
        "    background:#fff;\n" + 
        "    z-index:1000;\n" + 
        "    width:100%;\n" + 
        "    height:100%;\n" + 
        "}\n" + 
        "\n" + 
        "#startMenu h1 {\n" + 
        "    font-size:50px;\n" + 
        "    text-shadow:2px 3px #aaa;\n" + 
        "    font-weight:900;\n" + 
        "}\n" + 
        "\n" + 
        "#startMenu button {\n" + 
        "    font-size:22px;\n" + 
        "    background:none;\n" + 
        "    border:none;\n" + 
        "    border-top:3px solid #000;\n" + 
        "    border-bottom:3px solid #000;\n" + 
        "    padding:10px 30px 5px;\n" + 
        "    line-height:20px;\n" + 
        "    outline:none;\n" + 
        "}\n" + 
        "\n" + 
        "#startMenu h2 {\n" + 
        "    font-size:25px;\n" + 
        "}\n" + 
        "\n" + 
        "#timerDiv {\n" + 
        "   height:8px;\n" + 
        "   padding:0px;\n" + 
        "   border:2px solid blue;\n" + 
        "   width:50%;\n" + 
        "   position:absolute;\n" + 
        "   bottom:20px;\n" + 
        "   left:25%;\n" + 
        "   border-radius:20px;\n" + 
        "}\n" + 
        "           \n" + 
        ".timer {\n" + 
        "   height:8px;\n" + 
        "   width:0%;\n" + 
        "   background:red;\n" + 
        "   animation: countTime 4.5s linear 1;\n" + 
        "   animation-delay:0.5s;\n" + 
        "   border-radius:20px;\n" + 
        "}\n" + 
        "           \n" + 
        "@keyframes countTime {\n" + 
        "   0% {\n" + 
        "       width: 100%;\n" + 
        "       background-color: lime;\n" + 
        "   }\n" + 
        "   50% {\n" + 
        "       background-color:yellow;\n" + 
        "   }\n" + 
        "   100% {\n" + 
        "       width: 0%;\n" + 
        "       background-color: red;\n" + 
        "   }\n" + 
        "}",
        
        
        

        "\n" + 
        "*{\n" + 
        "box-sizing:border-box;\n" + 
        "}\n" + 
        "body{\n" + 
        "width:100%;\n" + 
        "height:100%;\n" + 
        "margin:0%;\n" + 
        "padding:0%;\n" + 
        "overflow:hidden;\n" + 
        "background:#262626;\n" + 
        "perspective:2000px;\n" + 
        "-webkit-perspective:2000px;\n" + 
        "-moz-perspective:2000px;\n" + 
        "-o-perspective:2000px;\n" + 
        "-ms-perspective:2000px;\n" + 
        "}\n" + 
        "#cube{\n" + 
        "\n" + 
        "position:relative;\n" + 
        "top:158px;\n" + 
        "margin:0 auto;\n" + 
        "width:200px;\n" + 
        "height:200px;\n" + 
        "-webkit-animation:move 7s infinite linear;\n" + 
        "-moz-animation:move 7s infinite linear;\n" + 
        "-o-animation:move 7s infinite linear;\n" + 
        "-ms-animation:move 7s infinite linear;\n" + 
        "animation:move 7s infinite linear;\n" + 
        "-webki-transform-style: preserve-3d;\n" + 
        "-moz-transform-style: preserve-3d;\n" + 
        "-o-transform-style: preserve-3d;\n" + 
        "-ms-transform-style: preserve-3d;\n" + 
        "transform-style: preserve-3d;\n" + 
        "}\n" + 
        "@-webkit-keyframes move{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatex(0);}\n" + 
        "50%{-webkit-transform:rotateY(90deg) rotateX(90deg);}\n" + 
        "100%{-webkit-transform:rotateY(-360deg) rotatex(360deg);}\n" + 
        "}\n" + 
        "@-moz-keyframes move{\n" + 
        "0%{transform:rotateY(0) rotatex(0);}\n" + 
        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" + 
        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" + 
        "}\n" + 
        "@-o-keyframes move {\n" + 
        "0%{transform:rotateY(0) rotatex(0);}\n" + 
        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" + 
        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" + 
        "}\n" + 
        "@-ms-keyframes move{\n" + 
        "0%{transform:rotateY(0) rotatex(0);}\n" + 
        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" + 
        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" + 
        "}\n" + 
        "@keyframes move{\n" + 
        "0%{transform:rotateY(0) rotatex(0);}\n" + 
        "50%{transform:rotateY(90deg) rotateX(90deg);}\n" + 
        "100%{transform:rotateY(-360deg) rotatex(360deg);}\n" + 
        "}\n" + 
        "#cube > div{\n" + 
        "width:200px;\n" + 
        "height:200px;\n" + 
        "position:absolute;\n" + 
        "border:3px solid #fff;\n" + 
        "border-radius:5px;\n" + 
        "transition:transform 2s;\n" + 
        "}\n" + 
        ".side1{\n" + 
        "background:rgba(0,255,0,0.8);\n" + 
        "-webkit-animation:on 1s linear forwards;\n" + 
        "-moz-animation:on 1s linearforwards;\n" + 
        "-o-animation:on 1s linearforwards;\n" + 
        "-ms-animation:on 1s linear forwards;\n" + 
        "animation:on 1s linear forwards;\n" + 
        "}\n" + 
        "\n" + 
        "@-webkit-keyframes on{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-o-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotateX(50deg) translateZ(500px);\n" + 
        "transform:rotateX(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-moz-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-o-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-ms-transform:rotateX(90deg) translateZ(100px);\n" + 
        "transform:rotateX(90deg) translateZ(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-moz-keyframes on{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-o-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotateX(50deg) translateZ(500px);\n" + 
        "transform:rotateX(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-moz-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-o-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-ms-transform:rotateX(90deg) translateZ(100px);\n" + 
        "transform:rotateX(90deg) translateZ(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-o-keyframes on{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-o-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotateX(50deg) translateZ(500px);\n" + 
        "transform:rotateX(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-moz-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-o-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-ms-transform:rotateX(90deg) translateZ(100px);\n" + 
        "transform:rotateX(90deg) translateZ(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-ms-keyframes on{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-o-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotateX(50deg) translateZ(500px);\n" + 
        "transform:rotateX(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-moz-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-o-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-ms-transform:rotateX(90deg) translateZ(100px);\n" + 
        "transform:rotateX(90deg) translateZ(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "\n" + 
        "@keyframes on{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-o-transform:rotateX(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotateX(50deg) translateZ(500px);\n" + 
        "transform:rotateX(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-moz-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-o-transform:rotateX(90deg) translateZ(100px);\n" + 
        "-ms-transform:rotateX(90deg) translateZ(100px);\n" + 
        "transform:rotateX(90deg) translateZ(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "\n" + 
        "\n" + 
        ".side2{\n" + 
        "background:rgba(0,255,255,0.8);\n" + 
        "-webkit-transform:translateZ(100px);\n" + 
        "-moz-transform:translateZ(100px);\n" + 
        "-o-transform:translateZ(100px);\n" + 
        "-ms-transform:translateZ(100px);\n" + 
        "transform:translateZ(100px);\n" + 
        "}\n" + 
        ".side3{\n" + 
        "background:rgba(255,0,255,0.8);\n" + 
        "-webkit-animation:th 2s linear forwards;\n" + 
        "-moz-animation:th 2s linear forwards;\n" + 
        "-o-animation:th 2s linear forwards;\n" + 
        "-ms-animation:th 2s linear forwards;\n" + 
        "animation:th 2s linear forwards;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "@-webkit-keyframes th{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(90deg) translatez(100px);\n" + 
        "transform:rotatey(90deg) translatez(100px);\n" + 
        "\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-moz-keyframes th{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(90deg) translatez(100px);\n" + 
        "transform:rotatey(90deg) translatez(100px);\n" + 
        "\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-o-keyframes th{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(90deg) translatez(100px);\n" + 
        "transform:rotatey(90deg) translatez(100px);\n" + 
        "\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-ms-keyframes th{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(90deg) translatez(100px);\n" + 
        "transform:rotatey(90deg) translatez(100px);\n" + 
        "\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "@keyframes th{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(90deg) translatez(100px);\n" + 
        "transform:rotatey(90deg) translatez(100px);\n" + 
        "\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        ".side4{\n" + 
        "background:rgba(255,0,0,0.8);\n" + 
        "-webkit-animation:fu 3s linear forwards;\n" + 
        "-moz-animation:fu 3s linear forwards;\n" + 
        "-o-animation:fu 3s linear forwards;\n" + 
        "-ms-animation:fu 3s linear forwards;\n" + 
        "animation:fu 3s linear forwards;\n" + 
        "}\n" + 
        "\n" + 
        "@-webkit-keyframes fu{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(180deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(180deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(180deg) translatez(100px);\n" + 
        "-o-transform:rotatey(180deg) translatez(100px);\n" + 
        "transform:rotatey(180deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-moz-keyframes fu{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(180deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(180deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(180deg) translatez(100px);\n" + 
        "-o-transform:rotatey(180deg) translatez(100px);\n" + 
        "transform:rotatey(180deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-o-keyframes fu{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(180deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(180deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(180deg) translatez(100px);\n" + 
        "-o-transform:rotatey(180deg) translatez(100px);\n" + 
        "transform:rotatey(180deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-ms-keyframes fu{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(180deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(180deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(180deg) translatez(100px);\n" + 
        "-o-transform:rotatey(180deg) translatez(100px);\n" + 
        "transform:rotatey(180deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "\n" + 
        "@keyframes fu{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(50deg) translateZ(500px);\n" + 
        "transform:rotatey(50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(180deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(180deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(180deg) translatez(100px);\n" + 
        "-o-transform:rotatey(180deg) translatez(100px);\n" + 
        "transform:rotatey(180deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        ".side5{\n" + 
        "background:rgba(255,255,0,0.8);\n" + 
        "-webkit-animation:fi 4s linear forwards;\n" + 
        "-moz-animation:fi 4s linear forwards;\n" + 
        "-o-animation:fi 4s linear forwards;\n" + 
        "-ms-animation:fi 4s linear forwards;\n" + 
        "animation:fi 4s linear forwards;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "@-webkit-keyframes fi{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(-90deg) translatez(100px);\n" + 
        "transform:rotatey(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-moz-keyframes fi{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(-90deg) translatez(100px);\n" + 
        "transform:rotatey(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-o-keyframes fi{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(-90deg) translatez(100px);\n" + 
        "transform:rotatey(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@-ms-keyframes fi{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(-90deg) translatez(100px);\n" + 
        "transform:rotatey(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@keyframes fi{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(-90deg) translatez(100px);\n" + 
        "transform:rotatey(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        ".side6{\n" + 
        "background:rgba(255,105,180,0.8);\n" + 
        "-webkit-animation:si 5s linear forwards;\n" + 
        "-moz-animation:si 5s linear forwards;\n" + 
        "-o-animation:si 5s linear forwards;\n" + 
        "-ms-animation:si 5s linear forwards;\n" + 
        "animation:si 5s linear forwards;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "@-webkit-keyframes si{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-ms-keyframes si{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-moz-keyframes si{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@-o-keyframes si{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "@keyframes si{\n" + 
        "0%{\n" + 
        "-webkit-transform:rotateY(0) rotatez(800);\n" + 
        "-ms-transform:rotateY(0) rotatez(800);\n" + 
        "-moz-transform:rotateY(0) rotatez(800);\n" + 
        "-o-transform:rotateY(0) rotatez(800);\n" + 
        "transform:rotateY(0) rotatez(800);\n" + 
        "\n" + 
        "}\n" + 
        "50%{\n" + 
        "-webkit-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-moz-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-o-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "-ms-transform:rotatey(-50deg) translateZ(500px);\n" + 
        "transform:rotatey(-50deg) translateZ(500px);\n" + 
        "\n" + 
        "}\n" + 
        "100%{\n" + 
        "-webkit-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-moz-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-o-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "-ms-transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "transform:rotatey(0deg) rotatex(-90deg) translatez(100px);\n" + 
        "}\n" + 
        "}\n" + 
        "p{\n" + 
        "-webkit-animation:flower 10s linear forwards;\n" + 
        "-moz-animation:flower 10s linear forwards;\n" + 
        "-ms-animation:flower 10s linear forwards;\n" + 
        "-o-animation:flower 10s linear forwards;\n" + 
        "animation:flower 10s linear forwards;\n" + 
        "overflow:hidden;\n" + 
        "white-space:nowrap;\n" + 
        "font-size:700%;\n" + 
        "text-align:center;\n" + 
        "}\n" + 
        "\n" + 
        "\n" + 
        "@-webkit-keyframes flower{\n" + 
        "0%{\n" + 
        "transform:translateY(1000%);\n" + 
        "}\n" + 
        "20%{\n" + 
        "transform:translateY(500%);}\n" + 
        "40%{\n" + 
        "transform:translateY(200%);}\n" + 
        "50%{\n" + 
        "transform:translateY(-10%);}\n" + 
        "70%{\n" + 
        "transform:translateY(-50%);}\n" + 
        "100%{\n" + 
        "transform:translateY(-70%);\n" + 
        "}\n" + 
        "}\n" + 
        "@-o-keyframes flower{\n" + 
        "0%{\n" + 
        "transform:translateY(1000%);\n" + 
        "}\n" + 
        "20%{\n" + 
        "transform:translateY(500%);}\n" + 
        "40%{\n" + 
        "transform:translateY(200%);}\n" + 
        "50%{\n" + 
        "transform:translateY(-10%);}\n" + 
        "70%{\n" + 
        "transform:translateY(-50%);}\n" + 
        "100%{\n" + 
        "transform:translateY(-70%);\n" + 
        "}\n" + 
        "}\n" + 
        "@-moz-keyframes flower{\n" + 
        "0%{\n" + 
        "transform:translateY(1000%);\n" + 
        "}\n" + 
        "20%{\n" + 
        "transform:translateY(500%);}\n" + 
        "40%{\n" + 
        "transform:translateY(200%);}\n" + 
        "50%{\n" + 
        "transform:translateY(-10%);}\n" + 
        "70%{\n" + 
        "transform:translateY(-50%);}\n" + 
        "100%{\n" + 
        "transform:translateY(-70%);\n" + 
        "}\n" + 
        "}\n" + 
        "\n" + 
        "@keyframes flower{\n" + 
        "0%{\n" + 
        "transform:translateY(1000%);\n" + 
        "}\n" + 
        "20%{\n" + 
        "transform:translateY(500%);}\n" + 
        "40%{\n" + 
        "transform:translateY(200%);}\n" + 
        "50%{\n" + 
        "transform:translateY(-10%);}\n" + 
        "70%{\n" + 
        "transform:translateY(-50%);}\n" + 
        "100%{\n" + 
        "transform:translateY(-70%);\n" + 
        "}\n" + 
        "}\n" + 
        ""
        ,
        "\n" + 
        "body{\n" + 
        "  background-color:#000; \n" + 
        "}\n" + 
        ".lockscreen{\n" + 
        "    width:97%;\n" + 
        "    z-index:16;\n" + 
        "    position:absolute;\n" + 
        "    left:5px;\n" + 
        "    top:105px;\n" + 
        "}\n" + 
        " @-webkit-keyframes open {\n" + 
        "    0%{ top:100px; }\n" + 
        "   100%{ top:-200px;}\n" + 
        "}\n" + 
        " @-webkit-keyframes close {\n" + 
        "    100%{ top:100px; }\n" + 
        "   0%{ top:-200px;}\n" + 
        "}\n" + 
        ".screen{\n" + 
        "    width:97%;\n" + 
        "    position:absolute;\n" + 
        "    height:195px;\n" + 
        "    top:100px;\n" + 
        "    border:5px solid #d3d3d3;\n" + 
        "    left:0px;\n" + 
        "    z-index:1;\n" + 
        "}\n" + 
        "img.locks{\n" + 
        "    width:100%;\n" + 
        "}\n" + 
        ".header{\n" + 
        "    position:absolute;\n" + 
        "    top:0px;\n" + 
        "    height:99px;\n" + 
        "    width:100%;\n" + 
        "    left:0px;\n" + 
        "    z-index:18;\n" + 
        "    background-color:#000;\n" + 
        "}\n" + 
        ".footer{\n" + 
        "    position:fixed;\n" + 
        "    top:310px;\n" + 
        "    height:300px;\n" + 
        "    width:100%;\n" + 
        "    left:0px;\n" + 
        "    z-index:18;\n" + 
        "    background-color:#000;\n" + 
        "}\n" + 
        ".time{\n" + 
        "    position:relative;\n" + 
        "    bottom:60px;\n" + 
        "    left:15px;\n" + 
        "    font-size:30px;\n" + 
        "    color:#fff;\n" + 
        "}\n" + 
        ".day{\n" + 
        "    position:relative;\n" + 
        "    bottom:40px;\n" + 
        "    left:-50px;\n" + 
        "    font-size:10px;\n" + 
        "    color:#fff;\n" + 
        "}\n" + 
        ".date{\n" + 
        "    position:relative;\n" + 
        "    bottom:40px;\n" + 
        "    left:-50px;\n" + 
        "    font-size:10px;\n" + 
        "    color:#fff;\n" + 
        "}\n" + 
        ".login{\n" + 
        "    background-image:url(\"https://preview.ibb.co/evnW45/5884ff42e79aa.jpg\");\n" + 
        "    position:absolute;\n" + 
        "    width:97%;\n" + 
        "    z-index:15;\n" + 
        "    color:#fff;\n" + 
        "    height:195px;\n" + 
        "    text-align:center;\n" + 
        "    top:105px;;\n" + 
        "    left:5px;\n" + 
        "}\n" + 
        ".desktop{ \n" + 
        "    position:absolute;\n" + 
        "    width:97%;\n" + 
        "    z-index:12;\n" + 
        "    color:#fff;\n" + 
        "    height:200px;\n" + 
        "    text-align:center;\n" + 
        "    top:105px;;\n" + 
        "    left:5px;  \n" + 
        "}\n" + 
        "img.login_pic{\n" + 
        "    width:50px;\n" + 
        "    top:50px;\n" + 
        "    position:absolute;\n" + 
        "    left:45%;\n" + 
        "    border-radius:50%;\n" + 
        "}\n" + 
        ".login_name{\n" + 
        "    top:100px;\n" + 
        "    position:absolute;\n" + 
        "    left:35%;\n" + 
        "    width:110px;\n" + 
        "    \n" + 
        "}\n" + 
        ".login_pass{\n" + 
        "    background-color:rgba(0,0,0,0);\n" + 
        "    border:0.1px solid #d3d3d3;\n" + 
        "    position:absolute;\n" + 
        "    top:120px;\n" + 
        "    height:10px;\n" + 
        "    font-size:8px;\n" + 
        "    width:110px;\n" + 
        "    outline:none;\n" + 
        "    color:#000;\n" + 
        "    left:35%;\n" + 
        "}\n" + 
        ".login_pass:hover{\n" + 
        "    background-color:#fff;\n" + 
        "}\n" + 
        ".sign_in{\n" + 
        "    background-color:#111;\n" + 
        "    padding-left:5px;\n" + 
        "    padding-right:5px;\n" + 
        "    position:absolute;\n" + 
        "    top:140px;\n" + 
        "    font-size:8px;\n" + 
        "    height:10px;\n" + 
        "    left:45%;\n" + 
        "}\n" + 
        "img.desk{\n" + 
        "    width:99%;\n" + 
        "    position:absolute;\n" + 
        "    left:1px;\n" + 
        "    top:101px;\n" + 
        "}\n" + 
        "#mouse{\n" + 
        "    position:fixed;\n" + 
        "    top:150px;\n" + 
        "    z-index:17;\n" + 
        "    color:#fff;\n" + 
        "    width:20px;\n" + 
        "    left:48%;\n" + 
        "}\n" + 
        "img.stand{\n" + 
        "    position:absolute;\n" + 
        "    z-index:19;\n" + 
        "    top:290px;\n" + 
        "    left:30%;\n" + 
        "    width:40%;\n" + 
        "}\n" + 
        "img.start{\n" + 
        "    position:absolute;\n" + 
        "    top:285px;\n" + 
        "    left:0px;\n" + 
        "    z-index:13;\n" + 
        "    width:20px;\n" + 
        "}\n" + 
        "img.cortana{\n" + 
        "    position:absolute;\n" + 
        "    top:287px;\n" + 
        "    left:20px;\n" + 
        "    vertical-align:center;\n" + 
        "    z-index:14;\n" + 
        "    width:13px;\n" + 
        "}\n" + 
        "img.mic{\n" + 
        "    position:absolute;\n" + 
        "    top:290px;\n" + 
        "    left:130px;\n" + 
        "    vertical-align:center;\n" + 
        "    z-index:14;\n" + 
        "    width:7px;\n" + 
        "}\n" + 
        "input.cin{\n" + 
        "    background-color:rgba(0,0,0,0);\n" + 
        "    border:0.1px solid #000;\n" + 
        "    position:absolute;\n" + 
        "    top:288px;\n" + 
        "    height:9px;\n" + 
        "    padding-left:15px;\n" + 
        "    font-size:8px;\n" + 
        "    width:110px;\n" + 
        "    color:#fff;\n" + 
        "    z-index:13;\n" + 
        "    outline:none;\n" + 
        "    background-color:#003D73;\n" + 
        "    color:#fff;\n" + 
        "    \n" + 
        "    left:20px;\n" + 
        "}\n" + 
        ".s_bar{\n" + 
        "    position:absolute;\n" + 
        "    top:289px;\n" + 
        "    left:145px;   \n" + 
        "    z-index:13;\n" + 
        "    height:12px;\n" + 
        "    background-color:rgba(0,0,0,0.3);\n" + 
        "    width:59%;\n" + 
        "}\n" + 
        ".menu{\n" + 
        "    background-color:#3A4A6B;\n" + 
        "    opacity:0.8;\n" + 
        "    position:absolute;\n" + 
        "    top:150px;\n" + 
        "    display:none;\n" + 
        "    left:5px;\n" + 
        "    color:#fff;\n" + 
        "    z-index:13;\n" + 
        "    height:120px;\n" + 
        "    overflow:\u00a0scroll;\n" + 
        "    padding:10px;\n" + 
        "    width:58%;\n" + 
        "}\n" + 
        "div div.news{\n" + 
        "    background-color:;\n" + 
        "    position:absolute;\n" + 
        "    top:10px;\n" + 
        "    left:60px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    width:77px;\n" + 
        "}\n" + 
        "div.xbox{\n" + 
        "    background-color:#fff;\n" + 
        "    position:absolute;\n" + 
        "    top:10px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:8s;\n" + 
        "    -webkit-animation:anx 8s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        "div.store{\n" + 
        "    background-color:#dedede;\n" + 
        "    position:absolute;\n" + 
        "    margin:1px;\n" + 
        "    top:10px;\n" + 
        "    left:180px;     \n" + 
        "    opacity:1;\n" + 
        "    animation-delay:3.5s;\n" + 
        "    -webkit-animation:anx 3.5s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:40px;\n" + 
        "}\n" + 
        "div.skype{\n" + 
        "    background-color:#01B1E5;\n" + 
        "    position:absolute;\n" + 
        "    top:53px;\n" + 
        "    left:60px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    animation-delay:9s;\n" + 
        "    -webkit-animation:any 9s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        "div.ms1{\n" + 
        "    background-color:#D74728;\n" + 
        "    position:absolute;\n" + 
        "    top:53px;\n" + 
        "    left:100px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:10s;\n" + 
        "    -webkit-animation:anx 10s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        "div.ms2{\n" + 
        "    background-color:;\n" + 
        "    position:absolute;\n" + 
        "    top:53px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        "div.ms3{\n" + 
        "    background-color:#755CBC;\n" + 
        "    position:absolute;\n" + 
        "    top:53px;\n" + 
        "    left:180px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:7s;\n" + 
        "    -webkit-animation:anx 4s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13; \n" + 
        "    height:40px;\n" + 
        "    width:40px;\n" + 
        "}\n" + 
        ".mss3{\n" + 
        "    top:53px;\n" + 
        "    left:180px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:7s;\n" + 
        "    -webkit-animation:anx 4s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13; \n" + 
        "    height:40px;\n" + 
        "    width:40px;\n" + 
        "}\n" + 
        "div.map{\n" + 
        "    background-color:;\n" + 
        "    position:absolute;\n" + 
        "    top:96px;\n" + 
        "    left:60px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:5.5s;\n" + 
        "    -webkit-animation:anx 5.5s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:77px;\n" + 
        "}\n" + 
        ".mapic{\n" + 
        "    top:96px;\n" + 
        "    left:60px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    animation-delay:5.5s;\n" + 
        "    -webkit-animation:anx 5.5s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:77px;\n" + 
        "}\n" + 
        "div.sports{\n" + 
        "    background-color:;\n" + 
        "    position:absolute;\n" + 
        "    top:96px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:80px;\n" + 
        "}\n" + 
        ".ie{\n" + 
        "    top:96px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    animation-delay:2s;\n" + 
        "    -webkit-animation:any 7s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:80px;\n" + 
        "}\n" + 
        "\n" + 
        "div.store img.stpic{\n" + 
        "    margin:1px;\n" + 
        "    top:10px;\n" + 
        "    left:180px;     \n" + 
        "    opacity:1;\n" + 
        "    animation-delay:3.5s;\n" + 
        "    -webkit-animation:anx 3.5s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:40px;\n" + 
        "}\n" + 
        ".npic{\n" + 
        "    top:10px;\n" + 
        "    left:60px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    opacity:1;\n" + 
        "    animation-duration:5s;\n" + 
        "    -webkit-animation:anx 5s infinite;\n" + 
        "    margin:1px;\n" + 
        "    width:77px;\n" + 
        "}\n" + 
        ".xpic{\n" + 
        "    top:10px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    animation-delay:8s;\n" + 
        "    -webkit-animation:anx 8s infinite;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        ".spic{\n" + 
        "    top:53px;\n" + 
        "    left:60px;\n" + 
        "    opacity:1;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    animation-delay:9s;\n" + 
        "    -webkit-animation:any 9s infinite;\n" + 
        "    height:40px;\n" + 
        "    width:37px;\n" + 
        "}\n" + 
        ".mss1{\n" + 
        "   top:53px;\n" + 
        "    left:100px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:10s;\n" + 
        "    -webkit-animation:anx 10s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px; \n" + 
        "}\n" + 
        ".mss2{\n" + 
        "   top:53px;\n" + 
        "    left:140px;\n" + 
        "    opacity:1;\n" + 
        "    animation-delay:3s;\n" + 
        "    -webkit-animation:any 6s infinite;\n" + 
        "    margin:1px;\n" + 
        "    z-index:13;\n" + 
        "    height:40px;\n" + 
        "    width:37px; \n" + 
        "}\n" + 
        "@-webkit-keyframes anx{\n" + 
        "    0%, 10%{transform:rotateX(0deg);}\n" + 
        "    90%,100%{transform:rotateX(360deg);}\n" + 
        "}\n" + 
        "@-webkit-keyframes any{\n" + 
        "    0%, 10%{transform:rotateY(0deg);}\n" + 
        "    90%,100%{transform:rotateY(360deg);}\n" + 
        "}\n" + 
        "#rc{\n" + 
        "    position:absolute;\n" + 
        "    top:0px;\n" + 
        "    width:100px;\n" + 
        "    left:0px;\n" + 
        "    font-size:10px;\n" + 
        "    display:none;\n" + 
        "    z-index:13;\n" + 
        "    color:#000;\n" + 
        "    height:70px;\n" + 
        "}\n" + 
        "@-webkit-keyframes rfrs{\n" + 
        "    0%{opacity:1;}\n" + 
        "    100%{opacity:0;}\n" + 
        "}\n" + 
        ".ttime{\n" + 
        "    position:absolute;\n" + 
        "    top:285px;\n" + 
        "    right:5px;\n" + 
        "    color:#fff;\n" + 
        "    font-size:1px;\n" + 
        "    z-index:14;\n" + 
        "}\n" + 
        ".tdate{\n" + 
        "    position:absolute;\n" + 
        "    top:292px;\n" + 
        "    right:5px;\n" + 
        "    color:#fff;\n" + 
        "    font-size:1px;\n" + 
        "    z-index:14;\n" + 
        "}\n" + 
        ".this_pc{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:20px;\n" + 
        "    left:20px;\n" + 
        "}\n" + 
        ".fol{\n" + 
        "    position:absolute;\n" + 
        "    width:25px;\n" + 
        "    top:20px;\n" + 
        "    display:none;\n" + 
        "    left:60px;\n" + 
        "}\n" + 
        ".rcb{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:70px;\n" + 
        "    left:20px;\n" + 
        "}\n" + 
        ".crm{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:120px;\n" + 
        "    left:20px;\n" + 
        "}\n" + 
        "\n" + 
        ".tpc{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:50px;\n" + 
        "    left:20px;\n" + 
        "    font-size:50%;\n" + 
        "}\n" + 
        ".tfol{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    display:none;\n" + 
        "    top:50px;\n" + 
        "    left:60px;\n" + 
        "    font-size:50%;\n" + 
        "}\n" + 
        ".trcb{\n" + 
        "    position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:100px;\n" + 
        "    left:20px;\n" + 
        "    font-size:50%;\n" + 
        "}\n" + 
        ".tcrm{\n" + 
        "   position:absolute;\n" + 
        "    width:30px;\n" + 
        "    top:150px;\n" + 
        "    left:20px;\n" + 
        "    font-size:50%; \n" + 
        "}\n" + 
        ".mepic{\n" + 
        "    position:absolute;\n" + 
        "    top:5px;\n" + 
        "    width:15px;\n" + 
        "    left:5px;\n" + 
        "    border-radius:50%;\n" + 
        "}\n" + 
        "span.name{\n" + 
        "    width:10%;\n" + 
        "    position:absolute;\n" + 
        "    top:5px;\n" + 
        "    left:25px;\n" + 
        "    z-index:13;\n" + 
        "    color:#fff;\n" + 
        "}\n" + 
        "td{\n" + 
        "    background-color:#fff;\n" + 
        "    width:70px;\n" + 
        "    height:5px;\n" + 
        "}\n" + 
        "td:hover{\n" + 
        "  background-color:#dedede;\n" + 
        "}",
        "@import url(\"https://fonts.googleapis.com/css?family=Shadows+Into+Light\");\n" + 
        "@import url(\"https://fonts.googleapis.com/css?family=Poiret+One\");\n" + 
        "body {\n" + 
        "  \n" + 
        "  text-align:center; \n" + 
        "  background-color:black;\n" + 
        "  text-transform:capitalize;\n" + 
        "  font-family: 'Shadows Into Light'; cursive, sans-serif;\n" + 
        "}\n" + 
        "\n" + 
        "#rgb {\n" + 
        "    width:auto;\n" + 
        "    height:auto;\n" + 
        "    border-style:solid;\n" + 
        "    border-width:3 px;\n" + 
        "    border-radius:200px;\n" + 
        "    border-color:black;\n" + 
        "    background-color:#ffffff;\n" + 
        "    font-family: 'Poiret One', bold, sans-serif;\n" + 
        "}\n" + 
        "\n" + 
        "h3 {\n" + 
        "  background-image: -webkit-gradient( linear, left top, right top, color-stop(0, #f22), color-stop(0.15, #f2f), color-stop(0.3, #22f), color-stop(0.45, #2ff), color-stop(0.6, #2f2),color-stop(0.75, #2f2), color-stop(0.9, #ff2), color-stop(1, #f22) );\n" + 
        "  background-image: gradient( linear, left top, right top, color-stop(0, #f22), color-stop(0.15, #f2f), color-stop(0.3, #22f), color-stop(0.45, #2ff), color-stop(0.6, #2f2),color-stop(0.75, #2f2), color-stop(0.9, #ff2), color-stop(1, #f22) );\n" + 
        "  color:transparent;\n" + 
        "  -webkit-background-clip: text;\n" + 
        "  background-clip: text;\n" + 
        "}\n" + 
        ".ddg{\n" + 
        "   width:30%;\n" + 
        "   font-weight: bold;\n" + 
        "   //float:right; \n" + 
        "   background-color:#FFFFFF;\n" + 
        "   padding-left:5px;\n" + 
        "   padding-right:5px;\n" + 
        "   margin:20px;\n" + 
        "   border-radius:90%;\n" + 
        "   margin-right:auto;\n" + 
        "   margin-left:auto;\n" + 
        "}\n" + 
        ".space {\n" + 
        "   width:90% ; \n" + 
        "   height:auto ;\n" + 
        "   font-family: 'Poiret One', cursive, sans-serif;\n" + 
        "}\n" + 
        "#red  {\n" + 
        "    -webkit-appearance: none !important;\n" + 
        "    background:red;\n" + 
        "    height:5px;\n" + 
        "    border-style:solid;\n" + 
        "    border-width:1 px;\n" + 
        "    border-radius:200px;\n" + 
        "    border-color:black;\n" + 
        "}\n" + 
        "#green  {\n" + 
        "    -webkit-appearance: none !important;\n" + 
        "    background:green;\n" + 
        "    height:5px;\n" + 
        "    border-style:solid;\n" + 
        "    border-width:1 px;\n" + 
        "    border-radius:200px;\n" + 
        "    border-color:black;\n" + 
        "}\n" + 
        "#blue  {\n" + 
        "    -webkit-appearance: none !important;\n" + 
        "    background:blue;\n" + 
        "    height:5px;\n" + 
        "    border-style:solid;\n" + 
        "    border-width:1 px;\n" + 
        "    border-radius:200px;\n" + 
        "    border-color:black;\n" + 
        "}\n" + 
        "a {\n" + 
        "    color: white;\n" + 
        "}\n" + 
                "    "
        
                };
            // One-based: positionc 3 loads samples[2], the third sample.
            setEditorText(samples[samplePosition-1]);
            // Reset to 0 so the sample loads only once, and the next build falls back to
            // "css_code". The sample itself is not written to "css_code" here; that happens only
            // when onPause saves the editor text.
            dataEditor.putInt("positionc", 0);
            // apply() writes in the background, but the in-memory value becomes 0 at once, so a
            // rebuild right after sees no pending sample.
            dataEditor.apply();
        }
        else if (Objects.equals(savedCss, "")) {
            // Empty saved text still goes through setEditorText, which sets up the empty editor.
            this.setEditorText("");
        }
        else {
            // Text loaded here can still be replaced further down by content from a SEND, VIEW or
            // EDIT launch intent that has not yet been marked as read.
            this.setEditorText(savedCss);
        }

        // The peek height set next is 0, so the collapsed sheet shows nothing. The static behavior
        // always refers to the sheet of the latest build.
        this.bottomSheetLayout = rootView.findViewById(2131361906);
        (CssEditorFragment.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheetLayout)).setPeekHeight(0);
        final NestedScrollView nestedScrollView = rootView.findViewById(2131362120);
        final LinearLayout previewLayout = rootView.findViewById(2131362121);
        this.previewWebView = rootView.findViewById(2131362449);
        // The scroll view and preview layout are local to this build and are handed to the
        // listener together with the index 0.
        this.runButton.setOnClickListener(new ToolbarClickListener(this, nestedScrollView, previewLayout, 0));

        final View divider = rootView.findViewById(2131362445);
        final LinearLayout linearLayout = rootView.findViewById(2131362405);
        // Kept in a field because the visibility and colour code below reach it through
        // this.headerLayout.
        this.headerLayout = linearLayout;
        // "hide_toolbar" defaults to 1, which shows the header. Any other value uses GONE.
        // Unlike the INVISIBLE used for the toolbar above, GONE also removes the header's space
        // from the layout.
        final int hideToolbar = requireActivity().getSharedPreferences("hide_toolbar", 0).getInt("hide_toolbar", 1);
        if (hideToolbar == 1) {
            this.headerLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.headerLayout.setVisibility(View.GONE);
        }
        // The header, the bottom sheet and view divider always get the same colour, and at most one
        // branch runs because themeColor holds a single value. These calls need headerLayout and
        // bottomSheetLayout to be assigned first, which is done above.
        if (themeColor == 0) {
            // The single-argument Resources.getColor resolves the colour without applying a theme.
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131099682));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131099682));
            divider.setBackgroundColor(this.getResources().getColor(2131099682));
        }
        if (themeColor == 1) {
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131099709));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131099709));
            divider.setBackgroundColor(this.getResources().getColor(2131099709));
        }
        if (themeColor == 2) {
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131099681));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131099681));
            divider.setBackgroundColor(this.getResources().getColor(2131099681));
        }
        if (themeColor == 3) {
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131099783));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131099783));
            divider.setBackgroundColor(this.getResources().getColor(2131099783));
        }
        if (themeColor == 4) {
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131100478));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131100478));
            divider.setBackgroundColor(this.getResources().getColor(2131100478));
        }
        if (themeColor == 5) {
            this.headerLayout.setBackgroundColor(this.getResources().getColor(2131100455));
            this.bottomSheetLayout.setBackgroundColor(this.getResources().getColor(2131100455));
            divider.setBackgroundColor(this.getResources().getColor(2131100455));
        }

        // Each MenuClickListener receives this fragment and an integer. Across this method each
        // integer from 0 to 14 is used once, one per view, so the integer is the only argument
        // that differs between these listeners.
        this.colorButton.setOnClickListener(new MenuClickListener(this, 14));
        // ShortcutClickListener receives no fragment reference, only an integer. The integers 0 to
        // 3 are each used once in this method.
        this.undoButton.setOnClickListener(new ShortcutClickListener(0));
        this.redoButton.setOnClickListener(new ShortcutClickListener(1));
        this.copyButton.setOnClickListener(new MenuClickListener(this, 0));
        this.saveAsButton.setOnClickListener(new MenuClickListener(this, 1));
        this.pasteButton.setOnClickListener(new MenuClickListener(this, 2));
        final Button goToLineButton = this.goToLineButton;
        // Uses a local copy of the field, which refers to the same button as this.goToLineButton.
        goToLineButton.setOnClickListener(new MenuClickListener(this, 3));

        // read_mode is opened here and read once into readModeValue. The focus setup below reads
        // the same key again.
        this.readModePrefs = requireActivity().getSharedPreferences("read_mode", 0);
        this.readModeValue = this.readModePrefs.getString("read_mode", "false");

        this.readModeButton.setOnClickListener(new MenuClickListener(this, 4));
        this.findButton.setOnClickListener(new MenuClickListener(this, 5));
        this.saveButton.setOnClickListener(new MenuClickListener(this, 6));
        this.shareButton.setOnClickListener(new MenuClickListener(this, 7));
        this.openButton.setOnClickListener(new MenuClickListener(this, 8));
        this.clearButton.setOnClickListener(new MenuClickListener(this, 9));
        this.wrapButton.setOnClickListener(new MenuClickListener(this, 10));

        // The intent belongs to the host activity and outlives this view, so a mark on it keeps a
        // rebuilt view or a restarted activity from reloading its content over whatever was
        // restored above.
        final Intent intent = this.requireActivity().getIntent();
        // Once the mark is set, action is null, so neither the SEND branch nor the VIEW/EDIT
        // branch can match. Example: the first build after a VIEW launch reads the file, and a
        // later rebuild finds css_intent_read true and keeps the text loaded above.
        final String action = intent.getBooleanExtra("css_intent_read", false) ? null : intent.getAction();
        intent.putExtra("css_intent_read", true);
        // getType may return null, and then the SEND branch is skipped completely.
        final String type = intent.getType();
        // A shared plain-text payload wins. For any other type, or when the text extra is missing,
        // the content is read from the shared stream or the intent's data URI instead.
        if ("android.intent.action.SEND".equals(action) && type != null) {
            final String sharedText = intent.getStringExtra("android.intent.extra.TEXT");
            // The extra is used only for text/plain with a non-null EXTRA_TEXT. A text/plain share
            // that carries only a stream goes to the stream path.
            if ("text/plain".equals(type) && sharedText != null) {
                this.setEditorText(sharedText);
            }
            else {
                try {
                    // EXTRA_STREAM is used when present, otherwise the intent's data URI. If both
                    // are null, the editor keeps the text loaded above.
                    Uri data = intent.hasExtra(Intent.EXTRA_STREAM) ? intent.getParcelableExtra(Intent.EXTRA_STREAM) : intent.getData();

                    if (data != null) {
                        final BufferedReader reader;
                        final StringBuilder builder;
                        String line;
                        final String text;
                        // The same line handling as in onActivityResult: every line, the last one
                        // included, ends in \n.
                        reader = new BufferedReader(new InputStreamReader(this.requireActivity().getContentResolver().openInputStream(data)));
                        builder = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            builder.append(line);
                            builder.append("\n");
                        }
                        reader.close();
                        text = builder.toString();
                        this.setEditorText(text);
                    }
                }
                catch (final Exception ex2) {
                    // Failures here are only logged. Unlike request 12 in onActivityResult, no
                    // toast is shown, and the text loaded earlier stays.
                    Log.d("FirebaseMessaging", "onActivityResult: " + ex2.getMessage());
                }
            }
        }
        // VIEW and EDIT read only the data URI. The two action checks are separate if statements,
        // but one action string can match only one of them.
        if ("android.intent.action.VIEW".equals(action) || "android.intent.action.EDIT".equals(action)) {
            intent.getStringExtra("android.intent.extra.TEXT");
            try {
                Uri data = intent.getData();
                if (data != null) {
                    final BufferedReader reader;
                    final StringBuilder builder;
                    String line;
                    final String text;
                    reader = new BufferedReader(new InputStreamReader(this.requireActivity().getContentResolver().openInputStream(data)));
                    builder = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append("\n");
                    }
                    reader.close();
                    text = builder.toString();
                    this.setEditorText(text);
                }
            }
            catch (final Exception ex) {
                Log.d("FirebaseMessaging", "onActivityResult: " + ex.getMessage());
            }
        }

        // Only the exact string "true" turns read mode on. "True" or any other value counts as
        // off.
        if (Objects.equals(this.requireActivity().getSharedPreferences("read_mode", 0).getString("read_mode", "false"), "true")){
            this.readModeButton.setBackground(getResources().getDrawable(2131230869));
            // With focusable false the editor cannot take focus, and text input needs focus.
            editor.setFocusable(false);
        }
        else{
            this.readModeButton.setBackground(getResources().getDrawable(2131231075));
            // setFocusableInTouchMode(true) also sets the view focusable, so this one call enables
            // touch editing.
            editor.setFocusableInTouchMode(true);
        }

        // The find bar's close button uses MenuClickListener 11, and its next and previous buttons
        // use ShortcutClickListener 2 and 3.
        this.closeFindButton.setOnClickListener(new MenuClickListener(this, 11));
        this.findNextButton.setOnClickListener(new ShortcutClickListener(2));
        final Button findPreviousButton = this.findPreviousButton;
        findPreviousButton.setOnClickListener(new ShortcutClickListener(3));

        // The ad object is created on every view build but loaded only when the NetworkUtils.isConnected check
        // passes for the host activity.
        this.interstitialAd = new InterstitialAd(this.requireActivity(), this.getString(2131886187));
        this.interstitialCountPrefs = requireActivity().getSharedPreferences("inter_add_count", 0);
        // Without a connection no load is started, and the new ad object stays unloaded.
        if (NetworkUtils.isConnected(this.requireActivity())) {
            this.interstitialAd.loadAd();
        }
        // The review manager and the two rating preference files are set up on every build. The
        // views found next get MenuClickListener 12 and 13.
        this.reviewManager = ReviewManagerFactory.create(this.requireActivity());
        ratingPrefs = requireActivity().getSharedPreferences("ask_rating", 0);
        ratingCardPrefs = this.requireActivity().getSharedPreferences("ask_rating_card", 0);
        this.rateLayout = rootView.findViewById(2131362262);
        this.rateButton = rootView.findViewById(2131362260);
        (rootView.findViewById(2131361938)).setOnClickListener(new MenuClickListener(this, 12));
        this.rateButton.setOnClickListener(new MenuClickListener(this, 13));

        // Returned unattached, because inflate was called with attachToRoot false.
        return rootView;
    }
}
