/*
 * Instruments the views of an Android window so that clicks, item clicks and focus changes reach
 * the agent's trackers, both for views present now and for views added later. `instrument` starts
 * from the root of the view's tree and `instrumentView` walks it recursively. Buttons,
 * AdapterViews and EditTexts have their current listener read and handed to `ButtonClickTracker`,
 * `AdapterClickTracker` or `FocusTracker`. Every other ViewGroup has its existing hierarchy-change
 * listener read through the static reflective field and saved in `originalListeners`, then
 * replaced by the shared `HierarchyChangeForwarder`, and its children are visited. The forwarder
 * instruments each newly added child and passes add and remove events on to the saved listener,
 * using a per-thread flag to refuse nested callbacks.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.appdynamics.eumagent.runtime.AgentConfigurationJson;
import com.appdynamics.eumagent.runtime.logging.ADLog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One instance holds the three trackers and one forwarder, and that forwarder is installed on
 * every instrumented ViewGroup; the reflective field it relies on is static and resolved once per
 * class load.
 */
public final class ViewListenerRegistrar {
   // ViewGroup field holding the current hierarchy-change listener, read reflectively
   private static Field listenerField;
   /**
    * Receives each Button together with its current click listener; when null, Buttons are left
    * untouched.
    */
   private ButtonClickTracker clickBinder;
   /**
    * Receives each AdapterView together with its current item-click listener; when null,
    * AdapterViews are left untouched and, because the AdapterView branch comes first, their
    * children are not visited either.
    */
   private AdapterClickTracker itemClickBinder;
   /**
    * Receives each EditText together with its current focus-change listener; when null, EditTexts
    * are left untouched.
    */
   private FocusTracker focusBinder;
   // Listeners that were installed before ours, so events can be forwarded to them
   public final Map<View, ViewGroup.OnHierarchyChangeListener> originalListeners = Collections.synchronizedMap(new WeakHashMap<View, ViewGroup.OnHierarchyChangeListener>());
   /**
    * A single forwarder shared by all instrumented groups, so an identity comparison against this
    * field tells whether a group is already instrumented.
    */
   public final ViewGroup.OnHierarchyChangeListener hierarchyListener = new HierarchyChangeForwarder();
   public final ThreadLocal<Boolean> reentryGuard = new ThreadLocal<Boolean>() {
      protected Boolean initialValue() {
         return Boolean.valueOf(false);
      }
   };

   static {
      // Resolves a declared field of ViewGroup by name and makes it accessible, so instrumentView
      // can read whatever hierarchy-change listener a group already has before replacing it.
      try {
         Class<ViewGroup> viewGroupClass = ViewGroup.class;
         char[] cs = new char[26];
         cs[6] = (char) (0xffffd49f ^ 0xffffd4ed);
         cs[4] = (char) (cs[6] ^ 0x1b);
         cs[10] = (char) (cs[4] ^ 1);
         cs[5] = (char) (cs[6] ^ 0x17);
         cs[14] = (char) (cs[6] ^ 0x13);
         cs[2] = (char) (cs[4] ^ 7);
         cs[24] = (char) (cs[5] ^ 0);
         cs[12] = (char) (cs[6] ^ 0x31);
         cs[22] = (char) (cs[10] ^ 0xd);
         cs[18] = (char) (cs[12] ^ 0xf);
         cs[23] = (char) (cs[22] ^ 0xb);
         cs[15] = (char) (cs[5] ^ 0xb);
         cs[11] = (char) (cs[23] ^ 0x17);
         cs[9] = (char) (cs[2] ^ 0xd);
         cs[17] = (char) (cs[5] ^ 0);
         cs[19] = (char) (cs[11] ^ 0x10);
         cs[1] = (char) (cs[9] ^ 0x2c);
         cs[20] = (char) (cs[9] ^ 0x10);
         cs[3] = (char) (cs[18] ^ 4);
         cs[25] = (char) (cs[12] ^ 0x31);
         cs[0] = (char) (cs[15] ^ 3);
         cs[21] = (char) (cs[14] ^ 0x15);
         cs[7] = (char) (cs[3] ^ 0x29);
         cs[16] = (char) (cs[11] ^ 0x1e);
         cs[8] = (char) (cs[7] ^ 0x13);
         cs[13] = (char) (cs[18] ^ 0x24);
         // Interning the assembled name has no effect on the lookup itself; getDeclaredField
         // throws if no field with this name exists on ViewGroup.
         listenerField = viewGroupClass.getDeclaredField(new String(cs).intern());
         listenerField.setAccessible(true);
      } catch (Throwable e) {
         // Any Throwable from the lookup or from setAccessible lands here, is logged, and leaves
         // listenerField null, which is what isReflectionAvailable reports.
         char[] cs = new char[63];
         cs[26] = (char) (0xffff86f0 ^ 0xffff869e);
         cs[17] = (char) (cs[26] ^ 0x1c);
         cs[11] = (char) (cs[26] ^ 3);
         cs[48] = (char) (cs[11] ^ 4);
         cs[43] = (char) (cs[17] ^ 0x52);
         cs[33] = (char) (cs[26] ^ 0xb);
         cs[4] = (char) (cs[11] ^ 0x19);
         cs[55] = (char) (cs[4] ^ 4);
         cs[3] = (char) (cs[48] ^ 0x4e);
         cs[10] = (char) (cs[43] ^ 0);
         cs[53] = (char) (cs[48] ^ 6);
         cs[56] = (char) (cs[48] ^ 0x49);
         cs[27] = (char) (cs[43] ^ 0x47);
         cs[62] = (char) (cs[48] ^ 0x47);
         cs[28] = (char) (cs[26] ^ 0xb);
         cs[8] = (char) (cs[43] ^ 0x4e);
         cs[38] = (char) (cs[33] ^ 3);
         cs[32] = (char) (cs[38] ^ 0x12);
         cs[1] = (char) (cs[28] ^ 4);
         cs[34] = (char) (cs[38] ^ 8);
         cs[46] = (char) (cs[62] ^ 0xe);
         cs[0] = (char) (cs[48] ^ 0x2a);
         cs[57] = (char) (cs[46] ^ 0x43);
         cs[58] = (char) (cs[46] ^ 0x4c);
         cs[54] = (char) (cs[26] ^ 0x1b);
         cs[19] = (char) (cs[10] ^ 0x52);
         cs[61] = (char) (cs[4] ^ 7);
         cs[23] = (char) (cs[26] ^ 0x2d);
         cs[59] = (char) (cs[4] ^ 0x15);
         cs[37] = (char) (cs[26] ^ 0x4e);
         cs[20] = (char) (cs[23] ^ 0x20);
         cs[40] = (char) (cs[62] ^ 0x4b);
         cs[12] = (char) (cs[27] ^ 0x28);
         cs[47] = (char) (cs[20] ^ 0x35);
         cs[45] = (char) (cs[54] ^ 0x1b);
         cs[5] = (char) (cs[34] ^ 0x4e);
         cs[42] = (char) (cs[53] ^ 0xb);
         cs[14] = (char) (cs[10] ^ 0x68);
         cs[15] = (char) (cs[47] ^ 0x3f);
         cs[6] = (char) (cs[55] ^ 0x16);
         cs[9] = (char) (cs[4] ^ 0x10);
         cs[36] = (char) (cs[23] ^ 0x31);
         cs[35] = (char) (cs[45] ^ 0xb);
         cs[24] = (char) (cs[33] ^ 0xd);
         cs[50] = (char) (cs[27] ^ 0x10);
         cs[16] = (char) (cs[17] ^ 0x17);
         cs[13] = (char) (cs[3] ^ 0x49);
         cs[52] = (char) (cs[58] ^ 0x1e);
         cs[44] = (char) (cs[15] ^ 0);
         cs[2] = (char) (cs[9] ^ 0xa);
         cs[49] = (char) (cs[45] ^ 0xb);
         cs[21] = (char) (cs[57] ^ 0xb);
         cs[30] = (char) (cs[10] ^ 0x49);
         cs[25] = (char) (cs[62] ^ 0x4f);
         cs[22] = (char) (cs[44] ^ 0x10);
         cs[29] = (char) (cs[49] ^ 0x29);
         cs[51] = (char) (cs[8] ^ 0x29);
         cs[60] = (char) (cs[10] ^ 0x53);
         cs[7] = (char) (cs[43] ^ 0x49);
         cs[39] = (char) (cs[5] ^ 0x49);
         cs[18] = (char) (cs[29] ^ 0x2d);
         cs[31] = (char) (cs[3] ^ 0x54);
         cs[41] = (char) (cs[44] ^ 5);
         ADLog.logAgentError(new String(cs).intern(), e);
      }
   }

