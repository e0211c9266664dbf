/*
 * Handles one ZIP extra field per call, given its header id and data size. For the
 * extended-timestamp field it reads a flags byte and then one little-endian 32-bit seconds value
 * for each set flag, storing milliseconds in the shared ObjectRef holders. Other header ids return
 * without reading anything. The reader must be positioned at the field's data, and a holder whose
 * flag bit is clear keeps its earlier value.
 */
package zip.filesystem;

import kotlin.Unit;

import okio.BufferedSource;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.IOException;

public final class ExtendedTimestampParser extends Lambda implements Function2 {

    public final BufferedSource reader;

    public final ObjectRef modifiedAtMillis;

    public final ObjectRef accessedAtMillis;

    public final ObjectRef createdAtMillis;

    public ExtendedTimestampParser(BufferedSource reader, ObjectRef modifiedAtMillis, ObjectRef accessedAtMillis, ObjectRef createdAtMillis) {
        super(2);
        this.reader = reader;
        this.modifiedAtMillis = modifiedAtMillis;
        this.accessedAtMillis = accessedAtMillis;
        this.createdAtMillis = createdAtMillis;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int id = ((Number) headerId).intValue();
            long length = ((Number) dataSize).longValue();
            // 21589 (0x5455) is the extended timestamp extra field
            if (id == 21589) {
                // A size of 0 cannot even hold the flags byte.
                if (length < 1) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                BufferedSource source = this.reader;
                // Makes sure one byte is buffered before the flags are read straight from the
                // buffer.
                source.require(1L);
                byte flags = source.getBuffer().readByte();
                boolean hasModified = (flags & 1) == 1;
                boolean hasAccessed = (flags & 2) == 2;
                boolean hasCreated = (flags & 4) == 4;
                // Bit 1 needs 4 bytes on top of the flags byte; flags 0b011 need 1 + 4 + 4 = 9
                // bytes, and 0b100 alone needs 1 + 4 = 5.
                long requiredSize = hasModified ? 5L : 1L;
                if (hasAccessed) {
                    requiredSize += 4;
                }
                if (hasCreated) {
                    requiredSize += 4;
                }
                // The declared length must cover the flags byte plus every flagged value; bytes
                // beyond that are not read here.
                if (length < requiredSize) {
                    throw new IOException("bad zip: extended timestamp extra too short");
                }
                if (hasModified) {
                    // Multiplying by 1000L widens to long before the product is formed, so
                    // 1,000,000,000 seconds becomes 1,000,000,000,000 ms without int overflow; a
                    // negative signed value yields a negative time.
                    this.modifiedAtMillis.element = Long.valueOf(source.readIntLe() * 1000L);
                }
                if (hasAccessed) {
                    this.accessedAtMillis.element = Long.valueOf(source.readIntLe() * 1000L);
                }
                if (hasCreated) {
                    this.createdAtMillis.element = Long.valueOf(source.readIntLe() * 1000L);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets IOException leave invoke, which declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
