/*
 * Presents a read-only okio FileSystem whose paths resolve against a lazily built list of roots,
 * each a pair of a FileSystem and a base Path supplied by IndexedInitializer(2, this). Each lookup
 * first normalizes the path against "/" and turns it into a relative string, then tries the roots
 * in list order. For metadata, source and openReadOnly, the first root that has the file wins,
 * while listings merge every root that has the directory. PathFilters.keepPath hides paths from
 * metadataOrNull, source and listings, and each mutating operation throws IOException.
 */
package zip.filesystem;

import androidx.lifecycle.IndexedInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;
import okio.Sink;
import okio.Source;

import util.PathFilters;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClassLoaderFileSystem extends FileSystem {

    /**
     * Incoming paths are resolved against "/" with normalization, so "a/../b.txt" becomes "/b.txt"
     * and then the relative string "b.txt".
     */
    public static final Path ROOT;

    public final ClassLoader classLoader;

    public final FileSystem systemFileSystem;

    /**
     * Built on the first getValue call; holds a List of Pair(FileSystem, base Path) in lookup
     * order.
     */
    public final Lazy roots;

    static {
        ROOT = Path.get("/", false);
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.systemFileSystem = FileSystem.SYSTEM;
        this.roots = LazyKt.lazy(new IndexedInitializer(2, this));
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) throws IOException {
        // A path the filter rejects is reported as absent rather than as an error.
        if (!PathFilters.keepPath(path)) {
            return null;
        }
        // "/res/x.txt" becomes "res/x.txt", which is then appended to each root's base path.
        String relativePath = ROOT.resolve(path, true).relativeTo(ROOT).toString();
        // The first root with metadata wins, so earlier roots shadow later ones for the same
        // relative path.
        for (Pair pair : (List<Pair>) this.roots.getValue()) {
            FileMetadata metadata = ((FileSystem) pair.getFirst()).metadataOrNull(((Path) pair.getSecond()).resolve(relativePath));
            if (metadata != null) {
                return metadata;
            }
        }
        return null;
    }

    @Override
    public final Source source(Path path) {
        try {
            if (!PathFilters.keepPath(path)) {
                // A filtered path fails with the same exception as one that no root has.
                throw new FileNotFoundException("file not found: " + path);
            }
            String relativePath = ROOT.resolve(path, true).relativeTo(ROOT).toString();
            for (Pair pair : (List<Pair>) this.roots.getValue()) {
                FileSystem fileSystem = (FileSystem) pair.getFirst();
                Path base = (Path) pair.getSecond();
                try {
                    return fileSystem.source(base.resolve(relativePath));
                } catch (FileNotFoundException ignored) {
                }
            }
            throw new FileNotFoundException("file not found: " + path);
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, so callers see the real IOException type
            // even though source declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Every root's entries under dir; a read-only view. */
    @Override
    public final List<Path> listOrNull(Path dir) {
        String relativePath = ROOT.resolve(dir, true).relativeTo(ROOT).toString();
        List<Path> result = new ArrayList<>();
        // Separates "no root has this directory" (null) from "the directory exists but is empty"
        // (an empty list).
        boolean found = false;
        for (Pair pair : (List<Pair>) this.roots.getValue()) {
            Path base = (Path) pair.getSecond();
            List<Path> children = ((FileSystem) pair.getFirst()).listOrNull(base.resolve(relativePath));
            if (children == null) {
                continue;
            }
            found = true;
            for (Path child : children) {
                // Each child is made relative to its own root and re-based at "/", so the same
                // file in two roots gives equal entries and contains drops the later copy, keeping
                // the first root's order.
                Path entry = ROOT.resolve(child.relativeTo(base));
                if (PathFilters.keepPath(entry) && !result.contains(entry)) {
                    result.add(entry);
                }
            }
        }
        return found ? result : null;
    }

    @Override
    public final List<Path> list(Path dir) throws IOException {
        // Turns the null from listOrNull into FileNotFoundException.
        List<Path> result = listOrNull(dir);
        if (result == null) {
            throw new FileNotFoundException("file not found: " + dir);
        }
        return result;
    }

    @Override
    public final Path canonicalize(Path path) throws IOException {
        // The canonical form is only the normalized absolute path, so "a/./b" becomes "/a/b";
        // existence is checked through metadataOrNull, so filtered paths also fail.
        Path canonical = ROOT.resolve(path, true);
        if (metadataOrNull(canonical) == null) {
            throw new FileNotFoundException("file not found: " + path);
        }
        return canonical;
    }

    @Override
    public final FileHandle openReadOnly(Path path) throws IOException {
        // Roots are tried in the same order as in source, and the first that opens the file wins.
        String relativePath = ROOT.resolve(path, true).relativeTo(ROOT).toString();
        for (Pair pair : (List<Pair>) this.roots.getValue()) {
            try {
                return ((FileSystem) pair.getFirst()).openReadOnly(((Path) pair.getSecond()).resolve(relativePath));
            } catch (FileNotFoundException ignored) {
            }
        }
        throw new FileNotFoundException("file not found: " + path);
    }

    @Override
    public final FileHandle openReadWrite(Path path, boolean mustCreate, boolean mustExist) throws IOException {
        // Read-write handles are refused, as is every other write operation below.
        throw new IOException("resources are not writable");
    }

    @Override
    public final Sink sink(Path path, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public final Sink appendingSink(Path path, boolean mustExist) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public final void createDirectory(Path dir, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public final void atomicMove(Path source, Path target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public final void delete(Path path, boolean mustExist) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public final void createSymlink(Path source, Path target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the throwable leave as it is, and the RuntimeException return
        // type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
