package oracle.ide.net;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A URL as a map key: two keys are equal when the URLs are spelled the
 * same (java.net.URL.equals may resolve host names).  Interned keys are
 * shared, and so are the URLs they return.
 */
public final class URLKey
{
  private URLKey(URL url)
  {
    _url = url;
    _spec = url.toExternalForm();
  }

  public static URLKey getInstance(URL url)
  {
    return new URLKey(url);
  }

  /**
   * Returns the shared key equal to this one.
   */
  public URLKey intern()
  {
    synchronized (POOL)
    {
      WeakReference<URLKey> ref = POOL.get(this);
      URLKey key = (ref != null) ? ref.get() : null;
      if (key == null)
      {
        POOL.put(this, new WeakReference<URLKey>(this));
        key = this;
      }
      return key;
    }
  }

  public URL toURL()
  {
    return _url;
  }

  public boolean equals(Object obj)
  {
    return (obj instanceof URLKey) && _spec.equals(((URLKey) obj)._spec);
  }

  public int hashCode()
  {
    return _spec.hashCode();
  }

  public String toString()
  {
    return _spec;
  }

  private final URL _url;
  private final String _spec;

  private static final Map<URLKey, WeakReference<URLKey>> POOL =
    new WeakHashMap<URLKey, WeakReference<URLKey>>();
}
