package oracle.ide.net;

import java.net.URL;

/**
 * Chooses the URLs that a listing returns.
 */
public interface URLFilter
{
  /**
   * Returns true if <code>url</code> should be returned.
   */
  boolean accept(URL url);
}
