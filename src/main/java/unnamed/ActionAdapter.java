/*
 * Packs many unrelated one-argument callbacks into one function-reference class. Each instance is
 * built with a switchId, and invoke casts its bound receiver and its argument to the types that
 * branch expects, then either delegates or does the work inline. The branches cover stopping or
 * pausing frame sources, floor lookups over seek tables, media metadata and artwork, danmaku and
 * subtitle settings, and mapping hardware keys to text-edit commands. Many branches return Unit,
 * while the seek, thumbnail, track, artwork-flow and key branches return a value or null. Passing
 * the wrong receiver or argument type for a branch fails with a ClassCastException when invoke
 * runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListIterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements ChangeCallback, so an instance can be passed to code that takes one. The bound object
 * given to the superclass is what every branch reads as this.receiver.
 */
public final class ActionAdapter extends FunctionReferenceBase implements ChangeCallback {
    /**
     * Set at construction and never changed, it selects the branch of invoke. Ids with no case of
     * their own fall to the default branch, which sends a ChannelEvent just as case 3 does.
     */
    public final int switchId;

    /**
     * Derives the reference metadata from the id alone, with arity 1. Id 14 names
     * DanmakuSettingsHolder.updateSettings, and ids 15 and 16 name
     * SubtitleSettingsHolder.updateSubtitle and previewSubtitle. Every other id names
     * DanmakuToggle.setDanmakuActive. The metadata only describes the reference; behaviour still
     * comes from switchId in invoke.
     */
    public ActionAdapter(int i, Object obj) {
        super(1, 0, i == 14 ? DanmakuSettingsHolder.class : (i == 15 || i == 16) ? SubtitleSettingsHolder.class : DanmakuToggle.class, obj, i == 14 ? "updateSettings" : i == 15 ? "updateSubtitle" : i == 16 ? "previewSubtitle" : "setDanmakuActive", i == 14 ? "updateSettings(Lcom/renvorio/capyplayer/nativeplayer/ui/danmaku/DanmakuSettings;)V" : i == 15 ? "updateSubtitle(Lcom/renvorio/capyplayer/nativeplayer/ui/SubtitleSettingsState;)V" : i == 16 ? "previewSubtitle(Lcom/renvorio/capyplayer/nativeplayer/ui/SubtitleSettingsState;)V" : "setDanmakuActive(Z)V");
        this.switchId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        SessionController sessionController;
        switch (this.switchId) {
            case 0:
                // A true argument pauses every source. A false argument stops the sources, then
                // empties the controller's frame map, its current source and its state.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                sessionController = (SessionController) this.receiver;
                ObjectMap objectMap = sessionController.frames;
                if (booleanValue) {
                    sessionController.pauseAll();
                } else {
                    // Stop tasks are launched only when an active source exists, but the map, the
                    // current source and the state are cleared in either case.
                    if (sessionController.activeSource != null) {
                        Object[] objArr = objectMap.slots;
                        long[] jArr3 = objectMap.controls;
                        // The control array is read as one word per group of 8 slots. length is
                        // the index of the last group visited, so the final two words of the array
                        // are never scanned.
                        int length = jArr3.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            while (true) {
                                long j = jArr3[i];
                                // Scan each 8-slot control group for occupied entries
                                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                    // Every group scans 8 slots except the one where i == length,
                                    // which scans 7. There i - length is 0, ~0 is -1 and -1 >>> 31
                                    // is 1. For earlier groups i - length is negative, its
                                    // complement is non-negative, and the shift gives 0.
                                    int i2 = 8 - (~(i - length) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        // The low byte is this slot's control byte. A value below
                                        // 128 marks a filled slot whose value sits at slots[group
                                        // * 8 + slot]. Shifting right by 8 moves on to the next
                                        // slot's byte.
                                        if ((j & 255) < 128) {
                                            FrameSource frameSource = (FrameSource) objArr[(i << 3) + i3];
                                            // Each filled slot gets its own FrameSourceTask with
                                            // mode 0 on the controller's scope. The task is handed
                                            // the source reference directly, so clearing the map
                                            // afterwards does not take the source from it.
                                            Launcher.launch$default(sessionController.getScope(), null, null, new FrameSourceTask(sessionController, frameSource, null, 0), 3);
                                        }
                                        j >>= 8;
                                    }
                                    // Fewer than 8 slots means the last group was just scanned, so
                                    // the outer loop stops here.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                // Groups that fail the word test above still reach this
                                // end-of-table check.
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The current source is stopped separately, with mode 1, after all sources
                        // in the map.
                        FrameSource frameSource2 = sessionController.current;
                        if (frameSource2 != null) {
                            Launcher.launch$default(sessionController.getScope(), null, null, new FrameSourceTask(sessionController, frameSource2, null, 1), 3);
                        }
                    }
                    // Clearing has to come after the launches, because clearing first would leave
                    // no sources to iterate.
                    objectMap.clear();
                    sessionController.current = null;
                    sessionController.clearState();
                }
                return Unit.INSTANCE;
            case 1:
                // getClass() acts as a null check: a null event throws NullPointerException before
                // the receiver is touched.
                IntegrityEvent integrityEvent = (IntegrityEvent) obj;
                integrityEvent.getClass();
                ((AppIntegrityActivity) this.receiver).handleEvent(integrityEvent);
                return Unit.INSTANCE;
            // Handled exactly like case 1, under a separate id.
            case 2:
                IntegrityEvent integrityEvent2 = (IntegrityEvent) obj;
                integrityEvent2.getClass();
                ((AppIntegrityActivity) this.receiver).handleEvent(integrityEvent2);
                return Unit.INSTANCE;
            case 3:
                // Forwards the event to the receiver's channel. The default branch does the same
                // for every id without its own case.
                ChannelEvent channelEvent = (ChannelEvent) obj;
                channelEvent.getClass();
                ((MessageChannel) this.receiver).send(channelEvent);
                return Unit.INSTANCE;
            case 4:
                // Floor lookup that returns the key and offset of the last entry whose key is at
                // or before the requested position. keys must be sorted ascending, as
                // Arrays.binarySearch requires.
                long longValue = ((Number) obj).longValue();
                SeekTable seekTable = (SeekTable) this.receiver;
                long[] jArr4 = seekTable.keys;
                long[] jArr5 = seekTable.offsets;
                // An empty table, or keys and offsets of different lengths, yields null rather
                // than a range.
                if (jArr4.length == 0 || jArr5.length != jArr4.length) {
                    return null;
                }
                // Negative positions are looked up as 0.
                if (longValue < 0) {
                    longValue = 0;
                }
                int binarySearch = Arrays.binarySearch(jArr4, 0, jArr4.length, longValue);
                if (binarySearch < 0) {
                    // On a miss binarySearch returns -(insertion point) - 1, so -result - 2 is the
                    // index just before the insertion point. Example: keys [0, 1000, 5000] with
                    // position 3000 give -3, then index 1, which selects key 1000.
                    binarySearch = (-binarySearch) - 2;
                }
                // An index of -1 falls back to entry 0. This happens for a position before the
                // first key, such as keys starting at 500 and position 100. The returned range can
                // then start after the requested position.
                return new SeekRange(jArr4[binarySearch >= 0 ? binarySearch : 0], jArr5[binarySearch >= 0 ? binarySearch : 0]);
            case 5:
                // Maps a position to a SeekRange of a start time and a byte position, using the
                // holder's index. It returns null when no index is loaded, and EMPTY for positions
                // at or below 0 or when nothing matches.
                long longValue2 = ((Number) obj).longValue();
                IndexHolder indexHolder = (IndexHolder) this.receiver;
                SeekRange seekRange = SeekRange.EMPTY;
                SeekIndex seekIndex = indexHolder.index;
                if (seekIndex == null) {
                    return null;
                }
                if (longValue2 <= 0) {
                    return seekRange;
                }
                int i4 = seekIndex.blockSize;
                long[] jArr;
                // The block-table path runs only when blockSize is positive and blockOffsets is
                // non-empty. Otherwise the entries are searched by their own time values.
                if (i4 > 0 && (jArr = seekIndex.blockOffsets).length != 0) {
                    long blockSize = i4;
                    // Picks the block before the one that holds the position. With blockSize 2 and
                    // position 7,000,000, 7,000,000 / 2,000,000 is 3, minus 1 gives 2. A position
                    // under one block gives -1, so the loop below never runs and EMPTY is
                    // returned.
                    int min = (int) (longValue2 / (blockSize * 1000000L)) - 1;
                    // Clamped to the last block so the index stays inside blockOffsets.
                    if (min > jArr.length - 1) {
                        min = jArr.length - 1;
                    }
                    // Walks back from that block until some entry covers one.
                    for (; min >= 0; min--) {
                        // Only the low 31 bits of each stored offset are used as the block number.
                        long j2 = seekIndex.blockOffsets[min] & 2147483647L;
                        ArrayList entries = seekIndex.entries;
                        int size = entries.size();
                        IndexEntry indexEntry2 = null;
                        for (int k = 0; k < size; k++) {
                            IndexEntry indexEntry = (IndexEntry) entries.get(k);
                            long j3 = indexEntry.firstBlock;
                            // The first entry in list order whose inclusive firstBlock..lastBlock
                            // range contains the block is used.
                            if (j2 <= indexEntry.lastBlock && j3 <= j2) {
                                indexEntry2 = indexEntry;
                                break;
                            }
                        }
                        if (indexEntry2 != null) {
                            // The start time is the end of block min, and the byte position adds
                            // 2048 bytes per block past the entry's filePos. Example: min 2 with
                            // blockSize 2, and block 10 in an entry starting at block 8 with
                            // filePos 4096, give 6,000,000 and 4096 + 2 * 2048 = 8192.
                            return new SeekRange((min + 1L) * blockSize * 1000000L, ((j2 - indexEntry2.firstBlock) * 2048L) + indexEntry2.filePos);
                        }
                    }
                } else {
                    // Scans the entries from last to first, so the first hit is the last entry in
                    // list order whose converted time is at or before the position.
                    ListIterator listIterator = seekIndex.entries.listIterator(seekIndex.entries.size());
                    IndexEntry indexEntry4 = null;
                    while (listIterator.hasPrevious()) {
                        IndexEntry indexEntry3 = (IndexEntry) listIterator.previous();
                        // Entry times are converted as timeUnits * 100 / 9 with integer division,
                        // so 90,000 becomes 1,000,000.
                        if ((indexEntry3.timeUnits * 100L) / 9L <= longValue2) {
                            indexEntry4 = indexEntry3;
                            break;
                        }
                    }
                    if (indexEntry4 != null) {
                        return new SeekRange((indexEntry4.timeUnits * 100L) / 9L, indexEntry4.filePos);
                    }
                }
                // Reached when neither path found a match.
                return seekRange;
            case 6:
                // Passes the unboxed flag straight to the player's applyStateChange.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ((ExoMediaPlayer) this.receiver).applyStateChange(booleanValue2);
                return Unit.INSTANCE;
            case 7:
                // Hands the throwable to the receiver's report and returns Unit.
                Throwable th = (Throwable) obj;
                ((ErrorSink) this.receiver).report(th);
                return Unit.INSTANCE;
            case 8:
                long longValue3 = ((Number) obj).longValue();
                // Returns whatever the cache's load yields for the long key, unboxed from any
                // Number.
                return ((ThumbnailCache) this.receiver).load(longValue3);
            case 9:
                MediaEvent mediaEvent = (MediaEvent) obj;
                mediaEvent.getClass();
                MediaNotifier mediaNotifier = (MediaNotifier) this.receiver;
                mediaNotifier.getClass();
                // Only kind 7 events are handled. They replace title and artist with value1 and
                // value2, mark the notifier active, and return a new ArtworkFlow built around it.
                // Any other kind returns null and leaves the notifier untouched.
                if (mediaEvent.kind == 7) {
                    mediaNotifier.title = mediaEvent.value1;
                    mediaNotifier.artist = mediaEvent.value2;
                    mediaNotifier.active = true;
                    return new ArtworkFlow(new ArtworkRequest(mediaNotifier));
                }
                return null;
            case 10:
                int intValue = ((Number) obj).intValue();
                // Looks up the boxed int key; a missing key yields null.
                return (TrackEntry) ((Map) this.receiver).get(Integer.valueOf(intValue));
            case 11:
                Boolean bool = (Boolean) obj;
                boolean booleanValue3 = bool.booleanValue();
                PlaybackSession playbackSession = (PlaybackSession) this.receiver;
                // Locking the session makes the released check and both writes one step for any
                // other code that synchronizes on it.
                synchronized (playbackSession) {
                    if (!playbackSession.released) {
                        // The boxed Boolean and its primitive copy are written together, so under
                        // the lock they never disagree.
                        playbackSession.mute = bool;
                        playbackSession.mutedFlag = booleanValue3;
                    }
                }
                return Unit.INSTANCE;
            case 12:
                // The result is Unit whether or not the holder was already released.
                Unit noResult = Unit.INSTANCE;
                Bitmap bitmap = (Bitmap) obj;
                bitmap.getClass();
                MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.receiver;
                // A released holder ignores artwork that arrives late.
                if (!mediaSessionHolder.released) {
                    mediaSessionHolder.artwork = bitmap;
                    // Metadata is rebuilt from the stored artwork size and the new bitmap before
                    // the callback runs.
                    mediaSessionHolder.session.setMetadata(mediaSessionHolder.buildMetadata(mediaSessionHolder.artworkWidth, mediaSessionHolder.artworkHeight, bitmap));
                    // A throwing callback is logged and swallowed, so the metadata update already
                    // made stands and invoke still returns normally.
                    try {
                        ArtworkCallback artworkCallback = mediaSessionHolder.callback;
                        if (artworkCallback != null) {
                            artworkCallback.onArtwork(bitmap);
                        }
                    } catch (Throwable th2) {
                        Log.w("PlayerMediaSession", "onArtworkLoaded callback failed", th2);
                    }
                }
                return noResult;
            case 13:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                // The receiver must really be a VideoPlayer; any other DanmakuToggle throws
                // ClassCastException here.
                VideoPlayer videoPlayer = (VideoPlayer) ((DanmakuToggle) this.receiver);
                // Nothing happens when the flag already holds the requested value.
                if (videoPlayer.danmakuActive != booleanValue4) {
                    videoPlayer.danmakuActive = booleanValue4;
                    // While the player is detached, only the flag is stored.
                    if (videoPlayer.attached) {
                        PlaybackSession playbackSession2 = videoPlayer.session;
                        // An attached player must already have its session, or this throws.
                        if (playbackSession2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playbackSession");
                            throw null;
                        }
                        // Visibility is pushed to the player only when the session still has this
                        // player's key attached. refreshDanmaku runs either way.
                        if (playbackSession2.isAttached(videoPlayer.sessionKey)) {
                            videoPlayer.getPlayer().setDanmakuVisible(booleanValue4);
                        }
                        videoPlayer.refreshDanmaku();
                    }
                }
                return Unit.INSTANCE;
            case 14:
                PlayerState playerState = (PlayerState) obj;
                playerState.getClass();
                DanmakuSettingsHolder danmakuSettingsHolder = (DanmakuSettingsHolder) this.receiver;
                danmakuSettingsHolder.getClass();
                // Builds a new PlayerState from the given one, passing in the holder's current
                // text size.
                PlayerState build = PlayerState.copy$default(playerState, danmakuSettingsHolder.getSettings().textSize, 0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F, 0.0F, 0.0F, false, 0.0F, false, false, false, 32766).build();
                // The state is set before the task is launched, so anything reading state already
                // sees the new value.
                danmakuSettingsHolder.state.setValue(build);
                // A SettingsUpdateTask with mode 5 receives the same built state on the holder's
                // scope.
                Launcher.launch$default(danmakuSettingsHolder.scope, null, null, new SettingsUpdateTask(danmakuSettingsHolder, build, null, 5), 3);
                return Unit.INSTANCE;
            case 15:
                // Delegates straight to updateSubtitle once the null check passes.
                SubtitleState subtitleState = (SubtitleState) obj;
                subtitleState.getClass();
                ((SubtitleSettingsHolder) this.receiver).updateSubtitle(subtitleState);
                return Unit.INSTANCE;
            case 16:
                SubtitleState subtitleState2 = (SubtitleState) obj;
                subtitleState2.getClass();
                SubtitleSettingsHolder subtitleSettingsHolder = (SubtitleSettingsHolder) this.receiver;
                subtitleSettingsHolder.getClass();
                // A state equal to the current one is ignored, so repeated previews of the same
                // values do no work.
                if (!subtitleState2.equals(subtitleSettingsHolder.current())) {
                    subtitleSettingsHolder.apply(subtitleState2);
                    // appliedStore and settingsStore end up holding the same store object.
                    SettingsStore2 store = subtitleSettingsHolder.appliedStore = subtitleState2.toStore();
                    // While previewing, pending keeps its earlier value instead of taking the
                    // previewed state.
                    if (!subtitleSettingsHolder.previewing) {
                        subtitleSettingsHolder.pending = subtitleState2;
                    }
                    subtitleSettingsHolder.settingsStore = store;
                    subtitleSettingsHolder.dirty = true;
                    WorkHandle workHandle = subtitleSettingsHolder.job;
                    // A new BackgroundTask is started only if there is none or the last one is no
                    // longer active. While one is active, later calls just update the fields and
                    // the dirty flag.
                    if (workHandle == null || !workHandle.isActive()) {
                        subtitleSettingsHolder.job = Launcher.launch$default(subtitleSettingsHolder.scope, null, null, new BackgroundTask(subtitleSettingsHolder, null, 13), 3);
                    }
                }
                return Unit.INSTANCE;
            case 17:
                // Same handling as case 15.
                SubtitleState subtitleState3 = (SubtitleState) obj;
                subtitleState3.getClass();
                ((SubtitleSettingsHolder) this.receiver).updateSubtitle(subtitleState3);
                return Unit.INSTANCE;
            case 18:
                // A null view fails the getClass check before it reaches the backend.
                View view = (View) obj;
                view.getClass();
                ((PlayerBackend) this.receiver).setPlayerView(view);
                return Unit.INSTANCE;
            case 19:
                long longValue4 = ((PositionUpdate) obj).position;
                AlbumItemFlow albumItemFlow = (AlbumItemFlow) this.receiver;
                albumItemFlow.getClass();
                // The item source is found through NodeLookup under ItemSources.KEY. If none is
                // found, the position update is dropped.
                ItemSource2 itemSource = (ItemSource2) NodeLookup.lookup(albumItemFlow, ItemSources.KEY);
                if (itemSource != null) {
                    ItemRequest itemRequest = new ItemRequest(albumItemFlow, longValue4);
                    // The work runs in a PlayerCoroutine on the flow's scope. It is given the
                    // position, the source, and an ItemRequest built for the same position.
                    Launcher.launch$default(albumItemFlow.getScope(), null, null, new PlayerCoroutine(albumItemFlow, longValue4, itemSource, itemRequest, null), 3);
                }
                return Unit.INSTANCE;
            case 20:
                // Registers the callback with the holder's notifier; no result is passed back.
                ChangeCallback changeCallback = (ChangeCallback) obj;
                ((ListenerHolder) this.receiver).notifier.register(changeCallback);
                return Unit.INSTANCE;
            case 21:
                // Returns TRUE when the key was consumed and FALSE otherwise. Printable key-downs
                // become text, and everything else is mapped to an EditCommand through a fixed
                // cascade of tables.
                KeyEvent keyEvent = ((KeyEventHolder) obj).event;
                KeyHandler keyHandler = (KeyHandler) this.receiver;
                ComposingState composingState = keyHandler.composing;
                boolean z2 = keyHandler.editable;
                TextInput textInput = null;
                // Only key-down events (action 0) with a printable character produce text. Keys
                // without a character report 0, which isISOControl counts as a control character,
                // so they go on to command mapping.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = keyHandler.deadKey;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer valueOf3;
                    // A set high bit marks a dead key that combines with the next character
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        // The accent is stored without the marker bit, and this key emits no
                        // character.
                        deadKeyState.pending = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        valueOf3 = null;
                    } else {
                        // A pending dead key combines with this character once and is then
                        // cleared.
                        Integer num = deadKeyState.pending;
                        if (num != null) {
                            deadKeyState.pending = null;
                            Integer valueOf = Integer.valueOf(KeyCharacterMap.getDeadChar(num.intValue(), unicodeChar));
                            // getDeadChar returns 0 when the pair has no combined form. The plain
                            // character is used in that case and the accent is dropped.
                            Integer valueOf2 = valueOf.intValue() != 0 ? valueOf : null;
                            valueOf3 = Integer.valueOf(valueOf2 != null ? valueOf2.intValue() : unicodeChar);
                        } else {
                            valueOf3 = Integer.valueOf(unicodeChar);
                        }
                    }
                    // A dead key pressed on its own leaves valueOf3 null, so no text is produced
                    // and the event falls through to command mapping.
                    if (valueOf3 != null) {
                        // The character is appended as a code point, so a supplementary character
                        // becomes two chars.
                        textInput = new TextInput(new StringBuilder().appendCodePoint(valueOf3.intValue()).toString(), 1);
                    }
                }
                if (textInput != null) {
                    // A non-editable handler refuses text and reports the key as not consumed.
                    if (z2) {
                        // Commits the text as a single-item list, then clears the composing text.
                        keyHandler.commit(AppUtils.listOfOne(textInput));
                        composingState.text = null;
                        return Boolean.TRUE;
                    }
                    return Boolean.FALSE;
                }
                // Command mapping applies only when getKeyKind returns 2; every other kind returns
                // FALSE.
                if (KeyKindUtil.getKeyKind(keyEvent) == 2) {
                    int modifierKind = ModifierUtil.getModifierKind(keyEvent);
                    EditCommand editCommand;
                    // Tables are tried in a fixed order, and the first non-null command wins.
                    // Modifier kinds 9 and 1 are checked first, so their line and home/end
                    // bindings take priority over later tables for the same keys.
                    if (modifierKind == 9) {
                        long key = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                        if (KeyMask.matches(key, KeyMask.LEFT)) {
                            editCommand = EditCommand.SELECT_LINE_LEFT;
                        } else if (KeyMask.matches(key, KeyMask.RIGHT)) {
                            editCommand = EditCommand.SELECT_LINE_RIGHT;
                        } else if (KeyMask.matches(key, KeyMask.UP)) {
                            editCommand = EditCommand.SELECT_HOME;
                        } else if (KeyMask.matches(key, KeyMask.DOWN)) {
                            editCommand = EditCommand.SELECT_END;
                        } else {
                            editCommand = null;
                        }
                    } else if (modifierKind == 1) {
                        long key2 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                        if (KeyMask.matches(key2, KeyMask.LEFT)) {
                            editCommand = EditCommand.LINE_LEFT;
                        } else if (KeyMask.matches(key2, KeyMask.RIGHT)) {
                            editCommand = EditCommand.LINE_RIGHT;
                        } else if (KeyMask.matches(key2, KeyMask.UP)) {
                            editCommand = EditCommand.HOME;
                        } else if (KeyMask.matches(key2, KeyMask.DOWN)) {
                            editCommand = EditCommand.END;
                        } else if (KeyMask.matches(key2, KeyMask.DELETE)) {
                            editCommand = EditCommand.DELETE_FROM_LINE_START;
                        } else {
                            editCommand = null;
                        }
                    } else {
                        editCommand = null;
                    }
                    // The second table covers DELETE and ENTER and picks by modifier kind.
                    if (editCommand == null) {
                        EditCommand editCommand2 = null;
                        int kind = ModifierUtil.getModifierKind(keyEvent);
                        long key3 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                        if (KeyMask.matches(key3, KeyMask.DELETE)) {
                            // DELETE maps to deleting the previous char for kinds 0, 8 and 12, and
                            // the previous word for kinds 2 and 10. Other kinds are left to the
                            // later tables.
                            if (kind == 0 || kind == 8 || kind == 12) {
                                editCommand2 = EditCommand.DELETE_PREV_CHAR;
                            } else if (kind == 2 || kind == 10) {
                                editCommand2 = EditCommand.DELETE_PREV_WORD;
                            }
                        } else if ((KeyMask.matches(key3, KeyMask.ENTER) || KeyMask.matches(key3, KeyMask.ENTER_ALT))
                                && (kind == 0 || kind == 8 || kind == 2 || kind == 10)) {
                            editCommand2 = EditCommand.NEW_LINE;
                        }
                        if (editCommand2 != null) {
                            editCommand = editCommand2;
                        } else {
                            // The third table covers word, paragraph and line-edge bindings for
                            // kinds 2, 10 and 8, plus DELETE_TO_LINE_END for kind 1 with
                            // FORWARD_DELETE.
                            int modifierKind2 = ModifierUtil.getModifierKind(keyEvent);
                            if (modifierKind2 == 2) {
                                long key4 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                if (KeyMask.matches(key4, KeyMask.LEFT) || KeyMask.matches(key4, KeyMask.LEFT_ALT)) {
                                    editCommand = EditCommand.LEFT_WORD;
                                } else if (KeyMask.matches(key4, KeyMask.RIGHT) || KeyMask.matches(key4, KeyMask.RIGHT_ALT)) {
                                    editCommand = EditCommand.RIGHT_WORD;
                                } else if (KeyMask.matches(key4, KeyMask.UP) || KeyMask.matches(key4, KeyMask.UP_ALT)) {
                                    editCommand = EditCommand.PREV_PARAGRAPH;
                                } else if (KeyMask.matches(key4, KeyMask.DOWN) || KeyMask.matches(key4, KeyMask.DOWN_ALT)) {
                                    editCommand = EditCommand.NEXT_PARAGRAPH;
                                } else if (KeyMask.matches(key4, KeyMask.WORD_SKIP)) {
                                    editCommand = EditCommand.DELETE_PREV_CHAR;
                                } else if (KeyMask.matches(key4, KeyMask.FORWARD_DELETE)) {
                                    editCommand = EditCommand.DELETE_NEXT_WORD;
                                } else if (KeyMask.matches(key4, KeyMask.ESCAPE)) {
                                    editCommand = EditCommand.DESELECT;
                                } else {
                                    editCommand = null;
                                }
                            } else if (modifierKind2 == 10) {
                                long key5 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                if (KeyMask.matches(key5, KeyMask.LEFT) || KeyMask.matches(key5, KeyMask.LEFT_ALT)) {
                                    editCommand = EditCommand.SELECT_LEFT_WORD;
                                } else if (KeyMask.matches(key5, KeyMask.RIGHT) || KeyMask.matches(key5, KeyMask.RIGHT_ALT)) {
                                    editCommand = EditCommand.SELECT_RIGHT_WORD;
                                } else if (KeyMask.matches(key5, KeyMask.UP) || KeyMask.matches(key5, KeyMask.UP_ALT)) {
                                    editCommand = EditCommand.SELECT_PREV_PARAGRAPH;
                                } else if (KeyMask.matches(key5, KeyMask.DOWN) || KeyMask.matches(key5, KeyMask.DOWN_ALT)) {
                                    editCommand = EditCommand.SELECT_NEXT_PARAGRAPH;
                                } else {
                                    editCommand = null;
                                }
                            } else if (modifierKind2 == 8) {
                                long key6 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                if (KeyMask.matches(key6, KeyMask.HOME) || KeyMask.matches(key6, KeyMask.HOME_ALT)) {
                                    editCommand = EditCommand.SELECT_LINE_START;
                                } else if (KeyMask.matches(key6, KeyMask.END) || KeyMask.matches(key6, KeyMask.END_ALT)) {
                                    editCommand = EditCommand.SELECT_LINE_END;
                                } else {
                                    editCommand = null;
                                }
                            } else if (modifierKind2 == 1 && KeyMask.matches(KeyCodeMapper.toKey(keyEvent.getKeyCode()), KeyMask.FORWARD_DELETE)) {
                                editCommand = EditCommand.DELETE_TO_LINE_END;
                            } else {
                                editCommand = null;
                            }
                            // The last table holds clipboard and undo keys, selection moves and
                            // plain navigation. Kind 10 maps only UNDO here.
                            if (editCommand == null) {
                                EditCommand editCommand3 = null;
                                int modifierKind3 = ModifierUtil.getModifierKind(keyEvent);
                                if (modifierKind3 != 10) {
                                    if (modifierKind3 == 2) {
                                        long key7 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                        if (KeyMask.matches(key7, KeyMask.COPY) || KeyMask.matches(key7, KeyMask.INSERT) || KeyMask.matches(key7, KeyMask.INSERT_ALT)) {
                                            editCommand3 = EditCommand.COPY;
                                        } else if (KeyMask.matches(key7, KeyMask.PASTE)) {
                                            editCommand3 = EditCommand.PASTE;
                                        } else if (KeyMask.matches(key7, KeyMask.CUT)) {
                                            editCommand3 = EditCommand.CUT;
                                        } else if (KeyMask.matches(key7, KeyMask.SELECT_ALL)) {
                                            editCommand3 = EditCommand.SELECT_ALL;
                                        } else if (KeyMask.matches(key7, KeyMask.REDO)) {
                                            editCommand3 = EditCommand.REDO;
                                        } else if (KeyMask.matches(key7, KeyMask.UNDO)) {
                                            editCommand3 = EditCommand.UNDO;
                                        }
                                    } else if (modifierKind3 == 8) {
                                        long key8 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                        if (KeyMask.matches(key8, KeyMask.LEFT) || KeyMask.matches(key8, KeyMask.LEFT_ALT)) {
                                            editCommand3 = EditCommand.SELECT_LEFT_CHAR;
                                        } else if (KeyMask.matches(key8, KeyMask.RIGHT) || KeyMask.matches(key8, KeyMask.RIGHT_ALT)) {
                                            editCommand3 = EditCommand.SELECT_RIGHT_CHAR;
                                        } else if (KeyMask.matches(key8, KeyMask.UP) || KeyMask.matches(key8, KeyMask.UP_ALT)) {
                                            editCommand3 = EditCommand.SELECT_UP;
                                        } else if (KeyMask.matches(key8, KeyMask.DOWN) || KeyMask.matches(key8, KeyMask.DOWN_ALT)) {
                                            editCommand3 = EditCommand.SELECT_DOWN;
                                        } else if (KeyMask.matches(key8, KeyMask.PAGE_UP) || KeyMask.matches(key8, KeyMask.PAGE_UP_ALT)) {
                                            editCommand3 = EditCommand.SELECT_PAGE_UP;
                                        } else if (KeyMask.matches(key8, KeyMask.PAGE_DOWN) || KeyMask.matches(key8, KeyMask.PAGE_DOWN_ALT)) {
                                            editCommand3 = EditCommand.SELECT_PAGE_DOWN;
                                        } else if (KeyMask.matches(key8, KeyMask.HOME) || KeyMask.matches(key8, KeyMask.HOME_ALT)) {
                                            editCommand3 = EditCommand.SELECT_LINE_START;
                                        } else if (KeyMask.matches(key8, KeyMask.END) || KeyMask.matches(key8, KeyMask.END_ALT)) {
                                            editCommand3 = EditCommand.SELECT_LINE_END;
                                        } else if (KeyMask.matches(key8, KeyMask.INSERT) || KeyMask.matches(key8, KeyMask.INSERT_ALT)) {
                                            editCommand3 = EditCommand.PASTE;
                                        }
                                    } else if (modifierKind3 == 0) {
                                        // The kind 0 table covers arrows, center, paging, home and
                                        // end, Enter, both deletes, the alternate clipboard keys,
                                        // and Tab.
                                        long key9 = KeyCodeMapper.toKey(keyEvent.getKeyCode());
                                        if (KeyMask.matches(key9, KeyMask.LEFT) || KeyMask.matches(key9, KeyMask.LEFT_ALT)) {
                                            editCommand3 = EditCommand.LEFT_CHAR;
                                        } else if (KeyMask.matches(key9, KeyMask.RIGHT) || KeyMask.matches(key9, KeyMask.RIGHT_ALT)) {
                                            editCommand3 = EditCommand.RIGHT_CHAR;
                                        } else if (KeyMask.matches(key9, KeyMask.UP) || KeyMask.matches(key9, KeyMask.UP_ALT)) {
                                            editCommand3 = EditCommand.UP;
                                        } else if (KeyMask.matches(key9, KeyMask.DOWN) || KeyMask.matches(key9, KeyMask.DOWN_ALT)) {
                                            editCommand3 = EditCommand.DOWN;
                                        } else if (KeyMask.matches(key9, KeyMask.CENTER)) {
                                            editCommand3 = EditCommand.CENTER;
                                        } else if (KeyMask.matches(key9, KeyMask.PAGE_UP) || KeyMask.matches(key9, KeyMask.PAGE_UP_ALT)) {
                                            editCommand3 = EditCommand.PAGE_UP;
                                        } else if (KeyMask.matches(key9, KeyMask.PAGE_DOWN) || KeyMask.matches(key9, KeyMask.PAGE_DOWN_ALT)) {
                                            editCommand3 = EditCommand.PAGE_DOWN;
                                        } else if (KeyMask.matches(key9, KeyMask.HOME) || KeyMask.matches(key9, KeyMask.HOME_ALT)) {
                                            editCommand3 = EditCommand.LINE_START;
                                        } else if (KeyMask.matches(key9, KeyMask.END) || KeyMask.matches(key9, KeyMask.END_ALT)) {
                                            editCommand3 = EditCommand.LINE_END;
                                        } else if (KeyMask.matches(key9, KeyMask.ENTER) || KeyMask.matches(key9, KeyMask.ENTER_ALT)) {
                                            editCommand3 = EditCommand.NEW_LINE;
                                        } else if (KeyMask.matches(key9, KeyMask.DELETE)) {
                                            editCommand3 = EditCommand.DELETE_PREV_CHAR;
                                        } else if (KeyMask.matches(key9, KeyMask.FORWARD_DELETE)) {
                                            editCommand3 = EditCommand.DELETE_NEXT_CHAR;
                                        } else if (KeyMask.matches(key9, KeyMask.PASTE_ALT)) {
                                            editCommand3 = EditCommand.PASTE;
                                        } else if (KeyMask.matches(key9, KeyMask.CUT_ALT)) {
                                            editCommand3 = EditCommand.CUT;
                                        } else if (KeyMask.matches(key9, KeyMask.COPY_ALT)) {
                                            editCommand3 = EditCommand.COPY;
                                        } else if (KeyMask.matches(key9, KeyMask.TAB)) {
                                            editCommand3 = EditCommand.TAB;
                                        }
                                    }
                                } else if (KeyMask.matches(KeyCodeMapper.toKey(keyEvent.getKeyCode()), KeyMask.UNDO)) {
                                    editCommand3 = EditCommand.REDO;
                                }
                                // Stays null when no table matched, which ends in FALSE below.
                                editCommand = editCommand3;
                            }
                        }
                    }
                    if (editCommand != null) {
                        // Commands whose selects flag is set run only when the handler is
                        // editable; all other commands run in either case.
                        if (!editCommand.selects || z2) {
                            Handled handled = new Handled();
                            // done starts out true. The CommandInvoker gets the same Handled, and
                            // whatever done holds after the run is returned.
                            handled.done |= true;
                            CommandInvoker commandInvoker = new CommandInvoker(editCommand, keyHandler, handled, 1);
                            TextRange textRange = keyHandler.range;
                            // The command works on a context built from the current range, the
                            // mapping, a fresh editor snapshot and the composing state, not on the
                            // handler's fields directly.
                            EditContext editContext = new EditContext(textRange, keyHandler.mapping, keyHandler.editor.snapshot(), composingState);
                            commandInvoker.run(editContext);
                            // A new selection is emitted only if the command moved start or end.
                            // withSelection receives end before start.
                            if (!RangeUtil.sameRange(editContext.start, textRange.start) || !Intrinsics.areEqual(editContext.end, textRange.end)) {
                                keyHandler.changes.emit(TextRange.withSelection(textRange, editContext.end, editContext.start, 4));
                            }
                            // State is marked dirty for every command that ran, even one that left
                            // the range unchanged.
                            keyHandler.state.dirty = true;
                            return Boolean.valueOf(handled.done);
                        }
                        // A command with selects set, on a non-editable handler, is reported as
                        // not consumed.
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                return Boolean.FALSE;
            default:
                // Every id without its own case lands here and sends the event exactly as case 3
                // does.
                ChannelEvent channelEvent2 = (ChannelEvent) obj;
                channelEvent2.getClass();
                ((MessageChannel) this.receiver).send(channelEvent2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Lets the caller supply arity, the second superclass value, owner class, method name and
     * signature directly. The super call takes i2 before cls, and the last argument becomes
     * switchId.
     */
    public ActionAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.switchId = i3;
    }
}
