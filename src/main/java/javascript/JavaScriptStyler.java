package javascript;

import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;
import com.blacksquircle.ui.language.base.styler.LanguageStyler;

import java.util.List;
import java.util.regex.Pattern;

import app.syntax.SyntaxSpanTask;

// Colours JavaScript through jslexer.JsTokenScanner (any language type but 0 of SyntaxSpanTask).
public final class JavaScriptStyler implements LanguageStyler {
    public static final JavaScriptStyler INSTANCE = new JavaScriptStyler();
    // The name that follows the keyword "function".
    public static final Pattern pattern = Pattern.compile("(?<=\\bfunction\\s{1,40})[A-Za-z_$][\\w$]*");

    @Override
    public List<SyntaxHighlightSpan> execute(String sourceCode, ColorScheme colorScheme) {
        return (List<SyntaxHighlightSpan>) new SyntaxSpanTask(this, sourceCode, colorScheme, 1).invoke();
    }
}
