/*
 * Serves jar: URLs by splitting each into the archive URL and the entry with JarUtil, an empty
 * entry meaning the archive's root. Questions about the root go to URLFileSystem on the archive
 * URL or to the archive's whole-index timestamp. Questions about an entry go to the JarIndex of
 * that archive, and URLFactory builds listings and parents back into jar: URLs.
 */
package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem.FileInfo;

/**
 * Serves jar: URLs, reading the archives through {@link JarIndex}.
 */
class JarURLFileSystemHelper extends URLFileSystemHelper
{
  public boolean exists(URL url)
  {
    String entry = JarUtil.getJarEntry(url);
    // The root exists exactly when the archive file exists, and the same test makes the root count
    // as a directory in isDirectory.
    if (entry.isEmpty())
    {
      return URLFileSystem.exists(JarUtil.getJarFileURL(url));
    }
    return getIndex(url).exists(entry);
  }

  private boolean isDirectory(URL url)
  {
    String entry = JarUtil.getJarEntry(url);
    if (entry.isEmpty())
    {
      return URLFileSystem.exists(JarUtil.getJarFileURL(url));
    }
    return getIndex(url).isDirectory(entry);
  }

  public long lastModified(URL url)
  {
    String entry = JarUtil.getJarEntry(url);
    return entry.isEmpty() ? getIndex(url).getTimestamp() :
                             getIndex(url).getTimestamp(entry);
  }

  public InputStream openInputStream(URL url) throws IOException
  {
    return getIndex(url).openInputStream(JarUtil.getJarEntry(url));
  }

  public FileInfo[] ls(URL url)
  {
    if (!isDirectory(url))
    {
      return null;
    }
    String entry = JarUtil.getJarEntry(url);
    // A trailing '/' lets child names be appended directly: entry "a/b" with child "c.txt" gives
    // "a/b/c.txt".
    if (!entry.isEmpty() && !entry.endsWith("/"))
    {
      entry = entry + "/";
    }
    URL jarFileURL = JarUtil.getJarFileURL(url);
    String[] children = getIndex(url).list(entry);
    FileInfo[] infos = new FileInfo[children.length];
    for (int i = 0; i < children.length; i++)
    {
      String child = children[i];
      infos[i] = new FileInfo(URLFactory.newJarURL(jarFileURL, entry + child),
                              child.endsWith("/"));
    }
    return infos;
  }

  /**
   * Returns the platform path of the archive, followed by "!/" and the
   * entry unless it is the root.
   */
  public String getPlatformPathName(URL url)
  {
    String archive =
      URLFileSystem.getPlatformPathName(JarUtil.getJarFileURL(url));
    String entry = JarUtil.getJarEntry(url);
    return entry.isEmpty() ? archive : archive + "!/" + entry;
  }

  /**
   * Returns the directory that holds the entry, or null for the root.
   */
  public URL getParent(URL url)
  {
    String entry = JarUtil.getJarEntry(url);
    if (entry.isEmpty())
    {
      return null;
    }
    // Drops the last name and keeps its slash: "a/b/c.txt" gives "a/b/", "a/b/" gives "a/", and
    // "a.txt" gives "", the root.
    int end = entry.endsWith("/") ? entry.length() - 1 : entry.length();
    return URLFactory.newJarURL(JarUtil.getJarFileURL(url),
                                entry.substring(0, entry.lastIndexOf('/', end - 1) + 1));
  }

  private static JarIndex getIndex(URL url)
  {
    return JarIndex.getInstance(JarUtil.getJarFileURL(url));
  }
}
