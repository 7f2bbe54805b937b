/*
 * Holds one configuration entry: its key, a raw parameter map, a handler and settings as given,
 * plus a mutable generation counter that starts at zero.
 */
package unnamed;

import java.util.Map;

public final class ConfigEntry {

  public final String key;
  public final Map params;
  public final ConfigHandler handler;
  public final ConfigSettings config;
  public int generation;

  public ConfigEntry(
      String key,
      Map params,
      ConfigHandler handler, 
      ConfigSettings config) {
    this.key = key;
    this.params = params;
    this.handler = handler;
    this.config = config;
  }
}
