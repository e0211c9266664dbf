package zip.filesystem;

import androidx.lifecycle.IndexedInitializer;

import core.LazyValue;
import core.Pair;

import files.FileMetadata;
import files.FileSystem;
import files.Path;
import files.PathFactory;
import files.Source;
import files.SystemFileSystem;

import util.PathFilters;

import java.io.FileNotFoundException;
import java.util.List;

/**
 * Read-only file system that searches each root from the class loader. A root is a (file system,
 * base path) pair, and the list is built lazily on first use.
 */
public final class ClassLoaderFileSystem extends FileSystem {

    public static final Path ROOT;

    public final ClassLoader classLoader;

    public final FileSystem systemFileSystem;

    public final LazyValue roots;

    static {
        String separator = Path.SEPARATOR;
        ROOT = PathFactory.toPath("/", false);
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        SystemFileSystem system = FileSystem.SYSTEM;
        this.classLoader = classLoader;
        this.systemFileSystem = system;
        IndexedInitializer rootsInitializer = new IndexedInitializer(2, this);
        this.roots = new LazyValue(rootsInitializer);
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) {
        // Paths rejected by the filter are reported as absent, not as an error.
        if (!PathFilters.keepPath(path)) {
            return null;
        }
        Path root = ROOT;
        // The path is resolved against ROOT and made relative, so the same relative string is
        // looked up under every base path.
        String relativePath = Paths.resolve(root, path, true).relativeTo(root).bytes.utf8();
        // Roots are tried in list order and the first hit wins, so earlier roots shadow later
        // ones.
        for (Pair pair : (List<Pair>) this.roots.getValue()) {
            FileMetadata metadata = ((FileSystem) pair.first).metadataOrNull(((Path) pair.second).resolve(relativePath));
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
                throw new FileNotFoundException("file not found: " + path);
            }
            Path root = ROOT;
            String relativePath = Paths.resolve(root, path, true).relativeTo(root).bytes.utf8();
            for (Pair pair : (List<Pair>) this.roots.getValue()) {
                FileSystem fileSystem = (FileSystem) pair.first;
                Path base = (Path) pair.second;
                // A missing file in one root falls through to the next root. Any other exception
                // escapes at once.
                try {
                    // source() does not declare the exception; this lets javac accept the catch below
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    return fileSystem.source(base.resolve(relativePath));
                } catch (FileNotFoundException ignored) {
                }
            }
            // Reached when no root holds the file, including when the root list is empty.
            throw new FileNotFoundException("file not found: " + path);
        } catch (Throwable thrown) {
            // Checked exceptions pass through unchanged, so callers can still catch
            // FileNotFoundException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
