// Stand-in for the protocol-buffer output: writes wire-format bytes into a buffer.
package androidx.datastore.preferences.protobuf;

import java.io.ByteArrayOutputStream;

public class p_2 {
    public Object p;
    private ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    private void varint(long v) {
        while ((v & ~0x7FL) != 0) {
            out.write((int) (v & 0x7F) | 0x80);
            v >>>= 7;
        }
        out.write((int) v);
    }

    private void littleEndian(long v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (v >>> (8 * i)) & 0xFF);
        }
    }

    public void s1(int field, int wireType) {
        // Field numbers from 2^28 up give a sign-extended ten-byte tag here, where protobuf writes
        // five.
        varint((field << 3) | wireType);
    }

    public void e1(int field, boolean value) {
        s1(field, 0);
        varint(value ? 1 : 0);
    }

    public void m1(int field, int value) {
        s1(field, 0);
        varint(value);
    }

    public void t1(int field, int value) {
        s1(field, 0);
        varint(value & 0xFFFFFFFFL);
    }

    public void v1(int field, long value) {
        s1(field, 0);
        varint(value);
    }

    public void i1(int field, int value) {
        s1(field, 5);
        littleEndian(value, 4);
    }

    public void k1(int field, long value) {
        s1(field, 1);
        littleEndian(value, 8);
    }

    public void g1(int field, i_2 value) {
        s1(field, 2);
        varint(value.size());
        out.write(value.toByteArray(), 0, value.size());
    }

    /** Writes the message body through the schema into a fresh buffer, then length-prefixes it. */
    public void o1(int field, b_2 message, f1_2 schema) {
        ByteArrayOutputStream outer = out;
        out = new ByteArrayOutputStream();
        schema.i(message, p);
        byte[] body = out.toByteArray();
        out = outer;
        s1(field, 2);
        varint(body.length);
        out.write(body, 0, body.length);
    }
}
