/*
 * Exercises the three-tab web editor activity: its tabs, the first-run intro, the editor-theme and
 * sample sheets, the options menu, the toolbar toggle and the order of back presses. Tests share
 * state through the "Data" preferences file and the static fields of HtmlEditorFragment, so
 * notFirstRun resets both before each test. start then builds the activity and drains the main
 * looper so that posted work has run. Many actions end by finishing the activity and starting a
 * fresh Html_Play, which assertRestarted checks.
 */
package lorritix.web_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.editor.HtmlEditorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HtmlPlayTest {
    /**
     * Handle to the "Data" preferences file that the activity reads and writes. It lets tests seed
     * stored code and inspect what was saved.
     */
    private SharedPreferences data;

    @Before
    public void notFirstRun() {
        // Clears the first-run flag so the intro dialog stays hidden. It also seeds known CSS and
        // JS so later checks can tell kept text from replaced text. commit writes synchronously,
        // so the values are in place before the activity reads them.
        data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
        data.edit().putBoolean("first_time", false).putString("css_code", "p { color: red; }")
                .putString("js_code", "var a = 1;").commit();
        // tabSelected is static and keeps its value between tests, so it is reset to 0 here.
        HtmlEditorFragment.tabSelected = 0;
    }

    private Html_Play start() {
        ActivityController<Html_Play> controller = Robolectric.buildActivity(Html_Play.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Each call takes one intent off the shadow's queue of started activities, so successive calls
     * check successive launches.
     */
    private void assertStarted(Html_Play play, Class<?> next) {
        Intent started = shadowOf(play).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
    }

    private void assertRestarted(Html_Play play) {
        assertTrue(play.isFinishing());
        assertStarted(play, Html_Play.class);
    }

    /**
     * Advances the looper clock by two seconds so that bottom-sheet state changes finish before
     * their states are asserted.
     */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void showsHtmlCssAndJsTabsAndAPickedTabShowsItsPage() {
        Html_Play play = start();
        TabLayout tabs = play.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("HTML", tabs.getTabAt(0).getText().toString());
        assertEquals("CSS", tabs.getTabAt(1).getText().toString());
        assertEquals("JS", tabs.getTabAt(2).getText().toString());
        // the banner row below the pager must leave the editors their room
        assertTrue(play.viewPager.getHeight() > play.getWindow().getDecorView().getHeight() / 2);
        // Selecting the JS tab moves the pager to page 2, while tabSelected becomes 1. The test
        // pins both values.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, play.viewPager.getCurrentItem());
        assertEquals(1, HtmlEditorFragment.tabSelected);
    }

    @Test
    public void introOnFirstRunOpensSettingsAndIsNotShownAgain() {
        // With first_time true the intro shows on start. Its extend button opens SettingsActivity
        // with first_t set and stores first_time as false.
        data.edit().putBoolean("first_time", true).commit();
        Html_Play play = start();
        Dialog intro = ShadowDialog.getLatestDialog();
        assertTrue(intro.isShowing());
        intro.findViewById(R.id.btn_extend).performClick();
        Intent settings = shadowOf(play).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("first_t", false));
        assertFalse(data.getBoolean("first_time", true));
    }

    @Test
    public void editorThemePickIsStoredAndRestarts() {
        // A stored theme index of 5 must come back as radio button 5, checked, when the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("get_editor_theme", Context.MODE_PRIVATE)
                .edit().putInt("get_editor_theme", 5).commit();
        Html_Play play = start();
        assertTrue(((RadioButton) play.findViewById(R.id.editor_theme_radio_5)).isChecked());
        // Menu id 2 half-expands the theme sheet. Picking radio 2 then stores 2, saves the editor
        // text under html_code and restarts the activity.
        play.onOptionsItemSelected(new RoboMenuItem(2));
        settle();
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, play.editorThemeSheet.getState());
        ((RadioButton) play.findViewById(R.id.editor_theme_radio_2)).performClick();
        assertEquals(2, play.getSharedPreferences("get_editor_theme", Context.MODE_PRIVATE)
                .getInt("get_editor_theme", -1));
        assertEquals(HtmlEditorFragment.getEditorText(), data.getString("html_code", null));
        assertRestarted(play);
    }

    @Test
    public void samplePickStoresTheSampleAndRestarts() {
        Html_Play play = start();
        ListView list = play.findViewById(R.id.example_list);
        assertEquals(9, list.getAdapter().getCount());
        // tabSelected is set to 1 first, so the test can show that a sample pick resets it to 0.
        HtmlEditorFragment.tabSelected = 1;
        // Clicking position 3 stores 4, the position plus one, under positionh, positionc and
        // positionj. It also overwrites the seeded CSS and JS with the sample's code.
        list.performItemClick(null, 3, 3);
        assertEquals(4, data.getInt("positionh", 0));
        assertEquals(4, data.getInt("positionc", 0));
        assertEquals(4, data.getInt("positionj", 0));
        assertFalse(data.getString("js_code", "").equals("var a = 1;"));
        assertFalse(data.getString("css_code", "").equals("p { color: red; }"));
        assertEquals(0, HtmlEditorFragment.tabSelected);
        assertRestarted(play);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        Html_Play play = start();
        // Menu id 1 sends the stored CSS and JS to Share_app in the "send" extra. Each block
        // follows a comment marker and a newline, and the text ends with the promotional line.
        assertTrue(play.onOptionsItemSelected(new RoboMenuItem(1)));
        Intent share = shadowOf(play).getNextStartedActivity();
        assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
        String body = share.getStringExtra("send");
        assertTrue(body.contains("<!-- Css-->\np { color: red; }"));
        assertTrue(body.contains("<!-- JavaScript-->\nvar a = 1;"));
        assertTrue(body.endsWith("Download the #1 Web Programming IDE"));

        // Each assertStarted takes the next queued intent, so the three menu picks are checked one
        // by one.
        play.onOptionsItemSelected(new RoboMenuItem(3));
        assertStarted(play, In_AppPurchase.class);
        play.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertStarted(play, SettingsActivity.class);
        play.onOptionsItemSelected(new RoboMenuItem(R.id.action_promote));
        assertStarted(play, App_Promote_page.class);
    }

    @Test
    public void toolbarToggleIsStoredAndRestarts() {
        Html_Play play = start();
        // Item 11 goes from checked to unchecked, and the unchecked state is stored as 0 under
        // hide_toolbar before the restart.
        RoboMenuItem toggle = new RoboMenuItem(11);
        toggle.setCheckable(true);
        toggle.setChecked(true);
        play.onOptionsItemSelected(toggle);
        assertFalse(toggle.isChecked());
        assertEquals(0, play.getSharedPreferences("hide_toolbar", Context.MODE_PRIVATE).getInt("hide_toolbar", 1));
        assertRestarted(play);
    }

    @Test
    public void creditsOpenTheExamplesAndTheCreditsDialogOnlyOnce() {
        Html_Play play = start();
        // The first credits pick fully expands the examples sheet and shows the credits dialog.
        // After the sheet is hidden, a second pick shows no dialog.
        play.onOptionsItemSelected(new RoboMenuItem(R.id.action_credits));
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, play.examplesSheet.getState());
        Dialog credits = ShadowDialog.getLatestDialog();
        assertNotNull(credits);
        assertTrue(credits.isShowing());
        credits.dismiss();
        play.examplesSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        settle();
        // Clears the latest-dialog record so that assertNull sees only dialogs from the second
        // pick.
        ShadowDialog.reset();
        play.onOptionsItemSelected(new RoboMenuItem(R.id.action_credits));
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backClosesTheOpenSheetsInOrderThenSavesAndGoesHome() {
        Html_Play play = start();
        View run = play.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HtmlEditorFragment).findFirst().get().getView().findViewById(R.id.run_button);
        run.performClick();
        play.examplesSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        play.editorThemeSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, HtmlEditorFragment.previewSheet.getState());
        // Each back press closes one open sheet, in the order preview, examples, editor theme. The
        // other sheets keep their state.
        play.onBackPressed();
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, HtmlEditorFragment.previewSheet.getState());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, play.examplesSheet.getState());
        play.onBackPressed();
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, play.examplesSheet.getState());
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, play.editorThemeSheet.getState());
        play.onBackPressed();
        settle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, play.editorThemeSheet.getState());
        assertNull(data.getString("html_code", null));

        // With no sheet open, back saves the editor text, leaves the stored CSS and JS as they
        // were and starts the home-screen intent.
        play.onBackPressed();
        assertEquals(HtmlEditorFragment.getEditorText(), data.getString("html_code", null));
        assertEquals("p { color: red; }", data.getString("css_code", null));
        assertEquals("var a = 1;", data.getString("js_code", null));
        Intent home = shadowOf(play).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The static preview sheet still expands after going home.
        run.performClick();
        settle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, HtmlEditorFragment.previewSheet.getState());
    }
}
