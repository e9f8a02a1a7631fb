/*
 * Interface for objects that expose their parameters as a ByteSink2.
 */
package app.core;

public interface ParameterHolder {
   ByteSink2 getParameters();
}
