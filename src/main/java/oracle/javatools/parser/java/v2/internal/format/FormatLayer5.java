package oracle.javatools.parser.java.v2.internal.format;

import oracle.javatools.parser.java.v2.internal.symbol.ClassBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ClassSym;
import oracle.javatools.parser.java.v2.internal.symbol.EnumConstantSym;
import oracle.javatools.parser.java.v2.internal.symbol.FieldDeclSym;
import oracle.javatools.parser.java.v2.internal.symbol.FileSym;
import oracle.javatools.parser.java.v2.internal.symbol.FormalsSym;
import oracle.javatools.parser.java.v2.internal.symbol.ImportSym;
import oracle.javatools.parser.java.v2.internal.symbol.InitializerSym;
import oracle.javatools.parser.java.v2.internal.symbol.InterfacesSym;
import oracle.javatools.parser.java.v2.internal.symbol.MethodSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModifierSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleBodySym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleExportsSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleOpensSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleProvidesSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleRequiresSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleSym;
import oracle.javatools.parser.java.v2.internal.symbol.ModuleUsesSym;
import oracle.javatools.parser.java.v2.internal.symbol.PackageSym;
import oracle.javatools.parser.java.v2.internal.symbol.RootSym;
import oracle.javatools.parser.java.v2.internal.symbol.SuperclassSym;
import oracle.javatools.parser.java.v2.internal.symbol.ThrowsClauseSym;
import oracle.javatools.parser.java.v2.internal.symbol.TreeSym;
import oracle.javatools.parser.java.v2.internal.symbol.TypeParameterSym;
import oracle.javatools.parser.java.v2.internal.symbol.VersionSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocBlockTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocDescriptionSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocInlineTagSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocReferenceSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTagNameSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocTextFragmentSym;

/**
 * Fifth formatting layer: the compilation unit, type and module declarations, class members and
 * doc comments.
 */
abstract class FormatLayer5 extends FormatLayer4 {

  @Override
  protected final void handleJavadoc(TreeSym sym, boolean checkBlanklines) {
    throw new UnsupportedOperationException("unwritten");
  }

  @Override
  protected final void handleJavaDoc(DocCommentSym doc, boolean checkBlanklines) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a whole file. */
  public final void print(FileSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print the root of a file: package, imports and type or module declarations. */
  public final void print(RootSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a package declaration with its annotations. */
  public final void print(PackageSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an import declaration, static or on demand. */
  public final void print(ImportSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a class, interface, enum or annotation type declaration. */
  public final void print(ClassSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a class body in braces, with its members or enum constants. */
  public final void print(ClassBodySym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print the extends clause of a class. */
  public final void print(SuperclassSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print the implements clause of a class, or the extends clause of an interface. */
  public final void print(InterfacesSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a type parameter and its bounds. */
  public final void print(TypeParameterSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an enum constant with its arguments and body. */
  public final void print(EnumConstantSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a field declaration as a class member. */
  public final void print(FieldDeclSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an instance or static initializer. */
  public final void print(InitializerSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a method or constructor declaration. */
  public final void print(MethodSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a formal parameter list in parentheses. */
  public final void print(FormalsSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a throws clause. */
  public final void print(ThrowsClauseSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a module declaration. */
  public final void print(ModuleSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a module body in braces, one directive per line. */
  public final void print(ModuleBodySym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a requires directive. */
  public final void print(ModuleRequiresSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an exports directive. */
  public final void print(ModuleExportsSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an opens directive. */
  public final void print(ModuleOpensSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a uses directive. */
  public final void print(ModuleUsesSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a provides directive. */
  public final void print(ModuleProvidesSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a modifier of a module directive. */
  public final void print(ModifierSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a version. */
  public final void print(VersionSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a doc comment. */
  public final void print(DocCommentSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print the description of a doc comment or tag. */
  public final void print(DocDescriptionSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a block tag of a doc comment. */
  public final void print(DocBlockTagSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print an inline tag of a doc comment. */
  public final void print(DocInlineTagSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print the name of a doc tag. */
  public final void print(DocTagNameSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a reference in a doc tag. */
  public final void print(DocReferenceSym s) {
    throw new UnsupportedOperationException("unwritten");
  }

  /** Print a piece of text in a doc comment. */
  public final void print(DocTextFragmentSym s) {
    throw new UnsupportedOperationException("unwritten");
  }
}
