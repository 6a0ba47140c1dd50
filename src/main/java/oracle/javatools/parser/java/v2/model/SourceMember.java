package oracle.javatools.parser.java.v2.model;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * A member declaration of a class: class, method, field declaration, enum constant or initializer.
 */
public interface SourceMember extends SourceHasModifiers
{
  @CodeSharingSafe("StaticField")
  static final SourceMember[] EMPTY_ARRAY = new SourceMember[0];
}
