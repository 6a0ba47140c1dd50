/*
 * Prints type references and their generic argument lists by sending each part through handle and
 * the Layer1 print methods, which decide spacing, indentation and wrapping. print(TypeSym) emits,
 * in order, a qualifier, annotations, the name, type arguments, array dimensions and a varargs
 * token. print(TypeArgumentListSym) and handleTypeArguments both go through printTypeArgumentList,
 * which hands each argument to handle so that print(TypeArgumentSym) prints its bound form.
 */
package oracle.javatools.parser.java.v2.internal.format;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.internal.symbol.AnnotateSym;
import oracle.javatools.parser.java.v2.internal.symbol.NameSym;
import oracle.javatools.parser.java.v2.internal.symbol.ObjectSym;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentListSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeArgumentSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeSym;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceTypeArgument;

/**
  * Second formatting layer.
  * Prints type symbols and type argument lists, deferring
  * formatting decisions to Layer1.
 */
abstract class FormatLayer2 extends FormatLayer1
{
  /**
   * Print TypeSym
   *
   * @param sym symbol
   */
  final public void print(TypeSym sym)
  {
    TypeSym qualifier = sym.getTypeSym();
    // The qualifier goes through handle, which recurses into this method, then a dot is printed,
    // so nested qualifiers come out outermost first.
    if (qualifier != null)
    {
      handle(qualifier);
      print('.');
    }
    // Annotations are printed only when the symbol reports JDK 8 or above; the same flag decides
    // below whether array dimension annotations are fetched.
    boolean isJdk80OrAbove = sym.getJdkVersion().isJdk8OrAbove();
    if (isJdk80OrAbove)
    {
      // type annotations of an unqualified type may be declared on the enclosing declaration
      List<SourceAnnotation> annotations = null;
      if ( sym.getQualifyingType() == null)
      {
        Sym parent = sym.getParentSym();
        // Symbols of kind 27 are skipped, so the search stops at the nearest enclosing symbol of
        // another kind.
        while (parent != null && parent.getSymbolKind() == 27)
        {
          parent = parent.getParentSym();
        }
        if (parent != null && (parent.symKind == 9 ||
                               parent.symKind == 19 ||
                               parent.symKind == 18 ||
                               parent.symKind == 13))
        {
          annotations = ((ObjectSym)parent).getDeclaredTypeAnnotations(true);
        }
      }
      
      // When no enclosing declaration of kind 9, 19, 18 or 13 supplied annotations, the type's own
      // source annotations are used.
      if (annotations == null)
      {
        // otherwise use the type's own annotations
        annotations = sym.getSourceAnnotations();
      }
      
      // Annotations carrying flag 64 are skipped here and printed from the child list in the next
      // loop instead, so each appears once.
      for (SourceAnnotation annotation : annotations)
      {
        // ensure not printing out twice
        if (!((AnnotateSym) annotation).testSymFlag((byte) 64))
        {
          handle((Sym) annotation);
        }
      }

      List<Sym> annotationChildren = sym.getChildrenList(1);
      for (Sym annotationChild : annotationChildren)
      {
        if (annotationChild.testSymFlag((byte) 64))
        {
          handle(annotationChild);
        }
      }
    }

    NameSym name = sym.getNameSym();
    if (name != null)
      handle(name);

    handleTypeArguments(sym);

    // array dimensions, each with its type annotations
    List<List<SourceAnnotation>> baseAnnotations =
      isJdk80OrAbove ? sym.getBaseArrayDimensionsTypeAnnotations() : null;

    // For each base dimension, its annotations are printed with a space on both sides, then tokens
    // 50 and 71. get(i) assumes that a non-empty list holds an entry for every dimension.
    for (int i=0; i < sym.typeBaseDimension; ++i)
    {
      if (isJdk80OrAbove && !baseAnnotations.isEmpty())
      {
        for (SourceAnnotation annotation : baseAnnotations.get(i))
        {
          print(' ');
          handle((Sym) annotation);
          print(' ');
        }
      }
      print((short) 50);
      print((short) 71);
    }

    if (sym.isVarargs())
      print((short) 80);
  }

  public void print(TypeArgumentListSym sym)
  {
    List<SourceTypeArgument> arguments = sym.getTypeArguments();
    printTypeArgumentList(arguments);
  }

  /** {@inheritDoc} */
  public void print(TypeArgumentSym sym)
  {
    // argBound 0 prints the type alone; 1 and 2 print token 69, then token 110 or 133, then the
    // type; any other value prints only token 69.
    switch(sym.argBound)
    {
      case 0:
      {
        // regular type
        handle(sym.getTypeSym());
        break;
      }
      case 1:
      {
        print((short) 69, ' ');
        print((short) 110, ' ');
        handle(sym.getTypeSym());
        break;
      }
      case 2:
      {
        print((short) 69, ' ');
        print((short) 133, ' ');
        handle(sym.getTypeSym());
        break;
      }
      default:
      {
        // plain old wildcard
        print((short) 69);
      }
    }
  }

  protected void handleTypeArguments(TypeSym typeSym)
  {
    if (typeSym.isGeneric())
    {
      printTypeArgumentList(typeSym.getTypeArguments());
    }
  }

  protected void printTypeArgumentList(Collection<SourceTypeArgument> typeArguments)
  {
    // The opening '<' emits any pending space directly. An empty collection prints just the two
    // brackets.
    printTypeArgumentsStart();
    Iterator<SourceTypeArgument> iterator = typeArguments.iterator();

    boolean needComma = false;
    while (iterator.hasNext())
    {
      // Token 39 is printed before every argument except the first.
      if (needComma)
        print((short) 39);
      
      handle((Sym) iterator.next());
      needComma = true;
    }

    print('>');
  }

}
