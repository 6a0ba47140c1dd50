package oracle.javatools.parser.java.v2.model;

/**
 * A member of a class: a type, method or field.
 */
public interface JavaMember extends JavaHasAnnotations
{
  /** The class declaring this member, or null. */
  public JavaClass getOwningClass();

  public String getName();

  /** An identifier unique to this member. */
  public String getUniqueIdentifier();

  public boolean isPublic();

  public boolean isProtected();

  public boolean isPrivate();

  public boolean isStatic();

  public boolean isAbstract();

  public boolean isPackagePrivate();
}
