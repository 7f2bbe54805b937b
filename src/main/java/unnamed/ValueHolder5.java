/*
 * Exposes, as a StateSource, a value held in a BooleanState that starts as null, alongside a
 * second state for errors. The constructor creates four lazy components from one factory type,
 * indexed 0 to 3, and keeps only those with indices 0 and 3.
 */
package unnamed;

public final class ValueHolder5 implements StateSource
{
	public final GuardLock guard;
	public final BooleanState valueState;
	public final BooleanState errorState;
	public final LazyComponent primaryComponent;
	public final LazyComponent secondaryComponent;

	public ValueHolder5()
	{
		guard = new GuardLock();
		valueState = Colors.createState(null);
		errorState = Colors.createState(null);
		Lazies.lazy(new ComponentFactory(this, 2));
		primaryComponent = Lazies.lazy(new ComponentFactory(this, 0));
		Lazies.lazy(new ComponentFactory(this, 1));
		secondaryComponent = Lazies.lazy(new ComponentFactory(this, 3));
	}

	@Override
	public final Object getValue()
	{
		return valueState.getValue();
	}
}
