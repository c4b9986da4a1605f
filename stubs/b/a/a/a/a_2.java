// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: the base of every message. a() writes the fields, b() counts their encoded size.
package b.a.a.a;

import java.io.UnsupportedEncodingException;

public abstract class a_2 {

    public abstract void a(b.a.a.a.c.a_2 output) throws UnsupportedEncodingException;

    public abstract int b();

    /** Encodes the message into a buffer of exactly b() bytes. */
    public byte[] E() throws UnsupportedEncodingException {
        b.a.a.a.c.a_2 output = new b.a.a.a.c.a_2(new byte[b()]);
        a(output);
        return output.a();
    }
}
