package oracle.javatools.parser.java.v2.internal.compiler;

/**
 * Constants shared by the compiler layers and the compile contexts.
 */
interface ObjConstants
{
  /**
   * VM names of the classes the compiler preloads, indexed by the byte given to
   * getPreloadedClass. Entries 0 to 7 are required by every JDK, entries 8 to 14
   * only from JDK 5 on. Entry 4 must stay java/lang/Object.
   */
  String[] CLASS_vmnames = {
    "java/lang/Class",
    "java/lang/Cloneable",
    "java/lang/Error",
    "java/lang/Exception",
    "java/lang/Object",
    "java/lang/RuntimeException",
    "java/lang/String",
    "java/lang/Throwable",
    "java/lang/Enum",
    "java/lang/Iterable",
    "java/lang/annotation/Annotation",
    "java/lang/Override",
    "java/lang/Deprecated",
    "java/lang/SuppressWarnings",
    "java/lang/annotation/Target"
  };
}
