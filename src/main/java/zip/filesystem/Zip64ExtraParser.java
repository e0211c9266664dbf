package zip.filesystem;

import core.Unit;

import files.ByteReader;

import functions.TwoArgFunction;

import lang.BooleanHolder;
import lang.LambdaBase;
import lang.LongHolder;

import java.io.IOException;

/**
 * Callback run for each extra field with (header id, data size). Only the zip64 field is read, and
 * the results are written back into the shared holders.
 */
public final class Zip64ExtraParser extends LambdaBase implements TwoArgFunction {

    public final BooleanHolder zip64Seen;

    public final long minimumSize;

    public final LongHolder size;

    public final ByteReader reader;

    public final LongHolder compressedSize;

    public final LongHolder headerOffset;

    public Zip64ExtraParser(BooleanHolder zip64Seen, long minimumSize, LongHolder size, ByteReader reader, LongHolder compressedSize, LongHolder headerOffset) {
        super(2);
        this.zip64Seen = zip64Seen;
        this.minimumSize = minimumSize;
        this.size = size;
        this.reader = reader;
        this.compressedSize = compressedSize;
        this.headerOffset = headerOffset;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int id = ((Number) headerId).intValue();
            long length = ((Number) dataSize).longValue();
            // header id 1 is the zip64 extended information field
            if (id == 1) {
                BooleanHolder seen = this.zip64Seen;
                // A second zip64 field in the same entry is rejected rather than overwriting the
                // first.
                if (seen.value) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                seen.value = true;
                // The length is checked against the caller's minimum before any byte is read.
                if (length < this.minimumSize) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // 0xFFFFFFFF marks a value that is stored in this extra field instead
                LongHolder sizeHolder = this.size;
                long sizeValue = sizeHolder.value;
                ByteReader source = this.reader;
                // Values are read in the order size, compressed size, header offset, and only the
                // ones marked 0xFFFFFFFF are present. Example: if both size and offset are marked,
                // 16 bytes are read, the first 8 for size and the next 8 for offset.
                if (sizeValue == 4294967295L) {
                    sizeValue = source.readLong();
                }
                sizeHolder.value = sizeValue;
                LongHolder compressedHolder = this.compressedSize;
                long compressedValue = compressedHolder.value;
                long offsetValue = 0;
                if (compressedValue == 4294967295L) {
                    compressedValue = source.readLong();
                } else {
                    compressedValue = 0;
                }
                compressedHolder.value = compressedValue;
                LongHolder offsetHolder = this.headerOffset;
                long storedOffset = offsetHolder.value;
                if (storedOffset == 4294967295L) {
                    offsetValue = source.readLong();
                }
                offsetHolder.value = offsetValue;
            }
            // Any other header id is left for other parsers.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
