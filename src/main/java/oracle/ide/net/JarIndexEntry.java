package oracle.ide.net;

/**
 * The name, sizes and time of an entry of a JAR file.
 */
public class JarIndexEntry
{
  public JarIndexEntry(String name, long compressedSize, long size, long time)
  {
    _name = name;
    _compressedSize = compressedSize;
    _size = size;
    _time = time;
  }

  public String getName()
  {
    return _name;
  }

  /** The compressed size, or -1 if unknown. */
  public long getCompressedSize()
  {
    return _compressedSize;
  }

  /** The uncompressed size, or -1 if unknown. */
  public long getSize()
  {
    return _size;
  }

  /** The modification time in milliseconds since the epoch, or -1 if unknown. */
  public long getTime()
  {
    return _time;
  }

  private final String _name;
  private final long _compressedSize;
  private final long _size;
  private final long _time;
}
