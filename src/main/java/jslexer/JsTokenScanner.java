/*
 * Splits JavaScript source into token kinds for colouring, one token per call. The first nextToken
 * drains reader into text through buffer. From then on, end marks where the next token starts;
 * each call copies it to tokenStart, picks a branch from the first character and the one after it,
 * advances end past the token and returns the kind. Branches are tried in order, so "//" becomes a
 * comment before "/" can be an operator, and ".5" becomes a number before "." can be punctuation.
 */
package jslexer;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

// A hand-written JavaScript scanner. nextToken returns a token kind plus one (see tokens.TokenKinds);
// the token runs from tokenStart to getOffset().
public final class JsTokenScanner {
    public static final int NUMBER = 1;
    public static final int KEYWORD = 5;
    public static final int TYPE = 52;
    public static final int LANG_CONST = 67;
    public static final int OPERATOR = 71;
    public static final int PUNCTUATION = 102;
    public static final int STRING = 118;
    public static final int LINE_COMMENT = 120;
    public static final int BLOCK_COMMENT = 121;
    public static final int IDENTIFIER = 122;
    public static final int WHITESPACE = 123;
    public static final int BAD_CHARACTER = 124;
    public static final int EOF = 125;

    private static final Set<String> keywords = new HashSet<>(Arrays.asList("abstract", "arguments", "async", "await",
            "break", "case", "catch", "class", "continue", "debugger", "default", "delete", "do", "else", "enum", "eval",
            "export", "extends", "final", "finally", "for", "function", "goto", "if", "implements", "import", "in",
            "instanceof", "interface", "native", "new", "of", "package", "private", "protected", "public", "return",
            "static", "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "typeof",
            "volatile", "while", "with", "yield"));
    private static final Set<String> types = new HashSet<>(Arrays.asList("boolean", "byte", "char", "const", "double",
            "float", "int", "let", "long", "short", "var", "void"));
    private static final Set<String> constants = new HashSet<>(Arrays.asList("true", "false", "null", "undefined"));

    public StringReader reader;
    public int lexicalState;
    public char[] buffer;
    public long tokenStart;
    private String text;
    private int end;

    public final int nextToken() throws IOException {
        if (text == null) {
            StringBuilder source = new StringBuilder();
            // buffer must hold at least one char. A zero-length read returns 0 and never -1, so
            // this loop would not end.
            for (int n; (n = reader.read(buffer, 0, buffer.length)) != -1; ) {
                source.append(buffer, 0, n);
            }
            text = source.toString();
        }
        int start = end;
        tokenStart = start;
        int length = text.length();
        if (start >= length) {
            // At the end of text every further call returns EOF, with tokenStart equal to the
            // length.
            return EOF;
        }
        char c = text.charAt(start);
        char next = start + 1 < length ? text.charAt(start + 1) : 0;
        int i = start + 1;
        int token;
        if (Character.isWhitespace(c)) {
            while (i < length && Character.isWhitespace(text.charAt(i))) i++;
            token = WHITESPACE;
        } else if (c == '/' && next == '/') {
            while (i < length && text.charAt(i) != '\n') i++;
            // The line break itself is left for the next call, which reads it as whitespace.
            token = LINE_COMMENT;
        } else if (c == '/' && next == '*') {
            int close = text.indexOf("*/", start + 2);
            // An unclosed block comment runs to the end of text.
            i = close < 0 ? length : close + 2;
            token = BLOCK_COMMENT;
        } else if (c == '"' || c == '\'' || c == '`') {
            // Template literals may span lines; single and double quotes stop at a line break.
            while (i < length && text.charAt(i) != c && (c == '`' || text.charAt(i) != '\n')) {
                // A backslash skips the character after it, so an escaped quote does not close the
                // string. The min below pulls i back inside text when that skip passes the end.
                i += text.charAt(i) == '\\' ? 2 : 1;
            }
            i = Math.min(i + 1, length);
            token = STRING;
        } else if (Character.isDigit(c) || (c == '.' && Character.isDigit(next))) {
            // (next | 32) folds X to x.
            boolean hex = c == '0' && (next | 32) == 'x';
            while (i < length) {
                char d = text.charAt(i);
                // A sign continues a number only right after e or E outside hex. So 1e-5 is one
                // token, while 0x1e-5 ends at 0x1e and the minus is read next.
                boolean exponentSign = (d == '+' || d == '-') && !hex && (text.charAt(i - 1) | 32) == 'e';
                if (!Character.isLetterOrDigit(d) && d != '.' && d != '_' && !exponentSign) break;
                i++;
            }
            token = NUMBER;
        } else if (Character.isJavaIdentifierStart(c)) {
            while (i < length && Character.isJavaIdentifierPart(text.charAt(i))) i++;
            String word = text.substring(start, i);
            // Any other word, including names with $ or _, is an IDENTIFIER.
            token = keywords.contains(word) ? KEYWORD : types.contains(word) ? TYPE : constants.contains(word) ? LANG_CONST : IDENTIFIER;
        } else if (c == ';' || c == ',' || c == '.') {
            token = PUNCTUATION;
        } else if ("+-*/%=<>!&|^~?:()[]{}".indexOf(c) >= 0) {
            token = OPERATOR;
        } else {
            token = BAD_CHARACTER;
        }
        end = i;
        return token;
    }

    public final int getOffset() {
        return end;
    }
}
