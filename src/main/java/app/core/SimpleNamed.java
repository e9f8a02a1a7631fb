/*
 * A final NamedBase whose name comes from a fixed StringTable entry.
 */
package app.core;

public final class SimpleNamed extends NamedBase {
    public SimpleNamed() {
        super(StringTable.get(3587));
    }
}
