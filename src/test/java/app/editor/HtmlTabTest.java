/*
 * Checks the HTML editor page of `Html_Play` end to end: how the stored code loads and saves, the
 * toolbar actions, the accessory key row, the tab-order grid, URL fetching and the preview sheet.
 * Before each test the shared "Data" preferences are seeded and the static `pendingAction` and
 * `tabSelected` are reset. `start` builds the activity through a controller, so tests can pause or
 * destroy it, and waits until the editor has text. Network tests run a local `HttpServer` from
 * `serve`, and `stopServer` shuts it down after each test. `waitFor` polls while idling the main
 * looper until a condition holds or the retries run out.
 */
package app.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sun.net.httpserver.HttpServer;

import lorritix.web_development.Display_Images;
import lorritix.web_development.Html_Play;
import lorritix.web_development.R;
import lorritix.web_development.view.AccessoryView_html;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import tabs.TabSource;

@RunWith(RobolectricTestRunner.class)
public class HtmlTabTest {
    /**
     * The "Data" preferences that the page loads its code from and saves it to.
     */
    private SharedPreferences data;
    /**
     * Kept so a test can drive later lifecycle steps such as pause and destroy.
     */
    private ActivityController<Html_Play> controller;
    /**
     * At most one server per test; `stopServer` stops it if it is still set.
     */
    private HttpServer server;

    @Before
    public void savedCode() {
        data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
        data.edit().putBoolean("first_time", false).putString("html_code", "<p>saved</p>")
                .putString("css_code", "p { }").putString("js_code", "var a;").commit();
        // Static fields, reset here so each test starts from the same state.
        HtmlEditorFragment.pendingAction = 0;
        HtmlEditorFragment.tabSelected = 0;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /**
     * A null intent gives a plain launch. The wait is needed because the editor text arrives
     * through the main looper, not during `setup`.
     */
    private Html_Play start(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(Html_Play.class, intent).setup();
        waitFor(() -> !HtmlEditorFragment.getEditorText().isEmpty());
        return controller.get();
    }

    /**
     * Returns the first attached `HtmlEditorFragment`; `get` throws if the page is absent.
     */
    private HtmlEditorFragment page(Html_Play play) {
        return (HtmlEditorFragment) play.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HtmlEditorFragment).findFirst().get();
    }

    private static void idle() {
        // Advances the paused main looper's clock by 500 ms, so delayed posts run as well as ready
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Editor text and fetched pages arrive from other threads through the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep plus a looper advance; the assert after the loop fails
        // the test if the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private String serve(String path, String body) throws Exception {
        // Port 0 lets the system pick a free loopback port; the URL is built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request to the path gets status 200, a text/html content type and the given body,
        // with its length sent up front.
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Opens the URL dialog, enters the address and runs the chosen action. */
    private static void urlDialog(View root, String url, int action) {
        // In these tests `undo_button` opens the URL dialog.
        click(root, R.id.undo_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.url_input)).setText(url);
        ((RadioButton) dialog.findViewById(action)).setChecked(true);
        dialog.findViewById(R.id.url_ok).performClick();
    }

