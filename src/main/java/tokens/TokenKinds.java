package tokens;

// A scanner's token number is its token kind plus one; 0 stands for no kind.
public final class TokenKinds {

    public static int indexOf(int token) {
        return token - 1;
    }
}
