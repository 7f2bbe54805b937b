/*
 * Lookup contract: reports whether a Class has an adapter and returns its AdapterInfo.
 */
package unnamed;

public interface TypeAdapterFactoryRegistry {
   AdapterInfo getAdapter(Class type);

   boolean hasAdapter(Class type);
}
