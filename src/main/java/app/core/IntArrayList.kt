package app.core

import java.util.RandomAccess

/**
 * Int array implementation of the "list" interface
 */
internal class IntArrayList(
    private val values: IntArray
) : AbstractList<Int>(),
    // Provide quick access
    RandomAccess {

    /**
     * Size of the array
     */
    override val size: Int
        get() = values.size

    /**
     * Check if an integer is part of the values
     *
     * @param   element    Value to check
     * @return  True if the values contain it
     *          False otherwise
     */
    override fun contains(element: Int): Boolean {
        // Delegates to containsInt, so both membership checks share one search.
        return containsInt(element)
    }

    /**
     * Returns the element of the collection at
     * index location
     *
     * @param   index   Location to retrieve
     * @return          Element of the collection
     */
    override fun get(index: Int): Int {
        // The values array is held, not copied, so changes to it show through the list. An index
        // outside 0 until size throws ArrayIndexOutOfBoundsException.
        return values[index]
    }

    /**
     * Location of a certain value
     *
     * @param       element   Value to retrieve
     * @return                Position of the element
     *                        in the collection
     */
    override fun indexOf(element: Int): Int {
        // Delegates to indexOfInt, which returns the first match.
        return indexOfInt(element)
    }

    /**
     * Check if the current collection is empty
     *
     * @return     True if it is empty
     *             False otherwise
     */
    override fun isEmpty(): Boolean {
        // Size and emptiness always follow the backing array's length.
        return values.isEmpty()
    }

    /**
     * Location of a given integer value as
     * the last occurrence
     *
     * @param    value   Value to check
     * @return           Location of the element
     */
    fun lastIndexOfInt(value: Int): Int {
        // Searches from the end. For values [3, 5, 3] and 3 this gives 2, where indexOfInt gives
        // 0.
        return ArrayUtils.lastIndexOf(values, value)
    }

    /**
     * Location of an element as the last element
     * of the collection
     *
     * @param   element   Value to check
     * @return            Position of the element
     */
    override fun lastIndexOf(element: Int): Int {
        // Get the location
        return lastIndexOfInt(element)
    }

    /**
     * Check if a given element is part of the
     * current collection
     *
     * @param    element   Integer value
     * @return             True if it is, false otherwise
     */
    fun containsInt(element: Int): Boolean {
        return ArrayUtils.contains(values, element)
    }

    /**
     * Get the location of a certain value on
     * the values
     *
     * @param   element   Element to use
     * @return            Position of the element
     */
    fun indexOfInt(element: Int): Int {
        // Returns the first position, scanning from the start.
        return ArrayUtils.indexOf(values, element)
    }
}
