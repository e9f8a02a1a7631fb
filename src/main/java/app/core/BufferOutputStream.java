/*
 * An OutputStream that appends every written byte to one ByteAccumulator, which getBuffer returns
 * directly rather than as a copy.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream
	extends OutputStream
{
	private ByteAccumulator buffer = new ByteAccumulator();

	public ByteAccumulator getBuffer()
	{
		return buffer;
	}

	@Override
	public void write(int i) throws IOException
	{
		// The (byte) cast keeps only the low 8 bits of i, so 0x1FF is written as 0xFF.
		buffer.append(new byte[] { (byte)i }, 0, 1);
	}

	@Override
	public void write(byte[] in, int off, int len) throws IOException
	{
		buffer.append(in, off, len);
	}
}
