/*
 * Keeps one playback session at a time bound to a foreground media notification. onStartCommand
 * looks a session up by id in the shared PlaybackSessions map under its lock and passes it to
 * attachSession, which replaces the event-collector job on the main-thread scope and then calls
 * syncForeground. syncForeground reads the controller's ready, playing, ended and error flags to
 * either post or refresh the notification through startForeground or remove it through
 * stopForegroundAndCancel. Notification buttons come back as ACTION_MEDIA_KEY intents that
 * onStartCommand turns into PlayerCommand values for the session's media controller, and onDestroy
 * undoes the attachment and cancels the scope.
 */
package com.renvorio.capyplayer.nativeplayer.system;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;

import com.renvorio.capyplayer.R;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import unnamed.CertUtil;
import unnamed.CollectSessionEvents;
import unnamed.JobFactory;
import unnamed.Launcher;
import unnamed.NativePlaybackSession;
import unnamed.PlaybackBinder;
import unnamed.PlaybackController;
import unnamed.PlaybackSessions;
import unnamed.PlayerCommand;
import unnamed.PlayerMediaSession;
import unnamed.ResumeDispatcher;
import unnamed.ScopeFactory;

// Foreground service that keeps the media notification of the current playback session alive
// while audio plays in the background.
public final class PlaybackBackgroundService extends Service {
    /**
     * onCreate creates the channel and buildNotification posts to it; NOTIFICATION_ID is shared by
     * startForeground and cancel so both address the same notification.
     */
    private static final String CHANNEL_ID = "capy_native_player_playback";
    private static final int NOTIFICATION_ID = 17217;

    // Notification buttons send this action back to the service with the key code to dispatch.
    private static final String ACTION_MEDIA_KEY = "com.renvorio.capyplayer.nativeplayer.MEDIA_KEY";
    /**
     * onStartCommand reads this with a default of 0 and treats 0 as no key.
     */
    private static final String EXTRA_KEY_CODE = "keyCode";

    /**
     * Collector for currentSession; it is replaced on every attach and cancelled in onDestroy.
     */
    public Job sessionJob;
    public NativePlaybackSession currentSession;
    /**
     * isForeground and lastPlaying cache what was last posted; stopForegroundAndCancel resets
     * lastPlaying to null so the next successful sync rebuilds the notification.
     */
    public boolean isForeground;
    public Boolean lastPlaying;
    /**
     * The supervisor job keeps one failing child from cancelling the scope; children run on the
     * main dispatcher in immediate mode.
     */
    public final CoroutineScope scope = ScopeFactory.create(
            JobFactory.supervisor().plus(Dispatchers.getMain().getImmediate()));
    public final PlaybackBinder binder = new PlaybackBinder(this);

    /**
     * Example: already foreground with lastPlaying true and the player still playing, it returns
     * without rebuilding; once playback pauses, it rebuilds so the middle button shows the play
     * icon.
     */
    public final void syncForeground() {
        final NativePlaybackSession state = this.currentSession;
        if (state == null) {
            stopForegroundAndCancel();
            return;
        }
        PlaybackController player = state.listener;
        // An engine that has failed or ended drops the notification and leaves the foreground
        // state.
        if (player.hasError() || player.isEnded()) {
            stopForegroundAndCancel();
            return;
        }
        boolean ready = player.isReady();
        boolean ended = player.isEnded();
        boolean failed = player.hasError();
        boolean wanted = ready && !failed && !ended;
        // A session that is not ready returns here without touching the notification or the cached
        // flags.
        if (!wanted) {
            return;
        }
        boolean playing = player.isPlaying();
        // The notification is rebuilt only when not yet foreground or when the play state differs
        // from the one last posted.
        if (this.isForeground && CertUtil.areEqual(this.lastPlaying, playing)) {
            return;
        }
        Notification androidBuildNotification = buildNotification(state, playing);
        Object oStartForeground;
        try {
            // The startForeground overload taking a service type exists only from API 29; older
            // releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= 29) {
                startForeground(NOTIFICATION_ID, androidBuildNotification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                startForeground(NOTIFICATION_ID, androidBuildNotification);
            }
            // The cache is updated only after startForeground returns, so a failure leaves it
            // unchanged and a later sync tries again.
            this.isForeground = true;
            this.lastPlaying = playing;
            oStartForeground = Unit.INSTANCE;
        } catch (Throwable th) {
            oStartForeground = new Result.Failure(th);
        }
        // A failure from startForeground is logged and not rethrown.
        Throwable th2 = oStartForeground instanceof Result.Failure ? ((Result.Failure) oStartForeground).exception : null;
        if (th2 != null) {
            Log.w("PlaybackBgService", "startForeground failed", th2);
        }
    }

