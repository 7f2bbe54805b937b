// Replaces Lottie's streaming JSON reader. Tokens are numbered from 1: 1 begin array, 2 end
// array, 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end.
package unnamed;

public abstract class AnimationFrame {
    public abstract int peek();

    public abstract void beginArray();

    public abstract void endArray();

    public abstract void beginObject();

    public abstract void endObject();

    public abstract String nextName();

    public abstract double nextDouble();

    public abstract boolean hasNext();

    public abstract void skipValue();
}
