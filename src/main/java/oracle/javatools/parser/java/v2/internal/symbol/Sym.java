package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import oracle.ide.util.Assert;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaParser;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.internal.compiler.CallerContextCookie;
import oracle.javatools.parser.java.v2.internal.compiler.CallerContextImpl;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.Emitter;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceError;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLexicalComment;
import oracle.javatools.parser.java.v2.model.SourceToken;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.scanner.JavaLexer;
import oracle.javatools.parser.java.v2.scanner.TokenArray;
import oracle.javatools.parser.java.v2.util.SimplifyTypeHelper;
import oracle.javatools.parser.java.v2.util.SourceVisitor;
import oracle.javatools.parser.java.v2.write.SourceSavepoint;
import oracle.javatools.parser.util.ArrayListHeap;

/**
 * Base type for all AST nodes.
 * <p>
 * This node functions as a node in the AST tree, allowing introspection into the
 * structure of a compilation unit. That is, child elements of the node may be
 * inspected, including finding the parent node, finding siblings, and finding
 * children. Source nodes also function as model objects, allowing access to the
 * targets and relationships of a source node.
 * </p><p>
 * Use {@link #is} to check the node kind before casting.
 * </p>
 */
public abstract class Sym extends SymUtilities implements SourceElement, JavaElement, Comparable<Sym>
{
  /** Zero element final mutable array. Do not modify! */
  @CodeSharingSafe ( "StaticField")
  public static final Sym[] EMPTY_ARRAY = new Sym[0];
  // -- INTERNAL ASSEMBLY dependencies here ==============================
  /** Owning file */
  public FileSym symFile;
  /** Parent/scope pointer */
  public Sym symParent;
  /** Structural element index within {@link Sym#symParent}*/
  public int symSiblingIndex = -1;
  /** Modifier bits */
  public char symAccess = '\0';
  /** Internal node kind for the source elements. */
  public byte symKind = 0;
  /** Internal node flags. */
  public byte symFlags;
  /** The index of the first token associated with this element */
  public int symStart = -1;
  /** The index of the last token associated with this element */
  public int symEnd = -1;
  /** Syntax data attached by the parser; cleared by {@link #buildSelf()}. */
  public transient SyntaxData symData;
  // -- INTERNAL ASSEMBLY dependencies above ==============================
  /** Singleton lock for binding updates kept on the node itself */ 
  private static Object symBindingLock = new Object();
  /** Binding identifier. */
  int bindingIdentifier;
  /** Collection of previously associated bindings. */
  private NodeBinding [ ] symBindings = NodeBinding.EMPTY_ARRAY;
  /** Bitfield mask. Represents the current assembly and serialization state. */
  public transient char symFormat;

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getStartOffset()
   */
  @Override
  public int getStartOffset()
  {
    int startIndex = getStartIndex();
    if (startIndex == -1)
      return -1;
    Callable<Integer> callable = new Callable<Integer>() {
      @Override
      public Integer call() {
        int startIndex = getStartIndex();
        if (startIndex == -1)
          return -1;
        TokenArray tokenArray = symFile.getTokenArray();
        checkIndex(startIndex, tokenArray);
        return tokenArray.tokenStarts[startIndex];
      }
    };
    try
    {
      return checkTransactionAndCall(callable).intValue();
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
      return -1;
    }
  }

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getEndOffset()
   */
  @Override
  public int getEndOffset()
  {
    int endIndex = getEndIndex();
    if (endIndex == -1)
      return getStartIndex() != -1 ? getStartOffset() : -1;
    Callable<Integer> callable = new Callable<Integer>() {
      @Override
      public Integer call() {
        int endIndex = getEndIndex();
        if (endIndex == -1)
          return getStartIndex() != -1 ? getStartOffset() : -1;
        TokenArray tokenArray = symFile.getTokenArray();
        checkIndex(endIndex, tokenArray);
        return tokenArray.tokenEnds[endIndex];
      }
    };
    try
    {
      return checkTransactionAndCall(callable).intValue();
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
      return -1;
    }
  }

  /**
   * Check that token index is valid. If requested index >= token count,
   * internal debugging information is reported.
   * @param index First or last index
   */
  protected void checkIndex(int index, TokenArray tokenArray)
  {
    int tokenCount = tokenArray.tokenCount;
    if (tokenCount <= index)
    {
      StringBuilder builder = new StringBuilder();
      builder.append("bad token index ");
      builder.append(SymFactory.describe(this.symKind));
      builder.append(" (").append(this.symKind).append(')');
      builder.append(" [").append(this.symStart);
      builder.append('-').append(this.symEnd).append(']');
      builder.append(", last token " + (tokenCount - 1));
      builder.append(" [").append(tokenArray.tokenStarts[tokenCount - 1]);
      builder.append('-').append(tokenArray.tokenEnds[tokenCount - 1]).append(')');
      for (Sym parent = getParentSym(); parent != null; parent = parent.getParentSym())
        if (parent.getStartIndex() < tokenCount && parent.getEndIndex() < tokenCount)
        {
          builder.append("; sane parent ").append(parent.toString());
          break;
        }
      Assert.printStackTrace(builder.toString());
    }
  }

  /**
   * Get index of first token associated with this element. 
   * @return Start index, or -1 if not valid or known
   */
  public final int getStartIndex()
  {
    return this.symStart;
  }

  /** 
   * Get index of last token associated with this element. 
   * @return End index, or -1 if not valid or known
   */
  public final int getEndIndex()
  {
    return this.symEnd;
  }

  // ==== TEXT SOURCE ======================================================
  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getText()
   */
  @Override
  public String getText()
  {
    NodeBinding binding = getInternalBinding(1);
    if (binding != null)
      return binding.toString();
    final TextBuffer textBuffer = this.symFile.getTextBuffer();
    if (textBuffer == null)
      return "";
    Callable<String> callable = new Callable<String>() {
      @Override
      public String call() {
        return getText(textBuffer);
      }
    };
    try
    {
      return checkTransactionAndCall(callable);
    }
    catch (Exception ex)
    {
      Assert.printStackTrace(ex);
      return "";
    }
  }

  private String getText(TextBuffer textBuffer)
  {
    int startOffset = getStartOffset();
    if (startOffset < 0)
      return "";
    int endOffset = getEndOffset();
    if (endOffset <= startOffset)
      return "";
    return textBuffer.getString(startOffset, endOffset - startOffset);
  }

  /**
   * Overridden by specific subtypes to change text.
   */
  protected void setText(String text)
  {
    unsupported("Base Sym implementation may not set text");
  }

  /**
   * Helper for {@link #setText(String)}.
   * Verifies transaction, creates a text operation,
   * sets opText value and buildSelf.
   */
  protected final void setTextImpl(String text)
  {
    SymTransaction transaction = verifyTransaction();
    SymOperation op = transaction.newOperation((byte) 5);
    op.opTarget = this;
    op.opText = text;
    op.buildSelf();
  } // setTextImpl(String)

  // ==== SOURCE ELEMENT AND JAVA ELEMENT API =================================
  @Override
  final public int getSymbolKind()
  {
    return this.symKind;
  }

  /**
   * Get element kind.
   * @return element kind, 0 by default
   */
  @Override
  public int getElementKind()
  {
    return 0;
  }

  public void simplifyType()
  {
    SimplifyTypeHelper.simplifyType(this);
  }

  // ==== PARENT/CHILD ACCESSORS =====================================
  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#addSelf(oracle.javatools.parser.java.v2.model.SourceElement)
   */
  @Override
  public final void addSelf(SourceElement parent)
  {
    Sym sym = (Sym) parent;
    sym.add(this);
  }

  /**
   * {@inheritDoc}
   * @see Sym#addSelf(SourceElement)
   */
  @Override
  public final void replaceSelf(final SourceElement newElement)
  {
    Sym newSym = (Sym) newElement;
    if (symParent == null)
      errorNoParent();
    symParent.replace(this, newSym);
  }

  @Override
  final public void addSelf(SourceElement siblingElement, final boolean before)
  {
    ListIterator<SourceElement> siblings = siblingElement.getSiblings(458752);
    if (!before)
      siblings.next();
    siblings.add(this);
  }

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#addSelfBefore(oracle.javatools.parser.java.v2.model.SourceElement)
   */
  @Override
  public final void addSelfBefore(SourceElement sibling)
  {
    addSelf(sibling, true);
  }

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#addSelfAfter(oracle.javatools.parser.java.v2.model.SourceElement)
   */
  @Override
  public final void addSelfAfter(SourceElement sibling)
  {
    addSelf(sibling, false);
  }

  @Override
  public void removeSelf()
  {
    if (symParent != null)
      symParent.remove(this);
  }

  /** Generic add to subclasses */
  protected void add(Sym child)
  {
    unsupported("Sym may not be parent");
  }

  /** Generic replace in subclasses */
  protected void replace(Sym oldSym, Sym newSym)
  {
    unsupported("Sym may not be parent");
  }

  protected void remove(Sym child)
  {
    unsupported("Sym may not be parent");
  }

  protected void remove(Sym child, byte filter)
  {
    unsupported("Sym may not be parent");
  }

  /** Find index of child within parent. Default, returns -1 if not a container */
  protected int indexOf(Sym sym)
  {
    return -1;
  }

  /** Return last index of child within parent, -1 if none. Default, returns -1 if not a container */
  protected int lastIndexOf(Sym sym)
  {
    return -1;
  }

  // ==== ATTACHED DATA ============================================
  /** 
   * Does this node have a binding of the given type?
   */
  public final boolean hasBinding(int bindingType)
  {
    NodeBinding binding = getInternalBinding(bindingType);
    return binding != null;
  }

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getBinding(int)
   */
  @Override
  public final NodeBinding getBinding(int bindingType)
  {
    if (bindingType < 25)
    {
      throw new IllegalArgumentException("Invalid NodeBinding type");
    }
    return getInternalBinding(bindingType);
  }

