package unnamed;

/**
 * Guava Supplier singleton that builds one ConfigState at construction and returns that same
 * instance from every get call.
 */
public final class ConfigProvider implements com.google.common.base.Supplier {
   public static final ConfigProvider INSTANCE = new ConfigProvider();
   public final InstanceSupplier holder;

   public ConfigProvider() {
      ConfigState state = new ConfigState();
      holder = new InstanceSupplier(state);
   }

   @Override
   public Object get() {
      return (ConfigState) holder.instance;
   }
}
