/*
 * Orders Pair values by their first element, and uses the second element only to break ties. For
 * example, (1, 9) sorts before (2, 0), and (1, 3) sorts before (1, 5).
 */
package app.core;

import java.util.Comparator;

public class PairComparator implements Comparator<Pair> {
    PairComparator() {
    }

    @Override
    public int compare(Pair lhs, Pair rhs) {
        int r = Comparisons.compare(lhs.getFirst(), rhs.getFirst());
        return r == 0 ? Comparisons.compare(lhs.getSecond(), rhs.getSecond()) : r;
    }
}
