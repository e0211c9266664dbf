/*
 * Holds one ZIP entry's path, directory flag, local header offset, compressed size and optional
 * modification time, plus a mutable list of children. The one-argument constructor makes a
 * directory entry with -1 offset and size and no time, while the comment, checksum and method
 * arguments of the full constructor are accepted but not stored.
 */
package zip.filesystem;

import okio.Path;

import java.util.ArrayList;

public final class ZipEntryInfo {
    public final long compressedSize;
    public final long headerOffset;
    public final boolean isDirectory;
    /**
     * Null when no modification time is known, as in the directory constructor.
     */
    public final Long lastModifiedAtMillis;
    public final Path path;
    /**
     * Raw list, empty for each new instance, that callers fill with the entry's children.
     */
    public final ArrayList children;

    public ZipEntryInfo(Path path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }

    public ZipEntryInfo(Path path, boolean isDirectory, String comment, long checksum, long headerOffset, int method, Long lastModifiedAtMillis, long compressedSize) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.headerOffset = headerOffset;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.compressedSize = compressedSize;
        this.children = new ArrayList<>();
    }
}
