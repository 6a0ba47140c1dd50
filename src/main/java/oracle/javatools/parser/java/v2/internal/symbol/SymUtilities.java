package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.InternalUtilities;

/**
 * Base of the symbol tree classes: the shared utilities plus the errors
 * reported when an edit of the tree is not allowed.
 */
public abstract class SymUtilities extends InternalUtilities
{
  /** The node has no parent. */
  protected static void errorNoParent()
  {
    throw new IllegalStateException("Element has no parent");
  } // errorNoParent()

  /** The node is not a child of the given parent. */
  protected static void errorInvalidParent()
  {
    throw new IllegalArgumentException("Element is not a child of this parent");
  } // errorInvalidParent()

  /** The node already has a parent. */
  protected static void errorHasParent()
  {
    throw new IllegalArgumentException("Element already has a parent");
  } // errorHasParent()

  /** The node belongs to another file. */
  protected static void errorDifferentFile()
  {
    throw new IllegalArgumentException("Element belongs to a different file");
  } // errorDifferentFile()

  /** The node is synthetic and may not be linked or unlinked. */
  protected static void errorSynthetic()
  {
    throw new IllegalArgumentException("Element is synthetic");
  } // errorSynthetic()

  /** The node is a skeleton and may not be removed. */
  protected static void errorSkeleton()
  {
    throw new IllegalArgumentException("Element is a skeleton");
  } // errorSkeleton()

  /** The child index is out of range. */
  protected static void errorInvalidRange(int index)
  {
    throw new IndexOutOfBoundsException("Invalid index " + index);
  } // errorInvalidRange(int)

  /** The child may not be linked into the parent. */
  protected static void errorCannotLink(Sym child, TreeSym parent)
  {
    throw new IllegalArgumentException("Cannot add " + SymFactory.describe(child.symKind) + " to "
        + SymFactory.describe(parent.symKind));
  } // errorCannotLink(Sym, TreeSym)

  /** Linking the node would make it its own ancestor. */
  protected static void errorCycle(Sym sym)
  {
    throw new IllegalArgumentException("Cycle detected at " + SymFactory.describe(sym.symKind));
  } // errorCycle(Sym)
}
