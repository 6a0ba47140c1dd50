/*
 * Models a catch-clause parameter that may list several exception types, keeping each type as a
 * kind-27 child. Type children are placed after the last existing type child, or before the name
 * child (kind 20) when there is none. The resolved type, which the cached field calls the lub
 * type, is computed once through the compiler and kept in a TypeBinding, so both resolveImpl and
 * getResolvedType reuse it.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceCatchParameter;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

public class CatchParameterSym extends
                               FormalParameterSym
                               implements
                               SourceCatchParameter
{
  @Override
  protected int getTargetIndex(final Sym target,
                               final byte options)
  {

    switch (target.symKind) {
    case 20: {
    return getChildren().size(); // append at the end
    }
    case 27: {
    // With types A and B and then name n already present, a new type goes after B. With no types
    // it goes before n, and with neither it goes at the end.
    Sym t = getLastChild((byte) 27);
    if (t != null) {
      return indexOf(t) + 1;
    }
    t = getChild((byte) 20);
    return (t == null) ? getChildren().size() : indexOf(t);
    }
    default: {
    return super.getTargetIndex(target, options);
    }
    }
  }

  public List<SourceTypeReference> getSourceTypes()
  {
    return getChildrenList(27);
  }

  public void setSourceTypes(List<SourceTypeReference> st)
  {
    // Only the type children are replaced; the name element is kept
    final List<Sym> children = getChildrenList(27); 
    // Removes every existing type child. A null list leaves the parameter with no types; otherwise
    // the given types are added in order through add, which places each one by getTargetIndex.
    Iterator<Sym> i = children.iterator();
    while (i.hasNext()) {
      Sym s = i.next();
      remove(s);
    }
    if (st != null)
      for (SourceTypeReference t : st)
        add((Sym) t);
  }

  @Override
  protected synchronized JavaElement resolveImpl(final CompilerDriver compiler)
  {
    JavaType jt = getLubType();
    // A null result from the compiler is stored but still reads back as null, so the next call
    // resolves again.
    if (jt == null) {
      super.resolveImpl(compiler);
      jt = compiler.resolve(this);
      setLubType(jt);
    }
    return jt;
  }

  public JavaType getResolvedType()
  {
    JavaType jt = getLubType();
    if (jt == null) {
      // resolve returns a JavaElement, and the cast relies on resolveImpl returning the resolved
      // type rather than this node.
      jt = (JavaType) resolve();
      setLubType(jt);
    }
    return jt;
  }
  
  @Override
  protected void printSelf(FormatDriver driver) {
    driver.print(this);
  }

  private JavaType getLubType() {
    TypeBinding binding = (TypeBinding) getInternalBinding(12);
    return (binding != null) ? binding.getResolvedType() : null;
  }

  private void setLubType(JavaType jtype) {
    TypeBinding binding = new TypeBinding(jtype);
    setInternalBinding(binding);
  }
}
