/*
 * Class that cannot be instantiated and holds three int constants, all 0. It calls
 * StringTable.init when the class is loaded.
 */
package app.core;

public final class ErrorFlags
{
    static
    {
        StringTable.init(ErrorFlags.class, 750);
    }

    private ErrorFlags()
    {
    }

    public static final int ERROR_1 = 0;
    public static final int ERROR_2 = 0;
    public static final int ERROR_3 = 0;
}
