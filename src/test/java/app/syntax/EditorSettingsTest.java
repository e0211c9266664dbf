/*
 * Robolectric tests that build a TextProcessor editor, push an EditorSettings into it with applyTo
 * and read back what the widget and its plugins report. The first test applies the settings twice
 * on one editor to check that a change takes effect and that plugins are reconfigured in place.
 * The second test sets a language, applies default settings, loads text and then runs the
 * autocomplete adapter's filter. The filter only delivers results once the main looper has run.
 */
package app.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blacksquircle.ui.editorkit.plugin.autocomplete.AutoCompletePlugin;
import com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter;
import com.blacksquircle.ui.editorkit.plugin.autoindent.AutoIndentPlugin;
import com.blacksquircle.ui.editorkit.plugin.linenumbers.LineNumbersPlugin;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import language.EditorLanguage;
import settings.EditorSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorSettingsTest {

    @Test
    public void settingsReachTheEditorAndCanBeChangedAgain() {
        TextProcessor editor = new TextProcessor(RuntimeEnvironment.getApplication());
        EditorSettings settings = new EditorSettings(0);
        settings.fontSize = 18f;
        settings.wordWrap = false;
        settings.softKeyboard = true;
        settings.autoCloseQuotes = false;
        settings.applyTo(editor);
        float density = editor.getResources().getDisplayMetrics().scaledDensity;
        // The font size is in sp, so it is scaled by scaledDensity: at a density of 2, 18 sp
        // becomes 36 px. The 0.01 tolerance absorbs float rounding.
        assertEquals(18f * density, editor.getTextSize(), 0.01f);
        // With wordWrap off, the editor is expected to scroll horizontally instead of wrapping.
        assertTrue(editor.isHorizontallyScrollableCompat());
        assertTrue(editor.getSoftKeyboard());
        assertTrue(editor.hasPlugin(LineNumbersPlugin.PLUGIN_ID));
        AutoIndentPlugin indent = editor.findPlugin(AutoIndentPlugin.PLUGIN_ID);
        assertFalse(indent.getAutoCloseQuotes());

        settings.wordWrap = true;
        settings.autoCloseQuotes = true;
        settings.applyTo(editor);
        assertFalse(editor.isHorizontallyScrollableCompat());
        // assertSame proves the second applyTo reused the existing auto-indent plugin instead of
        // installing a new one, so the reference taken earlier still reflects the new setting.
        assertSame(indent, editor.findPlugin(AutoIndentPlugin.PLUGIN_ID));
        assertTrue(indent.getAutoCloseQuotes());
    }

    @Test
    public void wordsInTheTextAreSuggested() {
        TextProcessor editor = new TextProcessor(RuntimeEnvironment.getApplication());
        editor.setLanguage(new EditorLanguage(10));
        new EditorSettings(0).applyTo(editor);
        editor.setTextContent("const alphabet = 1;\n");
        SuggestionAdapter adapter = ((AutoCompletePlugin) editor.findPlugin(AutoCompletePlugin.PLUGIN_ID)).getSuggestionAdapter();
        adapter.getFilter().filter("alp");
        // Filter results are published through the main looper, so getCount only reflects "alp"
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Of the words in the text, only "alphabet" begins with "alp", so exactly one suggestion
        // is expected.
        assertEquals(1, adapter.getCount());
        // A null convertView makes the adapter create a fresh row, which is expected to be a
        // TextView showing the word.
        assertEquals("alphabet", ((TextView) adapter.getView(0, null, new FrameLayout(editor.getContext()))).getText().toString());
    }
}
