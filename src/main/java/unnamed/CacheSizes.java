/*
 * Holds three shared static ObjectPool instances, created with the arguments 200, 200 and 1000.
 */
package unnamed;

public abstract class CacheSizes {

   public static final ObjectPool firstCache = new ObjectPool(200);
   public static final ObjectPool secondCache = new ObjectPool(200);
   public static final ObjectPool largeCache = new ObjectPool(1000);
   
}
