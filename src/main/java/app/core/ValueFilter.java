/*
 * A FlowableSubscriber that can also say whether it accepts a given element.
 */
package app.core;

import io.reactivex.FlowableSubscriber;

public interface ValueFilter<T>
extends FlowableSubscriber<T>
{
	boolean accepts(T element);
}
