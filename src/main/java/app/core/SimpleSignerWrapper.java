/*
 * Passes a new SimpleWorker to SignerWrapperBase as its underlying worker.
 */
package app.core;

public class SimpleSignerWrapper
    extends SignerWrapperBase
{
    public SimpleSignerWrapper()
    {
        super(new SimpleWorker());
    }
}
