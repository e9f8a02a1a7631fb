package app.core;

public class DefaultHashSpec extends HashSpec {
    public DefaultHashSpec() {
        // Fixed constructor arguments for HashSpec, with the name taken from the string table.
        super(StringTable.getString(2016), 5, 9);
    }
}
