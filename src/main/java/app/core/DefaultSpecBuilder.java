package app.core;

/**
 * The default digest that the HMAC providers ({@code HmacEngine}, {@code StandardProvider}) build
 * their {@link HMac} over: a {@link DigestImpl}.
 */
public class DefaultSpecBuilder extends DigestImpl {
    public DefaultSpecBuilder() {
        super();
    }
}
