/*
 * Handles one ZIP extra field per call and, for the zip64 field, replaces the entry's size,
 * compressed size and local header offset with 64-bit values read from the field. The holders are
 * shared with the caller, which reads the results once the extra fields have been visited.
 * zip64Seen rejects a second zip64 field for the same entry, and other header ids return without
 * reading.
 */
package zip.filesystem;

import kotlin.Unit;

import okio.BufferedSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

import java.io.IOException;

public final class Zip64ExtraParser extends Lambda implements Function2 {

    /**
     * Shared across calls for one entry, so a second zip64 field is detected.
     */
    public final BooleanRef zip64Seen;

    /**
     * Lower bound, set by the caller, that the zip64 field's declared length must reach.
     */
    public final long minimumSize;

    public final LongRef size;

    public final BufferedSource reader;

    public final LongRef compressedSize;

    public final LongRef headerOffset;

    public Zip64ExtraParser(BooleanRef zip64Seen, long minimumSize, LongRef size, BufferedSource reader, LongRef compressedSize, LongRef headerOffset) {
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
                BooleanRef seen = this.zip64Seen;
                if (seen.element) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                seen.element = true;
                if (length < this.minimumSize) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // 0xFFFFFFFF marks a value that is stored in this extra field instead
                LongRef sizeHolder = this.size;
                long sizeValue = sizeHolder.element;
                BufferedSource source = this.reader;
                // Only marked values appear in the field, in the order size, compressed size,
                // offset; if only the compressed size and offset are marked, the first 8 bytes go
                // to the compressed size and the next 8 to the offset.
                if (sizeValue == 4294967295L) {
                    sizeValue = source.readLongLe();
                }
                // An unmarked value is written back unchanged.
                sizeHolder.element = sizeValue;
                LongRef compressedHolder = this.compressedSize;
                long compressedValue = compressedHolder.element;
                if (compressedValue == 4294967295L) {
                    compressedValue = source.readLongLe();
                }
                compressedHolder.element = compressedValue;
                LongRef offsetHolder = this.headerOffset;
                long offsetValue = offsetHolder.element;
                if (offsetValue == 4294967295L) {
                    offsetValue = source.readLongLe();
                }
                offsetHolder.element = offsetValue;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets IOException leave invoke, which declares no checked exceptions.
        throw (T) thrown;
    }
}
