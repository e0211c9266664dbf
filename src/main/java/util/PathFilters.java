package util;

import okio.Path;

/** Which class-path entries a resource file system shows: compiled classes are hidden. */
public final class PathFilters {
    private PathFilters() {
    }

    public static boolean keepPath(Path path) {
        return !path.name().toLowerCase().endsWith(".class");
    }
}
