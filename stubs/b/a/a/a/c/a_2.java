// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: writes fields in protobuf wire format into the buffer that E() sized.
package b.a.a.a.c;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

public final class a_2 {

    private final byte[] buffer;
    private int position;

    public a_2(byte[] buffer) {
        this.buffer = buffer;
    }

    /** The bytes written; the buffer must be filled exactly. */
    public byte[] a() {
        if (position != buffer.length)
            throw new IllegalStateException("wrote " + position + " of " + buffer.length + " bytes");
        return buffer;
    }

    private void varint(long value) {
        while ((value & ~0x7FL) != 0) {
            buffer[position++] = (byte) ((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer[position++] = (byte) value;
    }

    private void key(int field, int wireType) {
        varint(field << 3 | wireType);
    }

    public void a(int field, int value) {
        key(field, 0);
        varint(value);
    }

    public void a(int field, long value) {
        key(field, 0);
        varint(value);
    }

    public void a(int field, boolean value) {
        key(field, 0);
        varint(value ? 1 : 0);
    }

    public void a(int field, String value) throws UnsupportedEncodingException {
        byte[] bytes = value.getBytes("UTF-8");
        b(field, bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /** Starts a nested message of {@code size} bytes; the caller then writes its fields. */
    public void b(int field, int size) {
        key(field, 2);
        varint(size);
    }

    /** Writes a repeated field, one key per element; type 1 String, 2 int, 3 long, 8 message. */
    public void a(int field, int type, Vector list) throws UnsupportedEncodingException {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.elementAt(i);
            switch (type) {
                case 1: a(field, (String) item); break;
                case 2: a(field, ((Number) item).intValue()); break;
                case 3: a(field, ((Number) item).longValue()); break;
                case 8:
                    b.a.a.a.a_2 message = (b.a.a.a.a_2) item;
                    b(field, message.b());
                    message.a(this);
                    break;
                default: throw new IllegalArgumentException("list type " + type);
            }
        }
    }
}
