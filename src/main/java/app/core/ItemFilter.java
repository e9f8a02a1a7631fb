/*
 * Filters FilterableItem objects by up to seven optional NameMatcher patterns and an optional
 * IdSet, all set through setters before filter runs. Four patterns test the item's first to fourth
 * values, two test the parts of SplitItem items, and one tests the extra value of ExtraItem items.
 * Any unset criterion accepts every item.
 */
package app.core;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class ItemFilter {

    public static boolean strictMatching;
    public static boolean verboseMode;
    /**
     * Shared pair of nulls that extractParts returns when no split parts apply.
     */
    private static final String[] noPatterns;

    private NameMatcher firstPattern;
    private NameMatcher secondPattern;
    private NameMatcher thirdPattern;
    private NameMatcher fourthPattern;
    private NameMatcher fifthPattern;
    private NameMatcher sixthPattern;
    private NameMatcher seventhPattern;
    private IdSet idSet;
    /**
     * Only reaches SplitItem part extraction; the setters build their matchers from their own
     * flag.
     */
    private boolean ignoreCase;

    static {
        StringTable.registerClass(ItemFilter.class, 632);
        noPatterns = new String[2];
    }

    public void setIgnoreCase(boolean ignore) {
        ignoreCase = ignore;
    }

    /**
     * Unlike the other pattern setters, this one always builds its matcher with the ignore flag
     * false.
     */
    public void setSecondPattern(String value) {
        secondPattern = new NameMatcher(value, false);
    }

    public void setIdSet(String[] ids, boolean ignore) {
        idSet = new IdSet(ids, ignore);

    }

    public void setFifthPattern(String pattern, boolean ignore) {

        fifthPattern = new NameMatcher(pattern, ignore);
    }

    public void setSixthPattern(String pattern, boolean ignore) {

        sixthPattern = new NameMatcher(pattern, ignore);
    }

    public void setFirstPattern(String pattern, boolean ignore) {

        firstPattern = new NameMatcher(pattern, ignore);
    }

    public void setSeventhPattern(String pattern, boolean ignore) {

        seventhPattern = new NameMatcher(pattern, ignore);
    }

    public void setFourthPattern(String pattern, boolean ignore) {

        fourthPattern = new NameMatcher(pattern, ignore);
    }

    public void setThirdPattern(String pattern, boolean ignore) {

        thirdPattern = new NameMatcher(pattern, ignore);
    }

    public List<FilterableItem> filter(Collection<FilterableItem> items) {
        List<FilterableItem> result = new LinkedList<FilterableItem>();
        for (FilterableItem i : items) {

            // Tests are joined with the non-short-circuit &, so every matcher runs for each item
            // even after one fails; example: with only the first pattern and an id set configured,
            // an item is kept only if its first value matches and its id is in the set.
            boolean matches = matchesPattern(firstPattern, i.getFirstValue()) & matchesPattern(secondPattern, i.getSecondValue())
                    & matchesPattern(thirdPattern, i.getThirdValue()) & matchesPattern(fourthPattern, i.getFourthValue());
            String[] extraParts = extractParts(i, ignoreCase);
            matches &= matchesPattern(fifthPattern, extraParts[0]) & matchesPattern(sixthPattern, extraParts[1])
                    & matchesPattern(seventhPattern, getExtra(i));
            boolean containsId = idSet == null || idSet.contains(i.getId());
            if (matches & containsId) {
                result.add(i);
            }
        }
        return result;
    }

    /**
     * Parts are taken only when the fifth or sixth pattern is set and the item is a SplitItem;
     * otherwise the null pair comes back and any set pattern is asked to match null.
     */
    String[] extractParts(FilterableItem item, boolean ignoreCase) {
        if (fifthPattern != null || sixthPattern != null) {
            if (item instanceof SplitItem) {
                return new String[]{((SplitItem) item).getFirstPart(ignoreCase), ((SplitItem) item)
                        .getSecondPart(ignoreCase)};
            }
        }
        return noPatterns;
    }

    String getExtra(FilterableItem item) {
        return item instanceof ExtraItem ? ((ExtraItem) item).getExtra() : null;
    }

    /**
     * A null matcher means the criterion is unset, so the value passes unchecked.
     */
    boolean matchesPattern(NameMatcher p, String value) {
        return p == null || p.matches(value);
    }

}
