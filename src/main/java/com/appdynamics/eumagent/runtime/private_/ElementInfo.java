/*
 * Describes one user interaction with an Android view as an event and serializes it. Three static
 * factories read the context's class name and the view's class name, content description and id
 * from an AdapterView item, a Button or an EditText. Each factory picks a key string for that kind
 * of element and passes the click request timer through the constructor chain to the base event,
 * with a null response timer. writePayload later emits the context class and key every time and
 * adds each optional field only when it was captured, so one class serves every factory.
 */
package com.appdynamics.eumagent.runtime.private_;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import java.io.IOException;

public class ElementInfo extends BaseEvent {

    /**
     * Chosen by the factory for the element kind and written on every payload, unlike the optional
     * fields below.
     */
    public final String key;
    private String contextClass;
    /**
     * Set only by fromButton; the adapter-item and edit-text factories leave it null, so typed
     * input is never carried.
     */
    private String text;
    private String contentDescription;
    /**
     * Holds whatever string the caller passes as the intent name or as the adapter-view argument
     * named empty; fromEditText leaves it null.
     */
    private String path;
    private String className;
    /**
     * Only fromAdapterView fills this, with either the grid cell or the plain position.
     */
    private String label;
    /**
     * Written only when positive, so 0 and negative ids are omitted from the payload.
     */
    private int viewId;

    /**
     * Starts a new ClockSnapshot and has no response timer. Text, description, path, class name and
     * label stay null and viewId stays 0, so writePayload emits only the context class and key.
     */
    public ElementInfo(String contextClass, String key) {
        this(contextClass, key, new ClockSnapshot(), null);
    }

    /**
     * Leaves every optional field unset; responseTimer may be null, as the two-argument
     * constructor shows.
     */
    public ElementInfo(String contextClass, String key, ClockSnapshot requestTimer, ClockSnapshot responseTimer) {
        this(contextClass, key, requestTimer, responseTimer, null, null, null, null, 0);
    }

    /**
     * Fixes label to null; fromButton and fromEditText build their objects through here.
     */
    private ElementInfo(String contextClass, String key, ClockSnapshot requestTimer, ClockSnapshot responseTimer, String text, String contentDescription, String path, String className, int viewId) {
        this(contextClass, key, requestTimer, responseTimer, text, contentDescription, path, className, null, viewId);
    }

    private ElementInfo(String contextClass, String key, ClockSnapshot requestTimer, ClockSnapshot responseTimer, String text, String contentDescription, String path, String className, String label, int viewId) {
        // The event type is rebuilt from characters on each construction and then interned, so
        // every ElementInfo shares one type string instance.
        super(new String(eventTypeChars()).intern(), requestTimer, responseTimer);
        this.contextClass = contextClass;
        this.key = key;
        this.text = text;
        this.contentDescription = contentDescription;
        this.path = path;
        this.className = className;
        this.label = label;
        this.viewId = viewId;
    }

    /**
     * Labels the clicked item by grid cell when the adapter view is a GridView with a positive
     * column count, and by raw position otherwise. Text stays null, and the caller's empty
     * argument lands in path.
     */
    public static ElementInfo fromAdapterView(AdapterView<?> adapterView, View view, int clickPos, String empty, ClockSnapshot clickRequestTimer) {
        String str = null;
        if (adapterView instanceof GridView) {
            GridView grid = (GridView) adapterView;
            int numColumn = grid.getNumColumns();
            // A count of -1 or 0 falls through to the plain position label, which also keeps the
            // modulo and division below from dividing by zero.
            if (numColumn != -1 && numColumn > 0) {
                // Column comes first and row second: with clickPos 7 and 3 columns, the arguments
                // are 7 % 3 = 1 and 7 / 3 = 2.
                str = String.format(new String(gridPositionFormatChars((0x7f9d2f0f ^ 0x73ea3ae9) + 18)).intern(), new Object[]{clickPos % numColumn, clickPos / numColumn});
            }
        }
        // Reached for non-grid adapter views and for grids without a usable column count; position
        // 7 becomes "7".
        if (str == null) {
            str = Integer.toString(clickPos);
        }
        // The context class comes from the adapter view, while the clicked item view supplies the
        // class name, the id and the content description, which is copied only when present.
        return new ElementInfo(adapterView.getContext().getClass().getName(), new String(adapterViewTypeChars(115 - 1083835494 ^ 0xc5ffc4f5)).intern(), clickRequestTimer, null, null, view.getContentDescription() != null ? view.getContentDescription().toString() : null, empty, view.getClass().getName(), str, view.getId());
    }

