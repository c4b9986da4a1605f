// Small working replacement of the obfuscated protobuf runtime the message classes were built
// against: the registry handed to every reader (the messages use no extensions).
package b.a.a.a.a.a;

public interface b_2 {
}
