package oracle.javatools.parser.java.v2.internal.compiler;

import java.util.ArrayList;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.NodeBinding;

/**
 * Import compiler object.
 */
public final class ImportObj implements NodeBinding {

  public int getBindingType() {
    return 8;
  }

  /**
   * Set once the import has been resolved.
   */
  boolean flag_resolved;

  /**
   * While not null, collects the members actually used through this import.
   */
  List<JavaHasType> importList = new ArrayList<JavaHasType>();

  /**
   * What the import brings in: the class of a single-type import, or the used
   * members once the file is compiled.
   */
  JavaHasType[] importResults;

  /**
   * The class qualifying a static import.
   */
  JavaClass importQualifyingType;

  /**
   * Returns the class qualifying a static import, or null.
   */
  public JavaClass getQualifyingType() {
    return importQualifyingType;
  }
}
