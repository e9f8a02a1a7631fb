/*
 * Passes the name looked up from StringTable entry 6068 to NamedBase.
 */
package app.core;

public final class NamedProvider2 extends NamedBase {
    public NamedProvider2() {
        super(StringTable.lookup(6068));
    }
}
