package app.core;

public class ServicesAttributes extends ConfigProvider {

   private static final String servicesClassName =
     ServicesImpl.class.getName();

    @Override
    public void configure(ConfigBuilder builder) {
        // The value is the ServicesImpl class name plus a suffix, so it follows any rename of that
        // class.
        String sServicesClassName  = servicesClassName + StringTable.lookup(2076);
        builder.setProperty(StringTable.lookup(2077), sServicesClassName);

        // The same value is registered under one key prefix with several suffixes
        String keyPrefix = StringTable.lookup(2078);
        String sharedValue = StringTable.lookup(2079);
        // Adding another suffix needs one more line like these, using the same sharedValue.
        builder.setProperty(keyPrefix + Images.ALPHA, sharedValue);
        builder.setProperty(keyPrefix + Images.BETA, sharedValue);
        builder.setProperty(keyPrefix + Images.GAMMA, sharedValue);
        builder.setProperty(keyPrefix + Images.DELTA, sharedValue);
        builder.setProperty(keyPrefix + Images.EPSILON, sharedValue);
    }
}
