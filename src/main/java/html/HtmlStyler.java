package html;

import android.util.Log;

import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;
import com.blacksquircle.ui.language.base.styler.LanguageStyler;

import java.util.ArrayList;
import java.util.List;

import app.syntax.SyntaxSpanTask;

// Colours HTML through scan.TokenScanner (language type 0 of SyntaxSpanTask).
public final class HtmlStyler implements LanguageStyler {
    public static final HtmlStyler INSTANCE = new HtmlStyler();

    @Override
    public List<SyntaxHighlightSpan> execute(String sourceCode, ColorScheme colorScheme) {
        try {
            return (List<SyntaxHighlightSpan>) new SyntaxSpanTask(this, sourceCode, colorScheme, 0).invoke();
        } catch (LinkageError e) {
            // TokenScanner's tables are empty, so the scanner cannot load and the text stays uncoloured.
            Log.w("HtmlStyler", "HTML scanner unavailable", e);
            return new ArrayList<>();
        }
    }
}
