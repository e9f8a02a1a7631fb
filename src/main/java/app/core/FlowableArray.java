package app.core;

public final class FlowableArray<T> extends BaseFlowable<T> {

    final OtherSource<T>[] sources;

    public FlowableArray(OtherSource<T>[] sources) {
        this.sources = sources;
    }

    /**
     * Subscriber i is paired with source i, so sources must be at least as long as subscribers. If
     * validate fails, nothing is subscribed.
     */
    @Override
    public void subscribeActual(Observer3<? super T>[] subscribers) {
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        for (int i = 0; i < n; i++) {
            OtherSource<T> p = sources[i];
            p.subscribe(subscribers[i]);
        }
    }

    @Override
    public int size() {
        return sources.length;
    }
}
