package app.data;

import java.util.Arrays;

/** A byte block known by the hash of its prefix; subclasses hand out the whole data. */
public abstract class BlockBase {
    public final int prefixHash;

    public BlockBase(byte[] prefix) {
        this.prefixHash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getData();

    @Override
    public int hashCode() {
        return prefixHash;
    }
}
