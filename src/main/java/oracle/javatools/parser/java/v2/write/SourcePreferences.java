package oracle.javatools.parser.java.v2.write;

/**
 * The code style preferences used when formatting source.
 */
public class SourcePreferences
{
  public SourcePreferences()
  {
  }

  public int getInt(int key)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public boolean getBoolean(int key)
  {
    throw new UnsupportedOperationException("unwritten");
  }

  public void setBoolean(int key, boolean value)
  {
    throw new UnsupportedOperationException("unwritten");
  }
}
