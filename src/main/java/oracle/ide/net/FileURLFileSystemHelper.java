/*
 * Serves file: URLs by converting each to a java.io.File with toFile and answering from that File.
 * Listings and parents are turned back into file: URLs through URLFactory, and directories get a
 * trailing '/'.
 */
package oracle.ide.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem.FileInfo;

/**
 * Serves file: URLs from the local file system.
 */
class FileURLFileSystemHelper extends URLFileSystemHelper
{
  /**
   * Returns the local file of a file: URL.
   */
  static File toFile(URL url)
  {
    try
    {
      return new File(url.toURI());
    }
    catch (Exception e)
    {
      // not a valid URI (e.g. unescaped characters) or it has a host
      return new File(url.getPath());
    }
  }

  public boolean exists(URL url)
  {
    return toFile(url).exists();
  }

  public long lastModified(URL url)
  {
    return toFile(url).lastModified();
  }

  public InputStream openInputStream(URL url) throws IOException
  {
    return new FileInputStream(toFile(url));
  }

  public FileInfo[] ls(URL url)
  {
    File[] files = toFile(url).listFiles();
    // listFiles gives null when the path is not a directory or cannot be read, and that becomes
    // the null ls returns for a directory that cannot be listed.
    if (files == null)
    {
      return null;
    }
    FileInfo[] infos = new FileInfo[files.length];
    for (int i = 0; i < files.length; i++)
    {
      File file = files[i];
      boolean directory = file.isDirectory();
      // Directory children get a URL ending with '/', the mark the URL code uses for directories.
      URL fileURL = directory ? URLFactory.newDirURL(file.getPath()) :
                                URLFactory.newFileURL(file.getPath());
      infos[i] = new FileInfo(fileURL, directory);
    }
    return infos;
  }

  public String getFileName(URL url)
  {
    return toFile(url).getName();
  }

  public String getPlatformPathName(URL url)
  {
    return toFile(url).getPath();
  }

  public URL getParent(URL url)
  {
    File parent = toFile(url).getParentFile();
    return (parent != null) ? URLFactory.newDirURL(parent.getPath()) : null;
  }

  /**
   * Resolves "." and "..", and symbolic links where the file exists.
   */
  public URL canonicalize(URL url)
  {
    try
    {
      String path = toFile(url).getCanonicalPath();
      // getCanonicalPath drops a trailing separator, so the '/' of a directory URL is restored
      // from the input.
      return url.getPath().endsWith("/") ? URLFactory.newDirURL(path) :
                                           URLFactory.newFileURL(path);
    }
    catch (IOException e)
    {
      // If the path cannot be resolved, the URL is returned unchanged.
      return url;
    }
  }
}
