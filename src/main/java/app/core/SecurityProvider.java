/*
 * Declares a JCA Provider whose name and info text come from StringTable and whose version is 1.0.
 */
package app.core;

import java.security.Provider;

public class SecurityProvider extends Provider {
    protected SecurityProvider() {
        super(StringTable.getString(14113), 1.0, StringTable.getString(14114));
    }
}
