package unnamed;

/** A restart group's update block with the arguments it was composed with (the whole composition runs again here, so it is not invoked). */
public final class fk4 {
    public final Object[] arguments;

    public fk4(Object... arguments) {
        this.arguments = arguments;
    }
}
