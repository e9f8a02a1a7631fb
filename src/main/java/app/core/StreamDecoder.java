/*
 * Declares a decoder that reads a BaseConfig from an InputStream and may throw IOException.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;

public
interface StreamDecoder {
    BaseConfig decode(InputStream inputStream) throws IOException;
}
