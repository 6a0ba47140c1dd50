/*
 * Joins the variable and member views of a field and adds an enum-constant test, descriptor and
 * signature strings, the erasure, and a narrower source element.
 */
package oracle.javatools.parser.java.v2.model;

/**
 * A field of a class.
 */
public interface JavaField extends JavaVariable, JavaMember
{
  public boolean isEnumConstant();

  public String getDescriptor();

  public String getSignature();

  public JavaField getFieldErasure();

  public SourceMemberVariable getSourceElement();
}
