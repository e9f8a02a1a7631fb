/*
 * Exposes broadcasts for a single intent action as an RxJava Observable of BroadcastMessage.
 * ReceiverFilter receives this object, the context and the filter, and produces the emissions.
 * wrapObservable turns an Action into a Disposable through ReceiverAction. unregister and logError
 * report teardown failures to the log instead of throwing them.
 */
package app.core;

import io.reactivex.functions.Action;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

public class BroadcastObservable implements ErrorLogger {

    final Disposable wrapObservable(final Action receiverSource) {
        return Disposables.create(new ReceiverAction(this, receiverSource));
    }

    @Override
    public void logError(String s, Exception e) {
        Log.e(StringTable.get(20439), s, e);
    }

    protected void unregister(Context context, BroadcastReceiver receiver) {
        // Any exception from unregisterReceiver is logged and swallowed, so unregister never
        // throws to its caller.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            logError(StringTable.get(20440), e);
        }
    }

    @Override
    public Observable<BroadcastMessage> observe(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringTable.get(20438));
        // startWith gives every subscriber BroadcastMessage.empty() first, before any broadcast
        // arrives.
        return Observable.create(new ReceiverFilter(this, context, intentFilter)).startWith(BroadcastMessage.empty());
    }
}
