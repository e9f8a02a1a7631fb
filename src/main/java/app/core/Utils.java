/*
 * A final class with only a private constructor, so it cannot be instantiated and has no members.
 */
package app.core;

public final class Utils
{
	private Utils()
	{
	}
}
