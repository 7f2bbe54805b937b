/*
 * Builds the on-screen controls of a media player: PlayerControls fades and layers the whole
 * overlay, draws a header through re.g, then a footer in either a wide or a narrow arrangement.
 * The footer is made from MediaTitle, StreamInfoLine, SeekBar and either an inline row of buttons
 * (wide) or SettingsMenu (narrow), which in turn uses QualityItem. SeekBar uses SectionHeader and
 * TimeText for the position and duration labels and Countdown for a deadline timer, while
 * StreamInfoLine uses formatFrameRate. Every method that takes an ab2 follows one protocol: it
 * packs its arguments into three-bit slots of "dirty" words, skips its body when every slot reads
 * unchanged, and finally stores an object holding all its arguments in the scope returned by
 * composer.u(). Parents pass their own slots down by shifting them, so an argument's slot position
 * must match its place in the callee's parameter list.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Declared abstract and holding only static members, so it is used without creating an instance.
 */
public abstract class PlayerUiKt {
   public static final float SmallTextSize = 12.0F;
   public static final float LargeTextSize = 28.0F;
   // Span styles used inside the stream info line.
   public static final pz5 DefaultTextStyle = new pz5(yu4.d, 0L, g72.O, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);
   /**
    * Applied as a span around the badge text in StreamInfoLine; DefaultTextStyle is applied there
    * only around the frame-rate text, and only when an output frame rate is given.
    */
   public static final pz5 SecondaryTextStyle = new pz5(yu4.e, 0L, g72.O, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530);