  /**
   * Get internal binding
   * @param <T>
   * @param bindingType
   * @return NodeBinding subclass or null
   */
  @SuppressWarnings ( "unchecked" )
  protected final <T extends NodeBinding> T getInternalBinding(int bindingType)
  {
    // Compiler bindings are kept by the file
    if (4 <= bindingType && bindingType < 21)
      return (T) symFile.getCompilerBinding(this, bindingType);
    // Cache bindings are kept by the file
    if (21 <= bindingType && bindingType < 24)
      return (T) symFile.getCacheBinding(this, bindingType);
    // Single lock shared across all node bindings
    synchronized (symBindingLock)
    {
      int bindingCount = symBindings.length;
      for (int i = 0; i < bindingCount; i++)
      {
        NodeBinding data = symBindings [i];
        if (data.getBindingType() == bindingType)
          return (T) data;
      }
    }
    return null;
  } // getInternalBinding(int)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#setBinding(oracle.javatools.parser.java.v2.model.bind.NodeBinding)
   */
  @Override
  public final void setBinding(final NodeBinding data)
  {
    if (data == null || data.getBindingType() < 25)
      throw new IllegalArgumentException("Invalid NodeBinding type");
    setInternalBinding(data);
  } // setBinding(NodeBinding)

  /** Set binding on sym object; acquires the bindings lock for node-held bindings */
  protected void setInternalBinding(NodeBinding data)
  {
    int target = data.getBindingType();
    if (4 <= target && target < 21)
    {
      symFile.setCompilerBinding(this, data);
      return;
    }
    if (21 <= target && target < 24)
    {
      symFile.setCacheBinding(this, data);
      return;
    }
    synchronized (symBindingLock)
    {
      int bindingCount = symBindings.length;
      for (int i = 0; i < bindingCount; i++)
      {
        if (symBindings [i].getBindingType() == target)
        {
          symBindings [i] = data;
          return;
        }
      }
      NodeBinding [ ] newArray = new NodeBinding [bindingCount + 1];
      if (bindingCount > 0)
        System.arraycopy(symBindings, 0, newArray, 0, bindingCount);
      newArray [bindingCount] = data;
      symBindings = newArray;
    }
  } // setInternalBinding(NodeBinding)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#clearBinding(int)
   */
  @Override
  public final void clearBinding(int bindingType)
  {
    if (bindingType < 25)
    {
      throw new IllegalArgumentException("Invalid NodeBinding type");
    }
    clearInternalBinding(bindingType);
  } // clearBinding(int)

  /** Clear the binding with the given type */
  protected final void clearInternalBinding(int bindingType)
  {
    if (4 <= bindingType && bindingType < 21)
    {
      symFile.clearCompilerBinding(this, bindingType);
      return;
    }
    if (21 <= bindingType && bindingType < 24)
    {
      symFile.clearCacheBinding(this, bindingType);
      return;
    }
    synchronized (symBindingLock)
    {
      // Array based implementation
      int bindingCount = symBindings.length;
      for (int i = 0; i < bindingCount; i++)
      {
        if (symBindings [i].getBindingType() != bindingType)
          continue;
        // found it, reduce array size
        if (bindingCount == 1)
        {
          symBindings = NodeBinding.EMPTY_ARRAY;
          return;
        }
        NodeBinding [ ] newArray = new NodeBinding [bindingCount - 1];
        if (i != 0)
          System.arraycopy(symBindings, 0, newArray, 0, i);
        if (i != bindingCount - 1)
          System.arraycopy(symBindings, i + 1, newArray, i, bindingCount - 1 - i);
        symBindings = newArray;
        break;
      }
    }
  } // clearInternalBinding(int)

  // ==== CONTEXT ACCESSORS ========================================================================= //
  /**
   * Get provider context for this sym, if any.
   * @return CallerContext object or null
   */
  @Override
  public CallerContext getContext()
  {
    return getContextImpl();
  } // getContext()

  /**
   * Set provider context for this sym.
   * @param context Context, may be null
   */
  @Override
  public void setContext(CallerContext context)
  {
    setContextImpl((CallerContextImpl) context);
  } // setContext(CallerContext)

  /**
   * Create a context object for this node.
   * @param forgiving Forgiving
   * @return Context
   */
  @Override
  public CallerContext createContext(boolean forgiving)
  {
    SourceFile file = getOwningSourceFile();
    JavaProvider provider = file.getProvider();
    if (provider == null)
      throw new IllegalStateException("No provider");
    return new CallerContextImpl(provider, this, forgiving, getJdkVersion());
  } // createContext()

  /**
   * Get context binding for this sym, if any.
   * @return CallerContext object or null
   */
  public CallerContextImpl getContextImpl()
  {
    CallerContextCookie binding = getInternalBinding(4);
    if (binding != null)
      return binding.context;
    return null;
  } // getContextImpl()

  /**
   * Set provider context for this sym.
   * @param context Context, may be null
   */
  public void setContextImpl(CallerContextImpl context)
  {
    CallerContextImpl found = getContextImpl();
    if (found == null && symParent != null)
      panic("Cannot have both parent and context");
    if (context == null)
    {
      clearInternalBinding(4);
      symParent = null;
    }
    else
    {
      CallerContextCookie cookie = new CallerContextCookie(context);
      setInternalBinding(cookie);
      symParent = context.scopeCookie;
    }
  } // setContextImpl(CallerContextImpl)

  // ==== SPECIAL TOKENS ==========================================================================
  /**
   * Set correspondence pointer to another subclass instance.
   */
  private final void setMapping(Sym other)
  {
    SymBinding binding = new SymBinding(other);
    setInternalBinding(binding);
  } // setMapping(Sym)

  /** Access correspondence pointer to another sym. Not API. */
  public final Sym getMapping()
  {
    SymBinding binding = getInternalBinding(2);
    if (binding != null)
      return binding.getSym();
    return null;
  } // getMapping()

  // ==== FLAGS ====================================================================================
  /**
   * Helper to add modifiers to this node.
   * This method will disallow adding conflicting modifiers by "overwriting" conflicting item.
   * @param modifiers Or combination of modifier bits
   */
  public final void addModifiers(int modifiers)
  {
    int targetAccess = this.symAccess | modifiers;
    // we need to adjust access level of old item if there is a conflict.
    int publicProtectedPrivate = 7;
    int accessModifiers = modifiers & publicProtectedPrivate;
    if (accessModifiers != 0)
    {
      // we want to remove any additional access from the target access mask
      switch (accessModifiers)
      {
      case 1: // public
      case 2: // private
      case 4: // protected
        int exclusive = publicProtectedPrivate & ~accessModifiers;
        // Remove all bits not matching new modifier.
        targetAccess &= ~exclusive;
        break;
      default:
        // More than one access modifier is an error
        throw new IllegalArgumentException();
      }
    }
    setModifiers(targetAccess);
  } // addModifiers(int access)

  /**
   * Helper to remove modifiers from this node.
   */
  public final void removeModifiers(int modifiers)
  {
    setModifiers((this.symAccess & ~modifiers));
  } // removeModifiers(int access)

  /**
   * All-purpose set method.
   */
  public final void setModifiers(int modifiers)
  {
    setModifiersImpl((char) modifiers);
  } // setModifiers(int)

  protected void setModifiersImpl(char access)
  {
    setAccess(access);
  } // setModifiersImpl(char)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getModifiers()
   */
  @Override
  public int getModifiers()
  {
    return this.symAccess;
  } // getModifiers()

  public List getModifierTokens()
  {
    return kEmptyList;
  } // getModifierTokens()

  public List<SourceAnnotation> getSourceAnnotations()
  {
    return Collections.<SourceAnnotation> emptyList();
  } // getSourceAnnotations()

  /** Does this source element have Public Access? */
  public final boolean isPublic()
  {
    return (getModifiers() & 1) != 0;
  } // isPublic()

  /** Does this source element have Protected Access? */
  public final boolean isProtected()
  {
    return (getModifiers() & 4) != 0;
  } // isProtected()

  /** Does this source element have Private Access? */
  public final boolean isPrivate()
  {
    return (getModifiers() & 2) != 0;
  } // isPrivate()

  /** Does this source element have Package Access? */
  public final boolean isPackagePrivate()
  {
    return (getModifiers() & 7) == 0;
  } // isPackagePrivate()

  /** Does this source element have Static modifier? */
  public final boolean isStatic()
  {
    return (getModifiers() & 8) != 0;
  } // isStatic()

  /** Does this source element have Final Access? */
  @Override
  public final boolean isFinal()
  {
    return (getModifiers() & 0x10) != 0;
  } // isFinal()

  /** Does this source element have Abstract Access? */
  public final boolean isAbstract()
  {
    return (getModifiers() & 0x400) != 0;
  }

  /** Does this source element have the mandated modifier set? */
  @Override
  public final boolean isMandated()
  {
    return (getModifiers() & 0x8000) != 0;
  } // isMandated()

  /** Does this source element have Synthetic Access? */
  @Override
  public final boolean isSynthetic()
  {
    return (this.symAccess & 0x1000) != 0;
  } // isSynthetic()

  /** Does this source element have the varargs modifier? */
  public final boolean isVarargs()
  {
    return (this.symAccess & 0x80) != 0;
  } // isVarargs()

  /** Does this source element have the transient modifier? */
  public final boolean isTransient()
  {
    return (this.symAccess & 0x80) != 0;
  } // isTransient()

  /** 
   * Does this source element have native Access? 
   * @return True if native
   * */
  public boolean isNative()
  {
    return (this.symAccess & 0x100) != 0;
  } // isNative()

  // ==== ASSOCIATION TO SOURCE FILE ==============================================================
  /**
   * Get the file associated with this source object.
   * @return file, or null
   */
  @Override
  final public JavaFile getFile()
  {
    return getOwningSourceFile();
  } // getFile()

