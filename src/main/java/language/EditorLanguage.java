/*
 * Bundles what the editor needs for one language: a name, a styler, a parser and a suggestion
 * provider. Kind 9 selects HTML, and any other kind falls through to JavaScript in both getName
 * and getStyler. Suggestions come from a WordsManager that the editor feeds line by line through
 * processLine, deleteLine and clearLines. getAll returns the words gathered so far.
 */
package language;

import com.blacksquircle.ui.language.base.Language;
import com.blacksquircle.ui.language.base.model.ParseResult;
import com.blacksquircle.ui.language.base.model.Suggestion;
import com.blacksquircle.ui.language.base.parser.LanguageParser;
import com.blacksquircle.ui.language.base.provider.SuggestionProvider;
import com.blacksquircle.ui.language.base.styler.LanguageStyler;
import com.blacksquircle.ui.language.base.utils.WordsManager;

import java.util.Set;

import html.HtmlStyler;
import javascript.JavaScriptStyler;

// The language set on an editor: kind 9 is HTML, kind 10 is JavaScript.
public final class EditorLanguage implements Language, SuggestionProvider {
    public final int kind;
    private final WordsManager wordsManager = new WordsManager();

    public EditorLanguage(int kind) {
        this.kind = kind;
    }

    @Override
    public String getName() {
        return kind == 9 ? "html" : "javascript";
    }

    @Override
    public LanguageParser getParser() {
        // This parser never reports anything: every call yields a ParseResult with no exception in
        // it.
        return (name, source) -> new ParseResult(null);
    }

    @Override
    public SuggestionProvider getProvider() {
        return this;
    }

    @Override
    public LanguageStyler getStyler() {
        return kind == 9 ? HtmlStyler.INSTANCE : JavaScriptStyler.INSTANCE;
    }

    @Override
    public Set<Suggestion> getAll() {
        return wordsManager.getWords();
    }

    @Override
    public void processLine(int lineNumber, String text) {
        wordsManager.processLine(lineNumber, text);
    }

    @Override
    public void deleteLine(int lineNumber) {
        wordsManager.deleteLine(lineNumber);
    }

    @Override
    public void clearLines() {
        wordsManager.clearLines();
    }
}