    /**
     * Captures the button's visible text, unlike the other factories, and stores intentName as the
     * path.
     */
    public static ElementInfo fromButton(Button button, String intentName, ClockSnapshot clickRequestTimer) {
        return new ElementInfo(button.getContext().getClass().getName(), new String(buttonTypeChars(1694082363 - 1652462118 - 96)).intern(), clickRequestTimer, null, button.getText().toString(), button.getContentDescription() == null ? null : button.getContentDescription().toString(), intentName, button.getClass().getName(), button.getId());
    }

    /**
     * isPassword only switches the key; the field's content is never read, and both branches leave
     * text and path null.
     */
    public static ElementInfo fromEditText(EditText editText, ClockSnapshot clickRequestTimer, boolean isPassword) {
        String str;
        String clsName = editText.getContext().getClass().getName();
        if (isPassword) {
            str = new String(passwordEditTextTypeChars((0x76223da3 ^ 0x587d677e) - 27)).intern();
        } else {
            str = new String(editTextTypeChars((0x6bc44be0 ^ 0x5220af6e) - 10)).intern();
        }
        return new ElementInfo(clsName, str, clickRequestTimer, null, null, editText.getContentDescription() == null ? null : editText.getContentDescription().toString(), null, editText.getClass().getName(), editText.getId());
    }

    // Builds the characters of the event type passed to the base event.
    private static char[] eventTypeChars() {
        char[] cs = new char[2];
        cs[1] = (char) (0xffffb07a ^ 0xffffb013);
        cs[0] = (char) (cs[1] ^ 0x1c);
        return cs;
    }

    // Builds the characters of the key used for button elements.
    private static char[] buttonTypeChars(int seed) {
        char[] cs = new char[14];
        // Every other slot is XORed from this one, directly or through a chain, so a different
        // seed would change all fourteen characters.
        cs[1] = (char) (0x12c0 ^ seed);
        cs[12] = (char) (cs[1] ^ 0x10);
        cs[10] = (char) (cs[1] ^ 6);
        cs[7] = (char) (cs[10] ^ 0x23);
        cs[0] = (char) (cs[10] ^ 0x31);
        cs[8] = (char) (cs[10] ^ 1);
        cs[4] = (char) (cs[1] ^ 0x1a);
        cs[9] = (char) (cs[12] ^ 0);
        cs[5] = (char) (cs[7] ^ 0x3e);
        cs[11] = (char) (cs[9] ^ 0x16);
        cs[6] = (char) (cs[11] ^ 0x53);
        cs[2] = (char) (cs[0] ^ 0x36);
        cs[13] = (char) (cs[0] ^ 0x26);
        cs[3] = (char) (cs[8] ^ 6);
        return cs;
    }

    // Builds the characters of the key used for edit text elements.
    private static char[] editTextTypeChars(int seed) {
        char[] cs = new char[19];
        // Slot 17 seeds the whole array, and the order of the steps matters because each slot
        // reads only slots that are already set.
        cs[17] = (char) (0xffffe4e1 ^ seed);
        cs[8] = (char) (cs[17] ^ 0x12);
        cs[7] = (char) (cs[8] ^ 0x12);
        cs[6] = (char) (cs[17] ^ 0xc);
        cs[10] = (char) (cs[6] ^ 0x3c);
        cs[1] = (char) (cs[7] ^ 0);
        cs[2] = (char) (cs[10] ^ 0x2d);
        cs[12] = (char) (cs[17] ^ 3);
        cs[14] = (char) (cs[12] ^ 5);
        cs[5] = (char) (cs[7] ^ 0x33);
        cs[15] = (char) (cs[17] ^ 0x10);
        cs[13] = (char) (cs[15] ^ 0x1a);
        cs[0] = (char) (cs[17] ^ 0x31);
        cs[11] = (char) (cs[7] ^ 0xb);
        cs[16] = (char) (cs[13] ^ 0x1c);
        cs[18] = (char) (cs[16] ^ 0x17);
        cs[9] = (char) (cs[14] ^ 0x43);
        cs[3] = (char) (cs[10] ^ 0x21);
        cs[4] = (char) (cs[11] ^ 0x4e);
        return cs;
    }

    // Builds the characters of the key used for edit text elements when the flag is set.
    private static char[] passwordEditTextTypeChars(int seed) {
        char[] cs = new char[17];
        // Several slots reuse the same XOR, so slots 4 and 9 always hold equal characters, as do
        // slots 7 and 15.
        cs[0] = (char) (0x5a96 ^ seed);
        cs[3] = (char) (cs[0] ^ 0x20);
        cs[11] = (char) (cs[0] ^ 0x3b);
        cs[9] = (char) (cs[0] ^ 0x74);
        cs[10] = (char) (cs[11] ^ 0x29);
        cs[7] = (char) (cs[3] ^ 0x11);
        cs[14] = (char) (cs[10] ^ 0x35);
        cs[6] = (char) (cs[14] ^ 0x1a);
        cs[4] = (char) (cs[0] ^ 0x74);
        cs[16] = (char) (cs[10] ^ 0x22);
        cs[15] = (char) (cs[3] ^ 0x11);
        cs[2] = (char) (cs[10] ^ 0x3e);
        cs[13] = (char) (cs[0] ^ 0x21);
        cs[8] = (char) (cs[11] ^ 0x18);
        cs[5] = (char) (cs[7] ^ 0x33);
        cs[12] = (char) (cs[14] ^ 0x10);
        cs[1] = (char) (cs[15] ^ 0);
        return cs;
    }