   /**
    * Any tracker may be null; a null tracker only disables handling of its view category inside
    * instrumentView.
    */
   public ViewListenerRegistrar(ButtonClickTracker btnTracker, AdapterClickTracker itemTracker, FocusTracker eTxtTracker) {
      this.clickBinder = btnTracker;
      this.itemClickBinder = itemTracker;
      this.focusBinder = eTxtTracker;
   }

   /**
    * True only when the static initializer both found the field and made it accessible without
    * throwing.
    */
   public static boolean isReflectionAvailable() {
      return listenerField != null;
   }

   /**
    * Recursive worker. Each view type is routed to one branch, and only the plain-ViewGroup branch
    * descends into children. A view that matches a branch whose tracker is null falls through to
    * the end of the method and is not handled at all.
    */
   private void instrumentView(View view) {
      // Button is tested before the other types, so a Button is never treated as a ViewGroup.
      boolean isButton = view instanceof Button;
      char[] cs = new char[37];
      cs[6] = (char) (0x6221 ^ 0x624e);
      cs[15] = (char) (cs[6] ^ 0xc);
      cs[25] = (char) (cs[6] ^ 0x1d);
      cs[16] = (char) (cs[6] ^ 4);
      cs[12] = (char) (cs[6] ^ 0xc);
      cs[19] = (char) (cs[12] ^ 0xa);
      cs[18] = (char) (cs[12] ^ 0xf);
      cs[31] = (char) (cs[6] ^ 0x4f);
      cs[3] = (char) (cs[25] ^ 0x1e);
      cs[27] = (char) (cs[16] ^ 0xd);
      cs[23] = (char) (cs[18] ^ 2);
      cs[10] = (char) (cs[27] ^ 0x12);
      cs[13] = (char) (cs[19] ^ 5);
      cs[33] = (char) (cs[23] ^ 7);
      cs[1] = (char) (cs[23] ^ 0xf);
      cs[17] = (char) (cs[31] ^ 0);
      cs[29] = (char) (cs[19] ^ 6);
      cs[22] = (char) (cs[29] ^ 0xa);
      cs[7] = (char) (cs[33] ^ 0x49);
      cs[8] = (char) (cs[16] ^ 0xc);
      cs[4] = (char) (cs[33] ^ 0x49);
      cs[30] = (char) (cs[1] ^ 0xc);
      cs[21] = (char) (cs[22] ^ 0x11);
      cs[11] = (char) (cs[21] ^ 0x54);
      cs[5] = (char) (cs[6] ^ 0x1b);
      cs[0] = (char) (cs[12] ^ 0x25);
      cs[28] = (char) (cs[13] ^ 0x1e);
      cs[20] = (char) (cs[19] ^ 0x1a);
      cs[35] = (char) (cs[1] ^ 0x16);
      cs[36] = (char) (cs[19] ^ 0x47);
      cs[14] = (char) (cs[30] ^ 4);
      cs[32] = (char) (cs[13] ^ 0x1a);
      cs[24] = (char) (cs[32] ^ 0x13);
      cs[2] = (char) (cs[5] ^ 0x1d);
      cs[34] = (char) (cs[22] ^ 0);
      cs[9] = (char) (cs[10] ^ 0x11);
      cs[26] = (char) (cs[31] ^ 0);
      // The message is built on every call, though it is only used as the error text of the Button
      // and AdapterView branches.
      String s = new String(cs).intern();
      if (isButton) {
         if (this.clickBinder != null) {
            try {
               char[] cs1 = new char[16];
               cs1[2] = (char) (0x3cd3 ^ 0x3cbd);
               cs1[3] = (char) (cs1[2] ^ 0x2d);
               cs1[15] = (char) (cs1[3] ^ 0x31);
               cs1[9] = (char) (cs1[15] ^ 0x1b);
               cs1[0] = (char) (cs1[15] ^ 0x1f);
               cs1[6] = (char) (cs1[3] ^ 0x20);
               cs1[4] = (char) (cs1[9] ^ 5);
               cs1[8] = (char) (cs1[0] ^ 0x21);
               cs1[11] = (char) (cs1[15] ^ 6);
               cs1[7] = (char) (cs1[11] ^ 0x1f);
               cs1[13] = (char) (cs1[11] ^ 0x1a);
               cs1[5] = (char) (cs1[3] ^ 0x2a);
               cs1[14] = (char) (cs1[6] ^ 6);
               cs1[10] = (char) (cs1[9] ^ 0x1a);
               cs1[12] = (char) (cs1[3] ^ 0x26);
               cs1[1] = (char) (cs1[4] ^ 0x23);
               // Reads the view's current listener by field name and casts it to OnClickListener,
               // then gives the tracker both the view and that listener. A cast or reflection
               // failure is caught below.
               this.clickBinder.setClickListener(view, (View.OnClickListener) DeviceContext.getViewField(view, new String(cs1).intern()));
               return;
            } catch (Throwable e1) {
               // Failures are logged and swallowed, so when this view is one child in a parent's
               // loop, the remaining siblings are still visited.
               ADLog.logAgentError(s, e1);
               return;
            }
         }
      } else if (view instanceof AdapterView) {
         // AdapterView is itself a ViewGroup; testing it before the generic ViewGroup branch means
         // its children are never walked and it never receives the hierarchy forwarder.
         if (this.itemClickBinder != null) {
            AdapterView adapterView = (AdapterView) view;
            try {
               char[] cs1 = new char[20];
               cs1[14] = (char) (0xffffc9ca ^ 0xffffc9b9);
               cs1[16] = (char) (cs1[14] ^ 0x16);
               cs1[7] = (char) (cs1[16] ^ 0x26);
               cs1[13] = (char) (cs1[7] ^ 0x2a);
               cs1[10] = (char) (cs1[7] ^ 0x20);
               cs1[2] = (char) (cs1[14] ^ 0x1d);
               cs1[15] = (char) (cs1[14] ^ 7);
               cs1[18] = (char) (cs1[15] ^ 0x11);
               cs1[4] = (char) (cs1[2] ^ 0x1a);
               cs1[12] = (char) (cs1[10] ^ 0x2f);
               cs1[0] = (char) (cs1[15] ^ 0x19);
               cs1[8] = (char) (cs1[16] ^ 9);
               cs1[9] = (char) (cs1[16] ^ 0xc);
               cs1[19] = (char) (cs1[16] ^ 0x17);
               cs1[5] = (char) (cs1[18] ^ 0);
               cs1[3] = (char) (cs1[8] ^ 0x25);
               cs1[11] = (char) (cs1[9] ^ 2);
               cs1[1] = (char) (cs1[3] ^ 6);
               cs1[17] = (char) (cs1[13] ^ 7);
               cs1[6] = (char) (cs1[2] ^ 3);
               // The item-click listener is read through AgentConfigurationJson.getFieldValue
               // rather than DeviceContext.getViewField, and the tracker receives the adapter view
               // with that listener.
               this.itemClickBinder.setItemClickListener(adapterView,
                     (AdapterView.OnItemClickListener) AgentConfigurationJson.getFieldValue(adapterView, new String(cs1).intern()));
               return;
            } catch (Throwable e) {
               ADLog.logAgentError(s, e);
               return;
            }
         }
      } else if (view instanceof EditText) {
         // EditText is checked before ViewGroup; an EditText is not a ViewGroup, so the order only
         // matters for the tracker choice.
         if (this.focusBinder != null) {
            try {
               char[] cs1 = new char[22];
               cs1[2] = (char) (0x5a40 ^ 0x5a2e);
               cs1[19] = (char) (cs1[2] ^ 0);
               cs1[11] = (char) (cs1[2] ^ 0);
               cs1[13] = (char) (cs1[19] ^ 0xb);
               cs1[8] = (char) (cs1[11] ^ 0x2d);
               cs1[21] = (char) (cs1[11] ^ 0x1c);
               cs1[10] = (char) (cs1[19] ^ 0xf);
               cs1[0] = (char) (cs1[21] ^ 0x1f);
               cs1[7] = (char) (cs1[13] ^ 0x16);
               cs1[18] = (char) (cs1[21] ^ 0x17);
               cs1[12] = (char) (cs1[13] ^ 2);
               cs1[5] = (char) (cs1[0] ^ 0xe);
               cs1[9] = (char) (cs1[19] ^ 6);
               cs1[4] = (char) (cs1[21] ^ 0x1d);
               cs1[14] = (char) (cs1[11] ^ 0x22);
               cs1[16] = (char) (cs1[0] ^ 0x1e);
               cs1[6] = (char) (cs1[4] ^ 0x1a);
               cs1[1] = (char) (cs1[9] ^ 0x27);
               cs1[15] = (char) (cs1[13] ^ 0xc);
               cs1[17] = (char) (cs1[4] ^ 0x1b);
               cs1[3] = (char) (cs1[1] ^ 9);
               cs1[20] = (char) (cs1[1] ^ 0x2a);
               // The existing focus listener, possibly null, is handed to the tracker so that it
               // can be wrapped and not lost.
               this.focusBinder.wrapFocusListener(view, (View.OnFocusChangeListener) DeviceContext.getViewField(view, new String(cs1).intern()));
               return;
            } catch (Throwable e) {
               // The error message for the focus branch is built separately from the shared
               // message used by the other two branches.
               char[] cs1 = new char[44];
               cs1[18] = (char) (0x659a ^ 0x65f9);
               cs1[1] = (char) (cs1[18] ^ 2);
               cs1[15] = (char) (cs1[1] ^ 0x14);
               cs1[38] = (char) (cs1[15] ^ 0x55);
               cs1[43] = (char) (cs1[38] ^ 0xe);
               cs1[37] = (char) (cs1[1] ^ 0xc);
               cs1[17] = (char) (cs1[18] ^ 0x43);
               cs1[32] = (char) (cs1[18] ^ 0x11);
               cs1[28] = (char) (cs1[17] ^ 0x54);
               cs1[6] = (char) (cs1[32] ^ 0x1d);
               cs1[12] = (char) (cs1[38] ^ 0x46);
               cs1[3] = (char) (cs1[37] ^ 1);
               cs1[0] = (char) (cs1[3] ^ 0x2a);
               cs1[42] = (char) (cs1[12] ^ 0x11);
               cs1[11] = (char) (cs1[37] ^ 0x4d);
               cs1[16] = (char) (cs1[0] ^ 0x35);
               cs1[21] = (char) (cs1[6] ^ 1);
               cs1[40] = (char) (cs1[12] ^ 0xf);
               cs1[7] = (char) (cs1[11] ^ 0);
               cs1[22] = (char) (cs1[16] ^ 0x14);
               cs1[19] = (char) (cs1[17] ^ 0x48);
               cs1[20] = (char) (cs1[32] ^ 0x13);
               cs1[30] = (char) (cs1[21] ^ 0);
               cs1[35] = (char) (cs1[11] ^ 0x52);
               cs1[9] = (char) (cs1[12] ^ 3);
               cs1[5] = (char) (cs1[11] ^ 0x54);
               cs1[34] = (char) (cs1[17] ^ 0x46);
               cs1[27] = (char) (cs1[7] ^ 0x53);
               cs1[41] = (char) (cs1[20] ^ 4);
               cs1[26] = (char) (cs1[15] ^ 0x1c);
               cs1[39] = (char) (cs1[3] ^ 0x1a);
               cs1[2] = (char) (cs1[35] ^ 0x1b);
               cs1[13] = (char) (cs1[15] ^ 0x1a);
               cs1[4] = (char) (cs1[41] ^ 0x45);
               cs1[24] = (char) (cs1[35] ^ 0x52);
               cs1[8] = (char) (cs1[37] ^ 0xa);
               cs1[23] = (char) (cs1[4] ^ 0x45);
               cs1[10] = (char) (cs1[22] ^ 0x13);
               cs1[36] = (char) (cs1[26] ^ 6);
               cs1[33] = (char) (cs1[1] ^ 0x41);
               cs1[25] = (char) (cs1[21] ^ 2);
               cs1[14] = (char) (cs1[33] ^ 0x43);
               cs1[29] = (char) (cs1[4] ^ 0x45);
               cs1[31] = (char) (cs1[16] ^ 0x16);
               ADLog.logAgentError(new String(cs1).intern(), e);
               // Like the Button and AdapterView branches, this failure is logged and swallowed, so
               // any remaining siblings in the enclosing loop are still instrumented.
               return;
            }
         }
      } else if (view instanceof ViewGroup) {
         // A plain ViewGroup, meaning one not matched above, has its hierarchy listener swapped
         // and its children instrumented.
         ViewGroup group = (ViewGroup) view;
         ViewGroup.OnHierarchyChangeListener listener;
         try {
            // Reads the group's current hierarchy-change listener through the static field; the
            // result may be null when the app never set one.
            listener = (ViewGroup.OnHierarchyChangeListener) listenerField.get(group);
         } catch (IllegalAccessException e) {
            // Only IllegalAccessException is caught here; the group is then left uninstrumented,
            // and the log text gets the view's simple class name appended.
            char[] cs1 = new char[105];
            cs1[81] = (char) (0xffffaca5 ^ 0xffffacc2);
            cs1[43] = (char) (cs1[81] ^ 2);
            cs1[37] = (char) (cs1[81] ^ 9);
            cs1[62] = (char) (cs1[37] ^ 7);
            cs1[93] = (char) (cs1[81] ^ 0x14);
            cs1[95] = (char) (cs1[62] ^ 0xa);
            cs1[45] = (char) (cs1[81] ^ 3);
            cs1[48] = (char) (cs1[62] ^ 0x1b);
            cs1[101] = (char) (cs1[81] ^ 2);
            cs1[53] = (char) (cs1[93] ^ 0x1f);
            cs1[91] = (char) (cs1[45] ^ 0xd);
            cs1[60] = (char) (cs1[95] ^ 0x13);
            cs1[34] = (char) (cs1[62] ^ 0x1a);
            cs1[73] = (char) (cs1[95] ^ 0xd);
            cs1[27] = (char) (cs1[91] ^ 1);
            cs1[8] = (char) (cs1[91] ^ 0xf);
            cs1[78] = (char) (cs1[73] ^ 0xb);
            cs1[14] = (char) (cs1[81] ^ 0xa);
            cs1[88] = (char) (cs1[81] ^ 9);
            cs1[64] = (char) (cs1[60] ^ 3);
            cs1[40] = (char) (cs1[81] ^ 0x47);
            cs1[84] = (char) (cs1[64] ^ 6);
            cs1[41] = (char) (cs1[27] ^ 0xe);
            cs1[75] = (char) (cs1[81] ^ 0x47);
            cs1[16] = (char) (cs1[8] ^ 8);
            cs1[80] = (char) (cs1[16] ^ 0x4e);
            cs1[59] = (char) (cs1[88] ^ 1);
            cs1[100] = (char) (cs1[41] ^ 0x14);
            cs1[66] = (char) (cs1[48] ^ 0);
            cs1[51] = (char) (cs1[100] ^ 0x17);
            cs1[79] = (char) (cs1[73] ^ 0x19);
            cs1[25] = (char) (cs1[51] ^ 0x1c);
            cs1[49] = (char) (cs1[43] ^ 0xa);
            cs1[30] = (char) (cs1[64] ^ 0x14);
            cs1[11] = (char) (cs1[45] ^ 7);
            cs1[57] = (char) (cs1[93] ^ 0x20);
            cs1[55] = (char) (cs1[14] ^ 0x43);
            cs1[10] = (char) (cs1[84] ^ 0x10);
            cs1[28] = (char) (cs1[37] ^ 0xf);
            cs1[97] = (char) (cs1[80] ^ 0x49);
            cs1[70] = (char) (cs1[95] ^ 0xd);
            cs1[2] = (char) (cs1[53] ^ 2);
            cs1[35] = (char) (cs1[41] ^ 0x12);
            cs1[13] = (char) (cs1[2] ^ 0x4e);
            cs1[63] = (char) (cs1[43] ^ 0xb);
            cs1[46] = (char) (cs1[28] ^ 0x41);
            cs1[77] = (char) (cs1[59] ^ 6);
            cs1[5] = (char) (cs1[70] ^ 0x4e);
            cs1[82] = (char) (cs1[51] ^ 0x17);
            cs1[33] = (char) (cs1[60] ^ 0x19);
            cs1[99] = (char) (cs1[88] ^ 0xa);
            cs1[21] = (char) (cs1[25] ^ 0x18);
            cs1[102] = (char) (cs1[11] ^ 0xd);
            cs1[90] = (char) (cs1[8] ^ 0x46);
            cs1[85] = (char) (cs1[81] ^ 0x17);
            cs1[103] = (char) (cs1[75] ^ 0x1a);
            cs1[18] = (char) (cs1[11] ^ 0xa);
            cs1[44] = (char) (cs1[33] ^ 5);
            cs1[50] = (char) (cs1[78] ^ 0x15);
            cs1[3] = (char) (cs1[91] ^ 0x4e);
            cs1[22] = (char) (cs1[64] ^ 1);
            cs1[61] = (char) (cs1[84] ^ 0x55);
            cs1[36] = (char) (cs1[53] ^ 9);
            cs1[71] = (char) (cs1[25] ^ 0xd);
            cs1[52] = (char) (cs1[99] ^ 0x16);
            cs1[76] = (char) (cs1[25] ^ 0xf);
            cs1[4] = (char) (cs1[97] ^ 0x1d);
            cs1[15] = (char) (cs1[70] ^ 0x21);
            cs1[42] = (char) (cs1[101] ^ 0xc);
            cs1[31] = (char) (cs1[3] ^ 0x42);
            cs1[67] = (char) (cs1[16] ^ 0x1b);
            cs1[19] = (char) (cs1[55] ^ 0x4b);
            cs1[26] = (char) (cs1[30] ^ 0x24);
            cs1[68] = (char) (cs1[77] ^ 4);
            cs1[98] = (char) (cs1[79] ^ 0x1b);
            cs1[56] = (char) (cs1[28] ^ 0x41);
            cs1[9] = (char) (cs1[15] ^ 0x23);
            cs1[83] = (char) (cs1[79] ^ 0x18);
            cs1[65] = (char) (cs1[91] ^ 0x1d);
            cs1[96] = (char) (cs1[65] ^ 0x1c);
            cs1[20] = (char) (cs1[42] ^ 0x1b);
            cs1[6] = (char) (cs1[31] ^ 0x17);
            cs1[12] = (char) (cs1[90] ^ 0x54);
            cs1[1] = (char) (cs1[10] ^ 4);
            cs1[47] = (char) (cs1[68] ^ 0x1d);
            cs1[39] = (char) (cs1[82] ^ 0);
            cs1[0] = (char) (cs1[63] ^ 0x2d);
            cs1[92] = (char) (cs1[60] ^ 4);
            cs1[38] = (char) (cs1[93] ^ 0x16);
            cs1[89] = (char) (cs1[14] ^ 9);
            cs1[17] = (char) (cs1[5] ^ 0x68);
            cs1[58] = (char) (cs1[19] ^ 0x11);
            cs1[86] = (char) (cs1[41] ^ 0x46);
            cs1[29] = (char) (cs1[36] ^ 0xb);
            cs1[54] = (char) (cs1[19] ^ 0x1c);
            cs1[94] = (char) (cs1[40] ^ 0);
            cs1[87] = (char) (cs1[42] ^ 8);
            cs1[72] = (char) (cs1[58] ^ 0x1d);
            cs1[32] = (char) (cs1[36] ^ 0x29);
            cs1[7] = (char) (cs1[36] ^ 0);
            cs1[74] = (char) (cs1[72] ^ 0xe);
            cs1[69] = (char) (cs1[28] ^ 4);
            cs1[24] = (char) (cs1[96] ^ 0);
            cs1[104] = (char) (cs1[78] ^ 0x45);
            cs1[23] = (char) (cs1[99] ^ 7);
            String s1 = new String(cs1).intern();
            ADLog.logAgentError(new StringBuilder(s1).append(view.getClass().getSimpleName()).toString(), e);
            return;
         }
         // Already instrumented
         if (listener == this.hierarchyListener) {
            // Returning also skips the children. An instrumented group's subtree is kept current
            // by the forwarder, so a second instrument call on the same root stops at once at the
            // root. If the app later replaces the listener, the next pass sees a different value
            // and reinstalls the forwarder.
            return;
         }
         // The listener is saved before the swap, so the forwarder can look it up on the next add
         // or remove. A null value is stored too, and get then yields null, which means nothing is
         // forwarded. Weak keys let entries go when the group is collected, and the synchronized
         // wrapper serialises access from callbacks on any thread.
         this.originalListeners.put(group, listener);
         // From here on, every child added to this group reaches
         // HierarchyChangeForwarder.onChildViewAdded.
         group.setOnHierarchyChangeListener(this.hierarchyListener);
         // The count is taken once, before the loop; nested instrumentation only touches
         // descendants of each child, not this group's own child list.
         int childCount = group.getChildCount();
         for (int i = 0; i < childCount; i++) {
            // Depth-first: each child may itself be a ViewGroup, which is swapped and descended
            // into before the next sibling is visited.
            this.instrumentView(group.getChildAt(i));
         }
      }
   }