    @Test
    public void sampleLoadsOncePauseSavesAndIntentTextWins() throws Exception {
        // Setting "positionh" to 1 makes the page start with a sample beginning "<!DOCTYPE HTML>"
        // instead of the stored "<p>saved</p>", and startup resets it to 0, so the sample loads
        // only once.
        data.edit().putInt("positionh", 1).commit();
        start(null);
        String sample = HtmlEditorFragment.getEditorText();
        assertTrue(sample.startsWith("<!DOCTYPE HTML>\n<html>"));
        assertEquals(0, data.getInt("positionh", -1));
        // Tearing the activity down stores the editor text back into "html_code".
        controller.pause().stop().destroy();
        assertEquals(sample, data.getString("html_code", null));

        // A text/plain `ACTION_SEND` with `EXTRA_TEXT` opens the page on the shared text.
        Intent send = new Intent(RuntimeEnvironment.getApplication(), Html_Play.class)
                .setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "<b>shared</b>");
        Html_Play play = start(send);
        // the shared text is the last one set, with no wait for other threads
        assertEquals("<b>shared</b>", HtmlEditorFragment.getEditorText());
        // the shared text is read once: the page rebuilt after a swipe away keeps its edits
        HtmlEditorFragment.codeEditor.setText("<i>edited</i>");
        // Moving to pages 1 and 2 and back to 1 makes the pager rebuild the HTML page, which must
        // keep the edit instead of reading the shared text again.
        for (int item : new int[] {1, 2, 1}) {
            play.viewPager.setCurrentItem(item);
            idle();
        }
        waitFor(() -> "<i>edited</i>".equals(HtmlEditorFragment.getEditorText()));
        // Pause alone is enough to save "html_code".
        controller.pause();
        assertEquals("<i>edited</i>", data.getString("html_code", null));
    }

    @Test
    public void menuControlsWork() throws Exception {
        Html_Play play = start(null);
        assertEquals("<p>saved</p>", HtmlEditorFragment.getEditorText());
        View root = page(play).getView();
        HtmlEditorFragment.codeEditor.setText("one\ntwo\nthree");
        ClipboardManager clipboard = (ClipboardManager) play.getSystemService(Context.CLIPBOARD_SERVICE);
        // copy all, then paste at the start
        click(root, R.id.settings_button);
        assertEquals("one\ntwo\nthree", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("t", "X"));
        HtmlEditorFragment.codeEditor.setSelection(0);
        // `download_button` pastes the clip at the cursor, here offset 0, giving
        // "Xone\ntwo\nthree".
        click(root, R.id.download_button);
        assertEquals("Xone\ntwo\nthree", HtmlEditorFragment.getEditorText());
        clipboard.clearPrimaryClip();
        // With the clipboard cleared, paste shows a toast instead.
        click(root, R.id.download_button);
        assertEquals("Please Copy Some data before Paste", ShadowToast.getTextOfLatestToast());
        // save in app
        click(root, R.id.redo_button);
        assertEquals("Xone\ntwo\nthree", data.getString("html_code", null));
        assertEquals("Html Code Saved", ShadowToast.getTextOfLatestToast());
        // read-only on and off
        click(root, R.id.read_mode_button);
        assertFalse(HtmlEditorFragment.codeEditor.isFocusable());
        assertEquals("true", play.getSharedPreferences("read_mode", 0).getString("read_mode", null));
        click(root, R.id.read_mode_button);
        assertTrue(HtmlEditorFragment.codeEditor.isFocusable());
        // word wrap off (it starts on), then on again
        click(root, R.id.format_button);
        assertEquals(0, play.getSharedPreferences("wrap", 0).getInt("wrap", -1));
        assertTrue(HtmlEditorFragment.codeEditor.isHorizontallyScrollable());
        click(root, R.id.format_button);
        assertFalse(HtmlEditorFragment.codeEditor.isHorizontallyScrollable());
        // go to line
        click(root, R.id.share_button);
        // The go-to-line prompt shows the range from 1 to the line count, here 3.
        assertEquals("Enter Line No. between (1 and 3)",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.line_text)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // find shows the find bar, its close button hides it
        click(root, R.id.copy_button);
        Dialog find = ShadowDialog.getLatestDialog();
        ((EditText) find.findViewById(R.id.find_input)).setText("two");
        find.findViewById(R.id.find_btn).performClick();
        idle();
        // A successful find shows the find bar `lang_container`, and `new_button` hides it.
        assertEquals(View.VISIBLE, root.findViewById(R.id.lang_container).getVisibility());
        click(root, R.id.new_button);
        assertEquals(View.GONE, root.findViewById(R.id.lang_container).getVisibility());
        // save-as dialog restores the remembered name
        data.edit().putString("saved_input_HTML", "page").commit();
        click(root, R.id.paste_button);
        assertEquals("page", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.save_edtext)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // clear
        click(root, R.id.wrap_button);
        // Clearing finishes through the main looper, so the test polls for the empty text.
        waitFor(() -> HtmlEditorFragment.getEditorText().isEmpty());
    }

    @Test
    public void keyRowInsertsItsLabelAndTabAsTabCharacter() throws Exception {
        Html_Play play = start(null);
        ViewGroup row = findRow((ViewGroup) page(play).getView());
        HtmlEditorFragment.codeEditor.setText("");
        for (int i = 0; i < row.getChildCount(); i++) {
            Button key = (Button) row.getChildAt(i);
            // Keys are clicked in row order, so "\t<" assumes the row shows TAB before "<". TAB
            // inserts a tab character and "<" inserts its own label.
            if (key.getText().toString().equals("TAB") || key.getText().toString().equals("<")) key.performClick();
        }
        assertEquals("\t<", HtmlEditorFragment.getEditorText());
    }

    /**
     * Depth-first search for the first `AccessoryView_html` under `group`; it returns null when
     * there is none.
     */
    private static ViewGroup findRow(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof AccessoryView_html) return (ViewGroup) child;
            if (child instanceof ViewGroup && findRow((ViewGroup) child) != null) return findRow((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void tabGridReordersAndSaveTabsStoresTheOrderAndRestarts() throws Exception {
        Html_Play play = start(null);
        View root = page(play).getView();
        // `wrap_code_button` expands the sheet holding the tab grid, whose adapter starts in
        // `TabSource.defaultTabs()` order.
        click(root, R.id.wrap_code_button);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, HtmlEditorFragment.bottomSheetBehavior.getState());
        GridView grid = play.findViewById(R.id.tab_grid);
        DragItemAdapter adapter = (DragItemAdapter) grid.getAdapter();
        String defaults = TabSource.defaultTabs();
        assertEquals(defaults, adapter.items.toString());

        // drag the first cell ("TAB") onto the third
        assertTrue(grid.getChildAt(0).performLongClick());
        // The drop payload names the dragged cell through the "position" extra of an intent clip,
        // here cell 0.
        ClipData dragged = ClipData.newIntent("data", new Intent().putExtra("position", 0));
        View third = grid.getChildAt(2);
        // The cell is sent a drag-started event and then a drop, which moves item 0 to index 2.
        // The items in between shift left, so "<" becomes first.
        third.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0, null, null, null, null, null, false));
        third.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, null, null, dragged, null, null, true));
        assertEquals("<", adapter.items.get(0));
        assertEquals("TAB", adapter.items.get(2));

        HtmlEditorFragment.codeEditor.setText("<i>kept</i>");
        // `key_button` stores the new order under "get_tab", saves the editor code, then finishes
        // and relaunches `Html_Play`.
        click(root, R.id.key_button);
        assertEquals(adapter.items.toString(), play.getSharedPreferences("get_tab", 0).getString("get_tab", null));
        assertEquals("<i>kept</i>", data.getString("html_code", null));
        assertTrue(play.isFinishing());
        assertEquals(Html_Play.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void urlSourceLandsInTheEditor() throws Exception {
        Html_Play play = start(null);
        String url = serve("/page", "<html><body>fetched</body></html>");
        urlDialog(page(play).getView(), url, R.id.get_html_url_engine);
        // The expected editor text ends with a newline that the served body does not have.
        waitFor(() -> HtmlEditorFragment.getEditorText().equals("<html><body>fetched</body></html>\n"));
    }

    @Test
    public void urlFetchErrorShowsTheMessage() throws Exception {
        Html_Play play = start(null);
        // The server is started only to get a port and then stopped, so the URL points at a closed
        // port.
        serve("/page", "x");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/missing";
        server.stop(0);
        server = null;
        urlDialog(page(play).getView(), url, R.id.get_html_url_engine);
        // The error is shown in an AlertDialog that has no `url_input`, which tells it apart from
        // the URL dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.url_input) == null);
    }

    @Test
    public void pageImagesOpenTheImageGrid() throws Exception {
        Html_Play play = start(null);
        String url = serve("/pics", "<html><body><img src='a.png'><img src='/b/c.gif'></body></html>");
        urlDialog(page(play).getView(), url, R.id.show_md_url_engine);
        // `base` is scheme, host and port. "a.png" resolves against "/pics" to base + "/a.png",
        // and "/b/c.gif" to base + "/b/c.gif".
        String base = url.substring(0, url.length() - "/pics".length());
        // The page is fetched on another thread, so the test polls until an activity has been
        // started.
        waitFor(() -> shadowOf(play).peekNextStartedActivity() != null);
        Intent images = shadowOf(play).getNextStartedActivity();
        assertEquals(Display_Images.class.getName(), images.getComponent().getClassName());
        assertArrayEquals(new String[]{base + "/a.png", base + "/b/c.gif"}, (String[]) images.getSerializableExtra("html"));
        assertEquals(url, images.getStringExtra("URL_STR"));
    }

    @Test
    public void urlPreviewOpensThePreviewSheetAndTheLockToggles() throws Exception {
        Html_Play play = start(null);
        View root = page(play).getView();
        urlDialog(root, "example.org/", R.id.web_preview_engine);
        idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, HtmlEditorFragment.previewSheet.getState());
        assertEquals("https://example.org", shadowOf(HtmlEditorFragment.previewWebView).getLastLoadedUrl());
        // `panel_container` toggles whether the preview sheet can be dragged.
        click(root, R.id.panel_container);
        assertFalse(HtmlEditorFragment.previewSheet.isDraggable());
        click(root, R.id.panel_container);
        assertTrue(HtmlEditorFragment.previewSheet.isDraggable());
    }

    @Test
    public void previewFileChooserReceivesThePickedFile() throws Exception {
        Html_Play play = start(null);
        HtmlEditorFragment fragment = page(play);
        Uri[][] received = new Uri[1][];
        // The one-cell array lets the lambda store what the callback receives.
        fragment.fileCallback = value -> received[0] = (Uri[]) value;
        Uri picked = Uri.parse("content://files/picked.txt");
        // For request code 100 with `RESULT_OK`, the picked URI is passed to `fileCallback` as a
        // one-element array.
        fragment.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(received[0]);
        assertArrayEquals(new Uri[]{picked}, received[0]);
    }
}
