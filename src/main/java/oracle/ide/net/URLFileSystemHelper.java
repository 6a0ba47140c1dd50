package oracle.ide.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem.FileInfo;

/**
 * Carries out the file operations of {@link URLFileSystem} for the URLs of
 * one protocol.  This class serves any URL through java.net.URL and
 * treats its path as a '/'-separated name; subclasses serve file: and
 * jar: URLs.  Directory URLs end with '/'.
 */
public class URLFileSystemHelper
{
  /**
   * Returns true if the file or directory at <code>url</code> exists.
   */
  public boolean exists(URL url)
  {
    try (InputStream in = openInputStream(url))
    {
      return true;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  /**
   * Returns true if <code>url</code> is a valid location, whether or not
   * anything exists there.
   */
  public boolean isBound(URL url)
  {
    return true;
  }

  /**
   * Returns the time of the last change in milliseconds since the epoch,
   * or 0 if it is unknown or nothing exists at <code>url</code>.
   */
  public long lastModified(URL url)
  {
    try
    {
      URLConnection connection = url.openConnection();
      try
      {
        return connection.getLastModified();
      }
      finally
      {
        release(connection);
      }
    }
    catch (IOException e)
    {
      return 0;
    }
  }

  public InputStream openInputStream(URL url) throws IOException
  {
    return url.openStream();
  }

  /**
   * Lists the directory at <code>url</code>.
   *
   * @return the files and directories in it, or null if <code>url</code>
   * is not a directory that can be listed
   */
  public FileInfo[] ls(URL url)
  {
    return null;
  }

  /**
   * Lists the directory at <code>url</code>, keeping only what
   * <code>filter</code> accepts.
   *
   * @param filter may be null to keep everything
   * @return the files and directories, or null if <code>url</code> is not
   * a directory that can be listed
   */
  public FileInfo[] ls(URL url, URLFilter filter)
  {
    FileInfo[] infos = ls(url);
    if (infos == null || filter == null)
    {
      return infos;
    }
    List<FileInfo> accepted = new ArrayList<FileInfo>(infos.length);
    for (FileInfo info : infos)
    {
      if (filter.accept(info.getURL()))
      {
        accepted.add(info);
      }
    }
    return accepted.toArray(new FileInfo[accepted.size()]);
  }

  /**
   * Returns the last name of the path of <code>url</code>, without the
   * '/' that ends a directory URL.
   */
  public String getFileName(URL url)
  {
    String path = url.getPath();
    int end = path.endsWith("/") ? path.length() - 1 : path.length();
    return path.substring(path.lastIndexOf('/', end - 1) + 1, end);
  }

  /**
   * Returns the name of <code>url</code> in the platform's form.
   */
  public String getPlatformPathName(URL url)
  {
    return url.toExternalForm();
  }

  /**
   * Returns the directory that holds <code>url</code>, or null if it has
   * none.
   */
  public URL getParent(URL url)
  {
    String spec = url.toExternalForm();
    int end = spec.endsWith("/") ? spec.length() - 1 : spec.length();
    int slash = spec.lastIndexOf('/', end - 1);
    if (slash < 0 || slash < spec.indexOf(':') + 1 + (spec.contains("://") ? 2 : 0))
    {
      return null;
    }
    return newURL(spec.substring(0, slash + 1));
  }

  public URL canonicalize(URL url)
  {
    return url;
  }

  /**
   * Returns true if the two URLs name the same file.
   */
  public boolean equals(URL url1, URL url2)
  {
    return url1.toExternalForm().equals(url2.toExternalForm());
  }

  /**
   * Returns the spec of <code>url</code> relative to the directory
   * <code>base</code> (or to the directory that holds <code>base</code> if
   * it is not a directory URL), using "../" where needed, or null if there
   * is none.
   */
  public String toRelativeSpec(URL url, URL base)
  {
    return toRelativeSpec(url, base, false);
  }

  /**
   * Returns the spec of <code>url</code> relative to the directory
   * <code>base</code> (or to the directory that holds <code>base</code> if
   * it is not a directory URL), or null if there is none.
   *
   * @param mustBeSubdirectory if true, the spec is returned only if
   * <code>url</code> is within that directory; otherwise it may begin with
   * "../"
   */
  public String toRelativeSpec(URL url, URL base, boolean mustBeSubdirectory)
  {
    String spec = url.toExternalForm();
    String baseSpec = base.toExternalForm();
    String prefix = "";
    if (!baseSpec.endsWith("/"))
    {
      URL parent = URLFileSystem.getParent(base);
      if (parent == null)
      {
        return null;
      }
      baseSpec = parent.toExternalForm();
    }
    while (!spec.startsWith(baseSpec))
    {
      URL parent = mustBeSubdirectory ? null :
                   URLFileSystem.getParent(newURL(baseSpec));
      if (parent == null)
      {
        return null;
      }
      baseSpec = parent.toExternalForm();
      prefix = prefix + "../";
    }
    return prefix + spec.substring(baseSpec.length());
  }

  private static void release(URLConnection connection)
  {
    try
    {
      connection.getInputStream().close();
    }
    catch (IOException e)
    {
    }
    if (connection instanceof HttpURLConnection)
    {
      ((HttpURLConnection) connection).disconnect();
    }
  }

  private static URL newURL(String spec)
  {
    try
    {
      return new URL(spec);
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(spec, e);
    }
  }
}
