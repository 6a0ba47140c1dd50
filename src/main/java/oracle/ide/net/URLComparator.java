/*
 * Compares URLs by their external form, optionally ordering every directory URL before every file
 * URL.
 */
package oracle.ide.net;

import java.net.URL;
import java.util.Comparator;

/**
 * Orders URLs by their spelling, optionally putting directories (URLs
 * ending with '/') before files.
 */
public class URLComparator implements Comparator<URL>
{
  public URLComparator()
  {
    this(false);
  }

  public URLComparator(boolean dirsBeforeFiles)
  {
    _dirsBeforeFiles = dirsBeforeFiles;
  }

  public int compare(URL url1, URL url2)
  {
    String s1 = url1.toExternalForm();
    String s2 = url2.toExternalForm();
    if (_dirsBeforeFiles)
    {
      boolean dir1 = s1.endsWith("/");
      // The directory flag decides only when exactly one URL ends with '/', so "b/" sorts before
      // "a.txt".
      if (dir1 != s2.endsWith("/"))
        return dir1 ? -1 : 1;
    }
    return s1.compareTo(s2);
  }

  private final boolean _dirsBeforeFiles;
}
