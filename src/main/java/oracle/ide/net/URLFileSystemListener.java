package oracle.ide.net;

/**
 * Told of changes to files through {@link URLFileSystem}.
 */
public interface URLFileSystemListener
{
  void notifyEvent(URLFileSystemEvent event);
}
