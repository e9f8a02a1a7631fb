/*
 * Has only a private constructor, so it cannot be instantiated from outside.
 */
package app.core;

/**
 * Not instantiable.
 */
public class NoInstanceHolder
{
	private NoInstanceHolder() { }
}
