/*
 * Wraps a KeyPayload and produces its ASN.1 form through the payload's zrhqy method.
 */
package app.core;

import app.core.sqlbk;

public class KeyHolder {
    private KeyPayload key;

    public KeyHolder(KeyPayload key) {
        this.key = key;
    }
    /**
     * Returns a KeyHolder unchanged, wraps a KeyPayload, and gives null for null or any other
     * type.
     */
    public static KeyHolder getInstance(Object value) {
        if (value instanceof KeyHolder)
            return (KeyHolder) value;
        if (value instanceof KeyPayload)
            return new KeyHolder(KeyPayload.getInstance(value));
        return null;
    }

    public sqlbk toASN1Primitive() {
        return key.zrhqy();
    }
    public KeyPayload getKey() {
        return key;
    }
}
