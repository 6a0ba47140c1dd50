/*
 * A type parameter node that is also its own model type variable, exposing the bounds as written
 * as source type references.
 */
package oracle.javatools.parser.java.v2.model;

import java.util.List;

import oracle.javatools.mt.annotation.CodeSharingSafe;

/**
 * A type parameter declaration.
 */
public interface SourceTypeParameter extends SourceHasModifiers, JavaTypeVariable
{
  @CodeSharingSafe("StaticField")
  static final SourceTypeParameter[] EMPTY_ARRAY = new SourceTypeParameter[0];

  public List<SourceTypeReference> getSourceBounds();
}
