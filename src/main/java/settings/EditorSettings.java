/*
 * Keeps the editor's display and typing options as public fields and pushes them onto a
 * TextProcessor widget in applyTo. The auto-indent and auto-complete plugins are looked up by id
 * and reused when the editor already has them, or created otherwise, and are reinstalled after
 * their options are set. setSuggestionAdapter is shared by applyTo and outside callers, so an
 * adapter set earlier survives a later applyTo.
 */
package settings;

import com.blacksquircle.ui.editorkit.plugin.autocomplete.AutoCompletePlugin;
import com.blacksquircle.ui.editorkit.plugin.autocomplete.SuggestionAdapter;
import com.blacksquircle.ui.editorkit.plugin.autoindent.AutoIndentPlugin;
import com.blacksquircle.ui.editorkit.plugin.linenumbers.LineNumbersPlugin;
import com.blacksquircle.ui.editorkit.widget.TextProcessor;

import suggestions.CodeSuggestionAdapter;

// The editor's settings. The editor widget keeps them as plugins and properties, which applyTo sets.
public final class EditorSettings {
    public float fontSize = 14.0f;
    public boolean wordWrap = true;
    public boolean codeCompletion = true;
    public boolean softKeyboard;
    public boolean autoIndentation = true;
    public boolean autoCloseBrackets = true;
    public boolean autoCloseQuotes = true;
    public boolean useSpacesInsteadOfTabs = true;

    public EditorSettings(int flags) {
    }

    /**
     * Finds an installed auto-complete plugin by its id so it receives the new adapter; a new
     * plugin is created only when none is installed, and installing it afterwards makes the
     * adapter take effect.
     */
    public static void setSuggestionAdapter(TextProcessor editor, SuggestionAdapter adapter) {
        AutoCompletePlugin plugin = editor.hasPlugin(AutoCompletePlugin.PLUGIN_ID) ? editor.findPlugin(AutoCompletePlugin.PLUGIN_ID) : new AutoCompletePlugin();
        plugin.setSuggestionAdapter(adapter);
        editor.installPlugin(plugin);
    }

    public void applyTo(TextProcessor editor) {
        editor.setTextSize(fontSize);
        // Wrapping is the opposite of horizontal scrolling: wordWrap true turns scrolling off, so
        // long lines break at the view's edge.
        editor.setHorizontallyScrolling(!wordWrap);
        editor.setSoftKeyboard(softKeyboard);
        editor.setUseSpacesInsteadOfTabs(useSpacesInsteadOfTabs);
        // All three indent options go to one plugin, reused when present, so a later call
        // overwrites the earlier flags.
        AutoIndentPlugin indent = editor.hasPlugin(AutoIndentPlugin.PLUGIN_ID) ? editor.findPlugin(AutoIndentPlugin.PLUGIN_ID) : new AutoIndentPlugin();
        indent.setAutoIndentLines(autoIndentation);
        indent.setAutoCloseBrackets(autoCloseBrackets);
        indent.setAutoCloseQuotes(autoCloseQuotes);
        editor.installPlugin(indent);
        editor.installPlugin(new LineNumbersPlugin());
        // Completion is added only when no auto-complete plugin exists yet, so an adapter set
        // before through setSuggestionAdapter is kept; with codeCompletion false, an installed
        // plugin is left in place.
        if (codeCompletion && !editor.hasPlugin(AutoCompletePlugin.PLUGIN_ID)) {
            setSuggestionAdapter(editor, new CodeSuggestionAdapter(editor.getContext()));
        }
    }
}
