/*
 * Exposes a curve's generator point and whether it is at infinity.
 */
package app.core;

public interface CurveInfo {

    GeneratorPoint getGenerator();

    boolean isInfinity();
}