  /**
   * Get file for this node.
   * @return File, or null
   * @deprecated use {@link #getOwningSourceFile()}
   */
  @Override
  @Deprecated
  final public SourceFile getOwningFile()
  {
    return getOwningSourceFile();
  } // getOwningFile()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getOwningSourceFile()
   */
  @Override
  final public SourceFile getOwningSourceFile()
  {
    // A light source file may be backed, which is transparent to the hierarchy.
    if (this.symFile.isLightSourceFile)
    {
      // Locate the source file backed by this FileSym: provider source class/owning source file
      JavaProvider provider = this.symFile.getProvider();
      if (provider == null)
        return null;
      // External entity, return source class or owning source file. 
      JavaClass primaryClass = symFile.getPrimaryClass();
      if (primaryClass != null)
      {
        SourceClass sourceClass = provider.getSourceClass(primaryClass.getRawName());
        return sourceClass != null ? sourceClass.getOwningSourceFile() : null;
      }
      return null;
    }
    return this.symFile;
  } // getOwningSourceFile()

  // ---- PARENT CHILD RELATIONSHIP ---------------------------------
  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getParent()
   */
  @Override
  final public SourceElement getParent()
  {
    return getParentSym();
  } // getParent()

  /**
   * Get the parent object of this object
   * @return Parent object or null
   */
  final public Sym getParentSym()
  {
    // Find parent, skipping any invisible node.
    Sym parent = symParent;
    while (parent != null)
    {
      if ((parent.symFlags & 2) == 0)
        break;
      parent = parent.symParent;
    }
    return parent;
  } // getParentSym()

  /**
   * Get number of children of a particular kind .
   * @param siblingsKind Mask specifying element kinds to access
   * @return Number of children matching filter
   */
  public int getChildCount(int siblingsKind)
  {
    return 0;
  } // getChildCount(int)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getChildren()
   */
  @Override
  public List<SourceElement> getChildren()
  {
    return Collections.emptyList();
  } // getChildren()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getChildren(int)
   */
  @Override
  public List<SourceElement> getChildren(int siblingsKind)
  {
    return Collections.emptyList();
  } // getChildren(int)

  /** Get all children of this node matching a filter.  */
  public <T extends SourceElement> Collection<T> getSyms(byte filter)
  {
    return Collections.<T> emptyList();
  } // getSyms(byte)

  /** Gather all children recursively of this node matching a filter.  */
  final public <T extends SourceElement> Collection<T> getChildrenRecursive(byte filter)
  {
    ArrayList<T> list = new ArrayList<T>();
    getChildrenRecursive(filter, list);
    return list;
  } // getChildrenRecursive()

  /** Normally defined by subclasses */
  protected <T extends SourceElement> void getChildrenRecursive(byte filter, ArrayList<T> list)
  {
    // Do nothing, the default node has no children
  } // getChildrenRecursive(byte, ArrayList)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblings()
   */
  @Override
  public ListIterator<SourceElement> getSiblings()
  {
    Sym parent = getParentSym();
    if (parent == null)
    {
      return Collections.emptyListIterator();
    }
    if (parent == this.symFile)
      // For import declarations, the FileSym is the parent but we need the Root elements
      parent = this.symFile.getRoot();
    TreeSym treeSym = (TreeSym) parent;
    return treeSym.getSiblingsFor(this);
  } // getSiblings()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblings(int)
   */
  @Override
  public ListIterator<SourceElement> getSiblings(int kindMask)
  {
    Sym parent = getParentSym();
    if (parent == null)
      return Collections.emptyListIterator();
    TreeSym treeSym = (TreeSym) parent;
    return treeSym.getSiblingsFor(this, kindMask);
  } // getSiblings()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblingBefore()
   */
  @Override
  final public SourceElement getSiblingBefore()
  {
    return getSiblingSymBefore(65536);
  } // getSiblingBefore()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblingBefore(int)
   */
  @Override
  final public SourceElement getSiblingBefore(int sourceElementMask)
  {
    return getSiblingSymBefore(sourceElementMask);
  } // getSiblingBefore(int)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblingAfter()
   */
  @Override
  final public SourceElement getSiblingAfter()
  {
    return getSiblingSymAfter(65536);
  } // getSiblingAfter()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getSiblingAfter(int)
   */
  @Override
  final public SourceElement getSiblingAfter(int sourceElementMask)
  {
    return getSiblingSymAfter(sourceElementMask);
  } // getSiblingAfter(int)

  /** Find sibling before this one. Return null if none. */
  final public Sym getSiblingSymBefore(int kindMask)
  {
    if (this.symSiblingIndex <= 0)
      return null;
    Sym parent = getParentSym();
    if (parent == null)
      return null;
    if (parent == this.symFile)
      // For import declarations, the FileSym is the parent but we need the Root elements
      parent = this.symFile.getRoot();
    TreeSym treeSym = (TreeSym) parent;
    return treeSym.getSiblingBeforeFor(this, kindMask);
  } // getSiblingSymBefore()

  /** Find sibling after this one. Return null if none. */
  final public Sym getSiblingSymAfter(int kindMask)
  {
    if (this.symSiblingIndex < 0)
      return null;
    Sym parent = getParentSym();
    if (parent == null)
      return null;
    if (parent == this.symFile)
      // For import declarations, the FileSym is the parent but we need the Root elements
      parent = this.symFile.getRoot();
    TreeSym treeSym = (TreeSym) parent;
    return treeSym.getSiblingAfterFor(this, kindMask);
  } // getSiblingSymAfter()

  // ==== IMPORTS, OWNERSHIP, etc  ================================================================
  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#isSourceElement()
   */
  @Override
  public final boolean isSourceElement()
  {
    return !this.symFile.isLightSourceFile;
  } // isSourceElement()

  /**
   * Return source element, if any
   * @return SourceElement, or null
   */
  @Override
  public SourceElement getSourceElement()
  {
    if (this.symFile.isLightSourceFile)
      return null;
    return this;
  } // getSourceElement()

  // ===== OWNERSHIP RESOLUTION ==================================
  /**
   * Return the owning ObjectSym; search parents till match (or not)
   * @return ObjectSym found, or null if no match
   */
  @Override
  public JavaElement getOwner()
  {
    for (Sym sym = this.symParent; sym != null; sym = sym.symParent)
    {
      if (sym instanceof ObjectSym)
        return sym;
    }
    return null;
  } // getOwner()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#isDeprecated()
   */
  @Override
  public boolean isDeprecated()
  {
    return false;
  } // isDeprecated()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#isHidden()
   */
  @Override
  public boolean isHidden()
  {
    return false;
  } // isHidden()

  /** Does this have a deprecated tag?  */
  public boolean hasDeprecatedTag()
  {
    return false;
  } // hasDeprecatedTag()

  /** Does this have a hidden tag?  */
  public boolean hasHiddenTag()
  {
    return false;
  } // hasHiddenTag()

  // ==== BINARY ELEMENT AND SYM INTERFACE ======================================
  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#getCompiledObject()
   */
  @Override
  public JavaElement getCompiledObject()
  {
    return null;
  } // getCompiledObject()

  /** Whether the corresponding object has been processed; if so, {@link #resolve()} returns null.
   * 
   * @return True if processed
   */
  public boolean isProcessed()
  {
    return false;
  } // isProcessed()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#resolve()
   */
  @Override
  final public JavaElement resolve()
  {
    if (isProcessed())
      return null;
    CompilerDriver compiler;
    CallerContextImpl callerContext = getContextImpl();
    if (callerContext != null)
      compiler = callerContext.compiler;
    else
      compiler = this.symFile.getCompiler();
    if (compiler == null)
      return null;
    // Catch any cancellations, allowing proper rollback. 
    try
    {
      // Honor request for cancellation from previous operation
      if (this.symFile.hasBeenCanceled(compiler))
        throw new CancellationException();
      // Prepare for compilation by reloading imported entities.
      this.symFile.installImportCache(compiler);
      // Perform resolution
      return resolve(compiler);
    }
    catch (CancellationException e)
    {
      Thread.interrupted();
      // If we are still in the compilation, report the cancellation and rethrow
      if (this.symFile.inCompilation())
      {
        compiler.error(null, (short) 42);
        Throwable cancelTrace = compiler.getCancelTrace();
        if (cancelTrace != null)
        {
          if (e.getCause() == null)
          {
            e.initCause(cancelTrace);
          }
          else
          {
            e = (CancellationException) new CancellationException(e.getMessage()).initCause(cancelTrace);
          }
        }
        throw e;
      }
      return null;
    }
    finally
    {
      // Unload importing file information from file and release compiler.
      this.symFile.releaseImportCache(compiler);
    }
  } // resolve()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#compile()
   */
  @Override
  final public void compile()
  {
    CompilerDriver compiler;
    if (this.symKind == 11)
      compiler = this.symFile.createCompiler();
    else
      compiler = this.symFile.getCompiler();
    if (compiler == null)
      return;
    // Prepare for compilation by reloading imported entities.
    try
    {
      this.symFile.installImportCache(compiler);
      // Perform resolution
      compile(compiler);
    }
    finally
    {
      // Unload importing file information from file and release compiler.
      this.symFile.releaseImportCache(compiler);
    }
  } // compile()

  // ==== LIFECYCLE ============================================================
  /**
   * Clear the offsets, used during parsing to enforce clean state.
   */
  public void clearOffsets()
  {
    this.symStart = -1;
    this.symEnd = -1;
  } // clearOffsets()

  /**
   * Clear out format bits and text handles.
   */
  protected void clearFormatInfo()
  {
    // CLEAR AWAY ANY TEXT PRESENTATION INFORMATION.
    this.symFormat = 0;
    // CLEAR AWAY ANY REFERENCE INFORMATION.
    clearInternalBinding(2);
    clearInternalBinding(1);
  } // clearFormatInfo()

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#printCompiledInfo()
   */
  @Override
  public String printCompiledInfo()
  {
    return "";
  } // printCompiledInfo()
  
