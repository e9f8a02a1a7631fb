package app.core;

import java.io.IOException;
import java.io.Writer;

/**
 * Interface implemented by objects who can output their values into a text writer.
 */
public interface TextWritable {
    /**
     * Output the contents of the implementing object to the passed in writer.
     *
     * @param out the writer to receive the object's textual representation.
     * @throws IOException in the event of an IO error with the writer.
     */
    void writeTo(Writer out)
        throws IOException;
}
