/*
 * Maps each token of a source file to the sym that owns it, and answers which sym lies at a given
 * text offset. The constructor calls buildSelf, which fills treeChildren with one entry per token
 * while holding the file's lock. getSymAt normalizes the caller's ElementAtMask set, asks
 * getSymAtImpl for a candidate, climbs past syms carrying flag 2, keeps or drops blank-line and
 * comment syms via filterCommentsAndBlanks, and falls back to the file sym. When the offset lies
 * between tokens, getSymAtImpl finds the two neighbouring syms and picks one by the mask's
 * SAME_LINE, STRUCTURAL, NEAREST, BEFORE and AFTER rules, in that order.
 */
package oracle.javatools.parser.java.v2.internal.symbol;

import java.util.EnumSet;
import java.util.List;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.SourceFile.ElementAtMask;
import oracle.javatools.parser.java.v2.scanner.TokenArray;

/**
 * The symbol responsible for indexing all of the syms in a source file.
 */
public final class SymIndex extends TreeSym
  {
    /**
     * Same as getSymAt with a null mask, which is treated as DEFAULT alone.
     */
    public Sym getSymAt(int offset)
      {
        return getSymAt(offset, null);
      }
    
    public Sym getSymAt(int offset,
                        EnumSet<ElementAtMask> incomingMask)
      {
        EnumSet<ElementAtMask> mask;
        // The mask is copied so that adding DEFAULT, BLANKLINES or COMMENTS below never changes
        // the caller's set.
        if (incomingMask == null)
          mask = EnumSet.of(ElementAtMask.DEFAULT);
        else
          mask = EnumSet.copyOf(incomingMask);

        // NONE overrides every other flag, and a negative offset lies outside every sym; both
        // yield null rather than the file sym.
        if (mask.contains(ElementAtMask.NONE))
          return null;
        if (offset < 0)
          return null;

        // After these steps at least one of ALL or DEFAULT is present, and ALL also turns on blank
        // lines and comments so the filtering below keeps them.
        if (!mask.contains(ElementAtMask.ALL) &&
            !mask.contains(ElementAtMask.DEFAULT))
          mask.add(ElementAtMask.DEFAULT);
        if (mask.contains(ElementAtMask.ALL))
          {
            mask.add(ElementAtMask.BLANKLINES);
            mask.add(ElementAtMask.COMMENTS);
          }
            
        Sym sym = getSymAtImpl(offset, mask);

        // Syms with flag 2 set are not returned: the loop climbs to the first ancestor without it,
        // and if the chain runs out the file sym is returned.
        while (sym != null && sym.testSymFlag((byte) 2))
          sym = sym.symParent;
        if (sym == null)
          
          return symFile;

        // A blank-line or comment sym is kept only when the mask asks for it and is otherwise
        // replaced by its parent, which may itself carry flag 2, so the climb is repeated
        // afterwards.
        sym = filterCommentsAndBlanks(sym, offset, mask);
        
        while (sym != null && sym.testSymFlag((byte) 2))
          sym = sym.symParent;
        if (sym == null)
          
          return symFile;
        return sym;
      }

    private Sym filterCommentsAndBlanks(Sym sym, int offset,
                                        EnumSet<ElementAtMask> mask)
      {
        // blank line
        if (sym.symKind == 90)
          {
            if (mask.contains(ElementAtMask.BLANKLINES))
              return sym;
            else
              return sym.symParent;
          }
        // comment
        if (sym.symKind == 89)
          {
            if (mask.contains(ElementAtMask.COMMENTS))
              return sym;
            else
              return sym.symParent;
          }
        // Kind 83 is narrowed to the deepest descendant whose range contains the offset.
        if (sym.symKind == 83)
          return getChildSymAt(sym, offset);
        return sym;
      }

    /**
     * Because treeChildren holds one sym per token, the token index found for the offset is also
     * the index into children.
     */
    private Sym getSymAtImpl(int offset,
                             EnumSet<ElementAtMask> mask)
      {
        TokenArray tokenArray = symFile.getTokenArray();
        int tokenIndex = tokenArray.findTokenIndexAtOffset(offset);
        List<Sym> children = getTreeChildren(null);
        if (tokenIndex >= 0 &&
            tokenIndex < children.size())
          {
            // When the offset hits the last token and BEFORE or NEAREST is set, the previous
            // token's sym is chosen; with five tokens, index 4 yields children.get(3). The size
            // check keeps tokenIndex - 1 from reaching -1.
            if (children.size() > 1 &&
                tokenIndex == children.size() - 1 &&
                (mask.contains(ElementAtMask.BEFORE) ||
                 mask.contains(ElementAtMask.NEAREST)))
              return children.get(tokenIndex - 1);

            Sym sym = children.get(tokenIndex);
            // With BEFORE, the token just before the offset is checked too: if the sym at the
            // offset is an ancestor of that earlier sym, the earlier, inner sym is preferred.
            if (mask.contains(ElementAtMask.BEFORE) &&
              offset > 1)
            {
              int priorTokenIndex = tokenArray.findTokenIndexAtOffset(offset - 1);
              if (priorTokenIndex >= 0 &&
                    priorTokenIndex < children.size())
              {
                Sym priorSym = children.get(priorTokenIndex);
                Sym tester = priorSym.getParentSym();
                while (tester != null)
                  {
                    if (tester == sym)
                      return priorSym;
                    tester = tester.getParentSym();
                  }
              }
            }
            return sym;
          }

        // A negative result is decoded as -(insertion point + 1), so -3 becomes 2 and the offset
        // lies between tokens 1 and 2. A gap before the first token or past the last returns the
        // file sym.
        tokenIndex = -(tokenIndex + 1);
        if (tokenIndex == 0 ||
            tokenIndex >= children.size())
          return symFile;

        // squeezed is the deepest sym covering the offset, found by climbing from the following
        // token's sym; if it is not a TreeSym it has no children to choose between and is returned
        // at once.
        Sym enclosing = getEnclosingSym(children.get(tokenIndex), offset);
        if (enclosing == null)
          return symFile;
        Sym squeezed = getChildSymAt(enclosing, offset);
        if (!(squeezed instanceof TreeSym))
          return squeezed;
        
        // Otherwise the syms on each side are lifted to their smallest common container, and that
        // container's child ending at or before the offset and its child starting after it become
        // the two candidates.
        Sym prior = children.get(tokenIndex - 1);
        Sym post = children.get(tokenIndex);
        enclosing = getEnclosingSym(prior, post);
        if (enclosing == null)
          return symFile;
        
        prior = getChildSymBefore(enclosing, offset, mask);
        post = getChildSymAfter(enclosing, offset, mask);

        // If only whitespace follows the offset up to a line end, the earlier sym wins; if only
        // whitespace leads back to a line start, the later one wins. Both or neither falls
        // through.
        if (mask.contains(ElementAtMask.SAME_LINE))
          {
            boolean atBegin = isOnBeginOrEndOfLine(offset, false);
            boolean atEnd = isOnBeginOrEndOfLine(offset, true);
            if (atEnd && !atBegin)
              return prior;
            if (atBegin && !atEnd)
              return post;
          }

        if (mask.contains(ElementAtMask.STRUCTURAL))
          {
            int priorLevel = getStructuralLevel(prior);
            int postLevel = getStructuralLevel(post);
            if (priorLevel > postLevel)
              return prior;
            if (postLevel > priorLevel)
              return post;
          }

        if (mask.contains(ElementAtMask.NEAREST))
          {
            // The earlier sym's distance counts one extra: prior ending at 10, post starting at 15
            // and offset 12 give 3 and 3, a tie that falls through to BEFORE, AFTER or squeezed.
            int distanceToPrior = offset - prior.getEndOffset() + 1;
            int distanceToPost = post.getStartOffset() - offset;
            if (distanceToPrior < distanceToPost)
              return prior;
            if (distanceToPost < distanceToPrior)
              return post;
          }

        if (mask.contains(ElementAtMask.BEFORE))
          return prior;
        if (mask.contains(ElementAtMask.AFTER))
          return post;

        // just return the enclosing one squeezed down
        return squeezed;
      }

    /**
     * Ranks kinds 90, 89 and 83 as 1, 2 and 3 and every other kind as 4 for the STRUCTURAL
     * comparison, where the higher level wins.
     */
    private int getStructuralLevel(Sym sym)
      {
        switch(sym.symKind)
          {
          case 90:
            return 1;
          case 89:
            return 2;
          case 83:
            return 3;
          }
        return 4;
      }

    /**
     * Scans from the offset itself, forward when atEnd is true and backward otherwise, over
     * whitespace; a newline or carriage return, or running off either end of the buffer, gives
     * true, while any other character or a null buffer gives false.
     */
    private boolean isOnBeginOrEndOfLine(int offset, boolean atEnd)
      {
        TextBuffer buffer = symFile.getTextBuffer();
        if (buffer != null)
          {
            while (offset >= 0 &&
                   offset < buffer.getLength())
              {
                char c = buffer.getChar(offset);
                if (c == '\n' ||
                    c == '\r')
                  return true;
                if (!Character.isWhitespace(c))
                  return false;

                if (atEnd)
                  ++offset;
                else
                  --offset;
              }
            if (offset >= buffer.getLength() ||
                offset < 0)
              return true;
          }
                
        return false;
      }

    /**
     * Climbs from start to the first sym whose range contains the offset, with the end excluded,
     * or returns null when no ancestor does.
     */
    private Sym getEnclosingSym(Sym start,
                                int offset)
      {
        Sym sym = start;
        while (sym != null)
          {
            if (sym.getStartOffset() <= offset &&
                offset < sym.getEndOffset())
              return sym;
            sym = sym.symParent;
          }
        return sym;
      }

    /**
     * Returns whichever sym contains the other, else the nearest ancestor of sym1 covering both
     * ranges, or null when there is none; callers then return the file sym.
     */
    private Sym getEnclosingSym(Sym sym1,
                                Sym sym2)
      {
        // are they nested?
        if (sym1.getStartOffset() <= sym2.getStartOffset() &&
            sym1.getEndOffset() >= sym2.getEndOffset())
          return sym1;

        if (sym2.getStartOffset() <= sym1.getStartOffset() &&
            sym2.getEndOffset() >= sym1.getEndOffset())
          return sym2;

        // walk up the parent chain and return the first
        // that contains both
        Sym sym = sym1.symParent;
        while (sym != null)
          {
            if (sym.getStartOffset() <= sym1.getStartOffset() &&
                sym.getStartOffset() <= sym2.getStartOffset() &&
                sym.getEndOffset() >= sym1.getEndOffset() &&
                sym.getEndOffset() >= sym2.getEndOffset())
              break;
            sym = sym.symParent;
          }
        return sym;
      }

    /**
     * Children are scanned in order, so an offset before a child's start or past all children
     * returns parent, while an offset inside a child recurses into it, ending at the deepest
     * containing sym. A sym that is not a TreeSym is returned unchanged.
     */
    private Sym getChildSymAt(Sym parent,
                              int offset)
      {
        if (parent instanceof TreeSym)
          {
            TreeSym treeSym = (TreeSym)parent;
            List<Sym> children = treeSym.getTreeChildren(null);
            for (int c = 0, cN = children.size(); c < cN; ++c)
              {
                Sym child = children.get(c);
                int startOffset = child.getStartOffset();
                if (offset < startOffset)
                  return parent;

                // the offset lies inside the child, so return the
                // result of checking its children as well
                int endOffset = child.getEndOffset();
                if (offset < endOffset)
                  return getChildSymAt(child, offset);
              }
          }
        return parent;
      }

    /**
     * Walks children from last to first, skipping blank lines and comments unless the mask
     * includes them, and takes the first that ends at or before the offset. It then descends into
     * that child and returns the deeper sym only if it ends at the same offset; with no match,
     * parent is returned.
     */
    private Sym getChildSymBefore(Sym parent,
                                  int offset,
                                  EnumSet<ElementAtMask> mask)
      {
        if (parent instanceof TreeSym)
          {
            TreeSym treeSym = (TreeSym)parent;
            List<Sym> children = treeSym.getTreeChildren(null);
            for (int c = children.size() - 1; c >= 0; --c)
              {
                Sym child = children.get(c);
                    
                if (!mask.contains(ElementAtMask.BLANKLINES) &&
                    child.symKind == 90)
                  continue;
                if (!mask.contains(ElementAtMask.COMMENTS) &&
                    child.symKind == 89)
                  continue;

                // this gets the child that preceded it
                int endOffset = child.getEndOffset();
                if (endOffset >= 0 &&
                    endOffset <= offset)
                  {
                    Sym inner = getChildSymBefore(child, offset, mask);
                    if (inner.getEndOffset() == endOffset)
                      return inner;
                    return child;
                  }
              }
          }
        return parent;
      }

    /**
     * Mirrors getChildSymBefore: scans forward for the first child starting strictly after the
     * offset, and descends only while the inner sym starts at the same place.
     */
    private Sym getChildSymAfter(Sym parent,
                                 int offset,
                                 EnumSet<ElementAtMask> mask)
      {
        if (parent instanceof TreeSym)
          {
            TreeSym treeSym = (TreeSym)parent;
            List<Sym> children = treeSym.getTreeChildren(null);
            for (int c = 0, cN = children.size(); c < cN; ++c)
              {
                Sym child = children.get(c);
                
                if (!mask.contains(ElementAtMask.BLANKLINES) &&
                    child.symKind == 90)
                  continue;
                if (!mask.contains(ElementAtMask.COMMENTS) &&
                    child.symKind == 89)
                  continue;

                // this gets the child after it
                int startOffset = child.getStartOffset();
                if (startOffset >= 0 &&
                    startOffset > offset)
                  {
                    Sym inner = getChildSymAfter(child, offset, mask);
                    if (inner.getStartOffset() == startOffset)
                      return inner;
                    return child;
                  }
              }
          }
        return parent;
      }
    
    /**
     * The built index must not be empty: panic is called when getChildCount reports no children.
     */
    SymIndex(FileSym fileSym)
      {
        symKind = 94;
        symFile = fileSym;
        buildSelf();
        if (getChildCount(458752) == 0)
          panic("Empty index");
      }

    public void buildSelf()
      {
        // The file sym's monitor is held while the token array is read and the index is filled and
        // stored.
        synchronized (symFile)
          {
        
        TokenArray tokenArray = symFile.getTokenArray();
        if (tokenArray == null)
          panic("No token array");
        
        int max = tokenArray.tokenCount;
        // One slot per token, so index[i] is the sym for token i.
        Sym[] index = new Sym[max];
        
        // indexSelf fills slots from 0 and returns the next free slot; any later slots map to this
        // index. With 100 tokens and a return of 97, slots 97 to 99 point here.
        int i = symFile.indexSelf(index, 0, tokenArray);
        while (i < max)
          index[i++] = this;
        treeChildren = index;
          }
      }

  }
