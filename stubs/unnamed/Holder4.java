// Stand-in for a merged library lambda's third capture (ActionDispatcher3 kind 17, which nothing constructs); its meaning is lost.
package unnamed;

public final class Holder4 {
}