    // Builds the characters of the format used for a grid cell position.
    private static char[] gridPositionFormatChars(int seed) {
        char[] cs = new char[6];
        // Slot 0 equals slot 4 and slot 5 equals slot 1, since each pair comes from the same
        // expression; the result is the pattern that fromAdapterView formats with two integers.
        cs[4] = (char) (0x15dd ^ seed);
        cs[0] = (char) (cs[4] ^ 0);
        cs[3] = (char) (cs[4] ^ 5);
        cs[1] = (char) (cs[3] ^ 0x44);
        cs[2] = (char) (cs[1] ^ 0x48);
        cs[5] = (char) (cs[3] ^ 0x44);
        return cs;
    }

    // Builds the characters of the key used for adapter view items.
    private static char[] adapterViewTypeChars(int seed) {
        char[] cs = new char[19];
        // XOR with 0 copies a slot, so slots 4, 14 and 17 hold one character, and slots 3, 8, 9
        // and 13 hold another.
        cs[14] = (char) (0x389d ^ seed);
        cs[6] = (char) (cs[14] ^ 0x26);
        cs[10] = (char) (cs[6] ^ 0x63);
        cs[4] = (char) (cs[14] ^ 0);
        cs[18] = (char) (cs[4] ^ 1);
        cs[12] = (char) (cs[10] ^ 0x45);
        cs[13] = (char) (cs[18] ^ 8);
        cs[11] = (char) (cs[4] ^ 0x36);
        cs[1] = (char) (cs[14] ^ 4);
        cs[3] = (char) (cs[13] ^ 0);
        cs[9] = (char) (cs[18] ^ 8);
        cs[0] = (char) (cs[12] ^ 0x31);
        cs[7] = (char) (cs[1] ^ 4);
        cs[2] = (char) (cs[7] ^ 7);
        cs[15] = (char) (cs[0] ^ 0x37);
        cs[17] = (char) (cs[4] ^ 0);
        cs[5] = (char) (cs[14] ^ 0x45);
        cs[8] = (char) (cs[18] ^ 8);
        cs[16] = (char) (cs[8] ^ 0x18);
        return cs;
    }

