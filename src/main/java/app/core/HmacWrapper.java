/*
 * Builds a MacBase over a LayoutPair that wraps a new AesEngine.
 */
package app.core;

public class HmacWrapper
    extends MacBase
{
    public HmacWrapper()
    {
        super(new LayoutPair(new AesEngine()));
    }
}
