/*
 * Contract for turning a BaseConfig into a byte array.
 */
package app.core;

public interface Serializer {
    byte[] serialize(final BaseConfig conf);
}
