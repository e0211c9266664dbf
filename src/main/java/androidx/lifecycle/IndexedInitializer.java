/*
 * Builds, on first use, the roots a ClassLoaderFileSystem searches, as a list of (file system,
 * path) pairs. It asks the owner's class loader twice. getResources("") gives the class path
 * directories, and only those with the file protocol are kept. Each META-INF/MANIFEST.MF found
 * inside a jar marks that jar, which is opened as a zip file system on systemFileSystem.
 * Directories come before jars, and invoke never reads kind.
 */
package androidx.lifecycle;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import zip.filesystem.ClassLoaderFileSystem;

/**
 * Lazy initializers chosen by kind. Kind 2 lists the roots of a ClassLoaderFileSystem: each class
 * path directory as (system file system, directory) and each jar as (its zip file system, "/").
 */
public final class IndexedInitializer implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public IndexedInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ClassLoaderFileSystem fileSystem = (ClassLoaderFileSystem) owner;
        List<Pair> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(fileSystem.classLoader.getResources(""))) {
                if ("file".equals(url.getProtocol())) {
                    roots.add(new Pair(fileSystem.systemFileSystem, Path.get(new File(url.toURI()))));
                }
            }
            for (URL url : Collections.list(fileSystem.classLoader.getResources("META-INF/MANIFEST.MF"))) {
                String jar = url.toString();
                if (jar.startsWith("jar:file:")) {
                    // A manifest URL looks like jar:file:/apps/lib.jar!/META-INF/MANIFEST.MF.
                    // Cutting off the leading "jar:" and everything from the last "!" leaves
                    // file:/apps/lib.jar, which becomes a local path.
                    Path jarPath = Path.get(new File(new URL(jar.substring(4, jar.lastIndexOf("!"))).toURI()));
                    FileSystem zip = Okio.openZip(fileSystem.systemFileSystem, jarPath);
                    roots.add(new Pair(zip, ClassLoaderFileSystem.ROOT));
                }
            }
        } catch (java.io.IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }
}
