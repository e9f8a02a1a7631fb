/*
 * Only registers itself with StringTable when loaded and has no other behavior.
 */
package app.core;

public
class StringsHolder
{
    private static final String EMPTY = null;

    static
    {
        StringTable.register(StringsHolder.class, 1246);
    }
}