  @Override
  public JdkVersion getJdkVersion()
  {
    if (null != symFile)
      return symFile.getJdkVersion();
    return JavaParser.getJdkVersion();
  }

  // --------------------------------------------------------------------------------
  // TOKEN RESOLUTION
  // --------------------------------------------------------------------------------
  /**
   * Return all tokens overlapping this node.
   * @return List of SourceToken
   */
  @Override
  final public List<SourceToken> getTokens()
  {
    return getTokensImpl(null);
  } // getTokens()

  /**
   * Return all tokens overlapping this node matching value.
   * @param desiredTokenValue Required token value, skip other kinds of tokens
   * @return List of SourceToken
   */
  @Override
  final public List<SourceToken> getTokens(final short desiredTokenValue)
  {
    return getTokensImpl(desiredTokenValue);
  } // getTokens(short)

  final private List<SourceToken> getTokensImpl(final Short desiredTokenValue)
  {
    if (this.symFile != null)
    {
      Callable<List<SourceToken>> callable = new Callable<List<SourceToken>>() {
        @Override
        public List<SourceToken> call() {
          return getTokensImplImpl(desiredTokenValue);
        }
      };
      try
      {
        return checkTransactionAndCall(callable);
      }
      catch (Exception ex)
      {
        Assert.printStackTrace(ex);
      }
    }
    return Collections.<SourceToken> emptyList();
  } // getTokensImpl(Short)

	private List<SourceToken> getTokensImplImpl(Short desiredTokenValue)
	{
		int startIndex = getStartIndex();
		int endIndex = getEndIndex();
		if (startIndex >= 0 && endIndex >= startIndex)
		{
			return this.symFile.getTokens(startIndex, endIndex, desiredTokenValue);
		}
		return Collections.<SourceToken> emptyList();
	} // getTokensImplImpl(Short)

  /**
   * Return first token of a particular kind.
   * @param desiredTokenValue Required token value, skip other kinds of tokens
   * @return SourceToken or null
   */
  @Override
  final public SourceToken getFirstToken(final short desiredTokenValue)
  {
    if (this.symFile != null)
    {
      Callable<SourceToken> callable = new Callable<SourceToken>() {
        @Override
        public SourceToken call() {
          return getFirstTokenImpl(desiredTokenValue);
        } // call()
      };
      try
      {
        return checkTransactionAndCall(callable);
      }
      catch (Exception ex)
      {
        Assert.printStackTrace(ex);
        return null;
      }
    }
    return null;
  } // getFirstToken(short)

  private SourceToken getFirstTokenImpl(short desiredTokenValue)
  {
    int startIndex = getStartIndex();
    int endIndex = getEndIndex();
    if (startIndex >= 0 && endIndex >= startIndex)
    {
      return this.symFile.getFirstToken(startIndex, endIndex, desiredTokenValue);
    }
    return null;
  } // getFirstTokenImpl(short)

  /**
   * Return last token of a particular kind.
   * @param desiredTokenValue Required token value, skip other kinds of tokens
   * @return SourceToken or null
   */
  @Override
  final public SourceToken getLastToken(final short desiredTokenValue)
  {
    if (this.symFile != null)
    {
      Callable<SourceToken> callable = new Callable<SourceToken>() {
        @Override
        public SourceToken call() {
          return getLastTokenImpl(desiredTokenValue);
        } // call()
      };
      try
      {
        return checkTransactionAndCall(callable);
      }
      catch (Exception ex)
      {
        Assert.printStackTrace(ex);
        return null;
      }
    }
    return null;
  } // getLastToken(short)

  private SourceToken getLastTokenImpl(short desiredTokenValue)
  {
    int startIndex = getStartIndex();
    int endIndex = getEndIndex();
    if (startIndex >= 0 && endIndex >= startIndex)
    {
      return this.symFile.getLastToken(startIndex, endIndex, desiredTokenValue);
    }
    return null;
  } // getLastTokenImpl(short)

  // ==== STRING REPRESENTATION ====================================================
  @Override
  final public String toString()
  {
    return verbose();
  } // toString()

  // ==== COMPARATOR, ORDERING   ================================================================
  @Override
  public int compareTo(Sym other)
  {
    if (this == other)
      return 0; // identity is zero, else sort
    // By default, sort by start index
    int start1 = this.symStart;
    int start2 = other.symStart;
    if (start1 != start2)
      return start1 - start2;
    // Then, sort by length
    int end1 = this.symEnd;
    int end2 = other.symEnd;
    if (end1 != end2)
      return end2 - end1;
    // Last resort, depth order
    int depth1 = getDepth();
    int depth2 = other.getDepth();
    return depth1 - depth2;
  } // compareTo(Sym)

  // --------------------------------------------------------------------------------
  // SyntaxElement MECHANISM
  // --------------------------------------------------------------------------------
  /** Finish building this node; clears the syntax data attached by the parser. */
  public void buildSelf()
  {
    // FIX ANY ATTRIBUTES ATTACHED TO THIS BY PARSER
    this.symData = null;
  } // buildSelf()

  /** Sort any list assembly of the subtree. Default does nothing. */
  public void sortSelf()
  {
    // Nothing here.
  } // sortSelf()

  /** Handle a node being added to the subtree. Default does nothing.
   * 
   * @param sym The added node
   */
  public void addToSubtree(Sym sym)
  {
  } // addToSubtree(Sym)

  /**
   * Distribute assembled child nodes. Default does nothing.
   */
  protected void distributeChildren(Sym [ ] kids, int start, int end)
  {
    // Nothing here.
  } // distributeChildren(Sym [ ], int, int)

  /**
   * Record this node in the token index for each of its tokens.
   */
  protected int indexSelf(Sym [ ] index, int pos, TokenArray tokenArray)
  {
    // Only visible, non-synthetic nodes are indexed
    if (!isSynthetic() && (this.symFlags & 2) == 0)
    {
      while (pos <= symEnd)
        index [pos++] = this;
    }
    return pos;
  } // indexSelf(Sym [ ], int, TokenArray)

  /**
   * Remove the text of this node from a text buffer.
   * @param textBuffer
   */
  protected void removeSelf(TextBuffer textBuffer)
  {
    int startOffset = getStartOffset();
    int endOffset = getEndOffset();
    textBuffer.remove(startOffset, endOffset - startOffset);
  }

  /**
   * A node visits itself via {@link SourceVisitor#visit}.
   */
  @Override
  final public void visitSelf(SourceVisitor visitor) {
    visitor.visit(this);
  }

  /**
   * Map this node to the other node, then adjust the span of this node
   * from its mapping.
   */
  protected final void adjustSelf(Sym other)
  {
    mapSelf(other);
    traverseSelf(SymAdjustTraversal.singleton);
  }

  /** Impl of adjust, to adjust token indexes of sym to match other. */
  protected void adjustSelfImpl(Sym other)
  {
    this.symStart = other.symStart;
    this.symEnd = other.symEnd;
  }

  /** Traversal that adjusts each node from its mapped counterpart. */
  static private class SymAdjustTraversal extends SymTraversal
  {
    @CodeSharingSafe ( "StaticField")
    protected static final SymAdjustTraversal singleton = new SymAdjustTraversal();

    @Override
    protected boolean leave(Sym sym)
    {
      Sym other = sym.getMapping();
      if (other != null)
      {
        sym.adjustSelfImpl(other);
      }
      return true;
    }
  }

  /**
   * Create mappings between this node and the other node.
   */
  protected final void mapSelf(Sym other)
  {
    // Parallel iterate the two syntax trees
    traverseDual(other, SymMappingDualTraversal.singleton);
  }

  /** Map this node and the other node to each other. */
  protected final void mapSelfImpl(Sym other)
  {
    setMapping(other);
    other.setMapping(this);
  }

  /** Dual traversal that sets mapping relationships between the pair. */
  private static class SymMappingDualTraversal extends SymDualTraversal
  {
    @CodeSharingSafe ( "StaticField")
    protected static final SymMappingDualTraversal singleton = new SymMappingDualTraversal();

    @Override
    protected boolean enter(Sym sym1, Sym sym2)
    {
      sym1.mapSelfImpl(sym2);
      return true;
    }
  }

  /** Run a traversal on this node. */
  public boolean traverseSelf(SymTraversal traverse)
  {
    try
    {
      traverse.enter(this);
      return traverse.leave(this);
    }
    catch (TraversalCancelledException e)
    {
      return false;
    }
  }

  /**
   * Visit nodes, return boolean value. Application may override any/all, or rely
   * on this general default implementation.
   */
  public static abstract class SymTraversal extends SymUtilities
  {
    /** Called on entry, return true to descend */
    protected boolean enter(Sym sym)
    {
      return true;
    }

    /** Called on leave, return whether to continue; false aborts. */
    protected boolean leave(Sym sym)
    {
      return true;
    }
  }

  public static class TraversalCancelledException extends RuntimeException
  {
  }

  /** Parallel two syntax tree traversal mechanism
   * 
   * @param other Secondary source node
   * @param traverse Traversal to run
   * @return true if traversal completes without abort or error
   */
  protected boolean traverseDual(Sym other, SymDualTraversal traverse)
  {
    try
    {
      traverse.enter(this, other);
      return traverse.leave(this, other);
    }
    catch (TraversalCancelledException e)
    {
      return false;
    }
  }

  /**
   * Visit matching node in two pairs of subtrees.
   */
  public static abstract class SymDualTraversal extends SymUtilities
  {
    /** Called on entry of the pair */
    protected boolean enter(Sym sym1, Sym sym2)
    {
      return true;
    }

