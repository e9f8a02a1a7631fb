/*
 * Sets up a Bouncy Castle PBKDF2 key factory with a name from StringTable and the fixed
 * constructor arguments 5 and 9.
 */
package app.core;

import org.bouncycastle.jcajce.provider.symmetric.PBEPBKDF2;

public class DefaultHashSpec extends PBEPBKDF2.BasePBKDF2 {
    public DefaultHashSpec() {
        super(StringTable.getString(2016), 5, 9);
    }
}
