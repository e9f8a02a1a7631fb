/*
 * Holds fixed client settings read as static fields: id, secret and redirect URI are null, debug
 * mode is off, and the API type is production.
 */
package app.core;

import com.lorbelio.danskeid.sdk.main.ApiType;

public final class IdentitySdkConfig {

    static {
        StringTable.register(IdentitySdkConfig.class, 254);
    }

    public static final String clientId = null;
    public static final String clientSecret = null;
    public static final ApiType prodApiType = new ApiType.Prod();
    public static final boolean debugMode = false;
    public static final String redirectUri = null;
}
