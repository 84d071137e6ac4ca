/*
 * Copies an input stream to an output stream in groups of blocks, with subclasses supplying the
 * sizes, the copy of each piece and optional hooks. process wraps the input in a
 * PushbackInputStream so subclasses can unread bytes, then calls onStart. It repeats
 * readBlockLength, the copies and onBlockEnd until CEStreamExhausted ends the loop, and then calls
 * onEnd.
 */
package unnamed;

import Decoder.CEStreamExhausted;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamProcessor {

	public void process(InputStream in, OutputStream out) throws IOException {
		PushbackInputStream pin = new PushbackInputStream(in);
		onStart(pin, out);
		try {
			// The loop has no exit of its own. Only CEStreamExhausted ends it normally, and any
			// other IOException leaves process without calling onEnd.
			for (;;) {
				int w = readBlockLength(pin, out);
				int i = 0;
				// With w = 10 and a block size of 4, full blocks are copied at i = 0 and i = 4,
				// and the last 2 bytes go through the else branch.
				while (i + getBlockSize() < w) {
					copyBlock(pin, out, getBlockSize());
					getBlockSize();
					i += getBlockSize();
				}
				if (i + getBlockSize() == w) {
					copyBlock(pin, out, getBlockSize());
					getBlockSize();
				} else {
					copyBlock(pin, out, w - i);
				}
				onBlockEnd(pin, out);
			}
		} catch (CEStreamExhausted e) {
		}
		onEnd(pin, out);
	}

	public int readBlockLength(PushbackInputStream in, OutputStream out) throws IOException {
		return getHeaderSize();
	}

	public void onStart(PushbackInputStream in, OutputStream out) throws IOException {
	}

	public abstract void copyBlock(PushbackInputStream in, OutputStream out, int size) throws IOException;
	

	public void onBlockEnd(PushbackInputStream in, OutputStream out) throws IOException {
	}

	public void onEnd(PushbackInputStream in, OutputStream out) throws IOException {
	}

	public abstract int getHeaderSize();

	public abstract int getBlockSize();

	public byte[] processToBytes(String value) throws IOException {

		byte[] bytes = new byte[value.length()]; 
		// This String.getBytes overload keeps only the low eight bits of each char, so characters
		// above 255 lose their high bits.
		value.getBytes(0, value.length(), bytes, 0);

		ByteArrayInputStream in = new ByteArrayInputStream(bytes);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		process(in, out);
		bytes = out.toByteArray();
		return bytes;
	}
	
    /**
     * Returns -1 only if the stream ends before the first byte. If it ends later, the method
     * returns the count read so far, and a full read returns size.
     */
    public int readBytes(InputStream in, byte[] sequence, int offset, int size) throws IOException {
      for (int i = 0; i < size; i++) {
        int c = in.read();
        if (c == -1) {
          if (i == 0) {
            return -1;
          }
          return i;
        }
        sequence[i + offset] = (byte)c;
      }
      return size;
    }
}
