/*
 * Counts a Grouping's elements per key, in first-seen key order. The counts are written into the
 * same map in place rather than copied, so keys a, b, a give {a=2, b=1}.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

@PublishedApi
@InlineOnly
internal inline fun <K, V, R> Map<out K, V>.replaceEntryValues(f: (Map.Entry<K, V>) -> R): Map<K, R> {
	for (entry in this.entries) {
		@Suppress("UNCHECKED_CAST")
		(entry as MutableMap.MutableEntry<K, R>).setValue(f(entry))
	}
	@Suppress("UNCHECKED_CAST")
	return this as MutableMap<K, R>
}

@SinceKotlin("1.1")
public fun <T, K> Grouping<T, K>.countByKey(): Map<K, Int> {
	val mutableMap = LinkedHashMap<K, Any?>()
	val iterator = sourceIterator()
	while (iterator.hasNext()) {
		val key = keyOf(iterator.next())
		var counter = mutableMap[key]
		// Both checks are needed: a key mapped to null is kept apart from a key that is absent,
		// and only an absent key gets a new Counter.
		if (counter == null && !mutableMap.containsKey(key)) {
			counter = Counter()
		}
		counter as Counter
		counter.count++
		mutableMap[key] = counter
	}
	return mutableMap.replaceEntryValues { (it.value as Counter).count }
}
