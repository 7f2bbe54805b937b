/*
 * Routes a one-argument callback to a behaviour chosen by the kind fixed at construction. Each
 * branch treats the inherited receiver as the object its kind expects and casts the argument to
 * match. Most branches forward to one method on the receiver. The larger ones pause or resume
 * progress jobs, push media artwork, publish danmaku and subtitle settings, start a seek, or turn
 * a hardware key event into committed text or an editing action. The kind 15 branch returns a
 * Boolean saying whether the key was handled; every other branch returns Unit.INSTANCE.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import com.renvorio.capyplayer.security.AppIntegrityActivity;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.Job;

import okhttp3.Response;

// Function-reference adapter whose behaviour is selected by kind.
public final class CallbackAdapter2
    extends FunctionAdapter
    implements ActionFunction2 {

  /**
   * Set once at construction and read on every invoke call to pick the branch. A value with no
   * case of its own, such as 16 or -1, falls to the default branch, which passes a Response to
   * logResponse exactly like kind 3.
   */
  public final int kind;

  /**
   * Short form with arity 1 and flags 0. Only kinds 9 and 10 get MigrationStep metadata. Every
   * other kind is described as PlayerDanmakuController.updateSettings.
   */
  public CallbackAdapter2(int kind, Object receiver) {
    super(
        1, 0, kind == 9 || kind == 10 ? MigrationStep.class : PlayerDanmakuController.class, receiver,
        kind == 9
            ? "updateSubtitle"
            : kind == 10 ? "previewSubtitle" : "updateSettings",
        kind == 9
            ? "updateSubtitle(Lcom/renvorio/capyplayer/nativeplayer/ui/SubtitleSettingsState;)V"
            : kind == 10
            ? "previewSubtitle(Lcom/renvorio/capyplayer/nativeplayer/ui/SubtitleSettingsState;)V"
            : "updateSettings(Lcom/renvorio/capyplayer/nativeplayer/ui/danmaku/DanmakuSettings;)V");
    this.kind = kind;
  }

  /**
   * Full form: the arity, flags, owner, name and signature are passed through unchanged, and kind
   * is kept only to select the invoke branch.
   */
  public CallbackAdapter2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
    super(arity, flags, owner, receiver, name, signature);
    this.kind = kind;
  }

  /**
   * Casts obj to the type its kind expects, so a mismatched argument throws ClassCastException.
   * Every branch returns Unit.INSTANCE except 15, which returns whether the key event was handled.
   */
  @Override
  public Object invoke(Object obj) {
    // Calls to getClass() on the argument act as null checks, throwing NullPointerException before
    // the receiver is used.
    switch (kind) {
      case 0: {
        boolean configured = (Boolean) obj;

        // A true argument resumes. A false one relaunches work for the stored snapshots when jobs
        // exist, then empties the table, drops pending and resets.
        ProgressHolder c = (ProgressHolder) receiver;
        ProgressTable table = c.table;
        if (configured) {
          c.resume();
        } else {
          // Tasks are launched only when jobs is non-null. The table is cleared either way, so
          // with no jobs the stored snapshots are dropped without any task being started.
          if (c.jobs != null) {
            Object[] slots = table.elements;
            long[] controls = table.metadata;
            // The metadata packs one control byte per slot, eight to a long, and i is the last
            // word scanned, so the final long is never read. For metadata of length 3, i is 1:
            // word 0 covers slots 0 to 7 and word 1 covers slots 8 to 14.
            int i = controls.length - 2;
            if (i >= 0) {
              int processed = 0;
              while (true) {
                long slotsEmpty = controls[processed];
                // When the mask equals the constant, the whole word is skipped without reading its
                // slots.
                long mask = ~slotsEmpty << 7 & slotsEmpty & -9187201950435737472L;
                if (mask != (-9187201950435737472L)) {
                  // This gives 8 while processed is below i and 7 when processed equals i, because
                  // ~(processed - i) is negative only when the difference is zero. The 7 both
                  // limits the last word and ends the loop through the check below.
                  int bitCount = 8 - (~(processed - i) >>> 31);
                  for (int j = 0; j < bitCount; j++) {
                    // A low byte under 128 marks a used slot. Shifting right by 8 after each test
                    // brings the next slot's byte down, and that slot's index is the word index
                    // times 8 plus j.
                    if ((slotsEmpty & 255) < 128) {
                      ProgressSnapshot t = (ProgressSnapshot) slots[(processed << 3) + j];
                      // Each task captures its snapshot here, before table.clear() below empties
                      // the table.
                      Launcher.launch(c.getScope(), null, null, new ProgressTask(c, t, null, 0), 3);
                    }
                    slotsEmpty >>= 8;
                  }
                  if (bitCount != 8) {
                    break;
                  }
                }
                if (processed == i) {
                  break;
                }
                processed++;
              }
            }
            ProgressSnapshot progressSnapshot = c.pending;
            if (progressSnapshot != null) {
              // The pending snapshot gets its own task with mode 1, unlike the 0 used for table
              // entries.
              Launcher.launch(c.getScope(), null, null, new ProgressTask(c, progressSnapshot, null, 1), 3);
            }
          }
          table.clear();
          // Pending is nulled only after its task has been given the snapshot.
          c.pending = null;
          c.reset();
        }
        return Unit.INSTANCE;
      }
      case 1: {
        // Kinds 1 and 2 behave identically and hand the verdict to the activity's applyVerdict.
        VerificationStatus result = (VerificationStatus) obj;

        result.getClass();
        AppIntegrityActivity appIntegrityActivity = (AppIntegrityActivity) receiver;
        int stability = AppIntegrityActivity.stability;
        appIntegrityActivity.applyVerdict(result);
        return Unit.INSTANCE;
      }
      case 2: {
        VerificationStatus result = (VerificationStatus) obj;

        result.getClass();
        AppIntegrityActivity appIntegrityActivity = (AppIntegrityActivity) receiver;
        int stability = AppIntegrityActivity.stability;
        appIntegrityActivity.applyVerdict(result);
        return Unit.INSTANCE;
      }
      case 3: {
        // Kind 3 and the default branch both pass the response to the receiver's logResponse.
        Response it = (Response) obj;

        it.getClass();
        ((IsoProbe) receiver).logResponse(it);
        return Unit.INSTANCE;
      }
      case 4: {
        boolean isPlaying = (Boolean) obj;
        ((ExoKernel) receiver).setPlaying(isPlaying);
        return Unit.INSTANCE;
      }
      case 5: {
        Throwable error = (Throwable) obj;

        ((ErrorSink) receiver).report(error);
        return Unit.INSTANCE;
      }
      case 6: {
        Boolean paused = (Boolean) obj;
        boolean isPlaying = paused;

        // Under the session's lock, and only while the session is not closed, the same flag is
        // stored in both pendingResult and paused. A null argument throws while being unboxed,
        // before the lock is taken.
        NativePlaybackSession session = (NativePlaybackSession) receiver;
        synchronized (session) {
          if (!session.closed) {
            session.pendingResult = paused;
            session.paused = isPlaying;
          }
        }
        return Unit.INSTANCE;
      }
      case 7: {
        Bitmap art = (Bitmap) obj;

        art.getClass();
        PlayerMediaSession playerMediaSession = (PlayerMediaSession) receiver;
        // After release nothing happens. Otherwise the artwork is stored and the session metadata
        // is rebuilt with the current title and artist, and pendingUpdate is called only after
        // setMetadata.
        if (!playerMediaSession.released) {
          playerMediaSession.artwork = art;
          playerMediaSession.session.setMetadata(playerMediaSession.buildMetadata(playerMediaSession.title, playerMediaSession.artist, art));
          Object outcome;
          // A throw from dispatch is wrapped in Result.Failure instead of escaping the callback. A
          // null pendingUpdate leaves outcome null.
          try {
            ResumeDispatcher resumeDispatcher = playerMediaSession.pendingUpdate;
            if (resumeDispatcher != null) {
              resumeDispatcher.invoke(art);
              outcome = Unit.INSTANCE;
            } else {
              outcome = null;
            }
          } catch (Throwable th) {
            outcome = new Result.Failure(th);
          }
          // Only a Failure yields a throwable. A Unit or null outcome reaches the same Unit
          // return, so the warning log is the only difference.
          Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
          if (failure != null) {
            Log.w("PlayerMediaSession", "onArtworkLoaded callback failed", failure);
            return Unit.INSTANCE;
          }
        }
        return Unit.INSTANCE;
      }
      case 8: {
        DanmakuSettings settings = (DanmakuSettings) obj;

        settings.getClass();
        PlayerDanmakuController controller = (PlayerDanmakuController) receiver;
        controller.getClass();
        // The incoming settings are copied with the controller's current enabled value passed in,
        // then coerced. The single resulting copy is set on settingsFlow first and then handed to
        // the launched task, so both see the same values.
        DanmakuSettings settingsCopy = DanmakuSettings.copy(settings, controller.settings().enabled, 0.0f, 0.0f, 0.0f, 0, 0, 0, 0.0f, 0.0f, 0.0f, false, 0.0f, false, false, false, 32766).coerced();
        controller.settingsFlow.setValue(settingsCopy);
        Launcher.launch(controller.scope, null, null, new PlaybackSuspendTask(controller, settingsCopy, null, 5), 3);
        return Unit.INSTANCE;
      }
      case 9: {
        // Kinds 9 and 11 both forward the state to updateSubtitle.
        SubtitleSettingsState settings = (SubtitleSettingsState) obj;

        settings.getClass();
        ((MigrationStep) receiver).updateSubtitle(settings);
        return Unit.INSTANCE;
      }
      case 10: {
        SubtitleSettingsState it = (SubtitleSettingsState) obj;

        it.getClass();
        MigrationStep step = (MigrationStep) receiver;
        step.getClass();
        // An argument equal to the current state is ignored, so repeating a preview neither emits
        // nor starts work.
        if (!it.equals(step.currentState())) {
          step.emit(it);
          PlayerSettings mpvOptionsFromSubtitle = it.toMpvOptions();
          step.settings = mpvOptionsFromSubtitle;
          // While deferred, pendingState keeps its earlier value. lastSettings and dirty are updated
          // regardless.
          if (!step.deferred) {
            step.pendingState = it;
          }
          step.lastSettings = mpvOptionsFromSubtitle;
          step.dirty = true;
          Job currentJob = step.job;
          // A job is launched only when none exists or the last one is no longer active. While one
          // is active, later changes only refresh the fields and set dirty.
          if (currentJob == null || !currentJob.isActive()) {
            step.job = Launcher.launch(step.scope, null, null, new SuspendTask(step, null, 11), 3);
            return Unit.INSTANCE;
          }
        }
        return Unit.INSTANCE;
      }
      case 11: {
        SubtitleSettingsState it = (SubtitleSettingsState) obj;

        it.getClass();
        ((MigrationStep) receiver).updateSubtitle(it);
        return Unit.INSTANCE;
      }
      case 12: {
        View it = (View) obj;

        it.getClass();
        ((PlaybackController) receiver).detachSubtitleView(it);
        return Unit.INSTANCE;
      }
      case 13: {
        SeekRequest seekRequest = (SeekRequest) obj;
        long position = seekRequest.position;

        SeekController seekController = (SeekController) receiver;
        seekController.getClass();
        // The seek is launched only when the default finder returns a target. With no target the
        // request is dropped and its position goes unused.
        SeekTarget target = (SeekTarget) Dimensions.findTarget(seekController, SeekTargetFinder.DEFAULT);
        if (target != null) {
          SeekCallback callback = new SeekCallback(seekController, position);
          Launcher.launch(seekController.getScope(), null, null, new SeekJob(seekController, position, target, callback, null), 3);
          return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
      }
      case 14: {
        ActionFunction2 it = (ActionFunction2) obj;

        ((ActionRegistry) receiver).dispatcher.register(it);
        return Unit.INSTANCE;
      }
      case 15: {
        // A printable key-down becomes committed text. Failing that, an event that
        // KeyUtils.classify rates as 2 is mapped to an EditAction through a series of lookups,
        // each falling to the next when it yields null.
        KeyEvent keyEvent = ((KeyInput) obj).nativeEvent;

        InputHandler inputHandler = (InputHandler) receiver;
        InputState inputState = inputHandler.state;
        boolean editable = inputHandler.editable;
        boolean handled = false;
        CommitTextCommand commitTextCommand;
        // Action 0 is KeyEvent.ACTION_DOWN, so key-up events never commit text. Control
        // characters, including the 0 returned for keys with no character, go to the action path
        // instead.
        if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
          DeadKeyState deadKeyState = inputHandler.deadKeys;
          deadKeyState.getClass();
          int unicodeChar = keyEvent.getUnicodeChar();
          Integer codePoint;
          if ((0x80000000 & unicodeChar) != 0) {
            // Dead key: keep its accent to combine with the next character.
            deadKeyState.pendingDeadChar = unicodeChar & 0x7fffffff;
            codePoint = null;
          } else {
            Integer pendingDeadChar = deadKeyState.pendingDeadChar;
            if (pendingDeadChar != null) {
              deadKeyState.pendingDeadChar = null;
              // getDeadChar returns 0 when the accent and the character do not combine. In that
              // case the accent is dropped and the plain character is committed. The pending
              // accent is cleared either way.
              int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
              Integer combined = deadChar;
              if (deadChar == 0) {
                combined = null;
              }
              codePoint = combined != null ? combined.intValue() : unicodeChar;
            } else {
              codePoint = unicodeChar;
            }
          }
          if (codePoint != null) {
            int intValue = codePoint;
            // appendCodePoint writes a surrogate pair for characters above U+FFFF, so the
            // committed text may be two chars long.
            String text = new StringBuilder().appendCodePoint(intValue).toString();
            commitTextCommand = new CommitTextCommand(text, 1);
          } else {
            commitTextCommand = null;
          }
        } else {
          commitTextCommand = null;
        }
        if (commitTextCommand != null) {
          // When the handler is not editable, the text is not committed and handled stays false.
          // The action path below is not tried for this event either.
          if (editable) {
            inputHandler.applyEdits(ListFactory.singletonList(commitTextCommand));
            inputState.composingText = null;
            handled = true;
          }
        } else if (KeyUtils.classify(keyEvent) == 2) {
          KeyMapper defaultMapper = StateUtils.DEFAULT_MAPPER;
          int meta = ComposeUtils.getMetaStateFlags(keyEvent);
          int lineKeyFlags = StateUtils.LINE_KEY_FLAGS;
          EditAction action;
          // First lookup, keyed by meta-state value. With 9, arrow keys map to selecting actions;
          // with 1, they map to the matching moving actions, and only this table also maps
          // WORD_DELETE.
          if (meta == 9) {
            long keyId = Dimensions.toKeyId(keyEvent.getKeyCode());
            if (KeyBindings.matches(keyId, KeyBindings.LEFT)) {
              action = EditAction.SELECT_LINE_LEFT;
            } else if (KeyBindings.matches(keyId, KeyBindings.RIGHT)) {
              action = EditAction.SELECT_LINE_RIGHT;
            } else if (KeyBindings.matches(keyId, KeyBindings.UP)) {
              action = EditAction.SELECT_HOME;
            } else if (KeyBindings.matches(keyId, KeyBindings.DOWN)) {
              action = EditAction.SELECT_END;
            } else {
              action = null;
            }
          } else if (meta == 1) {
            long keyId = Dimensions.toKeyId(keyEvent.getKeyCode());
            if (KeyBindings.matches(keyId, KeyBindings.LEFT)) {
              action = EditAction.LINE_LEFT;
            } else if (KeyBindings.matches(keyId, KeyBindings.RIGHT)) {
              action = EditAction.LINE_RIGHT;
            } else if (KeyBindings.matches(keyId, KeyBindings.UP)) {
              action = EditAction.HOME;
            } else if (KeyBindings.matches(keyId, KeyBindings.DOWN)) {
              action = EditAction.END;
            } else if (KeyBindings.matches(keyId, KeyBindings.WORD_DELETE)) {
              action = EditAction.DELETE_FROM_LINE_START;
            } else {
              action = null;
            }
          } else {
            action = null;
          }
          // Second lookup. Action is preset to DELETE_PREV_CHAR, so any later branch that leaves
          // it untouched keeps that default. WORD_DELETE gives DELETE_PREV_CHAR with meta 0, 8 or
          // 12, DELETE_PREV_WORD with 2 or 10, and nothing otherwise. ENTER or numpad ENTER gives
          // NEW_LINE with meta 0, 8, 2 or 10.
          if (action == null) {
            KeyMap keyMap = KeyUtils.keyMap;
            action = EditAction.DELETE_PREV_CHAR;
            int editKeyFlags = StateUtils.EDIT_KEY_FLAGS;
            int deleteMeta = ComposeUtils.getMetaStateFlags(keyEvent);
            long keyId = Dimensions.toKeyId(keyEvent.getKeyCode());
            EditAction editAction;
            if (KeyBindings.matches(keyId, KeyBindings.WORD_DELETE)) {
              if (deleteMeta != 0 && deleteMeta != 8) {
                int wordKeyFlags = StateUtils.WORD_KEY_FLAGS;
                if (deleteMeta != 12) {
                  if (deleteMeta == 2 || deleteMeta == 10) {
                    editAction = EditAction.DELETE_PREV_WORD;
                  } else {
                    editAction = null;
                  }
                } else {
                  editAction = action;
                }
              } else {
                editAction = action;
              }
            } else if (!KeyBindings.matches(keyId, KeyBindings.ENTER) && !KeyBindings.matches(keyId, KeyBindings.ENTER_NUMPAD)
                || deleteMeta != 0 && (deleteMeta != 8 && (deleteMeta != 2 && deleteMeta != 10))) {
              editAction = null;
            } else {
              editAction = EditAction.NEW_LINE;
            }
            if (editAction != null) {
              action = editAction;
            } else {
              // Third lookup, for word, paragraph and line-edge moves. With meta 2, a
              // BACKSPACE_SHORTCUT match assigns nothing, so action keeps the DELETE_PREV_CHAR
              // preset.
              int wordMeta = ComposeUtils.getMetaStateFlags(keyEvent);
              if (wordMeta == 10) {
                long wordKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                if (KeyBindings.matches(wordKey, KeyBindings.LEFT) || KeyBindings.matches(wordKey, KeyBindings.LEFT_NUMPAD)) {
                  action = EditAction.SELECT_LEFT_WORD;
                } else if (KeyBindings.matches(wordKey, KeyBindings.RIGHT) || KeyBindings.matches(wordKey, KeyBindings.RIGHT_NUMPAD)) {
                  action = EditAction.SELECT_RIGHT_WORD;
                } else if (KeyBindings.matches(wordKey, KeyBindings.UP) || KeyBindings.matches(wordKey, KeyBindings.UP_NUMPAD)) {
                  action = EditAction.SELECT_PREV_PARAGRAPH;
                } else if (KeyBindings.matches(wordKey, KeyBindings.DOWN) || KeyBindings.matches(wordKey, KeyBindings.DOWN_NUMPAD)) {
                  action = EditAction.SELECT_NEXT_PARAGRAPH;
                } else {
                  action = null;
                }
              } else if (wordMeta == 2) {
                long wordKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                if (KeyBindings.matches(wordKey, KeyBindings.LEFT) || KeyBindings.matches(wordKey, KeyBindings.LEFT_NUMPAD)) {
                  action = EditAction.LEFT_WORD;
                } else if (KeyBindings.matches(wordKey, KeyBindings.RIGHT) || KeyBindings.matches(wordKey, KeyBindings.RIGHT_NUMPAD)) {
                  action = EditAction.RIGHT_WORD;
                } else if (KeyBindings.matches(wordKey, KeyBindings.UP) || KeyBindings.matches(wordKey, KeyBindings.UP_NUMPAD)) {
                  action = EditAction.PREV_PARAGRAPH;
                } else if (KeyBindings.matches(wordKey, KeyBindings.DOWN) || KeyBindings.matches(wordKey, KeyBindings.DOWN_NUMPAD)) {
                  action = EditAction.NEXT_PARAGRAPH;
                } else if (!KeyBindings.matches(wordKey, KeyBindings.BACKSPACE_SHORTCUT)) {
                  if (KeyBindings.matches(wordKey, KeyBindings.FORWARD_DELETE)) {
                    action = EditAction.DELETE_NEXT_WORD;
                  } else if (KeyBindings.matches(wordKey, KeyBindings.DESELECT_SHORTCUT)) {
                    action = EditAction.DESELECT;
                  } else {
                    action = null;
                  }
                }
              } else if (wordMeta == 8) {
                long wordKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                if (KeyBindings.matches(wordKey, KeyBindings.MOVE_HOME) || KeyBindings.matches(wordKey, KeyBindings.MOVE_HOME_NUMPAD)) {
                  action = EditAction.SELECT_LINE_START;
                } else if (KeyBindings.matches(wordKey, KeyBindings.MOVE_END) || KeyBindings.matches(wordKey, KeyBindings.MOVE_END_NUMPAD)) {
                  action = EditAction.SELECT_LINE_END;
                } else {
                  action = null;
                }
              } else if (wordMeta == 1 && KeyBindings.matches(Dimensions.toKeyId(keyEvent.getKeyCode()), KeyBindings.FORWARD_DELETE)) {
                action = EditAction.DELETE_TO_LINE_END;
              } else {
                action = null;
              }
              // Last lookup, for plain keys and clipboard shortcuts, with action preset to COPY.
              // Under meta 2 the COPY_SHORTCUT and INSERT keys leave that preset in place, and so
              // does the COPY key under meta 0. Under meta 10 only UNDO_SHORTCUT maps, and it maps
              // to REDO.
              if (action == null) {
                Object defaults = keyMap.defaults;
                action = EditAction.COPY;
                EditAction cut = EditAction.CUT;
                EditAction redo = EditAction.REDO;
                EditAction paste = EditAction.PASTE;
                int shortcutMeta = ComposeUtils.getMetaStateFlags(keyEvent);
                if (shortcutMeta != 10) {
                  if (shortcutMeta == 2) {
                    long shortcutKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                    if (!KeyBindings.matches(shortcutKey, KeyBindings.COPY_SHORTCUT) && !KeyBindings.matches(shortcutKey, KeyBindings.INSERT) && !KeyBindings.matches(shortcutKey, KeyBindings.INSERT_NUMPAD)) {
                      if (!KeyBindings.matches(shortcutKey, KeyBindings.PASTE_SHORTCUT)) {
                        if (KeyBindings.matches(shortcutKey, KeyBindings.CUT_SHORTCUT)) {
                          action = cut;
                        } else if (KeyBindings.matches(shortcutKey, KeyBindings.SELECT_ALL_SHORTCUT)) {
                          action = EditAction.SELECT_ALL;
                        } else if (KeyBindings.matches(shortcutKey, KeyBindings.REDO_SHORTCUT)) {
                          action = redo;
                        } else if (KeyBindings.matches(shortcutKey, KeyBindings.UNDO_SHORTCUT)) {
                          action = EditAction.UNDO;
                        } else {
                          action = null;
                        }
                      } else {
                        action = paste;
                      }
                    }
                  } else if (shortcutMeta == 8) {
                    long shortcutKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                    if (KeyBindings.matches(shortcutKey, KeyBindings.LEFT) || KeyBindings.matches(shortcutKey, KeyBindings.LEFT_NUMPAD)) {
                      action = EditAction.SELECT_LEFT_CHAR;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.RIGHT) || KeyBindings.matches(shortcutKey, KeyBindings.RIGHT_NUMPAD)) {
                      action = EditAction.SELECT_RIGHT_CHAR;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.UP) || KeyBindings.matches(shortcutKey, KeyBindings.UP_NUMPAD)) {
                      action = EditAction.SELECT_UP;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.DOWN) || KeyBindings.matches(shortcutKey, KeyBindings.DOWN_NUMPAD)) {
                      action = EditAction.SELECT_DOWN;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.PAGE_UP) || KeyBindings.matches(shortcutKey, KeyBindings.PAGE_UP_NUMPAD)) {
                      action = EditAction.SELECT_PAGE_UP;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.PAGE_DOWN) || KeyBindings.matches(shortcutKey, KeyBindings.PAGE_DOWN_NUMPAD)) {
                      action = EditAction.SELECT_PAGE_DOWN;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.MOVE_HOME) || KeyBindings.matches(shortcutKey, KeyBindings.MOVE_HOME_NUMPAD)) {
                      action = EditAction.SELECT_LINE_START;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.MOVE_END) || KeyBindings.matches(shortcutKey, KeyBindings.MOVE_END_NUMPAD)) {
                      action = EditAction.SELECT_LINE_END;
                    } else if (!KeyBindings.matches(shortcutKey, KeyBindings.INSERT) && !KeyBindings.matches(shortcutKey, KeyBindings.INSERT_NUMPAD)) {
                      action = null;
                    } else {
                      action = paste;
                    }
                  } else if (shortcutMeta != 0) {
                    action = null;
                  } else {
                    long shortcutKey = Dimensions.toKeyId(keyEvent.getKeyCode());
                    if (KeyBindings.matches(shortcutKey, KeyBindings.LEFT) || KeyBindings.matches(shortcutKey, KeyBindings.LEFT_NUMPAD)) {
                      action = EditAction.LEFT_CHAR;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.RIGHT) || KeyBindings.matches(shortcutKey, KeyBindings.RIGHT_NUMPAD)) {
                      action = EditAction.RIGHT_CHAR;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.UP) || KeyBindings.matches(shortcutKey, KeyBindings.UP_NUMPAD)) {
                      action = EditAction.UP;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.DOWN) || KeyBindings.matches(shortcutKey, KeyBindings.DOWN_NUMPAD)) {
                      action = EditAction.DOWN;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.CENTER)) {
                      action = EditAction.CENTER;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.PAGE_UP) || KeyBindings.matches(shortcutKey, KeyBindings.PAGE_UP_NUMPAD)) {
                      action = EditAction.PAGE_UP;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.PAGE_DOWN) || KeyBindings.matches(shortcutKey, KeyBindings.PAGE_DOWN_NUMPAD)) {
                      action = EditAction.PAGE_DOWN;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.MOVE_HOME) || KeyBindings.matches(shortcutKey, KeyBindings.MOVE_HOME_NUMPAD)) {
                      action = EditAction.LINE_START;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.MOVE_END) || KeyBindings.matches(shortcutKey, KeyBindings.MOVE_END_NUMPAD)) {
                      action = EditAction.LINE_END;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.ENTER) || KeyBindings.matches(shortcutKey, KeyBindings.ENTER_NUMPAD)) {
                      action = EditAction.NEW_LINE;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.WORD_DELETE)) {
                      action = EditAction.DELETE_PREV_CHAR;
                    } else if (KeyBindings.matches(shortcutKey, KeyBindings.FORWARD_DELETE)) {
                      action = EditAction.DELETE_NEXT_CHAR;
                    } else if (!KeyBindings.matches(shortcutKey, KeyBindings.PASTE)) {
                      if (KeyBindings.matches(shortcutKey, KeyBindings.CUT)) {
                        action = cut;
                      } else if (!KeyBindings.matches(shortcutKey, KeyBindings.COPY)) {
                        if (KeyBindings.matches(shortcutKey, KeyBindings.TAB)) {
                          action = EditAction.TAB;
                        } else {
                          action = null;
                        }
                      }
                    } else {
                      action = paste;
                    }
                  }
                } else if (!KeyBindings.matches(Dimensions.toKeyId(keyEvent.getKeyCode()), KeyBindings.UNDO_SHORTCUT)) {
                  action = null;
                } else {
                  action = redo;
                }
              }
            }
          }
          // Actions marked editsText run only when the handler is editable; all other actions run
          // regardless.
          if (action != null && (!action.editsText || editable)) {
            BooleanValue commitResult = new BooleanValue();
            commitResult.value = true;
            // commitResult starts true and is passed to the command, so handled below takes
            // whatever value it holds after invoke.
            ActionCommand actionCommand = new ActionCommand(action, inputHandler, commitResult, 0);
            EditRange editRange = inputHandler.editRange;
            EditContext ctx = new EditContext(editRange, inputHandler.offsetMapping, inputHandler.layoutHolder.getLayoutResult(), inputState);
            actionCommand.invoke(ctx);
            // A new value is emitted only when the command changed the selection or the text.
            // changeTracker.dirty is set even when nothing changed.
            if (!TextRange.isEqual(ctx.selection, editRange.selection) || !CertUtil.equalsSafe(ctx.text, editRange.text)) {
              inputHandler.valueChanges.emit(EditRange.copyWith(editRange, ctx.text, ctx.selection, 4));
            }
            inputHandler.changeTracker.dirty = true;
            handled = commitResult.value;
          }
        }
        return Boolean.valueOf(handled);
      }
      default: {
        Response it = (Response) obj;

        it.getClass();
        ((IsoProbe) receiver).logResponse(it);
        return Unit.INSTANCE;
      }
    }
  }
}
