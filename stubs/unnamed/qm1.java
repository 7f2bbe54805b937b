// Replaces Compose's Alignment constants and BoxScope under other names: nothing is placed here, so align keeps the modifier.
package unnamed;

public final class qm1 {
    public static final g70 M = new g70(), N = new g70(), O = new g70(), P = new g70(), Q = new g70(), R = new g70(), T = new g70();
    public static final f70 W = new f70(), X = new f70();
    public static final e70 Y = new e70(), Z = new e70();
    public static final qm1 e0 = new qm1();

    public tt3 y(tt3 modifier, g70 alignment) {
        return modifier;
    }
    public static final f70 V = new f70();
    public static final qm1 A0 = new qm1();
}
