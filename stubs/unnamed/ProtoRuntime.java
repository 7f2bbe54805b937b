// Replaces the measurement library's protobuf runtime holder, inlined under another name: a static read only loads the class.
package unnamed;

public final class ProtoRuntime {
    public static int loadedFlag;

    private ProtoRuntime() {}
}