   /**
    * Public entry point. Any view of a window may be passed, because the walk always starts from
    * its root view.
    */
   public final void instrument(View view) {
      // A null view only produces a warning; nothing is instrumented.
      if (view == null) {
         char[] cs = new char[42];
         cs[31] = (char) (0x291 ^ 0x2b1);
         cs[33] = (char) (cs[31] ^ 0x55);
         cs[21] = (char) (cs[31] ^ 7);
         cs[0] = (char) (cs[31] ^ 0x76);
         cs[19] = (char) (cs[0] ^ 0x32);
         cs[17] = (char) (cs[33] ^ 0);
         cs[36] = (char) (cs[21] ^ 7);
         cs[39] = (char) (cs[21] ^ 0x42);
         cs[5] = (char) (cs[19] ^ 0xb);
         cs[8] = (char) (cs[33] ^ 0x10);
         cs[22] = (char) (cs[21] ^ 0x53);
         cs[12] = (char) (cs[19] ^ 0x16);
         cs[35] = (char) (cs[12] ^ 0x1e);
         cs[25] = (char) (cs[31] ^ 0x41);
         cs[16] = (char) (cs[25] ^ 0xe);
         cs[28] = (char) (cs[12] ^ 0x1a);
         cs[14] = (char) (cs[12] ^ 1);
         cs[15] = (char) (cs[19] ^ 0xc);
         cs[7] = (char) (cs[33] ^ 6);
         cs[23] = (char) (cs[31] ^ 0);
         cs[20] = (char) (cs[33] ^ 0x1b);
         cs[30] = (char) (cs[14] ^ 0x12);
         cs[10] = (char) (cs[20] ^ 0x18);
         cs[27] = (char) (cs[0] ^ 0x35);
         cs[6] = (char) (cs[22] ^ 0x16);
         cs[1] = (char) (cs[31] ^ 0x49);
         cs[38] = (char) (cs[35] ^ 5);
         cs[9] = (char) (cs[28] ^ 0x1a);
         cs[13] = (char) (cs[30] ^ 0x41);
         cs[26] = (char) (cs[7] ^ 7);
         cs[29] = (char) (cs[39] ^ 0x45);
         cs[34] = (char) (cs[6] ^ 0xe);
         cs[32] = (char) (cs[35] ^ 2);
         cs[18] = (char) (cs[38] ^ 5);
         cs[40] = (char) (cs[23] ^ 0x57);
         cs[3] = (char) (cs[35] ^ 0x1b);
         cs[4] = (char) (cs[10] ^ 0x56);
         cs[41] = (char) (cs[31] ^ 0xe);
         cs[11] = (char) (cs[20] ^ 0xb);
         cs[24] = (char) (cs[10] ^ 1);
         cs[37] = (char) (cs[12] ^ 4);
         cs[2] = (char) (cs[31] ^ 0x45);
         ADLog.logWarning(new String(cs).intern());
         return;
      }
      // The verbose message is built only when verbose logging is on, and the passed view's simple
      // class name is appended, not the root's.
      if (ADLog.isVerboseLoggingEnabled()) {
         char[] cs = new char[41];
         cs[3] = (char) (0x138b ^ 0x13e2);
         cs[24] = (char) (cs[3] ^ 0x1a);
         cs[1] = (char) (cs[24] ^ 0x3a);
         cs[31] = (char) (cs[24] ^ 7);
         cs[20] = (char) (cs[31] ^ 0);
         cs[40] = (char) (cs[1] ^ 0x69);
         cs[38] = (char) (cs[20] ^ 3);
         cs[26] = (char) (cs[20] ^ 0);
         cs[13] = (char) (cs[3] ^ 8);
         cs[15] = (char) (cs[38] ^ 0x1e);
         cs[19] = (char) (cs[13] ^ 0x12);
         cs[25] = (char) (cs[26] ^ 0x54);
         cs[28] = (char) (cs[26] ^ 0x54);
         cs[35] = (char) (cs[25] ^ 0x56);
         cs[17] = (char) (cs[15] ^ 7);
         cs[6] = (char) (cs[1] ^ 0x3d);
         cs[32] = (char) (cs[6] ^ 0x17);
         cs[21] = (char) (cs[26] ^ 0x15);
         cs[30] = (char) (cs[20] ^ 0x15);
         cs[14] = (char) (cs[35] ^ 2);
         cs[8] = (char) (cs[1] ^ 0x3c);
         cs[27] = (char) (cs[14] ^ 0x1b);
         cs[7] = (char) (cs[13] ^ 0x13);
         cs[12] = (char) (cs[38] ^ 3);
         cs[37] = (char) (cs[13] ^ 4);
         cs[5] = (char) (cs[28] ^ 0x53);
         cs[4] = (char) (cs[7] ^ 0x1c);
         cs[9] = (char) (cs[6] ^ 0x19);
         cs[29] = (char) (cs[20] ^ 3);
         cs[18] = (char) (cs[5] ^ 0x53);
         cs[10] = (char) (cs[30] ^ 4);
         cs[22] = (char) (cs[40] ^ 0x52);
         cs[36] = (char) (cs[27] ^ 6);
         cs[0] = (char) (cs[26] ^ 0x21);
         cs[2] = (char) (cs[40] ^ 0);
         cs[34] = (char) (cs[38] ^ 0x57);
         cs[23] = (char) (cs[14] ^ 0);
         cs[16] = (char) (cs[13] ^ 0xe);
         cs[39] = (char) (cs[9] ^ 0x57);
         cs[33] = (char) (cs[13] ^ 9);
         cs[11] = (char) (cs[5] ^ 0x1d);
         String s = new String(cs).intern();
         ADLog.logVerbose(new StringBuilder(s).append(view.getClass().getSimpleName()).toString());
      }
      // Starting at getRootView means the whole attached tree is covered. On repeated calls, the
      // root's identity check stops the walk unless the root's listener has been replaced.
      this.instrumentView(view.getRootView());
   }

