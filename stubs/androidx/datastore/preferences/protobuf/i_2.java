// Stand-in for protocol-buffer immutable bytes.
package androidx.datastore.preferences.protobuf;

public class i_2 {
    private final byte[] bytes;

    public i_2(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }
}
