package oracle.javatools.parser.java.v2.model;

/**
 * Base interface of every element of the Java model, compiled or source.
 */
public interface JavaElement
{
  /** The kind of element, one of the ELEM_* codes. */
  public int getElementKind();

  /** The file that declares this element, or null. */
  public JavaFile getFile();

  /** The element owning this one, or null. */
  public JavaElement getOwner();

  /** True if this element is backed by source. */
  public boolean isSourceElement();

  /** The source element behind this element, or null. */
  public SourceElement getSourceElement();

  /** The modifier bits. */
  public int getModifiers();

  public boolean isFinal();

  public boolean isSynthetic();

  public boolean isHidden();

  public boolean isDeprecated();

  /** A description of the compiled information, for debugging. */
  public String printCompiledInfo();
}
