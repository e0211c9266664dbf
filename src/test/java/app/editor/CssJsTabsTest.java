/*
 * Drives Html_Play under Robolectric to check its CSS and JS editor pages: samples, saving on
 * pause, restoring after a restart, shared text and files, and the controls on each page. Every
 * test starts the activity through start, which moves the pager to the middle page so both
 * neighbours exist, and then reaches the editors through the fragments' static fields. The Data
 * preferences are shared state: savedCode seeds them before each test and the checks read back
 * what the pages write. checkPage walks a page's controls by index into an id array, so both pages
 * go through the same steps.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blacksquircle.ui.editorkit.ExtensionsKt;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import lorritix.web_development.Html_Play;
import lorritix.web_development.R;
import lorritix.web_development.Share_app;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CssJsTabsTest {
    /**
     * The app's Data preferences, seeded before launch and read after the pages save into them.
     */
    private SharedPreferences data;
    /**
     * Kept so a test can pause, stop and destroy the activity it last started.
     */
    private ActivityController<Html_Play> controller;

    /** The ids of one page's controls, in the order the checks below use them. */
    private static final int[] CSS_IDS = {R.id.settings_button, R.id.download_button, R.id.redo_button,
            R.id.read_mode_button, R.id.format_button, R.id.theme_button, R.id.font_button, R.id.share_button,
            R.id.copy_button, R.id.lang_container, R.id.new_button, R.id.search_button, R.id.layout_button,
            R.id.wrap_button, R.id.paste_button, R.id.export_button, R.id.close_card_button,
            R.id.rating_card_layout, R.id.btn_rate};
    /**
     * Uses the same indexes as CSS_IDS: 0 copy, 1 paste, 2 save, 3 read-only, 4 wrap, 5 undo, 6
     * redo, 7 go to line, 8 find, 9 find bar, 10 its close, 11 share, 12 open, 13 clear, 14 save
     * as, 15 colour, 16 card close, 17 card, 18 rate.
     */
    private static final int[] JS_IDS = {R.id.id_settings, R.id.toolbar_list_close_btn, R.id.id_format,
            R.id.id_read, R.id.id_save, R.id.id_theme, R.id.id_line_numbers, R.id.id_run,
            R.id.id_wrap, R.id.keyboard_bar, R.id.kb_undo, R.id.id_search, R.id.id_open,
            R.id.id_share, R.id.id_fontsize, R.id.id_help, R.id.ic_rate_icon, R.id.rating_info_layout,
            R.id.rating_info_layout_cancel};

    /**
     * Runs before each test: first_time is set to false and saved CSS and JS code is stored, which
     * the restart test expects the pages to show.
     */
    @Before
    public void savedCode() {
        data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
        data.edit().putBoolean("first_time", false).putString("css_code", "p { color: red; }")
                .putString("js_code", "var a = 1;").commit();
    }

    private Html_Play start(Intent intent) {
        // setup takes the activity through create, start and resume, so its pager exists when this
        // returns.
        controller = Robolectric.buildActivity(Html_Play.class, intent).setup();
        Html_Play play = controller.get();
        // The middle page keeps both neighbours, so the CSS and the JS page are both built.
        play.viewPager.setCurrentItem(1);
        // Draining the main looper runs the page transactions queued by the pager move.
        idle();
        return play;
    }

    /**
     * Runs the tasks queued on Robolectric's main looper, which stay pending until a test idles
     * it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first attached fragment of the given class and fails the test if the pager has
     * not built that page.
     */
    private static <T extends Fragment> T page(Html_Play play, Class<T> type) {
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void samplesLoadOnceAndPauseSavesTheText() {
        // A position of 1 makes each page load its built-in sample; the page then resets the
        // position to 0, so the sample is loaded only once.
        data.edit().putInt("positionc", 1).putInt("positionj", 1).commit();
        start(null);
        assertTrue(CssEditorFragment.getEditorText().startsWith("#canvas\n{"));
        assertTrue(EditorFragment.getEditorText().startsWith("var arr_touches = [];"));
        assertEquals(0, data.getInt("positionc", -1));
        assertEquals(0, data.getInt("positionj", -1));

        CssEditorFragment.editor.setText("h1 { }");
        EditorFragment.editorView.setText("let b;");
        // Pausing alone is enough: both editors' text reaches the Data preferences before any stop
        // or destroy.
        controller.pause();
        assertEquals("h1 { }", data.getString("css_code", null));
        assertEquals("let b;", data.getString("js_code", null));
    }

    @Test
    public void savedTextSurvivesARestartAndSharedTextWins() throws Exception {
        start(null);
        assertEquals("p { color: red; }", CssEditorFragment.getEditorText());
        assertEquals("var a = 1;", EditorFragment.getEditorText());
        CssEditorFragment.editor.setText("b { }");
        EditorFragment.editorView.setText("b();");
        // A full teardown before the next start means the second launch can only get the text back
        // from the preferences.
        controller.pause().stop().destroy();

        start(null);
        assertEquals("b { }", CssEditorFragment.getEditorText());
        assertEquals("b();", EditorFragment.getEditorText());
        controller.pause().stop().destroy();

        // A plain-text ACTION_SEND puts its text into both editors, replacing the saved code.
        Intent send = new Intent(RuntimeEnvironment.getApplication(), Html_Play.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "shared();");
        Html_Play play = start(send);
        assertEquals("shared();", CssEditorFragment.getEditorText());
        assertEquals("shared();", EditorFragment.getEditorText());
        // the shared text is read once: the JS page rebuilt after a swipe away keeps its edits
        EditorFragment.editorView.setText("edited();");
        // From page 0 the pager drops the JS page at index 2, and moving back builds it again,
        // which would bring back the shared text if it were read a second time.
        play.viewPager.setCurrentItem(0);
        idle();
        play.viewPager.setCurrentItem(2);
        idle();
        assertEquals("edited();", EditorFragment.getEditorText());
        controller.pause().stop().destroy();

        // a shared file arrives as EXTRA_STREAM
        File file = File.createTempFile("shared", ".js");
        Files.write(file.toPath(), "file();".getBytes(StandardCharsets.UTF_8));
        start(new Intent(RuntimeEnvironment.getApplication(), Html_Play.class).setAction(Intent.ACTION_SEND)
                .setType("text/javascript").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        // The stream is read line by line with a newline after each line, hence the trailing
        // newline that the file itself lacks; both editors receive it.
        assertEquals("file();\n", EditorFragment.getEditorText());
        assertEquals("file();\n", CssEditorFragment.getEditorText());
    }

    @Test
    public void editorsThatStartEmptyRecordTypingAndGoToItsLines() throws Exception {
        // Without saved code the pages start with empty text.
        data.edit().remove("css_code").remove("js_code").commit();
        Html_Play play = start(null);
        for (TextProcessor editor : new TextProcessor[] {CssEditorFragment.editor, EditorFragment.editorView,
                HtmlEditorFragment.codeEditor}) {
            // the HTML page's empty text arrives from a worker thread; typing counts once it is set
            for (int i = 0; i < 100 && !editor.canUndo(); i++) {
                // Each try waits briefly, inserts two lines and drains the looper; the loop ends
                // once the editor records an undo step, after at most 100 tries.
                Thread.sleep(10);
                ExtensionsKt.insert(editor, "var total = 42;\nadd(1);");
                idle();
            }
            assertTrue(editor.canUndo());
        }
        // On the JS page, index 7 (id_run) is the go-to-line control.
        click(page(play, EditorFragment.class).getView(), R.id.id_run);
        Dialog lineDialog = ShadowDialog.getLatestDialog();
        ((EditText) lineDialog.findViewById(R.id.line_input)).setText("2");
        lineDialog.findViewById(R.id.line_go).performClick();
        assertEquals(16, EditorFragment.editorView.getSelectionStart());
    }

    @Test
    public void cssMenuControlsWork() throws Exception {
        Html_Play play = start(null);
        View root = page(play, CssEditorFragment.class).getView();
        // On the CSS page, saving writes css_code, shows the CSS toast and save as uses the .css
        // extension.
        checkPage(play, root, CssEditorFragment.editor, CSS_IDS, "css_code", "CSS Code Saved", ".css");
    }

    @Test
    public void jsMenuControlsWork() throws Exception {
        Html_Play play = start(null);
        View root = page(play, EditorFragment.class).getView();
        checkPage(play, root, EditorFragment.editorView, JS_IDS, "js_code", "JS Code Saved", ".js");
    }

    /**
     * Drains the looper after the click so posted work, toasts and dialogs exist before the next
     * check.
     */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void checkPage(Html_Play play, View root, TextProcessor editor, int[] ids, String key,
                           String savedToast, String extension) throws Exception {
        ClipboardManager clipboard = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        // Three lines give the go-to-line dialog its range of 1 to 3 further on.
        editor.setText("one\ntwo\nthree");
        // copy all, then paste at the start
        click(root, ids[0]);
        assertEquals("one\ntwo\nthree", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // With the clip set to X and the caret at 0, a paste shows up as a prefix.
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "X"));
        editor.setSelection(0);
        click(root, ids[1]);
        assertEquals("Xone\ntwo\nthree", editor.getText().toString());
        // an empty clipboard pastes nothing
        clipboard.clearPrimaryClip();
        click(root, ids[1]);
        assertEquals("Xone\ntwo\nthree", editor.getText().toString());
        // The paste control tells the user with a toast instead of changing the text.
        assertEquals("Please Copy Some data before Paste", ShadowToast.getTextOfLatestToast());
        // save in app
        click(root, ids[2]);
        // Save in app stores the current text under the page's own key.
        assertEquals("Xone\ntwo\nthree", data.getString(key, null));
        assertEquals(savedToast, ShadowToast.getTextOfLatestToast());
        // read-only on and off
        click(root, ids[3]);
        // Read-only mode works through focusability, and its state is stored as the string "true"
        // or "false".
        assertFalse(editor.isFocusable());
        assertEquals("true", play.getSharedPreferences("read_mode", 0).getString("read_mode", null));
        click(root, ids[3]);
        assertTrue(editor.isFocusable());
        assertEquals("false", play.getSharedPreferences("read_mode", 0).getString("read_mode", null));
        // word wrap off (it starts on)
        click(root, ids[4]);
        // Turning wrap off stores 0 and makes the editor scroll horizontally.
        assertEquals(0, play.getSharedPreferences("wrap", 0).getInt("wrap", -1));
        assertTrue(editor.isHorizontallyScrollable());
        // undo and redo
        editor.setSelection(editor.length());
        // One undo then removes only this "!", and redo puts it back.
        ExtensionsKt.insert(editor, "!");
        click(root, ids[5]);
        assertEquals("Xone\ntwo\nthree", editor.getText().toString());
        click(root, ids[6]);
        assertEquals("Xone\ntwo\nthree!", editor.getText().toString());
        // go to line
        click(root, ids[7]);
        Dialog lineDialog = ShadowDialog.getLatestDialog();
        // The dialog's range comes from the editor's line count, 3 here.
        assertEquals("Enter Line No. between (1 and 3)",
                ((TextView) lineDialog.findViewById(R.id.line_text)).getText().toString());
        lineDialog.dismiss();
        // find shows the find bar, its close button hides it
        click(root, ids[8]);
        Dialog findDialog = ShadowDialog.getLatestDialog();
        // an empty search replaces nothing and keeps the dialog open
        ((EditText) findDialog.findViewById(R.id.replace_input)).setText("x");
        findDialog.findViewById(R.id.replace_btn).performClick();
        assertTrue(findDialog.isShowing());
        ((EditText) findDialog.findViewById(R.id.find_input)).setText("two");
        // A search for "two" shows the find bar (index 9), and its close control (index 10) sets
        // it to GONE.
        findDialog.findViewById(R.id.find_btn).performClick();
        idle();
        assertEquals(View.VISIBLE, root.findViewById(ids[9]).getVisibility());
        click(root, ids[10]);
        assertEquals(View.GONE, root.findViewById(ids[9]).getVisibility());
        // share
        click(root, ids[11]);
        Intent share = shadowOf(play).getNextStartedActivity();
        assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
        // The share screen gets the whole text, "!" included, in the "send" extra.
        assertTrue(share.getStringExtra("send").contains("Xone\ntwo\nthree!"));
        // open a file: result 12 puts its text in the editor
        click(root, ids[12]);
        ShadowActivity.IntentForResult open = shadowOf(play).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://docs/picked");
        // Robolectric serves the picked URI from this stream; its CRLF comes back as a single
        // newline per line.
        shadowOf(play.getContentResolver()).registerInputStream(picked,
                new ByteArrayInputStream("a{}\r\nb{}".getBytes(StandardCharsets.UTF_8)));
        // Sending RESULT_OK with the URI as data completes the open request the page started.
        shadowOf(play).receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        assertEquals("a{}\nb{}\n", editor.getText().toString());
        // clear
        click(root, ids[13]);
        assertEquals("", editor.getText().toString());
        // colour picker: Insert puts the hex colour at the caret
        click(root, ids[15]);
        AlertDialog colour = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) colour.findViewById(R.id.insert)).setText("00FF00");
        // The typed hex gets a "#" in front, and in the empty editor it becomes the whole text.
        colour.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#00FF00", editor.getText().toString());
        // rating card: close hides it and resets the count, rate stores "rated" and opens the store
        SharedPreferences card = play.getSharedPreferences("ask_rating_card", 0);
        // A nonzero count makes it visible that closing the card resets it to 0.
        card.edit().putInt("ask_rating_card", 16).commit();
        // The card is shown by hand so that hiding it can be observed.
        root.findViewById(ids[17]).setVisibility(View.VISIBLE);
        click(root, ids[16]);
        assertEquals(View.GONE, root.findViewById(ids[17]).getVisibility());
        assertEquals(0, card.getInt("ask_rating_card", -1));
        click(root, ids[18]);
        assertTrue(card.getBoolean("rated", false));
        // Rate opens the same store listing that RateUsClickListener opens.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=lorritix.web_development"),
                shadowOf(play).getNextStartedActivity().getData());
        // save as: the chosen name reaches the toast after the document is written
        editor.setText("body{}");
        click(root, ids[14]);
        Dialog saveDialog = ShadowDialog.getLatestDialog();
        // the dialog asks for storage access; a grant (request 33) says to try again
        ShadowActivity.PermissionsRequest asked = shadowOf(play).getLastRequestedPermission();
        // Code 0 is PERMISSION_GRANTED; granting both permissions only shows a toast, and the save
        // waits for the next press.
        play.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        assertEquals("Permissions granted. Try saving again.", ShadowToast.getTextOfLatestToast());
        ((EditText) saveDialog.findViewById(R.id.save_edtext)).setText("page");
        saveDialog.findViewById(R.id.save_btn).performClick();
        idle();
        ShadowActivity.IntentForResult create = shadowOf(play).getNextStartedActivityForResult();
        // Pressing save with a name starts a create-document request instead of writing right
        // away.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        File target = File.createTempFile("page", extension);
        // Returning a temp file's URI as the created document makes the page write the editor's
        // text into that file.
        shadowOf(play).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        idle();
        assertEquals("body{}", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        // The toast joins the typed name, the extension and the URI that was written.
        assertEquals("page" + extension + " saved in " + Uri.fromFile(target),
                ShadowToast.getTextOfLatestToast());
    }
}