    /** Called on leave of the pair, return whether to continue; false aborts. */
    protected boolean leave(Sym sym1, Sym sym2)
    {
      return true;
    }
  }

  // --------------------------------------------------------------------------------
  // DOMAIN MATCH
  // --------------------------------------------------------------------------------
  /**
   * Generic flag test on this Sym.
   * @param mask Flag bits
   * @return True if any mask bit is set
   */
  public final boolean testSymFlag(byte mask)
  {
    return (symFlags & mask) != 0;
  } // testSymFlag(byte)

  /** Is this node a scope? */
  public final boolean isScope()
  {
    return testSymFlag((byte) 1);
  } // isScope()

  /** Is this node invisible to the API? */
  public final boolean isInvisible()
  {
    return testSymFlag((byte) 2);
  } // isInvisible()

  /** Is this node a skeleton? */
  public final boolean isSkeleton()
  {
    return testSymFlag((byte) 4);
  } // isSkeleton()

  /**
   * Is this node a particular kind?
   * Values in the node kind range are matched against symKind;
   * other values are dispatched to {@link #isFilter(byte)}.
   * @param symKindOrCustomFilter Node kind or filter value
   * @return true if matching
   */
  final public boolean is(byte symKindOrCustomFilter)
  {
    if (1 <= symKindOrCustomFilter && symKindOrCustomFilter < 98)
      return this.symKind == symKindOrCustomFilter;
    return isFilter(symKindOrCustomFilter);
  } // is(byte)

  /**
   * Handler for filter values beyond the node kind range.
   * Called from {@link #is(byte)}
   * @param symKindWithFilter Filter value
   * @return True if matching
   */
  public final boolean isFilter(byte symKindWithFilter)
  {
    switch (symKindWithFilter)
    {
    case 0:
      return true;
    case 98:
      return srcIsMemberD(this.symKind);
    case 99:
      return srcIsMemberD(this.symKind) && this.symKind != 5;
    case 100:
      return srcIsBlockElement(this.symKind);
    case 101:
      return srcIsStmt(this.symKind);
    case 102:
      return srcIsExpr(this.symKind);
    case 103:
      return isScope();
    case 104:
      return isSkeleton();
    case 105:
      return this.symKind == 82 || this.symKind == 85;
    case 106:
      return 82 <= this.symKind && this.symKind < 89;
    case 107:
      return 89 <= this.symKind && this.symKind < 92;
    case 108:
      return this.symKind == 73 && isSkeleton();
    case 109:
      return this.symKind == 13 || this.symKind == 28 || this.symKind == 31;
    case 110:
      return this.symKind == 18 || this.symKind == 73;
    case 111:
      return this.symKind == 10 || this.symKind == 7;
    case 112:
      return this.symKind == 10;
    case 113:
      return this.symKind == 17;
    default:
      return false;
    }
  } // isFilter(byte)

  // ==== TEXT ACCESSORS ======================

  /**
   * Check for any fatal errors within the bounds of this node.
   * @return true if there are errors.
   */
  @Override
  public boolean hasErrors()
  {
    return hasErrors(this.symFile.getParseErrors()) || hasErrors(this.symFile.getCompileErrors());
  } // hasErrors()

  private boolean hasErrors(List errors)
  {
    Iterator iter = errors.iterator();
    while (iter.hasNext())
    {
      SourceError error = (SourceError) iter.next();
      if (error.getErrorSeverity() >= 4 && error.getStartOffset() >= getStartOffset()
          && error.getEndOffset() <= getEndOffset())
        return true;
    }
    return false;
  } // hasErrors(List)

  /**
   * Create a verbose print.
   * @return String representation.
   */
  final protected String verbose()
  {
    StringBuilder stringBuffer = new StringBuilder();
    stringBuffer.append(SymFactory.describe(this.symKind));
    stringBuffer.append(" (").append(this.symKind).append(')');
    stringBuffer.append(" [").append(getStartOffset());
    stringBuffer.append('-').append(getEndOffset() - 1).append(']');
    stringBuffer.append(" [").append(this.symStart);
    stringBuffer.append('-').append(this.symEnd).append(']');
    verboseSelf(stringBuffer);
    return stringBuffer.toString();
  } // verbose()

  /** override to add info to toString info */
  protected void verboseSelf(StringBuilder stringBuffer)
  {
  } // verboseSelf(StringBuilder);

  /** print self to System.err with indentation, override on subclass to add info. */
  public void describeSelf(int indent)
  {
    for (int i = 0; i < indent; i++)
      System.err.print("..");
    System.err.print("+-");
    System.err.println(verbose());
  } // describeSelf(int);

  /**
   * Get the depth of this AST leaf based on parent chain.
   * @return Depth level, 0 root, 1 under root, etc.
   */
  final public int getDepth()
  {
    int count = 0;
    Sym sym = this.symParent;
    while (sym != null)
    {
      count++;
      sym = sym.symParent;
    }
    return count;
  } // getDepth()

  /**
   * Locate the scope of this element, must not find itself.
   */
  public Sym getScope()
  {
    Sym sym = this.symParent;
    if (sym == null)
      return null;
    if (sym.isFilter((byte) 103))
      return sym;
    return sym.getScope();
  } // getScope()

  /** Scan up parents, find owning class of this node.
   *
   * @return Owning class element, or null
   */
  final public ClassSym getOwningClassSym()
  {
    Sym sym = this.symParent;
    while (sym != null)
    {
      if (sym.symKind == 3)
        return (ClassSym) sym;
      sym = sym.symParent;
    }
    return null;
  } // getOwningClassSym()

  /** 
   * Return owning MemberSym, searching parents.
   * 
   * @return Owning MemberSym or null
   */
  final public MemberSym getOwningMemberSym()
  {
    Sym sym = this.symParent;
    while (sym != null)
    {
      if (sym.isFilter((byte) 98))
        return (MemberSym) sym;
      sym = sym.symParent;
    }
    return null;
  } // getOwningMemberSym()

  /** Connected to its FileSym via a chain of parents. */
  final protected boolean isAttached()
  {
    Sym sym = this;
    while (sym.symParent != null)
      sym = sym.symParent;
    return sym == this.symFile;
  } // isAttached()

  /**
   * Get child at this offset. Default returns null.
   * @param offset
   */
  public Sym getChildAt(int offset)
  {
    return null;
  } // getChildAt(int)

  final protected boolean hasSyntaxData()
  {
    return this.symData != null;
  } // hasSyntaxData()

  // --------------------------------------------------------------------------------
  // BINDING AND CONFIRMATION MECHANISM
  // --------------------------------------------------------------------------------
  /** Resolve without compilation. */
  final public JavaElement resolve(CompilerDriver compiler)
  {
    return resolveImpl(compiler);
  }

  /** Generic compile. */
  final public JavaElement compile(CompilerDriver compiler)
  {
    return compileImpl(compiler);
  }

  // ==== BINDINGS & RESOLUTION ===================================================================
  // ==== DEFAULT, GENERIC IMPLEMENTATIONS ==============================
  /** Build against compiler, but do not actually compile. Default returns the compiled object */
  protected JavaElement resolveImpl(CompilerDriver compiler)
  {
    return getCompiledObject();
  } // resolveImpl(CompilerDriver)

  /** Default compile calls resolve; subclass should override. */
  protected JavaElement compileImpl(CompilerDriver compiler)
  {
    return resolveImpl(compiler);
  } // compileImpl(CompilerDriver)

  /**
   * Checks access modifiers of this node.
   * @param compiler Compiler receiving errors
   */
  protected void checkAccessModifiers(CompilerDriver compiler)
  {
    int modifiers = getModifiers();
    char [ ] modifiersToCheck = {};
    int mutuallyExclusiveModifierCount = 0;
    // Scan for multiple access levels
    for (int x = 0; x < modifiersToCheck.length; x++)
    {
      if ((modifiers & modifiersToCheck [x]) != 0)
      {
        boolean error = x < 3 && mutuallyExclusiveModifierCount++ > 0;
        // Check for syntactic error ( multiple access levels ) 
        if (!error)
          error = !isValidAccess(modifiersToCheck [x]);
        if (error)
          compiler.error(this, (short) 93, Character.valueOf(modifiersToCheck [x]));
      }
    }
  } // checkAccessModifiers(CompilerDriver)

  /**
   * Disallow duplicate annotation class names, unless the annotation is
   * repeatable, which is a JDK8 feature.
   * @param compiler
   */
  final protected void checkAnnotations(CompilerDriver compiler)
  {
    List annotations = getSourceAnnotations();
    if (!annotations.isEmpty())
    {
      Map<String, SourceAnnotation> names = new HashMap<String, SourceAnnotation>();
      for (Object annotation : annotations)
      {
        SourceAnnotation sourceAnnotation = (SourceAnnotation) annotation;
        JavaType annotationType = sourceAnnotation.getResolvedType();
        // Could be unresolved because the class can't be found, which wouldn't be a duplication.
        if (null == annotationType)
          continue;
        String qualifiedName = annotationType.getQualifiedName();
        SourceAnnotation alreadyDefined = names.put(qualifiedName, sourceAnnotation);
        if (null != alreadyDefined)
          if (!isValidRepeatableAnnotation(annotationType))
            compiler.error((Sym) annotation, (short) 52, qualifiedName, alreadyDefined);
      }
    }
  }
  
  /** Report true if the annotationType is an apparently legitimate repeatable annotation type. */
  private boolean isValidRepeatableAnnotation(JavaType annotationType)
  {
    if (getJdkVersion().isJdk8OrAbove())
    {
      Collection<JavaAnnotation> metaAnnotations = annotationType.getAnnotations();
      for (Iterator<JavaAnnotation> metaIter = metaAnnotations.iterator(); metaIter.hasNext();)
      {
        JavaAnnotation metaAnnotation = metaIter.next();
        JavaType metaType = metaAnnotation.getResolvedType();
        if (null != metaType && "java.lang.annotation.Repeatable".equals(metaType.getQualifiedName()))
          return true;
      }
    }
    return false;
  }

