package app.core;

import org.bouncycastle.crypto.modes.gcm.GCMUtil;
import org.bouncycastle.util.Arrays;
import java.util.Vector;

public class BitPowerTable
    implements PowerTable
{
    /**
     * Entry i holds the base squared i times, and entry 0 is the decoded base. add must be called
     * before multiplyBase, because powers is null until then.
     */
    private Vector powers;

    /**
     * Grows the table until index maxSquareCount exists, squaring a copy of the previous entry
     * each time. For example, size 1 with maxSquareCount 3 adds entries 1, 2 and 3.
     */
    private void ensureCapacity(int maxSquareCount)
    {
        int n = powers.size();
        if (n <= maxSquareCount)
        {
            long[] y = (long[])powers.elementAt(n - 1);
            do
            {
                y = Arrays.clone(y);
                GCMUtil.square(y, y);
                powers.addElement(y);
            }
            while (++n <= maxSquareCount);
        }
    }

    @Override
    public void add(byte[] baseVal)
    {
        long[] point = GCMUtil.asLongs(baseVal);
        // The table is rebuilt only for a different base, so repeated adds of the same base keep
        // the squares already computed.
        if (powers == null || !Arrays.areEqual(point, (long[])powers.elementAt(0)))
        {
            int tableCount = 8;
            powers = new Vector(tableCount);
            powers.addElement(point);
        }
    }

    @Override
    public void multiplyBase(long k, byte[] rv)
    {
        long[] y = GCMUtil.oneAsLongs();
        int bit = 0;
        // Uses one table entry per set bit of k. For example, k = 5 (binary 101) multiplies in
        // entries 0 and 2. When k <= 0 the loop does not run and the result is the value from
        // GCMUtil.oneAsLongs().
        while (k > 0)
        {
            if ((k & 1) != 0)
            {
                ensureCapacity(bit);
                GCMUtil.multiply(y, (long[])powers.elementAt(bit));
            }

            ++bit;
            k >>>= 1;
        }

        GCMUtil.asBytes(y, rv);
    }
}
