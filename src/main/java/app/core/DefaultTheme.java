/*
 * Gives PbeKeyFactory2 a no-argument constructor that passes fixed values for every superclass
 * argument.
 */
package app.core;

public class DefaultTheme extends PbeKeyFactory2
{
  public DefaultTheme()
  {
    super(StringTable.getString(23037), Images.DEFAULT, true, 2, 1, 128, 64);
  }
}
