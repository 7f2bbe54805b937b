package unnamed;

/** Something that gives itself back when its user is done with it. */
public abstract class Releasable {
    public abstract void release();
}
