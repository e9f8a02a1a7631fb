/*
 * Keeps a 96-bit count plus extra fields in two longs. words[0] and the low 32 bits of words[1]
 * form the count, bits 56–61 of words[1] hold a six-bit level, and bits 62 and 63 hold flags A and
 * B. add uses plain long addition until words[0] passes a threshold, then uses 32-bit limb
 * addition with carries from then on. reset clears everything and sets flag A.
 */
package app.core;

import org.bouncycastle.util.Arrays;

/**
 * A counter of up to 96 bits kept in two words; the upper word also carries a level and two flag bits.
 */
public class BigCounter
{
    private static final long UNUSED_A = 0L;
    private static final long UNUSED_B = 0L;
    private static final long UNUSED_C = 0L;

    private long[] words = new long[2];
    private boolean overflowed;

    static {
        StringTable.register(BigCounter.class, 937);
    }

    public BigCounter()
    {
        reset();
    }

    public void add(int input)
    {
        if (overflowed)
        {
            long[] tmp = new long[3];

            // Splits the count into three 32-bit limbs, leaving out the level and flag bits of
            // words[1].
            tmp[0] = words[0] & 0xFFFFFFFFL;
            tmp[1] = words[0] >>> 32 & 0xFFFFFFFFL;
            tmp[2] = words[1] & 0xFFFFFFFFL;

            long c = input;
            for (int i = 0; i != tmp.length; i++)
            {
                c += tmp[i];

                tmp[i] = c;

                // Example: limb 0 at 0xFFFFFFFF plus input 1 gives c = 0x100000000, so limb 0
                // keeps 0 after masking and 1 carries into limb 1. A carry out of limb 2 is
                // dropped.
                c = c >>> 32;
            }

            words[0] = (tmp[0] & 0xFFFFFFFFL) | (tmp[1] << 32);
            // Only the low 32 bits of words[1] are replaced, so the level and both flags survive
            // the add.
            words[1] = (words[1] & ~0xFFFFFFFFL) | (tmp[2] & 0xFFFFFFFFL);
        }
        else
        {
            words[0] += input;
            // The threshold equals Long.MAX_VALUE minus Integer.MAX_VALUE. Past it, a further int
            // add could wrap the signed long, so all later adds take the limb path.
            if (words[0] > 9223372034707292160L)
            {
                overflowed = true;
            }
        }
    }

    public void setFlagA(boolean flag)
    {
        if (flag)
        {
            words[1] |= 0x4000000000000000L;
        }
        else
        {
            words[1] &= 0xBFFFFFFFFFFFFFFFL;
        }
    }

    public void copyFrom(BigCounter counter)
    {
        words = Arrays.clone(counter.words, words);
        overflowed = counter.overflowed;
    }

    public boolean isFlagA()
    {
        return (words[1] & 0x4000000000000000L) != 0;
    }

    public boolean isFlagB()
    {
        return (words[1] & 0x8000000000000000L) != 0;
    }

    public int getLevel()
    {
        return (int)(words[1] >>> 56 & 63);
    }

    public void setLevel(int level)
    {
        long mask = 63;
        // The level is masked to six bits, so 64 is stored as 0 and 65 as 1.
        words[1] = (words[1] & ~(mask << 56)) | ((level & mask) << 56);
    }

    @Override
    public String toString()
    {
        return getLevel() + StringTable.get(11263) + isFlagA() + StringTable.get(11264) + isFlagB();
    }

    public void reset()
    {
        words[0] = 0;
        words[1] = 0;
        overflowed = false;
        setFlagA(true);
    }

    public void setFlagB(boolean flag)
    {
        if (flag)
        {
            words[1] |= 0x8000000000000000L;
        }
        else
        {
            words[1] &= 0x7FFFFFFFFFFFFFFFL;
        }
    }

    public long[] getWords()
    {
        // Returns the live array, so writes through it change this counter.
        return words;
    }
}
