/*
 * Writes two config entries. Each entry has a key from StringTable and a value made of
 * ConfigTarget's class name plus a StringTable suffix.
 */
package app.core;

public class ConfigTargetProvider extends ConfigProvider {
   private static final String targetName = ConfigTarget.class.getName();

   @Override
   public void configure(ConfigWriter writer) {
      String name = targetName;
      String firstValue = name + StringTable.get(9271);
      writer.put(StringTable.get(9272), firstValue);
      // name still holds the bare class name at this point, so the second value is built from it
      // rather than from firstValue.
      name += StringTable.get(9273);
      writer.put(StringTable.get(9274), name);
   }
}
