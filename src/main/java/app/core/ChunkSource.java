/*
 * Declares a source of byte chunks read by offset into a caller buffer, with a per-index segment
 * size lookup.
 */
package app.core;

import java.io.IOException;

public interface ChunkSource {
    byte[] fetchChunk(long offset, short lenHint, byte[] dst, int dstOff, int lenHint2) throws IOException;
    int getSegmentSize(int index) ;
    byte[] fetchChunkAlt(long offset, short lenHint, byte[] dst, int dstOff, int lenHint2) throws IOException;
}
