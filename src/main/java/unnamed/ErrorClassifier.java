package unnamed;

import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;

import com.renvorio.capyplayer.player.cache.VideoCacheBudgetException;

import kotlin.Result;

/** Sorts a video stream's IOException by its cause chain (at most 16 deep). */
public final class ErrorClassifier {
    private ErrorClassifier() {
    }

    /** The cache refused the write for lack of budget or space. */
    public static boolean isBudgetError(Throwable error) {
        return find(error, VideoCacheBudgetException.class);
    }

    /** Reading or writing the cache's files failed. */
    public static boolean isStorageError(Throwable error) {
        return !isBudgetError(error) && (find(error, Cache.CacheException.class)
                || find(error, CacheDataSink.CacheDataSinkException.class)
                || find(error, FileDataSource.FileDataSourceException.class));
    }

    /** Answers a plug-in call with error. */
    public static void reject(ActionFunction2 call, Throwable error) {
        call.invoke(new Result.Failure(error));
    }

    public static void reject(ResultCallback2 callback, Throwable error) {
        callback.onResult(new Result.Failure(error));
    }

    private static boolean find(Throwable error, Class<? extends Throwable> type) {
        Throwable current = error;
        for (int depth = 0; depth < 16 && current != null; depth++) {
            if (type.isInstance(current)) {
                return true;
            }
            current = current.getCause() == current ? null : current.getCause();
        }
        return false;
    }
}
