package oracle.javatools.parser.java.v2.model;

import java.io.PrintWriter;

import java.util.List;
import java.util.ListIterator;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JdkVersion;
import oracle.javatools.parser.java.v2.util.SourceVisitor;

/**
 * Base interface of every node of a parsed source file.
 */
public interface SourceElement extends JavaElement
{
  @CodeSharingSafe("StaticField")
  static final SourceElement[] EMPTY_ARRAY = new SourceElement[0];

  /** The kind of this node, one of the SRC_* codes. */
  public int getSymbolKind();

  public int getStartOffset();

  public int getEndOffset();

  /** The source text of this element. */
  public String getText();

  public JdkVersion getJdkVersion();

  public boolean isMandated();

  public SourceFile getOwningFile();

  public SourceFile getOwningSourceFile();

  public SourceElement getParent();

  public List<SourceElement> getChildren();

  /** The children whose kind matches the given mask. */
  public List<SourceElement> getChildren(int mask);

  public SourceElement[] getContainedElements();

  public ListIterator<SourceElement> getSiblings();

  public ListIterator<SourceElement> getSiblings(int mask);

  public SourceElement getSiblingBefore();

  public SourceElement getSiblingBefore(int mask);

  public SourceElement getSiblingAfter();

  public SourceElement getSiblingAfter(int mask);

  public List<SourceToken> getTokens();

  public List<SourceToken> getTokens(short tokenValue);

  public SourceToken getFirstToken(short tokenValue);

  public SourceToken getLastToken(short tokenValue);

  /** Adds this element as a child of the given parent. */
  public void addSelf(SourceElement parent);

  public void addSelf(SourceElement sibling, boolean before);

  public void addSelfBefore(SourceElement sibling);

  public void addSelfAfter(SourceElement sibling);

  public void replaceSelf(SourceElement newElement);

  public void removeSelf();

  /** A copy of this element for the given file. */
  public SourceElement cloneSelf(SourceFile fileTo);

  /** Reformats this element; false if it could not be done. */
  public boolean reformatSelf(int formatMask);

  public boolean adjustTextIndentation(int delta, int tabSize, boolean useTabs);

  public NodeBinding getBinding(int bindingType);

  public void setBinding(NodeBinding data);

  public void clearBinding(int bindingType);

  public CallerContext getContext();

  public void setContext(CallerContext context);

  public CallerContext createContext(boolean forgiving);

  /** The compiled model element for this node, or null. */
  public JavaElement getCompiledObject();

  public JavaElement resolve();

  public void compile();

  public boolean hasErrors();

  public void visitSelf(SourceVisitor visitor);

  public void print(PrintWriter pw);

  public void print(PrintWriter pw, int mask);

  public String print(int formatFlags);

  public String print();
}
