package app.core;

import app.core.sqlbk;
import app.core.sznnh;

public class EncodedValue extends sznnh {
    private Asn1Sequence sequence;

    private EncodedValue(Asn1Sequence seq) {
        this.sequence = seq;
    }

    public EncodedValue(String s) {
        this(new Asn1Sequence(s));
    }
    /**
     * An EncodedValue is returned as is; any other non-null value is parsed as an Asn1Sequence and
     * wrapped; null gives null.
     */
    public static EncodedValue getInstance(Object value) {
        if (value instanceof EncodedValue)
            return (EncodedValue) value;
        if (value != null) {
            return new EncodedValue(Asn1Sequence.getInstance(value));
        }
        return null;
    }
    public Asn1Sequence getSequence() {
        return sequence;
    }

    @Override
    public sqlbk zrhqy() {
        return sequence.zrhqy();
    }
}
