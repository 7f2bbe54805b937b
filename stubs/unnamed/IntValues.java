// Replaces an outlined Kotlin boxing helper; hands on to Integer.valueOf.
package unnamed;

public final class IntValues {
    public static Integer create(int value) {
        return Integer.valueOf(value);
    }
}
