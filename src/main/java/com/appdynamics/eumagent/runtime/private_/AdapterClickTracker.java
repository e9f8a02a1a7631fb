/*
 * Intercepts item-click listener registration on AdapterViews so that each click is reported
 * before the app's own listener runs. setItemClickListener stores the app's listener in
 * clickListeners, keyed by view, and installs the single shared ClickListenerWrapper on the view
 * in its place. On a click, the wrapper looks up the app listener by the parent view, posts an
 * event to eventSink, then forwards the click. Two separate thread-local flags stop nested calls
 * on the same thread: one around registration and one around click handling. Passing a null
 * listener removes the view's entry and clears the view's listener.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;
import android.widget.AdapterView;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class AdapterClickTracker {
    /**
     * Receives one posted event per click that has a stored app listener. It is only read at click
     * time, so the constructor has set it even though trackingListener is created earlier in a
     * field initializer.
     */
    final EventDispatcher eventSink;
    /**
     * Maps each view to the listener the app passed in. Keys are held weakly, so this map alone
     * does not keep a view reachable. synchronizedMap runs each get, put and remove under one
     * lock. A second registration for the same view replaces the first.
     */
    public final Map<AdapterView, AdapterView.OnItemClickListener> clickListeners = Collections
            .synchronizedMap(new WeakHashMap<AdapterView, AdapterView.OnItemClickListener>());
    /**
     * One wrapper instance is shared by all tracked views. It tells them apart by the parent
     * argument of onItemClick, and setItemClickListener compares listeners against this exact
     * instance.
     */
    private final AdapterView.OnItemClickListener trackingListener = new ClickListenerWrapper();
    /**
     * Set only while setItemClickListener runs on a thread. ReentryFlag supplies FALSE as the
     * initial value, so get() does not return null before the first set, which the unboxing in the
     * if check needs.
     */
    private final ThreadLocal<Boolean> reentryGuard = new ReentryFlag();

    // Reports the click as an event, then forwards it to the listener the app registered
    final class ClickListenerWrapper implements AdapterView.OnItemClickListener {
        /**
         * Kept apart from the tracker's flag, so registration running on a thread does not block
         * clicks on that thread, and the reverse.
         */
        private final ThreadLocal<Boolean> reentryGuard = new WrapperReentryFlag();
        private AdapterClickTracker tracker = AdapterClickTracker.this;

        private ClickListenerWrapper() {
        }

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            AdapterView.OnItemClickListener originalListener = null;
            // A nested call on the same thread while this method is still running is logged and
            // dropped. It is neither reported nor forwarded a second time.
            if (this.reentryGuard.get()) {
                ADLog.logWarning(new String(decodeLogChars(2065558135 - 10708632 + 124)).intern());
                return;
            }
            reentryGuard.set(Boolean.TRUE);
            try {
                try {
                    // The lookup uses the parent AdapterView, which is the same key
                    // setItemClickListener stored under. A view that was never registered, or
                    // whose entry was removed or collected, gives null.
                    originalListener = this.tracker.clickListeners.get(parent);
                    if (originalListener != null) {
                        // The event carries the parent, the clicked view, the position, the app
                        // listener's class name and a fresh ClockSnapshot taken at this moment.
                        tracker.eventSink.post(ElementInfo.fromAdapterView(parent, view, position, originalListener.getClass().getName(), new ClockSnapshot()));
                    } else {
                        // With no stored listener, only an agent error with the clicked view's
                        // class name appended is logged, and the click goes nowhere else.
                        ADLog.logAgentError(new String(decodeErrorChars(305639019 + 1492711540 + 100)).intern() + view.getClass().getSimpleName());
                    }
                } catch (Throwable t) {
                    // Any failure while reporting, including a null view reaching the log call
                    // above, is caught and logged here. This keeps reporting failures from
                    // stopping the click from reaching the app listener.
                    ADLog.logAgentError(new String(decodeWarningChars(-54 - 638846716 ^ 0x83754125)).intern(), t);
                }

                // Forwarding sits outside the inner try, so an exception thrown by the app's
                // listener propagates to the caller; the finally still clears the flag.
                if (originalListener != null)
                    originalListener.onItemClick(parent, view, position, id);
            } finally {
                // Cleared in finally so that a throwing listener does not leave the flag TRUE,
                // which would make every later click on this thread be dropped.
                reentryGuard.set(Boolean.FALSE);
            }
        }

        /**
         * Builds the 46-char warning text. One slot is derived from key, and the other slots are
         * XORed from slots filled earlier, so the order of these assignments matters.
         */
        private static char[] decodeLogChars(int key) {
            char[] chars = new char[46];
            chars[4] = (char) (0xffff843e ^ key);
            chars[35] = (char) (chars[4] ^ 0x45);
            chars[26] = (char) (chars[35] ^ 0);
            chars[20] = (char) (chars[26] ^ 0x52);
            chars[27] = (char) (chars[35] ^ 0x44);
            chars[1] = (char) (chars[35] ^ 0x4e);
            chars[31] = (char) (chars[1] ^ 0xd);
            chars[44] = (char) (chars[26] ^ 0x4e);
            chars[16] = (char) (chars[44] ^ 0);
            chars[33] = (char) (chars[35] ^ 0x45);
            chars[5] = (char) (chars[4] ^ 8);
            chars[39] = (char) (chars[5] ^ 0x18);
            chars[29] = (char) (chars[1] ^ 0x1a);
            chars[43] = (char) (chars[31] ^ 0xc);
            chars[37] = (char) (chars[29] ^ 0x11);
            chars[0] = (char) (chars[5] ^ 0x22);
            chars[3] = (char) (chars[43] ^ 0x1b);
            chars[14] = (char) (chars[0] ^ 0x3b);
            chars[28] = (char) (chars[29] ^ 0x11);
            chars[38] = (char) (chars[4] ^ 6);
            chars[15] = (char) (chars[4] ^ 0);
            chars[36] = (char) (chars[38] ^ 0x11);
            chars[34] = (char) (chars[0] ^ 0x2b);
            chars[45] = (char) (chars[33] ^ 0x4b);
            chars[8] = (char) (chars[0] ^ 0x26);
            chars[21] = (char) (chars[35] ^ 0x41);
            chars[32] = (char) (chars[1] ^ 0x1a);
            chars[19] = (char) (chars[33] ^ 0x32);
            chars[25] = (char) (chars[29] ^ 6);
            chars[10] = (char) (chars[3] ^ 0x1f);
            chars[12] = (char) (chars[43] ^ 6);
            chars[40] = (char) (chars[28] ^ 0x17);
            chars[22] = (char) (chars[0] ^ 0x3f);
            chars[17] = (char) (chars[31] ^ 6);
            chars[6] = (char) (chars[0] ^ 0xc);
            chars[7] = (char) (chars[38] ^ 0xf);
            chars[42] = (char) (chars[10] ^ 2);
            chars[24] = (char) (chars[6] ^ 0x26);
            chars[2] = (char) (chars[34] ^ 0x2d);
            chars[30] = (char) (chars[43] ^ 0xa);
            chars[13] = (char) (chars[12] ^ 0x1a);
            chars[41] = (char) (chars[22] ^ 3);
            chars[18] = (char) (chars[15] ^ 0x17);
            chars[23] = (char) (chars[42] ^ 0x19);
            chars[9] = (char) (chars[43] ^ 0xc);
            chars[11] = (char) (chars[40] ^ 0x3e);
            return chars;
        }

        /**
         * Builds the 24-char text logged together with the caught Throwable, in the same way: one
         * slot comes from key and the rest chain from earlier slots.
         */
        private static char[] decodeWarningChars(int key) {
            char[] chars = new char[24];
            chars[20] = (char) (0xffffb987 ^ key);
            chars[10] = (char) (chars[20] ^ 5);
            chars[12] = (char) (chars[10] ^ 0x49);
            chars[16] = (char) (chars[20] ^ 0x18);
            chars[6] = (char) (chars[10] ^ 0);
            chars[1] = (char) (chars[20] ^ 0x14);
            chars[8] = (char) (chars[6] ^ 7);
            chars[9] = (char) (chars[8] ^ 0x4e);
            chars[7] = (char) (chars[6] ^ 6);
            chars[14] = (char) (chars[6] ^ 7);
            chars[13] = (char) (chars[9] ^ 0x4f);
            chars[21] = (char) (chars[6] ^ 0);
            chars[11] = (char) (chars[9] ^ 0x4e);
            chars[0] = (char) (chars[20] ^ 0x29);
            chars[15] = (char) (chars[20] ^ 0x25);
            chars[22] = (char) (chars[9] ^ 0x43);
            chars[23] = (char) (chars[21] ^ 2);
            chars[5] = (char) (chars[10] ^ 0x1d);
            chars[19] = (char) (chars[11] ^ 0x2d);
            chars[3] = (char) (chars[23] ^ 0xe);
            chars[18] = (char) (chars[15] ^ 0x24);
            chars[2] = (char) (chars[10] ^ 0xa);
            chars[4] = (char) (chars[16] ^ 4);
            chars[17] = (char) (chars[1] ^ 0x1d);
            return chars;
        }

        /**
         * Builds the 51-char text that the missing-listener error puts before the view's class
         * name, seeded from key and chained the same way.
         */
        private static char[] decodeErrorChars(int key) {
            char[] chars = new char[51];
            chars[48] = (char) (0xffffa734 ^ key);
            chars[40] = (char) (chars[48] ^ 0x57);
            chars[8] = (char) (chars[40] ^ 0x49);
            chars[5] = (char) (chars[48] ^ 3);
            chars[9] = (char) (chars[5] ^ 0x1a);
            chars[0] = (char) (chars[48] ^ 0x34);
            chars[30] = (char) (chars[0] ^ 0x28);
            chars[26] = (char) (chars[0] ^ 0x20);
            chars[44] = (char) (chars[9] ^ 0x4e);
            chars[35] = (char) (chars[48] ^ 3);
            chars[21] = (char) (chars[5] ^ 0x1d);
            chars[19] = (char) (chars[21] ^ 5);
            chars[36] = (char) (chars[44] ^ 0x45);
            chars[24] = (char) (chars[35] ^ 0x19);
            chars[38] = (char) (chars[44] ^ 0x45);
            chars[6] = (char) (chars[0] ^ 0x63);
            chars[11] = (char) (chars[40] ^ 0);
            chars[39] = (char) (chars[8] ^ 0x1b);
            chars[16] = (char) (chars[26] ^ 0xa);
            chars[13] = (char) (chars[40] ^ 0x52);
            chars[27] = (char) (chars[36] ^ 9);
            chars[31] = (char) (chars[24] ^ 0x4d);
            chars[17] = (char) (chars[35] ^ 0x1a);
            chars[34] = (char) (chars[30] ^ 0x18);
            chars[46] = (char) (chars[17] ^ 7);
            chars[22] = (char) (chars[31] ^ 0x54);
            chars[14] = (char) (chars[31] ^ 0x49);
            chars[3] = (char) (chars[14] ^ 7);
            chars[29] = (char) (chars[17] ^ 0xd);
            chars[41] = (char) (chars[0] ^ 0x25);
            chars[47] = (char) (chars[11] ^ 0x45);
            chars[25] = (char) (chars[21] ^ 0x49);
            chars[12] = (char) (chars[9] ^ 1);
            chars[1] = (char) (chars[6] ^ 0x41);
            chars[37] = (char) (chars[24] ^ 3);
            chars[4] = (char) (chars[16] ^ 6);
            chars[32] = (char) (chars[36] ^ 9);
            chars[18] = (char) (chars[44] ^ 0x41);
            chars[10] = (char) (chars[12] ^ 0xb);
            chars[23] = (char) (chars[14] ^ 0xc);
            chars[20] = (char) (chars[12] ^ 0x4f);
            chars[7] = (char) (chars[19] ^ 0xa);
            chars[42] = (char) (chars[6] ^ 0x4f);
            chars[45] = (char) (chars[31] ^ 0x56);
            chars[50] = (char) (chars[0] ^ 0x63);
            chars[28] = (char) (chars[44] ^ 0x49);
            chars[15] = (char) (chars[28] ^ 0xe);
            chars[43] = (char) (chars[32] ^ 0x1e);
            chars[2] = (char) (chars[44] ^ 0x4e);
            chars[33] = (char) (chars[40] ^ 0x49);
            chars[49] = (char) (chars[29] ^ 0x59);
            return chars;
        }
    }

    /**
     * Only stores the sink; the wrapper and the flag fields are already initialized by the time
     * this runs.
     */
    public AdapterClickTracker(EventDispatcher eventSink) {
        this.eventSink = eventSink;
    }

    public final void setItemClickListener(AdapterView view, AdapterView.OnItemClickListener listener) {
        // A nested call on this thread while the method runs, including one reached from
        // view.setOnItemClickListener below, logs a warning and returns without touching the map
        // or the view.
        if (this.reentryGuard.get()) {
            // The warning text is assembled in a 42-char array: one slot comes from a constant
            // pair, and the rest are XORed from slots set earlier.
            char[] chars = new char[42];
            chars[29] = (char) (0x2135 ^ 0x2150);
            chars[14] = (char) (chars[29] ^ 0x29);
            chars[4] = (char) (chars[14] ^ 0x22);
            chars[9] = (char) (chars[29] ^ 0x26);
            chars[30] = (char) (chars[14] ^ 0x28);
            chars[12] = (char) (chars[4] ^ 0xd);
            chars[6] = (char) (chars[14] ^ 0x38);
            chars[36] = (char) (chars[9] ^ 0x31);
            chars[19] = (char) (chars[9] ^ 0x2d);
            chars[11] = (char) (chars[9] ^ 0x2a);
            chars[16] = (char) (chars[9] ^ 0x30);
            chars[21] = (char) (chars[6] ^ 6);
            chars[7] = (char) (chars[14] ^ 0x29);
            chars[40] = (char) (chars[4] ^ 0);
            chars[22] = (char) (chars[16] ^ 0x53);
            chars[13] = (char) (chars[6] ^ 0x1f);
            chars[41] = (char) (chars[40] ^ 0x40);
            chars[20] = (char) (chars[11] ^ 0xc);
            chars[10] = (char) (chars[20] ^ 9);
            chars[31] = (char) (chars[4] ^ 0x4e);
            chars[3] = (char) (chars[41] ^ 0x61);
            chars[23] = (char) (chars[19] ^ 0xa);
            chars[0] = (char) (chars[36] ^ 0x21);
            chars[28] = (char) (chars[9] ^ 0x37);
            chars[15] = (char) (chars[40] ^ 7);
            chars[18] = (char) (chars[29] ^ 0);
            chars[37] = (char) (chars[14] ^ 0x3f);
            chars[27] = (char) (chars[21] ^ 0x11);
            chars[25] = (char) (chars[9] ^ 0x37);
            chars[35] = (char) (chars[16] ^ 6);
            chars[5] = (char) (chars[37] ^ 0x3a);
            chars[38] = (char) (chars[29] ^ 0xc);
            chars[17] = (char) (chars[4] ^ 0x1a);
            chars[26] = (char) (chars[40] ^ 0xb);
            chars[2] = (char) (chars[6] ^ 0);
            chars[8] = (char) (chars[40] ^ 3);
            chars[34] = (char) (chars[9] ^ 0x20);
            chars[32] = (char) (chars[16] ^ 1);
            chars[1] = (char) (chars[27] ^ 6);
            chars[33] = (char) (chars[19] ^ 0xb);
            chars[39] = (char) (chars[2] ^ 0x1b);
            chars[24] = (char) (chars[0] ^ 0x36);
            ADLog.logWarning(new String(chars).intern());
            return;
        }

        // Set before any branch. The finally clears it on every exit, including the early return
        // below.
        reentryGuard.set(Boolean.TRUE);
        try {
            // Passing the wrapper itself is ignored. Storing it would make the wrapper find itself
            // as the app listener, and the forwarded call would then hit the wrapper's own reentry
            // check.
            if (listener == trackingListener) {
                return;
            }
            if (listener == null) //remove the listener and our wrapper
            {
                // Null clears both sides, the stored app listener and the wrapper on the view, so
                // later clicks on that view neither post events nor log the missing-listener
                // error.
                this.clickListeners.remove(view);
                view.setOnItemClickListener(null);
            } else {
                // The map is updated before the wrapper is installed, so the listener is already
                // stored when the wrapper can first receive a click from this view.
                this.clickListeners.put(view, listener);
                view.setOnItemClickListener(trackingListener);
            }
        } finally {
            reentryGuard.set(Boolean.FALSE);
        }
    }
}
