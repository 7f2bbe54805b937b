/*
 * Final InsetsBuilderBase subclass whose two constructors only forward to the superclass.
 */
package unnamed;

public final class DefaultSessionState extends InsetsBuilderBase {
	public DefaultSessionState() {
		super();
	}

	public DefaultSessionState(mx6 insets) {
		super(insets);
	}
}
