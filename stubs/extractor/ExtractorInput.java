// Stand-in for an extractor's input, over a byte array, with a read and a peek position.
package extractor;

import java.io.EOFException;
import java.io.IOException;

public class ExtractorInput {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public ExtractorInput(byte[] data) {
        this.data = data;
    }

    public long getPosition() {
        return position;
    }

    public long getPeekPosition() {
        return peekPosition;
    }

    public long getLength() {
        return data.length;
    }

    public void peekFully(byte[] target, int offset, int length) throws IOException {
        if (peekPosition + length > data.length) throw new EOFException();
        peek(target, offset, length);
    }

    /** Copies up to length bytes and returns the count, or -1 at the end. */
    public int peek(byte[] target, int offset, int length) throws IOException {
        int count = Math.min(length, data.length - peekPosition);
        if (count <= 0) return length == 0 ? 0 : -1;
        System.arraycopy(data, peekPosition, target, offset, count);
        peekPosition += count;
        return count;
    }

    public void resetPeekPosition() {
        peekPosition = position;
    }

    public void advancePeekPosition(int length) throws IOException {
        if (peekPosition + length > data.length) throw new EOFException();
        peekPosition += length;
    }
}
