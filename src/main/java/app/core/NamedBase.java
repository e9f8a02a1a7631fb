package app.core;

/**
 * A base that holds the name its subclass is registered under.
 */
public class NamedBase {
    private final String name;

    public NamedBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
