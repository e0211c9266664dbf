/*
 * Robolectric tests for the CodeEdit activity. They cover loading and saving the page, undo and
 * redo, find and replace, go-to-line, the run preview and rating card, save-as, clipboard and
 * colour insertion, read mode, the symbol and key rows, tab order, the editor theme, and fetching
 * a page over HTTP from a local server. The editor is reached through the static
 * CodeEdit.codeEditor and CodeEdit.getCode. Each test starts from the page that savedPage stores
 * under "code" in the "Data" preferences. Loading and fetching finish through the main looper from
 * other threads, so awaitMain polls while idling it.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CodeEditTest {
    /**
     * The page has three lines, and "one" appears twice, so replacing one occurrence and replacing
     * all give different results.
     */
    private static final String PAGE = "<p>one</p>\n<p>two</p>\n<p>one</p>";
    private SharedPreferences data;

    @Before
    public void savedPage() {
        data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
        // commit writes synchronously, so the page is stored before the activity starts loading
        // it.
        data.edit().putString("code", PAGE).commit();
    }

    private CodeEdit start() throws InterruptedException {
        CodeEdit edit = Robolectric.buildActivity(CodeEdit.class).setup().get();
        // the saved page reaches the editor from a worker thread through the main looper
        String saved = data.getString("code", "");
        awaitMain(() -> saved.equals(CodeEdit.getCode()));
        return edit;
    }

    private void click(CodeEdit edit, int id) {
        edit.findViewById(id).performClick();
        // Click handlers open dialogs and post work, so the main looper is drained before the
        // caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View dialogView(int id) {
        // Dialog helpers always act on the most recently shown dialog, so each must be called
        // right after the click that opens it.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private void clickIn(int id) {
        dialogView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheSavedPageAndUndoesAndRedoesTyping() throws Exception {
        CodeEdit edit = start();
        assertEquals(PAGE, CodeEdit.getCode());
        // Appending to the editor counts as a typing step, which undo then takes back.
        CodeEdit.codeEditor.getText().append("!");
        click(edit, R.id.code_undo);
        assertEquals(PAGE, CodeEdit.getCode());
        click(edit, R.id.code_redo);
        assertEquals(PAGE + "!", CodeEdit.getCode());
        // onStop is expected to write the current editor text back to "Data".
        edit.onStop();
        assertEquals(PAGE + "!", data.getString("code", ""));
    }

    @Test
    public void replacesOneMatchThenAllAndFindShowsTheFindBar() throws Exception {
        CodeEdit edit = start();
        click(edit, R.id.code_replace);
        ((EditText) dialogView(R.id.typeKeyword_text2)).setText("one");
        ((EditText) dialogView(R.id.replace_text)).setText("1");
        clickIn(R.id.replace_one);
        assertEquals("<p>1</p>\n<p>two</p>\n<p>one</p>", CodeEdit.getCode());

        click(edit, R.id.code_replace);
        ((EditText) dialogView(R.id.typeKeyword_text2)).setText("p>");
        ((EditText) dialogView(R.id.replace_text)).setText("b>");
        // "p>" matches both the opening and the closing tag, so replace-all turns all six into
        // "b>".
        clickIn(R.id.replace);
        assertEquals("<b>1</b>\n<b>two</b>\n<b>one</b>", CodeEdit.getCode());
        // an empty search replaces nothing and keeps the dialog open
        click(edit, R.id.code_replace);
        ((EditText) dialogView(R.id.replace_text)).setText("x");
        // This dialog is new, and its search field is left empty.
        clickIn(R.id.replace_one);
        assertEquals("<b>1</b>\n<b>two</b>\n<b>one</b>", CodeEdit.getCode());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(edit, R.id.code_replace);
        ((EditText) dialogView(R.id.typeKeyword_text2)).setText("two");
        // Closing with a keyword opens the find bar and puts the keyword in the title.
        clickIn(R.id.close);
        assertEquals(View.VISIBLE, edit.bottomLayout.getVisibility());
        assertEquals("Find : 'two'", edit.getSupportActionBar().getTitle().toString());
        // Closing the find bar restores the default title.
        click(edit, R.id.code_find_close);
        assertEquals(View.GONE, edit.bottomLayout.getVisibility());
        assertEquals("Web Play IDE", edit.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void goesToAnExistingLineAndRejectsOneBeyondTheEnd() throws Exception {
        CodeEdit edit = start();
        click(edit, R.id.code_go_to_line);
        EditText line = (EditText) dialogView(R.id.line_number);
        line.setText("9");
        clickIn(R.id.go_to_line);
        assertEquals("Line number should be less than 3", line.getError().toString());
        line.setText("2");
        clickIn(R.id.go_to_line);
        assertEquals(PAGE.indexOf("<p>two"), CodeEdit.codeEditor.getSelectionStart());
    }

    @Test
    public void runShowsTheCodeInThePreviewAndCountsTowardTheRatingCard() throws Exception {
        // The rating counter is preset to 16 so that this single run is expected to show the card.
        RuntimeEnvironment.getApplication().getSharedPreferences("ask_rating_card", 0).edit().putInt("ask_rating_card", 16).commit();
        CodeEdit edit = start();
        click(edit, R.id.code_run);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, edit.mainSheet.getState());
        // The preview receives the editor text through loadDataWithBaseURL.
        assertEquals(PAGE, shadowOf(edit.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, edit.ratingCardLayout.getVisibility());

        click(edit, R.id.close_card_button);
        assertEquals(View.GONE, edit.ratingCardLayout.getVisibility());
        // Closing the card is expected to reset the counter to 0.
        assertEquals(0, edit.ratingCardPreferences.getInt("ask_rating_card", -1));
        click(edit, R.id.btn_rate);
        assertTrue(edit.ratingCardPreferences.getBoolean("rated", false));
        // Rating records "rated" and opens a view intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(edit).getNextStartedActivity().getAction());
    }

    @Test
    public void saveAsAsksForADocumentAndWritesTheCodeToIt() throws Exception {
        CodeEdit edit = start();
        click(edit, R.id.code_save);
        ((EditText) dialogView(R.id.program)).setText("demo");
        // ".html" is appended to the typed name, which becomes both the picker's suggested title
        // and the action bar title.
        clickIn(R.id.save);
        Intent request = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.getAction());
        assertEquals("demo.html", request.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("demo.html", edit.getSupportActionBar().getTitle().toString());

        File file = File.createTempFile("demo", ".html");
        // Request code 101 with a file URI stands for the picker's answer, and the code is then
        // expected in the file as UTF-8.
        edit.onActivityResult(101, CodeEdit.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(PAGE, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void copyPasteColourAndReadModeWorkOnTheEditor() throws Exception {
        CodeEdit edit = start();
        click(edit, R.id.code_copy);
        ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // With the cursor at 0, the paste lands before the existing text.
        CodeEdit.codeEditor.setSelection(0);
        click(edit, R.id.code_paste);
        assertEquals(PAGE + PAGE, CodeEdit.getCode());
        // a link without text pastes the link
        clipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("http://127.0.0.1/a")));
        CodeEdit.codeEditor.setSelection(0);
        click(edit, R.id.code_paste);
        assertEquals("http://127.0.0.1/a" + PAGE + PAGE, CodeEdit.getCode());
        // The text is reset so the colour check starts from the original page.
        CodeEdit.codeEditor.setText(PAGE);

        CodeEdit.codeEditor.setSelection(0);
        click(edit, R.id.code_color);
        // text that is not hex leaves the picker as it was
        ((EditText) dialogView(R.id.insert)).setText("zzzzzz");
        // Enter on non-hex text must leave the picker unchanged, so the hex typed next decides
        // what is inserted.
        dialogView(R.id.insert).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ((EditText) dialogView(R.id.insert)).setText("00FF00");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button inserts "#" followed by the hex value at the cursor, which is at 0.
        assertTrue(CodeEdit.getCode().startsWith("#00FF00<p>"));

        click(edit, R.id.code_read_mode);
        // Read mode makes the editor unfocusable and stores the string "true", not a boolean.
        assertFalse(CodeEdit.codeEditor.isFocusable());
        assertEquals("true", edit.readModePreferences.getString("read_mode", ""));
    }

    @Test
    public void symbolAndKeyRowsInsertTheirLabels() throws Exception {
        CodeEdit edit = start();
        CodeEdit.codeEditor.setSelection(0);
        LinearLayout symbols = edit.findViewById(R.id.code_symbol_row);
        Button first = (Button) symbols.getChildAt(0);
        first.performClick();
        // A button labelled TAB inserts a tab character; any other button inserts its own label.
        assertTrue(CodeEdit.getCode().startsWith(first.getText().toString().equals("TAB") ? "\t" : first.getText().toString()));

        click(edit, R.id.code_keys);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, edit.settingsSheet.getState());
        // The cursor is moved to the end so the key's label is expected as a suffix.
        CodeEdit.codeEditor.setSelection(CodeEdit.getCode().length());
        LinearLayout keys = edit.findViewById(R.id.code_key_row);
        Button key = (Button) keys.getChildAt(2);
        key.performClick();
        assertTrue(CodeEdit.getCode().endsWith(key.getText().toString()));
        click(edit, R.id.code_key_done);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, edit.settingsSheet.getState());
    }

    @Test
    public void savingTheTabGridStoresTheNewOrderAndRestarts() throws Exception {
        CodeEdit edit = start();
        // The list is reversed in place, and its toString is taken before saving, because the
        // saved form is expected to match it.
        java.util.Collections.reverse(edit.tabItems);
        String order = edit.tabItems.toString();
        click(edit, R.id.code_tab_save);
        assertEquals(order, edit.tabPreferences.getString("get_tab", ""));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void pickingAnEditorThemeStoresItAndRestarts() throws Exception {
        CodeEdit edit = start();
        CodeEdit.codeEditor.getText().append("x");
        RadioGroup themes = edit.findViewById(R.id.code_theme_group);
        ((RadioButton) themes.getChildAt(2)).setChecked(true);
        assertEquals(2, edit.getSharedPreferences("get_editor_theme", 0).getInt("get_editor_theme", -1));
        assertEquals(PAGE + "x", data.getString("code", ""));
        assertTrue(edit.isFinishing());
        assertEquals(CodeEdit.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void urlToolLoadsAPageSourceAndOpensItsImages() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One image path is absolute and one is relative; both are expected to resolve against the
        // server's origin.
        byte[] body = "<html><img src=\"/a.png\"><img src=\"b.png\"></html>".getBytes(StandardCharsets.UTF_8);
        // Every path returns the same page, including "/page".
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";
        try {
            CodeEdit edit = start();
            // Text typed here is expected to be replaced by the fetched source.
            CodeEdit.codeEditor.getText().append("<p>my own page</p>");
            click(edit, R.id.code_url);
            ((EditText) dialogView(R.id.typeKeyword_text)).setText(url);
            clickIn(R.id.search);
            awaitMain(() -> CodeEdit.getCode().startsWith("<html><img"));
            // the fetched page starts a new history: undo has nothing typed on it to take back
            String fetched = CodeEdit.getCode();
            click(edit, R.id.code_undo);
            assertEquals(fetched, CodeEdit.getCode());

            click(edit, R.id.code_url);
            ((EditText) dialogView(R.id.typeKeyword_text)).setText(url);
            ((RadioButton) dialogView(R.id.show_md_url_engine)).setChecked(true);
            clickIn(R.id.search);
            Intent[] started = new Intent[1];
            // The lambda can only assign to an element of an array, so a one-element array carries
            // the started intent out of it.
            awaitMain(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals(Display_Images.class.getName(), started[0].getComponent().getClassName());
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // "/a.png" resolves to the origin plus "/a.png", and "b.png", relative to "/page",
            // resolves to the origin plus "/b.png".
            assertEquals(base + "/a.png", ((String[]) started[0].getSerializableExtra("html"))[0]);
            assertEquals(base + "/b.png", ((String[]) started[0].getSerializableExtra("html"))[1]);
        } finally {
            // The server is stopped even when an assertion fails, so its port does not stay bound.
            server.stop(0);
        }
    }

    @Test
    public void aFailedSourceFetchShowsTheErrorAndKeepsTheCode() throws Exception {
        // Binding to a port and then releasing it yields a port with nothing listening, so the
        // fetch should be refused.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        CodeEdit edit = start();
        click(edit, R.id.code_url);
        Dialog urlDialog = ShadowDialog.getLatestDialog();
        ((EditText) dialogView(R.id.typeKeyword_text)).setText("http://127.0.0.1:" + port + "/");
        clickIn(R.id.search);
        // The error dialog is recognised as a new AlertDialog, distinct from the URL dialog it
        // replaces as the latest.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog() != urlDialog);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("refused"));
        // The failed fetch must leave the editor text untouched.
        assertEquals(PAGE, CodeEdit.getCode());
    }

    /**
     * awaitMain checks the condition once, then retries up to 600 times, sleeping 50 ms and idling
     * the main looper each time, for about 30 seconds in all. If the condition is still false,
     * assertTrue fails.
     */
    private void awaitMain(java.util.function.BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 600 && !ok; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }
}