   // Instruments views added to an instrumented group and forwards events to the original listener
   final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
      /**
       * Per-thread and per-forwarder guard. Because one forwarder serves every instrumented group,
       * a nested add or remove on any group, on the same thread, during a callback is refused.
       */
      private final ThreadLocal<Boolean> reentryGuard = new ThreadLocal<Boolean>() {
         protected final Boolean initialValue() {
            return Boolean.valueOf(false);
         }
      };
      /**
       * Explicit reference to the enclosing registrar, used to reach its saved listeners and
       * instrumentView.
       */
      private ViewListenerRegistrar owner = ViewListenerRegistrar.this;

      @Override
      public final void onChildViewAdded(View parent, View child) {
         // The guard is false unless this thread is already inside an add or remove callback of
         // this forwarder.
         if (!this.reentryGuard.get().booleanValue()) {
            // Set before instrumenting, so an add triggered by instrumentation or by the original
            // listener on this thread takes the warning path instead of recursing.
            this.reentryGuard.set(Boolean.TRUE);
            ViewGroup.OnHierarchyChangeListener listener = null;
            try {
               // The lookup uses the parent as key, matching the group stored when the parent was
               // instrumented.
               listener = this.owner.originalListeners.get(parent);
               // A child ViewGroup gets its own forwarder and has its existing children walked; a
               // Button, AdapterView or EditText is handed to its tracker.
               this.owner.instrumentView(child);
            } catch (Throwable e) {
               char[] cs = new char[29];
               cs[3] = (char) (0xffff9031 ^ 0xffff9054);
               cs[17] = (char) (cs[3] ^ 0xc);
               cs[9] = (char) (cs[3] ^ 0x45);
               cs[10] = (char) (cs[9] ^ 0x49);
               cs[19] = (char) (cs[3] ^ 1);
               cs[11] = (char) (cs[17] ^ 7);
               cs[16] = (char) (cs[3] ^ 0xd);
               cs[26] = (char) (cs[19] ^ 0);
               cs[1] = (char) (cs[16] ^ 0x10);
               cs[15] = (char) (cs[17] ^ 0x2a);
               cs[4] = (char) (cs[26] ^ 0x14);
               cs[22] = (char) (cs[11] ^ 0xb);
               cs[20] = (char) (cs[9] ^ 0x76);
               cs[8] = (char) (cs[15] ^ 0x2d);
               cs[21] = (char) (cs[9] ^ 0x49);
               cs[0] = (char) (cs[17] ^ 0x2c);
               cs[14] = (char) (cs[20] ^ 0x38);
               cs[12] = (char) (cs[14] ^ 0x4e);
               cs[28] = (char) (cs[16] ^ 0xc);
               cs[13] = (char) (cs[12] ^ 0x4f);
               cs[2] = (char) (cs[4] ^ 0x13);
               cs[18] = (char) (cs[2] ^ 0xf);
               cs[5] = (char) (cs[15] ^ 0x37);
               cs[25] = (char) (cs[15] ^ 0x27);
               cs[24] = (char) (cs[28] ^ 0x25);
               cs[23] = (char) (cs[9] ^ 0x57);
               cs[27] = (char) (cs[5] ^ 0x11);
               cs[6] = (char) (cs[1] ^ 0x11);
               cs[7] = (char) (cs[8] ^ 1);
               // If instrumenting the child throws after the lookup succeeded, the saved listener
               // is still notified below; if the lookup itself threw, the listener stays null and
               // nothing is forwarded.
               ADLog.logAgentError(new String(cs).intern(), e);
            }
            // Forwarding happens outside the try above, so an exception from the original listener
            // is not caught here.
            try {
               // Preserves the app's own listener behaviour: it is called after the agent has
               // instrumented the child.
               if (listener != null) {
                  listener.onChildViewAdded(parent, child);
               }
            } finally {
               // Reset in finally, so an exception from the original listener still clears the
               // flag and does not block later events on this thread.
               this.reentryGuard.set(Boolean.FALSE);
            }
            return;
         }
         // Reached for a nested add on the same thread. For example, if a saved listener adds a
         // view to another instrumented group, that view is neither instrumented nor forwarded to
         // its group's saved listener; only this warning is logged.
         char[] cs = new char[71];
         cs[9] = (char) (0xfffff8b0 ^ 0xfffff8d8);
         cs[47] = (char) (cs[9] ^ 0xc);
         cs[16] = (char) (cs[47] ^ 1);
         cs[49] = (char) (cs[16] ^ 0);
         cs[19] = (char) (cs[16] ^ 0x16);
         cs[40] = (char) (cs[16] ^ 9);
         cs[7] = (char) (cs[49] ^ 0x17);
         cs[31] = (char) (cs[9] ^ 0x1a);
         cs[4] = (char) (cs[40] ^ 9);
         cs[54] = (char) (cs[7] ^ 6);
         cs[69] = (char) (cs[47] ^ 0xa);
         cs[57] = (char) (cs[69] ^ 0x1a);
         cs[25] = (char) (cs[7] ^ 0x25);
         cs[32] = (char) (cs[47] ^ 0x44);
         cs[26] = (char) (cs[19] ^ 1);
         cs[44] = (char) (cs[31] ^ 0x17);
         cs[14] = (char) (cs[54] ^ 0x1a);
         cs[59] = (char) (cs[47] ^ 0);
         cs[1] = (char) (cs[26] ^ 0x1c);
         cs[18] = (char) (cs[40] ^ 5);
         cs[58] = (char) (cs[54] ^ 0x11);
         cs[0] = (char) (cs[19] ^ 0x3c);
         cs[53] = (char) (cs[44] ^ 0);
         cs[22] = (char) (cs[40] ^ 2);
         cs[35] = (char) (cs[25] ^ 0x38);
         cs[62] = (char) (cs[54] ^ 0x11);
         cs[23] = (char) (cs[59] ^ 1);
         cs[63] = (char) (cs[22] ^ 0xd);
         cs[67] = (char) (cs[0] ^ 0x26);
         cs[15] = (char) (cs[9] ^ 0xf);
         cs[51] = (char) (cs[44] ^ 0x45);
         cs[46] = (char) (cs[54] ^ 0x35);
         cs[6] = (char) (cs[54] ^ 0x15);
         cs[30] = (char) (cs[47] ^ 1);
         cs[36] = (char) (cs[53] ^ 0xb);
         cs[70] = (char) (cs[7] ^ 0x5c);
         cs[34] = (char) (cs[31] ^ 0x52);
         cs[65] = (char) (cs[31] ^ 0);
         cs[38] = (char) (cs[53] ^ 0xd);
         cs[56] = (char) (cs[22] ^ 0xd);
         cs[20] = (char) (cs[63] ^ 0x17);
         cs[39] = (char) (cs[70] ^ 0x47);
         cs[11] = (char) (cs[39] ^ 0x2a);
         cs[8] = (char) (cs[36] ^ 0xd);
         cs[17] = (char) (cs[7] ^ 0x3e);
         cs[45] = (char) (cs[7] ^ 5);
         cs[5] = (char) (cs[23] ^ 0x17);
         cs[28] = (char) (cs[40] ^ 0x1c);
         cs[29] = (char) (cs[59] ^ 0x14);
         cs[21] = (char) (cs[0] ^ 0x2a);
         cs[66] = (char) (cs[65] ^ 1);
         cs[24] = (char) (cs[66] ^ 1);
         cs[27] = (char) (cs[32] ^ 0x41);
         cs[68] = (char) (cs[22] ^ 1);
         cs[42] = (char) (cs[0] ^ 0x19);
         cs[10] = (char) (cs[14] ^ 0x17);
         cs[12] = (char) (cs[36] ^ 6);
         cs[52] = (char) (cs[23] ^ 1);
         cs[43] = (char) (cs[54] ^ 0x1d);
         cs[41] = (char) (cs[1] ^ 0xa);
         cs[50] = (char) (cs[47] ^ 0);
         cs[48] = (char) (cs[8] ^ 7);
         cs[60] = (char) (cs[4] ^ 0x45);
         cs[13] = (char) (cs[67] ^ 8);
         cs[3] = (char) (cs[60] ^ 0x49);
         cs[55] = (char) (cs[52] ^ 1);
         cs[61] = (char) (cs[23] ^ 0x17);
         cs[2] = (char) (cs[70] ^ 0x66);
         cs[37] = (char) (cs[3] ^ 0x2a);
         cs[64] = (char) (cs[41] ^ 0x11);
         cs[33] = (char) (cs[4] ^ 0x48);
         ADLog.logWarning(new String(cs).intern());
      }

