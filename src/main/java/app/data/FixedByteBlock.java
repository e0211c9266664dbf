package app.data;

import java.util.Arrays;

public final class FixedByteBlock extends BlockBase {
    public final byte[] data;

    public FixedByteBlock(byte[] data) {
        // The base block only keeps the first 25 bytes.
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    public final byte[] getData() {
        return this.data;
    }
}
