/*
 * Base for a field object that hands almost every query to a wrapped JavaField, so subclasses
 * override only the answers they change. The wrapped field is set once in the constructor and is
 * read by each forwarding method. One query is answered locally: isSourceElement always reports
 * false, even though getSourceElement still returns whatever the wrapped field holds.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.Collection;

import oracle.javatools.parser.java.v2.model.JavaAnnotation;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.UnresolvedType;

/**
 * Base class for implementation of a "wrapped" field, to which most
 * queries are forwarded.
 */
public abstract class WrapperField extends AbstractField {

    /**
     * Target of every forwarded call; final, so a wrapper never switches fields.
     */
    protected final JavaField thing;
    
    /**
     * No null check here, so a null field only fails later, with a NullPointerException on the
     * first forwarded call.
     */
    protected WrapperField(JavaField thing) {
        this.thing = thing;
    }

    public JavaFile getFile() {
        return thing.getFile();
    }

    public int getModifiers() {
        return thing.getModifiers();
    }

    public int getElementKind() {
        return thing.getElementKind();
    }

    public String getName() {
        return thing.getName();
    }

    public JavaType getResolvedType() {
        return thing.getResolvedType();
    }

    public UnresolvedType getUnresolvedType() {
        return thing.getUnresolvedType();
    }

    public SourceMemberVariable getSourceElement() {
        return thing.getSourceElement();
    }

    /**
     * Fixed answer, not forwarded, so a wrapper around a source field still says false.
     */
    public boolean isSourceElement() {
        return false; // Not a source element
    }

    public Collection<JavaAnnotation> getDeclaredAnnotations() {
        return thing.getDeclaredAnnotations();
    }

    public String printCompiledInfo() {
        return thing.printCompiledInfo();
    }

    /**
     * Return whether this field has the "deprecated" annotation.
     */
    public boolean isDeprecated() {
        return thing.isDeprecated();
    }

    public boolean isHidden() {
        return thing.isHidden();
    }

    public JavaClass getOwningClass() {
        return thing.getOwningClass();
    }
    public JavaElement getOwner()
    {
       return thing.getOwner();
    }
    
        /**
         * Forwarded, so a wrapper reports the same compile-time constant as the field it wraps.
         */
        @Override
    public Object getConstantValue()
    {
        return thing.getConstantValue();
    }
    
        @Override
    public JavaField getFieldErasure()
    {
        return thing.getFieldErasure();
    }
}
