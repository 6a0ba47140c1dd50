package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

/**
 * Makes URLs from paths and from other URLs.  Directory URLs end with
 * '/'.  A malformed result throws an IllegalArgumentException.
 */
public final class URLFactory
{
  private URLFactory()
  {
  }

  /**
   * Returns <code>rel</code> resolved against <code>base</code>.
   */
  public static URL newURL(URL base, String rel)
  {
    try
    {
      return new URL(base, rel);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(rel, e);
    }
  }

  /**
   * Returns the directory URL for <code>rel</code> resolved against
   * <code>base</code>; an empty <code>rel</code> means <code>base</code>
   * itself.
   */
  public static URL newDirURL(URL base, String rel)
  {
    return toDirURL((rel == null || rel.isEmpty()) ? base : newURL(base, rel));
  }

  /**
   * Returns the file: URL of the directory at the platform path
   * <code>path</code>.
   */
  public static URL newDirURL(String path)
  {
    return toDirURL(newFileURL(path));
  }

  /**
   * Returns the file: URL of the platform path <code>path</code>, made
   * absolute against the current directory.
   */
  public static URL newFileURL(String path)
  {
    String p = new File(path).getAbsolutePath().replace(File.separatorChar, '/');
    if (!p.startsWith("/"))
    {
      p = "/" + p;
    }
    if ((path.endsWith("/") || path.endsWith(File.separator)) && !p.endsWith("/"))
    {
      p = p + "/";
    }
    try
    {
      return new URI("file", null, p, null).toURL();
    }
    catch (URISyntaxException | MalformedURLException e)
    {
      throw new IllegalArgumentException(path, e);
    }
  }

  /**
   * Returns the jar: URL of <code>entry</code>.
   *
   * @param archiveOrJarURL the URL of the archive file, or a jar: URL whose
   * entry is the directory that <code>entry</code> is relative to
   * @param entry the entry; null or "" for the root of the archive
   */
  public static URL newJarURL(URL archiveOrJarURL, String entry)
  {
    URL archiveURL = JarUtil.getJarFileURL(archiveOrJarURL);
    String base = JarUtil.isJarURL(archiveOrJarURL) ?
                  JarUtil.getJarEntry(archiveOrJarURL) : "";
    if (entry == null)
    {
      entry = "";
    }
    while (entry.startsWith("/"))
    {
      entry = entry.substring(1);
    }
    if (!base.isEmpty() && !entry.isEmpty() && !base.endsWith("/"))
    {
      base = base + "/";
    }
    try
    {
      return new URL("jar:" + archiveURL.toExternalForm() + "!/" + base + entry);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(entry, e);
    }
  }

  private static URL toDirURL(URL url)
  {
    String spec = url.toExternalForm();
    if (spec.endsWith("/"))
    {
      return url;
    }
    try
    {
      return new URL(spec + "/");
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(spec, e);
    }
  }
}
