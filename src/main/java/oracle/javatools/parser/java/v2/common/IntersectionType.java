/*
 * Models an intersection of several member types, T1 & T2 & ... & Tn. Each string accessor joins
 * the matching string of every non-null member with " & " through getBuffer, whose selector picks
 * the member accessor to call. Erasure comes from the first non-null member, falling back to
 * java/lang/Object looked up through the provider. Subtype checks go to Conversions. getTypes
 * returns a copy of the list, while the constructor keeps the caller's list as given.
 */
package oracle.javatools.parser.java.v2.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaFile;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.util.Conversions;

/**
 * IntersectionType represents a combination of several types into a simple intersection type expression
 * of the form T1 & T2 & ... & Tn  
 */
public class IntersectionType extends AbstractType {
	/**
	 * Member types in the order given. Null entries are tolerated: name building and erasure skip
	 * them.
	 */
	private List<JavaType> javaTypes;
	private JavaProvider provider;

	/**
	 * Compose a new IntersectionType from the given set of JavaTypes.
	 * @param javaTypes the given set of JavaTypes
	 * @param provider the provider
	 */
	public IntersectionType(List<JavaType> javaTypes, JavaProvider provider) {
		this.javaTypes = javaTypes;
		this.provider = provider;
	}

	/**
	 * Return the set of types contained in this IntersectionType
	 * @return the set of types contained in this IntersectionType
	 */
	public List<JavaType> getTypes() {
		// A new list each call, so callers cannot change the members through it; the member
		// objects themselves are shared.
		return new ArrayList<JavaType>(javaTypes);
	}

	@Override
	public int getElementKind() {
		return 12;
	}

	public String getName() {
		// For example, members [String, null, Runnable] give "String & Runnable".
		return getBuffer(0);
	}

	public String getQualifiedName() {
		return getBuffer(1);
	}

	public String getVMName() {
		return getBuffer(2);
	}

	public String getDescriptor() {
		return getBuffer(3);
	}

	public String getUniqueIdentifier() {
		return getBuffer(4);
	}

	public JavaClass getTypeErasure() {
		// The erasure of an intersection is that of its first non-null member, so [null,
		// List<String>, Runnable] erases through List<String>.
		for (JavaType javaType : javaTypes) {
			if (javaType != null) {
				return javaType.getTypeErasure();
			}
		}
		// An empty or all-null member list falls back to Object.
		return provider.getClassByVMName("java/lang/Object");
	}

	public String getTypeSignature() {
		return getBuffer(5);
	}

	public String getRawName() {
		return getBuffer(6);
	}

	public JavaFile getFile() {
		return null;
	}

	public Set<JavaType> getHierarchy() {
		return Collections.emptySet();
	}

	public boolean isSubtypeOf(JavaType superType) {
		return Conversions.isSubtypeOf(this, superType);
	}

	public JavaProvider getProvider() {
		return provider;
	}

	/**
	 * Selector 0 to 6 picks name, qualified name, VM name, descriptor, unique identifier, type
	 * signature or raw name. Any other value trips the assert when assertions are on. An empty
	 * member list yields "".
	 */
	private String getBuffer(int whichOne) {
		final StringBuilder buf = new StringBuilder();
		boolean addAnd = false;
		for (final Iterator<JavaType> iterator = javaTypes.iterator(); iterator.hasNext();) {
			final JavaType javaType = iterator.next();
			// Nulls are skipped before the separator decision, so no doubled " & " appears.
			if (javaType == null) {
				continue;
			}
			// The separator goes before every appended member except the first.
			if (addAnd) {
				buf.append(" & ");
			} else {
				addAnd = true;
			}
			switch (whichOne) {
			case 0:
				buf.append(javaType.getName());
				break;
			case 1:
				buf.append(javaType.getQualifiedName());
				break;
			case 2:
				buf.append(javaType.getVMName());
				break;
			case 3:
				buf.append(javaType.getDescriptor());
				break;
			case 4:
				buf.append(javaType.getUniqueIdentifier());
				break;
			case 5:
				buf.append(javaType.getTypeSignature());
				break;
			case 6:
				buf.append(javaType.getRawName());
				break;
			default:
				assert (false);
			}
		}
		return buf.toString();
	}

	public JavaType getQualifyingType() {
		return null;
	}

	public void setQualifyingType(JavaType qualifyingType) {
	}
	
	@Override
	public JavaType getNonParameterizedType() {
		// Keeps member order and the provider, mapping each member to its non-parameterized form.
		List<JavaType> newTypes = new ArrayList<JavaType>(javaTypes.size());
		for (JavaType javaType : javaTypes) {
			newTypes.add(javaType.getNonParameterizedType());
		}
		return new IntersectionType(newTypes, provider);
	}

}