    /**
     * Emits the context class and key first on every call, then text, content description, view
     * id, path, class name and label in that fixed order, each only when set.
     */
    @Override
    public final void writePayload(JsonWriter jsonWriter) throws IOException {
        char[] cs = new char[8];
        cs[7] = (char) (0xffffe4b4 ^ 0xffffe4cd);
        cs[0] = (char) (cs[7] ^ 0x18);
        cs[4] = (char) (cs[0] ^ 0x17);
        cs[3] = (char) (cs[7] ^ 0x10);
        cs[2] = (char) (cs[0] ^ 0x15);
        cs[5] = (char) (cs[4] ^ 0x1f);
        cs[6] = (char) (cs[3] ^ 0x1d);
        cs[1] = (char) (cs[7] ^ 0x1a);
        // Each field name is assembled in a local array on every call, and intern returns the same
        // pooled instance each time.
        jsonWriter.name(new String(cs).intern()).value(this.contextClass);
        char[] cs1 = new char[5];
        cs1[1] = (char) (0x648 ^ 0x63e);
        cs1[2] = (char) (cs1[1] ^ 0x13);
        cs1[3] = (char) (cs1[2] ^ 0xb);
        cs1[4] = (char) (cs1[3] ^ 0x1a);
        cs1[0] = (char) (cs1[4] ^ 0x11);
        jsonWriter.name(new String(cs1).intern()).value(this.key);
        // Only button events reach this branch, because no other factory sets text.
        if (this.text != null) {
            char[] cs2 = new char[7];
            cs2[3] = (char) (0xffff8fdb ^ 0xffff8fba);
            cs2[6] = (char) (cs2[3] ^ 0xd);
            cs2[2] = (char) (cs2[3] ^ 0x2d);
            cs2[4] = (char) (cs2[2] ^ 0x2e);
            cs2[5] = (char) (cs2[2] ^ 0x29);
            cs2[1] = (char) (cs2[3] ^ 8);
            cs2[0] = (char) (cs2[4] ^ 0x17);
            jsonWriter.name(new String(cs2).intern()).value(this.text);
        }
        // A missing description is skipped rather than written as an empty value.
        if (this.contentDescription != null) {
            char[] cs2 = new char[20];
            cs2[14] = (char) (0x372 ^ 0x30b);
            cs2[1] = (char) (cs2[14] ^ 0x10);
            cs2[4] = (char) (cs2[14] ^ 0x1a);
            cs2[0] = (char) (cs2[4] ^ 0x16);
            cs2[12] = (char) (cs2[0] ^ 0x1c);
            cs2[11] = (char) (cs2[12] ^ 5);
            cs2[7] = (char) (cs2[12] ^ 0x1a);
            cs2[15] = (char) (cs2[11] ^ 0x20);
            cs2[16] = (char) (cs2[12] ^ 8);
            cs2[9] = (char) (cs2[16] ^ 3);
            cs2[2] = (char) (cs2[7] ^ 0x32);
            cs2[13] = (char) (cs2[9] ^ 0x16);
            cs2[5] = (char) (cs2[12] ^ 0xc);
            cs2[3] = (char) (cs2[16] ^ 2);
            cs2[18] = (char) (cs2[7] ^ 0x16);
            cs2[8] = (char) (cs2[2] ^ 0x28);
            cs2[19] = (char) (cs2[9] ^ 0xe);
            cs2[6] = (char) (cs2[13] ^ 7);
            cs2[17] = (char) (cs2[4] ^ 1);
            cs2[10] = (char) (cs2[1] ^ 0);
            jsonWriter.name(new String(cs2).intern()).value(this.contentDescription);
        }
        // Views without an assigned id report View.NO_ID, which is -1, so this check drops them
        // along with 0.
        if (this.viewId > 0) {
            char[] cs2 = new char[5];
            cs2[0] = (char) (0xffffa1a1 ^ 0xffffa1d4);
            cs2[2] = (char) (cs2[0] ^ 0x21);
            cs2[4] = (char) (cs2[0] ^ 0x12);
            cs2[1] = (char) (cs2[2] ^ 0x3d);
            cs2[3] = (char) (cs2[4] ^ 6);
            jsonWriter.name(new String(cs2).intern()).value(this.viewId);
        }
        // Carries the intent name from buttons or the adapter-view argument; edit text events
        // never include it.
        if (this.path != null) {
            char[] cs2 = new char[11];
            cs2[1] = (char) (0x20e9 ^ 0x2080);
            cs2[2] = (char) (cs2[1] ^ 0x3b);
            cs2[0] = (char) (cs2[1] ^ 0x1c);
            cs2[3] = (char) (cs2[0] ^ 0x10);
            cs2[8] = (char) (cs2[3] ^ 1);
            cs2[10] = (char) (cs2[0] ^ 7);
            cs2[7] = (char) (cs2[0] ^ 0x1b);
            cs2[4] = (char) (cs2[1] ^ 0x1a);
            cs2[9] = (char) (cs2[2] ^ 0x37);
            cs2[6] = (char) (cs2[8] ^ 0xb);
            cs2[5] = (char) (cs2[7] ^ 0x1e);
            jsonWriter.name(new String(cs2).intern()).value(this.path);
        }
        // All three factories set this from the view's runtime class, so it is absent only for
        // objects built through the public constructors.
        if (this.className != null) {
            char[] cs2 = new char[7];
            cs2[3] = (char) (0xa2e ^ 0xa42);
            cs2[0] = (char) (cs2[3] ^ 0x19);
            cs2[1] = (char) (cs2[3] ^ 5);
            cs2[6] = (char) (cs2[1] ^ 0x1a);
            cs2[4] = (char) (cs2[0] ^ 0x14);
            cs2[5] = (char) (cs2[4] ^ 0x12);
            cs2[2] = (char) (cs2[4] ^ 0x22);
            jsonWriter.name(new String(cs2).intern()).value(this.className);
        }
        // Present only for adapter view items, holding either the grid cell or the position.
        if (this.label != null) {
            char[] cs2 = new char[7];
            cs2[1] = (char) (0xffffea31 ^ 0xffffea58);
            cs2[6] = (char) (cs2[1] ^ 0x11);
            cs2[3] = (char) (cs2[1] ^ 7);
            cs2[0] = (char) (cs2[6] ^ 0xd);
            cs2[2] = (char) (cs2[3] ^ 0x27);
            cs2[5] = (char) (cs2[0] ^ 0x10);
            cs2[4] = (char) (cs2[6] ^ 0x1c);
            jsonWriter.name(new String(cs2).intern()).value(this.label);
        }
    }
}
