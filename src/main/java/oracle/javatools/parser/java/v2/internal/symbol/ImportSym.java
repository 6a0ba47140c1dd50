/*
 * Models an import declaration as a symbol with object flags, a lazily created compiled binding
 * and compiler-driven resolution layered on ObjectSym. getQualifyingType resolves the import
 * first, so the compiler can fill the ImportObj binding before it is read. The invalid and used
 * markers are separate object flag bits that this class can set and test but never clears.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.compiler.ImportObj;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceImport;

/**
 * An import declaration. The name of an on-demand import ends with ".*".
 */
public class ImportSym extends ObjectSym implements SourceImport
{
  @Override
  public int getElementKind()
  {
    return 20;
  }

  /** Is this a single-type (or single static member) import? */
  public boolean isNarrow()
  {
    // Example: "java.util.*" ends with ".*", so it is not narrow; "java.util.List" does not, so it
    // is narrow.
    return !getName().endsWith(".*");
  }

  public boolean isInvalid()
  {
    return testObjectFlag((char) 0x40);
  }

  public void setInvalid()
  {
    setObjectFlag((char) 0x40);
  }

  public boolean isUsed()
  {
    return testObjectFlag((char) 0x80);
  }

  public void setUsed()
  {
    setObjectFlag((char) 0x80);
  }

  /** The qualifying type of a static import, or null. */
  @Override
  public JavaClass getQualifyingType()
  {
    // Resolution must run before the binding is read, or the qualifying type may not have been
    // filled in yet.
    resolve();
    return getImportObj().getQualifyingType();
  }

  public ImportObj getImportObj()
  {
    // Looks for an existing binding under key 8 and, when none is found, creates a fresh ImportObj
    // and stores it, so later calls can find it instead of creating another.
    ImportObj binding = (ImportObj) getInternalBinding(8);
    if (binding != null)
      return binding;
    binding = new ImportObj();
    setInternalBinding(binding);
    return binding;
  }

  @Override
  protected boolean isValidChildSymKind(int symKind)
  {
    if (symKind == 20)
      return true;
    return super.isValidChildSymKind(symKind);
  }

  /** Only static is allowed. */
  @Override
  protected boolean isValidAccess(char access)
  {
    // Bit 8 is masked out before delegating, so that bit alone never makes the access invalid;
    // every other bit still goes through the superclass check.
    return super.isValidAccess((char) (access & ~8));
  }

  @Override
  protected JavaElement resolveImpl(CompilerDriver compiler)
  {
    return compiler.resolve(this);
  }

  @Override
  protected void printSelf(FormatDriver out)
  {
    out.print(this);
  }
}