    // Switches the service to the given session: detaches the previous session's listener,
    // restarts the event collector and re-syncs the foreground state.
    public final void attachSession(NativePlaybackSession state) {
        // A closed session is never made current.
        if (state.closed) {
            return;
        }
        NativePlaybackSession previous = this.currentSession;
        // Clearing the old session's pendingUpdate stops it from calling back into this service
        // once another session takes over.
        if (previous != state && previous != null) {
            previous.getMediaSessionController().pendingUpdate = null;
        }
        this.currentSession = state;
        Job cancellable = this.sessionJob;
        // The old collector is cancelled before the new one starts, so at most one collector runs
        // per service.
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        this.sessionJob = Launcher.launch(this.scope, null, null, new CollectSessionEvents(state, this), 3);
        // The callback installed here is what links the controller to this service; attachSession
        // on another session and onDestroy clear it.
        state.getMediaSessionController().pendingUpdate = new ResumeDispatcher(12, this);
        syncForeground();
    }

    public final Notification.Action createMediaAction(int iconRes, int keyCode, String label) {
        Intent intent = new Intent(this, PlaybackBackgroundService.class);
        intent.setAction(ACTION_MEDIA_KEY);
        intent.putExtra(EXTRA_KEY_CODE, keyCode);
        // Using keyCode as the request code keeps the three buttons as separate PendingIntents.
        // Intents that differ only in extras would otherwise share one.
        PendingIntent androidCreateMediaAction = PendingIntent.getService(this, keyCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Action actionBuild = new Notification.Action.Builder(
                Icon.createWithResource(this, iconRes), label, androidCreateMediaAction).build();
        return actionBuild;
    }

    // Builds the media notification; its previous / play-pause / next buttons route back to this
    // service as media key intents.
    public final Notification buildNotification(NativePlaybackSession session, boolean isPlaying) {
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
        Notification.Action actionPrev = createMediaAction(
                android.R.drawable.ic_media_previous, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                session.previousLabel);
        Notification.Action actionPlayPause = createMediaAction(
                isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, session.playPauseLabel);
        Notification.Action actionNext = createMediaAction(
                android.R.drawable.ic_media_next, KeyEvent.KEYCODE_MEDIA_NEXT,
                session.nextLabel);

        Notification.Builder chained = builder.setContentTitle(session.getMediaSessionController().title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContentIntent(session.contentIntent)
                .addAction(actionPrev)
                .addAction(actionPlayPause)
                .addAction(actionNext);

        // Compact-view indices 0, 1 and 2 refer to the actions in the order they were added:
        // previous, play/pause, next.
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
        MediaSession.Token mediaToken = session.getMediaSessionController().session.getSessionToken();
        chained.setStyle(mediaStyle.setMediaSession(mediaToken)
                .setShowActionsInCompactView(new int[]{0, 1, 2}));

        // Artwork is optional; without it the notification has no large icon.
        Bitmap largeIcon = session.getMediaSessionController().artwork;
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }

        builder.setChannelId(CHANNEL_ID);

        Notification aNotification = builder.build();
        return aNotification;
    }

    /**
     * Removes the notification even when the service is not foreground, since cancel runs whatever
     * isForeground holds; each failure is logged and not rethrown.
     */
    public final void stopForegroundAndCancel() {
        Object obj = null;
        this.lastPlaying = null;
        if (this.isForeground) {
            // The flag is cleared before stopForeground, so a failing call still leaves the
            // service marked as not foreground.
            this.isForeground = false;
            Object obj2;
            try {
                // The value 1 is the flag that also removes the notification, not only the
                // foreground state.
                stopForeground(1);
                obj2 = Unit.INSTANCE;
            } catch (Throwable th) {
                obj2 = new Result.Failure(th);
            }
            Throwable th2 = obj2 instanceof Result.Failure ? ((Result.Failure) obj2).exception : null;
            if (th2 != null) {
                Log.w("PlaybackBgService", "stopForeground(REMOVE) failed", th2);
            }
        }
        try {
            Object systemService = getSystemService("notification");
            NotificationManager manager;
            if (systemService instanceof NotificationManager) {
                manager = (NotificationManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                manager.cancel(NOTIFICATION_ID);
                obj = Unit.INSTANCE;
            }
        } catch (Throwable th3) {
            obj = new Result.Failure(th3);
        }
        Throwable th4 = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (th4 != null) {
            Log.w("PlaybackBgService", "cancel notification failed", th4);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Object systemService = getSystemService("notification");
        NotificationManager androidCreateNotificationChannel;
        if (systemService instanceof NotificationManager) {
            androidCreateNotificationChannel = (NotificationManager) systemService;
        } else {
            androidCreateNotificationChannel = null;
        }
        // An existing channel is left as it is; a new one is created only when none has this id.
        if (androidCreateNotificationChannel == null
                || androidCreateNotificationChannel.getNotificationChannel(CHANNEL_ID) != null) {
            return;
        }
        // Importance 2 is the low level; sound and vibration are also switched off below.
        NotificationChannel ch = new NotificationChannel(CHANNEL_ID, "Playback", 2);
        ch.setDescription("Keeps audio playing in the background");
        ch.setShowBadge(false);
        ch.setSound(null, null);
        ch.enableVibration(false);
        androidCreateNotificationChannel.createNotificationChannel(ch);
    }

    @Override
    public final void onDestroy() {
        // Teardown order: stop the collector, detach the controller callback, forget the session,
        // remove the notification, then cancel the scope.
        Job cancellable = this.sessionJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        this.sessionJob = null;
        NativePlaybackSession firstSession = this.currentSession;
        if (firstSession != null) {
            firstSession.getMediaSessionController().pendingUpdate = null;
        }
        this.currentSession = null;
        stopForegroundAndCancel();
        ScopeFactory.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        PlayerCommand command = null;
        // A session id may come with the same intent as a media key; the attach runs first, so the
        // key then goes to the newly attached session.
        if (intent != null && intent.hasExtra("com.renvorio.capyplayer.nativeplayer.PLAYBACK_SESSION_ID")) {
            long id = intent.getLongExtra("com.renvorio.capyplayer.nativeplayer.PLAYBACK_SESSION_ID",
                    Long.MIN_VALUE);
            NativePlaybackSession state;
            // The lookup runs under the shared lock, and a closed session counts as missing, so
            // attachSession only receives sessions that were open at lookup time.
            synchronized (PlaybackSessions.lock) {
                state = (NativePlaybackSession) PlaybackSessions.sessions.get(id);
                if (state == null || state.closed) {
                    state = null;
                }
            }
            if (state != null) {
                attachSession(state);
            }
        }
        String string = intent != null ? intent.getAction() : null;
        if (CertUtil.areEqual(string, ACTION_MEDIA_KEY)) {
            int keyCode = intent.getIntExtra(EXTRA_KEY_CODE, 0);
            if (keyCode != 0) {
                NativePlaybackSession session = this.currentSession;
                if (session != null) {
                    PlayerMediaSession controller = session.getMediaSessionController();
                    // A released controller ignores keys.
                    if (!controller.released) {
                        // The event is built as ACTION_DOWN, so the switch always runs. Headset
                        // hook toggles, stop pauses, fast forward maps to next and rewind to
                        // previous. Example: the play/pause button sends KEYCODE_MEDIA_PLAY_PAUSE,
                        // which becomes TOGGLE.
                        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                        int action = event.getAction();
                        int code = event.getKeyCode();
                        if (action == KeyEvent.ACTION_DOWN) {
                            switch (code) {
                                case KeyEvent.KEYCODE_HEADSETHOOK:
                                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                                    command = PlayerCommand.TOGGLE;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                    command = PlayerCommand.PLAY;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                case KeyEvent.KEYCODE_MEDIA_STOP:
                                    command = PlayerCommand.PAUSE;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_NEXT:
                                case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                                    command = PlayerCommand.NEXT;
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                                case KeyEvent.KEYCODE_MEDIA_REWIND:
                                    command = PlayerCommand.PREVIOUS;
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (command != null) {
                            controller.handleCommand(command);
                        }
                    }
                }
            }
        }
        // 2 is START_NOT_STICKY: if the system kills the service, it is not restarted until
        // another start intent arrives.
        return 2;
    }
}
