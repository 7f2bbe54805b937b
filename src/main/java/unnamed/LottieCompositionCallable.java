/*
 * Loads a Lottie composition. With a non-null key it first checks the shared
 * LottieCompositionCache and wraps a hit in a LottieResult. Otherwise it parses a fixed JSON
 * animation from the app's assets synchronously, passing the key along. A failure to open the
 * asset is returned as a LottieResult holding the IOException rather than thrown.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class LottieCompositionCallable implements Callable {
    public final Context context;
    public final String cacheKey;

    public LottieCompositionCallable(Context context, String str) {
        this.context = context;
        this.cacheKey = str;
    }

    @Override
    public final Object call() {
        LottieComposition lottieComposition;
        String str = this.cacheKey;
        Context context = this.context;
        // A null key skips the cache lookup, so the asset is always parsed.
        if (str == null) {
            lottieComposition = null;
        } else {
            lottieComposition = LottieCompositionCache.instance.get(str);
        }
        if (lottieComposition != null) {
            return new LottieResult(lottieComposition);
        }
        try {
            return LottieCompositionFactory.fromJsonInputStreamSync(context, context.getAssets().open("flutter_assets/assets/animations/loading.json"), str);
        } catch (IOException e) {
            return new LottieResult(e);
        }
    }
}
