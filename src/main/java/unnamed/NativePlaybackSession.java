/*
 * Tracks one native playback session and decides which caller may act on it through two identity
 * tokens, ownerToken and activeToken. claimToken promotes the current owner to active,
 * releaseToken clears it, and the isCurrentOwner and isActiveToken checks compare by reference.
 * Each check and update runs under this object's monitor, and once closed is set the checks report
 * false. An exit context is captured on demand from a Supplier, and the last good value is kept. A
 * class-wide counter gives each instance a distinct instanceId.
 */
package unnamed;

import android.app.PendingIntent;
import android.util.Log;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class NativePlaybackSession {
    public static final CoroutineScope scope;
    /**
     * Incremented before each assignment, so the first session created gets instanceId 1.
     */
    public static final AtomicLong sessionCounter;
    public final CoroutineScope coroutineScope;
    public Object activeToken;
    public final String nextLabel;
    public final String playPauseLabel;
    public final String playbackLogId;
    // Completed once the session's player and playback log are released.
    public final CompletableDeferred<Unit> disposal = CompletableDeferredKt.CompletableDeferred(null);
    public final PendingIntent contentIntent;
    public Supplier exitContextDeferred;
    public final SessionEventHandler eventHandler;
    public final EventQueue eventQueue;
    public volatile ExitContextHandles exitContextJob;
    public ExitInfo exitContext;
    public final long instanceId;
    public final KernelType sessionConfig;
    public final String sessionKey;
    public final long sessionId;
    public final PlaybackController listener;
    public PlayerMediaSession mediaSessionController;
    public final MediaSessionHandle mediaSession;
    public boolean paused;
    public Object ownerToken;
    public Boolean pendingResult;
    public final String previousLabel;
    public volatile boolean closed;

    static {
        sessionCounter = new java.util.concurrent.atomic.AtomicLong(0);
        Job job = JobFactory.newJob();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The shared scope combines a fresh Job with the main immediate dispatcher, so coroutines
        // launched on it run on the main thread.
        scope = ScopeFactory.newScope(job.plus(Dispatchers.getMain().getImmediate()));
    }

    public NativePlaybackSession(long sessionId, KernelType sessionConfig, PlaybackController listener, String sessionKey, PendingIntent contentIntent, String previousLabel, String playPauseLabel, String nextLabel, String playbackLogId, CoroutineScope coroutineScope2) {
        this.sessionId = sessionId;
        this.sessionConfig = sessionConfig;
        this.listener = listener;
        this.sessionKey = sessionKey;
        this.contentIntent = contentIntent;
        this.previousLabel = previousLabel;
        this.playPauseLabel = playPauseLabel;
        this.nextLabel = nextLabel;
        this.playbackLogId = playbackLogId;
        this.coroutineScope = coroutineScope2;
        this.instanceId = sessionCounter.incrementAndGet();
        this.eventHandler = new SessionEventHandler(sessionConfig);
        this.mediaSession = new MediaSessionHandle(coroutineScope2);
        this.eventQueue = new EventQueue();
    }

    public final void captureExitContext() {
        Supplier deferred = this.exitContextDeferred;
        // With no supplier set, the method leaves exitContext unchanged.
        if (deferred != null) {
            Object outcome;
            try {
                // Anything thrown here, including a ClassCastException from the cast, becomes a
                // Result.Failure value. That value is logged instead of propagating to the caller.
                outcome = (ExitInfo) deferred.get();
            } catch (Throwable error) {
                outcome = new Result.Failure(error);
            }

            // Keep the previous exit context when capturing fails
            if (!(outcome instanceof Result.Failure)) {
                this.exitContext = (ExitInfo) outcome;
            }

            Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
            if (failure != null) {
                Log.w("NativePlaybackSession", "capture exit context failed", failure);
            }
        }
    }

    public final boolean claimToken(Object ownerToken) {
        synchronized (this) {
            // Only the token that currently owns the session, compared by identity, can claim it,
            // and never after close.
            if (this.closed || this.ownerToken != ownerToken) {
                return false;
            }
            this.activeToken = ownerToken;
        }
        return true;
    }

    public final synchronized ExitInfo getExitContext(Object ownerToken) {
        // Only the current owner triggers a fresh capture. Other callers get the last captured
        // value, which is null if nothing was ever captured.
        if (!this.closed && this.ownerToken == ownerToken) {
            captureExitContext();
        }
        return this.exitContext;
    }

    public final PlayerMediaSession getMediaSessionController() {
        PlayerMediaSession controller = this.mediaSessionController;
        if (controller != null) {
            return controller;
        } else {
            // Reading the controller before it is assigned throws an
            // UninitializedPropertyAccessException naming the property.
            Intrinsics.throwUninitializedPropertyAccessException("mediaSessionController");
            throw null;
        }
    }

    public final synchronized boolean isCurrentOwner(Object ownerToken) {
        return !this.closed && this.ownerToken == ownerToken;
    }

    public final synchronized boolean isActiveToken(Object ownerToken) {
        return !this.closed && this.activeToken == ownerToken;
    }

    public final boolean releaseToken(Object ownerToken) {
        synchronized (this) {
            // Only the currently active token can release. The slot is cleared even after close,
            // but the method returns true only while the session is still open.
            if (this.activeToken == ownerToken) {
                this.activeToken = null;
                return !this.closed;
            }
        }
        return false;
    }
}
