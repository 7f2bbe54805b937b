/*
 * Places the stored placeable at offset (0, 0) through the LayoutPlacer it is given, then returns
 * Unit. Kinds 0, 1 and 2 use placeAt, and any other kind uses placeAtRtl.
 */
package unnamed;

import kotlin.Unit;

public final class ActionFunction extends ArityLambda implements ActionFunction2 {
	public final Placeable target;
	public final int kind;

	public ActionFunction(Placeable receiver, int i) {
		super(1);
		this.kind = i;
		this.target = receiver;

	}

	@Override
	public final Object invoke(Object obj) {
		// Throws ClassCastException if the argument is not a LayoutPlacer.
		var placeable = (LayoutPlacer)obj;
		switch (this.kind) {
			case 1:
				LayoutPlacer.placeAt(placeable, this.target, 0,0);
				break;
			case 2:
				LayoutPlacer.placeAt(placeable, this.target, 0,0);
				break;
			case 0:
			    LayoutPlacer.placeAt(placeable, this.target, 0,0);
			    break;
			default:
				placeable.getClass();
				LayoutPlacer.placeAtRtl(placeable, this.target, 0,0);
		}
		
		return Unit.INSTANCE;
	}
	
}
