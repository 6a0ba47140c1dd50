package oracle.ide.net;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.javatools.buffer.ReadWriteLock;

/**
 * Utilities for archives and jar: URLs
 * (<code>jar:</code><i>archive URL</i><code>!/</code><i>entry</i>).
 */
public final class JarUtil
{
  private JarUtil()
  {
  }

  /**
   * Returns true if <code>name</code> names an archive (.jar or .zip).
   */
  public static boolean isArchive(String name)
  {
    String lower = name.toLowerCase();
    return lower.endsWith(".jar") || lower.endsWith(".zip");
  }

  public static boolean isJarURL(URL url)
  {
    return "jar".equals(url.getProtocol());
  }

  /**
   * Returns the entry of a jar: URL ("" for the root of the archive), or
   * null if <code>url</code> is not a jar: URL.
   */
  public static String getJarEntry(URL url)
  {
    if (!isJarURL(url))
    {
      return null;
    }
    String spec = url.toExternalForm();
    int separator = spec.indexOf("!/");
    return (separator < 0) ? "" : spec.substring(separator + 2);
  }

  /**
   * Returns the URL of the archive of a jar: URL, or <code>url</code>
   * itself if it is not a jar: URL.
   */
  public static URL getJarFileURL(URL url)
  {
    if (!isJarURL(url))
    {
      return url;
    }
    String spec = url.toExternalForm();
    int separator = spec.indexOf("!/");
    try
    {
      return new URL(spec.substring("jar:".length(),
                                    (separator < 0) ? spec.length() : separator));
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(spec, e);
    }
  }

  /**
   * Returns the Class-Path attribute of the manifest of an archive, or null
   * if it has none.
   *
   * @param url the archive file URL or a jar: URL into it
   * @throws java.io.FileNotFoundException if the archive does not exist
   */
  public static String getClassPath(URL url) throws IOException
  {
    return JarIndex.getInstance(getJarFileURL(url)).getManifestMainAttribute(false);
  }

  /**
   * Returns the lock that guards the reading of an archive, the same lock
   * for every URL of the same archive.
   *
   * @param url the archive file URL or a jar: URL into it
   */
  public static ReadWriteLock getLock(URL url)
  {
    URLKey key = URLKey.getInstance(getJarFileURL(url));
    synchronized (LOCKS)
    {
      ReadWriteLock lock = LOCKS.get(key);
      if (lock == null)
      {
        lock = ReadWriteLock.create(key.toString());
        LOCKS.put(key, lock);
      }
      return lock;
    }
  }

  private static final Map<URLKey, ReadWriteLock> LOCKS =
    new HashMap<URLKey, ReadWriteLock>();
}
