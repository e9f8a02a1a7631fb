/*
 * Intercepts focus changes on Android views: wrapFocusListener stores the listener the app assigns
 * to a view in viewListeners and installs one shared FocusListener on the view in its place. When
 * focus moves, that wrapper updates the optional editState flag for EditText views and logs the
 * change. It then reports an ElementInfo through the EventDispatcher and passes the event on to
 * the stored listener, so the app still gets its callbacks. Both wrapFocusListener and
 * onFocusChange have their own per-thread guard, so a call that re-enters either one on the same
 * thread is logged as a warning and dropped instead of recursing.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;
import android.widget.EditText;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

final public class FocusTracker {
    /**
     * Receives every ElementInfo built in FocusListener.onFocusChange; assigned once in the
     * constructor.
     */
    final EventDispatcher sender;
    /**
     * Maps each wrapped view to the listener the app set on it, which may be null. Weak keys let
     * an entry vanish once the view is otherwise unreachable, and the synchronized wrapper
     * serializes access from different threads.
     */
    final public Map<View, View.OnFocusChangeListener> viewListeners;
    /**
     * Receives the focus state of EditText views, if set.
     */
    public TouchTracker editState;
    /**
     * One FocusListener shared by every wrapped view; it tells views apart only by the View
     * argument each callback receives.
     */
    private final View.OnFocusChangeListener wrapper;
    /**
     * True only while wrapFocusListener is running on the current thread; initialValue starts it
     * at false so get() never yields null when unboxed.
     */
    private final ThreadLocal<Boolean> reentrancyGuard;

    /**
     * editState starts null, so no EditText focus flag is forwarded until a caller assigns it.
     */
    public FocusTracker(EventDispatcher sender) {
        this.viewListeners = Collections.synchronizedMap(new WeakHashMap<View, android.view.View.OnFocusChangeListener>());
        this.wrapper = new FocusListener();
        this.reentrancyGuard = new ThreadLocal<Boolean>() {
            @Override
            protected Boolean initialValue() {
                return Boolean.FALSE;
            }
        };
        this.sender = sender;
        editState = null;
    }

    /**
     * Saves the listener being assigned to the view and puts the shared wrapper on the view
     * instead. A second call for the same view replaces the saved listener, so only the latest one
     * gets forwarded.
     */
    public void wrapFocusListener(View view, View.OnFocusChangeListener focusChangeListener) {
        // If this thread is already inside this method, for example because
        // view.setOnFocusChangeListener below leads back here, the call logs a warning assembled
        // in cArr and returns. The map and the view are left unchanged.
        if (reentrancyGuard.get()) {
            char[] cArr = new char[44];
            cArr[30] = (char) (0x2a8d ^ 0x2af9);
            cArr[1] = (char) (cArr[30] ^ 0x11);
            cArr[34] = (char) (cArr[1] ^ 0x17);
            cArr[3] = (char) (cArr[30] ^ 0x3b);
            cArr[42] = (char) (cArr[34] ^ 0x1c);
            cArr[29] = (char) (cArr[3] ^ 0x2c);
            cArr[9] = (char) (cArr[3] ^ 0x3c);
            cArr[19] = (char) (cArr[34] ^ 6);
            cArr[33] = (char) (cArr[42] ^ 0x4e);
            cArr[32] = (char) (cArr[1] ^ 1);
            cArr[40] = (char) (cArr[32] ^ 0xd);
            cArr[21] = (char) (cArr[9] ^ 0x1d);
            cArr[5] = (char) (cArr[19] ^ 0x32);
            cArr[38] = (char) (cArr[32] ^ 0x16);
            cArr[16] = (char) (cArr[29] ^ 0x2f);
            cArr[41] = (char) (cArr[34] ^ 0x1d);
            cArr[18] = (char) (cArr[40] ^ 0x1a);
            cArr[26] = (char) (cArr[1] ^ 0);
            cArr[0] = (char) (cArr[9] ^ 0);
            cArr[14] = (char) (cArr[19] ^ 0x13);
            cArr[28] = (char) (cArr[0] ^ 0x16);
            cArr[12] = (char) (cArr[32] ^ 5);
            cArr[4] = (char) (cArr[41] ^ 1);
            cArr[31] = (char) (cArr[26] ^ 0);
            cArr[43] = (char) (cArr[12] ^ 0x4f);
            cArr[39] = (char) (cArr[33] ^ 0x53);
            cArr[7] = (char) (cArr[18] ^ 0x10);
            cArr[8] = (char) (cArr[42] ^ 0x1b);
            cArr[10] = (char) (cArr[29] ^ 0x20);
            cArr[27] = (char) (cArr[32] ^ 0x10);
            cArr[23] = (char) (cArr[34] ^ 0);
            cArr[37] = (char) (cArr[19] ^ 1);
            cArr[36] = (char) (cArr[12] ^ 2);
            cArr[13] = (char) (cArr[8] ^ 0x1b);
            cArr[22] = (char) (cArr[34] ^ 0x17);
            cArr[6] = (char) (cArr[26] ^ 0xa);
            cArr[2] = (char) (cArr[9] ^ 7);
            cArr[25] = (char) (cArr[27] ^ 0x10);
            cArr[15] = (char) (cArr[38] ^ 0x17);
            cArr[17] = (char) (cArr[1] ^ 0xc);
            cArr[20] = (char) (cArr[42] ^ 0xb);
            cArr[11] = (char) (cArr[20] ^ 0xd);
            cArr[35] = (char) (cArr[6] ^ 0xa);
            cArr[24] = (char) (cArr[16] ^ 0x6c);
            ADLog.logWarning(new String(cArr).intern());
            return;
        }

        // The flag is set before any work and cleared in finally. An exception from the view call
        // therefore still resets it, and later calls on this thread are not rejected.
        reentrancyGuard.set(true);
        try {
            // Storing the wrapper as a view's own delegate would overwrite the app's saved
            // listener. Returning keeps the earlier mapping.
            if (focusChangeListener == wrapper)
                return;
            // The listener is recorded before the view is switched, so the wrapper can find the
            // delegate as soon as focus events start arriving.
            viewListeners.put(view, focusChangeListener);
            view.setOnFocusChangeListener(wrapper);
        } finally {
            reentrancyGuard.set(false);
        }
    }

    /**
     * Holds no per-view state: each callback looks up the view's saved listener in
     * owner.viewListeners.
     */
    final class FocusListener implements View.OnFocusChangeListener {
        private FocusTracker owner;
        /**
         * Separate from the outer guard; it is true only while onFocusChange runs on this thread.
         * A delegate that synchronously triggers another focus change on the same thread therefore
         * cannot re-enter the reporting step.
         */
        private final ThreadLocal<Boolean> reentrancyGuard;

        private FocusListener() {
            this.owner = FocusTracker.this;
            this.reentrancyGuard = new ThreadLocal<Boolean>() {
                @Override
                protected Boolean initialValue() {
                    return Boolean.FALSE;
                }
            };
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // This runs before the guard check, so editState holds the latest focus state even
            // when a nested call is dropped below. Views that are not EditText never touch it.
            if ((view instanceof EditText) && (owner.editState != null)) {
                owner.editState.editTextFocused = hasFocus;
            }
            // A nested call on the same thread only logs a warning and returns, with no report and
            // no forwarding to the app's listener.
            if (reentrancyGuard.get()) {
                char[] cArr = new char[48];
                cArr[0] = (char) (0x3415 ^ 0x347a);
                cArr[4] = (char) (cArr[0] ^ 0xc);
                cArr[14] = (char) (cArr[0] ^ 6);
                cArr[46] = (char) (cArr[0] ^ 1);
                cArr[24] = (char) (cArr[46] ^ 0x1e);
                cArr[34] = (char) (cArr[46] ^ 0x1a);
                cArr[17] = (char) (cArr[24] ^ 0x15);
                cArr[33] = (char) (cArr[0] ^ 0xc);
                cArr[36] = (char) (cArr[33] ^ 7);
                cArr[13] = (char) (cArr[24] ^ 0x3c);
                cArr[39] = (char) (cArr[34] ^ 0x11);
                cArr[25] = (char) (cArr[36] ^ 0x14);
                cArr[7] = (char) (cArr[0] ^ 0x2c);
                cArr[1] = (char) (cArr[39] ^ 0xb);
                cArr[44] = (char) (cArr[17] ^ 0xc);
                cArr[10] = (char) (cArr[24] ^ 0x1e);
                cArr[40] = (char) (cArr[25] ^ 0x13);
                cArr[16] = (char) (cArr[0] ^ 0x1b);
                cArr[5] = (char) (cArr[1] ^ 0x1b);
                cArr[47] = (char) (cArr[7] ^ 0x6d);
                cArr[18] = (char) (cArr[47] ^ 0x40);
                cArr[38] = (char) (cArr[39] ^ 0x17);
                cArr[42] = (char) (cArr[14] ^ 0x1b);
                cArr[32] = (char) (cArr[18] ^ 0xb);
                cArr[31] = (char) (cArr[16] ^ 0);
                cArr[29] = (char) (cArr[7] ^ 0x27);
                cArr[23] = (char) (cArr[25] ^ 0x11);
                cArr[19] = (char) (cArr[17] ^ 0);
                cArr[41] = (char) (cArr[18] ^ 0x1b);
                cArr[30] = (char) (cArr[4] ^ 6);
                cArr[20] = (char) (cArr[42] ^ 0);
                cArr[43] = (char) (cArr[42] ^ 1);
                cArr[26] = (char) (cArr[19] ^ 0);
                cArr[9] = (char) (cArr[38] ^ 0x13);
                cArr[8] = (char) (cArr[47] ^ 0x46);
                cArr[6] = (char) (cArr[43] ^ 0);
                cArr[2] = (char) (cArr[40] ^ 0x25);
                cArr[27] = (char) (cArr[26] ^ 0x17);
                cArr[12] = (char) (cArr[42] ^ 0x17);
                cArr[35] = (char) (cArr[42] ^ 0x17);
                cArr[11] = (char) (cArr[32] ^ 2);
                cArr[15] = (char) (cArr[16] ^ 7);
                cArr[37] = (char) (cArr[2] ^ 0x66);
                cArr[45] = (char) (cArr[9] ^ 0xe);
                cArr[21] = (char) (cArr[6] ^ 0x24);
                cArr[3] = (char) (cArr[14] ^ 6);
                cArr[22] = (char) (cArr[24] ^ 2);
                cArr[28] = (char) (cArr[46] ^ 0x4e);
                ADLog.logWarning(new String(cArr).intern());
                return;
            }

            reentrancyGuard.set(true);
            // Declared outside the inner try so that a listener already found before a failure can
            // still be forwarded after the catch.
            View.OnFocusChangeListener l = null;
            try {
                try {
                    // Null when the view was never wrapped or the app set a null listener;
                    // forwarding is then skipped.
                    l = owner.viewListeners.get(view);

                    String log;
                    // Picks one of two verbose messages depending on hasFocus; each one is built
                    // character by character in cArr.
                    if (hasFocus) {
                        char[] cArr = new char[40];
                        cArr[39] = (char) (0x69e3 ^ 0x69cd);
                        cArr[7] = (char) (cArr[39] ^ 0x5a);
                        cArr[30] = (char) (cArr[7] ^ 7);
                        cArr[4] = (char) (cArr[39] ^ 0x58);
                        cArr[14] = (char) (cArr[4] ^ 2);
                        cArr[8] = (char) (cArr[39] ^ 0xe);
                        cArr[26] = (char) (cArr[7] ^ 0x11);
                        cArr[38] = (char) (cArr[30] ^ 0x17);
                        cArr[3] = (char) (cArr[7] ^ 0x11);
                        cArr[2] = (char) (cArr[38] ^ 0x44);
                        cArr[19] = (char) (cArr[4] ^ 2);
                        cArr[6] = (char) (cArr[4] ^ 0x18);
                        cArr[22] = (char) (cArr[26] ^ 0xa);
                        cArr[18] = (char) (cArr[3] ^ 0x1d);
                        cArr[16] = (char) (cArr[38] ^ 0x10);
                        cArr[11] = (char) (cArr[16] ^ 0x11);
                        cArr[1] = (char) (cArr[6] ^ 0x27);
                        cArr[12] = (char) (cArr[7] ^ 0x10);
                        cArr[27] = (char) (cArr[7] ^ 0x10);
                        cArr[21] = (char) (cArr[27] ^ 2);
                        cArr[9] = (char) (cArr[21] ^ 0x4b);
                        cArr[24] = (char) (cArr[3] ^ 0x10);
                        cArr[20] = (char) (cArr[27] ^ 0x44);
                        cArr[35] = (char) (cArr[26] ^ 4);
                        cArr[0] = (char) (cArr[19] ^ 0x21);
                        cArr[5] = (char) (cArr[2] ^ 0x45);
                        cArr[15] = (char) (cArr[22] ^ 0x4f);
                        cArr[36] = (char) (cArr[3] ^ 0x11);
                        cArr[25] = (char) (cArr[39] ^ 0x5d);
                        cArr[33] = (char) (cArr[39] ^ 0x5c);
                        cArr[17] = (char) (cArr[2] ^ 0x45);
                        cArr[31] = (char) (cArr[18] ^ 0x58);
                        cArr[23] = (char) (cArr[38] ^ 7);
                        cArr[29] = (char) (cArr[4] ^ 0x1f);
                        cArr[37] = (char) (cArr[6] ^ 0xb);
                        cArr[34] = (char) (cArr[7] ^ 0x11);
                        cArr[13] = (char) (cArr[17] ^ 0xc);
                        cArr[10] = (char) (cArr[1] ^ 0x69);
                        cArr[32] = (char) (cArr[2] ^ 0x43);
                        cArr[28] = (char) (cArr[16] ^ 0x54);
                        log = new String(cArr).intern();
                    } else {
                        char[] cArr = new char[42];
                        cArr[38] = (char) (0x435f ^ 0x432b);
                        cArr[34] = (char) (cArr[38] ^ 0x17);
                        cArr[1] = (char) (cArr[38] ^ 0x3d);
                        cArr[26] = (char) (cArr[38] ^ 1);
                        cArr[3] = (char) (cArr[38] ^ 0x11);
                        cArr[32] = (char) (cArr[38] ^ 7);
                        cArr[30] = (char) (cArr[34] ^ 0x43);
                        cArr[22] = (char) (cArr[26] ^ 0x1b);
                        cArr[37] = (char) (cArr[1] ^ 0x28);
                        cArr[27] = (char) (cArr[3] ^ 0x16);
                        cArr[12] = (char) (cArr[3] ^ 1);
                        cArr[33] = (char) (cArr[30] ^ 0);
                        cArr[25] = (char) (cArr[34] ^ 0);
                        cArr[14] = (char) (cArr[34] ^ 0x17);
                        cArr[18] = (char) (cArr[38] ^ 0xc);
                        cArr[7] = (char) (cArr[14] ^ 0);
                        cArr[5] = (char) (cArr[12] ^ 1);
                        cArr[35] = (char) (cArr[12] ^ 0x16);
                        cArr[19] = (char) (cArr[37] ^ 0x15);
                        cArr[13] = (char) (cArr[26] ^ 0x1c);
                        cArr[10] = (char) (cArr[35] ^ 0x52);
                        cArr[4] = (char) (cArr[14] ^ 2);
                        cArr[40] = (char) (cArr[4] ^ 0x12);
                        cArr[9] = (char) (cArr[40] ^ 0x49);
                        cArr[0] = (char) (cArr[40] ^ 0x31);
                        cArr[24] = (char) (cArr[37] ^ 0xe);
                        cArr[17] = (char) (cArr[30] ^ 0x45);
                        cArr[39] = (char) (cArr[32] ^ 0x16);
                        cArr[20] = (char) (cArr[4] ^ 0x56);
                        cArr[21] = (char) (cArr[30] ^ 0x55);
                        cArr[31] = (char) (cArr[0] ^ 0x3c);
                        cArr[36] = (char) (cArr[10] ^ 0x45);
                        cArr[6] = (char) (cArr[9] ^ 0x43);
                        cArr[41] = (char) (cArr[37] ^ 0x4f);
                        cArr[15] = (char) (cArr[6] ^ 0x4e);
                        cArr[29] = (char) (cArr[19] ^ 0x10);
                        cArr[16] = (char) (cArr[29] ^ 0x10);
                        cArr[23] = (char) (cArr[13] ^ 0xf);
                        cArr[28] = (char) (cArr[6] ^ 0xb);
                        cArr[2] = (char) (cArr[7] ^ 0x54);
                        cArr[8] = (char) (cArr[19] ^ 0x54);
                        cArr[11] = (char) (cArr[2] ^ 0x45);
                        log = new String(cArr).intern();
                    }
                    ADLog.logVerbose(log);

                    // report the focus change to the sender
                    ElementInfo elementInfo = ElementInfo.fromEditText((EditText) view, new ClockSnapshot(), hasFocus);
                    owner.sender.post(elementInfo);
                } catch (Throwable e) {
                    char[] cArr = new char[26];
                    cArr[23] = (char) (0xef0 ^ 0xe9e);
                    cArr[6] = (char) (cArr[23] ^ 7);
                    cArr[18] = (char) (cArr[23] ^ 0x1b);
                    cArr[25] = (char) (cArr[18] ^ 0x10);
                    cArr[24] = (char) (cArr[25] ^ 2);
                    cArr[0] = (char) (cArr[18] ^ 0x30);
                    cArr[11] = (char) (cArr[25] ^ 0xb);
                    cArr[15] = (char) (cArr[23] ^ 0x28);
                    cArr[21] = (char) (cArr[23] ^ 6);
                    cArr[17] = (char) (cArr[0] ^ 0x26);
                    cArr[5] = (char) (cArr[11] ^ 0x1a);
                    cArr[8] = (char) (cArr[25] ^ 0xb);
                    cArr[16] = (char) (cArr[5] ^ 0x1b);
                    cArr[2] = (char) (cArr[5] ^ 0x17);
                    cArr[4] = (char) (cArr[8] ^ 0x1e);
                    cArr[20] = (char) (cArr[21] ^ 0x2b);
                    cArr[1] = (char) (cArr[23] ^ 0x16);
                    cArr[3] = (char) (cArr[8] ^ 0xb);
                    cArr[12] = (char) (cArr[16] ^ 0x4f);
                    cArr[7] = (char) (cArr[6] ^ 6);
                    cArr[14] = (char) (cArr[0] ^ 0x2b);
                    cArr[9] = (char) (cArr[24] ^ 0x47);
                    cArr[19] = (char) (cArr[3] ^ 0x16);
                    cArr[22] = (char) (cArr[4] ^ 0x11);
                    cArr[13] = (char) (cArr[15] ^ 0x29);
                    cArr[10] = (char) (cArr[22] ^ 8);
                    ADLog.logAgentError(new String(cArr).intern(), e);
                }
                // Forwarding sits outside the inner try, so an exception from the app's own
                // listener is not logged here. It propagates to the caller after the finally
                // clears the guard.
                if (l != null) {
                    l.onFocusChange(view, hasFocus);
                }
            } finally {
                reentrancyGuard.set(false);
            }
        }
    }
}
