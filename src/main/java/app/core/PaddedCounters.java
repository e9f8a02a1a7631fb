/*
 * Extends LongCounter with fifteen volatile long fields that the shown code never reads or writes.
 * They only enlarge each instance beyond its LongCounter fields.
 */
package app.core;

public class PaddedCounters extends LongCounter
{
    volatile long paddingA;
    volatile long paddingB;
    volatile long paddingC;
    volatile long paddingD;
    volatile long paddingE;
    volatile long paddingF;
    volatile long paddingG;
    volatile long paddingH;
    volatile long paddingI;
    volatile long paddingJ;
    volatile long paddingK;
    volatile long paddingL;
    volatile long paddingM;
    volatile long paddingN;
    volatile long paddingO;
}
