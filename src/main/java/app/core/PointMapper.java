package app.core;

/**
 * It has a single abstract method, so a lambda can implement it.
 */
public interface PointMapper {

    /**
     * Maps the given builder to another builder
     *
     * @return resulting builder
     */
    ExtensionBuilder transform(ExtensionBuilder builder);
}