   /**
    * Draws a title and, when re.m returns one, a subtitle beneath it in a column. The changed word
    * carries slots the caller already knows, and bit 16 of defaults marks centered as omitted, in
    * which case it becomes false.
    */
   public static final void MediaTitle(ep4 media, String episodeTitle, Integer seasonNumber, Integer episodeNumber, boolean centered, ab2 composer, int changed, int defaults) {
      composer.e0(168890043);
      int dirty;
      // Each parameter owns a three-bit slot, media in bits 1–3 and each later one three bits
      // higher. When the caller left the slot empty (mask 6 is zero), it is filled with 4 if
      // composer.g answers true for the value and 2 otherwise; a filled slot is copied from
      // changed.
      if ((changed & 6) == 0) {
         dirty = (composer.g(media) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.g(episodeTitle) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.g(seasonNumber) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.g(episodeNumber) ? 2048 : 1024;
      }

      // An omitted centered sets its slot to 24576 (both bits), which the skip test below reads
      // like an unchanged value; the real value is replaced with false inside the body.
      int centeredDefault = defaults & 16;
      if (centeredDefault != 0) {
         dirty |= 24576;
      } else if ((changed & 24576) == 0) {
         dirty |= composer.h(centered) ? 16384 : 8192;
      }

      // 9362 is the pattern with 2 in each of the five slots and bit 0 clear, and 9363 adds bit 0
      // to the mask. The second argument is therefore false only when every slot reads 2; when T
      // answers false the else branch calls W and nothing is emitted.
      if (composer.T(dirty & 1, (dirty & 9363) != 9362)) {
         if (centeredDefault != 0) {
            centered = false;
         }

         // The displayed title is media.k unless it is null or u36.L answers true for it; in both
         // cases media.a is used instead.
         String title = media.k;
         if (title != null) {
            if (u36.L(title)) {
               title = null;
            }

            if (title == null) {
               title = media.a;
            }
         } else {
            title = media.a;
         }

         // A null subtitle selects the single-text branch below, which also uses a different title
         // style (yu4.o instead of yu4.p).
         String subtitle = re.m(media, episodeTitle, seasonNumber, episodeNumber);
         int textAlign;
         // The same ea6 value is used for title and subtitle, so both lines share alignment: 3
         // when centered, 0 otherwise.
         if (centered) {
            textAlign = 3;
         } else {
            textAlign = 0;
         }

         qt3 base = qt3.s;
         // A centered title gets a modifier built from ov5.c(base, 1.0F) with only the 4.0F value
         // set, while a left-aligned one keeps base and sets both 14.0F and 4.0F; the last
         // argument tells jk3.f0 which values were given.
         tt3 columnModifier = centered ? jk3.f0(ov5.c(base, 1.0F), 0.0F, 0.0F, 0.0F, 4.0F, 7) : jk3.f0(base, 14.0F, 0.0F, 0.0F, 4.0F, 6);
         e70 horizontalAlignment = centered ? qm1.Z : qm1.Y;
         // The column's horizontal alignment follows centered, qm1.Z for centered and qm1.Y
         // otherwise, with ro6.d as the vertical arrangement.
         jn0 measurePolicy = hn0.a(ro6.d, horizontalAlignment, composer, 0);
         int compositeKeyHash = Long.hashCode(composer.T);
         sd4 localMap = composer.m();
         tt3 materialized = ak5.S(composer, columnModifier);
         // Container nodes are opened with g0, then l(y43.D0) when composer.S is true or q0
         // otherwise, then the four hu5.f setters for measure policy, local map, key hash and
         // modifier with hu5.d in between. This sequence recurs for each container here, and each
         // opening is closed later by q(true).
         composer.g0();
         if (composer.S) {
            composer.l(y43.D0);
         } else {
            composer.q0();
         }

         hu5.f(ug2.U, composer, measurePolicy);
         hu5.f(ug2.T, composer, localMap);
         hu5.f(ug2.V, composer, Integer.valueOf(compositeKeyHash));
         hu5.d(composer);
         hu5.f(ug2.S, composer, materialized);
         // Both branches open a keyed group with c0 and close it with q(false), so group nesting
         // stays balanced whichever branch runs.
         if (subtitle != null) {
            composer.c0(-375097909);
            me6 titleStyle = yu4.p;
            pd6.b(title, null, 0L, 0L, null, 0L, new ea6(textAlign), 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 109566);
            oz5.a(composer, ov5.e(base, 2.0F));
            me6 subtitleStyle = yu4.C;
            pd6.b(subtitle, null, 0L, 0L, null, 0L, new ea6(textAlign), 0L, 2, false, 1, 0, subtitleStyle, composer, 0, 24960, 109566);
            composer.q(false);
         } else {
            composer.c0(-374476204);
            me6 titleStyle = yu4.o;
            pd6.b(title, null, 0L, 0L, null, 0L, new ea6(textAlign), 0L, 2, false, 1, 0, titleStyle, composer, 0, 24960, 109566);
            composer.q(false);
         }

         // Closes the column opened before the title branch.
         composer.q(true);
      } else {
         composer.W();
      }

      // The stored hk4 captures the original changed and defaults words, not the computed dirty
      // word, together with the possibly replaced centered value.
      n55 scope = composer.u();
      if (scope != null) {
         scope.d = new hk4(media, episodeTitle, seasonNumber, episodeNumber, centered, changed, defaults);
      }

   }

   /**
    * Draws a full-width row holding a playback row (rewind, previous, play/pause, next, fast
    * forward) and an options row (cross-server, quality, speed, episode list, audio, subtitle).
    * Its 27 compared parameters need three words of ten slots each: changed holds the ten booleans
    * through qualityAvailable, changed1 the next ten, changed2 the last seven.
    */
   public static final void SettingsMenu(boolean isPlaying, boolean showPlayPause, boolean hasPrevious, boolean hasNext, boolean showRewind, boolean showPrevious, boolean showNext, boolean showFastForward, boolean showQuality, boolean qualityAvailable, boolean showCrossServer, boolean showEpisodeList, m92 onPlayPause, m92 onPrevious, m92 onNext, m92 onRewind, m92 onFastForward, m92 onQuality, m92 onCrossServer, m92 onSpeed, m92 onEpisodeList, m92 onAudioTrack, m92 onSubtitleTrack, o92 onSpeedPositioned, o92 onQualityPositioned, o92 onAudioPositioned, o92 onSubtitlePositioned, ab2 composer, int changed, int changed1, int changed2) {
      composer.e0(-1156813131);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.h(isPlaying) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(showPlayPause) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.h(hasPrevious) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(hasNext) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(showRewind) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         dirty |= composer.h(showPrevious) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         dirty |= composer.h(showNext) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         dirty |= composer.h(showFastForward) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         dirty |= composer.h(showQuality) ? 67108864 : 33554432;
      }

      if ((changed & 805306368) == 0) {
         dirty |= composer.h(qualityAvailable) ? 536870912 : 268435456;
      }

      // dirty1 restarts slot numbering: showCrossServer is in bits 1–2, showEpisodeList in bits
      // 4–5, then onPlayPause through onSpeed in slots 2 to 9.
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = changed1 | (composer.h(showCrossServer) ? 4 : 2);
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 48) == 0) {
         dirty1 |= composer.h(showEpisodeList) ? 32 : 16;
      }

      if ((changed1 & 384) == 0) {
         dirty1 |= composer.i(onPlayPause) ? 256 : 128;
      }

      if ((changed1 & 3072) == 0) {
         dirty1 |= composer.i(onPrevious) ? 2048 : 1024;
      }

      if ((changed1 & 24576) == 0) {
         dirty1 |= composer.i(onNext) ? 16384 : 8192;
      }

      if ((changed1 & 196608) == 0) {
         dirty1 |= composer.i(onRewind) ? 131072 : 65536;
      }

      if ((changed1 & 1572864) == 0) {
         dirty1 |= composer.i(onFastForward) ? 1048576 : 524288;
      }

      if ((changed1 & 12582912) == 0) {
         dirty1 |= composer.i(onQuality) ? 8388608 : 4194304;
      }

      if ((changed1 & 100663296) == 0) {
         dirty1 |= composer.i(onCrossServer) ? 67108864 : 33554432;
      }

      if ((changed1 & 805306368) == 0) {
         dirty1 |= composer.i(onSpeed) ? 536870912 : 268435456;
      }

      // dirty2 covers onEpisodeList in slot 0 through onSubtitlePositioned in slot 6, so only
      // seven slots (bits 1–20) are in use.
      int dirty2;
      if ((changed2 & 6) == 0) {
         dirty2 = changed2 | (composer.i(onEpisodeList) ? 4 : 2);
      } else {
         dirty2 = changed2;
      }

      if ((changed2 & 48) == 0) {
         dirty2 |= composer.i(onAudioTrack) ? 32 : 16;
      }

      if ((changed2 & 384) == 0) {
         dirty2 |= composer.i(onSubtitleTrack) ? 256 : 128;
      }

      if ((changed2 & 3072) == 0) {
         dirty2 |= composer.i(onSpeedPositioned) ? 2048 : 1024;
      }

      if ((changed2 & 24576) == 0) {
         dirty2 |= composer.i(onQualityPositioned) ? 16384 : 8192;
      }

      if ((changed2 & 196608) == 0) {
         dirty2 |= composer.i(onAudioPositioned) ? 131072 : 65536;
      }

      if ((changed2 & 1572864) == 0) {
         dirty2 |= composer.i(onSubtitlePositioned) ? 1048576 : 524288;
      }

      // 306783378 is the value 2 in all ten slots of a word and 599186 the value 2 in seven slots,
      // matching dirty2's size. The body runs when any of the three words has a slot reading
      // something other than 2.
      if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (0x92493 & dirty2) != 599186)) {
         qt3 base = qt3.s;
         // The outer row fills the width with ro6.g as its arrangement; both child rows use the
         // same vertical alignment qm1.W.
         tt3 rowModifier = ov5.c(base, 1.0F);
         f70 verticalAlignment = qm1.W;
         ic5 outerPolicy = hc5.a(ro6.g, verticalAlignment, composer, 54);
         int compositeKeyHash = Long.hashCode(composer.T);
         sd4 localMap = composer.m();
         tt3 materialized = ak5.S(composer, rowModifier);
         composer.g0();
         lr2 constructor = y43.D0;
         if (composer.S) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         sp0 setMeasurePolicy = ug2.U;
         hu5.f(setMeasurePolicy, composer, outerPolicy);
         sp0 setLocalMap = ug2.T;
         hu5.f(setLocalMap, composer, localMap);
         sp0 setCompositeKeyHash = ug2.V;
         hu5.f(setCompositeKeyHash, composer, Integer.valueOf(compositeKeyHash));
         hu5.d(composer);
         sp0 setModifier = ug2.S;
         hu5.f(setModifier, composer, materialized);
         // The playback row uses ro6.c and flag 48 where the outer row used ro6.g and 54.
         ic5 playbackPolicy = hc5.a(ro6.c, verticalAlignment, composer, 48);
         int playbackKeyHash = Long.hashCode(composer.T);
         sd4 playbackLocalMap = composer.m();
         tt3 playbackModifier = ak5.S(composer, base);
         composer.g0();
         if (composer.S) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, playbackPolicy);
         hu5.f(setLocalMap, composer, playbackLocalMap);
         // aw0.r receives the key hash and the ug2.V setter here, in place of the separate hu5.f
         // and hu5.d calls used for the outer row.
         aw0.r(playbackKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, playbackModifier);
         // dirty1 >> 15 & 0xe moves onRewind's slot (bits 16–17 of dirty1) down to bits 1–2, the
         // first slot of the callee's word.
         if (showRewind) {
            composer.c0(-1657456587);
            bn5.m(onRewind, null, composer, dirty1 >> 15 & 0xe);
            composer.q(false);
         } else {
            composer.c0(-1657395083);
            composer.q(false);
         }

         // Previous is drawn only when it is both enabled by the caller and available;
         // onPrevious's slot moves from bits 10–11 to bits 1–2 with >> 9.
         if (showPrevious && hasPrevious) {
            composer.c0(-1657327069);
            bn5.l(onPrevious, null, composer, dirty1 >> 9 & 0xe);
            composer.q(false);
         } else {
            composer.c0(-1657248267);
            composer.q(false);
         }

         // The word combines isPlaying's slot (bits 1–2 of dirty) with onPlayPause's slot, moved
         // from bits 7–8 of dirty1 to bits 4–5 by >> 3.
         if (showPlayPause) {
            composer.c0(-1657207502);
            bn5.f(dirty & 0xe | dirty1 >> 3 & 0x70, onPlayPause, composer, null, isPlaying);
            composer.q(false);
         } else {
            composer.c0(-1657103559);
            // Unlike the other buttons, whose false branches emit nothing, a hidden play/pause
            // button is replaced by oz5.a with a modifier from ov5.i(base, yu4.x).
            oz5.a(composer, ov5.i(base, yu4.x));
            composer.q(false);
         }

         // Next mirrors previous: both showNext and hasNext are required, and >> 12 moves onNext's
         // slot from bits 13–14 to bits 1–2.
         if (showNext && hasNext) {
            composer.c0(-1656955317);
            bn5.e(onNext, null, composer, dirty1 >> 12 & 0xe);
            composer.q(false);
         } else {
            composer.c0(-1656884203);
            composer.q(false);
         }

         // onFastForward's slot moves from bits 19–20 of dirty1 to bits 1–2 with >> 18.
         if (showFastForward) {
            composer.c0(-1656842229);
            bn5.c(onFastForward, null, composer, dirty1 >> 18 & 0xe);
            composer.q(false);
         } else {
            composer.c0(-1656771115);
            composer.q(false);
         }

         // Closes the playback row; the options row that follows is a sibling inside the outer
         // row.
         composer.q(true);
         // The options row spaces its children with jq(8.0F, ha(15)) and reuses the outer row's
         // vertical alignment.
         ic5 optionsPolicy = hc5.a(new jq(8.0F, new ha(15)), verticalAlignment, composer, 54);
         int optionsKeyHash = Long.hashCode(composer.T);
         sd4 optionsLocalMap = composer.m();
         tt3 optionsModifier = ak5.S(composer, base);
         composer.g0();
         if (composer.S) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, optionsPolicy);
         hu5.f(setLocalMap, composer, optionsLocalMap);
         aw0.r(optionsKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, optionsModifier);
         if (showCrossServer) {
            composer.c0(-797670046);
            // onCrossServer's slot moves from bits 25–26 of dirty1 to bits 4–5 with >> 21 and is
            // combined with the constant 0x180006; the label string is passed alongside the wz0.l
            // content.
            bn5.g(0.0F, dirty1 >> 21 & 0x70 | 0x180006, 60, onCrossServer, wz0.l, composer, null, "Cross-server versions", false, false);
            composer.q(false);
         } else {
            composer.c0(-797383668);
            composer.q(false);
         }

         if (showQuality) {
            composer.c0(-797340764);
            // Builds QualityItem's word from three slots: qualityAvailable (bits 28–29 of dirty,
            // >> 27 to bits 1–2), onQuality (bits 22–23 of dirty1, >> 18 to bits 4–5) and
            // onQualityPositioned (bits 13–14 of dirty2, >> 6 to bits 7–8).
            QualityItem(qualityAvailable, onQuality, onQualityPositioned, composer, dirty >> 27 & 0xe | dirty1 >> 18 & 0x70 | dirty2 >> 6 & 0x380);
            composer.q(false);
         } else {
            composer.c0(-797117812);
            composer.q(false);
         }

         // Each option reports its position through a remembered callback.
         boolean speedPositionedChanged = (dirty2 & 0x1c00) == 2048;
         // The object from composer.Q() is kept unless onSpeedPositioned's slot in dirty2 reads 4
         // or the object is the kq0.a marker; only then is a new mr wrapping the callback created
         // and stored with n0.
         Object speedPositioned = composer.Q();
         gi empty = kq0.a;
         if (speedPositionedChanged || speedPositioned == empty) {
            speedPositioned = new mr(8, onSpeedPositioned);
            composer.n0(speedPositioned);
         }

         // Speed, audio and subtitle have no show flag and are always drawn; each gets its own
         // modifier from p51.b0 with the remembered callback.
         tt3 speedModifier = p51.b0(base, (o92) speedPositioned);
         bn5.g(0.0F, dirty1 >> 24 & 0x70 | 0x180006, 52, onSpeed, wz0.m, composer, speedModifier, "Speed", false, false);
         if (showEpisodeList) {
            composer.c0(-796687284);
            // dirty2 << 3 & 0x70 lifts onEpisodeList's slot from bits 1–2 to bits 4–5, the same
            // place the other option buttons receive their callback slot.
            bn5.g(0.0F, dirty2 << 3 & 0x70 | 0x180006, 60, onEpisodeList, wz0.n, composer, null, "Episode list", false, false);
            composer.q(false);
         } else {
            composer.c0(-796472020);
            composer.q(false);
         }

         // 0x70000 selects onAudioPositioned's slot (slot 5 of dirty2); 131072 is that slot
         // holding 4.
         boolean audioPositionedChanged = (0x70000 & dirty2) == 131072;
         Object audioPositioned = composer.Q();
         if (audioPositionedChanged || audioPositioned == empty) {
            audioPositioned = new mr(9, onAudioPositioned);
            composer.n0(audioPositioned);
         }

         tt3 audioModifier = p51.b0(base, (o92) audioPositioned);
         // onAudioTrack sits in bits 4–5 of dirty2 already, so it is masked without a shift.
         bn5.g(0.0F, dirty2 & 0x70 | 0x180006, 52, onAudioTrack, wz0.o, composer, audioModifier, "Audio track", false, false);
         // 0x380000 selects onSubtitlePositioned's slot (slot 6); 1048576 is that slot holding 4.
         boolean subtitlePositionedChanged = (0x380000 & dirty2) == 1048576;
         Object subtitlePositioned = composer.Q();
         if (subtitlePositionedChanged || subtitlePositioned == empty) {
            subtitlePositioned = new mr(10, onSubtitlePositioned);
            composer.n0(subtitlePositioned);
         }

         tt3 subtitleModifier = p51.b0(base, (o92) subtitlePositioned);
         // dirty2 >> 3 moves onSubtitleTrack's slot from bits 7–8 down to bits 4–5.
         bn5.g(0.0F, dirty2 >> 3 & 0x70 | 0x180006, 52, onSubtitleTrack, wz0.p, composer, subtitleModifier, "Subtitle track", false, false);
         // The two q(true) calls close the options row and then the outer row, in reverse of the
         // order they were opened.
         composer.q(true);
         composer.q(true);
      } else {
         composer.W();
      }

      n55 scope = composer.u();
      if (scope != null) {
         // dk4 captures all 27 arguments and the three original changed words.
         scope.d = new dk4(isPlaying, showPlayPause, hasPrevious, hasNext, showRewind, showPrevious, showNext, showFastForward, showQuality, qualityAvailable, showCrossServer, showEpisodeList, onPlayPause, onPrevious, onNext, onRewind, onFastForward, onQuality, onCrossServer, onSpeed, onEpisodeList, onAudioTrack, onSubtitleTrack, onSpeedPositioned, onQualityPositioned, onAudioPositioned, onSubtitlePositioned, changed, changed1, changed2);
      }

   }

   /**
    * Shows a single line of stream details such as resolution, codec, bitrate and frame rate,
    * joined by three spaces, followed by an optional source icon and name. Nothing is drawn when
    * every detail is absent and sourceName is null. Bit 256 of defaults marks centered as omitted,
    * which turns it into false.
    */
   public static final void StreamInfoLine(String resolution, String codec, Integer bitrate, Double frameRate, Double outputFrameRate, String badge, String sourceName, zf sourceIcon, boolean centered, ab2 composer, int changed, int defaults) {
      // These locals are the ones nulled when a value is rejected, so the original parameters stay
      // intact for the gk4 restart objects built below.
      String resolutionText = resolution;
      Number bitrateValue = bitrate;
      Number frameRateValue = frameRate;
      composer.e0(-1981416987);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(resolution) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.g(codec) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.g(bitrate) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.g(frameRate) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.g(outputFrameRate) ? 16384 : 8192;
      }

      if ((196608 & changed) == 0) {
         dirty |= composer.g(badge) ? 131072 : 65536;
      }

      if ((1572864 & changed) == 0) {
         dirty |= composer.g(sourceName) ? 1048576 : 524288;
      }

      if ((12582912 & changed) == 0) {
         // sourceIcon's slot is decided by composer.i when bit 16777216 of changed is set and by
         // composer.g otherwise.
         dirty |= ((16777216 & changed) == 0 ? composer.g(sourceIcon) : composer.i(sourceIcon)) ? 8388608 : 4194304;
      }

      // An omitted centered sets its slot to 100663296 (both bits of slot 8), so the skip test
      // treats it as unchanged.
      int centeredDefault = defaults & 256;
      if (centeredDefault != 0) {
         dirty |= 100663296;
      } else if ((100663296 & changed) == 0) {
         dirty |= composer.h(centered) ? 67108864 : 33554432;
      }

      n55 scope;
      gk4 update;
      // 38347922 is the value 2 in all nine slots, one for each parameter from resolution to
      // centered.
      if (composer.T(dirty & 1, (dirty & 38347923) != 38347922)) {
         if (centeredDefault != 0) {
            centered = false;
         }

         // Parts are added in a fixed order: resolution, codec, bitrate, frame rate, then badge;
         // the order decides the text order on screen.
         ArrayList<km> parts = new ArrayList<>();
         // A resolution for which u36.L answers true is dropped and adds no part.
         if (resolution != null) {
            if (u36.L(resolution)) {
               resolutionText = null;
            }

            if (resolutionText != null) {
               parts.add(new km(resolutionText));
            }
         }

         if (codec != null) {
            String codecText;
            if (!u36.L(codec)) {
               codecText = codec;
            } else {
               codecText = null;
            }

            if (codecText != null) {
               // Locale.ROOT keeps the upper-casing independent of the device language; with
               // Turkish rules, for example, a lowercase i would map to a dotted capital I.
               String upperCodec = codecText.toUpperCase(Locale.ROOT);
               parts.add(new km(upperCodec));
            }
         }

         // Zero or negative bitrates add no part. Examples: 2500000 becomes "2.5 Mbps", 128000
         // becomes "128 kbps" and 640 becomes "640 bps". Because "%.0f" rounds, 999999 gives "1000
         // kbps", not "1.0 Mbps". String.format uses the default locale, so the decimal separator
         // can be a comma.
         if (bitrate != null) {
            if (bitrate.intValue() <= 0) {
               bitrateValue = null;
            }

            if (bitrateValue != null) {
               int bitsPerSecond = bitrateValue.intValue();
               // Bitrate in Mbps, kbps or bps depending on its size.
               parts.add(new km(bitsPerSecond >= 1000000
                     ? String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(bitsPerSecond / 1E06)}, 1))
                     : bitsPerSecond >= 1000
                     ? String.format("%.0f kbps", Arrays.copyOf(new Object[]{Double.valueOf(bitsPerSecond / 1000.0)}, 1))
                     : bitsPerSecond + " bps"));
            }
         }

         // Only a positive input frame rate is kept; outputFrameRate has no such check and is
         // shown whenever it is non-null.
         if (frameRate == null || !(frameRate.doubleValue() > 0.0)) {
            frameRateValue = null;
         }

         // Without an output rate the part reads, e.g., "24 fps"; with one it reads "24→60 fps"
         // inside a DefaultTextStyle span, or just "60 fps" in that span when the input rate was
         // dropped.
         if (frameRateValue != null || outputFrameRate != null) {
            im builder = new im();
            if (outputFrameRate == null) {
               if (frameRateValue != null) {
                  builder.b(formatFrameRate(frameRateValue.doubleValue()));
               }

               builder.b(" fps");
            } else {
               // The index returned by d is handed to c in the finally block, so the span is
               // closed even when an append throws.
               int styleIndex = builder.d(DefaultTextStyle);

               try {
                  if (frameRateValue != null) {
                     builder.b(formatFrameRate(frameRateValue.doubleValue()) + "→");
                  }

                  builder.b(formatFrameRate(outputFrameRate) + " fps");
               } finally {
                  builder.c(styleIndex);
               }
            }

            parts.add(builder.e());
         }

         // A badge is added whenever it is non-null; unlike resolution and codec, an empty or
         // blank badge is not filtered out.
         if (badge != null) {
            im builder = new im();
            int styleIndex = builder.d(SecondaryTextStyle);

            try {
               builder.b(badge);
            } finally {
               builder.c(styleIndex);
            }

            parts.add(builder.e());
         }

         // Returns before any row node is opened, storing a gk4 whose last argument is 0, in
         // contrast with the 1 used at the normal exit.
         if (parts.isEmpty() && sourceName == null) {
            scope = composer.u();
            if (scope != null) {
               update = new gk4(resolution, codec, bitrate, frameRate, outputFrameRate, badge, sourceName, sourceIcon, centered, changed, defaults, 0);
               scope.d = update;
               return;
            }

            return;
         }

         qt3 base = qt3.s;
         // A centered line gets a modifier from ov5.c(base, 1.0F) with the 4.0F and 6.0F values,
         // while a left-aligned one keeps base and sets only 14.0F.
         tt3 rowModifier = centered ? jk3.f0(ov5.c(base, 1.0F), 0.0F, 4.0F, 0.0F, 6.0F, 5) : jk3.f0(base, 14.0F, 0.0F, 0.0F, 0.0F, 14);
         // The arrangement follows centered: ro6.e when centered, ro6.c otherwise.
         ic5 measurePolicy = hc5.a(centered ? ro6.e : ro6.c, qm1.W, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.T);
         sd4 localMap = composer.m();
         tt3 materialized = ak5.S(composer, rowModifier);
         composer.g0();
         if (composer.S) {
            composer.l(y43.D0);
         } else {
            composer.q0();
         }

         hu5.f(ug2.U, composer, measurePolicy);
         hu5.f(ug2.T, composer, localMap);
         hu5.f(ug2.V, composer, Integer.valueOf(compositeKeyHash));
         hu5.d(composer);
         hu5.f(ug2.S, composer, materialized);
         // Joins the parts into one text with three spaces between neighbours, e.g. "1080p   H264
         // 5.0 Mbps", so styled spans from the frame-rate and badge parts keep their styles.
         if (!parts.isEmpty()) {
            composer.c0(-1761340938);
            im builder = new im();
            int size = parts.size();
            int index = 0;
            int position = 0;
            while (position < size) {
               Object item = parts.get(position);
               position++;
               int nextIndex = index + 1;
               // index only turns negative if the count passes Integer.MAX_VALUE; then p51.m0 runs
               // and throw null raises a NullPointerException.
               if (index < 0) {
                  p51.m0();
                  throw null;
               }

               km part = (km) item;
               // No separator is put before the first part.
               if (index > 0) {
                  builder.b("   ");
               }

               builder.a(part);
               index = nextIndex;
            }

            km joined = builder.e();
            me6 textStyle = yu4.B;
            // The joined text is drawn with the yu4.B style and an o53(1.0F, false) modifier.
            pd6.c(joined, new o53(1.0F, false), 0L, 0L, 0L, 0L, 2, false, 1, 0, null, null, textStyle, composer, 0);
            composer.q(false);
         } else {
            composer.c0(-1760889919);
            composer.q(false);
         }

         // The source section is drawn even when no parts exist, so a name alone still produces a
         // row.
         if (sourceName != null) {
            composer.c0(-1760821192);
            // The 10.0F gap after the details is added only when details were drawn; both inner
            // branches open one group each, closed by the single q(false) after them.
            if (!parts.isEmpty()) {
               composer.c0(1744314985);
               oz5.a(composer, ov5.m(base, 10.0F));
            } else {
               composer.c0(-1760771871);
            }

            composer.q(false);
            // Without a sourceIcon, the icon from lx5.f() is drawn at the same size, tinted with
            // the color from yu4.B.
            if (sourceIcon != null) {
               composer.c0(-1760720690);
               // dirty >> 21 & 0xe moves sourceIcon's slot from bits 22–23 down to bits 1–2.
               jl6.d(sourceIcon, null, ov5.i(base, 11.0F), composer, dirty >> 21 & 0xe | 432, 248);
               composer.q(false);
            } else {
               composer.c0(-1760455764);
               xr2 icon = lx5.f();
               long tint = yu4.B.b();
               nq2.a(icon, ov5.i(base, 11.0F), tint, composer, 432, 0);
               composer.q(false);
            }

            oz5.a(composer, ov5.m(base, 4.0F));
            // The name is prefixed with a middle dot and a space, e.g. "· Server A".
            pd6.b("\u00B7 ".concat(sourceName), null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0, yu4.B, composer, 0, 24576, 114686);
            composer.q(false);
         } else {
            composer.c0(-1759951487);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.W();
      }

      scope = composer.u();
      if (scope == null) {
         return;
      }

      update = new gk4(resolution, codec, bitrate, frameRate, outputFrameRate, badge, sourceName, sourceIcon, centered, changed, defaults, 1);
      scope.d = update;
   }

   /**
    * Top-level entry for the player overlay: fades in and out with visible, draws the header
    * through re.g, then a wide or narrow footer chosen by wideLayout. Every button action handed
    * to a child is wrapped with onInteraction and cached across calls. changed and changed1 only
    * cover the first twenty parameters; the slots for the rest are computed here on every call.
    */
   public static final void PlayerControls(boolean visible, boolean showPlayPause, ep4 media, cv4 timings, rb4 positionState, Long pendingSeekPosition, Object seekPreview, boolean seekPreviewEnabled, boolean seekPreviewReady, m92 onPlayPause, o92 onSeekPreview, o92 onSeek, m92 onSeekFinished, m92 onPrevious, m92 onNext, m92 onRewind, m92 onFastForward, m92 onHeaderInfo, m92 onEpisodeList, m92 onAudioTrack, m92 onSubtitleTrack, m92 onSpeed, m92 onQuality, m92 onCrossServer, m92 onHeaderShare, m92 onHeaderDownload, m92 onAspectRatio, m92 onHeaderFavorite, m92 onHeaderBack, m92 onLockScreen, m92 onInteraction, m92 onHeaderCast, m92 onRotateScreen, m92 onHeaderMore, String headerLabel, o92 onSpeedPositioned, o92 onQualityPositioned, o92 onAudioPositioned, o92 onSubtitlePositioned, o92 onHeaderOption, o92 onHeaderToggle, o92 onHeaderSelect, Long countdownDeadline, tt3 modifier, boolean hasPrevious, boolean hasNext, LoadState loadState, boolean showRewind, boolean showPrevious, boolean showNext, boolean showFastForward, boolean showQuality, boolean showLockScreen, boolean showRotateScreen, boolean qualityAvailable, boolean showCrossServer, boolean showEpisodeList, boolean headerShowTitle, boolean headerShowSubtitle, boolean headerShowDetail, boolean showStreamInfo, boolean animateTime, boolean wideLayout, String speedLabel, String resolution, String codec, Integer bitrate, Double frameRate, String badge, Double outputFrameRate, String sourceName, zf sourceIcon, String episodeTitle, Integer seasonNumber, Integer episodeNumber, String headerTitle, String headerSubtitle, String headerDetail, zg2 heatmap, boolean showHeatmap, m92 hideRotateButton, o92 onHeaderAction, boolean headerExpanded, ab2 composer, int changed, int changed1) {
      composer.e0(-1182575079);
      int partial;
      if ((changed & 6) == 0) {
         partial = changed | (composer.h(visible) ? 4 : 2);
      } else {
         partial = changed;
      }

      if ((changed & 48) == 0) {
         partial |= composer.h(showPlayPause) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         partial |= composer.g(media) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         partial |= composer.g(timings) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         partial |= composer.g(positionState) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         partial |= composer.g(pendingSeekPosition) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         partial |= composer.i(seekPreview) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         partial |= composer.h(seekPreviewEnabled) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         partial |= composer.h(seekPreviewReady) ? 67108864 : 33554432;
      }

      // onPlayPause is the tenth slot of dirty (bits 28–29), the last in the word.
      int dirty = (changed & 805306368) == 0 ? partial | (composer.i(onPlayPause) ? 536870912 : 268435456) : partial;
      // dirty1 and dirty2 have no caller-supplied slots, so each of their slots is always 4 or 2
      // from composer.i.
      int dirty1 = (composer.i(onSeekPreview) ? 4 : 2) | (composer.i(onSeek) ? 32 : 16) | (composer.i(onSeekFinished) ? 256 : 128) | (composer.i(onPrevious) ? 2048 : 1024)
            | (composer.i(onNext) ? 16384 : 8192) | (composer.i(onRewind) ? 131072 : 65536) | (composer.i(onFastForward) ? 1048576 : 524288)
            | (composer.i(onHeaderInfo) ? 8388608 : 4194304) | (composer.i(onEpisodeList) ? 67108864 : 33554432) | (composer.i(onAudioTrack) ? 536870912 : 268435456);
      // 0x30000000 fills dirty2's tenth slot with 6, the unchanged pattern, because only nine
      // callbacks are compared in this word.
      int dirty2 = 0x30000000 | (composer.i(onSubtitleTrack) ? 4 : 2) | (composer.i(onSpeed) ? 32 : 16) | (composer.i(onQuality) ? 256 : 128)
            | (composer.i(onCrossServer) ? 2048 : 1024) | (composer.i(onHeaderShare) ? 16384 : 8192) | (composer.i(onHeaderDownload) ? 131072 : 65536)
            | (composer.i(onAspectRatio) ? 1048576 : 524288) | (composer.i(onHeaderFavorite) ? 8388608 : 4194304) | (composer.i(onHeaderBack) ? 67108864 : 33554432);
      int partial1;
      if ((changed1 & 6) == 0) {
         partial1 = changed1 | (composer.i(onInteraction) ? 4 : 2);
      } else {
         partial1 = changed1;
      }

      if ((changed1 & 48) == 0) {
         partial1 |= composer.i(onHeaderCast) ? 32 : 16;
      }

      if ((changed1 & 384) == 0) {
         partial1 |= composer.i(onRotateScreen) ? 256 : 128;
      }

      if ((changed1 & 3072) == 0) {
         partial1 |= composer.i(onHeaderMore) ? 2048 : 1024;
      }

      if ((changed1 & 24576) == 0) {
         partial1 |= composer.g(headerLabel) ? 16384 : 8192;
      }

      if ((changed1 & 196608) == 0) {
         partial1 |= composer.i(onSpeedPositioned) ? 131072 : 65536;
      }

      if ((changed1 & 1572864) == 0) {
         partial1 |= composer.i(onQualityPositioned) ? 1048576 : 524288;
      }

      if ((changed1 & 12582912) == 0) {
         partial1 |= composer.i(onAudioPositioned) ? 8388608 : 4194304;
      }

      if ((changed1 & 100663296) == 0) {
         partial1 |= composer.i(onSubtitlePositioned) ? 67108864 : 33554432;
      }

      int dirty3 = (changed1 & 805306368) == 0 ? partial1 | (composer.i(onHeaderOption) ? 536870912 : 268435456) : partial1;
      // 0xc00 fills slot 3, the place of modifier, with 6, so modifier never counts as changed.
      // loadState is compared through its ordinal, with -1 standing in for null.
      int dirty4 = (composer.i(onHeaderToggle) ? 4 : 2) | (composer.i(onHeaderSelect) ? 32 : 16) | (composer.g(countdownDeadline) ? 256 : 128) | 0xc00 | (composer.h(hasPrevious) ? 16384 : 8192)
            | (composer.h(hasNext) ? 131072 : 65536) | (composer.e(loadState == null ? -1 : loadState.ordinal()) ? 1048576 : 524288)
            | (composer.h(showRewind) ? 8388608 : 4194304) | (composer.h(showPrevious) ? 67108864 : 33554432) | (composer.h(showNext) ? 536870912 : 268435456);
      int dirty5 = (composer.h(showFastForward) ? 4 : 2) | (composer.h(showQuality) ? 32 : 16) | (composer.h(showLockScreen) ? 256 : 128) | (composer.h(showRotateScreen) ? 2048 : 1024)
            | (composer.h(qualityAvailable) ? 16384 : 8192) | (composer.h(showCrossServer) ? 131072 : 65536) | (composer.h(showEpisodeList) ? 1048576 : 524288)
            | (composer.h(headerShowTitle) ? 8388608 : 4194304) | (composer.h(headerShowSubtitle) ? 67108864 : 33554432)
            | (composer.h(headerShowDetail) ? 536870912 : 268435456);
      int dirty6 = (composer.h(showStreamInfo) ? 4 : 2) | (composer.h(animateTime) ? 32 : 16) | (composer.h(wideLayout) ? 256 : 128) | (composer.g(speedLabel) ? 2048 : 1024)
            | (composer.g(resolution) ? 16384 : 8192) | (composer.g(codec) ? 131072 : 65536) | (composer.g(bitrate) ? 1048576 : 524288)
            | (composer.g(frameRate) ? 8388608 : 4194304) | (composer.g(badge) ? 67108864 : 33554432) | (composer.g(outputFrameRate) ? 536870912 : 268435456);
      int dirty7 = (composer.g(sourceName) ? 4 : 2) | (composer.g(sourceIcon) ? 32 : 16) | (composer.g(episodeTitle) ? 256 : 128) | (composer.g(seasonNumber) ? 2048 : 1024)
            | (composer.g(episodeNumber) ? 16384 : 8192) | (composer.g(headerTitle) ? 131072 : 65536) | (composer.g(headerSubtitle) ? 1048576 : 524288)
            | (composer.g(headerDetail) ? 8388608 : 4194304) | (composer.g(heatmap) ? 67108864 : 33554432) | (composer.h(showHeatmap) ? 536870912 : 268435456);
      // 0x30 fills slot 1 for onHeaderAction, which is not compared, between hideRotateButton in
      // slot 0 and headerExpanded in slot 2.
      int dirty8 = 0x30 | (composer.i(hideRotateButton) ? 4 : 2) | (composer.h(headerExpanded) ? 256 : 128);
      tt3 recomposeModifier;
      // The body runs when any of the nine words has a slot not reading 2; dirty8 has only three
      // slots, hence the mask 0x93 and the value 146.
      if (composer.T(dirty & 1,
            (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12492493) != 306783378 || (dirty2 & 0x12492493) != 306783378
            || (dirty3 & 0x12492493) != 306783378 || (dirty4 & 0x12492493) != 306783378 || (dirty5 & 0x12492493) != 306783378
            || (dirty6 & 0x12492493) != 306783378 || (dirty7 & 0x12492493) != 306783378 || (dirty8 & 0x93) != 146)) {
         // Alpha animates toward 1 or 0 with wn0.Z(200, 6, null) as its spec and
         // "playerControlsAlpha" as its label.
         v16 alpha = kk.b(visible ? 1.0F : 0.0F, wn0.Z(200, 6, null), "playerControlsAlpha", composer);
         // Hidden controls are moved below siblings with zIndex -1 while they fade out.
         float zIndex = visible ? 0.0F : -1.0F;
         qt3 base = qt3.s;
         tt3 layered = nx5.i(base, zIndex);
         // The ak4 block reading alpha is recreated only when composer.g answers true for alpha or
         // nothing has been stored yet.
         boolean alphaChanged = composer.g(alpha);
         Object alphaBlock = composer.Q();
         gi empty = kq0.a;
         if (alphaChanged || alphaBlock == empty) {
            alphaBlock = new ak4(alpha, 0);
            composer.n0(alphaBlock);
         }

         tt3 faded = fo7.A(layered, (o92) alphaBlock);
         // Hidden controls swallow pointer input.
         tt3 inputModifier;
         if (visible) {
            composer.c0(1711814113);
            composer.t();
            inputModifier = base;
         } else {
            composer.c0(1711814864);
            Object blockInput = composer.Q();
            if (blockInput == empty) {
               blockInput = new da4(14);
               composer.n0(blockInput);
            }

            inputModifier = ui5.a((o92) blockInput);
            composer.t();
         }

         // The fading modifier comes first, then the input modifier, which is plain base while the
         // controls are visible.
         tt3 rootModifier = faded.d(inputModifier);
         g70 topStart = qm1.M;
         jl3 rootPolicy = sa0.c(topStart, false);
         int rootKeyHash = Long.hashCode(p07.A(composer));
         sd4 rootLocalMap = composer.z();
         tt3 rootMaterialized = ak5.S(composer, rootModifier);
         composer.g0();
         boolean inserting = composer.D();
         lr2 constructor = y43.D0;
         if (inserting) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         sp0 setMeasurePolicy = ug2.U;
         hu5.f(setMeasurePolicy, composer, rootPolicy);
         sp0 setLocalMap = ug2.T;
         hu5.f(setLocalMap, composer, rootLocalMap);
         sp0 setCompositeKeyHash = ug2.V;
         hu5.f(setCompositeKeyHash, composer, Integer.valueOf(rootKeyHash));
         hu5.d(composer);
         sp0 setModifier = ug2.S;
         hu5.f(setModifier, composer, rootMaterialized);
         qm1 boxScope = qm1.e0;
         // A full-size box inside the root holds the header, the optional side buttons and the
         // footer, each aligned through boxScope.y.
         tt3 fillModifier = ov5.b(base);
         jl3 fillPolicy = sa0.c(topStart, false);
         int fillKeyHash = Long.hashCode(p07.A(composer));
         sd4 fillLocalMap = composer.z();
         tt3 fillMaterialized = ak5.S(composer, fillModifier);
         composer.g0();
         if (composer.D()) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, fillPolicy);
         hu5.f(setLocalMap, composer, fillLocalMap);
         aw0.r(fillKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, fillMaterialized);
         g70 topCenter = qm1.N;
         tt3 headerBase = ov5.d(boxScope.y(base, topCenter));
         wa4[] headerStops = new wa4[3];
         long gradientStart = yu4.m;
         headerStops[0] = fy5.g(0.0F, qm0.a(gradientStart));
         long gradientEnd = yu4.n;
         headerStops[1] = fy5.g(0.55F, qm0.a(gradientEnd));
         headerStops[2] = fy5.g(1.0F, qm0.a(gradientEnd));
         // The header background runs from yu4.m at the top to yu4.n at 55% and stays yu4.n to the
         // bottom; the footer below uses the same colors in reverse.
         tt3 headerModifier = u27.l(headerBase, sm.w(headerStops));
         hq verticalArrangement = ro6.d;
         e70 startAlignment = qm1.Y;
         jn0 headerPolicy = hn0.a(verticalArrangement, startAlignment, composer, 0);
         int headerKeyHash = Long.hashCode(p07.A(composer));
         sd4 headerLocalMap = composer.z();
         tt3 headerMaterialized = ak5.S(composer, headerModifier);
         composer.g0();
         if (composer.D()) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, headerPolicy);
         hu5.f(setLocalMap, composer, headerLocalMap);
         aw0.r(headerKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, headerMaterialized);
         // Every control action reports the interaction before running.
         int interactionBits = dirty3 & 0xe;
         // interactionChanged is true when onInteraction's slot (bits 1–2 of dirty3) holds 4.
         // Every cached wrapper below is rebuilt when it is true or when its own callback's slot
         // holds 4.
         boolean interactionChanged = interactionBits == 4;
         // For example, onHeaderInfo is slot 7 of dirty1 (mask 0x1c00000) and 8388608 is that slot
         // holding 4.
         boolean invalid = interactionChanged | (dirty1 & 0x1c00000) == 8388608;
         Object cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onHeaderInfo, 2);
            composer.n0(cached);
         }

         m92 headerInfoAction = (m92) cached;
         // onHeaderFavorite is slot 8 of dirty2, masked the same way as onHeaderInfo in dirty1.
         invalid = interactionChanged | (dirty2 & 0x1c00000) == 8388608;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onHeaderFavorite, 3);
            composer.n0(cached);
         }

         m92 headerFavoriteAction = (m92) cached;
         invalid = (dirty2 & 0xe000) == 16384 | interactionChanged;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onHeaderShare, 4);
            composer.n0(cached);
         }

         m92 headerShareAction = (m92) cached;
         invalid = interactionChanged | (dirty2 & 0x70000) == 131072;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onHeaderDownload, 5);
            composer.n0(cached);
         }

         m92 headerDownloadAction = (m92) cached;
         // Kept in a local because the wide footer's aspect-ratio button reuses the same test.
         int aspectRatioBits = dirty2 & 0x380000;
         invalid = interactionChanged | aspectRatioBits == 1048576;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onAspectRatio, 6);
            composer.n0(cached);
         }

         m92 headerAspectRatioAction = (m92) cached;
         invalid = interactionChanged | (dirty3 & 0x70) == 32;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new bk4(onInteraction, onHeaderCast, 7);
            composer.n0(cached);
         }

         m92 headerCastAction = (m92) cached;
         invalid = interactionChanged | (dirty3 & 0x1c00) == 2048;
         cached = composer.Q();
         if (invalid || cached == empty) {
            cached = new l01(onInteraction, onHeaderMore, 5);
            composer.n0(cached);
         }

         m92 headerMoreAction = (m92) cached;
         // Moves media's slot from bits 7–8 of dirty to bits 1–2, where both re.g and MediaTitle
         // take their first argument.
         int mediaBits = dirty >> 6 & 0xe;
         int dirty3Shr6 = dirty3 >> 6;
         int dirty4Shl24 = dirty4 << 24;
         int dirty5Shr9 = dirty5 >> 9;
         int dirty7Shl9 = dirty7 << 9;
         // The three flag words forward the header arguments' slots by shifting each out of this
         // method's words; constants such as 0x30 fill slots with 6 for arguments without a
         // compared slot.
         re.g(media, onHeaderBack, headerInfoAction, headerFavoriteAction, headerShareAction, headerDownloadAction, headerAspectRatioAction, onHeaderOption, onHeaderToggle, onHeaderSelect, headerCastAction, headerMoreAction, headerLabel, null, headerShowTitle, headerShowSubtitle, headerShowDetail, wideLayout, headerTitle, headerSubtitle, headerDetail, onHeaderAction,
               headerExpanded, composer, mediaBits | dirty2 >> 21 & 0x70 | dirty3Shr6 & 0x1c00000 | dirty4Shl24 & 0xe000000 | dirty4Shl24 & 0x70000000,
               dirty3Shr6 & 0x380 | dirty5Shr9 & 0xe000 | dirty5Shr9 & 0x70000 | dirty5Shr9 & 0x380000 | dirty6 << 15 & 0x1c00000
               | dirty7Shl9 & 0xe000000 | dirty7Shl9 & 0x70000000, dirty7 >> 21 & 0xe | 0x30 | dirty8 & 0x380);
         // Closes the header column; what follows is drawn in the full-size box again.
         composer.s();
         // fo7.i gets the visible and wideLayout slots: dirty & 0xe keeps visible in bits 1–2 and
         // dirty6 >> 3 & 0x70 moves wideLayout from bits 7–8 to bits 4–5.
         fo7.i(visible, wideLayout, false, boxScope.y(base, topCenter), composer, dirty & 0xe | dirty6 >> 3 & 0x70, 4);
         // The lock and rotate buttons float on the sides only in the narrow layout; the wide
         // layout puts them in its control row instead.
         if (!wideLayout) {
            composer.c0(642232454);
            if (showLockScreen) {
               composer.c0(642240793);
               cached = composer.Q();
               if (interactionChanged || cached == empty) {
                  cached = new l01(onInteraction, onLockScreen, 6);
                  composer.n0(cached);
               }

               m92 lockAction = (m92) cached;
               // The lock button sits at qm1.P with yu4.t as its start inset, and the rotate
               // button at qm1.R with the same value as its end inset.
               tt3 lockModifier = jk3.f0(boxScope.y(base, qm1.P), yu4.t, 0.0F, 0.0F, 0.0F, 14);
               bn5.g(0.0F, 1572870, 52, lockAction, wz0.b, composer, lockModifier, "Lock screen", false, false);
               composer.t();
            } else {
               composer.c0(642736669);
               composer.t();
            }

            // hideRotateButton is called on every pass of this body, so its Boolean answer can
            // hide the narrow rotate button without any parameter changing.
            if (showRotateScreen && !((Boolean) hideRotateButton.b())) {
               composer.c0(643098284);
               tt3 rotateModifier = jk3.f0(boxScope.y(base, qm1.R), 0.0F, 0.0F, yu4.t, 0.0F, 11);
               invalid = interactionChanged | (dirty3 & 0x380) == 256;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onRotateScreen, 7);
                  composer.n0(cached);
               }

               bn5.g(0.0F, 1769478, 20, (m92) cached, wz0.c, composer, rotateModifier, "Rotate screen", false, true);
               composer.t();
            } else {
               composer.c0(643624509);
               composer.t();
            }

            composer.t();
         } else {
            composer.c0(643638397);
            composer.t();
         }

         // The footer is pinned at qm1.T with horizontal padding yu4.u in the wide layout and
         // yu4.t otherwise; its gradient is the header's reversed, yu4.n up to 45% and yu4.m at
         // the bottom.
         tt3 footerModifier = jk3.e0(u27.l(ov5.d(boxScope.y(base, qm1.T)),
               sm.w(new wa4[]{fy5.g(0.0F, qm0.a(gradientEnd)), fy5.g(0.45F, qm0.a(gradientEnd)), fy5.g(1.0F, qm0.a(gradientStart))})),
               wideLayout ? yu4.u : yu4.t, 16.0F, wideLayout ? yu4.u : yu4.t, 5.0F);
         // Wide footers center their children with qm1.Z; narrow ones start-align them like the
         // header.
         jn0 footerPolicy = hn0.a(verticalArrangement, wideLayout ? qm1.Z : startAlignment, composer, 0);
         int footerKeyHash = Long.hashCode(p07.A(composer));
         sd4 footerLocalMap = composer.z();
         tt3 footerMaterialized = ak5.S(composer, footerModifier);
         composer.g0();
         if (composer.D()) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, footerPolicy);
         hu5.f(setLocalMap, composer, footerLocalMap);
         aw0.r(footerKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, footerMaterialized);
         if (wideLayout) {
            composer.c0(-958314298);
            int dirty7Shr3 = dirty7 >> 3;
            // Worked example of slot forwarding: episodeTitle, seasonNumber and episodeNumber sit
            // in slots 2–4 of dirty7 and >> 3 moves each to slots 1–3 of MediaTitle's word; 0x6000
            // marks the literal true for centered as unchanged.
            MediaTitle(media, episodeTitle, seasonNumber, episodeNumber, true, composer, mediaBits | 0x6000 | dirty7Shr3 & 0x70 | dirty7Shr3 & 0x380 | dirty7Shr3 & 0x1c00, 0);
            if (showStreamInfo) {
               composer.c0(-958151703);
               int dirty6Shr12 = dirty6 >> 12;
               int dirty7Shl18 = dirty7 << 18;
               // 0x6000000 marks the literal true for centered as unchanged in StreamInfoLine's
               // slot 8; the shifts move resolution through sourceIcon from dirty6 and dirty7 into
               // slots 0–7.
               StreamInfoLine(resolution, codec, bitrate, frameRate, outputFrameRate, badge, sourceName, sourceIcon, true, composer,
                     dirty6Shr12 & 0x1c00 | (dirty6Shr12 & 0xe | 0x6000000 | dirty6Shr12 & 0x70 | dirty6Shr12 & 0x380) | dirty6 >> 15 & 0xe000
                     | dirty6 >> 9 & 0x70000 | dirty7Shl18 & 0x380000 | dirty7Shl18 & 0x1c00000, 0);
               composer.t();
            } else {
               composer.c0(-957960464);
               composer.t();
            }

            oz5.a(composer, ov5.e(base, 8.0F));
            tt3 controlsModifier = ov5.d(base);
            // The wide control row uses ro6.f as its arrangement and centers vertically.
            qj spaceBetween = ro6.f;
            f70 centerVertically = qm1.W;
            ic5 controlsPolicy = hc5.a(spaceBetween, centerVertically, composer, 54);
            int controlsKeyHash = Long.hashCode(p07.A(composer));
            sd4 controlsLocalMap = composer.z();
            tt3 controlsMaterialized = ak5.S(composer, controlsModifier);
            composer.g0();
            if (composer.D()) {
               composer.l(constructor);
            } else {
               composer.q0();
            }

            hu5.f(setMeasurePolicy, composer, controlsPolicy);
            hu5.f(setLocalMap, composer, controlsLocalMap);
            aw0.r(controlsKeyHash, composer, setCompositeKeyHash, composer);
            hu5.f(setModifier, composer, controlsMaterialized);
            if (showLockScreen) {
               composer.c0(-142159407);
               cached = composer.Q();
               if (interactionChanged || cached == empty) {
                  cached = new l01(onInteraction, onLockScreen, 8);
                  composer.n0(cached);
               }

               bn5.g(0.0F, 1572870, 60, (m92) cached, wz0.d, composer, null, "Lock screen", false, false);
               composer.t();
            } else {
               composer.c0(-141790383);
               composer.t();
            }

            if (showRewind) {
               composer.c0(-141740318);
               invalid = interactionChanged | (dirty1 & 0x70000) == 131072;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onRewind, 9);
                  composer.n0(cached);
               }

               bn5.m((m92) cached, null, composer, 0);
               composer.t();
            } else {
               composer.c0(-141633647);
               composer.t();
            }

            if (showPrevious && hasPrevious) {
               composer.c0(-141552272);
               invalid = interactionChanged | (dirty1 & 0x1c00) == 2048;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onPrevious, 10);
                  composer.n0(cached);
               }

               bn5.l((m92) cached, null, composer, 0);
               composer.t();
            } else {
               composer.c0(-141428303);
               composer.t();
            }

            if (showPlayPause) {
               composer.c0(-141370953);
               // The playing state is read from timings, not from a separate parameter, in both
               // footer layouts.
               boolean isPlaying = timings.a;
               invalid = (dirty & 0x70000000) == 536870912 | interactionChanged;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onPlayPause, 11);
                  composer.n0(cached);
               }

               bn5.f(0, (m92) cached, composer, null, isPlaying);
               composer.t();
            } else {
               composer.c0(-141121155);
               oz5.a(composer, ov5.i(base, yu4.x));
               composer.t();
            }

            if (showNext && hasNext) {
               composer.c0(-140936488);
               invalid = interactionChanged | (dirty1 & 0xe000) == 16384;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onNext, 12);
                  composer.n0(cached);
               }

               bn5.e((m92) cached, null, composer, 0);
               composer.t();
            } else {
               composer.c0(-140820207);
               composer.t();
            }

            if (showFastForward) {
               composer.c0(-140764872);
               invalid = interactionChanged | (dirty1 & 0x380000) == 1048576;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onFastForward, 13);
                  composer.n0(cached);
               }

               bn5.c((m92) cached, null, composer, 0);
               composer.t();
            } else {
               composer.c0(-140648591);
               composer.t();
            }

            if (showRotateScreen) {
               composer.c0(-140589753);
               invalid = interactionChanged | (dirty3 & 0x380) == 256;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onRotateScreen, 14);
                  composer.n0(cached);
               }

               bn5.g(0.0F, 1572870, 60, (m92) cached, wz0.e, composer, null, "Rotate screen", false, false);
               composer.t();
            } else {
               composer.c0(-140211119);
               composer.t();
            }

            // Closes the wide control row before the 12.0F gap and the seek bar.
            composer.s();
            oz5.a(composer, ov5.e(base, 12.0F));
            int dirty1Shr3 = dirty1 >> 3;
            int dirty7Shr15 = dirty7 >> 15;
            // Passes 8.0F padding with defaults 0, so SeekBar uses it instead of its default of
            // 14.0F.
            SeekBar(timings, positionState, loadState, countdownDeadline, visible, pendingSeekPosition, seekPreview, seekPreviewEnabled, seekPreviewReady, onSeekPreview, onSeek, onSeekFinished, onInteraction, heatmap, showHeatmap, animateTime, 8.0F, composer,
                  dirty >> 9 & 0x7e | dirty4 >> 12 & 0x380 | dirty4 << 3 & 0x1c00 | dirty << 12 & 0xe000 | dirty & 0x70000
                  | dirty & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000 | dirty1 << 27 & 0x70000000,
                  dirty7Shr15 & 0x1c00 | (dirty1Shr3 & 0x70 | (dirty1Shr3 & 0xe | 0x180000) | dirty3 << 6 & 0x380) | dirty7Shr15 & 0xe000
                  | dirty6 << 12 & 0x70000, 0);
            oz5.a(composer, ov5.e(base, 12.0F));
            tt3 optionsModifier = ov5.d(base);
            ic5 optionsPolicy = hc5.a(spaceBetween, centerVertically, composer, 54);
            int optionsKeyHash = Long.hashCode(p07.A(composer));
            sd4 optionsLocalMap = composer.z();
            tt3 optionsMaterialized = ak5.S(composer, optionsModifier);
            composer.g0();
            if (composer.D()) {
               composer.l(constructor);
            } else {
               composer.q0();
            }

            hu5.f(setMeasurePolicy, composer, optionsPolicy);
            hu5.f(setLocalMap, composer, optionsLocalMap);
            aw0.r(optionsKeyHash, composer, setCompositeKeyHash, composer);
            hu5.f(setModifier, composer, optionsMaterialized);
            if (showCrossServer) {
               composer.c0(902486597);
               invalid = interactionChanged | (dirty2 & 0x1c00) == 2048;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onCrossServer, 15);
                  composer.n0(cached);
               }

               bn5.g(0.0F, 1572870, 60, (m92) cached, wz0.f, composer, null, "Cross-server versions", false, false);
               composer.t();
            } else {
               composer.c0(902875802);
               composer.t();
            }

            invalid = interactionChanged | (dirty2 & 0x70) == 32;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onSpeed, 16);
               composer.n0(cached);
            }

            m92 speedAction = (m92) cached;
            boolean speedPositionedChanged = (dirty3 & 0x70000) == 131072;
            Object speedPositioned = composer.Q();
            if (speedPositionedChanged || speedPositioned == empty) {
               speedPositioned = new mr(5, onSpeedPositioned);
               composer.n0(speedPositioned);
            }

            tt3 speedModifier = p51.b0(base, (o92) speedPositioned);
            // The speed button's content is a lambda built by ro6.B around zj4(speedLabel, 0), so
            // the current speed label is part of the button.
            bn5.g(0.0F, 1572870, 52, speedAction, ro6.B(-1569172735, new zj4(speedLabel, 0), composer), composer, speedModifier, "Speed", false, false);
            if (showEpisodeList) {
               composer.c0(903444404);
               invalid = interactionChanged | (dirty1 & 0xe000000) == 67108864;
               cached = composer.Q();
               if (invalid || cached == empty) {
                  cached = new l01(onInteraction, onEpisodeList, 17);
                  composer.n0(cached);
               }

               bn5.g(0.0F, 1572870, 60, (m92) cached, wz0.g, composer, null, "Episode list", false, false);
               composer.t();
            } else {
               composer.c0(903819194);
               composer.t();
            }

            invalid = interactionChanged | (dirty1 & 0x70000000) == 536870912;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onAudioTrack, 18);
               composer.n0(cached);
            }

            m92 audioAction = (m92) cached;
            boolean audioPositionedChanged = (dirty3 & 0x1c00000) == 8388608;
            Object audioPositioned = composer.Q();
            if (audioPositionedChanged || audioPositioned == empty) {
               audioPositioned = new mr(6, onAudioPositioned);
               composer.n0(audioPositioned);
            }

            tt3 audioModifier = p51.b0(base, (o92) audioPositioned);
            bn5.g(0.0F, 1572870, 52, audioAction, wz0.h, composer, audioModifier, "Audio track", false, false);
            invalid = interactionChanged | (dirty2 & 0xe) == 4;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onSubtitleTrack, 19);
               composer.n0(cached);
            }

            m92 subtitleAction = (m92) cached;
            boolean subtitlePositionedChanged = (dirty3 & 0xe000000) == 67108864;
            Object subtitlePositioned = composer.Q();
            if (subtitlePositionedChanged || subtitlePositioned == empty) {
               subtitlePositioned = new mr(7, onSubtitlePositioned);
               composer.n0(subtitlePositioned);
            }

            tt3 subtitleModifier = p51.b0(base, (o92) subtitlePositioned);
            bn5.g(0.0F, 1572870, 52, subtitleAction, wz0.i, composer, subtitleModifier, "Subtitle track", false, false);
            // Same test as for the header's aspect-ratio action, reusing aspectRatioBits computed
            // there.
            invalid = interactionChanged | aspectRatioBits == 1048576;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onAspectRatio, 20);
               composer.n0(cached);
            }

            bn5.g(0.0F, 1572870, 60, (m92) cached, wz0.j, composer, null, "Aspect ratio", false, false);
            // Closes the wide options row; the following t() ends the wide branch's group.
            composer.s();
            composer.t();
         } else {
            composer.c0(-951148059);
            int dirty7Shr3 = dirty7 >> 3;
            // defaults 16 marks centered as omitted, so MediaTitle turns it into false; the false
            // passed here does not enter the slot word.
            MediaTitle(media, episodeTitle, seasonNumber, episodeNumber, false, composer, dirty7Shr3 & 0x1c00 | (mediaBits | dirty7Shr3 & 0x70 | dirty7Shr3 & 0x380), 16);
            if (showStreamInfo) {
               composer.c0(-950996934);
               int dirty7Shl18 = dirty7 << 18;
               // defaults 256 marks centered as omitted, and dirty6 >> 12 & 0x1ffe forwards
               // resolution through bitrate into slots 0–3 in one mask.
               StreamInfoLine(resolution, codec, bitrate, frameRate, outputFrameRate, badge, sourceName, sourceIcon, false, composer,
                     dirty6 >> 12 & 0x1ffe | dirty6 >> 15 & 0xe000 | dirty6 >> 9 & 0x70000 | dirty7Shl18 & 0x380000
                     | dirty7Shl18 & 0x1c00000, 256);
               composer.t();
            } else {
               composer.c0(-950822032);
               composer.t();
            }

            int dirty7Shr15 = dirty7 >> 15;
            // defaults 65536 makes SeekBar ignore the 0.0F padding and use 14.0F.
            SeekBar(timings, positionState, loadState, countdownDeadline, visible, pendingSeekPosition, seekPreview, seekPreviewEnabled, seekPreviewReady, onSeekPreview, onSeek, onSeekFinished, onInteraction, heatmap, showHeatmap, animateTime, 0.0F, composer,
                  dirty >> 9 & 0x7e | dirty4 >> 12 & 0x380 | dirty4 << 3 & 0x1c00 | dirty << 12 & 0xe000 | dirty & 0x70000
                  | dirty & 0x380000 | dirty & 0x1c00000 | dirty & 0xe000000 | dirty1 << 27 & 0x70000000,
                  dirty1 >> 3 & 0x7e | dirty3 << 6 & 0x380 | dirty7Shr15 & 0x1c00 | dirty7Shr15 & 0xe000 | dirty6 << 12 & 0x70000, 65536);
            // The narrow layout wraps every action up front and hands them all to SettingsMenu,
            // which decides which buttons to draw.
            boolean isPlaying = timings.a;
            invalid = interactionChanged | (dirty & 0x70000000) == 536870912;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onPlayPause, 21);
               composer.n0(cached);
            }

            m92 playPauseAction = (m92) cached;
            invalid = interactionChanged | (dirty1 & 0x1c00) == 2048;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onPrevious, 22);
               composer.n0(cached);
            }

            m92 previousAction = (m92) cached;
            invalid = interactionChanged | (dirty1 & 0xe000) == 16384;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onNext, 23);
               composer.n0(cached);
            }

            m92 nextAction = (m92) cached;
            invalid = interactionChanged | (dirty1 & 0x70000) == 131072;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onRewind, 24);
               composer.n0(cached);
            }

            m92 rewindAction = (m92) cached;
            invalid = (dirty1 & 0x380000) == 1048576 | interactionChanged;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onFastForward, 25);
               composer.n0(cached);
            }

            m92 fastForwardAction = (m92) cached;
            invalid = interactionChanged | (dirty2 & 0x380) == 256;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onQuality, 26);
               composer.n0(cached);
            }

            m92 qualityAction = (m92) cached;
            invalid = interactionChanged | (dirty2 & 0x1c00) == 2048;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onCrossServer, 27);
               composer.n0(cached);
            }

            m92 crossServerAction = (m92) cached;
            invalid = interactionChanged | (dirty2 & 0x70) == 32;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onSpeed, 28);
               composer.n0(cached);
            }

            m92 speedAction = (m92) cached;
            invalid = interactionChanged | (dirty1 & 0xe000000) == 67108864;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new l01(onInteraction, onEpisodeList, 29);
               composer.n0(cached);
            }

            m92 episodeListAction = (m92) cached;
            invalid = interactionChanged | (dirty1 & 0x70000000) == 536870912;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new bk4(onInteraction, onAudioTrack, 0);
               composer.n0(cached);
            }

            m92 audioAction = (m92) cached;
            invalid = interactionChanged | (dirty2 & 0xe) == 4;
            cached = composer.Q();
            if (invalid || cached == empty) {
               cached = new bk4(onInteraction, onSubtitleTrack, 1);
               composer.n0(cached);
            }

            m92 subtitleAction = (m92) cached;
            int dirty4Shr6 = dirty4 >> 6;
            int dirty4Shr9 = dirty4 >> 9;
            int dirty5Shl21 = dirty5 << 21;
            // The three words map this method's slots onto SettingsMenu's three words; e.g. dirty
            // & 0x70 keeps showPlayPause in slot 1, where SettingsMenu also expects it.
            SettingsMenu(isPlaying, showPlayPause, hasPrevious, hasNext, showRewind, showPrevious, showNext, showFastForward, showQuality, qualityAvailable, showCrossServer, showEpisodeList, playPauseAction, previousAction, nextAction, rewindAction, fastForwardAction, qualityAction, crossServerAction, speedAction, episodeListAction, audioAction,
                  subtitleAction, onSpeedPositioned, onQualityPositioned, onAudioPositioned, onSubtitlePositioned, composer,
                  dirty & 0x70 | dirty4Shr6 & 0x380 | dirty4Shr6 & 0x1c00 | dirty4Shr9 & 0xe000 | dirty4Shr9 & 0x70000 | dirty4Shr9 & 0x380000
                  | dirty5Shl21 & 0x1c00000 | dirty5Shl21 & 0xe000000 | dirty5 << 15 & 0x70000000, dirty5 >> 15 & 0x7e, dirty3Shr6 & 0x3ffc00);
            composer.t();
         }

         // Closes the footer column, the full-size box and the root box, in reverse of the order
         // they were opened.
         composer.s();
         composer.s();
         composer.s();
         // After a run the restart object receives qt3.s instead of the given modifier; after a
         // skip it receives modifier unchanged.
         recomposeModifier = base;
      } else {
         composer.W();
         recomposeModifier = modifier;
      }

      n55 scope = composer.u();
      if (scope != null) {
         scope.d = new ck4(visible, showPlayPause, media, timings, positionState, pendingSeekPosition, seekPreview, seekPreviewEnabled, seekPreviewReady, onPlayPause, onSeekPreview, onSeek, onSeekFinished, onPrevious, onNext, onRewind, onFastForward, onHeaderInfo, onEpisodeList, onAudioTrack, onSubtitleTrack, onSpeed, onQuality, onCrossServer,
               onHeaderShare, onHeaderDownload, onAspectRatio, onHeaderFavorite, onHeaderBack, onLockScreen, onInteraction, onHeaderCast, onRotateScreen, onHeaderMore, headerLabel, onSpeedPositioned, onQualityPositioned, onAudioPositioned, onSubtitlePositioned, onHeaderOption, onHeaderToggle, onHeaderSelect, countdownDeadline, recomposeModifier, hasPrevious, hasNext,
               loadState, showRewind, showPrevious, showNext, showFastForward, showQuality, showLockScreen, showRotateScreen, qualityAvailable, showCrossServer, showEpisodeList, headerShowTitle, headerShowSubtitle, headerShowDetail, showStreamInfo, animateTime, wideLayout, speedLabel, resolution, codec, bitrate,
               frameRate, badge, outputFrameRate, sourceName, sourceIcon, episodeTitle, seasonNumber, episodeNumber, headerTitle, headerSubtitle, headerDetail, heatmap, showHeatmap, hideRotateButton, onHeaderAction, headerExpanded, changed, changed1);
      }

   }

   /**
    * Draws the position label, the slider with an optional heatmap and load indicator, and the
    * duration label in a row, plus an optional countdown below. It shows the drag position while
    * dragging, then the pending seek, then the player position. horizontalPadding falls back to
    * 14.0F when bit 65536 of defaults is set.
    */
   public static final void SeekBar(cv4 timings, rb4 positionState, LoadState loadState, Long countdownDeadline, boolean visible, Long pendingSeekPosition, Object seekPreview, boolean seekPreviewEnabled, boolean seekPreviewReady,
         o92 onSeekPreview, o92 onSeek, m92 onSeekFinished, m92 onInteraction, zg2 heatmap, boolean showHeatmap, boolean animateTime, float horizontalPadding, ab2 composer, int changed, int changed1, int defaults) {
      // qm1.O anchors both the load indicator over the slider and the countdown row.
      g70 centerEnd = qm1.O;
      composer.e0(-1308284433);
      int partial;
      if ((changed & 6) == 0) {
         partial = (composer.g(timings) ? 4 : 2) | changed;
      } else {
         partial = changed;
      }

      if ((changed & 48) == 0) {
         partial |= composer.g(positionState) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         partial |= composer.e(loadState == null ? -1 : loadState.ordinal()) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         partial |= composer.g(countdownDeadline) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         partial |= composer.h(visible) ? 16384 : 8192;
      }

      if ((changed & 196608) == 0) {
         partial |= composer.g(pendingSeekPosition) ? 131072 : 65536;
      }

      if ((changed & 1572864) == 0) {
         partial |= composer.i(seekPreview) ? 1048576 : 524288;
      }

      if ((changed & 12582912) == 0) {
         partial |= composer.h(seekPreviewEnabled) ? 8388608 : 4194304;
      }

      if ((changed & 100663296) == 0) {
         partial |= composer.h(seekPreviewReady) ? 67108864 : 33554432;
      }

      // onSeekPreview takes the tenth slot (bits 28–29); the remaining callbacks and flags
      // continue in dirty1.
      int dirty = (changed & 805306368) == 0 ? partial | (composer.i(onSeekPreview) ? 536870912 : 268435456) : partial;
      int dirty1;
      if ((changed1 & 6) == 0) {
         dirty1 = (composer.i(onSeek) ? 4 : 2) | changed1;
      } else {
         dirty1 = changed1;
      }

      if ((changed1 & 48) == 0) {
         dirty1 |= composer.i(onSeekFinished) ? 32 : 16;
      }

      if ((changed1 & 384) == 0) {
         dirty1 |= composer.i(onInteraction) ? 256 : 128;
      }

      if ((changed1 & 3072) == 0) {
         dirty1 |= composer.g(heatmap) ? 2048 : 1024;
      }

      if ((changed1 & 24576) == 0) {
         dirty1 |= composer.h(showHeatmap) ? 16384 : 8192;
      }

      if ((changed1 & 196608) == 0) {
         dirty1 |= composer.h(animateTime) ? 131072 : 65536;
      }

      // An omitted padding sets its slot to both bits (1572864), so it counts as unchanged; its
      // value becomes 14.0F inside the body.
      int paddingDefault = defaults & 65536;
      if (paddingDefault != 0) {
         dirty1 |= 1572864;
      } else if ((changed1 & 1572864) == 0) {
         dirty1 |= composer.d(horizontalPadding) ? 1048576 : 524288;
      }

      // dirty has ten slots and dirty1 seven, matching 306783378 and 599186.
      if (composer.T(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x92493 & dirty1) != 599186)) {
         if (paddingDefault != 0) {
            horizontalPadding = 14.0F;
         }

         // Keeps the last known position while the controls are hidden.
         Object holder = composer.Q();
         gi empty = kq0.a;
         // A one-element array is stored once, so later writes to its element persist without
         // storing a new object.
         if (holder == empty) {
            oi4[] created = new oi4[1];
            composer.n0(created);
            holder = created;
         }

         oi4[] lastPosition = (oi4[]) holder;
         oi4 position;
         // positionState is read only while visible; hidden controls show the last read value, or
         // a new oi4(7, 0L, 0L) when none was read yet.
         if (visible) {
            position = (oi4) positionState.getValue();
            lastPosition[0] = position;
         } else {
            position = lastPosition[0];
            if (position == null) {
               position = new oi4(7, 0L, 0L);
            }
         }

         // dragPosition is created once with null and is shared with the seek wrappers below,
         // which write and clear it.
         Object dragHolder = composer.Q();
         if (dragHolder == empty) {
            dragHolder = fy5.d(null);
            composer.n0(dragHolder);
         }

         uz3 dragPosition = (uz3) dragHolder;
         // seeking turns off the position label's animation while a drag or a pending seek is
         // active.
         boolean seeking = (Long) dragPosition.getValue() != null || pendingSeekPosition != null;
         Long dragged = (Long) dragPosition.getValue();
         // Example: with dragged 90000 and pending 60000 the label uses 90000; with no drag it
         // uses 60000; with neither it uses position.a.
         long shownPosition = dragged != null ? dragged.longValue() : pendingSeekPosition != null ? pendingSeekPosition.longValue() : position.a;
         long duration = timings.d;
         // The duration label passes duration as both arguments to qb5.g, while the position label
         // passes the shown position first.
         String positionText = qb5.g(shownPosition, duration);
         String durationText = qb5.g(duration, duration);
         // The heatmap is drawn when it has a positive value and the duration is known.
         boolean heatmapVisible;
         check: {
            // The scan stops at the first positive value. Example: [0, 0, 0.3] with duration 0
            // breaks out of the loop and leaves heatmapVisible false; the same values with
            // duration 5000 set it true. An empty array or no positive value also gives false.
            if (showHeatmap && heatmap != null) {
               float[] values = heatmap.a;
               if (values.length != 0) {
                  int length = values.length;
                  int index = 0;
                  while (index < length) {
                     if (values[index] <= 0.0F) {
                        index++;
                        continue;
                     }

                     if (duration > 0L) {
                        heatmapVisible = true;
                        break check;
                     }

                     break;
                  }
               }
            }

            heatmapVisible = false;
         }

         // The countdown requires visible controls, so a deadline never shows over hidden ones.
         boolean showCountdown = visible && countdownDeadline != null;
         qt3 base = qt3.s;
         // Only horizontalPadding is given to jk3.d0; the last argument tells it which values were
         // set.
         tt3 paddedModifier = jk3.d0(base, horizontalPadding, 0.0F, 2);
         g70 topStart = qm1.M;
         jl3 boxPolicy = sa0.c(topStart, false);
         int boxKeyHash = Long.hashCode(composer.T);
         sd4 boxLocalMap = composer.m();
         tt3 boxMaterialized = ak5.S(composer, paddedModifier);
         composer.g0();
         boolean inserting = composer.S;
         lr2 constructor = y43.D0;
         if (inserting) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         sp0 setMeasurePolicy = ug2.U;
         hu5.f(setMeasurePolicy, composer, boxPolicy);
         sp0 setLocalMap = ug2.T;
         hu5.f(setLocalMap, composer, boxLocalMap);
         sp0 setCompositeKeyHash = ug2.V;
         hu5.f(setCompositeKeyHash, composer, Integer.valueOf(boxKeyHash));
         hu5.d(composer);
         sp0 setModifier = ug2.S;
         hu5.f(setModifier, composer, boxMaterialized);
         qm1 boxScope = qm1.e0;
         f70 rowAlignment = qm1.X;
         gq startArrangement = ro6.c;
         ic5 rowPolicy = hc5.a(startArrangement, rowAlignment, composer, 48);
         int rowKeyHash = Long.hashCode(composer.T);
         sd4 rowLocalMap = composer.m();
         tt3 rowMaterialized = ak5.S(composer, base);
         composer.g0();
         if (composer.S) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, rowPolicy);
         hu5.f(setLocalMap, composer, rowLocalMap);
         aw0.r(rowKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, rowMaterialized);
         // animateTime is combined with !seeking, so digits do not animate while the label follows
         // a drag or a pending seek.
         SectionHeader(positionText, animateTime && !seeking, composer, 0, 0);
         oz5.a(composer, ov5.m(base, 8.0F));
         // The slider area takes the remaining width through o53(1.0F, true) and has a height of
         // 28.0F; the heatmap and slider are stacked inside it.
         tt3 sliderBoxModifier = ov5.e(new o53(1.0F, true), 28.0F);
         jl3 sliderPolicy = sa0.c(topStart, false);
         int sliderKeyHash = Long.hashCode(composer.T);
         sd4 sliderLocalMap = composer.m();
         tt3 sliderMaterialized = ak5.S(composer, sliderBoxModifier);
         composer.g0();
         if (composer.S) {
            composer.l(constructor);
         } else {
            composer.q0();
         }

         hu5.f(setMeasurePolicy, composer, sliderPolicy);
         hu5.f(setLocalMap, composer, sliderLocalMap);
         aw0.r(sliderKeyHash, composer, setCompositeKeyHash, composer);
         hu5.f(setModifier, composer, sliderMaterialized);
         if (heatmapVisible) {
            composer.c0(1135076085);
            // The heatmap is placed at the top of the slider area with a height of 12.0F and full
            // width.
            c11.a(heatmap, boxScope.y(ov5.e(ov5.c(base, 1.0F), 12.0F), topStart), composer, 0);
            composer.q(false);
         } else {
            composer.c0(1135397059);
            composer.q(false);
         }

         long currentPosition = position.a;
         long bufferedPosition = position.b;
         List chapters = position.c;
         long sliderDuration = timings.d;
         // A duration of zero or less disables the slider.
         boolean sliderEnabled = sliderDuration > 0L;
         tt3 sliderModifier = boxScope.y(ov5.c(base, 1.0F), qm1.T);
         // The u wrapper and the ek4 wrapper both receive dragPosition, and each is rebuilt only
         // when its own callback's slot in dirty1 holds 4.
         boolean seekChanged = (dirty1 & 0xe) == 4;
         Object seekCallback = composer.Q();
         if (seekChanged || seekCallback == empty) {
            seekCallback = new u(onSeek, dragPosition, 28);
            composer.n0(seekCallback);
         }

         o92 seekAction = (o92) seekCallback;
         boolean seekFinishedChanged = (dirty1 & 0x70) == 32;
         Object seekFinishedCallback = composer.Q();
         if (seekFinishedChanged || seekFinishedCallback == empty) {
            seekFinishedCallback = new ek4(onSeekFinished, dragPosition, 0);
            composer.n0(seekFinishedCallback);
         }

         // The first word moves seekPreview, onSeek and onSeekPreview into the slider's slots; the
         // second moves pendingSeekPosition through seekPreviewReady with dirty >> 18 & 0x3fe.
         ev.k(currentPosition, bufferedPosition, sliderDuration, sliderEnabled, chapters, onSeekPreview, seekAction, (m92) seekFinishedCallback, onInteraction, pendingSeekPosition, seekPreview, seekPreviewEnabled, seekPreviewReady, sliderModifier, composer,
               dirty >> 12 & 0x70000 | dirty1 << 18 & 0xe000000 | dirty << 12 & 0x70000000, dirty >> 18 & 0x3fe);
         // When a countdown is shown, the load indicator moves from the slider into the countdown
         // row instead.
         if (loadState != null && !showCountdown) {
            composer.c0(1136869931);
            u27.d(loadState, c94.C(boxScope.y(base, centerEnd)), 16.0F, composer, dirty >> 6 & 0xe | 0x180, 0);
            composer.q(false);
         } else {
            composer.c0(1137156867);
            composer.q(false);
         }

         composer.q(true);
         oz5.a(composer, ov5.m(base, 8.0F));
         // defaults 2 marks the animate argument as omitted, and SectionHeader then uses true in
         // its place.
         SectionHeader(durationText, false, composer, 0, 2);
         composer.q(true);
         // Drawn outside the row, at qm1.O of the padded box, with the load indicator in front
         // when loadState is set.
         if (showCountdown) {
            composer.c0(149683751);
            tt3 countdownModifier = c94.C(boxScope.y(base, centerEnd));
            ic5 countdownPolicy = hc5.a(startArrangement, qm1.W, composer, 48);
            int countdownKeyHash = Long.hashCode(composer.T);
            sd4 countdownLocalMap = composer.m();
            tt3 countdownMaterialized = ak5.S(composer, countdownModifier);
            composer.g0();
            if (composer.S) {
               composer.l(constructor);
            } else {
               composer.q0();
            }

            hu5.f(setMeasurePolicy, composer, countdownPolicy);
            hu5.f(setLocalMap, composer, countdownLocalMap);
            aw0.r(countdownKeyHash, composer, setCompositeKeyHash, composer);
            hu5.f(setModifier, composer, countdownMaterialized);
            if (loadState != null) {
               composer.c0(1820655213);
               u27.d(loadState, null, 16.0F, composer, dirty >> 6 & 0xe | 0x180, 2);
               oz5.a(composer, ov5.m(base, 8.0F));
               composer.q(false);
            } else {
               composer.c0(1820809934);
               composer.q(false);
            }

            // countdownDeadline is unboxed here; showCountdown has already ruled out null.
            Countdown(countdownDeadline, composer, 0);
            composer.q(true);
            composer.q(false);
         } else {
            composer.c0(150181549);
            composer.q(false);
         }

         composer.q(true);
      } else {
         composer.W();
      }

      n55 scope = composer.u();
      if (scope != null) {
         // fk4 captures the padding after a possible default replacement, along with the original
         // changed, changed1 and defaults.
         scope.d = new fk4(timings, positionState, loadState, countdownDeadline, visible, pendingSeekPosition, seekPreview, seekPreviewEnabled, seekPreviewReady, onSeekPreview, onSeek, onSeekFinished, onInteraction, heatmap, showHeatmap, animateTime, horizontalPadding, changed, changed1, defaults);
      }

   }

   /**
    * Draws a "Quality" option button when available is true and nothing otherwise, reporting its
    * placement through onQualityPositioned.
    */
   public static final void QualityItem(boolean available, m92 onQuality, o92 onQualityPositioned, ab2 composer, int changed) {
      composer.e0(-2054374259);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.h(available) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.i(onQuality) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         dirty |= composer.i(onQualityPositioned) ? 256 : 128;
      }

      n55 scope;
      jk4 update;
      // 146 is the value 2 in all three slots.
      if (composer.T(dirty & 1, (dirty & 147) != 146)) {
         // Returns without emitting anything, storing a jk4 whose last argument is 0 rather than
         // the 1 used at the normal exit.
         if (!available) {
            scope = composer.u();
            if (scope != null) {
               update = new jk4(available, onQuality, onQualityPositioned, changed, 0);
               scope.d = update;
               return;
            }

            return;
         }

         // The mr wrapper is rebuilt when onQualityPositioned's slot (bits 7–8, mask 896) holds 4.
         boolean positionedChanged = (dirty & 896) == 256;
         Object positioned = composer.Q();
         if (positionedChanged || positioned == kq0.a) {
            positioned = new mr(11, onQualityPositioned);
            composer.n0(positioned);
         }

         tt3 qualityModifier = p51.b0(qt3.s, (o92) positioned);
         // dirty & 112 forwards onQuality's slot, already in bits 4–5, next to the constant
         // 1572870.
         bn5.g(0.0F, 1572870 | dirty & 112, 52, onQuality, wz0.q, composer, qualityModifier, "Quality", false, false);
      } else {
         composer.W();
      }

      scope = composer.u();
      if (scope == null) {
         return;
      }

      update = new jk4(available, onQuality, onQualityPositioned, changed, 1);
      scope.d = update;
   }

   /**
    * Draws text one character at a time in a row; each digit can animate when it changes while
    * every other character is drawn as is.
    */
   public static final void TimeText(String text, boolean animateDigits, ab2 composer, int changed) {
      composer.e0(-1130876891);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.g(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.h(animateDigits) ? 32 : 16;
      }

      // 18 is the value 2 in both slots; mask 19 adds bit 0.
      if (composer.T(dirty & 1, (dirty & 19) != 18)) {
         pp0 staticChar = wz0.k;
         f70 verticalAlignment = qm1.W;
         ic5 measurePolicy = hc5.a(ro6.c, verticalAlignment, composer, 48);
         int compositeKeyHash = Long.hashCode(composer.T);
         sd4 localMap = composer.m();
         qt3 base = qt3.s;
         tt3 materialized = ak5.S(composer, base);
         composer.g0();
         if (composer.S) {
            composer.l(y43.D0);
         } else {
            composer.q0();
         }

         hu5.f(ug2.U, composer, measurePolicy);
         hu5.f(ug2.T, composer, localMap);
         hu5.f(ug2.V, composer, Integer.valueOf(compositeKeyHash));
         hu5.d(composer);
         hu5.f(ug2.S, composer, materialized);
         // The loop sits in its own group; each iteration opens one of two keyed groups, so digits
         // and other characters are told apart by key.
         composer.c0(-301987472);

         // Digits change with an animation, other characters are drawn as they are.
         for (int index = 0; index < text.length(); ++index) {
            char current = text.charAt(index);
            // A digit animates only when animateDigits is true; with it false digits take the same
            // static path as separators such as ':'.
            if (Character.isDigit(current) && animateDigits) {
               composer.c0(590868559);
               Character digit = current;
               tt3 digitModifier = bn5.r(base);
               Object transition = composer.Q();
               if (transition == kq0.a) {
                  // The da4(15) object is created once per digit position and kept for later
                  // passes.
                  transition = new da4(15);
                  composer.n0(transition);
               }

               // The digit itself is the animated target, labelled "timeDigit", and its content
               // comes from ro6.B around zg4(1).
               jk3.b(digit, digitModifier, (o92) transition, null, "timeDigit", null, ro6.B(-289205292, new zg4(1), composer), composer, 1597872);
               composer.q(false);
            } else {
               composer.c0(591326491);
               staticChar.e(current, composer, 48);
               composer.q(false);
            }
         }

         composer.q(false);
         composer.q(true);
      } else {
         composer.W();
      }

      n55 scope = composer.u();
      if (scope != null) {
         // ik4 is built from changed, text and animateDigits here; SectionHeader uses a
         // four-argument form that adds defaults.
         scope.d = new ik4(changed, text, animateDigits);
      }

   }

   /**
    * Shows the time left until deadline, measured on the SystemClock.elapsedRealtime clock, next
    * to a small element drawn by ug2.j0.N.
    */
   public static final void Countdown(long deadline, ab2 composer, int changed) {
      composer.e0(1117491802);
      // There is no caller-filled slot check: deadline's slot is always 4 or 2 from composer.f,
      // ORed into changed.
      int dirty = changed | (composer.f(deadline) ? 4 : 2);
      if (composer.T(dirty & 1, (dirty & 3) != 2)) {
         // Example: a deadline of 65000 with elapsedRealtime at 60000 starts at 5000.
         Long initialRemaining = deadline - SystemClock.elapsedRealtime();
         Long key = deadline;
         // The oj producer is rebuilt only when deadline's slot holds 4, so a new deadline
         // restarts it.
         boolean deadlineChanged = (dirty & 14) == 4;
         Object producer = composer.Q();
         if (deadlineChanged || producer == kq0.a) {
            producer = new oj(deadline, null);
            composer.n0(producer);
         }

         // key is the deadline itself, and dirty << 3 & 112 moves deadline's slot into bits 4–5
         // for dy5.k.
         v16 remaining = dy5.k(initialRemaining, key, (ca2) producer, composer, dirty << 3 & 112);
         ug2.j0.N(null, 12.0F, yu4.a, composer, 3120);
         oz5.a(composer, ov5.m(qt3.s, 4.0F));
         // Rounded up to whole seconds and never below zero.
         long roundedUp = ((Number) remaining.getValue()).longValue() + 999L;
         // Adding 999 and clamping: 1001 ms left gives 2000, -500 gives 499, and -1500 gives -501,
         // which becomes 0.
         pd6.b(qb5.g(roundedUp < 0L ? 0L : roundedUp, 0L), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, yu4.B, composer, 0, 0, 131070);
      } else {
         composer.W();
      }

      n55 scope = composer.u();
      if (scope != null) {
         // kk4 stores the deadline and the original changed word.
         scope.d = new kk4(deadline, changed);
      }

   }

   /**
    * Puts TimeText in a box of height 28.0F aligned to qm1.Q; bit 2 of defaults forces animate to
    * true, overriding the value passed.
    */
   public static final void SectionHeader(String text, boolean animate, ab2 composer, int changed, int defaults) {
      composer.e0(1464976077);
      // text's slot is always taken from composer.g and ORed into changed, without checking
      // whether the caller filled it.
      int partial = (composer.g(text) ? 4 : 2) | changed;
      // An omitted animate sets its slot to 48, both bits, so it is read as unchanged.
      int animateDefault = defaults & 2;
      int dirty;
      if (animateDefault != 0) {
         dirty = partial | 48;
      } else {
         dirty = partial | (composer.h(animate) ? 32 : 16);
      }

      if (composer.T(dirty & 1, (dirty & 19) != 18)) {
         if (animateDefault != 0) {
            animate = true;
         }

         tt3 boxModifier = ov5.e(qt3.s, 28.0F);
         jl3 measurePolicy = sa0.c(qm1.Q, false);
         int compositeKeyHash = Long.hashCode(composer.T);
         sd4 localMap = composer.m();
         tt3 materialized = ak5.S(composer, boxModifier);
         composer.g0();
         if (composer.S) {
            composer.l(y43.D0);
         } else {
            composer.q0();
         }

         hu5.f(ug2.U, composer, measurePolicy);
         hu5.f(ug2.T, composer, localMap);
         hu5.f(ug2.V, composer, Integer.valueOf(compositeKeyHash));
         hu5.d(composer);
         hu5.f(ug2.S, composer, materialized);
         // dirty & 126 keeps bits 1–6, forwarding both slots, text and animate, unchanged to
         // TimeText.
         TimeText(text, animate, composer, dirty & 126);
         composer.q(true);
      } else {
         composer.W();
      }

      n55 scope = composer.u();
      if (scope != null) {
         scope.d = new ik4(changed, defaults, text, animate);
      }

   }

   /**
    * Returns a whole number when value lies within 0.1 of the integer from jk3.k0, otherwise two
    * decimals. For example, 12.5 is 0.5 from either neighbouring integer, so it gives "12.50";
    * 59.94 gives "60" when jk3.k0 yields 60, since the gap 0.06 is within the limit.
    */
   public static final String formatFrameRate(double value) {
      int rounded = jk3.k0(value);
      // The tolerance is inclusive, so a value exactly 0.1 from the integer still prints as a
      // whole number.
      if (Math.abs(value - rounded) <= 0.1) {
         return String.valueOf(rounded);
      }

      // String.format uses the default locale, so the decimal separator can be a comma.
      return String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
   }
}