  /**
   * Helper: Sets a new access specifier on this element.
   * @param access New access
   */
  protected void setAccess(char access)
  {
    char oldAccess = this.symAccess;
    if (access == oldAccess)
      return;
    setAccessImpl(access);
    setAccessTrigger(oldAccess);
  } // setAccess(char)

  protected final void setAccessImpl(char access)
  {
    // Verify the modifier combination is legitimate for this node.
    if (!isValidAccess(access))
      unsupported("Illegal modifiers 0X" + Integer.toHexString(access) + " after change, current modifiers 0X"
          + Integer.toHexString(getModifiers()));

    // Record an access operation in the transaction, then set the new access
    // and mark the access as modified.
    SymTransaction transaction = verifyTransaction();
    SymOperation op = transaction.newOperation((byte) 4);
    op.opTarget = this;
    op.symAccess = this.symAccess;
    this.symAccess = access;
    this.symFormat |= 8;
    op.buildSelf();
  } // setAccessImpl(char)

  /**
   * Link self trigger on assembly.
   */
  protected void linkSelfTrigger(TreeSym parent, byte filter)
  {
    // If self is among the parents, that is a cycle.
    Sym sym = parent;
    while (sym != null)
    {
      if (sym == this)
        errorCycle(this);
      sym = sym.symParent;
    }
  } // linkSelfTrigger(TreeSym, byte)

  /**
   * Unlink self trigger on assembly.
   */
  protected void unlinkSelfTrigger(TreeSym parent, byte filter)
  {
    this.saveText(parent);
    this.symSiblingIndex = -1;
  } // unlinkSelfTrigger(TreeSym,byte)

  /** Callback when access changes */
  protected void setAccessTrigger(char oldAccess)
  {
    // Nothing to do
  } // setAccessTrigger(char)

  /**
   * Save text of comments in this subtree.
   */
  final public void saveText()
  {
    saveText((TreeSym) null);
  }

  /**
   * Save text of comments in this subtree.
   * @param parent Optional parent container, will be auto-detected if null
   */
  private void saveText(final TreeSym parent)
  {
    if (isSynthetic() || symStart < 0)
      return;
    SourceVisitor visitor = new SourceVisitor() {
      @Override
      public void whenEnterDocComment(SourceDocComment sourceDocComment) {
        saveText((Sym) sourceDocComment);
      }

      @Override
      public void whenEnterLexicalComment(SourceLexicalComment sourceLexicalComment) {
        saveText((Sym) sourceLexicalComment);
      }

      private void saveText(Sym sym) {
        if (sym.getInternalBinding(1) == null) {
          String text = sym.getText();
          if (!text.isEmpty()) {
            TreeSym symParent = (sym == Sym.this) ? parent : (TreeSym) sym.getParentSym();
            sym.saveText(text, symParent);
          }
        }
      }
    };
    visitor.visit(this);
  }

  /**
   * Save text span of this node from a text buffer.
   * @param textBuffer TextBuffer to read
   */
  public final void saveText(ReadTextBuffer textBuffer)
  {
    int startOffset = getStartOffset();
    int endOffset = getEndOffset();
    if (startOffset < 0 || startOffset > endOffset)
      Assert.printStackTrace("Invalid offsets");
    else
    {
      String text = textBuffer.getString(startOffset, endOffset - startOffset);
      saveText(text, null);
    }
  }

  /**
   * Drop text cache, return if there was any.
   * @return SymText; may be null
   */
  public final SymText unsaveText()
  {
    this.symFormat &= ~4;
    SymText binding = getInternalBinding(1);
    if (binding != null)
      clearInternalBinding(1);
    return binding;
  } // unsaveText()

  /**
   * Save a text object on this node with the specified parent, for later reattach.
   * @param s Text to save
   * @param parent New parent
   */
  private final void saveText(String s, TreeSym parent)
  {
    // Single-line text of this kind is not saved
    if (this.symKind == 89 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0)
      return;
    if (parent == null)
    {
      // Use default parent, of sym or fallback value.
      Sym parentSym = getParentSym();
      if (parentSym instanceof TreeSym)
        parent = (TreeSym) parentSym;
    }
    SymText symText = new SymText(s, parent);
    setInternalBinding(symText);
    this.symFormat |= 4;
  } // saveText(String, TreeSym)

  /**
   * Retrieve currently set text, may be null.
   * @return Set SymText or null
   */
  private SymText getSavedText()
  {
    if ((this.symFormat & 4) != 0)
      return getInternalBinding(1);
    return null;
  } // getSavedText()

  /**
   * Check if child is legitimate tree citizen.
   * @param childSym Child to add
   * @param kindOrMask Placement specifier
   * @return true if valid
   */
  protected boolean isValidChild(Sym childSym, byte kindOrMask)
  {
    return isValidChildSymKind(childSym.symKind);
  } // isValidChild(Sym,byte)

  /**
   * Check if child kind of this node is legitimate tree citizen.
   * @param childKind kind of child
   * @return true if valid
   */
  protected boolean isValidChildSymKind(int childKind)
  {
    switch (childKind)
    {
    case 89:
    case 90:
      return true;
    case 91:
      return true;
    default:
      return false;
    }
  } // isValidChildSymKind(int)

  /**
   * Check if access is legitimate for this node.
   * @return true for no modifiers or synthetic only.
   */
  protected boolean isValidAccess(char access)
  {
    return access == '\0' || access == '\u1000';
  } // isValidAccess(char)

  /**
   * Test the sanity of the syntax tree for this node.
   * @return true; the default performs no checks.
   */
  public boolean checkSourceSanity()
  {
    return true;
  } // checkSourceSanity()

  // ==== TRANSACTION BOOKENDING ==========================================
  /**
   * Check that this sym's file is in a transaction.
   * @return Current transaction
   */
  public final SymTransaction verifyTransaction()
  {
    SymTransaction transaction = this.symFile.getTransactionSym();
    if (transaction == null)
      unsupported("Must be in a transaction");
    return transaction;
  } // verifyTransaction()

  protected final <T> T checkTransactionAndCall(Callable<T> callable) throws Exception
  {
    SymTransaction transaction = null;
    synchronized (this.symFile)
    {
      if (!this.symFile.flag_noAutoSavepoint() && isAttached())
        transaction = this.symFile.getTransactionSym();
      // No open transaction, in which case perform request immediately.
      if (transaction == null)
        return callable.call();
    }
    // If operation is on our own transaction, just go.
    if (transaction.getTransactionThread() == Thread.currentThread())
    {
      // verify any related savepoint, then run.
      synchronized (transaction)
      {
        transaction.checkSavepoint();
        return callable.call();
      }
    }
    // Otherwise, wait for the other thread's transaction to finish.
    while (true)
    {
      // Wait for the transaction object to be available.
      synchronized (transaction)
      {
        if (this.symFile.getTransactionSym() == transaction)
          transaction.wait();
      }
      // Get the file lock again, and check for present transaction.
      synchronized (this.symFile)
      {
        transaction = this.symFile.getTransactionSym();
        // If no open transaction, run now
        if (transaction == null)
          return callable.call();
      }
    } // while(true)
  } // checkTransactionAndCall()

  // ==== CLONING AND QUALIFICATION ==========================================
  /**
   * Safety check before cloning. Default does nothing.
   */
  protected void checkCloneable()
  {
  } // checkCloneable()

  /**
   * Clone the element, transferring it to another file.
   * The clone keeps the saved text of this element.
   * @param fileTo File to attach to 
   * @return Clone of element
   */
  @Override
  final public SourceElement cloneSelf(final SourceFile fileTo)
  {
    checkCloneable();
    FileSym fileSym = (FileSym) fileTo;
    Sym sym = cloneSelf(fileSym);
    clearFormatInfo();
    sym.symFile = this.symFile;
    sym.symStart = this.symStart;
    sym.symEnd = this.symEnd;
    // Save text from this uncloned node.
    sym.saveText();
    // Attach the clone to the target file, without offsets.
    sym.symFile = fileSym;
    sym.symStart = -1;
    sym.symEnd = -1;
    return sym;
  } // cloneSelf(SourceFile)

  /**
   * Clone self; implementation of {@link #cloneSelf(FileSym)}.
   * @param targetFile File to attach to 
   * @return Clone of element
   */
  protected Sym cloneSelfImpl(FileSym targetFile)
  {
    // default, create a new node of the same kind.
    return SymFactory.createNode(targetFile, this.symKind);
  } // cloneSelfImpl(FileSym targetFile)

  /**
   * Clone this element.
   * @return Clone of element
   */
  public Sym cloneSelf(FileSym targetFile)
  {
    Sym sym = cloneSelfImpl(targetFile);
    sym.symStart = -1;
    sym.symEnd = -1;
    // Assure that modifiers come over.
    sym.symFlags = this.symFlags;
    sym.symAccess = this.symAccess;
    // This node is a clone
    sym.symFormat |= 2;
    // Create mapping from the clone back to this node.
    sym.setMapping(this);
    return sym;
  } // cloneSelf(FileSym)

  /**
   * Qualify name references in this subtree. Default does nothing.
   */
  public void qualifySelf()
  {
    // nothing here, because not everything needs it.
  } // qualifySelf()

