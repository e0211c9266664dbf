/*
 * Builds the list of syntax highlight spans for one source text as a deferred zero-argument
 * function. The constructor captures the text, the color scheme and a language selector, and
 * invoke does all the work on each call, returning a new list. Each branch feeds the whole text
 * through a token scanner reading from a StringReader. It maps each token's kind index to one
 * color of the scheme and records a span from the token's start to the scanner's offset after the
 * token. The JavaScript branch first adds regular-expression matches in the method color before
 * scanning tokens.
 */
package app.syntax;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.blacksquircle.ui.language.base.model.ColorScheme;

import com.blacksquircle.ui.language.base.span.StyleSpan;
import com.blacksquircle.ui.language.base.span.SyntaxHighlightSpan;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Matcher;

import scan.TokenScanner;

import tokens.TokenKinds;

import com.blacksquircle.ui.language.base.styler.LanguageStyler;
import javascript.JavaScriptStyler;
import jslexer.JsTokenScanner;

public final class SyntaxSpanTask extends Lambda implements Function0 {
    public final int languageType;
    public final LanguageStyler highlighter;
    public final String sourceCode;
    public final ColorScheme styles;

    /**
     * The arguments are stored as given; nothing is checked or scanned until invoke runs.
     */
    public SyntaxSpanTask(LanguageStyler highlighter, String code, ColorScheme styles, int languageType) {
        // Arity 0 matches the Function0 interface, so callers run the task with a plain invoke().
        super(0);
        this.languageType = languageType;
        this.highlighter = highlighter;
        this.sourceCode = code;
        this.styles = styles;
    }

    // Language type 0 is styled as HTML, any other as JavaScript.
    @Override
    public final Object invoke() {
        switch (this.languageType) {
            case 0:
                // Fails at once on a null source, before any scanner or list is built.
                Intrinsics.checkNotNullParameter(sourceCode, "sourceCode");
                ArrayList htmlSpans = new ArrayList();
                // All four scanner fields are set by hand before the first nextToken call: lexical
                // state 0, a 16384-char buffer, no carried input and a reader over the whole
                // source.
                TokenScanner tokenScanner = new TokenScanner();
                tokenScanner.lexicalState = 0;
                tokenScanner.buffer = new char[16384];
                tokenScanner.carry = 0;
                tokenScanner.reader = new StringReader(sourceCode);
                while (true) {
                    try {
                        // Each loop pass consumes one token. The span runs from tokenStart,
                        // narrowed to int, to getOffset(). For example, a token starting at 5 with
                        // the offset then at 9 gives a span over characters 5 to 8.
                        switch (TokenKinds.indexOf(tokenScanner.nextToken())) {
                            case 0:
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getTagNameColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            case 1:
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getAttrNameColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                                // Ten kind indexes share the tag color, so these tokens look alike
                                // on screen.
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getTagColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            case 14:
                            case 15:
                            case 16:
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getAttrValueColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                                // Indexes 17 to 23 all take the comment color.
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getCommentColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            case 24:
                            case 25:
                                htmlSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getEntityRefColor(), false, false, false, false), (int) tokenScanner.tokenStart, tokenScanner.getOffset()));
                                break;
                            // Kind 28 is the only exit besides an IOException. Kinds without a
                            // case here, such as 8, 9, 26 and 27, add no span, and the loop reads
                            // on.
                            case 28:
                                return htmlSpans;
                        }
                    } catch (IOException e) {
                        Log.e("HtmlStyler", e.getMessage(), e);
                        return htmlSpans;
                    }
                }
            // Any type other than 0, negative or large, takes this branch.
            default:
                Intrinsics.checkNotNullParameter(sourceCode, "sourceCode");
                ArrayList jsSpans = new ArrayList();
                // Set up like the HTML scanner, but no carry field is set here.
                JsTokenScanner jsTokenScanner = new JsTokenScanner();
                jsTokenScanner.buffer = new char[16384];
                jsTokenScanner.lexicalState = 0;
                jsTokenScanner.reader = new StringReader(sourceCode);
                // The pattern is a shared static, but each call gets its own Matcher, so no match
                // state is kept between calls.
                Matcher matcher = JavaScriptStyler.pattern.matcher(sourceCode);
                // The region covers the whole source, from index 0 to its length, so matches can
                // come from anywhere in the text.
                matcher.region(0, sourceCode.length());
                // All regex matches enter the list before any token span. They are not merged with
                // token spans, so one range can carry both a method span and a token span.
                while (matcher.find()) {
                    jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getMethodColor(), false, false, false, false), matcher.start(), matcher.end()));
                }
                while (true) {
                    try {
                        // Same loop as the HTML branch, but the indexes come from the JavaScript
                        // scanner's own token set.
                        switch (TokenKinds.indexOf(jsTokenScanner.nextToken())) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                // Indexes 0 to 3 all take the number color.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getNumberColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                            case 49:
                            case 50:
                            case 63:
                            case 64:
                            case 65:
                                // Indexes 4 to 50 and 63 to 65 share the keyword color. The range
                                // is split because 51 to 62 go to the type color.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getKeywordColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 59:
                            case 60:
                            case 61:
                            case 62:
                                // Indexes 51 to 62 all take the type color.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getTypeColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 66:
                            case 67:
                            case 68:
                            case 69:
                                // Indexes 66 to 69 all take the language-constant color.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getLangConstColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 70:
                            case 71:
                            case 72:
                            case 73:
                            case 74:
                            case 75:
                            case 76:
                            case 77:
                            case 78:
                            case 79:
                            case 80:
                            case 81:
                            case 82:
                            case 83:
                            case 84:
                            case 85:
                            case 86:
                            case 87:
                            case 88:
                            case 89:
                            case 90:
                            case 91:
                            case 92:
                            case 93:
                            case 94:
                            case 95:
                            case 96:
                            case 97:
                            case 98:
                            case 99:
                            case 100:
                            case 104:
                            case 105:
                            case 106:
                            case 107:
                            case 108:
                            case 109:
                            case 110:
                            case 111:
                            case 112:
                            case 113:
                            case 114:
                            case 115:
                            case 116:
                                // Indexes 70 to 100 and 104 to 116 take the operator color.
                                // Indexes 101 to 103 fall through with no span.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getOperatorColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 117:
                            case 118:
                                // Indexes 117 and 118 take the string color.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getStringColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            case 119:
                            case 120:
                                // Indexes 119 and 120 take the comment color. Indexes 121 to 123
                                // add no span.
                                jsSpans.add(new SyntaxHighlightSpan(new StyleSpan(styles.getCommentColor(), false, false, false, false), (int) jsTokenScanner.tokenStart, jsTokenScanner.getOffset()));
                                break;
                            // Kind 124 is the only normal exit from this loop.
                            case 124:
                                return jsSpans;
                        }
                    } catch (IOException e) {
                        Log.e("JavaScriptStyler", e.getMessage(), e);
                        return jsSpans;
                    }
                }
        }
    }
}
