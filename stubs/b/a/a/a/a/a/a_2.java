// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: gives the empty registry the message classes pass to their readers.
package b.a.a.a.a.a;

public final class a_2 {

    private static final b_2 EMPTY = new b_2() {
    };

    private a_2() {
    }

    public static b_2 a() {
        return EMPTY;
    }
}
