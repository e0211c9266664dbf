/*
 * Drives the shared editor tools through each editor page's own buttons under Robolectric, with
 * `Html_Play` hosting the pages in a view pager. Setup seeds the "Data" preferences, resets the
 * static `tabSelected`, builds the activity and keeps the HTML page's root view. Each test clicks
 * a button, runs the main looper with `idle`, then checks the dialog it opened, the static
 * editors, toasts, started intents or the preview `WebView`. The helpers must run in order: `open`
 * before `press`, and `idle` after every click, since queued main-looper work would otherwise not
 * have happened yet.
 */
package app.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.blacksquircle.ui.editorkit.model.FindResultSpan;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.larswerkman.holocolorpicker.ColorPicker;

import lorritix.web_development.Html_Play;
import lorritix.web_development.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The editor tools shared by the three editor pages, driven through the pages' own buttons. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    /**
     * The activity under test; it is rebuilt for every test by `start`.
     */
    private Html_Play play;
    /**
     * Root view of the HTML page, which holds the buttons most tests click.
     */
    private View html;

    @Before
    public void start() {
        // `commit` writes the preferences before the activity is built, so the stored CSS "p{}"
        // and script "go();" are present when the HTML page previews.
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time", false).putString("css_code", "p{}").putString("js_code", "go();").commit();
        // This is static state, so it is set before the activity is built and its pages read it.
        HtmlEditorFragment.tabSelected = 0;
        play = Robolectric.buildActivity(Html_Play.class).setup().get();
        // Moving the pager and then idling lets the pager create the pages before `page` searches
        // for them.
        play.viewPager.setCurrentItem(1);
        idle();
        html = page(HtmlEditorFragment.class).getView();
    }

    /**
     * Runs every task queued on the paused main looper, including posted clicks, dialog shows and
     * toasts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first fragment of the given type in the activity's fragment manager, or fails
     * the test when none is attached.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : play.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Clicks a page button, idles so the dialog is shown, and returns the newest dialog; a cast
     * failure means the button opened something that is not an AlertDialog.
     */
    private AlertDialog open(View root, int button) {
        root.findViewById(button).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Fills one field of the dialog and then clicks a button, so the button's handler reads the
     * new text.
     */
    private static void press(AlertDialog dialog, int button, int field, String text) {
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        idle();
    }

    /**
     * Reads the HTML most recently passed to `loadDataWithBaseURL`; it throws if nothing was
     * loaded, which is why the offline check reads the record directly.
     */
    private static String loaded(WebView webView) {
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void previewShowsTheThreeEditorsOnlineAndToastsOffline() {
        // The three editors are static fields, so text set here is what any page's preview reads.
        HtmlEditorFragment.codeEditor.setText("<h1>Hi</h1>");
        CssEditorFragment.editor.setText("h1{}");
        EditorFragment.editorView.setText("run();");
        CssEditorFragment css = page(CssEditorFragment.class);
        css.getView().findViewById(R.id.run_button).performClick();
        idle();
        // The CSS page previews all three editors joined as HTML, then the style inside `<style>`,
        // then the script inside `<script>`.
        assertEquals("<h1>Hi</h1><style>h1{}</style><script>run();</script>", loaded(css.previewWebView));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, CssEditorFragment.bottomSheetBehavior.getState());
        // the lock button stops and restarts dragging of the preview sheet
        css.lockPanelLayout.performClick();
        assertFalse(CssEditorFragment.bottomSheetBehavior.isDraggable());
        css.lockPanelLayout.performClick();
        assertTrue(CssEditorFragment.bottomSheetBehavior.isDraggable());

        // the HTML page previews with the saved style and script while tabSelected is 0
        HtmlEditorFragment.tabSelected = 0;
        html.findViewById(R.id.run_button).performClick();
        idle();
        // The HTML page instead takes the style and script from the stored "css_code" and
        // "js_code" preferences, "p{}" and "go();", not from the live editors.
        assertEquals("<h1>Hi</h1><style>p{}</style><script>go();</script>", loaded(HtmlEditorFragment.previewWebView));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, HtmlEditorFragment.previewSheet.getState());

        ConnectivityManager network = (ConnectivityManager) play.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the connectivity check.
        shadowOf(network).setActiveNetworkInfo(null);
        EditorFragment js = page(EditorFragment.class);
        js.getView().findViewById(R.id.toolbar_list).performClick();
        idle();
        assertEquals("Please Turn ON WiFi or Internet", ShadowToast.getTextOfLatestToast());
        // Offline, the JS page's run shows only the toast and loads nothing into its `WebView`.
        assertNull(shadowOf(js.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void findUsesTheStoredOptionsAndReplaceChangesOneOrAllMatches() {
        HtmlEditorFragment.codeEditor.setText("a b A");
        AlertDialog dialog = open(html, R.id.copy_button);
        press(dialog, R.id.find_btn, R.id.find_input, "a");
        // Without match case, "a" marks both "a" and "A" in "a b A", giving two `FindResultSpan`s.
        assertEquals(2, HtmlEditorFragment.codeEditor.getText().getSpans(0, 5, FindResultSpan.class).length);
        assertFalse(dialog.isShowing());

        dialog = open(html, R.id.copy_button);
        // The click toggles match case on, so only the lower-case "a" is marked this time.
        dialog.findViewById(R.id.match_case_checkbox).performClick();
        press(dialog, R.id.find_btn, R.id.find_input, "a");
        assertEquals(1, HtmlEditorFragment.codeEditor.getText().getSpans(0, 5, FindResultSpan.class).length);

        // the case option stays stored: replace now changes only the lower-case match
        dialog = open(html, R.id.copy_button);
        // The reopened dialog shows match case still checked, so the option is read back from
        // storage and not reset.
        assertTrue(((CheckBox) dialog.findViewById(R.id.match_case_checkbox)).isChecked());
        // With the replace field empty, the dialog sets an error on it and stays open.
        press(dialog, R.id.replace_btn, R.id.find_input, "a");
        assertTrue(dialog.isShowing());
        assertEquals("Please enter text to be replaced",
                ((EditText) dialog.findViewById(R.id.replace_input)).getError().toString());
        ((EditText) dialog.findViewById(R.id.replace_input)).setText("c");
        dialog.findViewById(R.id.replace_btn).performClick();
        // Replace changes one match: with match case on only "a" matches, so "a b A" becomes "c b
        // A".
        assertEquals("c b A", HtmlEditorFragment.codeEditor.getText().toString());
        assertFalse(dialog.isShowing());
        // an empty search replaces nothing and keeps the dialog open
        dialog = open(html, R.id.copy_button);
        ((EditText) dialog.findViewById(R.id.replace_input)).setText("x");
        // An empty search with replace all leaves the text unchanged and keeps the dialog open.
        press(dialog, R.id.replace_all_btn, R.id.find_input, "");
        assertEquals("c b A", HtmlEditorFragment.codeEditor.getText().toString());
        assertTrue(dialog.isShowing());

        // without match case replace all reaches "A"; with regex the query is a pattern
        dialog = open(html, R.id.copy_button);
        // This click turns the stored match case off again, so "a" now matches the remaining "A"
        // and "c b A" becomes "c b x".
        dialog.findViewById(R.id.match_case_checkbox).performClick();
        ((EditText) dialog.findViewById(R.id.replace_input)).setText("x");
        press(dialog, R.id.replace_all_btn, R.id.find_input, "a");
        assertEquals("c b x", HtmlEditorFragment.codeEditor.getText().toString());
        dialog = open(html, R.id.copy_button);
        dialog.findViewById(R.id.regex_checkbox).performClick();
        ((EditText) dialog.findViewById(R.id.replace_input)).setText("y");
        // With regex on, "c|b" is one pattern that matches both "c" and "b", so "c b x" becomes "y
        // y x".
        press(dialog, R.id.replace_all_btn, R.id.find_input, "c|b");
        assertEquals("y y x", HtmlEditorFragment.codeEditor.getText().toString());
    }

    @Test
    public void goToLineMovesTheCursorAndRefusesBadNumbers() {
        // Three lines, so the valid range is 1 to 3.
        HtmlEditorFragment.codeEditor.setTextContent("one\ntwo\nthree");
        AlertDialog dialog = open(html, R.id.share_button);
        EditText field = dialog.findViewById(R.id.line_input);
        // Each pair holds an input and the error the line field must show. The eleven-digit value
        // is beyond `int` range but gets the same "less than 3" message as 4.
        String[][] refused = {{"", "Please enter line number"}, {"1a", "Line number should be number"},
                {"0", "Line number cannot be less than 1"}, {"4", "Line number should be less than 3"},
                {"12345678901", "Line number should be less than 3"}};
        for (String[] bad : refused) {
            press(dialog, R.id.line_go, R.id.line_input, bad[0]);
            assertEquals(bad[1], field.getError().toString());
            assertTrue(dialog.isShowing());
        }
        press(dialog, R.id.line_go, R.id.line_input, "3");
        assertEquals(8, HtmlEditorFragment.codeEditor.getSelectionStart());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void saveAsCreatesTheDocumentAndWritesTheCodeToIt() throws Exception {
        HtmlEditorFragment.codeEditor.setText("<p>saved</p>");
        AlertDialog dialog = open(html, R.id.paste_button);
        // The typed name "page" becomes the title "page.html" of the create-document request.
        press(dialog, R.id.save_btn, R.id.save_edtext, "page");
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult create = shadowOf(play).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals("text/html", create.intent.getType());
        assertEquals("page.html", create.intent.getStringExtra(Intent.EXTRA_TITLE));

        File target = File.createTempFile("page", ".html");
        // The activity result hands back a file URI, and the editor code is written to that file
        // as UTF-8.
        shadowOf(play).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
        idle();
        assertEquals("<p>saved</p>", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertEquals("page.html saved in " + Uri.fromFile(target), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colourPickerInsertsTheHexColourAtTheCursor() {
        HtmlEditorFragment.codeEditor.setText("color: ;");
        // The cursor sits at offset 7, between "color: " and ";".
        HtmlEditorFragment.codeEditor.setSelection(7);
        AlertDialog dialog = open(html, R.id.export_button);
        ColorPicker picker = dialog.findViewById(R.id.picker);
        EditText hex = dialog.findViewById(R.id.insert);
        // Setting the picker fills the hex field with six upper-case digits, with no alpha and no
        // "#".
        picker.setColor(0xFF123456);
        assertEquals("123456", hex.getText().toString());
        // Enter in the hex field sets the picker, the short form included
        hex.setText("0f0");
        hex.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(0xFF00FF00, picker.getColor());
        // Text that is not hex leaves the picker unchanged.
        hex.setText("zzz");
        hex.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(0xFF00FF00, picker.getColor());
        hex.setText("00FF00");
        // With both field and picker at 00FF00, the positive button inserts "#00FF00" at offset 7.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("color: #00FF00;", HtmlEditorFragment.codeEditor.getText().toString());
    }
}