      @Override
      public final void onChildViewRemoved(View parent, View child) {
         // Same guard as for adds. A removal that happens on the same thread during an add or
         // remove callback is only logged.
         if (!this.reentryGuard.get().booleanValue()) {
            this.reentryGuard.set(Boolean.TRUE);
            ViewGroup.OnHierarchyChangeListener listener = null;
            try {
               // Removal does no instrumentation. The removed child keeps its listeners, and any
               // entry it has in the saved-listener map stays until the child is collected.
               listener = this.owner.originalListeners.get(parent);
            } catch (Throwable e) {
               char[] cs = new char[31];
               cs[6] = (char) (0x1ea7 ^ 0x1ece);
               cs[23] = (char) (cs[6] ^ 0x1e);
               cs[12] = (char) (cs[6] ^ 0x49);
               cs[18] = (char) (cs[12] ^ 0x4c);
               cs[3] = (char) (cs[6] ^ 0xc);
               cs[30] = (char) (cs[6] ^ 0xd);
               cs[11] = (char) (cs[3] ^ 0xb);
               cs[13] = (char) (cs[18] ^ 3);
               cs[26] = (char) (cs[30] ^ 9);
               cs[1] = (char) (cs[18] ^ 0x14);
               cs[20] = (char) (cs[13] ^ 0x39);
               cs[10] = (char) (cs[11] ^ 7);
               cs[17] = (char) (cs[13] ^ 6);
               cs[24] = (char) (cs[3] ^ 0x37);
               cs[29] = (char) (cs[30] ^ 1);
               cs[5] = (char) (cs[10] ^ 0x1d);
               cs[16] = (char) (cs[18] ^ 4);
               cs[28] = (char) (cs[1] ^ 0xe);
               cs[4] = (char) (cs[24] ^ 0x22);
               cs[2] = (char) (cs[26] ^ 0xe);
               cs[0] = (char) (cs[5] ^ 0x31);
               cs[14] = (char) (cs[24] ^ 0x3c);
               cs[27] = (char) (cs[17] ^ 6);
               cs[21] = (char) (cs[11] ^ 7);
               cs[7] = (char) (cs[29] ^ 0xa);
               cs[15] = (char) (cs[26] ^ 0x2e);
               cs[22] = (char) (cs[29] ^ 0);
               cs[9] = (char) (cs[10] ^ 0x49);
               cs[25] = (char) (cs[12] ^ 0x45);
               cs[19] = (char) (cs[24] ^ 0x36);
               cs[8] = (char) (cs[11] ^ 0);
               ADLog.logAgentError(new String(cs).intern(), e);
            }
            try {
               // Forwards the removal to the listener saved for this parent; a null entry means
               // the app had none.
               if (listener != null) {
                  listener.onChildViewRemoved(parent, child);
               }
            } finally {
               // Always cleared, even when the forwarded call throws, so the next event on this
               // thread is processed normally.
               this.reentryGuard.set(Boolean.FALSE);
            }
            return;
         }
         // Warning path for a nested removal; neither the saved listener nor any tracker is
         // called.
         char[] cs = new char[73];
         cs[49] = (char) (0x7ea3 ^ 0x7ecc);
         cs[6] = (char) (cs[49] ^ 0xe);
         cs[3] = (char) (cs[6] ^ 8);
         cs[12] = (char) (cs[6] ^ 9);
         cs[69] = (char) (cs[6] ^ 8);
         cs[34] = (char) (cs[3] ^ 0x49);
         cs[8] = (char) (cs[3] ^ 0xa);
         cs[10] = (char) (cs[49] ^ 0x16);
         cs[26] = (char) (cs[12] ^ 0x1a);
         cs[33] = (char) (cs[49] ^ 0x42);
         cs[30] = (char) (cs[69] ^ 0xc);
         cs[68] = (char) (cs[33] ^ 0x5e);
         cs[1] = (char) (cs[69] ^ 7);
         cs[31] = (char) (cs[8] ^ 0x11);
         cs[65] = (char) (cs[49] ^ 0xc);
         cs[27] = (char) (cs[1] ^ 0xf);
         cs[72] = (char) (cs[69] ^ 0x47);
         cs[67] = (char) (cs[12] ^ 0x1a);
         cs[35] = (char) (cs[68] ^ 0x1c);
         cs[24] = (char) (cs[72] ^ 0x5c);
         cs[56] = (char) (cs[65] ^ 0x17);
         cs[52] = (char) (cs[33] ^ 0x49);
         cs[14] = (char) (cs[49] ^ 1);
         cs[22] = (char) (cs[24] ^ 0x1c);
         cs[66] = (char) (cs[31] ^ 7);
         cs[70] = (char) (cs[72] ^ 0x41);
         cs[47] = (char) (cs[27] ^ 4);
         cs[29] = (char) (cs[33] ^ 0x5d);
         cs[4] = (char) (cs[67] ^ 0x17);
         cs[57] = (char) (cs[72] ^ 0x4b);
         cs[17] = (char) (cs[22] ^ 0x22);
         cs[20] = (char) (cs[35] ^ 0x1b);
         cs[61] = (char) (cs[56] ^ 0x10);
         cs[64] = (char) (cs[57] ^ 0);
         cs[32] = (char) (cs[33] ^ 0xd);
         cs[23] = (char) (cs[20] ^ 0x11);
         cs[9] = (char) (cs[67] ^ 0x1a);
         cs[37] = (char) (cs[66] ^ 0x36);
         cs[62] = (char) (cs[34] ^ 0);
         cs[21] = (char) (cs[47] ^ 0);
         cs[13] = (char) (cs[24] ^ 0x13);
         cs[51] = (char) (cs[66] ^ 0x10);
         cs[59] = (char) (cs[29] ^ 4);
         cs[18] = (char) (cs[8] ^ 0xa);
         cs[60] = (char) (cs[22] ^ 0xb);
         cs[7] = (char) (cs[47] ^ 0x17);
         cs[50] = (char) (cs[12] ^ 0x1e);
         cs[41] = (char) (cs[72] ^ 0x4a);
         cs[58] = (char) (cs[61] ^ 7);
         cs[5] = (char) (cs[24] ^ 0);
         cs[55] = (char) (cs[41] ^ 1);
         cs[2] = (char) (cs[61] ^ 0x2c);
         cs[0] = (char) (cs[47] ^ 0x2a);
         cs[48] = (char) (cs[57] ^ 8);
         cs[45] = (char) (cs[70] ^ 0x18);
         cs[44] = (char) (cs[31] ^ 0x17);
         cs[43] = (char) (cs[41] ^ 0xd);
         cs[15] = (char) (cs[6] ^ 6);
         cs[71] = (char) (cs[69] ^ 7);
         cs[38] = (char) (cs[3] ^ 1);
         cs[40] = (char) (cs[58] ^ 0xf);
         cs[42] = (char) (cs[22] ^ 0x38);
         cs[39] = (char) (cs[26] ^ 0x1b);
         cs[28] = (char) (cs[57] ^ 0x15);
         cs[46] = (char) (cs[44] ^ 0x37);
         cs[25] = (char) (cs[33] ^ 0x7a);
         cs[16] = (char) (cs[56] ^ 0x11);
         cs[19] = (char) (cs[6] ^ 0x12);
         cs[54] = (char) (cs[8] ^ 7);
         cs[36] = (char) (cs[10] ^ 0x17);
         cs[63] = (char) (cs[60] ^ 0x17);
         cs[11] = (char) (cs[71] ^ 0x2d);
         cs[53] = (char) (cs[4] ^ 0x45);
         ADLog.logWarning(new String(cs).intern());
      }
   }
}
