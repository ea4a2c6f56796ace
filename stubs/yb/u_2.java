// Stand-in for the platform channel's message codec: a type byte below 128, then the value, big-endian.
package yb;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class u_2 {
    public Object e(ByteBuffer buffer) {
        return f(buffer.get(), buffer);
    }

    /**
     * Decodes only types 0–4, 6–8 and 12; the platform codec also reads maps, big integers and
     * typed arrays, which throw here.
     */
    public Object f(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0: return null;
            case 1: return true;
            case 2: return false;
            case 3: return buffer.getInt();
            case 4: return buffer.getLong();
            case 6: return buffer.getDouble();
            case 7: return new String(bytes(buffer), StandardCharsets.UTF_8);
            case 8: return bytes(buffer);
            case 12:
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(e(buffer));
                }
                return list;
            default: throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }

    public void k(ByteArrayOutputStream stream, Object value) {
        if (value == null) {
            stream.write(0);
        } else if (value instanceof Boolean) {
            stream.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            stream.write(3);
            write(stream, ByteBuffer.allocate(4).putInt((Integer) value));
        } else if (value instanceof Long) {
            stream.write(4);
            write(stream, ByteBuffer.allocate(8).putLong((Long) value));
        } else if (value instanceof Double) {
            stream.write(6);
            write(stream, ByteBuffer.allocate(8).putDouble((Double) value));
        } else if (value instanceof String || value instanceof byte[]) {
            byte[] bytes = value instanceof String ? ((String) value).getBytes(StandardCharsets.UTF_8) : (byte[]) value;
            stream.write(value instanceof String ? 7 : 8);
            // Sizes take four big-endian bytes, unlike the platform codec's variable-length sizes,
            // native byte order and 8-byte alignment of longs and doubles.
            write(stream, ByteBuffer.allocate(4).putInt(bytes.length));
            stream.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            stream.write(12);
            write(stream, ByteBuffer.allocate(4).putInt(list.size()));
            for (Object item : list) {
                k(stream, item);
            }
        } else {
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void write(ByteArrayOutputStream stream, ByteBuffer buffer) {
        stream.write(buffer.array(), 0, buffer.position());
    }

    private static byte[] bytes(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
