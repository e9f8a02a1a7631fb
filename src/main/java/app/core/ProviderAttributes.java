package app.core;

/**
 * Each implementation name is the ProviderImpl class name plus a suffix, so renaming that class
 * changes every value.
 */
public class ProviderAttributes extends ConfigProvider {

    private static final String targetClassName = ProviderImpl.class.getName();

    @Override
    public void configure(ConfigBuilder builder) {
        String firstImplName = targetClassName + StringTable.lookup(14648);
        builder.setProperty(StringTable.lookup(14649), firstImplName);
        String secondImplName = targetClassName + StringTable.lookup(14650);
        builder.setProperty(StringTable.lookup(14651), secondImplName);
        String thirdImplName = targetClassName + StringTable.lookup(14652);
        builder.setProperty(StringTable.lookup(14653), thirdImplName);
        String fourthImplName = targetClassName + StringTable.lookup(14654);
        builder.setProperty(StringTable.lookup(14655), fourthImplName);
        // This property and the last one take fixed strings instead of class-based names.
        builder.setProperty(StringTable.lookup(14656), StringTable.lookup(14657));
        String fifthImplName = targetClassName + StringTable.lookup(14658);
        builder.setProperty(StringTable.lookup(14659), fifthImplName);
        builder.setProperty(StringTable.lookup(14660), StringTable.lookup(14661));
    }
}
