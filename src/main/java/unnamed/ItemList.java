package unnamed;

import java.util.ArrayList;

/**
 * Raw ArrayList subclass with no added behavior; elements are untyped.
 */
public final class ItemList extends ArrayList {}