  // ==== FORMATTING ==========================
  /**
   * Reformat this subtree. Requires a transaction; if the reformatted
   * text differs from the original other than in whitespace, the change
   * is rolled back.
   * @param formatMask mask for sym kinds and attribute
   *            formatting
   * @return true if reformat was OK.
   */
  @Override
  final public boolean reformatSelf(int formatMask)
  {
    List errors = this.symFile.getParseErrors();
    for (int x = 0; x < errors.size(); x++)
    {
      SourceError error = (SourceError) errors.get(x);
      if (error.getErrorSeverity() >= 4)
      {
        // noop, already bad
        return false;
      }
    }
    // if no invalid content detected, then proceed with formatting.
    final TextBuffer buffer = this.symFile.getTextBuffer();
    if (buffer == null)
      return false;
    SymTransaction transaction = this.verifyTransaction();
    SourceSavepoint savePoint = transaction.savepoint();

    // Keep a copy of the text from before the format operation
    String copy = buffer.getString(0, buffer.getLength());
    if (this == this.symFile)
    {
      this.symFile.reformatSubtree(this.symFile.getRoot(), formatMask);
    }
    else
    {
      this.symFile.reformatSubtree(this, formatMask);
    }

    // Compare the content, and upon failure simply undo the request
    if (!equalIgnoreWhiteSpace(copy, this.symFile.getTextBuffer()))
    {
      transaction.rollback(savePoint);
      return false;
    }
    return true;
  } // reformatSelf(int)

  /** Compare two texts match tokenization ignoring whitespace. */
  private static boolean equalIgnoreWhiteSpace(String one, TextBuffer two)
  {
    if (one == null || two == null)
      return false;
    JavaLexer lexerOne = new JavaLexer(JavaParser.getJdkVersion());
    lexerOne.setSkipComments(false);
    lexerOne.setTextBuffer(TextBufferFactory.createReadTextBuffer(one));
    JavaLexer lexerTwo = new JavaLexer(JavaParser.getJdkVersion());
    lexerTwo.setSkipComments(false);
    lexerTwo.setTextBuffer(two);
    LexerToken oneLexerToken = lexerOne.createLexerToken();
    LexerToken twoLexerToken = lexerTwo.createLexerToken();
    int oneToken = lexerOne.lex(oneLexerToken);
    int twoToken = lexerTwo.lex(twoLexerToken);
    int twoLength;

    while (true)
    {
      if (oneToken == twoToken)
      {
        // End of input
        if (oneToken == 0)
          return true;
        String oneText = one.substring(oneLexerToken.getStartOffset(), oneLexerToken.getEndOffset());
        twoLength = twoLexerToken.getEndOffset() - twoLexerToken.getStartOffset();
        String twoText = two.getString(twoLexerToken.getStartOffset(), twoLength);
        switch (oneToken)
        {
        // These token kinds are compared ignoring whitespace
        case 24:
        case 25:
        case 26:
          if (!commentsEqual(oneText, twoText))
            return false;
          break;
        default:
          if (!oneText.equals(twoText))
            return false;
          break;
        }

        oneToken = lexerOne.lex(oneLexerToken);
        twoToken = lexerTwo.lex(twoLexerToken);
        continue;
      }
      // Check for comments switched with dot token.
      boolean oneTokenIsDoc = isCommentToken(oneToken);
      boolean twoTokenIsDoc = isCommentToken(twoToken);
      boolean docDot = oneTokenIsDoc && (twoToken == 43);
      boolean dotDoc = (oneToken == 43) && twoTokenIsDoc;
      if (docDot || dotDoc)
      {
        // Build up comment strings list for each side.
        ArrayList<Object> oneList = ArrayListHeap.allocArrayList();
        ArrayList<Object> twoList = ArrayListHeap.allocArrayList();
        try
        {
          // Advance the side that is at the dot
          if (docDot)
            twoToken = lexerTwo.lex(twoLexerToken);
          else
            oneToken = lexerOne.lex(oneLexerToken);
          // Add first tokens, matching index 0 to each list 
          oneList.add(one.substring(oneLexerToken.getStartOffset(), oneLexerToken.getEndOffset()));
          twoLength = twoLexerToken.getEndOffset() - twoLexerToken.getStartOffset();
          twoList.add(two.getString(twoLexerToken.getStartOffset(), twoLength));
          // Continue on while comments are found on both sides.
          while (true)
          {
            oneToken = lexerOne.lex(oneLexerToken);
            twoToken = lexerTwo.lex(twoLexerToken);
            boolean oneIsComment = isCommentToken(oneToken);
            if (oneIsComment)
              oneList.add(one.substring(oneLexerToken.getStartOffset(), oneLexerToken.getEndOffset()));
            boolean twoIsComment = isCommentToken(twoToken);
            if (twoIsComment)
            {
              twoLength = twoLexerToken.getEndOffset() - twoLexerToken.getStartOffset();
              twoList.add(two.getString(twoLexerToken.getStartOffset(), twoLength));
            }
            if (oneIsComment && twoIsComment)
              continue;
            break;
          }
          // The switched dot must follow the comments on the other side.
          if (docDot && oneToken != 43)
            return false;
          if (dotDoc && twoToken != 43)
            return false;
          // Verify that the comments are in the same number.
          if (oneList.size() != twoList.size())
            return false;
          // Compare the comments pairwise
          for (int x = 0; x < oneList.size(); x++)
          {
            if (!commentsEqual(oneList.get(x).toString(), twoList.get(x).toString()))
              return false;
          }
        }
        finally
        {
          ArrayListHeap.freeArrayList(oneList);
          ArrayListHeap.freeArrayList(twoList);
        }
        // If survived match, advance to next token and continue.
        if (docDot)
          oneToken = lexerOne.lex(oneLexerToken);
        else
          twoToken = lexerTwo.lex(twoLexerToken);
        continue;
      }
      return false;
    } // while(true)
  } // equalIgnoreWhiteSpace(String,TextBuffer)

  /** Compare content of comments, filtering out whitespace. */
  private static boolean commentsEqual(String one, String two)
  {
    int onePtr = 0;
    int twoPtr = 0;
    char c_one, c_two;
    int oneLength = one.length();
    int twoLength = two.length();
    boolean checked_chars;
    while (onePtr < oneLength)
    {
      checked_chars = false;
      c_one = one.charAt(onePtr++);
      // Advance to non wspace of one
      if (Character.isWhitespace(c_one))
        continue;
      // At non-wspace one. Advance two, disregard.
      while (twoPtr < twoLength)
      {
        c_two = two.charAt(twoPtr++);
        if (Character.isWhitespace(c_two))
          continue;
        // At non-wspace two. Compare. 
        if (c_two != c_one)
          return false;
        checked_chars = true;
        break;
      }
      if (!checked_chars)
        return false;
    }
    // Clean up any remaining twoPtr 
    while (twoPtr < twoLength)
    {
      c_two = two.charAt(twoPtr++);
      if (!Character.isWhitespace(c_two))
        return false;
    }
    return true;
  } // commentsEqual(String,String)

  /**  Is this element safe to insert next to something? */
  public boolean checkSafeToInsert()
  {
    return false;
  } // checkSafeToInsert()

  /**  Is this element safe to delete from parent container? */
  public boolean checkSafeToDelete(TreeSym parent)
  {
    return false;
  } // checkSafeToDelete()

  /** Adjust the indentation of saved comment text in this subtree. */
  @Override
  public boolean adjustTextIndentation(final int delta, final int tabSize, final boolean useTabs)
  {
    final boolean [ ] result = new boolean [1];
    SourceVisitor visitor = new SourceVisitor() {
      @Override
      public void whenEnterDocComment(SourceDocComment sourceDocComment) {
        adjustText((Sym) sourceDocComment);
      }

      @Override
      public void whenEnterLexicalComment(SourceLexicalComment sourceLexicalComment) {
        adjustText((Sym) sourceLexicalComment);
      }

      private void adjustText(Sym sym) {
        SymText symText = sym.getSavedText();
        if (symText != null)
        {
          String text = symText.getText();
          if (text != null)
          {
            int index = 0;
            int len = text.length();
            StringBuilder buf = new StringBuilder();
            int state = 0;
            int whitespace = 0;
            while (index < len)
            {
              char c = text.charAt(index++);
              boolean isEol = c == '\n' || c == '\r';
              switch (state)
              {
              case 0:
              {
                if (isEol)
                  state = 1;
                buf.append(c);
                break;
              }
              case (1):
              {
                if (isEol)
                {
                  buf.append(c);
                  whitespace = 0;
                  break;
                }
                // If in whitespace collection phase, record and continue.
                if (Character.isWhitespace(c))
                {
                  // Collect characters
                  if (c == '\t')
                    whitespace += tabSize;
                  else
                    whitespace++;
                  break;
                }
                // Out of whitespace. Virtual indentation, len plus delta.
                whitespace += delta;
                // Dump out whitespace accordingly.
                while (whitespace > 0)
                {
                  if (useTabs && whitespace >= tabSize)
                  {
                    buf.append('\t');
                    whitespace -= tabSize;
                    continue;
                  }
                  buf.append(' ');
                  whitespace--;
                }
                // Append current char, set state to 0 to copy the rest until next EOL.
                buf.append(c);
                whitespace = 0;
                state = 0;
                break;
              }
              } // switch
            } // while
            symText.setText(buf.toString());
            result [0] |= true;
          }
        }
      }
    };
    visitor.visit(this);
    return result [0];
  } // adjustTextIndentation(int,int,boolean)

