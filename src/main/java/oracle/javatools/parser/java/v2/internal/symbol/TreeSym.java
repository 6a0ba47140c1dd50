/*
 * Maintains an ordered array of child syms for one tree node and keeps each child's parent pointer
 * and sibling index in step with that array. Typed accessors find a single child by kind byte, and
 * setSym replaces it, unlinks it or adds it. Every checked edit goes through linkChild,
 * unlinkChild or replaceChild. These validate the child, record a SymTransaction operation,
 * rebuild the array, renumber the children and then fire the link and unlink triggers. Parsing
 * fills the array through buildSelf from SyntaxData, or through addToSubtree by token span, and
 * hookupChildren attaches parents afterwards. SimpleSymList and SymCollection are filtered views
 * over the children, and they take a fresh snapshot of the array around each mutation.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.io.PrintWriter;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import oracle.javatools.mt.annotation.CodeSharingSafe;
import oracle.javatools.parser.java.v2.common.QuickUnresolvedType;
import oracle.javatools.parser.java.v2.internal.compiler.CompilerDriver;
import oracle.javatools.parser.java.v2.internal.format.FormatDriver;
import oracle.javatools.parser.java.v2.internal.parser.SyntaxData;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.expr.Expr;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.SourceAnnotation;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.SourceVersion;
import oracle.javatools.parser.java.v2.model.UnresolvedType;
import oracle.javatools.parser.java.v2.model.doc.SourceDocComment;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.scanner.TokenArray;

public class TreeSym extends Sym {
	/**
	 * Orders syms by ascending symStart by subtracting the two starts; sortSelf uses it to put
	 * children back into source order. The two-argument equals below is an overload and does not
	 * override Comparator.equals(Object).
	 */
	@CodeSharingSafe("StaticField")
	private static final Comparator<Sym> SYMSTART_COMPARATOR = new Comparator<Sym>() {
		public int compare(Sym o1, Sym o2) {
			return o1.symStart-o2.symStart;
		}

		public boolean equals(Sym o1, Sym o2) {
			return o1.symStart == o2.symStart;
		}
	};

	/**
	 * Children in array order. Linking and unlinking always build a new array rather than editing
	 * this one in place, and renumberSelf then sets each child's symSiblingIndex to its position.
	 * Only replaceChildImpl0 writes a slot directly.
	 */
	public Sym[] treeChildren = EMPTY_ARRAY;

	/**
	 * Gets the full list of children of this symbol.
	 * @param filter
	 * 		Optional  filter <i>(only <tt>byte</tt> symbol code)</i>
	 * 		to apply to children.
	 * @return
	 * 		New list of the matching children.
	 */
	@SuppressWarnings("boxing")
	protected List<Sym> getTreeChildren(Byte filter) {
		// Copies the children into a new list and skips null slots, so callers may change the list
		// without touching the tree. A null filter keeps every child; otherwise child.is(filter)
		// decides.
		int len					= treeChildren.length;
		List<Sym> filtered		= new ArrayList<Sym>(len);

		for(int x=0; x<len; x++) {
			Sym child			= getNthChild(x);

			if(child == null) continue;

			if(filter == null || child.is(filter))
				filtered.add(child);
		}

		return filtered;
	}

	public SourceName getNameElement() {
		return getNameSym();
	}

	public void setNameElement(SourceName name) {
		// The cast means a SourceName that is not a NameSym throws ClassCastException, and null
		// removes the existing name child through setSym.
		setNameSym((NameSym) name);
	}

	/**
	 * Returns the empty string, never null, when there is no name child.
	 */
	public String getName() {
		NameSym nameSym = getNameSym();

		if(nameSym!=null) {
			return nameSym.getValue();
		}

		return "";
	}

	public void setName(String input) {
		NameSym nameSym = getNameSym();

		if (nameSym != null) {
			// An existing name sym is only rewritten when the text differs, and a null input
			// throws NullPointerException here. With no name child, a new NameSym is made by the
			// file's factory and linked through setSym.
			if (!input.equals(nameSym.getValue())) {
				nameSym.setValue(input);
			}
		} else {
			NameSym newName = (NameSym)this.symFile.factory.createName(input);
			setNameSym(newName);
		}
	}

	public SourceVersion getVersionElement() {
		// The version is the first child of kind 42, cast to VersionSym. The other version
		// accessors read and write that same slot.
		return (VersionSym) getChild((byte) 42);
	}

	public void setVersionElement(SourceVersion version) {
		setSym((byte) 42, (Sym) version);
	}

	public String getVersion() {
		VersionSym versionSym = (VersionSym) getChild((byte) 42);

		if(versionSym!=null) {
			return versionSym.getVersion();
		}

		return "";
	}

	public void setVersion(String input) {
		VersionSym versionSym = (VersionSym) getChild((byte) 42);

		if (versionSym != null) {
			// Follows the same pattern as setName: it updates in place only on a real change, and
			// otherwise creates a VersionSym through the factory and links it.
			if (!input.equals(versionSym.getVersion())) {
				versionSym.setVersion(input);
			}
		} else {
			VersionSym newVersion = (VersionSym) this.symFile.factory.createVersion(input);
			setSym((byte) 42, newVersion);
		}
	}

	public final SourceBlock getBlock() {
		return getBlockSym();
	}

	public final void setBlock(SourceBlock block) {
		setBlockSym((BlockSym) block);
	}

	public final SourceTypeReference getSourceType() {
		return getTypeSym();
	}



	/* Annotations are symmetrical with parameters */
	public final String getTypeName() {
		TypeSym typeSym = getTypeSym();

		if(typeSym!=null) {
			return typeSym.getName();
		}

		return "";
	}

	/**
	 * Builds the type from the TypeSym's name and array dimension. For example, name "String" with
	 * dimension 2 gives createUnresolvedType("String", 2). A missing type or an empty name gives
	 * the shared EMPTY_UNRESOLVED_TYPE, so the result is never null.
	 */
	public UnresolvedType getUnresolvedType() {
		TypeSym typeSym = getTypeSym();

		if(typeSym!=null) {
			String typeName = typeSym.getName();

			if(typeName.length()>0) {
				return QuickUnresolvedType.createUnresolvedType(
						typeName, typeSym.getArrayDimension());
			}
		}

		return QuickUnresolvedType.EMPTY_UNRESOLVED_TYPE;
	}

	public final void setSourceType(SourceTypeReference type) {
		setTypeSym((TypeSym) type);
	}

	/* Annotations are symmetrical with parameters */
	public final SourceExpression getExpression() {
		return getExpressionSym();
	}



	public final Expr getExpressionSym() {
		// The expression is the first child of kind 102, and setExpressionSym writes that same
		// slot.
		return (Expr) getChild((byte) 102);
	}

	public void setExpressionSym(Expr e) {
		setSym((byte) 102, (Sym)e);
	}

	@Override
	public List<SourceAnnotation> getSourceAnnotations() {

		// Mask 1 lies in the byte range, so getChildrenList turns it into a byte filter of 1 and
		// builds a SimpleSymList over the matching children.
		return getChildrenList(1);
	}

	public final SourceClass getEnclosingClass() {
		return getOwningClassSym();
	}

	/**
	 * Treats the filter as a one-child slot, and only the first matching child is touched. A match
	 * with a non-null sym is replaced, a match with null is unlinked, no match with a sym appends
	 * it through add, and no match with null does nothing.
	 */
	protected final void setSym(byte filter, Sym sym) {
		int found = indexOf(filter);

		if(found!= -1) {
			if(sym!=null)
				replaceChild(found, sym);
			else
				unlinkChild(found);
		} else {
			if(sym!=null)
				add(sym);
		}
	}

	public final NameSym getNameSym() {
		return (NameSym) getChild((byte) 20);
	}

	public final void setNameSym(NameSym sym) {
		setSym((byte) 20, sym);
	}

	public final BlockSym getBlockSym() {
		return (BlockSym) getChild((byte) 2);
	}

	public final void setBlockSym(BlockSym sym) {
		setSym((byte) 2, sym);
	}

	public TypeSym getTypeSym() {
		return (TypeSym) getChild((byte) 27);
	}

	public void setTypeSym(TypeSym sym) {
		setSym((byte) 27, sym);
	}

	public final SourceDocComment getDocComment() {
		return getJavadocSym();
	}

	public final void setDocComment(SourceDocComment newComment) {
		setJavadocSym((DocCommentSym)newComment);
	}

	public DocCommentSym getJavadocSym() {
		return (DocCommentSym) getChild((byte) 83);
	}

	public void setJavadocSym(DocCommentSym sym) {
		setSym((byte) 83, sym);
	}

	/** {@inheritDoc} */
	public final boolean hasHiddenTag() {
		DocCommentSym doc = getJavadocSym();

		if (doc != null) {
			return doc.isHidden();
		}

		return false;
	}

	/** {@inheritDoc} */
	public final boolean hasDeprecatedTag() {
		DocCommentSym doc = getJavadocSym();

		if (doc != null) {
			return doc.isDeprecated();
		}

		return false;
	}

	/**
	 * Ignores a child that is already present. A negative index from an overriding getTargetIndex
	 * makes the add do nothing. An index past the end is clamped to count, so the child is
	 * appended.
	 */
	protected void add(Sym child, byte filter) {
		if (indexOf(child) != -1) {
			return;
		}
		int targetIndex = getTargetIndex(child, filter);
		if (targetIndex < 0) {
			return;
		}
		int count = treeChildren.length;
		if (count < targetIndex)
			targetIndex = count;
		linkChild(targetIndex, child, filter);
	}

	/** {@inheritDoc} */
	@Override
	protected final void add(Sym child) {
		add(child, (byte) 0);
	}

	/** {@inheritDoc} */
	@Override
	protected final void replace(Sym oldSym, Sym newSym) {
		// A sym that is not a child here is reported through errorInvalidParent before the
		// replacement runs.
		int index = indexOf(oldSym);

		if(index==-1) errorInvalidParent();

		replaceChild(index, newSym);
	}

	/** {@inheritDoc} */
	@Override
	protected final void remove(Sym child) {
		int index = indexOf(child);

		if(index==-1) errorInvalidParent();

		unlinkWithTrailingComment(index, (byte) 0);
	}

	/**
	 * Unlinks the child at the index, and the comment right after it that ends its line: a
	 * removed element takes its same-line comment along.
	 */
	private void unlinkWithTrailingComment(int index, byte filter) {
		Sym child = getNthChild(index);
		unlinkChild(index, filter);
		Sym next = getNthChild(index);
		if (next instanceof CommentSym && next.symStart == child.symEnd + 1
				&& !((CommentSym) next).flag_lineStart() && ((CommentSym) next).flag_lineEnd())
			unlinkChild(index);
	}

	/** {@inheritDoc} */
	@Override
	protected final void remove(Sym child, byte filter) {
		int index = indexOf(child);

		if(index==-1) errorInvalidParent();

		unlinkChild(index, filter);
	}

	@Override
	@SuppressWarnings("javadoc")
	public final int indexOf(Sym sym) {
		// Matches by identity (==), not equals, scanning the null-free child list. Only when
		// nothing matches does it defer to super.indexOf.
		if(sym==null) return -1;

		List<Sym> children = getTreeChildren(null);

		for(int x=0; x<children.size(); x++)
			if(sym == children.get(x))
				return x;

		return super.indexOf(sym);
	}

	@Override
	@SuppressWarnings("javadoc")
	public final int lastIndexOf(Sym sym) {
		// A sym can sit in the array at most once, because add and verifyLinkChild both refuse
		// duplicates, so the last index is the first index.
		return indexOf(sym);
	}

	/** {@inheritDoc} */
	@Override
	public int getChildCount(int mask) {
		// Mask 458752 is 0x10000|0x20000|0x40000, which enables all three categories. It returns
		// the raw array length, skeletons included, without building a list. Any other mask counts
		// the view built by getChildren.
		if (mask == 0) {
			return 0;
		}
		if (mask == 458752)
			return treeChildren.length;

		List children = (List) getChildren(mask);
		return children.size();
	}

	/** {@inheritDoc} */
	@Override
	public List<SourceElement> getChildren() {
		// Byte filter 0 with the default flags: comments (89) and blank lines (90) stay hidden,
		// since the filter is neither of those.
		return new SimpleSymList<SourceElement>((byte) 0, null);
	}

	/** {@inheritDoc} */
	@Override
	public List<SourceElement> getChildren(int mask) {
		return getChildrenList(mask, null);
	}

	public <T extends SourceElement> List<T> getChildrenList(int mask) {
		return getChildrenList(mask, null);
	}

	/**
	 * Maps a mask to a list view. 0 gives an immutable empty list. 65536 gives filter 0. 131072
	 * gives only comments (89), and 262144 gives only blank lines (90). Values from 0 to 255 are
	 * used directly as a byte filter. The include sym is always listed, whatever the filter.
	 */
	protected <T extends SourceElement> List<T> getChildrenList(int mask, Sym include) {
		if(mask==0)
			return Collections.emptyList();
		if(mask==65536) {
			return new SimpleSymList<T>((byte) 0, include);
		}

		// Masks above the byte range select comments, blanklines or all elements
		if (mask >= 0 && (mask >> 8) != 0 && (mask & ~0xFF) != -256) {
			if(mask==131072)
				return getChildrenList((byte) 89, include);
			if(mask==262144)
				return getChildrenList((byte) 90, include);

			// Combinations of the three category bits are handled here. For example, 0x30000 lists
			// ordinary children plus comments but not blank lines.
			int supportedMask = 0x10000
					| 0x20000
					| 0x40000;

			// Any bit outside the three category bits, such as 0x80000, is rejected with the mask
			// shown in hex.
			if((mask & ~supportedMask)!=0)
				throw new IllegalArgumentException("Invalid mask " + Integer.toHexString(mask));

			// A combination that lacks the ordinary-element bit, for example 0x60000, reaches
			// notImplementedYet.
			if((mask & 0x10000)==0)
				notImplementedYet();

			boolean showComments = (mask & 0x20000)!=0;
			boolean showBlanklines = (mask & 0x40000)!=0;

			return new SimpleSymList<T>((byte) 0, include, showComments, showBlanklines);
		}

		return getChildrenList((byte)mask, include);
	}

	/** {@inheritDoc} */
	@Override
	public <T extends SourceElement> Collection<T> getSyms(byte filter) {
		//Exception for the implied syms
		if(111<=filter && filter<114) {
			// Filters 111 to 113 cannot use SimpleSymList, whose constructor throws for them. They
			// get a read-only SymCollection, which can also pull in grandchildren.
			return new SymCollection<T>(filter);
		}
		return getChildrenList(filter);
	}

	@Override
	public final void clearOffsets() {
		// Clears this sym's own offsets first, then recurses into every non-null child.
		super.clearOffsets();

		List<Sym> children = getTreeChildren(null);
		for (Sym child : children) {
			child.clearOffsets();
		}
	}

	@Override
	protected final void clearFormatInfo() {
		super.clearFormatInfo();

		List<Sym> children = getTreeChildren(null);

		for (Sym child : children) {
			child.clearFormatInfo();
		}
	}

	/**
	 * Attaches parents to children that were placed directly into treeChildren, for example by
	 * cloneSelf. Children already parented by this are skipped, so a repeat call only renumbers.
	 */
	public void hookupChildren() {
		// SafeCheck
		if ((this.symFormat & 2) == 0) {
			// Precondition: this sym must carry format bit 2. createSkeleton and linkChildTrigger
			// set that bit.
			panic("Should only be called by the factory");
		}

		Sym[] children = this.treeChildren;
		int count = children.length;
		for (int i = 0; i < count; i++) {
			Sym child = children[i];
			// Each child must belong to the same FileSym and must not already have another parent.
			if (this.symFile != child.symFile) {
				errorDifferentFile();
			}
			Sym parent = child.symParent;
			if (parent != this) {
				if (parent != null) {
					errorHasParent();
				}

				SymOperation op = null;

				// It's completely new. Let's see if it's legit
				if ((child.symFormat & 2) == 0) {
					// A child without format bit 2 is recorded as a new operation in the current
					// transaction at its position i. verifyTransaction is called first, so it must
					// be allowed.
					SymTransaction transaction = verifyTransaction();
					op = transaction.newOperation((byte) 1);
					op.opNewSym = child;
					op.opParent = this;
					op.opTargetIndex = i;

				}
				// We'll allow it. It's a skeleton
				else if (!isValidChild(child, (byte)0)) {
					// A child that has format bit 2 gets no operation and is only checked by
					// isValidChild.
					errorCannotLink(child, this);
				}

				// The parent is set before op.buildSelf and before the triggers, so both of them
				// see the child already attached.
				child.symParent = this;

				if (op != null) {
					op.buildSelf();
				}
				child.linkSelfTrigger(this, (byte)0);
				linkChildTrigger(child, (byte)0);
			}
		}
		renumberSelf();
	}

	protected final int getTargetIndex(Sym sym) {
		return getTargetIndex(sym, (byte)0);
	}

	/**
	 * The default appends. Overrides may return another position, or a negative value to make add
	 * ignore the child.
	 */
	protected int getTargetIndex(Sym sym, byte filter) {
		// Default - append at end
		return this.treeChildren.length;
	}

	protected final void linkChild(int index, Sym child) {
		linkChild(index, child, (byte) 0);
	}

	protected final void unlinkChild(int index) {
		unlinkChild(index, (byte) 0);
	}

	protected final void replaceChild(int index, Sym child) {
		replaceChild(index, child, (byte) 0);
	}

	/**
	 * These three are the override points for child edits. setSym, add and SimpleSymList all route
	 * through them, while addToSubtree, buildSelf0 and cloneSelf write the array directly.
	 */
	protected void linkChild(int index, Sym child, byte filter) {
		linkChildImpl(index, child, filter);
	}

	protected void unlinkChild(int index, byte filter) {
		unlinkChildImpl(index, filter);
	}

	protected void replaceChild(int index, Sym child, byte filter) {
		replaceChildImpl(index, child, filter);
	}

	/**
	 * Returns false, which the callers turn into errorCannotLink, for an invalid kind or a child
	 * already present here. The remaining checks report errors directly: a synthetic child is only
	 * allowed when it matches filter 108, and the child must have no parent, no context and the
	 * same file.
	 */
	private boolean verifyLinkChild(Sym child, byte filter) {
		if (!isValidChild(child, filter)) {
			return false;
		}
		if (indexOf(child) != -1) {
			return false;
		}
		if (child.isSynthetic()) {
			if (!child.isFilter((byte) 108))
				errorSynthetic();
		}
		if (child.getParentSym() != null) {
			errorHasParent();
		}
		if (this.symFile != child.symFile) {
			errorDifferentFile();
		}
		if (child.getContextImpl() != null) {
			panic("Cannot have both parent and context");
		}
		return true;
	}

	private boolean verifyUnlinkChild(Sym target, byte filter, boolean replace) {
		if (target.isSynthetic()) {
			if (!target.isFilter((byte) 108)) {
				errorSynthetic();
			}
		}
		// The replace flag lets replaceChildImpl take out a skeleton, which a plain unlink may not
		// remove unless it matches filter 108.
		if (!replace && target.isSkeleton()) {
			if (!target.isFilter((byte) 108))
				errorSkeleton();
		}
		if (target.getParentSym() == null) {
			errorNoParent();
		}

		return true;
	}

	private void linkChildImpl(int index, Sym child, byte filter) {
		SymOperation op = null;

		if (child == null) {
			panic("Null made it this far into the internals. Why?");
		}

		if (!verifyLinkChild(child, filter)) {
			errorCannotLink(child, this);
		}

		int count = this.treeChildren.length;

		// Index may equal count, which means append; anything outside 0..count is reported as out
		// of range.
		if ((index < 0) || (count < index)) {
			errorInvalidRange(index);
		}

		if ((index < count)) {
			// A skeleton of the same kind already in the target slot is replaced in place rather
			// than pushed aside. Without an open transaction the call returns and links nothing.
			Sym existing = getNthChild(index);
			if (existing != null && existing.symKind == child.symKind
					&& existing.isSkeleton()) {
				// An existing skeleton of the same kind is replaced instead
				if (this.symFile.getTransactionSym() != null) {
					replaceChild(index, child, filter);
				}
				return;
			}
		}

		// Check to see if a transaction is even allowed
		if (!child.isSkeleton()) {
			// Only non-skeleton children need a transaction, so skeletons can be built while no
			// transaction is open. Operation code 1 is the same code hookupChildren uses for new
			// children.
			SymTransaction transaction = verifyTransaction();

			// Create the special case transaction add operation
			op = transaction.newOperation((byte) 1);
			op.opNewSym = child;
			op.opParent = this;
			op.opTargetIndex = index;
			op.opFilter = filter;
			op.symSiblingIndex = index;
		}

		// The array changes before op.buildSelf. The child's own linkSelfTrigger then runs before
		// this node's linkChildTrigger.
		linkChildImpl0(index, child);

		// Build the child if there's a transaction going on
		if (op != null) {
			op.buildSelf();
		}

		child.linkSelfTrigger(this, filter);
		linkChildTrigger(child, filter);
	}

	private void unlinkChildImpl(int index, byte filter) {
		// getNthChild gives null for an index out of range, and that is reported through
		// errorInvalidRange.
		Sym target = getNthChild(index);

		if (target == null) {
			errorInvalidRange(index);
		}

		// Check linkage
		if (!verifyUnlinkChild(target, filter, false)) {
			throw new IllegalArgumentException("May not be removed");
		}

		SymOperation op = null;

		// Is it even allowed?
		SymTransaction transaction = verifyTransaction();

		// Transaction it, so that it can be undone
		op = transaction.newOperation((byte) 3);

		// Unlike linking, removal always needs a transaction, even for synthetic children that are
		// allowed by filter 108. The operation, code 3, keeps the target and its index.
		op.opTarget = target;
		op.opParent = this;
		op.opTargetIndex = index;
		op.opFilter = filter;
		op.symSiblingIndex = index;

		unlinkChildImpl0(index);

		if (op != null) {
			op.buildSelf();
		} // Operation is finalised

		// The target has already lost its parent in unlinkChildImpl0 by the time its
		// unlinkSelfTrigger runs.
		target.unlinkSelfTrigger(this, filter);
		unlinkChildTrigger(target, filter);
	}

	private void replaceChildImpl(int index, Sym child, byte filter) {
		Sym target = getNthChild(index);

		// An index out of range throws IndexOutOfBoundsException carrying the index. The same
		// child is a no-op, and null turns into an unlink.
		if (target == null) {
			throw new IndexOutOfBoundsException("" + index);
		}
		if (target == child) {
			return;
		}
		if (child == null) {
			unlinkChild(index, filter);
			return;
		}

		if(!verifyLinkChild(child, filter)) errorCannotLink(child, this);

		// Passing replace=true lets a skeleton be swapped out here.
		if (!verifyUnlinkChild(target, filter, true)) {
			throw new IllegalArgumentException();
		}

		SymOperation op = null;

		SymTransaction transaction = verifyTransaction();

		// Operation code 2 holds both the old and the new sym at the same index.
		op = transaction.newOperation((byte) 2);

		op.opTarget = target;
		op.opNewSym = child;
		op.opParent = this;
		op.opTargetIndex = index;
		op.opFilter = filter;
		op.symSiblingIndex = index;

		replaceChildImpl0(index, child);

		if (op != null) {
			op.buildSelf();
		} // Operation is finalised

		// The old child's unlink triggers fire before the new child's link triggers.
		target.unlinkSelfTrigger(this, filter);
		unlinkChildTrigger(target, filter);
		child.linkSelfTrigger(this, filter);
		linkChildTrigger(child, filter);
	}

	/**
	 * Example: with count 3 and index 1, slot 0 is copied, slots 1 and 2 move to 2 and 3, and the
	 * child goes into slot 1 of a 4-element array. It does no validation, no transaction and no
	 * triggers.
	 */
	private void linkChildImpl0(int index, Sym child) {
		int count = this.treeChildren.length;

		Sym[] newArray = new Sym[count + 1];

		// Copy in the data
		if (index != 0) {
			System.arraycopy(this.treeChildren, 0, newArray, 0, index);
		}
		if (index != count) {
			System.arraycopy(this.treeChildren, index, newArray, index + 1,
					count - index);
		}
		newArray[index] = child;

		this.treeChildren = newArray;
		// Renumbering happens before the parent pointer is set, so sibling indices are already
		// correct when the child becomes attached.
		renumberSelf();

		child.symParent = this;
	}

	/**
	 * Example: with count 4 and index 1, slot 0 is kept and slots 2 and 3 shift down into 1 and 2.
	 * The removed sym's parent is then cleared.
	 */
	private void unlinkChildImpl0(int index) {
		int count = this.treeChildren.length;

		Sym target = this.treeChildren[index];

		Sym[] newArray = new Sym[count - 1];

		if (index != 0) {
			System.arraycopy(this.treeChildren, 0, newArray, 0, index);
		}
		if (index != count - 1) {
			System.arraycopy(this.treeChildren, index + 1, newArray, index,
					(count - 1) - index);
		}
		this.treeChildren = newArray;

		renumberSelf();

		target.symParent = null;
	}

	private void replaceChildImpl0(int index, Sym child) {
		Sym target = getNthChild(index);

		if (target == null) {
			errorInvalidRange(index);
		}

		// Writes the slot in place without renumbering: the new child takes the index and the old
		// one gets symSiblingIndex -1.
		treeChildren[index] = child;
		target.symSiblingIndex = -1;
		child.symSiblingIndex = index;

		target.symParent = null;
		child.symParent = this;
	}

	protected void setNameTrigger(String newValue) {
	}

	/**
	 * Trigger to invoke when a child is added. Should be used to unsave the
	 * text. Called after the adds have been completed
	 */
	protected void linkChildTrigger(Sym added, byte filter) {
		// When this node is a skeleton, adding a child clears its flag bit 4 and sets format bit
		// 2. Otherwise the saved text is dropped through unsaveText.
		if (isSkeleton()) {
			this.symFlags &= ~4;
			this.symFormat |= 2;
		} else {
			unsaveText();
		}
	}

	protected void unlinkChildTrigger(Sym removed, byte filter) {
		// Removing from a skeleton leaves its text untouched; any other node drops its saved text.
		if (!isSkeleton()) {
			unsaveText();
		}
	}

	protected Sym createSkeleton(byte symKind) {
		Sym sym = createSkeletonImpl(symKind);

		// The new node is marked with format bit 2 and flag bit 4 before it is added. It is then
		// placed at getTargetIndex through add.
		sym.symFormat |= 2;
		sym.symFlags |= 4;
		add(sym);

		return sym;
	}

	protected Sym createSkeletonImpl(byte symKind) {
		return SymFactory.createNode(this.symFile, symKind);
	}

	/**
	 * Creates the skeleton only when no child of that kind exists, so repeated calls return the
	 * same child.
	 */
	protected final Sym getChildOrCreateSkeleton(byte symKind) {
		Sym foundSym = getChild(symKind);
		return foundSym != null ? foundSym : createSkeleton(symKind);
	}

	protected void setupSkeleton() {
	}

	private void renumberSelf() {

		List<Sym> children = getTreeChildren(null);

		// Each sibling index is the position in the null-free list. Every BlanklineSym also has
		// blanklineFollowing reset to -1, so any value cached there is dropped after each
		// structural change.
		for (int i = children.size() - 1; i >= 0; i--) {
			Sym child = children.get(i);
			child.symSiblingIndex = i;

			if (child.symKind == 90) {
				BlanklineSym blanklineSym = (BlanklineSym) child;
				blanklineSym.blanklineFollowing = -1;
			}
		}
	}

	/**
	 * Appends data.kids[0..kidCount) after the children already present. For example, 2 existing
	 * children and 3 kids give a 5-element array with the kids in slots 2 to 4. Parent pointers
	 * are not set here.
	 */
	private void buildSelf0(SyntaxData data) {
		Sym[] dataKids = data.kids;
		int childCount = data.kidCount;

		if (childCount == 0) {
			return;
		}

		int oldChildCount = this.treeChildren.length;
		int newLength = childCount + oldChildCount;

		// Adjust tree
		Sym[] array = new Sym[newLength];
		if (oldChildCount == 0) {
			System.arraycopy(dataKids, 0, array, 0, childCount);
		} else {
			System.arraycopy(this.treeChildren, 0, array, 0, oldChildCount);
			System.arraycopy(dataKids, 0, array, oldChildCount, childCount);
		}
		this.treeChildren = array;
		renumberSelf();
	}

	/** {@inheritDoc} */
	@Override
	public void buildSelf() {
		// ADD to syntaxData if present, or setChildren
		if (hasSyntaxData()) {
			// Syntax data is merged before super.buildSelf, and the setupSkeleton hook runs last,
			// once the children are in place.
			SyntaxData data = this.symData;
			if (data != null) {
				buildSelf0(data);
			}
		}

		super.buildSelf();

		setupSkeleton();
	}

	/** {@inheritDoc} */
	@Override
	public void addToSubtree(Sym target) {
		// Only syms within this span can be placed in this subtree
		if ((this.symStart > target.symStart)
				|| (target.symEnd > this.symEnd)) {
			// A target whose token span is not inside this sym's span is ignored.
			return;
		}

		// Find the position in the array
		int childCount = this.treeChildren.length;

		// For each child, see if the sym is in subtree
		for (int j = 0; j < childCount; j++) {
			// Example: with children spanning [0,3] and [5,9], a target [4,4] is inserted before
			// the second child. [6,7] recurses into that child, [5,5] shares its start, and
			// [10,12] is appended.
			Sym child = this.treeChildren[j];
			// If the target is smaller than the child,
			// then it _should_ be in front of the child

			// Figure out the range
			if (target.symEnd < child.symStart) {
				// Insert into the current position
				linkChildImpl0(j, target);
				return;
			} else if (target.symStart == child.symStart) {
				// A blankline would be empty so it does not contain itself
				// Else just do a simple add
				if (target.symKind == 90) {
					// A blank line starting where a child starts goes before that child; any other
					// sym goes right after it.
					linkChildImpl0(j, target);
				} else {
					linkChildImpl0(j + 1, target);
				}
				return;
			} else if (target.symEnd <= child.symEnd) {
				// The target ends inside this child, so the child places it within its own
				// subtree.
				child.addToSubtree(target);
				return;
			}
		}

		// If the sym was bigger anyway,
		// just add it to the end
		linkChildImpl0(childCount, target);
	}

	@Override
	public Sym cloneSelf(FileSym targetFile) {
		// Clones every child into targetFile, fills the new array directly, then uses
		// hookupChildren to attach parents and renumberSelf to set the indices.
		TreeSym sym = (TreeSym) super.cloneSelf(targetFile);

		int count = this.treeChildren.length;
		sym.treeChildren = new Sym[count];

		for (int i = 0; i < count; i++) {
			Sym clone = this.treeChildren[i].cloneSelf(targetFile);
			sym.treeChildren[i] = clone;
		}

		sym.hookupChildren();
		sym.renumberSelf();

		return sym;
	}

	/** {@inheritDoc} */
	@Override
	public final void sortSelf() {
		// Arrays.sort on objects is stable, so children with equal symStart keep their current
		// relative order.
		Arrays.sort(this.treeChildren, SYMSTART_COMPARATOR);
		renumberSelf();
	}

	/** {@inheritDoc} */
	@Override
	protected JavaElement compileImpl(CompilerDriver compiler) {
		List<Sym> children = getTreeChildren(null);

		for (Sym child : children) {
			// Children are compiled before super.compileImpl produces this node's element.
			child.compile(compiler);
		}

		return super.compileImpl(compiler);
	}

	@Override
	protected void verboseSelf(StringBuilder stringBuffer) {

		NameSym nameSym = getNameSym();
		if (nameSym != null) {
			stringBuffer.append(" name \"");
			stringBuffer.append(getName());
			stringBuffer.append('"');
		}
	}

	@Override
	public void describeSelf(int depth) {
		super.describeSelf(depth);

		List<Sym> children = getTreeChildren(null);

		for(Sym child : children) {
			child.describeSelf(depth+1);
		}
	}

	/** {@inheritDoc} */
	@Override
	protected int indexSelf(Sym[] index, int pos, TokenArray tokens) {
		Sym target = this;
		if ((this.symFlags & 2) != 0) {
			target = this.symParent;
		}

		List<Sym> children = getTreeChildren(null);

		// Token positions before each child's start are mapped to this sym, or to its parent when
		// flag bit 2 is set. Each child then fills its own range and returns the next free
		// position. For example, with pos 10 and a first child starting at 12, slots 10 and 11 get
		// the target.
		int i = pos;
		for (Sym child : children) {
			while (i < child.symStart) {
				index[i++] = target;
			}
			i = child.indexSelf(index, i, tokens);
		}

		return super.indexSelf(index, i, tokens);
	}

	/** {@inheritDoc} */
	@Override
	protected void printSelf(FormatDriver out) {
		out.print(this);
	}

	/** {@inheritDoc} */
	@Override
	public final boolean traverseSelf(SymTraversal traverse) {
		try {
			// enter decides whether the children are visited. A child returning false stops its
			// later siblings, but leave still runs, and its result is returned.
			boolean traverseChildren = traverse.enter(this);

			if (traverseChildren) {
				List<Sym> children = getTreeChildren(null);
				for (Sym child : children) {
					boolean keepGoing = child.traverseSelf(traverse);
					if (!keepGoing) {
						break;
					}
				}
			}
			return traverse.leave(this);
		} catch (TraversalCancelledException e) {
			// A cancelled traversal returns false and skips leave.
			return false;
		}
	}

	/**
	 * Compares the children's kinds pairwise up to the shorter list. When the kinds differ, it
	 * first skips runs of blank lines on either side. Example: [name, blank, block] against [name,
	 * block] matches, because the blank line is skipped and block meets block.
	 */
	private boolean childrenMatch(TreeSym otherSym) {
		List<Sym> children = getTreeChildren(null);
		List<Sym> otherChildren = otherSym.getTreeChildren(null);

		int count = children.size();
		int otherCount = otherChildren.size();

		// Line up the two collections
		int otheri = 0;
		for (int thisi = 0; thisi < count && otheri < otherCount; thisi++, otheri++) {
			Sym thisChild = children.get(thisi);
			Sym otherChild = otherChildren.get(otheri);

			if (thisChild.symKind != otherChild.symKind) {
				// Skip over extra blanklines on either side
				while (otheri + 1 < otherCount
						&& otherChild.symKind == 90) {
					otherChild = otherChildren.get(++otheri);
				}

				while (thisi + 1 < count
						&& thisChild.symKind == 90) {
					thisChild = children.get(++thisi);
				}
			}

			// Now compare their table
			if (thisChild.symKind != otherChild.symKind) {
				return false;
			}
		}

		return true;
	}

	/** {@inheritDoc} */
	@Override
	public final boolean traverseDual(Sym other, SymDualTraversal traverse) {
		try {
			boolean traverseChildren = traverse.enter(this, other);

			// Children are only paired when the other sym is also a TreeSym. Matching lists are
			// paired position by position, skipping blank lines as childrenMatch does. Otherwise
			// each of the other's children is paired with a child of this sym of the same kind.
			if (traverseChildren && other instanceof TreeSym) {
				List<Sym> children = getTreeChildren(null);
				List<Sym> otherChildren = ((TreeSym) other)
						.getTreeChildren(null);

				int count = children.size();
				int otherCount = otherChildren.size();

				// Both are the same, roughly
				if (childrenMatch((TreeSym) other)) {
					// Line up the two collections
					int otheri = 0;
					for (int thisi = 0; thisi < count && otheri < otherCount; thisi++, otheri++) {
						Sym thisChild = children.get(thisi);
						Sym otherChild = otherChildren.get(otheri);

						if (thisChild.symKind != otherChild.symKind) {
							while (otheri < otherCount
									&& otherChild.symKind == 90) {
								otherChild = otherChildren.get(++otheri);
							}

							while (thisi < count
									&& thisChild.symKind == 90) {
								thisChild = children.get(++thisi);
							}
						}

						boolean keepGoing = thisChild.traverseDual(otherChild,
								traverse);
						if (!keepGoing) {
							break;
						}
					}
				} else {
					for (int i = 0; i < otherCount; i++) {
						Sym otherChild = otherChildren.get(i);
						byte targetSymKind = otherChild.symKind;

						// Count the number of units
						int similarCount = count(targetSymKind);

						// Shortcut
						if (similarCount == 1) {
							// With exactly one child of that kind, the pair is direct.
							Sym thisChild = getChild(targetSymKind);
							boolean keepGoing = thisChild.traverseDual(
									otherChild, traverse);

							if (!keepGoing) {
								break;
							}
						} else {
							// Positional index among children of the same kind
							int n = 0;

							// Count up to the positional index stuff
							for (int j = i - 1; j >= 0; j--) {
								// n counts the other's earlier children of the same kind. For
								// example, the third parameter over there pairs with this sym's
								// third parameter. If this sym has fewer, or none, of that kind,
								// the other's child is skipped.
								if (otherChildren.get(j).symKind == targetSymKind) {
									n++;
								}
							}

							if (n >= similarCount) {
								continue;
							}

							Sym thisChild = getNthChild(targetSymKind, n);

							boolean keepGoing = thisChild.traverseDual(
									otherChild, traverse);

							if (!keepGoing) {
								break;
							}
						}

					}
				}

			}

			return traverse.leave(this, other);

		} catch (TraversalCancelledException e) {
			return false;
		}
	}

	/** {@inheritDoc} */
	@SuppressWarnings("boxing")
	@Override
	protected void adjustSelfImpl(Sym other) {
		super.adjustSelfImpl(other);

		SymTransaction transaction = symFile.getTransactionSym();
		// Blank lines are only adjusted inside an open transaction, against a TreeSym whose
		// children match in kind.
		if (transaction == null || !(other instanceof TreeSym)) {
			return;
		}

		if (!childrenMatch((TreeSym) other)) {
			return;
		}
		int count = treeChildren.length;
		TreeSym otherSym = (TreeSym) other;
		Sym[] otherChildren = otherSym.treeChildren;
		int otherCount = otherChildren.length;

		// Match blankline children
		for (int thisi = count - 1, otheri = otherCount - 1; thisi >= 0; thisi--, otheri--) {
			// Walks both arrays from the end. When both sides hold a blank line, this one is
			// adjusted to the other. Blank lines only the other has are recreated here, and blank
			// lines only this sym has are unlinked.
			Sym thisChild = getNthChild(thisi);
			Sym otherChild = null;

			if (otheri >= 0) {
				otherChild = otherSym.getNthChild(otheri);
			}

			boolean thisChildIsBlankline = thisChild.symKind == 90;
			boolean otherChildIsBlankline = otherChild != null
					&& otherChild.symKind == 90;

			// Lineup so that they're both blanklines
			if (!thisChildIsBlankline && !otherChildIsBlankline) {
				continue;
			}

			// Both are blanklines. Adjust the self blankline,
			// then move to the previous set
			if (thisChildIsBlankline && otherChildIsBlankline) {
				thisChild.adjustSelfImpl(otherChild);
				continue;
			}

			while (otheri >= 0 && otherChild.symKind == 90) {
				Sym blanklineSym = SymFactory.createNode(this.symFile,
						90);

				// Now adjust it
				blanklineSym.adjustSelfImpl(otherChild);

				// Each new blank line is inserted at the same index, ahead of the ones inserted
				// before it. Because the other's blank lines are read last to first, the final
				// order matches theirs. linkChild records each insert in the transaction.
				linkChild(thisi + 1, blanklineSym);

				if (otheri == 0) {
					break;
				}

				otherChild = otherSym.getNthChild(--otheri);
			}

			// Get rid of our own blank lines
			while (thisi >= 0 && thisChild.symKind == 90) {
				// Remove the blanklineSym, because it doesn't
				// have its self in the other tree
				unlinkChild(thisi);

				// Removal goes through unlinkChild, so each removed blank line is also recorded
				// and can be undone.
				if (thisi == 0) {
					break;
				}

				thisChild = getNthChild(--thisi);
			}
		}
	}

	public final void print_annotations(PrintWriter out) {
		// Prints each annotation through print, and adds a closing newline only when there is at
		// least one annotation.
		List things = getSourceAnnotations();
		int count = things.size();
		if (count > 0) {
			for (Iterator iterator = things.iterator(); iterator.hasNext();) {
				Sym thing = (Sym) iterator.next();
				print(thing, out);
			}

			out.println();
		}
	}

	/**
	 * DO NOT USE.
	 * 
	 * @param index
	 * @return the child at this index, or null if out of range
	 * @exclude
	 */
	public final Sym getNthChild(int index) {
		// An out-of-range index, negative included, gives null rather than an exception. The
		// scanning methods below rely on that.
		try {
			return this.treeChildren[index];
		} catch (ArrayIndexOutOfBoundsException ex) {
			return null;
		}
	}

	/** {@inheritDoc} */
	@Override
	public final Sym getChildAt(int tokenPos) {
		List<Sym> children = getTreeChildren(null);
		for (Sym child : children) {
			// Relies on the children being sorted by symStart: the scan stops at the first child
			// starting after tokenPos. A child covering the position is returned unless its flag
			// bit 2 is set, in which case the result is null. Example: children [0,3] and [5,9]
			// with position 4 give null.
			if (tokenPos < child.symStart)
				break;
			else if (tokenPos <= child.symEnd) {
				return ((child.symFlags & 2) == 0) ? child : null;
			}
		}
		return null;
	}

	public ListIterator<SourceElement> getSiblingsFor(Sym sym) {
		// The default mask 458752 enables ordinary children, comments and blank lines.
		return getSiblingsFor(sym, 458752);
	}

	/**
	 * Returns a list iterator positioned at the given sym.
	 *
	 * @param sym
	 * @return ListIterator<SourceElement>
	 */
	@SuppressWarnings("unchecked")
	public ListIterator<SourceElement> getSiblingsFor(Sym sym, int mask) {
		// The sym is passed as include, so it is listed even when the mask filters it out.
		List<SourceElement> list = getChildrenList(mask, sym);

		int listIteratorIndex = list.indexOf(sym);

		if (listIteratorIndex < 0) {
			// Set it to the very end so that there isn't a previous when
			// iterating down
			listIteratorIndex = list.size();
		}

		// The iterator sits just before sym, so next() returns sym itself. A sym that is not
		// listed leaves it at the end.
		final ListIterator<SourceElement> iterator = list
				.listIterator(listIteratorIndex);

		return iterator;
	}

	protected Sym getSiblingBeforeFor(Sym sym, int mask) {
		if (mask == 0) {
			return null;
		}

		int index = indexOf(sym);
		if (index == -1) {
			return null;
		}

		// Scans backwards and returns the nearest child whose category is enabled: 89 needs
		// 0x20000, 90 needs 0x40000, and every other kind needs 0x10000. Example: with mask
		// 0x10000, comments and blank lines are skipped. Skeletons are not excluded here.
		for (int i = index - 1; i >= 0; i--) {
			Sym child = getNthChild(i);
			if (child == null) {
				continue;
			}
			switch (child.symKind) {
			case 89:
				if ((mask & 0x20000) != 0) {
					return child;
				}
				break;

			case 90:
				if ((mask & 0x40000) != 0) {
					return child;
				}
				break;

			default:
				// FIXME: Figure out manifestable syms
				if ((mask & 0x10000) != 0) {
					return child;
				}
				break;
			}
		}

		return null;
	}

	protected Sym getSiblingAfterFor(Sym sym, int mask) {
		if (mask == 0) {
			return null;
		}

		int index = indexOf(sym);
		if (index == -1) {
			return null;
		}

		// The forward counterpart of getSiblingBeforeFor, using the same three category bits.
		for (int i = index + 1; i < treeChildren.length; i++) {
			Sym child = getNthChild(i);
			if (child == null) {
				continue;
			}
			switch (child.symKind) {
			case 89:
				if ((mask & 0x20000) != 0) {
					return child;
				}
				break;

			case 90:
				if ((mask & 0x40000) != 0) {
					return child;
				}
				break;

			default:
				// FIXME:
				// Figure out manifestable syms
				if ((mask & 0x10000) != 0) {
					return child;
				}
				break;
			}
		}

		return null;
	}

	/**
	 * Count the number of children matching this filter
	 *
	 * @param filter
	 * @return the number of matching children
	 */
	public final int count(byte filter) {
		// Counts children for which is(filter) holds; traverseDual uses this to choose between
		// direct and positional pairing.
		int count = 0;

		for (int i = 0; i < treeChildren.length; i++) {
			Sym sym = getNthChild(i);

			if (sym != null && sym.is(filter)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns the index of the first occurrence of this filter.
	 *
	 * @param filter
	 * @return int
	 */
	public final int indexOf(byte filter) {
		return indexOf(filter, 0);
	}

	public final int indexOf(byte filter, int fromIndex) {
		// A negative fromIndex is harmless, because getNthChild gives null for those slots and
		// they are skipped.
		for (int i = fromIndex; i < treeChildren.length; i++) {
			Sym sym = getNthChild(i);

			if (sym != null && sym.is(filter)) {
				return i;
			}
		}
		return -1;
	}

	public final int indexOfNth(byte filter, int n) {
		for (int i = 0; i < treeChildren.length; i++) {
			Sym sym = getNthChild(i);

			// The post-decrement matches when the counter reaches zero. With n=1 the first match
			// fails the test and the second succeeds. A negative n never matches and gives -1.
			if (sym != null && sym.is(filter) && (n--)==0) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the index of the last occurrence of this filter.
	 *
	 * @param filter
	 * @return int
	 */
	public final int lastIndexOf(byte filter) {
		// With no children, fromIndex is -1, so the scan does not run and the result is -1.
		return lastIndexOf(filter, treeChildren.length - 1);
	}

	public final int lastIndexOf(byte filter, int fromIndex) {
		for (int i = fromIndex; i >= 0; i--) {
			Sym sym = getNthChild(i);

			if (sym != null && sym.is(filter)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the first occurrence of this filter.
	 *
	 * @param filter
	 * @return Sym
	 */
	public final Sym getChild(byte filter) {
		return getNthChild(filter, 0);
	}

	/**
	 * Returns the nth occurrence of this filter (0-based).
	 *
	 * @param filter
	 * @param n
	 * @return Sym
	 */
	public final Sym getNthChild(byte filter, int n) {
		for (int i = 0; i < treeChildren.length; i++) {
			Sym sym = getNthChild(i);

			// Uses the same counting as indexOfNth, returning the sym rather than its index.
			if (sym != null && sym.is(filter) && (n--)==0) {
				return sym;
			}
		}
		return null;
	}

	/**
	 * Returns the last occurrence of this filter.
	 *
	 * @param filter
	 * @return Sym
	 */
	public final Sym getLastChild(byte filter) {
		for (int i = treeChildren.length - 1; i >= 0; i--) {
			Sym sym = getNthChild(i);

			if (sym != null && sym.is(filter)) {
				return sym;
			}
		}
		return null;
	}

	public <T extends SourceElement> List<T> getChildrenList(byte filter, Sym include) {
		// Builds a new view that holds a snapshot of the children at the time of the call.
		return new SimpleSymList<T>(filter, include);
	}

	@Override
	public final <T extends SourceElement> void getChildrenRecursive(byte filter, ArrayList<T> list) {
		// Pre-order: this sym is added before any of its descendants.
		if (is(filter)) {
			list.add((T)this);
		}

		List<Sym> children = getTreeChildren(null);

		for (Sym child : children) {
			child.getChildrenRecursive(filter, list);
		}
	}


	/**
	 * This does not do all the right stuff for skeletons inside a trnsaction
	 *
	 * @param <T>
	 */
	private class SimpleSymList<T extends SourceElement> extends AbstractList<T> {
		/**
		 * A mutable filtered view over the children. listChildren is re-snapshotted by
		 * initChildren at the start of every mutation and iterator. size, get and indexOf read the
		 * last snapshot, so edits made directly on the tree only show after the next refresh.
		 * Mutations map list positions to array positions and go through TreeSym with this list's
		 * filter.
		 */
		private List<T> listChildren;
		protected final byte filter;
		protected final boolean showComments;
		protected final boolean showBlanklines;
		private Sym include;

		protected SimpleSymList(byte filter, Sym include) {
			// By default a filter of 89 shows comments and a filter of 90 shows blank lines; all
			// other filters hide both.
			this(filter, include, filter==89, filter==90);
		}

		protected SimpleSymList(byte filter, Sym include,
				boolean showComments, boolean showBlanklines) {
			this.filter = filter;

			// Filters 111 to 113 are refused here and are served by SymCollection instead.
			if (111 <= filter && filter < 114) {
				throw new IllegalArgumentException("" + filter);
			}

			this.showComments = showComments;
			this.showBlanklines = showBlanklines;

			this.include = include;

			initChildren();
		}

		private void initChildren() {
			listChildren = new ArrayList<T>();
			for (int x = 0; x < treeChildren.length; x++) {
				Sym sym = getNthChild(x);

				// The include sym bypasses match, so it is listed even when it is a skeleton or
				// does not match the filter.
				if (null != sym && (sym == include || match(sym))) {
					listChildren.add((T) sym);
				}
			}
		}

		protected final boolean match(Sym sym) {
			// Skeletons never match. Comment and blank-line kinds only match when their flag is
			// on.
			if ((sym.is(filter) && !sym.isSkeleton())) {
				switch (sym.symKind) {
				case 89:
					return showComments;

				case 90:
					return showBlanklines;

				default:
					return true;
				}
			}

			return false;
		}

		/**
		 * Converts a list position to an array position by identity lookup; a position out of
		 * range gives -1.
		 */
		protected final int logical2real(int logical) {
			if (0 <= logical && logical < listChildren.size()) {
				Sym child = (Sym) listChildren.get(logical);
				return TreeSym.this.indexOf(child);
			}

			return -1;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#iterator()
		 */
		@Override
		public Iterator<T> iterator() {
			return listIterator(0);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#listIterator()
		 */
		@Override
		public ListIterator<T> listIterator() {
			return listIterator(0);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#listIterator(int)
		 */
		@Override
		public ListIterator<T> listIterator(int index) {
			// Refreshes the snapshot and iterates over a copy, so edits to the tree during
			// iteration do not break the iterator. The iterator's own mutators reposition it
			// afterwards.
			initChildren();
			return new SimpleSymListIterator(index, new ArrayList<T>(
					listChildren));
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#size()
		 */
		@Override
		public int size() {
			return listChildren.size();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#isEmpty()
		 */
		@Override
		public boolean isEmpty() {
			return listChildren.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#get(int)
		 */
		@Override
		public T get(int index) {
			if (0 <= index && index < listChildren.size())
				return listChildren.get(index);
			throw new IndexOutOfBoundsException("Size = " + this.size()
					+ ", Index = " + index);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#toArray()
		 */
		@Override
		public Object[] toArray() {
			// The array's runtime type is Sym[].
			return listChildren.toArray(new Sym[listChildren.size()]);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#add(java.lang.Object)
		 */
		@Override
		public boolean add(T o) {
			// Quick check
			if (o == null)
				throw new NullPointerException();
			if (!(o instanceof Sym))
				throw new ClassCastException();

			initChildren();

			// A sym already listed makes add return false. Otherwise TreeSym.add places it at
			// getTargetIndex, so the list order follows the tree rather than the end of the list.
			int oldIndex = indexOf(o);
			if (0 <= oldIndex) {
				return false;
			}

			TreeSym.this.add((Sym) o, filter);
			initChildren();

			return true;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#add(int, java.lang.Object)
		 */
		@Override
		public void add(int index, T o) {
			// Quick check
			if (o == null)
				throw new NullPointerException();
			if (!(o instanceof Sym))
				throw new ClassCastException();

			initChildren();

			// index == size is allowed. Example: if the listed children sit at array positions 1
			// and 4, add(2, o) links at 5, just after the last listed child, and add(1, o) links
			// at 4. When the list is empty, it falls back to add(o).
			if (0 <= index && index <= size()) {
				int oldIndex = indexOf(o);
				if (0 <= oldIndex) {
					return;
				}

				int realIndex = logical2real(index);
				if (realIndex < 0) {
					realIndex = logical2real(listChildren.size() - 1);

					if (0 <= realIndex)
						realIndex++;
				}
				if (0 <= realIndex) {
					TreeSym.this.linkChild(realIndex, (Sym) o, filter);
					initChildren();
				} else
					add(o);

				return;
			}
			throw new IndexOutOfBoundsException("Size = " + this.size()
					+ ", Index = " + index);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#set(int, java.lang.Object)
		 */
		@Override
		public T set(int index, T o) {
			// Quick check
			if (o == null)
				throw new NullPointerException();
			if (!(o instanceof Sym))
				throw new ClassCastException();

			initChildren();
			// Example: on [a, b], set(0, b) removes a, removes b, puts a back where b was, then
			// puts b at 0. The result is [b, a], and a is returned. index == size acts as an add
			// at the end.
			if (0 <= index && index <= size()) {
				int existingIndex = indexOf(o);
				if (index == existingIndex)
					return o;

				// Short circuit
				T oldSym = index < size() ? remove(index) : null;

				existingIndex = indexOf(o);
				if (0 <= existingIndex) {
					remove(existingIndex);

					// To recover the oldsym because of the
					// check that is done at the beginning of the
					// symlist
					if (null != oldSym) {
						add(existingIndex, oldSym);
					}
				}

				add(index, o);
				return oldSym;
			}

			throw new IndexOutOfBoundsException("Size = " + size()
					+ ", Index = " + index);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(Object o) {
			// Quick check
			if (o == null)
				throw new NullPointerException();
			if (!(o instanceof Sym))
				throw new ClassCastException();

			// Removal is by identity, using the refreshed snapshot.
			initChildren();
			int i = indexOf(o);
			if (i == -1)
				return false;

			remove(i);
			return true;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#remove(int)
		 */
		@Override
		public T remove(int index) {
			initChildren();
			int realIndex = logical2real(index);

			if (realIndex < 0)
				throw new IndexOutOfBoundsException("Size = " + size()
						+ ", Index = " + index);

			Sym old = getNthChild(realIndex);

			// The unlink carries the list's filter, so overrides of unlinkChild see which view
			// asked for the removal.
			TreeSym.this.unlinkWithTrailingComment(realIndex, filter);
			initChildren();
			return (T) old;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#contains(java.lang.Object)
		 */
		@Override
		public boolean contains(Object o) {
			// Through indexOf, null throws NullPointerException and a non-Sym throws
			// ClassCastException, instead of returning false.
			return indexOf(o) >= 0;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#indexOf(java.lang.Object)
		 */
		@Override
		public int indexOf(Object o) {
			// Quick check
			if (o == null)
				throw new NullPointerException();
			if (!(o instanceof Sym))
				throw new ClassCastException();

			for(int x=0; x<listChildren.size(); x++) {
				if(listChildren.get(x) == o) {
					return x;
				}
			}

			return -1;
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractList#lastIndexOf(java.lang.Object)
		 */
		@Override
		public int lastIndexOf(Object o) {
			// A sym appears at most once in the view, so this matches indexOf.
			return indexOf(o);
		}

		/**
		 * Wraps an iterator over a copied snapshot. returned and returnedNext record the last
		 * element handed out and its direction, so that remove and set can reposition afterwards.
		 */
		protected class SimpleSymListIterator implements ListIterator<T> {
			private ListIterator<T> listIterator;

			private T returned;

			private boolean returnedNext;

			SimpleSymListIterator(int index, List<T> children) {
				listIterator = children.listIterator(index);
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#hasNext()
			 */
			public boolean hasNext() {
				return listIterator.hasNext();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#hasPrevious()
			 */
			public boolean hasPrevious() {
				return listIterator.hasPrevious();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#next()
			 */
			public T next() {
				returnedNext = true;
				returned = listIterator.next();
				return returned;
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#nextIndex()
			 */
			public int nextIndex() {
				return listIterator.nextIndex();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#previous()
			 */
			public T previous() {
				returnedNext = false;
				return returned = listIterator.previous();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#previousIndex()
			 */
			public int previousIndex() {
				return listIterator.previousIndex();
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#add(java.lang.Object)
			 */
			public void add(T o) {
				Sym sym = (Sym) o;
				// Only syms that match the view are accepted. The new element is inserted at the
				// cursor, and the cursor then moves past it.
				if (!match(sym)) {
					throw new IllegalArgumentException("Invalid input");
				}

				int nextIndex = nextIndex();
				SimpleSymList.this.add(nextIndex, o);
				reset(nextIndex + 1);
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#remove()
			 */
			public void remove() {
				// Does nothing when no element has been returned since the last reset, instead of
				// throwing IllegalStateException. After next(), the cursor drops by one. For
				// example, if next returned position 2, the iterator resumes at 2.
				if (returned != null) {
					int nextIndex = nextIndex();
					if (returnedNext)
						nextIndex--;

					SimpleSymList.this.remove(returned);
					reset(nextIndex);
				}
			}

			/*
			 * (non-Javadoc)
			 *
			 * @see java.util.ListIterator#set(java.lang.Object)
			 */
			public void set(T o) {
				if (returned != null) {
					// The element is only replaced if it is still in the list; the cursor position
					// is kept.
					int index = SimpleSymList.this.indexOf(returned);

					// Make sure that returned is still in the list
					if (0 <= index) {
						int nextIndex = nextIndex();

						// Make sure that they are not holding on to state
						SimpleSymList.this.set(index, o);
						reset(nextIndex);
					}
				}
			}

			// To deal with concurrency
			private void reset(int nextIndex) {
				// Rebuilds the iterator from a refreshed copy and advances it to nextIndex,
				// stopping early if the list got shorter. Clearing returned makes a repeated
				// remove or set do nothing.
				listIterator = SimpleSymList.this.listIterator();

				while ((listIterator.nextIndex() < nextIndex) && listIterator.hasNext()) {
					listIterator.next();
				}

				returned = null;
			}
		}
	}

	/**
	 * This is just a quick implementation that violates the contract of collections
	 * but adds a lot of safety
	 * @param <T>
	 */
	private class SymCollection<T extends SourceElement> extends AbstractCollection<T> {
		/**
		 * A read-only snapshot for filters 111 to 113. It holds matching non-skeleton children,
		 * plus the matching children of any kind 9 child (for 111 and 112) or kind 18 child (for
		 * 113). add and remove always throw.
		 */
		private List<T> children;
		protected final byte filter;

		protected SymCollection(byte filter) {
			this.filter = filter;

			initChildren();
		}

		private void initChildren() {
			children = new ArrayList<T>();
			for (int x = 0; x < treeChildren.length; x++) {

				Sym treeChild = getNthChild(x);
				if (treeChild != null && match(treeChild)) {
					children.add((T) treeChild);
				}

				// The same child may be added for matching itself and still have its own children
				// pulled in.
				if (treeChild instanceof TreeSym) {
					byte childFilter = getChildFilter(treeChild);

					if (childFilter == -1) {
						continue;
					}

					// This filter goes through getTreeChildren, which, unlike match, does not
					// exclude skeletons.
					List<Sym> childTreeChildren = ((TreeSym) treeChild).getTreeChildren(Byte.valueOf(childFilter));
					for(Sym childTreeChild : childTreeChildren) {
						children.add((T) childTreeChild);
					}
				}
			}
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#iterator()
		 */
		@Override
		public Iterator<T> iterator() {
			// Only iterator refreshes the snapshot; size and isEmpty read the state from the last
			// refresh.
			initChildren();
			return children.iterator();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#size()
		 */
		@Override
		public int size() {
			return children.size();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#isEmpty()
		 */
		@Override
		public boolean isEmpty() {
			return children.isEmpty();
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#add(java.lang.Object)
		 */
		@Override
		public boolean add(T o) {
			final String message = "Can't add to Collection.";
			throw new UnsupportedOperationException(message);
		}

		/*
		 * (non-Javadoc)
		 *
		 * @see java.util.AbstractCollection#remove(java.lang.Object)
		 */
		@Override
		public boolean remove(Object o) {
			final String message = "Can't add to Collection.";
			throw new UnsupportedOperationException(message);
		}

		@SuppressWarnings("synthetic-access")
		private boolean match(Sym sym) {
			return sym.is(filter) && !sym.isSkeleton();
		}

		private byte getChildFilter(Sym sym) {
			switch (filter) {
			case 111:
			case 112:
				if (sym.symKind == 9) {
					return filter;
				}
				break;

			case 113:
				if (sym.symKind == 18) {
					return filter;
				}
				break;

			default:
				break;
			}

			return -1;
		}

		@Override
		public int hashCode() {
			// Uses the List.hashCode formula, so the result depends on the order of the snapshot.
			final int prime = 31;
			int hashCode = 1;

			for (T sym : children) {
				hashCode = prime * hashCode + ((sym == null) ? 0 : sym.hashCode());
			}

			return hashCode;
		}

		@Override
		@SuppressWarnings("synthetic-access")
		public boolean equals(Object obj) {
			// Equal when both hold the same number of elements and each element of this snapshot
			// is contained in the other collection.
			if (!(obj instanceof SymCollection)) {
				return false;
			}

			SymCollection other = (SymCollection) obj;

			if (this.size() != other.size()) {
				return false;
			}

			for (T sym : children) {
				if (!other.contains(sym)) {
					return false;
				}
			}

			return true;
		}
	}

	public final JavaElement getObject(byte filter) {
		// Gives the compiled element of the first matching child, or null when there is no such
		// child.
		Sym child = getChild(filter);

		return child != null ? child.getCompiledObject() : null;
	}

	public final JavaElement getObject(byte filter, int index) {
		Sym child = getNthChild(filter, index);

		return child != null ? child.getCompiledObject() : null;
	}

	public final JavaElement getLastObject(byte filter) {
		Sym child = getLastChild(filter);

		return child != null ? child.getCompiledObject() : null;
	}

	public final <T extends JavaElement> List<T> getObjects(byte filter) {
		// Children whose compiled object is null are dropped, so the result can be shorter than
		// the number of matching children.
		List<Sym> children = getTreeChildren(filter);
		List<T> objects = new ArrayList<T>(children.size());
		for (Sym child : children) {
			JavaElement compiledObject = child.getCompiledObject();
			if (compiledObject != null) {
				objects.add((T) compiledObject);
			}
		}

		return objects;
	}
}
