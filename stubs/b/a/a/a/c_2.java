// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: encoded sizes of fields (key field<<3|wire type, varints, length-delimited values).
package b.a.a.a;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

public final class c_2 {

    private c_2() {
    }

    static int varint(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static int key(int field) {
        return varint(field << 3);
    }

    public static int a(int field, int value) {
        return key(field) + varint(value);
    }

    public static int a(int field, long value) {
        return key(field) + varint(value);
    }

    public static int a(int field, boolean value) {
        return key(field) + 1;
    }

    public static int a(int field, String value) {
        return b(field, value.getBytes(StandardCharsets.UTF_8).length);
    }

    /** Size of a nested message field whose own size is {@code size}. */
    public static int b(int field, int size) {
        return key(field) + varint(size) + size;
    }

    /** Size of a repeated field, one key per element; type 1 String, 2 int, 3 long, 8 message. */
    public static int a(int field, int type, Vector list) {
        int size = 0;
        for (int i = 0; i < list.size(); i++) {
            Object item = list.elementAt(i);
            switch (type) {
                case 1: size += a(field, (String) item); break;
                case 2: size += a(field, ((Number) item).intValue()); break;
                case 3: size += a(field, ((Number) item).longValue()); break;
                case 8: size += b(field, ((a_2) item).b()); break;
                default: throw new IllegalArgumentException("list type " + type);
            }
        }
        return size;
    }
}
