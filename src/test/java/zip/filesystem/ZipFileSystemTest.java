/*
 * Tests that ClassLoaderFileSystem serves resources through a class loader built over a directory
 * and a jar, and that the zip64 and extended-timestamp extra-field parsers read their values
 * little-endian. The filesystem tests each build fresh fixtures with fileSystem() and read them
 * through okio. The parser tests call each parser's invoke directly, passing Kotlin Ref holders
 * that the parser writes its results into.
 */
package zip.filesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import kotlin.jvm.internal.Ref;
import okio.Buffer;
import okio.Okio;
import okio.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipFileSystemTest {
    /**
     * TemporaryFolder gives every test a new empty folder and deletes it afterwards, so "classes"
     * and "lib.jar" can be created again in each test without clashing.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    private ClassLoaderFileSystem fileSystem() throws IOException {
        File dir = folder.newFolder("classes");
        new File(dir, "docs").mkdirs();
        Files.write(new File(dir, "docs/dir.txt").toPath(), "from a directory".getBytes(StandardCharsets.UTF_8));
        File jar = folder.newFile("lib.jar");
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar), manifest)) {
            out.putNextEntry(new ZipEntry("docs/jar.txt"));
            out.write("from a jar".getBytes(StandardCharsets.UTF_8));
            // A class file is packed next to the text resource so that a test can check that class
            // files are not exposed as files.
            out.putNextEntry(new ZipEntry("docs/Hidden.class"));
            out.write(new byte[] {1, 2});
        }
        // The null parent keeps the test's own classpath out, so only these two roots are seen,
        // with the directory searched first.
        ClassLoader loader = new URLClassLoader(new URL[] {dir.toURI().toURL(), jar.toURI().toURL()}, null);
        return new ClassLoaderFileSystem(loader);
    }

    private static String read(ClassLoaderFileSystem fs, String path) throws IOException {
        return Okio.buffer(fs.source(Path.get(path))).readUtf8();
    }

    @Test
    public void readsResourcesFromDirectoryAndJar() throws IOException {
        ClassLoaderFileSystem fs = fileSystem();
        assertEquals("from a directory", read(fs, "/docs/dir.txt"));
        // The path has no leading slash here, and it must resolve to the same resource as the
        // absolute form.
        assertEquals("from a jar", read(fs, "docs/jar.txt"));
        assertNotNull(fs.metadataOrNull(Path.get("/docs/jar.txt")));
        assertTrue(fs.list(Path.get("/docs")).contains(Path.get("/docs/dir.txt")));
    }

    @Test
    public void classFilesAndMissingFilesAreAbsent() throws IOException {
        ClassLoaderFileSystem fs = fileSystem();
        assertNull(fs.metadataOrNull(Path.get("/docs/Hidden.class")));
        assertThrows(FileNotFoundException.class, () -> fs.source(Path.get("/docs/Hidden.class")));
        assertThrows(FileNotFoundException.class, () -> fs.source(Path.get("/docs/none.txt")));
        // The filesystem is read-only, so opening a sink must throw.
        assertThrows(IOException.class, () -> fs.sink(Path.get("/docs/new.txt"), false));
    }

    @Test
    public void zip64FieldIsReadLittleEndian() {
        // The field holds two 8-byte values: 5,000,000,000, which does not fit in 32 bits, and
        // then 7.
        Buffer field = new Buffer().writeLongLe(5_000_000_000L).writeLongLe(7L);
        Ref.BooleanRef seen = new Ref.BooleanRef();
        Ref.LongRef size = new Ref.LongRef();
        // 4294967295 (0xFFFFFFFF) is the ZIP marker meaning the real value is in the zip64 field.
        // Size and offset are marked here, so the first long goes to size and the second to
        // offset, while compressed (100) is not marked and keeps its value.
        size.element = 4294967295L;
        Ref.LongRef compressed = new Ref.LongRef();
        compressed.element = 100L;
        Ref.LongRef offset = new Ref.LongRef();
        offset.element = 4294967295L;
        Zip64ExtraParser parser = new Zip64ExtraParser(seen, 16L, size, field, compressed, offset);

        // Header id 1 is the zip64 extra field, and 16 is its data length in bytes.
        parser.invoke(1, 16L);
        assertEquals(5_000_000_000L, size.element);
        assertEquals(7L, offset.element);
        assertEquals(100L, compressed.element);
        // The same parser with its shared seen holder must reject a second zip64 field for the
        // entry.
        assertThrows(IOException.class, () -> parser.invoke(1, 16L));
        // values not marked keep what the central directory gave
        size.element = 4294967295L;
        offset.element = 1234L;
        // Only size is marked, so 8 bytes are enough, and the unmarked offset keeps 1234.
        new Zip64ExtraParser(new Ref.BooleanRef(), 8L, size, new Buffer().writeLongLe(9L), compressed, offset).invoke(1, 8L);
        assertEquals(9L, size.element);
        assertEquals(1234L, offset.element);
        // Two marked values need 16 bytes, but the field declares only 8, so parsing must fail.
        assertThrows(IOException.class, () -> new Zip64ExtraParser(new Ref.BooleanRef(), 16L, size, field, compressed, offset).invoke(1, 8L));
    }

    @Test
    public void extendedTimestampIsReadLittleEndian() {
        // Flags 0b101 set bits 0 and 2, so a modification time and a creation time follow and no
        // access time. The values are in seconds: 1,000,000,000 becomes 1,000,000,000,000 ms and 2
        // becomes 2000 ms. The header id 21589 is 0x5455, and the length 9 is 1 flag byte plus two
        // 4-byte ints.
        Buffer field = new Buffer().writeByte(0b101).writeIntLe(1_000_000_000).writeIntLe(2);
        Ref.ObjectRef modified = new Ref.ObjectRef();
        Ref.ObjectRef accessed = new Ref.ObjectRef();
        Ref.ObjectRef created = new Ref.ObjectRef();
        new ExtendedTimestampParser(field, modified, accessed, created).invoke(21589, 9L);
        assertEquals(1_000_000_000_000L, modified.element);
        assertNull(accessed.element);
        assertEquals(2000L, created.element);

        // The flags announce all three times, but only one 4-byte value follows (length 5), so
        // parsing must fail.
        Buffer shortField = new Buffer().writeByte(0b111).writeIntLe(1);
        assertThrows(IOException.class, () -> new ExtendedTimestampParser(shortField, modified, accessed, created).invoke(21589, 5L));
    }
}
