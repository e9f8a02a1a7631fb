/*
 * Builds a HashWrapperBase over an HmacEngine driven by an HmacSha256Prf.
 */
package app.core;

public class SerpentWrapper
    extends HashWrapperBase
{
    public SerpentWrapper()
    {
        super(new HmacEngine(new HmacSha256Prf()));
    }
}
