package oracle.ide.net;

import java.net.URL;

/**
 * A change to a file or to the file system, sent to the
 * {@link URLFileSystemListener}s.
 */
public class URLFileSystemEvent
{
  /** The file at the new URL was changed. */
  public static final int FILE_MODIFIED = 2;

  /** The file at the new URL was deleted. */
  public static final int FILE_DELETED = 3;

  /** The file at the old URL was renamed or moved to the new URL. */
  public static final int FILE_RENAMED = 4;

  /** Files may have changed anywhere; cached file data must be dropped. */
  public static final int FILES_REFRESHED = 11;

  /** The file system itself changed, e.g. a helper was replaced. */
  public static final int FILE_SYSTEM_CHANGED = 12;

  /**
   * @param eventType one of the constants of this class
   * @param oldURL the URL before the change, may be null
   * @param newURL the URL after the change, may be null
   */
  public URLFileSystemEvent(int eventType, URL oldURL, URL newURL)
  {
    _eventType = eventType;
    _oldURL = oldURL;
    _newURL = newURL;
  }

  public int getEventType()
  {
    return _eventType;
  }

  public URL getOldURL()
  {
    return _oldURL;
  }

  public URL getNewURL()
  {
    return _newURL;
  }

  private final int _eventType;
  private final URL _oldURL;
  private final URL _newURL;
}
