/*
 * Tracks button clicks by standing in for each view's click listener. setClickListener stores the
 * app's listener in listenerMap and installs the one shared TrackingClickListener on the view.
 * That listener's onClick reports a pressed click to the EventDispatcher as an ElementInfo, then
 * calls the stored listener. listenerMap is the state both sides share, and onClick forwards only
 * to listeners that setClickListener stored there. Each side has its own per-thread guard against
 * nested calls: a nested setClickListener only logs a warning, while a nested click logs a warning
 * and is still forwarded.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ButtonClickTracker {

    /**
     * Maps each tracked view to the app's own listener. Weak keys let an entry vanish once its
     * view is no longer referenced elsewhere. The synchronized wrapper makes reads and writes from
     * setClickListener and onClick go through one lock.
     */
    public final Map<View, OnClickListener> listenerMap =
            Collections.synchronizedMap(new WeakHashMap<View, View.OnClickListener>());
    /**
     * This one instance is installed on every tracked view, and the identity check in
     * setClickListener relies on it being this exact object.
     */
    private final OnClickListener defaultListener = new TrackingClickListener();
    /**
     * Per-thread flag, false by default, set while setClickListener runs so that a call
     * re-entering it on the same thread can be detected. It is separate from the guard in
     * TrackingClickListener.
     */
    private final ThreadLocal<Boolean> reentrancyGuard = new ThreadLocal<Boolean>() {

        @Override
        protected final Boolean initialValue() {
            return false;
        }
    };

    /**
     * Receives each click record through post.
     */
    final EventDispatcher agent;

    public ButtonClickTracker(EventDispatcher agent) {
        this.agent = agent;
    }

    /**
     * Remembers the app's listener for the view and installs the tracking listener in its place.
     */
    public final void setClickListener(View button, OnClickListener listener) {
        // A call made while another setClickListener is still running on this thread changes
        // nothing and only logs the warning built in the else branch.
        if (!reentrancyGuard.get()) {
            reentrancyGuard.set(true);
            try {
                // Passing the tracking listener itself is ignored, because storing it would make
                // onClick forward each click back to itself. The finally block still clears the
                // guard on this early return.
                if (listener==defaultListener) {
                    return;
                }
                // A null listener stops tracking the view: its entry is dropped and the view is
                // left with no listener at all.
                if (listener==null) {
                    listenerMap.remove(button);
                    button.setOnClickListener(null);
                }
                else {
                    // A later call for the same view replaces the stored listener, so only the
                    // latest one is forwarded to.
                    listenerMap.put(button, listener);
                    button.setOnClickListener(defaultListener);
                }
            }
            finally {
                // Cleared even if the view throws, so later calls on this thread are not mistaken
                // for nested ones.
                reentrancyGuard.set(false);
            }
        }
        else {
            // Builds the 38-char warning text one character at a time before logging it.
            char[] cs = new char[38];
            cs[14] = (char) (0xffffcdca ^ 0xffffcdaf);
            cs[12] = (char) (cs[14] ^ 0x16);
            cs[30] = (char) (cs[12] ^ 0x10);
            cs[35] = (char) (cs[12] ^ 0x1c);
            cs[15] = (char) (cs[12] ^ 0x1d);
            cs[17] = (char) (cs[14] ^ 0x17);
            cs[7] = (char) (cs[30] ^ 0xa);
            cs[20] = (char) (cs[15] ^ 0xb);
            cs[9] = (char) (cs[17] ^ 0x19);
            cs[31] = (char) (cs[9] ^ 0x1e);
            cs[13] = (char) (cs[20] ^ 0x11);
            cs[3] = (char) (cs[14] ^ 0x2a);
            cs[25] = (char) (cs[35] ^ 0xa);
            cs[37] = (char) (cs[12] ^ 0x5d);
            cs[1] = (char) (cs[14] ^ 0);
            cs[19] = (char) (cs[17] ^ 0x16);
            cs[28] = (char) (cs[1] ^ 0x17);
            cs[4] = (char) (cs[25] ^ 0xb);
            cs[5] = (char) (cs[7] ^ 0x2a);
            cs[32] = (char) (cs[7] ^ 0x1b);
            cs[27] = (char) (cs[3] ^ 0x6f);
            cs[26] = (char) (cs[37] ^ 0x4a);
            cs[21] = (char) (cs[17] ^ 6);
            cs[6] = (char) (cs[28] ^ 0x1e);
            cs[2] = (char) (cs[31] ^ 1);
            cs[29] = (char) (cs[26] ^ 1);
            cs[36] = (char) (cs[19] ^ 0xa);
            cs[33] = (char) (cs[15] ^ 0x1d);
            cs[24] = (char) (cs[30] ^ 0x17);
            cs[8] = (char) (cs[3] ^ 0x2c);
            cs[0] = (char) (cs[2] ^ 0x27);
            cs[10] = (char) (cs[9] ^ 0x27);
            cs[16] = (char) (cs[2] ^ 0x11);
            cs[22] = (char) (cs[31] ^ 0x10);
            cs[18] = (char) (cs[14] ^ 0x45);
            cs[34] = (char) (cs[35] ^ 6);
            cs[11] = (char) (cs[24] ^ 0x1d);
            cs[23] = (char) (cs[16] ^ 6);
            ADLog.logWarning(new String(cs).intern());
        }
    }

    /**
     * Reports clicks on pressed buttons that have a registered listener, then forwards the click
     * to that listener.
     */
    final class TrackingClickListener implements OnClickListener {

        /**
         * Guard for onClick on the current thread. It is independent of the tracker's own guard,
         * so a click during a running setClickListener is still handled normally.
         */
        private final ThreadLocal<Boolean> reentrancyGuard = new ThreadLocal<Boolean>() {

            @Override
            protected final Boolean initialValue() {
                return false;
            }
        };

        @Override
        public final void onClick(View view) {
            // A click handled inside another click on the same thread is not reported, a warning
            // is logged and the click is still forwarded. One example is the app's listener calling
            // performClick.
            if (!reentrancyGuard.get()) {
                reentrancyGuard.set(true);
                // Declared outside the inner try so that a listener found before a failure can
                // still be called at the end.
                OnClickListener registeredListener = null;
                try {
                    try {
                        // A view with no entry, such as one whose listener was cleared with null,
                        // gives null here, and then nothing is reported or forwarded.
                        registeredListener = listenerMap.get(view);
                        // Only a click on a view in the pressed state is reported; a click made
                        // while the view is not pressed is forwarded without a record.
                        if (registeredListener!=null && view.isPressed()) {
                            // Builds the 35-char verbose message the same way as the other
                            // messages in this file.
                            char[] cs = new char[35];
                            cs[9] = (char) (0x1402 ^ 0x142f);
                            cs[3] = (char) (cs[9] ^ 0x48);
                            cs[2] = (char) (cs[3] ^ 0x45);
                            cs[22] = (char) (cs[2] ^ 0x4b);
                            cs[8] = (char) (cs[2] ^ 0);
                            cs[29] = (char) (cs[22] ^ 0xe);
                            cs[28] = (char) (cs[8] ^ 0x52);
                            cs[6] = (char) (cs[29] ^ 0xb);
                            cs[5] = (char) (cs[9] ^ 0x48);
                            cs[12] = (char) (cs[29] ^ 0x10);
                            cs[1] = (char) (cs[3] ^ 0x2c);
                            cs[34] = (char) (cs[1] ^ 0x67);
                            cs[18] = (char) (cs[34] ^ 0x4d);
                            cs[33] = (char) (cs[8] ^ 0x44);
                            cs[19] = (char) (cs[34] ^ 0x42);
                            cs[23] = (char) (cs[34] ^ 0xe);
                            cs[13] = (char) (cs[2] ^ 0x54);
                            cs[17] = (char) (cs[29] ^ 0x45);
                            cs[31] = (char) (cs[13] ^ 0);
                            cs[7] = (char) (cs[34] ^ 0x5a);
                            cs[10] = (char) (cs[28] ^ 0x52);
                            cs[25] = (char) (cs[18] ^ 0x10);
                            cs[27] = (char) (cs[33] ^ 7);
                            cs[26] = (char) (cs[10] ^ 0);
                            cs[0] = (char) (cs[7] ^ 0x21);
                            cs[21] = (char) (cs[26] ^ 0x43);
                            cs[14] = (char) (cs[1] ^ 0x3d);
                            cs[24] = (char) (cs[6] ^ 7);
                            cs[4] = (char) (cs[7] ^ 2);
                            cs[32] = (char) (cs[9] ^ 0x48);
                            cs[15] = (char) (cs[5] ^ 0xa);
                            cs[16] = (char) (cs[24] ^ 7);
                            cs[11] = (char) (cs[23] ^ 0x42);
                            cs[20] = (char) (cs[15] ^ 6);
                            cs[30] = (char) (cs[21] ^ 2);
                            ADLog.logVerbose(new String(cs).intern());
                            // The cast expects a Button: for any other view it throws
                            // ClassCastException, which the catch below logs, and the click is
                            // still forwarded. The record carries the listener's class name and a
                            // ClockSnapshot taken at this moment.
                            ElementInfo clickRecord =
                                    ElementInfo.fromButton((Button)view,
                                                           registeredListener.getClass().getName(),
                                                           new ClockSnapshot());
                            // Hands the record to the dispatcher; an exception thrown here also
                            // lands in the catch below.
                            agent.post(clickRecord);
                        }
                    }
                    catch (Throwable e) {
                        // Catches every Throwable from the lookup, logging or reporting, so a
                        // tracking failure never stops the app's listener from running. The error
                        // is logged with a 20-char message.
                        char[] cs = new char[20];
                        cs[2] = (char) (0x357 ^ 0x334);
                        cs[16] = (char) (cs[2] ^ 0xf);
                        cs[3] = (char) (cs[2] ^ 6);
                        cs[15] = (char) (cs[3] ^ 0x26);
                        cs[1] = (char) (cs[2] ^ 0x1b);
                        cs[19] = (char) (cs[15] ^ 0x28);
                        cs[4] = (char) (cs[15] ^ 0x33);
                        cs[0] = (char) (cs[3] ^ 0x20);
                        cs[14] = (char) (cs[3] ^ 0xb);
                        cs[12] = (char) (cs[1] ^ 0x58);
                        cs[8] = (char) (cs[1] ^ 0x16);
                        cs[11] = (char) (cs[14] ^ 0);
                        cs[5] = (char) (cs[8] ^ 0x1a);
                        cs[18] = (char) (cs[5] ^ 0x17);
                        cs[6] = (char) (cs[0] ^ 0x2c);
                        cs[9] = (char) (cs[8] ^ 0x4e);
                        cs[17] = (char) (cs[11] ^ 7);
                        cs[10] = (char) (cs[8] ^ 7);
                        cs[13] = (char) (cs[14] ^ 1);
                        cs[7] = (char) (cs[13] ^ 0);
                        ADLog.logAgentError(new String(cs).intern(), e);
                    }
                    // Runs outside the inner try, so an exception from the app's listener reaches
                    // the caller, after the finally has cleared the guard.
                    if (registeredListener!=null) {
                        registeredListener.onClick(view);
                    }
                }
                finally {
                    // Always cleared, so one failing click does not leave every later click on
                    // this thread treated as nested.
                    reentrancyGuard.set(false);
                }
            }
            else {
                // Nested click: a warning is logged and the click is forwarded without a record.
                char[] cs = new char[42];
                cs[32] = (char) (0x5ffa ^ 0x5f88);
                cs[33] = (char) (cs[32] ^ 0x17);
                cs[34] = (char) (cs[32] ^ 0x11);
                cs[36] = (char) (cs[34] ^ 0x11);
                cs[14] = (char) (cs[36] ^ 0);
                cs[10] = (char) (cs[32] ^ 6);
                cs[27] = (char) (cs[33] ^ 6);
                cs[38] = (char) (cs[14] ^ 0x1b);
                cs[22] = (char) (cs[33] ^ 0x45);
                cs[19] = (char) (cs[10] ^ 4);
                cs[26] = (char) (cs[10] ^ 0x11);
                cs[5] = (char) (cs[38] ^ 0xa);
                cs[2] = (char) (cs[32] ^ 0x31);
                cs[13] = (char) (cs[32] ^ 0x17);
                cs[17] = (char) (cs[22] ^ 0x41);
                cs[20] = (char) (cs[13] ^ 0);
                cs[11] = (char) (cs[33] ^ 0);
                cs[24] = (char) (cs[22] ^ 0x45);
                cs[9] = (char) (cs[27] ^ 0x10);
                cs[18] = (char) (cs[13] ^ 0x15);
                cs[8] = (char) (cs[32] ^ 0x1b);
                cs[23] = (char) (cs[32] ^ 0x16);
                cs[30] = (char) (cs[20] ^ 1);
                cs[12] = (char) (cs[9] ^ 0x1d);
                cs[31] = (char) (cs[2] ^ 0x63);
                cs[21] = (char) (cs[23] ^ 0x16);
                cs[1] = (char) (cs[22] ^ 0x4e);
                cs[29] = (char) (cs[34] ^ 6);
                cs[7] = (char) (cs[34] ^ 0x2f);
                cs[35] = (char) (cs[38] ^ 0x1c);
                cs[39] = (char) (cs[38] ^ 6);
                cs[6] = (char) (cs[32] ^ 0x19);
                cs[0] = (char) (cs[29] ^ 0x2a);
                cs[37] = (char) (cs[32] ^ 1);
                cs[3] = (char) (cs[35] ^ 0x19);
                cs[41] = (char) (cs[39] ^ 0x41);
                cs[4] = (char) (cs[32] ^ 0x1b);
                cs[40] = (char) (cs[19] ^ 0x1e);
                cs[16] = (char) (cs[2] ^ 0x31);
                cs[25] = (char) (cs[26] ^ 0x11);
                cs[15] = (char) (cs[35] ^ 0x22);
                cs[28] = (char) (cs[10] ^ 0);
                ADLog.logWarning(new String(cs).intern());
                // The nested click looks up the listener for its own view afresh, since that view
                // may differ from the outer click's view.
                OnClickListener nestedListener = listenerMap.get(view);
                if (nestedListener!=null) {
                    nestedListener.onClick(view);
                }
            }
        }
    }
}
