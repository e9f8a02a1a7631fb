package app.core;

/**
 * A provider's alias table: {@link #configure} adds its aliases to the registry it is given.
 */
public abstract class AliasBase {
    public abstract void configure(AliasRegistry registry);
}
