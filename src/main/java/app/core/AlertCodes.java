/*
 * Maps short alert codes to text: alertName picks a pooled string for each code from 0 to 6 and
 * one shared fallback for every other code, formatAlert puts the numeric code after that name
 * between two more pooled strings, and two predicates classify a code by range or by membership.
 */
package app.core;

public class AlertCodes
{
    static { StringPool.init(AlertCodes.class, 127); }

    public static final short ALERT_CLOSE_NOTIFY = 0;
    public static final short ALERT_CODE_1 = 0;
    public static final short ALERT_CODE_2 = 0;
    public static final short ALERT_DECRYPTION_FAILED = 0;
    public static final short ALERT_RECORD_OVERFLOW = 0;
    public static final short ALERT_HANDSHAKE_FAILURE = 0;
    public static final short ALERT_NO_CERTIFICATE = 0;

    /**
     * True only for 224 through 255 inclusive, so 230 gives true while 223, 256 and any negative
     * code give false.
     */
    public static boolean isReserved(short alertDescription)
    {
        return 224 <= alertDescription && alertDescription <= 255;
    }

    public static String formatAlert(short alertDescription)
    {
        return alertName(alertDescription) + StringPool.get(23106) + (int)alertDescription + StringPool.get(23107);
    }

    public static String alertName(short alertDescription)
    {
        switch (alertDescription)
        {
        case 0:
            return StringPool.get(23105);
        case 1:
            return StringPool.get(23104);
        case 2:
            return StringPool.get(23103);
        case 3:
            return StringPool.get(23102);
        case 4:
            return StringPool.get(23101);
        case 5:
            return StringPool.get(23100);
        case 6:
            return StringPool.get(23099);
        default:
            return StringPool.get(23098);
        }
    }

    /**
     * Accepts exactly 1 to 6, so code 0 returns false here even though alertName gives it a name
     * of its own.
     */
    public static boolean isKnownAlert(short alertDescription)
    {
        switch (alertDescription)
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            return true;
        default:
            return false;
        }
    }
}
