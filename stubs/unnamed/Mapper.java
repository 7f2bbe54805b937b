// Replaces a renamed one-argument function interface (Guava's and media3's Function).
package unnamed;

public interface Mapper {
    Object apply(Object input);
}
