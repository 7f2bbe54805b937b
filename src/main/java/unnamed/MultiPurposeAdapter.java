/*
 * Gathers several unrelated callback implementations in one class; kind only affects the
 * constructor's side effects and the toString text. Static helpers turn strings and option sets
 * into typefaces, player gesture settings, decoder modes and HTTP protocols. Instance methods
 * position rolling danmaku items, act as a subtitle factory that supports no format, load
 * typefaces through createTypeface, forward hit tests to the outer coordinator, and log
 * profile-installer results by name.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.text.SubtitleParser;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.NonDisposableHandle;

public final class MultiPurposeAdapter
  implements SessionCallback, ScrollListener, SubtitleParser.Factory, TypefaceResolver, HitTestSource, ProfileCallback, CueFactory
{
  /**
   * Only toString reads this: 21 and 25 give fixed texts, and any other value falls back to the
   * default Object text.
   */
  public final int kind;
  
  public MultiPurposeAdapter(int kind)
  {
    this.kind = kind;
    switch (kind)
    {
    case 11: 
      new CompactMap(0);
      new HashMap<>();
      return;
    default: 
      {
        DefaultValue defaultValue = DefaultValue.INSTANCE;
        Placeholder placeholder = Placeholder.EMPTY;
        return;
      }
    }
  }
  
  /**
   * Sets kind without running the first constructor's switch.
   */
  public MultiPurposeAdapter(int kind, boolean plain)
  {
    this.kind = kind;
  }
  
  /**
   * With style 0 and no family (null or empty), NORMAL weight returns the shared Typeface.DEFAULT
   * and BOLD returns DEFAULT_BOLD. Every other case weights a base family (DEFAULT when null) by
   * the weight's value and makes it italic only when paramInt is 1. For example, a null family,
   * weight 500 and style 0 give create(DEFAULT, 500, false).
   */
  public static Typeface createTypeface(String paramString, FontWeight paramFontWeight, int paramInt)
  {
    if ((paramInt == 0) && (CertUtil.isEqual(paramFontWeight, FontWeight.NORMAL)) && ((paramString == null) || (paramString.length() == 0))) {
      return Typeface.DEFAULT;
    }
    if ((paramInt == 0) && (CertUtil.isEqual(paramFontWeight, FontWeight.BOLD)) && ((paramString == null) || (paramString.length() == 0))) {
      return Typeface.DEFAULT_BOLD;
    }
    Typeface base;
    if (paramString == null) {
      base = Typeface.DEFAULT;
    } else {
      base = Typeface.create(paramString, 0);
    }
    return Typeface.create(base, paramFontWeight.value, paramInt == 1);
  }
  
  /**
   * Null options give the no-argument settings. Otherwise each key is read with its own default,
   * for example 10 skip seconds in both directions and long-press speeds of 0.5 and 2.0.
   */
  public static PlayerGestureSettings gestureOptionsFrom(PlayerSettings options)
  {
    if (options == null) {
      return new PlayerGestureSettings();
    }
    return new PlayerGestureSettings(options.getBoolean("gestureControlsEnabled", true), options.getBoolean("doubleTapToSeekEnabled", true), options.getBoolean("swipeControlsEnabled", true), options.getInt("skipForwardSeconds", 10), options.getInt("skipBackwardSeconds", 10), options.getInt("doubleTapLeftAction", 0), options.getInt("doubleTapRightAction", 0), options.getBoolean("longPressLeftSlowPlayback", true), options.getBoolean("longPressLeftFastPlayback", false), options.getBoolean("longPressRightFastPlayback", true), options.getBoolean("longPressSpeedAdjustmentEnabled", true), options.getBoolean("showLongPressSpeed", true), options.getDouble("longPressSlowSpeed", 0.5D), options.getDouble("longPressFastSpeed", 2.0D), options.getBoolean("animateProgressTime", true), options.getInt("previousButtonAction", 0), options.getInt("nextButtonAction", 0));
  }
  
  /**
   * When decoding is disabled the result is always SW. Otherwise the value is trimmed and
   * lower-cased with the root locale before matching: " MediaCodec " gives HW_PLUS, "no" gives SW,
   * "mediacodec-copy" gives HW, and null or any other text gives AUTO.
   */
  public static DecoderMode decoderModeFrom(String value, boolean enabled)
  {
    DecoderMode software = DecoderMode.SW;
    if (!enabled) {
      return software;
    }
    String trimmed;
    String normalized;
    if ((value != null) && ((trimmed = StringSearchUtil.trim(value).toString()) != null))
    {
      normalized = trimmed.toLowerCase(Locale.ROOT);
      normalized.getClass();
    }
    else
    {
      normalized = null;
    }
    if (normalized != null) {
      switch (normalized)
      {
      case "mediacodec": 
        return DecoderMode.HW_PLUS;
      case "no": 
        return software;
      case "mediacodec-copy": 
        return DecoderMode.HW;
      default: 
        break;
      }
    }
    return DecoderMode.AUTO;
  }
  
  /**
   * Matches exact lower-case tokens, and any value starting with h3, such as h3-29, maps to
   * HTTP_3. A null value throws at the first equals. Other text goes to ErrorUtils.raise, and null
   * is returned only if that call comes back.
   */
  public static HttpProtocol protocolFrom(String value)
  {
    if (value.equals("http/1.0")) {
      return HttpProtocol.HTTP_1_0;
    }
    if (value.equals("http/1.1")) {
      return HttpProtocol.HTTP_1_1;
    }
    if (value.equals("h2_prior_knowledge")) {
      return HttpProtocol.H2_PRIOR_KNOWLEDGE;
    }
    if (value.equals("h2")) {
      return HttpProtocol.HTTP_2;
    }
    if (value.equals("spdy/3.1")) {
      return HttpProtocol.SPDY_3;
    }
    if (value.equals("quic")) {
      return HttpProtocol.QUIC;
    }
    if (StringParser.startsWith(value, "h3", false)) {
      return HttpProtocol.HTTP_3;
    }
    ErrorUtils.raise("Unexpected protocol: ".concat(value));
    return null;
  }
  
  @Override
  public void layoutItem(DanmakuItem item, long time, Displayer container, DanmakuConfig config)
  {
    item.getClass();
    container.getClass();
    config.getClass();
    ItemLayout layout = item.layout;
    // Only items whose state is Measured or later get a position; earlier items are just marked
    // unpositioned.
    if (item.state.compareTo(ItemState.Measured) >= 0)
    {
      float elapsed = time - item.data.time;
      float containerWidth = container.getWidth();
      // Float division, so a zero rolling duration gives an infinite or NaN progress rather than
      // an exception.
      float progress = elapsed / config.getRollingDuration();
      float width = container.getWidth();
      // Slides from the right edge until the item has fully left on the left side.
      float x = containerWidth - (layout.getItemWidth() + width) * progress;
      // Example: container 1000, item 200, duration 4000 and elapsed 1000 give progress 0.25 and x
      // = 1000 − 1200 × 0.25 = 700.
      layout.x = x;
      layout.positioned = true;
      return;
    }
    layout.positioned = false;
  }
  
  @Override
  public void release() {}
  
  @Override
  public boolean supportsFormat(Format paramChunkInfo)
  {
    return false;
  }
  
  @Override
  public boolean shouldIntercept(ModifierNode paramModifierNode)
  {
    return false;
  }
  
  /**
   * Uses the default family, so NORMAL or BOLD with style 0 return the shared platform typefaces.
   */
  @Override
  public Typeface loadTypeface(FontWeight paramFontWeight, int paramInt)
  {
    return createTypeface(null, paramFontWeight, paramInt);
  }
  
  @Override
  public int getFlags()
  {
    return 8;
  }
  
  @Override
  public String getToken()
  {
    return null;
  }
  
  @Override
  public boolean canUse(ModifierNode paramModifierNode)
  {
    return Booleans.isTrue(Colors.orDefault(ListFactory.wrap(paramModifierNode), false));
  }
  
  /**
   * Converts the time through the outer coordinator, then passes the event to that same
   * coordinator's handleEvent with this adapter as the source.
   */
  @Override
  public void hitTestChild(ComposerEvents paramComposerEvents, long paramLong, EventData paramEventData, int paramInt, boolean paramBoolean)
  {
    ComposerEvents.NodeChain holder = paramComposerEvents.nodes;
    Coordinator controller = (Coordinator)holder.outerCoordinator;
    HitTestSource key = this;
    long converted = controller.convertTime(paramLong);
    ((Coordinator)holder.outerCoordinator).handleEvent(this, converted, paramEventData, 1, paramBoolean);
  }
  
  @Override
  public void logDiagnostic()
  {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }
  
  @Override
  public boolean shouldSkip(EventData paramEventData, ComposerEvents paramComposerEvents)
  {
    return false;
  }
  
  /**
   * Names codes 1 to 8, 10 and 11; any other code, 9 included, logs an empty message.
   */
  @Override
  public void logResult(int paramInt, Object paramObject)
  {
    String str1;
    switch (paramInt)
    {
    case 1: 
      str1 = "RESULT_INSTALL_SUCCESS";
      break;
    case 2: 
      str1 = "RESULT_ALREADY_INSTALLED";
      break;
    case 3: 
      str1 = "RESULT_UNSUPPORTED_ART_VERSION";
      break;
    case 4: 
      str1 = "RESULT_NOT_WRITABLE";
      break;
    case 5: 
      str1 = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
      break;
    case 6: 
      str1 = "RESULT_BASELINE_PROFILE_NOT_FOUND";
      break;
    case 7: 
      str1 = "RESULT_IO_EXCEPTION";
      break;
    case 8: 
      str1 = "RESULT_PARSE_EXCEPTION";
      break;
    case 10: 
      str1 = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
      break;
    case 11: 
      str1 = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      break;
    default: 
      str1 = "";
      break;
    }
    // Codes 6, 7 and 8 log at error level and cast paramObject to Throwable, so there it must be a
    // Throwable or null. Every other code logs at debug level and ignores paramObject.
    if ((paramInt != 6) && (paramInt != 7) && (paramInt != 8))
    {
      Log.d("ProfileInstaller", str1);
      return;
    }
    Log.e("ProfileInstaller", str1, (Throwable)paramObject);
  }
  
  /**
   * Valid unless a task exists and is clearing; a null task counts as valid.
   */
  @Override
  public boolean validate(ComposerEvents paramComposerEvents)
  {
    SemanticsConfig task = paramComposerEvents.getTask();
    return !((task != null) && (task.clearing));
  }
  
  @Override
  public DisposableHandle jniResolve(String paramString)
  {
    return NonDisposableHandle.INSTANCE;
  }
  
  /**
   * getClass throws on a null spec. Otherwise the spec plays no further part, and the typeface is
   * always built from the sans-serif family.
   */
  @Override
  public Typeface loadTypefaceWithVariation(VariationSpec paramFontFamily, FontWeight paramFontWeight, int paramInt)
  {
    paramFontFamily.getClass();
    return createTypeface("sans-serif", paramFontWeight, paramInt);
  }
  
  @Override
  public SubtitleParser create(Format paramChunkInfo)
  {
    // Always throws. supportsFormat reports false for every chunk.
    throw new IllegalStateException("This SubtitleParser.Factory doesn't support any formats.");
  }
  
  @Override
  public void report(long paramLong, String paramString) {}
  
  /**
   * Java-serializes the list and Base64-encodes the bytes with default flags, which on Android
   * insert line breaks. Every element must be serializable. Any failure, such as
   * NotSerializableException, is rethrown without being declared.
   */
  public String encodeList(List list)
  {
    try
    {
      list.getClass();
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ObjectOutputStream objectStream = new ObjectOutputStream(stream);
      objectStream.writeObject(list);
      objectStream.flush();
      String encoded = Base64.encodeToString(stream.toByteArray(), 0);
      encoded.getClass();
      return encoded;
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public int getCueReplacementBehavior(Format paramChunkInfo)
  {
    return 1;
  }
  
  @Override
  public String toString()
  {
    // Kind 21 gives "CreationExtras.Key@", the identity hash in hex, and "<Bundle>", so hash 255
    // yields CreationExtras.Key@ff<Bundle>. A negative hash keeps its minus sign, because
    // Integer.toString is signed.
    switch (this.kind)
    {
    case 21: 
      {
        int hash = hashCode();
        kotlin.text.CharsKt.checkRadix(16);
        String hex = Integer.toString(hash, 16);
        hex.getClass();
        return StringFormatter.concat("CreationExtras.Key@", hex, "<", kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Bundle.class).getSimpleName(), ">");
      }
    case 25: 
      return "SharingStarted.Eagerly";
    default: 
      return super.toString();
    }
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
