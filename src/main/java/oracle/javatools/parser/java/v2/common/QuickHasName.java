package oracle.javatools.parser.java.v2.common;

/**
 * A placeholder known only by its name, such as an enum constant used as an
 * annotation value whose enum type cannot be resolved.
 */
public class QuickHasName
{
  private final String name;

  private QuickHasName(String name)
  {
    this.name = name;
  }

  public static QuickHasName createHasName(String name)
  {
    return new QuickHasName(name);
  }

  public String getName()
  {
    return name;
  }

  public String toString()
  {
    return name;
  }
}
