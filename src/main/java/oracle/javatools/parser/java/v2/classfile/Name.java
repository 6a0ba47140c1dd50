package oracle.javatools.parser.java.v2.classfile;

/**
 * A name read from a class file: the VM internal name of a class
 * (java/lang/Object), or a field descriptor where a class file stores one
 * (annotation types, enum types and class values).
 */
public class Name
{
  private final String text;

  public Name(String text)
  {
    this.text = text;
  }

  public String toString()
  {
    return text;
  }
}
