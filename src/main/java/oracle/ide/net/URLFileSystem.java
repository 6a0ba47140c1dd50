package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * File operations on URLs.  Each operation is carried out by the
 * {@link URLFileSystemHelper} of the URL's protocol: file: URLs are served
 * from the local file system and jar: URLs from the archives they point
 * into; other URLs get the generic helper.
 */
public final class URLFileSystem
{
  private URLFileSystem()
  {
  }

  /**
   * A file or directory found by a listing.
   */
  public static final class FileInfo
  {
    public FileInfo(URL url, boolean directory)
    {
      _url = url;
      _directory = directory;
    }

    public URL getURL()
    {
      return _url;
    }

    public boolean isDirectory()
    {
      return _directory;
    }

    public boolean isFile()
    {
      return !_directory;
    }

    private final URL _url;
    private final boolean _directory;
  }

  /**
   * Returns the helper that serves the protocol of <code>url</code>.
   */
  public static URLFileSystemHelper findHelper(URL url)
  {
    String protocol = url.getProtocol();
    if ("file".equals(protocol))
    {
      return FILE_HELPER;
    }
    if ("jar".equals(protocol))
    {
      return JAR_HELPER;
    }
    return DEFAULT_HELPER;
  }

  public static boolean exists(URL url)
  {
    return findHelper(url).exists(url);
  }

  /**
   * Returns true if <code>url</code> is a valid location, whether or not
   * anything exists there.
   */
  public static boolean isBound(URL url)
  {
    return findHelper(url).isBound(url);
  }

  /**
   * Returns the time of the last change in milliseconds since the epoch,
   * or 0 if nothing exists at <code>url</code>.
   */
  public static long lastModified(URL url)
  {
    return findHelper(url).lastModified(url);
  }

  public static InputStream openInputStream(URL url) throws IOException
  {
    return findHelper(url).openInputStream(url);
  }

  /**
   * Lists the directory at <code>url</code>.
   *
   * @param filter may be null to keep everything
   * @return the files and directories, or null if <code>url</code> is not
   * a directory
   */
  public static FileInfo[] ls(URL url, URLFilter filter)
  {
    return findHelper(url).ls(url, filter);
  }

  /**
   * Returns the last name of <code>url</code>'s path, without the '/' that
   * ends a directory URL.
   */
  public static String getFileName(URL url)
  {
    return findHelper(url).getFileName(url);
  }

  /**
   * Returns the suffix of the file name, from its last '.' on (e.g.
   * ".jar"), or "" if it has none.
   */
  public static String getSuffix(URL url)
  {
    String name = getFileName(url);
    int dot = name.lastIndexOf('.');
    return (dot < 0) ? "" : name.substring(dot);
  }

  public static String getPlatformPathName(URL url)
  {
    return findHelper(url).getPlatformPathName(url);
  }

  /**
   * Returns the directory that holds <code>url</code>, or null.
   */
  public static URL getParent(URL url)
  {
    return findHelper(url).getParent(url);
  }

  public static URL canonicalize(URL url)
  {
    return findHelper(url).canonicalize(url);
  }

  /**
   * Returns true if the two URLs name the same file.
   */
  public static boolean equals(URL url1, URL url2)
  {
    if (url1 == null || url2 == null)
    {
      return url1 == url2;
    }
    return findHelper(url1).equals(url1, url2);
  }

  /**
   * Returns the spec of <code>url</code> relative to the directory
   * <code>base</code>, or null if there is none.
   *
   * @param mustBeSubdirectory if true, only a spec within that directory
   * is returned; otherwise it may begin with "../"
   */
  public static String toRelativeSpec(URL url, URL base,
                                      boolean mustBeSubdirectory)
  {
    return findHelper(url).toRelativeSpec(url, base, mustBeSubdirectory);
  }

  /**
   * Registers a listener for the events of {@link #notifyListeners}.
   *
   * @param protocol the protocol of the URLs whose events are wanted, or
   * null for all events
   */
  public static void addURLFileSystemListener(String protocol,
                                              URLFileSystemListener listener)
  {
    LISTENERS.add(new Registration(protocol, listener));
  }

  /**
   * Tells the registered listeners of a change made to the files, e.g. by
   * a program that wrote an archive.
   */
  public static void notifyListeners(URLFileSystemEvent event)
  {
    URL url = (event.getNewURL() != null) ? event.getNewURL() :
                                            event.getOldURL();
    for (Registration registration : LISTENERS)
    {
      if (registration._protocol == null ||
          (url != null && registration._protocol.equals(url.getProtocol())))
      {
        registration._listener.notifyEvent(event);
      }
    }
  }

  private static final class Registration
  {
    Registration(String protocol, URLFileSystemListener listener)
    {
      _protocol = protocol;
      _listener = listener;
    }

    private final String _protocol;
    private final URLFileSystemListener _listener;
  }

  private static final URLFileSystemHelper DEFAULT_HELPER =
    new URLFileSystemHelper();
  private static final URLFileSystemHelper FILE_HELPER =
    new FileURLFileSystemHelper();
  private static final URLFileSystemHelper JAR_HELPER =
    new JarURLFileSystemHelper();
  private static final List<Registration> LISTENERS =
    new CopyOnWriteArrayList<Registration>();
}
