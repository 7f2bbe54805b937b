package unnamed;

/** The casting plug-in's device registry, built on first use through PluginInitializer kind 0. */
public class ServiceClient {
}
