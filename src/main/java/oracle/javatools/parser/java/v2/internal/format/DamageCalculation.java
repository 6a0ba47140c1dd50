package oracle.javatools.parser.java.v2.internal.format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.common.CommonUtilities;
import oracle.javatools.parser.java.v2.internal.symbol.Sym;
import oracle.javatools.parser.java.v2.internal.symbol.SymOperation;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocCommentSym;
import oracle.javatools.parser.java.v2.internal.symbol.doc.DocSym;
import oracle.javatools.parser.java.v2.internal.util.FormatRegion;
import oracle.javatools.parser.java.v2.internal.util.TokenMap;
import oracle.javatools.parser.java.v2.model.NodeBinding;
import oracle.javatools.parser.java.v2.util.OffsetPair;

/**
 * Calculate the damage (in terms of from/to text regions) that is caused
 * by a sequence of operations.
 * <p>
 * Note that the methods of this class are static; there is no need to
 * instantiate. The {@code preprocess()} method marks the symbols touched
 * by the operations and drops cached text where needed; the
 * {@code process()} method turns the operations into a set of
 * differential representations (removes, inserts and replaces), which
 * are then sorted and coalesced where they overlap.
 *
 * @see FormatRegion
 */
public final class DamageCalculation extends CommonUtilities
                                     implements FormatConstants
{
    /**
     * This class isn't intended to be instantiated, so its constructor
     * is private.
     */
    private DamageCalculation()
    {
    }

    /**
     * Perform preprocessing on an array of operations.
     * <p>
     * This method marks all of the target, new, and parent symbols for 
     * the array of operations. Marking means that the unsaved format flag
     * is set.
     * <p>
     * Processing then clears the cached text of the target Sym for
     * operations of the replace category.
     * 
     * @param ops an array of operations, each one representing a change
     * in the symbol tree with respect to the original text it was parsed
     * from.
     */
    public static void preprocess(SymOperation[] ops)
    {
        Sym target;
        Sym newSym;
        Sym parent;
        int count = ops.length;

        for (int ax = 0; ax < count; ax++) {
            SymOperation op = ops[ax];
            if ((target = op.opTarget) != null) {
                target.symFormat |= 1;
            }
            if ((newSym = op.opNewSym) != null) {
                newSym.symFormat |= 1;
            }
            if ((parent = op.opParent) != null) {
                parent.symFormat |= 1;
            }

            // drop the cached text of the target for replace-category
            // operations
            switch (op.opKind) {
            case 4:
            case 5:
            case 6:
            case 8:
                {
                    target.unsaveText();
                }
                break;

            default:
                break;
            }
        }
    }

    /**
     * Analyze an array of operations and create a set of result items
     * representing the differential representation of the text regions
     * effected by those operations.
     *
     * @param ops an array of operations, each one representing a change
     * in the symbol tree with respect to the original text it was parsed
     * from.
     * @param tokenMap an offset translation map that can get from original
     * source offsets into shifted offsets (i.e. offsets that would be 
     * generated if the current source text were parsed).
     * @return either a zero-length array or an array of actual differential
     * entries, sorted by their "to" range.
     */
    static public FormatRegion[] process(SymOperation[] ops, TokenMap tokenMap)
    {
        // hold completed diff regions here
        ArrayList<FormatRegion> diffList = new ArrayList<FormatRegion>();
        ProcessingData data = new ProcessingData();
        int count = ops.length;

        for (int ax = 0; ax < count; ax++) {
            SymOperation op = ops[ax];
            switch (op.opKind) {
            case 1:
                preprocessLink(op.opNewSym, data);
                break;

            case 2:
                preprocessUnlink(op.opTarget, data);
                preprocessLink(op.opNewSym, data);
                break;

            case 3:
                preprocessUnlink(op.opTarget, data);
                break;

            case 4:
            case 5:
            case 6:
            case 8:
                preprocessReplace(op.opTarget, data);
                break;

            case 7:
                if (count > 1) {
                    panic("Format special doesn't work if count > 1");
                }
                NodeBinding nb = op.getFormatRegion();
                if (nb instanceof FormatRegion) {
                    FormatRegion fr = (FormatRegion) nb;
                    try {
                        fr.alignSelf(tokenMap, true /*for remove*/);
                        diffList.add(fr);
                    }
                    catch (RuntimeException e) {
                      e.printStackTrace();
                    }
                }
                break;

            default:
                notImplementedYet();
                break;
            }
        }

        processRemoves(data, diffList, tokenMap);
        processInserts(data, diffList, tokenMap);
        processReplaces(data, diffList, tokenMap);

        // now that all the differential representations have been discovered,
        // they can be sorted into start index order and compared for overlaps 
        coalesceRegions(diffList);

        // shrink the differential list and return it
        int dc = diffList.size();
        if (dc == 0) {
            return new FormatRegion[0];
        }
        else {
            return diffList.toArray(new FormatRegion[dc]);
        }
    }

    /**
     * Store the target and new syms for a {@code SymOperation}
     * of the "link" category.
     *
     * @param s {@code Sym} that's being linked into the model
     * @param data intermediate data for managing tree symbol changes
     */
    static private void preprocessLink(Sym s, final ProcessingData data)
    {
        if (s.isSkeleton()) {
            // there's nothing to store here
            return;
        }
        if (s.getParentSym() == null) {
            // avoid problems that could result by looking at this entry
            return;
        }

        if (s.isFilter((byte) 106) && s.symKind != 83) {
            // doc symbol - an operation on an non-paragraph doc symbol 
            // could mean that the host DocCommentSym is now "tainted";
            // choose to "replace" the doc comment instead of trying for
            // a more detailed remove/insert affair
            DocSym doc = (DocSym) s;
            DocCommentSym dc = doc.getOwningDocCommentSym();
            if (dc != null) {
                data.replaceSyms().add(dc);
            }
        }
        else {
            data.insertSyms().add(s);
        }
    }

    /**
     * Store the target sym for a {@code SymOperation} of the "unlink"
     * category.
     *
     * @param s {@code Sym} that's being unlinked <strong>from</strong> the model
     * @param data intermediate data for managing tree symbol changes
     */
    static private void preprocessUnlink(Sym s, final ProcessingData data)
    {
        if (s.isSkeleton()) {
            return;
        }

        if (s.isFilter((byte) 106) && s.symKind != 83) {
            // doc symbol - an operation on an non-paragraph doc symbol 
            // could mean that the host DocCommentSym is now "tainted";
            // choose to "replace" the doc comment instead of trying for
            // a more detailed remove/insert affair
            DocSym doc = (DocSym) s;
            DocCommentSym dc = doc.getOwningDocCommentSym();
            if (dc != null) {
                data.replaceSyms().add(dc);
            }
            // don't mess with doc entry, though
        }
        else {
            int ix = s.getStartIndex();
            if (ix == -1) {
                return;
            }
            data.removeSyms().add(s);
        }
    }

    /**
     * Store the target of a {@code SymOperation} of the "replace" category.
     *
     * @param s {@code Sym} that's being replaced
     * @param data intermediate data for managing tree symbol changes
     */
    static private void preprocessReplace(Sym s, final ProcessingData data)
    {
        if (s.isFilter((byte) 106) && s.symKind != 83) {
            // doc symbol - an operation on an non-paragraph doc symbol 
            // could mean that the host DocCommentSym is now "tainted";
            // choose to "replace" the doc comment
            DocSym doc = (DocSym) s;
            s = doc.getOwningDocCommentSym();/*may be null*/
        }

        if (s != null) {
            data.replaceSyms().add(s);
        }
    }

    /**
     * Generate differential representations for those syms discovered to
     * have been removed from the model. 
     * 
     * @param data intermediate data construct for managing the processing
     * @param diffList the complete list of differential representations
     * @param tokenMap an offset translation map that can get from original
     * source offsets into shifted offsets (i.e. offsets that would be 
     * generated if the current source text were parsed).
     */
    static private void processRemoves(final ProcessingData data, ArrayList<FormatRegion> diffList, TokenMap tokenMap)
    {
        ArrayList<Sym> removeSyms = data.removeSyms();
        if (removeSyms.isEmpty()) {
            // nothing to process
            return;
        }

        int tcount;
        int ridx;
        Sym t;

        ArrayList<Sym> selectedRemoves = new ArrayList<Sym>();
        selectedRemoves.addAll(removeSyms);
        Collections.sort(selectedRemoves);

        // drop syms contained in an earlier sym
        removeDescendants(selectedRemoves);

        tcount = selectedRemoves.size();
        for (int tx = 0; tx < tcount; tx++) {
            t = selectedRemoves.get(tx);
            ridx = t.getStartIndex();
            if (ridx < 0) {
                // symbol has no start index
                continue;
            }

            final int endidx = t.getEndIndex();
            if (endidx < ridx) {
                // skip over syms with an empty range
                continue;
            }

            // mark all the tokens we appear to be removing as removed tokens
            Arrays.fill(tokenMap.forwardMap, ridx, endidx+1,
                    -1);

            // get unmapped indexes for use in building diffs
            OffsetPair fromIndexes = OffsetPair.createFromStartAndEnd(ridx,
                    endidx);

            // build the diff
            FormatRegion ri = new FormatRegion(fromIndexes, null);
            try {
                ri.alignSelf(tokenMap, true /*isRemove*/);
            }
            catch (RuntimeException e) {
              e.printStackTrace();
              continue;
            }
            diffList.add(ri);
        }

        // now "clear" the offsets from all the symbols that have been
        // removed
        Iterator<Sym> pdi = removeSyms.iterator();
        while (pdi.hasNext()) {
            t = pdi.next();
            t.clearOffsets();
        }
    }

    /**
     * Generate differential representations for those syms discovered to
     * have been inserted into the model. 
     * 
     * @param data intermediate data construct for managing the processing
     * @param diffList the complete list of differential representations
     * @param tokenMap an offset translation map that can get from original
     * source offsets into shifted offsets (i.e. offsets that would be 
     * generated if the current source text were parsed).
     */
    static private void processInserts(final ProcessingData data, ArrayList<FormatRegion> diffList, TokenMap tokenMap)
    {
        ArrayList<Sym> insertSyms = data.insertSyms();
        if (insertSyms.isEmpty()) {
            // nothing to process
            return;
        }

        int tcount;
        int midx;
        Sym t;

        ArrayList<Sym> selectedInserts = new ArrayList<Sym>();
        Iterator<Sym> i = insertSyms.iterator();
        while (i.hasNext()) {
            t = i.next();
            Sym m = t.getMapping();
            if (m != null) {
                selectedInserts.add(m);
            }
        }
        Collections.sort(selectedInserts);

        // drop syms contained in an earlier sym
        removeDescendants(selectedInserts);

        // every insert Sym gets a to-range widened by one token on each side
        // where possible; coalescing happens later
        tcount = selectedInserts.size();
        for (int tx = 0; tx < tcount; tx++) {
            t = selectedInserts.get(tx);
            midx = t.getStartIndex();
            if (midx < 0) {
                // symbol has no start index
                continue;
            }

            int endidx = t.getEndIndex();
            if (endidx < midx) {
                // skip over syms with an empty range
                continue;
            }

            // if the symbol is emitted starting anywhere other than the 
            // start of the source, reach back one token for the to-range
            // starting index
            if (midx > 0) {
                --midx;
            }

            // get unmapped indexes for use in building diffs
            OffsetPair toIndexes;
            final int tokArrayTextSize = tokenMap.backwardMap.length;

            // reach forward one token unless already at the end of the text
            if (endidx + 1 < tokArrayTextSize) {
                ++endidx;
            }
            toIndexes = OffsetPair.createFromStartAndEnd(midx, endidx);

            // build the diff
            FormatRegion ri = new FormatRegion(null, toIndexes);
            try {
                ri.alignSelf(tokenMap, false /*isRemove*/);
            }
            catch (RuntimeException e) {
              e.printStackTrace();
              continue;
            }
            diffList.add(ri);
        }
    }

    /**
     * Generate differential representations for those syms discovered to
     * have been replaced in the model. 
     * 
     * @param data intermediate data construct for managing the processing
     * @param diffList the complete list of differential representations
     * @param tokenMap an offset translation map that can get from original
     * source offsets into shifted offsets (i.e. offsets that would be 
     * generated if the current source text were parsed).
     */
    static private void processReplaces(final ProcessingData data, ArrayList<FormatRegion> diffList, TokenMap tokenMap)
    {
        ArrayList<Sym> replaceSyms = data.replaceSyms();
        if (replaceSyms.isEmpty()) {
            // nothing to process
            return;
        }

        int tcount;
        int ridx;
        Sym t;
        tcount = replaceSyms.size();
        for (int tx = 0; tx < tcount; tx++) {
            t = replaceSyms.get(tx);
            ridx = t.getStartIndex();
            if (ridx < 0) {
                // symbol has no start index
                continue;
            }

            final int endidx = t.getEndIndex();
            if (endidx < ridx) {
                // skip over syms with an empty range
                continue;
            }

            int mridx = -1;
            int medx = -1;
            Sym m = t.getMapping();
            if (m != null) {
                mridx = m.getStartIndex();
                medx = m.getEndIndex();
            }

            // otherwise map the original indexes through the token map
            if (mridx < 0) {
                mridx = tokenMap.mapForward(ridx);
                medx = tokenMap.mapForward(endidx);
            }

            if (mridx < 0 || medx < 0) {
                // this sym appears to be out-of-bounds of the current unit;
                // whatever it is, we're not touching it
                continue;
            }

            // get mapped indexes for use in building diffs
            OffsetPair fromIndexes =
                OffsetPair.createFromStartAndEnd(ridx, endidx);

            OffsetPair toIndexes =
                OffsetPair.createFromStartAndEnd(mridx, medx);

            // build the diff
            FormatRegion ri = new FormatRegion(fromIndexes, toIndexes);
            diffList.add(ri);
        }
    }

    /**
     * Replace a series of sorted but overlapping regions with a smaller 
     * set of regions that represent the coalesced set of regions.
     * 
     * @param diffList the complete list of differential representations
     */
    static private void coalesceRegions(ArrayList<FormatRegion> diffList)
    {
        Collections.sort(diffList, new FormatRegionComparator());

        FormatRegion prevItem = null;
        Iterator<FormatRegion> diffIter = diffList.iterator();
        while(diffIter.hasNext()) {
            FormatRegion item = diffIter.next();
            if (prevItem == null) {
                // first entry in the list; no comparison needed
                prevItem = item;
                continue;
            }

            // each region has a "to" range and a "from" range; when merging,
            // take the min() of the from start indexes and the max() of the
            // from end indexes.
            int pstart = prevItem.toIndices.getStartOffset();
            int istart = item.toIndices.getStartOffset();
            int pend = prevItem.toIndices.getEndOffset();
            int iend = item.toIndices.getEndOffset();

            // drop items strictly inside the previous item
            if (pstart < istart && iend < pend) {
                diffIter.remove();
                continue;
            }

            // where this item overlaps the previous item, merge it into
            // the previous item
            if (istart <= pend) {
                prevItem.toIndices.setStartAndEnd(pstart, iend);
                pstart = prevItem.fromIndices.getStartOffset();
                istart = item.fromIndices.getStartOffset();
                pend = Math.min(pstart, istart);

                pstart = prevItem.fromIndices.getEndOffset();
                istart = item.fromIndices.getEndOffset();
                iend = Math.max(pstart, istart);
                prevItem.fromIndices.setStartAndEnd(pend, iend);
                diffIter.remove();
                continue;
            }

            prevItem = item;
        }
    }


    /**
     * Remove symbols that lie inside the space occupied by an earlier
     * symbol in the (sorted) list.
     * 
     * @param symlist sorted list of symbols
     */
    static private void removeDescendants(ArrayList<Sym> symlist)
    {
        Iterator<Sym> ditr = symlist.iterator();
        Sym prev = null;
        Sym t;

        /**
         * Since the list items are sorted by sym order, we just take each
         * one and compare it to the previously kept item. If its text
         * range lies within the kept one, remove it.
         */
        while(ditr.hasNext()) {
            t = ditr.next();

            if (prev != null
                    && prev.symStart <= t.symStart
                    && t.symEnd <= prev.symEnd) {
                ditr.remove();
            }
            else {
                prev = t;
            }
        }
    }


    // holder for the syms collected while processing the operations
    final static private class ProcessingData
    {
        private ArrayList<Sym> insertSyms = new ArrayList<Sym>();
        private ArrayList<Sym> removeSyms = new ArrayList<Sym>();
        private ArrayList<Sym> replaceSyms = new ArrayList<Sym>();

        private ArrayList<Sym> insertSyms() { return insertSyms; }
        private ArrayList<Sym> removeSyms() { return removeSyms; }
        private ArrayList<Sym> replaceSyms() { return replaceSyms; }
    };


    // orders regions by "to" start offset, then by "to" end offset
    final static private class FormatRegionComparator implements Comparator<FormatRegion> {
        @Override
        public int compare(FormatRegion o1, FormatRegion o2) {
            if (o1 == o2) {
                return 0;
            }

            int p1 = o1.toIndices.getStartOffset();
            int p2 = o2.toIndices.getStartOffset();
            if (p1 != p2) {
                return p1 - p2;
            }

            p1 = o1.toIndices.getEndOffset();
            p2 = o2.toIndices.getEndOffset();
            if (p1 != p2) {
                return p1 - p2;
            }
            return 0;
        }
    }
}
