// Replaces Lottie's streaming JSON reader. Tokens are numbered from 1: 1 begin array, 2 end
// array, 3 begin object, 4 end object, 5 name, 6 string, 7 number, 8 boolean, 9 null, 10 end.
package unnamed;

import java.io.IOException;

public abstract class AnimationFrame {
    public abstract int peek() throws IOException;

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract String nextName() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract void skipValue() throws IOException;
}
