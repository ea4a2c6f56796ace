// Stand-in for a byte buffer with a read limit.
package mediautil;

public final class ParsableBytes {
    public final byte[] data;
    private int limit;

    public ParsableBytes(int size) {
        data = new byte[size];
        limit = size;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) throw new IllegalArgumentException();
        this.limit = limit;
    }

    public int limit() {
        return limit;
    }
}
