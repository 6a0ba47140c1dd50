/*
 * Stores the parts of a javadoc reference as strings and resolves it to a program element through
 * the compiler driver, caching the result as an internal binding of kind 15 that getCompiledObject
 * and resolveImpl share.
 */
package oracle.javatools.parser.java.v2.internal.symbol.doc;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.ObjectBinding;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.doc.SourceDocReference;
import oracle.javatools.parser.java.v2.model.doc.SourceDocTag;

/**
 * A reference in a javadoc tag: a parameter name, or a class, package or
 * member reference "Class#member(Type, ...)". Flag 0x40 marks a varargs method.
 */
public class DocReferenceSym extends DocSym implements SourceDocReference
{
  public String refClassName;
  public String refMemberName;
  /**
   * May be null; cloneSelf and verboseSelf both check for that before using it.
   */
  public List<String> refMethodParameters;
  public String refParameterName;

  /** The tag holding this reference, or null. */
  public SourceDocTag getOwningTag()
  {
    for (Sym parent = symParent; parent != null; parent = parent.symParent)
    {
      // The first ancestor matching filter 105 is returned; if the walk reaches the root without a
      // match the result is null.
      if (parent.isFilter((byte) 105))
        return (SourceDocTag) parent;
    }
    return null;
  }

  /** The referenced element, or null. */
  @Override
  public JavaElement getCompiledObject()
  {
    ObjectBinding<JavaElement> binding = getInternalBinding(15);
    if (binding != null)
      return binding.getObject();
    // With no binding yet, resolution falls back to resolve().
    return resolve();
  }

  @Override
  protected synchronized JavaElement resolveImpl(CompilerDriver compiler)
  {
    ObjectBinding<JavaElement> binding = getInternalBinding(15);
    // Synchronized and re-checked, so concurrent callers create a single binding; a null from the
    // compiler is cached as well, so later calls return null without resolving again.
    if (binding == null)
    {
      binding = new ObjectBinding<JavaElement>(15, compiler.resolve(this));
      setInternalBinding(binding);
    }
    return binding.getObject();
  }

  @Override
  public Sym cloneSelf(FileSym targetFile)
  {
    DocReferenceSym sym = (DocReferenceSym) super.cloneSelf(targetFile);
    sym.refClassName = refClassName;
    sym.refMemberName = refMemberName;
    // The list is copied into a new ArrayList so that editing the clone's parameters leaves the
    // original untouched.
    if (refMethodParameters != null)
      sym.refMethodParameters = new ArrayList<String>(refMethodParameters);
    sym.refParameterName = refParameterName;
    return sym;
  }

  @Override
  protected void verboseSelf(StringBuilder buffer)
  {
    buffer.append(' ');
    // For example, class "List", member "add" and parameters [int, Object] give " List#add[int,
    // Object]", the list part coming from its toString; a parameter name "x" gives " x".
    if (refParameterName != null)
      buffer.append(refParameterName);
    if (refClassName != null)
      buffer.append(refClassName);
    if (refMemberName != null)
      buffer.append('#').append(refMemberName);
    if (refMethodParameters != null)
      buffer.append(refMethodParameters);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
