// Replaces a coil lambda under one name, chosen by kind, inlined under another name: kind 4 gives the context's cache directory for an image source.
package unnamed;

import android.content.Context;

import java.io.File;

public final class ContextMapper implements Task {
    public final Context context;
    public final int kind;

    public ContextMapper(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        return context.getCacheDir();
    }
}
