/*
 * Defines three int state codes, new, active and closed, as 0, 1 and 2, with no instances allowed.
 */
package app.core;

public final class StateConstants
{
    static {
        StringTable.register(StateConstants.class, 227);
    }
    public static final int STATE_NEW = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_CLOSED = 2;

    private StateConstants()
    {

    }
}
