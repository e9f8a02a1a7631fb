/*
 * Provides a single shared comparator that orders any two objects by calling compareTo on the
 * first. If the first argument is not a Comparable, it throws ClassCastException.
 */
package app.core;

import java.util.Comparator;

public enum NaturalOrderComparator implements Comparator<Object> {
    INSTANCE;

    @Override
    public int compare(Object o1, Object o2) {
        return ((Comparable)o1).compareTo(o2);
    }
}
