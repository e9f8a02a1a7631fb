package app.core;

public class TwofishWrapper
    extends MacBase
{
    public TwofishWrapper()
    {
        // Nests the engines with InnerEngine innermost, then MiddleLayer, then OuterLayer.
        super(new OuterLayer(new MiddleLayer(new InnerEngine())));
    }
}
