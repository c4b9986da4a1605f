// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: thrown by a builder whose required fields were not all set.
package b.a.a.a;

public class e extends RuntimeException {

    public e(String message) {
        super(message);
    }
}
