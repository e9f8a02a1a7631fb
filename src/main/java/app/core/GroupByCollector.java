/*
 * Accumulates items into a map of collections keyed by a selected key. Each item's key finds or
 * creates its collection, and the item's selected value is appended to it.
 */
package app.core;

import java.util.Collection;
import java.util.Map;

import io.reactivex.functions.Function;

public final class GroupByCollector<K, V, T> implements Accumulator<Map<K, Collection<V>>, T>
{

    private final Function<? super K, ? extends Collection<? super V>> collectionFactory;
    private final Function<? super T, ? extends V> valueSelector;
    private final Function<? super T, ? extends K> keySelector;

    GroupByCollector(Function<? super K, ? extends Collection<? super V>> collectionFactory, Function<? super T, ? extends V> valueSelector,
                     Function<? super T, ? extends K> keySelector)
    {
        this.collectionFactory = collectionFactory;
        this.valueSelector = valueSelector;
        this.keySelector = keySelector;
    }

    @Override
    public void accept(Map<K, Collection<V>> objectCollectionMap, T t) throws Exception
    {
        final K key = keySelector.apply(t);

        Collection<V> collection = objectCollectionMap.get(key);

        if (collection == null)
        {

            // The factory runs once per new key and receives that key; later items with the same
            // key reuse the stored collection. Example: items a1, b1, a2 keyed by letter call the
            // factory twice, and key a ends up holding two values.
            collection = (Collection<V>) collectionFactory.apply(key);
            objectCollectionMap.put(key, collection);
        }

        collection.add(valueSelector.apply(t));
    }
}
