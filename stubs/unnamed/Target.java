// Stand-in for the argument of a merged library lambda (ActionDispatcher3 kind 17, which nothing constructs); its meaning is lost.
package unnamed;

public final class Target {
}
