/*
 * Holds the short name, long name, description and category that the Cipher2 accessors return,
 * with a public setter for each, and gives subclasses a logger. Each field stays null until its
 * setter is called.
 */
package app.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NamedEntry implements Cipher2 {

    private String shortName;

    private String longName;

    private String description;
    private EntryCategory category;

    /**
     * getClass() returns the concrete subclass, so log output is attributed to that subclass
     * rather than to NamedEntry.
     */
    protected final Logger log = LoggerFactory.getLogger(this.getClass());

    @Override
    public EntryCategory getCategory() {
        return category;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setLongName(String value) {
        this.longName = value;
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    public void setShortName(String value) {
        this.shortName = value;
    }

    public void setCategory(EntryCategory category) {
        this.category = category;
    }
}
