/*
 * Tests URLPath, an ordered list of directory and jar URLs without duplicates, built in a
 * temporary folder from a path string, arrays, manifest Class-Path chains and a HashStructure.
 */
package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import oracle.javatools.data.HashStructure;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class URLPathTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /** Writes a jar holding the given entries, each containing its own name. */
  static File jar(File file, String classPath, String... entries)
    throws IOException
  {
    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    // Class-Path is written only when given; the other jars carry just the manifest version.
    if (classPath != null)
      manifest.getMainAttributes().put(Attributes.Name.CLASS_PATH, classPath);
    try (JarOutputStream out =
           new JarOutputStream(new FileOutputStream(file), manifest))
    {
      for (String entry : entries)
      {
        out.putNextEntry(new ZipEntry(entry));
        out.write(entry.getBytes("UTF-8"));
        out.closeEntry();
      }
    }
    return file;
  }

  private File file(String path) throws IOException
  {
    File f = new File(tmp.getRoot(), path);
    // Parent directories are created first, so nested package paths such as src/com/acme/util can
    // be written.
    f.getParentFile().mkdirs();
    Files.write(f.toPath(), path.getBytes("UTF-8"));
    return f;
  }

  @Test
  public void buildsSearchesAndListsAPathOfDirectoriesAndJars()
    throws IOException
  {
    file("src/com/acme/A.java");
    file("src/com/acme/B.java");
    file("src/com/acme/util/C.java");
    File jar = jar(tmp.newFile("lib.jar"), null,
                   "com/acme/A.java", "com/acme/Z.class", "org/x/Y.class");
    String src = new File(tmp.getRoot(), "src").getPath();
    // src is listed twice, once with a trailing separator; the assertions below show both collapse
    // into one directory URL and the jar becomes a jar: URL for its root.
    URLPath path = URLPath.newURLPathFromString(
      src + File.pathSeparator + jar.getPath() + File.pathSeparator + src +
      File.separator);

    URL srcURL = URLFactory.newDirURL(src);
    URL jarURL = URLFactory.newJarURL(URLFactory.newFileURL(jar.getPath()), "");
    assertEquals(Arrays.asList(srcURL, jarURL), path.asList());
    assertEquals(src + File.pathSeparator + jar.getPath(), path.toString());

    // the first entry holding the path wins; a jar entry is found inside it
    assertEquals(URLFactory.newURL(srcURL, "com/acme/A.java"),
                 path.toQualifiedURL("com/acme/A.java"));
    assertEquals(URLFactory.newJarURL(jarURL, "org/x/Y.class"),
                 path.toQualifiedURL("org/x/Y.class"));
    // With false the lookup returns an array of matches, here two, since A.java is in both src and
    // the jar.
    assertEquals(2, path.toQualifiedURL("com/acme/A.java", false).length);
    assertNull(path.toQualifiedURL("com/acme/None.java"));
    assertEquals("org/x/Y.class",
                 path.toRelativePath(path.toQualifiedURL("org/x/Y.class")));

    // Directory names come back relative to the path root; under com/acme only src has a
    // subdirectory.
    assertEquals(Arrays.asList("com/acme/util"),
                 path.getDirectories("com/acme"));
    assertEquals(Arrays.asList("com", "org"),
                 path.getDirectories("").subList(1, 3)); // after META-INF
    // Files from every entry are listed in path order, src before the jar, and both copies of
    // A.java are kept.
    assertEquals(Arrays.asList(URLFactory.newURL(srcURL, "com/acme/A.java"),
                               URLFactory.newURL(srcURL, "com/acme/B.java"),
                               URLFactory.newJarURL(jarURL, "com/acme/A.java"),
                               URLFactory.newJarURL(jarURL, "com/acme/Z.class")),
                 path.getFiles("com/acme"));
    // With true, directories are included too, as URLs ending in a slash, and here util/ comes
    // first.
    assertEquals(URLFactory.newURL(srcURL, "com/acme/util/"),
                 path.getFilesAndDirectories("com/acme", true).get(0));
  }

  @Test
  public void addsAndRemovesEntriesWithoutDuplicates() throws IOException
  {
    URL a = URLFactory.newDirURL(tmp.newFolder("a").getPath());
    URL b = URLFactory.newDirURL(tmp.newFolder("b").getPath());
    // The repeated a and the null are dropped, leaving two entries, and the new path starts dirty.
    URLPath path = new URLPath(new URL[] { a, b, a, null });
    assertEquals(2, path.size());
    assertTrue(path.isDirty());
    path.markDirty(false);
    // Adding a URL equal to one already present changes nothing, so the cleared dirty flag stays
    // clear.
    path.add(new URL(a.toExternalForm()));
    assertFalse(path.isDirty());
    assertTrue(path.contains(new URL(b.toExternalForm())));
    path.remove(a);
    assertEquals(Arrays.asList(b), path.asList());
    assertTrue(path.isDirty());

    // copyTo(null) makes a new path whose changes do not reach the original, which keeps one
    // entry.
    URLPath copy = (URLPath) path.copyTo(null);
    copy.add(a);
    assertEquals(1, path.size());
    assertNotEquals(path, copy);
    // Removing a whole URLPath takes out each of its entries, leaving only a.
    copy.remove(path);
    assertEquals(Arrays.asList(a), copy.asList());
  }

  @Test
  public void expandsManifestClassPaths() throws IOException
  {
    File lib = tmp.newFolder("lib");
    tmp.newFolder("classes");
    // dep.jar names app.jar back through ../, a cycle, and app.jar names dep.jar, a directory and
    // a jar that does not exist.
    jar(new File(lib, "dep.jar"), "../app.jar", "d/D.class");
    File app = jar(tmp.newFile("app.jar"),
                   "lib/dep.jar classes/ missing.jar", "a/A.class");
    URL appURL = URLFactory.newJarURL(URLFactory.newFileURL(app.getPath()), "");
    URLPath path = new URLPath(appURL);
    // The referenced entries follow app.jar, resolved relative to the jar naming them; missing.jar
    // is left out and the cycle adds no second app.jar.
    path.expandToIncludeManifestClassPaths();
    URL dir = URLFactory.newDirURL(tmp.getRoot().getPath());
    assertEquals(Arrays.asList(appURL,
                               URLFactory.newJarURL(URLFactory.newURL(dir, "lib/dep.jar"), ""),
                               URLFactory.newURL(dir, "classes/")),
                 path.asList());
    assertEquals(URLFactory.newJarURL(URLFactory.newURL(dir, "lib/dep.jar"), "d/D.class"),
                 path.toQualifiedURL("d/D.class"));
  }

  @Test
  public void storesAndReadsBackInAHashStructure() throws IOException
  {
    URL a = URLFactory.newDirURL(tmp.newFolder("a").getPath());
    URL b = URLFactory.newDirURL(tmp.newFolder("b").getPath());
    URLPath path = new URLPath(new URL[] { a, b });
    HashStructure hash = HashStructure.newInstance();

    assertTrue(URLPath.setURLPath(hash, "ClassPath", path));
    assertFalse(URLPath.setURLPath(hash, "ClassPath", path));
    assertEquals(path, URLPath.getURLPath(hash, "ClassPath"));
    assertTrue(hash.isDirty());

    // a path over the stored list reads and writes it in place
    URLPath live = new URLPath(hash.getListStructure("ClassPath"));
    live.remove(a);
    assertEquals(Arrays.asList(b), URLPath.getURLPath(hash, "ClassPath").asList());

    // Storing null removes the key, and reading a missing key gives an empty path rather than
    // null.
    assertTrue(URLPath.setURLPath(hash, "ClassPath", null));
    assertFalse(hash.containsKey("ClassPath"));
    assertEquals(0, URLPath.getURLPath(hash, "ClassPath").size());
  }
}
