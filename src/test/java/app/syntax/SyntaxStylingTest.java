/*
 * Tests that run an EditorLanguage's styler over sample source with the Darcula scheme and check
 * the colour given to each token. assertColour finds a token by its first occurrence and requires
 * a span whose start and end match that token exactly, so a span that is wider, narrower or split
 * fails. The second test targets boundary cases: escaped quotes, exponent signs, multi-line
 * template strings and an unterminated block comment. The last test expects the styler to return
 * no spans, and not to throw, for language 9.
 */
package app.syntax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.text.TextPaint;

import com.blacksquircle.ui.editorkit.utils.EditorTheme;
import com.blacksquircle.ui.language.base.model.ColorScheme;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;

import java.util.List;

import language.EditorLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SyntaxStylingTest {
    /**
     * One scheme is shared by every test, and each expected colour is read from it, so the
     * assertions do not depend on the actual colour values.
     */
    private final ColorScheme scheme = EditorTheme.INSTANCE.getDARCULA();

    @Test
    public void javaScriptGetsTheSchemeColours() {
        String text = "function add(a) { var n = null; return 'x' + 42; } // done";
        List<SyntaxHighlightSpan> spans = new EditorLanguage(10).getStyler().execute(text, scheme);
        assertColour(spans, text, "function", scheme.getKeywordColor());
        assertColour(spans, text, "add", scheme.getMethodColor());
        assertColour(spans, text, "var", scheme.getTypeColor());
        assertColour(spans, text, "null", scheme.getLangConstColor());
        assertColour(spans, text, "return", scheme.getKeywordColor());
        assertColour(spans, text, "'x'", scheme.getStringColor());
        // The text contains only one "+", so its first match is the operator between the string
        // and the number.
        assertColour(spans, text, "+", scheme.getOperatorColor());
        assertColour(spans, text, "42", scheme.getNumberColor());
        assertColour(spans, text, "// done", scheme.getCommentColor());
    }

    @Test
    public void literalsAndCommentsEndWhereJavaScriptEndsThem() {
        // Unescaped, the source reads s = "a\"b" / 2.5e+3; and then a template literal split
        // across a newline, followed by a block comment with no closing marker.
        String text = "s = \"a\\\"b\" / 2.5e+3;\nt = `x\ny` /* open";
        List<SyntaxHighlightSpan> spans = new EditorLanguage(10).getStyler().execute(text, scheme);
        // The escaped quote inside the string must not end the literal, so the span has to run to
        // the final quote.
        assertColour(spans, text, "\"a\\\"b\"", scheme.getStringColor());
        // The first "/" in the text is the division, because the comment's slash comes later and
        // the string holds a backslash, not a slash.
        assertColour(spans, text, "/", scheme.getOperatorColor());
        // The sign after the exponent belongs to the number, so "+" must not split 2.5e+3 into two
        // spans.
        assertColour(spans, text, "2.5e+3", scheme.getNumberColor());
        assertColour(spans, text, "`x\ny`", scheme.getStringColor());
        // An unterminated block comment is expected to run to the end of the text.
        assertColour(spans, text, "/* open", scheme.getCommentColor());
    }

    @Test
    public void htmlWithoutLexerTablesStaysUncolouredWithoutCrashing() {
        // The styler is run twice on fresh instances, to show that a repeated attempt also yields
        // an empty list rather than an error.
        assertTrue(new EditorLanguage(9).getStyler().execute("<p class=\"a\">hi</p>", scheme).isEmpty());
        assertTrue(new EditorLanguage(9).getStyler().execute("<b>again</b>", scheme).isEmpty());
    }

    private static void assertColour(List<SyntaxHighlightSpan> spans, String text, String token, int colour) {
        // indexOf returns -1 for a missing token, and no span can start there, so the loop ends in
        // fail.
        int start = text.indexOf(token);
        for (SyntaxHighlightSpan span : spans) {
            if (span.getStart() == start && span.getEnd() == start + token.length()) {
                TextPaint paint = new TextPaint();
                // updateDrawState writes the span's colour into the paint, which is how the test
                // reads a span's colour.
                span.updateDrawState(paint);
                // The token is passed as the failure message, so a mismatch names the token whose
                // colour was wrong.
                assertEquals(token, colour, paint.getColor());
                return;
            }
        }
        fail("no span for " + token);
    }
}
