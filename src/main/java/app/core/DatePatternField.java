/*
 * Formats and parses one pattern letter with its repeat count. On each parse or print call it
 * picks a number or text element over a field from the context's FieldSet, then delegates to that
 * element. toString describes the same choice as text. The supported letters are c, e, w, W and Y.
 */
package app.core;

public final class DatePatternField implements PatternElement {

    private final char	symbol;	// Symbol character associated with this field.
    private final int	count;	// Number of characters in the field.

    public DatePatternField(char sym, int repeat) {
        symbol	= sym;
        count	= repeat;
    }

    // Returns the element that handles this field's symbol, or null for an
    // unsupported symbol.

    private PatternElement select(FieldSet set) {
        PatternElement piece;

        // Each call builds a new element. 'c' and 'e' read year and 'w' reads weekYear, passing
        // count along; 'W' reads monthOfYear and ignores count, passing 1.
        switch (symbol) {
            default:
                piece = null;
                break;

            case 'c':
            case 'e':
                piece = new NumberPrinter(set.year(), count, 2, SignStyle.NORMAL);
                break;

            case 'W':
                piece = new NumberPrinter(set.monthOfYear(), 1, 2, SignStyle.NORMAL);
                break;

            case 'w':
                piece = new NumberPrinter(set.weekYear(), count, 2, SignStyle.NORMAL);
                break;

            case 'Y':
                // For 'Y', count 2 picks a TextPrinter over dayOfMonth. Other counts pass count
                // and 19 to a NumberPrinter, with EXCEEDS_PAD below 4 and NOT_NEGATIVE from 4:
                // count 3 gives EXCEEDS_PAD, count 5 gives NOT_NEGATIVE.
                if (count == 2) {
                    piece = new TextPrinter(set.dayOfMonth(),2,2,0, TextPrinter.PLAIN);
                } else {
                    piece = new NumberPrinter(set.dayOfMonth(), count, 19, count < 4 ? SignStyle.EXCEEDS_PAD : SignStyle.NOT_NEGATIVE, -1);
                }
                break;
        }
        return piece;
    }

    @Override
    public int parse(ParseContext context, CharSequence text, int position) {
        // The FieldSet is rebuilt from the context on every call, so one instance follows whatever
        // fields each context supplies.
        return select(FieldSet.of(context.getFields())).parse(context, text, position);
    }

    @Override
    public boolean print(PrintContext painter, StringBuilder buffer) {
        return select(FieldSet.of(painter.getFields())).print(painter, buffer);
    }

    // Over-ride the 'Object' base class method.

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder(30);

        buffer.append(StringTable.lookup(19069));
        if (symbol == 'Y') {
            switch (count) {
                case 1:
                    buffer.append(StringTable.lookup(19071));
                    break;
                case 2:
                    buffer.append(StringTable.lookup(19072));
                    break;
                default:
                    buffer.append(StringTable.lookup(19073));
                    // Mirrors the NumberPrinter branch of select: count, 19 and the same
                    // sign-style rule, with one looked-up string as separator.
                    buffer.append(count).append(StringTable.lookup(19070)).append(19).append(StringTable.lookup(19070));
                    buffer.append(count < 4 ? SignStyle.EXCEEDS_PAD : SignStyle.NOT_NEGATIVE);
            }
        } else {
            if (symbol == 'e' || symbol == 'c') {
                buffer.append(StringTable.lookup(19076));
            } else if (symbol == 'w') {
                buffer.append(StringTable.lookup(19074));
            } else if (symbol == 'W') {
                buffer.append(StringTable.lookup(19075));
            }
            // Letters other than these four get only the separator and the count after the prefix.
            buffer.append(StringTable.lookup(19070)).append(count);
        }

        return buffer.append(StringTable.lookup(19077)).toString();
    }
}
