// Replaces Kotlin's AbstractMap under another name: hands on to java.util's AbstractMap.
package unnamed;

public abstract class MapBase<K, V> extends java.util.AbstractMap<K, V> {
}
