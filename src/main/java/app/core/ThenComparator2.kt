/*
 * Compares with the first comparator and uses the second only to break ties. For example, when
 * comparator1 gives 0 for two equal keys, comparator2 decides their order.
 */
package app.core

internal class ThenComparator2<T>(comparator: Comparator<T>, comparator2: Comparator<in T>) : Comparator<T> {
    private val  comparator1: Comparator<T> = comparator
    private val  comparator2: Comparator<in T> = comparator2

    override fun compare(a: T, b: T): Int {
	    val result: Int = this.comparator1.compare(a, b)
	
	    if (result == 0) {
		    return this.comparator2.compare(a, b)
		}
		return result
	}
}
