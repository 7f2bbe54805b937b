// Replaces Compose's IndicationNodeFactory: an indication that draws through a node of its own.
package unnamed;

public interface NodeIndicationFactory {
}
