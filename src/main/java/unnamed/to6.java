package unnamed;

public final class to6 {
    public static final String b;
    public final String a;

    static {
        // Reads ej6.a so that class is initialized first.
        String a = ej6.a;
        // Integer.toString(0, 36) is "0", since zero prints the same in every radix.
        b = Integer.toString(0, 36);
    }

    public to6(String a) {
        this.a = a;
    }
}
