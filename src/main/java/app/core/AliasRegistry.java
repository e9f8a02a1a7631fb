package app.core;

/**
 * Where an {@link AliasBase} adds its aliases: each alias names the algorithm it stands for.
 */
public interface AliasRegistry {
    void addAlias(String alias, String algorithm);
}
