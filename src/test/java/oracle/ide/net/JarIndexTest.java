/*
 * Tests JarIndex on jars written by URLPathTest.jar: listing, sizes, reading and URLFileSystem
 * lookup; getInstance reusing an index until the jar's timestamp changes or a file-modified event
 * names it; and a missing jar reading as empty.
 */
package oracle.ide.net;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class JarIndexTest
{
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void indexesAndReadsTheEntriesOfAJar() throws IOException
  {
    // Since each entry holds its own name, a/Two.txt is 9 bytes, which the getSize check relies
    // on.
    File file = URLPathTest.jar(tmp.newFile("index.jar"), null,
                                "a/b/One.txt", "a/Two.txt", "Three.txt");
    JarIndex index = JarIndex.getInstance(URLFactory.newFileURL(file.getPath()));

    assertEquals(Arrays.asList("META-INF/MANIFEST.MF", "Three.txt",
                               "a/Two.txt", "a/b/One.txt"),
                 Arrays.asList(index.getEntries()));
    assertEquals(Arrays.asList("Two.txt", "b/"), Arrays.asList(index.list("a")));
    // META-INF/ and a/ appear though getEntries lists no directory entries, so directories come
    // from entry paths.
    assertEquals(Arrays.asList("META-INF/", "Three.txt", "a/"),
                 Arrays.asList(index.list("")));
    assertEquals(Arrays.asList(index.list("")), Arrays.asList(index.list(".")));
    assertTrue(index.isDirectory("a/b"));
    assertFalse(index.isDirectory("a/Two.txt"));
    assertTrue(index.exists("a/b/"));
    assertFalse(index.exists("a/c/"));
    assertEquals(9, index.getSize("a/Two.txt"));
    assertEquals(-1, index.getSize("none"));
    assertTrue(index.getCompressedSize("a/Two.txt") > 0);
    assertEquals("a/b/One.txt", new String(index.getBytes("a/b/One.txt"), "UTF-8"));
    assertEquals(0, index.getBytes("none").length);
    // zip times have a resolution of two seconds
    assertEquals(file.lastModified(), index.getTimestamp("a/Two.txt"), 4000);
    assertEquals(file.lastModified(), index.getTimestamp());

    try (InputStream in = index.openInputStream("Three.txt"))
    {
      assertEquals("Three.txt", new String(in.readAllBytes(), "UTF-8"));
    }
    try
    {
      index.openInputStream("none").close();
      fail("opened a missing entry");
    }
    catch (java.io.FileNotFoundException expected)
    {
    }
    // the URL file system reads jar: URLs through the index
    URL jarURL = URLFactory.newJarURL(URLFactory.newFileURL(file.getPath()), "a/");
    // The a/ listing holds Two.txt and b/; the filter keeps only the one ending in .txt.
    assertEquals(2, URLFileSystem.ls(jarURL, null).length);
    assertEquals(1, URLFileSystem.ls(jarURL, url -> url.getPath().endsWith(".txt")).length);
  }

  @Test
  public void cachesTheIndexOfAnUnchangedJar() throws IOException
  {
    File file = URLPathTest.jar(tmp.newFile("cached.jar"), null, "x.txt");
    URL url = URLFactory.newFileURL(file.getPath());
    JarIndex first = JarIndex.getInstance(url);
    assertSame(first, JarIndex.getInstance(url));
    // A separate URL object with the same external form gets the same cached index.
    assertSame(first, JarIndex.getInstance(new URL(url.toExternalForm())));

    // Moving the timestamp back ten seconds makes the cached index stale, so a new one is built
    // and cached.
    assertTrue(file.setLastModified(file.lastModified() - 10000));
    JarIndex second = JarIndex.getInstance(url);
    assertNotSame(first, second);
    assertSame(second, JarIndex.getInstance(url));

    // A FILE_MODIFIED event for the URL drops the cached index even though the file is unchanged.
    URLFileSystem.notifyListeners(
      new URLFileSystemEvent(URLFileSystemEvent.FILE_MODIFIED, null, url));
    assertNotSame(second, JarIndex.getInstance(url));
  }

  @Test
  public void reportsAMissingJarAsEmpty()
  {
    JarIndex index = JarIndex.getInstance(
      URLFactory.newFileURL(new File(tmp.getRoot(), "none.jar").getPath()));
    // getEntriesEx throws for the missing file, while the queries below answer as for an empty
    // jar.
    try
    {
      index.getEntriesEx();
      fail("no exception");
    }
    catch (IOException expected)
    {
    }
    assertTrue(index.isEmpty());
    assertEquals(0, index.getEntries().length);
    assertFalse(index.exists("x"));
    assertEquals(0, index.getTimestamp());
  }
}
