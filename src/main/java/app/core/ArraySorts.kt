/*
 * Sorts part of an Int, Long, Short or Byte array in place, ordering elements by their unsigned
 * value instead of their signed one. Each internal entry takes a half-open range [from, to) and
 * passes quickSort an inclusive end of to - 1. quickSort partitions the range around its middle
 * element and then recurses on each side that still holds two or more elements. There is one
 * private partition and quickSort pair for each element type, and every pair follows the same
 * steps.
 */
package app.core

@ExperimentalUnsignedTypes
private fun quickSortInts(array: IntArray, from: Int, to: Int) {
    // Trace for [3, 1, 2] with from 0 and to 2: the pivot is 1, so 3 and 1 are swapped to give [1,
    // 3, 2], and 1 is returned. The left part 0..0 is skipped and only 1..2 is sorted further.
    val partition: Int = partitionInts(array, from, to)
	// The left part is from..partition-1, and it is sorted only when it has at least two elements.
	if (from < (partition - 1)) {
	    quickSortInts(array, from, (partition - 1) as Int)
	}
	if (partition < to as Int) {
	    quickSortInts(array, partition, to as Int)
	}
}

@ExperimentalUnsignedTypes
internal fun sortShortRange(array: ShortArray, from: Int, to: Int) {
    quickSortShorts(array, from, (to - 1) as Int)
}

@ExperimentalUnsignedTypes
internal fun sortByteRange(array: ByteArray, from: Int, to: Int) {
    quickSortBytes(array, from, (to - 1) as Int)
}

@ExperimentalUnsignedTypes
private fun partitionShorts(ss: ShortArray, from: Int, to: Int): Int {
    var i: Int = from
	// The pivot is the element at the middle index (from + to) / 2, which is index 1 for from 0
	// and to 2.
	var j: Int = to
	val pivot: Short = ss.get((from + to) / 2)
	
	// Each pass leaves the elements before i no greater than the pivot and the elements after j no
	// smaller; once i passes j, i is returned as the start of the right part.
	while (i <= j) {
	    // elements are compared as unsigned 16-bit values
	    while ((ss.get(i).toInt() and 0xffff).compareTo(pivot.toInt() and 0xffff) < 0) {
	        i += 1
		}
	    while ((ss.get(j).toInt() and 0xffff).compareTo(pivot.toInt() and 0xffff) > 0) {
	        j -= 1
		}
	    // Equal elements are swapped too and both indices still move, so a run of values equal to
	    // the pivot cannot stall the scans.
	    if (i <= j) {
	        val temp: Short = ss.get(i)
			ss.set(i, ss.get(j))
			ss.set(j, temp)
			i += 1
			j -= 1
		}
	}
	return i
}

@ExperimentalUnsignedTypes
private fun partitionBytes(bs: ByteArray, from: Int, to: Int): Int {
    var i: Int = from
	var j: Int = to
	val pivot: Byte = bs.get((from + to) / 2)
	
	// Masking with 0xff makes the byte -1 compare as 255, so it sorts after 127 instead of before
	// 0.
	while (i <= j) {
	    // elements are compared as unsigned 8-bit values
	    while ((bs.get(i).toInt() and 0xff).compareTo(pivot.toInt() and 0xff) < 0) {
	        i += 1
		}
	    while ((bs.get(j).toInt() and 0xff).compareTo(pivot.toInt() and 0xff) > 0) {
	        j -= 1
		}
	    if (i <= j) {
	        val temp: Byte = bs.get(i)
			bs.set(i, bs.get(j))
			bs.set(j, temp)
			i += 1
			j -= 1
		}
	}
	return i
}

@ExperimentalUnsignedTypes
internal fun sortIntRange(array: IntArray, from: Int, to: Int) {
    quickSortInts(array, from, (to - 1) as Int)
}

@ExperimentalUnsignedTypes
internal fun sortLongRange(array: LongArray, from: Int, to: Int) {
    quickSortLongs(array, from, (to - 1) as Int)
}

@ExperimentalUnsignedTypes
private fun quickSortShorts(ss: ShortArray, from: Int, to: Int) {
    val partition: Int = partitionShorts(ss, from, to)
	if (from < (partition - 1)) {
	    quickSortShorts(ss, from, (partition - 1) as Int)
	}
	if (partition < to as Int) {
	    quickSortShorts(ss, partition, to as Int)
	}
}

@ExperimentalUnsignedTypes
private fun quickSortLongs(ls: LongArray, from: Int, to: Int) {
    val partition: Int = partitionLongs(ls, from, to)
	if (from < (partition - 1)) {
	    quickSortLongs(ls, from, (partition - 1) as Int)
	}
	if (partition < to as Int) {
	    quickSortLongs(ls, partition, to as Int)
	}
}

@ExperimentalUnsignedTypes
private fun partitionLongs(ls: LongArray, from: Int, to: Int): Int {
    var i: Int = from
	var j: Int = to
	val pivot: ULong = ls.get((from + to) / 2).toULong()
	
	while (i <= j) {
	    // toULong keeps the bits, so -1L compares as the largest value and every negative long
	    // ends up after all non-negative ones.
	    while (ls.get(i).toULong() < pivot) {
	        i += 1
		}
	    while (ls.get(j).toULong() > pivot) {
	        j -= 1
		}
	    if (i <= j) {
	        val temp: Long = ls.get(i)
			ls.set(i, ls.get(j))
			ls.set(j, temp)
			i += 1
			j -= 1
		}
	}
	return i
}

@ExperimentalUnsignedTypes
private fun partitionInts(array: IntArray, from: Int, to: Int): Int {
    var i: Int = from
	var j: Int = to
	val pivot: UInt = array.get((from + to) / 2).toUInt()
	
	while (i <= j) {
	    // As with longs, toUInt turns -1 into the largest UInt, so negative ints sort last.
	    while (array.get(i).toUInt() < pivot) {
	        i += 1
		}
	    while (array.get(j).toUInt() > pivot) {
	        j -= 1
		}
	    if (i <= j) {
	        val temp: Int = array.get(i)
			array.set(i, array.get(j))
			array.set(j, temp)
			i += 1
			j -= 1
		}
	}
	return i
}

@ExperimentalUnsignedTypes
private fun quickSortBytes(bs: ByteArray, from: Int, to: Int) {
    val partition: Int = partitionBytes(bs, from, to)
	if (from < (partition - 1)) {
	    quickSortBytes(bs, from, (partition - 1) as Int)
	}
	if (partition < to as Int) {
	    quickSortBytes(bs, partition, to as Int)
	}
}