  // ==== FORMAT ==============================
  /**
   * Helper, get insertion point adjacent to this child within parent.
   * Returns -1 if the parent has fewer than two children.
   * @return offset where to place the newly formatted entity.
   */
  public int getFormatInsertOffset()
  {
    TreeSym parent = (TreeSym) this.symParent;
    List<Sym> treeChildren = parent.getTreeChildren(null);
    int count = treeChildren.size();
    if (count < 2)
    {
      return -1;
    }
    int index = parent.indexOf(this);
    if (index == -1)
      errorInvalidParent();
    if (parent.symKind == 92)
    {
      // Use an adjacent sibling of the same kind that has offsets
      int next;
      for (next = index + 1; next < count; next++)
      {
        Sym nextChild = treeChildren.get(next);
        if (nextChild.symKind != this.symKind)
          break;
        if (nextChild.symStart != -1)
          return nextChild.getFormatStartOffsetImpl();
      }
      int prev;
      for (prev = index - 1; prev >= 0; prev--)
      {
        Sym prevChild = treeChildren.get(prev);
        if (prevChild.symKind != this.symKind)
          break;
        if (prevChild.symStart != -1)
          return prevChild.getFormatEndOffsetImpl();
      }
      // If successor present, base off that.
      if (next < count)
        return treeChildren.get(next).getFormatStartOffsetImpl();
      if (0 <= prev)
        return treeChildren.get(prev).getFormatEndOffsetImpl();
      // No item matched. Use end of parent if last, else start of parent.
      if (index == count - 1)
        return parent.getEndOffset();
      return parent.getStartOffset();
    }
    // normally, after the previous element if last, else before the next
    if (index + 1 == count)
      return treeChildren.get(index - 1).getFormatEndOffsetImpl();
    return treeChildren.get(index + 1).getFormatStartOffsetImpl();
  } // getFormatInsertOffset()

  /**
   * Return the format start offset of this element.
   * @return start offset of the element
   */
  final public int getFormatStartOffset()
  {
    boolean endsOnLineByItself = this.getEndOffset() != this.getFormatEndOffsetImpl();
    if (endsOnLineByItself)
      return getFormatStartOffsetImpl();
    return getStartOffset();
  } // getFormatStartOffset()

  /**
   * Return the end offset of this element including trailing whitespace
   * up to the end of line.
   * @return The format end offset
   */
  final public int getFormatEndOffset()
  {
    return getFormatEndOffsetImpl();
  } // getFormatEndOffset();

  /**
   * Start offset including leading whitespace back to start of line.
   * @return This sym node's format start offset.
   */
  protected final int getFormatStartOffsetImpl()
  {
    int startOffset = getStartOffset();
    if (startOffset == -1)
      return -1;
    Sym parent = this.symParent;
    if (this.symParent == null)
    {
      SymText binding = getInternalBinding(1);
      if (binding != null)
        parent = binding.parent;
    }
    // Starts with parent: use start offset
    if (parent != null && getStartIndex() == parent.getStartIndex())
      return startOffset;
    // We may safely advance over whitespace backwards.
    final TextBuffer textBuffer = this.symFile.getTextBuffer();
    if (textBuffer == null)
      return startOffset;
    int pos = startOffset;
    char ch;
    while (pos > 0)
    {
      ch = textBuffer.getChar(pos - 1);
      switch (ch)
      {
      case '\n':
        return pos;
      default:
        if (!Character.isWhitespace(ch))
        {
          return startOffset;
        }
      }
      pos--;
    }
    return 0;
  } // getFormatStartOffsetImpl()

  /**
   * End offset of this sym node, including trailing text up to end of line.
   * @return The format end offset.
   */
  protected final int getFormatEndOffsetImpl()
  {
    int endIndex = getEndIndex();
    if (endIndex == -1)
      return getEndOffset();
    // But, short circuit if ending with the parent.
    Sym parent = this.symParent;
    if (this.symParent == null)
    {
      SymText binding = getInternalBinding(1);
      if (binding != null)
        parent = binding.parent;
    }
    if (parent != null && getEndIndex() == parent.getEndIndex())
      return getEndOffset();
    // Handle case of on last token
    final TokenArray tokenArray = this.symFile.getTokenArray();
    if (tokenArray.tokenCount <= endIndex + 1)
      return tokenArray.tokenEnds[tokenArray.tokenCount - 1];
    // Walk forward up to the start of the next token, stopping at end of line.
    int endOffset = getEndOffset();
    final TextBuffer textBuffer = this.symFile.getTextBuffer();
    if (textBuffer == null)
      return endOffset;
    int nextStart = tokenArray.tokenStarts[endIndex + 1];
    int startOffset = getStartOffset();
    boolean onLineByItself = (startOffset == 0 || startOffset != getFormatStartOffsetImpl()
        || (textBuffer.getChar(startOffset - 1) == '\n'));
    int pos = endOffset;
    char ch;
    while (pos < nextStart)
    {
      ch = textBuffer.getChar(pos);
      switch (ch)
      {
      case '\n':
        // If entity is on line by itself, include EOL
        if (onLineByItself)
          return pos + 1;
        return pos;
      default:
        // Continue until end of line
        pos++;
        continue;
      }
    }
    // Reached the next token.
    return nextStart;
  } // getFormatEndOffsetImpl()

  /**
   * Is node within segment being formatted?
   * @return true if node is being formatted.
   */
  public boolean isBeingFormatted()
  {
    SymTransaction txn = this.symFile.getTransactionSym();
    if (txn != null)
    {
      // Check if transaction explicitly defined us as the target of the format action.
      Sym formatSym = txn.symBeingFormatted;
      if (formatSym != null)
      {
        Sym sym = this;
        while (sym != null)
        {
          if (sym == formatSym)
            return true;
          sym = sym.symParent;
        }
        return false;
      }
      // No explicitly defined node; maybe there is a special format region. if so, 
      // trigger according to whether our bounds are inside those of the region.
      int[] formatOffsets = txn.regionBeingFormatted;
      if (formatOffsets == null || formatOffsets.length != 2)
        return false;
      if ((this.getStartOffset() >= formatOffsets[0]) && (this.getEndOffset() <= formatOffsets[1]))
        return true;
      return false;
    }
    return false;
  } // isBeingFormatted()

  // ==== PRINTING ==========================
  /**
   * Print helper, ignoring null.
   * @param pw Output destination
   */
  protected static void print(Sym sym, PrintWriter pw, int argOfOrderWithFlags)
  {
    if (sym == null)
      return;
    sym.print(pw, argOfOrderWithFlags);
  }

  /**
   * Print helper, ignoring null.
   * @param pw Output destination
   */
  protected static void print(Sym sym, PrintWriter pw)
  {
    if (sym == null)
      return;
    sym.print(pw);
  }

  /**
   * Print self.
   * @param dvr Driving parent.
   */
  protected void printSelf(FormatDriver dvr)
  {
    dvr.print(this);
  } // printSelf(FormatDriver)

  /**
   * Double dispatch for format.
   * @param dvr Driving parent.
   */
  final public void print(FormatDriver dvr)
  {
    dvr.enter(this);
    try
    {
      printSelf(dvr);
    }
    catch (NullPointerException e)
    {
      // The element may be in an inconsistent state.
      e.printStackTrace();
    }
    catch (ClassCastException e)
    {
      e.printStackTrace();
    }
    catch (RuntimeException e)
    {
      e.printStackTrace();
      throw e;
    }
    finally
    {
      dvr.leave(this);
    }
  }

  /**
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#print(java.io.PrintWriter)
   */
  @Override
  public void print(PrintWriter pw)
  {
    Emitter emitter = Emitter.createRegularEmitter();
    FormatDriver formatter = new FormatDriver(this.symFile, emitter);
    formatter.init(this);
    try
    {
      print(formatter);
    }
    finally
    {
      formatter.fini(this);
    }
    pw.print(emitter.toString());
  } // print(PrintWriter pw)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#print(java.io.PrintWriter, int)
   */
  @Override
  public void print(PrintWriter pw, int mask)
  {
    print(pw);
  } // print(PrintWriter, int)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#print(int)
   */
  @Override
  final public String print(int formatFlags)
  {
    return print(Integer.valueOf(formatFlags));
  } // print(int)

  /** 
   * {@inheritDoc}
   * @see oracle.javatools.parser.java.v2.model.SourceElement#print()
   */
  @Override
  final public String print()
  {
    return print((Integer) null);
  } // print()

  final private String print(Integer formatFlags)
  {
    PrintWriter printWriter = null;
    try
    {
      StringWriter stringWriter = new StringWriter();
      printWriter = new PrintWriter(stringWriter);
      if (formatFlags == null)
        print(printWriter);
      else
        print(printWriter, formatFlags.intValue());
      return stringWriter.toString();
    }
    finally
    {
      if (printWriter != null)
        printWriter.close();
    }
  }

  /**
   * Generic modifier print helper.
   * @param pw
   */
  final protected void print_modifiers(PrintWriter pw)
  {
    // Print out access characteristics
    if ((this.symAccess & 1) != 0)
      pw.print(kw2text((short) 128) + ' ');
    if ((this.symAccess & 4) != 0)
      pw.print(kw2text((short) 127) + ' ');
    if ((this.symAccess & 2) != 0)
      pw.print(kw2text((short) 126) + ' ');
    if ((this.symAccess & 0x400) != 0)
      pw.print(kw2text((short) 96) + ' ');
    if (this.symKind == 19 && (this.symAccess & 0x200) != 0)
      pw.print(kw2text((short) 106));
    if ((this.symAccess & 8) != 0)
      pw.print(kw2text((short) 131) + ' ');
    if ((this.symAccess & 0x10) != 0)
      pw.print(kw2text((short) 111) + ' ');
    // Disallow on Classes
    if (this.symKind != 3)
    {
      if ((this.symAccess & 0x20) != 0)
        pw.print(kw2text((short) 135) + ' ');
    }
    if (this.symKind == 9 || this.symKind == 10)
    {
      if ((this.symAccess & 0x80) != 0)
        pw.print(kw2text((short) 139) + ' ');
      if ((this.symAccess & 0x40) != 0)
        pw.print(kw2text((short) 142) + ' ');
    }
    if ((this.symAccess & 0x100) != 0)
      pw.print(kw2text((short) 123) + ' ');
    if ((this.symAccess & 0x800) != 0)
      pw.print(kw2text((short) 132) + ' ');
  } // print_modifiers(PrintWriter)

  @Override
  public SourceElement[] getContainedElements()
  {
    List<SourceElement> children = getChildren();
    int count = children.size();
    return children.toArray(new SourceElement[count]);
  }

}
