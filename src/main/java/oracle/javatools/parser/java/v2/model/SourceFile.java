package oracle.javatools.parser.java.v2.model;

import java.util.EnumSet;
import java.util.List;
import java.util.function.Function;

import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

/**
 * A parsed source file, the root of the source model.
 */
public interface SourceFile extends SourceElement, JavaFile
{
  /**
   * A function that may throw a checked exception.
   */
  @FunctionalInterface
  public interface FunctionEx<T, R, E extends Exception>
  {
    public R apply(T t)
      throws E;
  }

  /**
   * Options for finding the element at an offset.
   */
  public enum ElementAtMask
  {
    /** Elements only, no comments or blank lines. */
    DEFAULT,
    /** Nothing at all. */
    NONE,
    /** Elements, comments and blank lines. */
    ALL,
    COMMENTS,
    BLANKLINES,
    /** Between elements, take the one before the offset. */
    BEFORE,
    /** Between elements, take the one after the offset. */
    AFTER,
    /** Between elements, take the nearer one. */
    NEAREST,
    /** Between elements, take the one on the offset's line. */
    SAME_LINE,
    /** Between elements, take the one at the higher structural level. */
    STRUCTURAL
  }

  public JavaProvider getProvider();

  public void setProvider(JavaProvider provider);

  /** The factory that creates elements for this file. */
  public SourceFactory getFactory();

  public TextBuffer getTextBuffer();

  public SourcePackage getSourcePackage();

  public List<SourceImport> getSourceImports();

  public List<SourceClass> getSourceClasses();

  public List<SourceError> getParseErrors();

  public List<SourceError> getCompileErrors();

  /** True if the text buffer changed since this file was parsed. */
  public boolean isExpired();

  public boolean isPackageInfoFile();

  /** Opens a transaction for editing this file. */
  public SourceTransaction beginTransaction();

  /** Runs the edit in a transaction and commits it if the edit returns true. */
  public UndoableEdit editInTransaction(Function<SourceTransaction, Boolean> edit);

  /** As editInTransaction, for an edit that may throw a checked exception. */
  public <E extends Exception> UndoableEdit editInTransactionEx(FunctionEx<SourceTransaction, Boolean, E> edit)
    throws E;

  public SourceElement getElementAt(int offset);

  public SourceElement getElementAt(int offset, EnumSet<ElementAtMask> mask);
}
