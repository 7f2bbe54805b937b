/*
 * Value key combining a context, an mc1 source, a long color and ra4 params: equals compares
 * context and source through ex2.f, color through dm6.a and params with equals, and hashCode mixes
 * the same four in a 31-multiplier chain.
 */
package unnamed;

import android.content.Context;

public final class StreamKey {
    public final Context context;
    public final mc1 source;
    public final long color;
    public final ra4 params;

    public StreamKey(Context context, mc1 source, long color, ra4 params) {
        this.context = context;
        this.source = source;
        this.color = color;
        this.params = params;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Comparing getClass rather than using instanceof excludes subclasses, and a null
            // argument gives a null class, so equals returns false.
            Class<?> type = obj != null ? obj.getClass() : null;
            if (StreamKey.class.equals(type)) {
                StreamKey other = (StreamKey) obj;
                if (ex2.f(context, other.context) && ex2.f(source, other.source)
                        && dm6.a(this.color, other.color) && params.equals(other.params)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = context.hashCode() * 31;
        int withSource = (source.hashCode() + result) * 31;
        // The color is folded in through aw0.f, and params' hash is then added without another
        // multiplication.
        int withColor = aw0.f(color, withSource, 31);
        return params.hashCode() + withColor;
    }
}
