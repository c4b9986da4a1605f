// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: reads protobuf wire format (varint keys field<<3|wire type, varints, length-delimited
// strings and nested messages) from one message's bytes.
package b.a.a.a.a;

import b.a.a.a.a.a.b_2;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

public final class a_2 {

    private final byte[] data;
    private int position;
    private int wireType;

    public a_2(byte[] data, b_2 registry) {
        this.data = data == null ? new byte[0] : data;
    }

    private long varint() {
        long value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = next();
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0)
                return value;
        }
        throw new IllegalArgumentException("malformed varint");
    }

    private byte next() {
        if (position >= data.length)
            throw new IllegalArgumentException("truncated message");
        return data[position++];
    }

    private byte[] bytes() {
        int length = (int) varint();
        if (length < 0 || length > data.length - position)
            throw new IllegalArgumentException("truncated message");
        byte[] bytes = new byte[length];
        System.arraycopy(data, position, bytes, 0, length);
        position += length;
        return bytes;
    }

    /** Reads the next key: returns its field number, or 0 at the end of the data. */
    public int a() {
        if (position >= data.length)
            return 0;
        int key = (int) varint();
        wireType = key & 7;
        return key >>> 3;
    }

    /** Skips the value of the field whose key was just read. */
    public void b() {
        switch (wireType) {
            case 0: varint(); break;
            case 1: skip(8); break;
            case 2: bytes(); break;
            case 5: skip(4); break;
            default: throw new IllegalArgumentException("unsupported wire type " + wireType);
        }
    }

    private void skip(int count) {
        if (count > data.length - position)
            throw new IllegalArgumentException("truncated message");
        position += count;
    }

    public int a(int field) {
        return (int) varint();
    }

    public long d(int field) {
        return varint();
    }

    public boolean c(int field) {
        return varint() != 0;
    }

    public String b(int field) {
        return new String(bytes(), StandardCharsets.UTF_8);
    }

    /** Bytes of this nested message and of each one that directly follows under the same field. */
    public Vector e(int field) {
        Vector list = new Vector();
        list.addElement(bytes());
        while (position < data.length) {
            int mark = position;
            if (a() != field || wireType != 2) {
                position = mark;
                break;
            }
            list.addElement(bytes());
        }
        return list;
    }
}
