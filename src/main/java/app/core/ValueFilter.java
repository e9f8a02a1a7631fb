package app.core;

public interface ValueFilter<T>
extends ElementSource<T>
{
	/**
	 * Returns true when the element is to be kept.
	 */
	boolean accepts(T element);
}
