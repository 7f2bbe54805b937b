/*
 * A static toolkit of Compose-style UI building blocks plus small helpers. The composables
 * (labelled rows, chips, sliders, switches, video quality info, dialog content) all follow one
 * pattern: open a restart group, merge one changed/unchanged bit slot per parameter into the
 * caller's flags, call shouldExecute or skipToGroupEnd, emit or reuse layout nodes through
 * NodeSetters, then close the group and attach an updater holding the original arguments.
 * findComposeRoot relies on indexOfSharedTagAncestor and getViewCompositionContext to walk the
 * view tree. Several geometry helpers treat a long as two packed floats, x in the high 32 bits and
 * y in the low 32. The rest are independent checks, formatters, biometric crypto conversions and
 * Bundle restoration.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.security.identity.IdentityCredential;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.datastore.core.Data;
import androidx.datastore.core.DataStoreInMemoryCache;

import com.renvorio.capyplayer.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.ranges.IntRange;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Abstract only because of its two abstract methods; every other member is static and is called
 * without an instance.
 */
public abstract class ComposeUtils {
   /**
    * Attribute ids for a vector root element (name, tint, size, alpha, mirroring, tint mode,
    * viewport size); the position of each id is the index a TypedArray read with this array would
    * use.
    */
   public static final int[] vectorAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.tint,
      android.R.attr.height,
      android.R.attr.width,
      android.R.attr.alpha,
      android.R.attr.autoMirrored,
      android.R.attr.tintMode,
      android.R.attr.viewportWidth,
      android.R.attr.viewportHeight
   };
   /**
    * Attribute ids for a vector group element: name, pivot, scale, rotation and translation.
    */
   public static final int[] groupAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pivotX,
      android.R.attr.pivotY,
      android.R.attr.scaleX,
      android.R.attr.scaleY,
      android.R.attr.rotation,
      android.R.attr.translateX,
      android.R.attr.translateY
   };
   /**
    * Attribute ids for a vector path element: name, fill and stroke styling, path data, trim
    * settings and fill type.
    */
   public static final int[] pathAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.fillColor,
      android.R.attr.pathData,
      android.R.attr.strokeColor,
      android.R.attr.strokeWidth,
      android.R.attr.trimPathStart,
      android.R.attr.trimPathEnd,
      android.R.attr.trimPathOffset,
      android.R.attr.strokeLineCap,
      android.R.attr.strokeLineJoin,
      android.R.attr.strokeMiterLimit,
      android.R.attr.strokeAlpha,
      android.R.attr.fillAlpha,
      android.R.attr.fillType
   };
   /**
    * Attribute ids for a vector clip-path element, which carries only a name and path data.
    */
   public static final int[] clipPathAttrs = new int[]{
      android.R.attr.name,
      android.R.attr.pathData
   };

   public abstract boolean dispatchEvent(Object event);

   // Compose's RectangleShape: the whole size, unrounded.
   public static final ShapeSpec PLAIN_SHAPE = (size, layoutDirection, density) ->
           new RectOutline(new RectBounds(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
   public static final ComposableLambda primaryCacheKey = new ComposableLambda(94827323, false, new ComposableBody(27));
   public static final ComposableLambda secondaryCacheKey = new ComposableLambda(-205269660, false, new ComposableBody(28));
   // ELF file header magic
   public static final byte[] magicBytes = new byte[]{0x7F, 0x45, 0x4C, 0x46};
   /**
    * Zero-radius shape passed as the background shape in drawLabeledContent and drawTextChip, so
    * the background itself is drawn with square corners and any rounding comes from the clip
    * applied before it.
    */
   public static final RoundedCornerShape layoutHolder = new RoundedCornerShape(0.0f);
   /**
    * Static monitors: any code that synchronizes on the same one of these five objects contends
    * for a single lock across the whole process.
    */
   public static final Object lockFirst = new Object();
   public static final Object lockSecond = new Object();
   public static final Object lockThird = new Object();
   public static final Object lockFourth = new Object();
   public static final Object lockFifth = new Object();

   public abstract Object computeValue();

   /**
    * Walks from view up through its View parents, counting depth from 0, and finds the highest
    * ancestor whose tag under key i equals the first non-null tag seen. Views without the tag are
    * skipped, and the walk stops at the first differing tag. Example: tags A at depth 0, none at
    * depth 1, A at depth 2 and B at depth 3 give 2. If no view has the tag, the result is
    * Integer.MAX_VALUE.
    */
   public static final int indexOfSharedTagAncestor(View view, int i) {
      int i_depth = 0;
      Object obj = null;
      int i_ret = Integer.MAX_VALUE;
      View v_current = view;
      while (v_current != null) {
         Object obj_tag = v_current.getTag(i);
         if (obj_tag != null) {
            if (obj == null) {
               obj = obj_tag;
            } else if (!obj_tag.equals(obj)) {
               return i_ret;
            }
            i_ret = i_depth;
         }
         i_depth++;
         ViewParent vp_parent = v_current.getParent();
         // A parent that is not a View (for example the view root) ends the walk.
         v_current = vp_parent instanceof View ? (View) vp_parent : null;
      }
      return i_ret;
   }

   // Returns the index of the first 00 00 01 sequence at or after i_pos, or i_limit if there is none.
   public static int findPaddingEnd(
      int i_pos, ByteBuffer byteBuffer, int i_limit
   ) {
      int i_pos_cur = i_pos;
      int i_count = 0;
      while (i_pos_cur < i_limit) {
         // Masking with 255 turns the signed byte into 0..255. The absolute get(index) leaves the
         // buffer's position untouched.
         int i = byteBuffer.get(i_pos_cur) & 255;
         // Counts consecutive zero bytes; a 1 after at least two zeros ends the search. Example:
         // bytes 00 00 00 01 at indexes 5..8 reach the 1 at index 8 with count 3, and the result
         // is 6, so only the last two zeros belong to the match.
         if (i_count < 2 || i != 1) {
            i_count = i == 0 ? i_count + 1 : 0;
            i_pos_cur++;
         } else {
            return i_pos_cur - 2;
         }
      }
      return i_limit;
   }

   /**
    * Finds the view a composition should attach to. A detached view is returned as is. Otherwise
    * the walk goes upward and stops at the first of two events: reaching the shallowest depth that
    * carries a lifecycle-owner or saved-state-owner tag, or reaching a view that already holds a
    * composition context. If the walk runs past the top without either event, the result is the
    * view just below the topmost ancestor.
    */
   public static final View findComposeRoot(View view) {
      if (!view.isAttachedToWindow()) {
         return view;
      }
      // Either index may be Integer.MAX_VALUE when its tag is absent; taking the minimum means the
      // first owner found, of either kind, bounds the walk.
      int i_min = Math.min(
         indexOfSharedTagAncestor(view, R.id.view_tree_lifecycle_owner),
         indexOfSharedTagAncestor(view, R.id.view_tree_saved_state_registry_owner)
      );
      View v_result = view;
      View v_prev = v_result;
      View v_curr = view;
      int i_level = 0;
      while (v_curr != null) {
         // At the owner's depth, the current view is used only if its parent is a ViewGroup;
         // otherwise the view one level below is returned. At level 0 that is the view itself.
         if (i_level == i_min) {
            return v_curr.getParent() instanceof ViewGroup ? v_curr : v_result;
         }
         // A view that already holds a composition context is returned as soon as it is reached,
         // even below the owner depth.
         if (getViewCompositionContext(v_curr) != null) {
            return v_curr;
         }
         i_level++;
         ViewParent vp_parent = v_curr.getParent();
         View v_next = vp_parent instanceof View ? (View) vp_parent : null;
         // v_result trails v_curr by one level and v_prev trails it by two. When the top is
         // passed, v_prev is therefore the child of the topmost view, or the view itself if it has
         // no View parent.
         v_prev = v_result;
         v_result = v_curr;
         v_curr = v_next;
      }
      return v_prev;
   }

   /**
    * The result is null when the tag is absent, is not a WeakReference, or its referent has been
    * collected. The referent is cast to Recomposer on return, so a WeakReference holding another type
    * throws ClassCastException.
    */
   public static final Recomposer getViewCompositionContext(View view) {
      Object obj_tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
      WeakReference<Recomposer> weakRef_obj =
         obj_tag instanceof WeakReference ? (WeakReference<Recomposer>) obj_tag : null;
      return weakRef_obj != null ? weakRef_obj.get() : null;
   }

   /**
    * Uses the identity hash, so an overridden hashCode never affects the text. For example, a hash
    * of 255 prints as "ff".
    */
   public static final String toIdentityHexString(Object obj) {
      return Integer.toHexString(System.identityHashCode(obj));
   }

   /**
    * The result is null both when the current state is not Data and when its value is
    * null. Callers cannot tell these cases apart.
    */
   public static final Object unwrapStateValue(DataStoreInMemoryCache stateHolder) {
      Object obj_current = stateHolder.getCurrentState();
      Data sv = obj_current instanceof Data
         ? (Data) obj_current
         : null;
      return sv != null ? sv.getValue() : null;
   }

   /**
    * Packs modifier keys as bits: Alt 1, Ctrl 2, Meta 4, Shift 8. Example: Ctrl and Shift held
    * gives 2 | 8 = 10.
    */
   public static final int getMetaStateFlags(KeyEvent keyEvent) {
      int i = keyEvent.isAltPressed() ? 1 : 0;
      int i_ret = keyEvent.isCtrlPressed() ? 2 : 0;
      int i_ret_1 = keyEvent.isMetaPressed() ? 4 : 0;
      boolean z_isShiftPressed = keyEvent.isShiftPressed();
      return (z_isShiftPressed ? 8 : 0) | i | i_ret | i_ret_1;
   }

   public static final void applyTo(Composer composer, SuspendFunction2 suspendFunction2) {
      // Kotlin's arity check throws ClassCastException when a non-null value is not a function of
      // two parameters. It runs before the invoke so a wrong type fails here.
      TypeIntrinsics.beforeCheckcastToFunctionOfArity(suspendFunction2, 2);
      suspendFunction2.invoke(composer, 1);
   }

   /**
    * Tests whether the point (f, f_y) touches pathCanvas. It builds a 0.01-wide square centred on
    * the point, combines it with pathCanvas using operation 1, and reports true when the combined
    * path is non-empty.
    */
   public static final boolean intersectsClipRect(float f, float f_y, PathWrapper pathCanvas) {
      float f_left = f - 0.005f;
      float f_top = f_y - 0.005f;
      float f_right = f + 0.005f;
      float f_bottom = f_y + 0.005f;
      PathWrapper canvas_tmp = new PathWrapper();
      // A NaN coordinate cannot form a rectangle, so it is reported through
      // ErrorUtils.illegalState before the square is built.
      if (Float.isNaN(f_left) || Float.isNaN(f_top) || Float.isNaN(f_right) || Float.isNaN(f_bottom)) {
         ErrorUtils.illegalState("Invalid rectangle, make sure no value is NaN");
      }
      // The fresh wrapper may not have its RectF yet; it is created lazily here before set()
      // writes the bounds.
      if (canvas_tmp.rect == null) {
         canvas_tmp.rect = new RectF();
      }
      canvas_tmp.rect.set(f_left, f_top, f_right, f_bottom);
      canvas_tmp.path.addRect(canvas_tmp.rect, Path.Direction.CCW);
      PathWrapper canvas_tmp2 = new PathWrapper();
      // The result goes into a third wrapper, so neither pathCanvas nor the probe square is
      // modified by the operation.
      canvas_tmp2.op(pathCanvas, canvas_tmp, 1);
      boolean z_isEmpty = canvas_tmp2.path.isEmpty();
      // Both temporary paths are reset after the emptiness test, which has already been read into
      // z_isEmpty.
      canvas_tmp2.reset();
      canvas_tmp.reset();
      return !z_isEmpty;
   }

   public static boolean isWhitespaceOrSpace(char c) {
      return Character.isWhitespace(c) || Character.isSpaceChar(c);
   }

   /**
    * Tests whether (f_x, f_y) lies inside or on an axis-aligned ellipse centred at (f_centerX,
    * f_centerY), with the radii packed in j (x radius high, y radius low).
    */
   public static final boolean isPointInEllipse(
      float f_x, float f_y, float f_centerX, float f_centerY, long j
   ) {
      float f_dx = f_x - f_centerX;
      float f_dy = f_y - f_centerY;
      float f_rx = Float.intBitsToFloat((int) (j >> 32));
      float f_ry = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
      // Standard ellipse test dx²/rx² + dy²/ry² <= 1. Example: radii (2, 1) and offset (1, 0.5)
      // give 0.25 + 0.25 = 0.5, so the point is inside. A zero radius makes a term infinite or
      // NaN, and the comparison is then false.
      return ((f_dy * f_dy) / (f_ry * f_ry)) + ((f_dx * f_dx) / (f_rx * f_rx)) <= 1.0f;
   }

   public static final Modifier2 withTagModifier(Modifier2 modifier, Object obj) {
      return modifier.then(new ModifierSpec("tag", obj));
   }

   /**
    * Piecewise-linear lookup of |f_x| in the x table afloat, which binarySearch requires to be
    * sorted ascending, mapped to the y table afloat2; the sign of f_x is put back on the result.
    * Example with x {1, 2, 4} and y {10, 20, 40}: an input of -3 lies halfway between 2 and 4, so
    * the result is -30.
    */
   public static float interpolateLookup(float f_x, float[] afloat, float[] afloat2) {
      float f_abs = Math.abs(f_x);
      float f_sign = Math.signum(f_x);
      // An exact hit returns the matching y directly, with the input's sign.
      int i_binSearch = Arrays.binarySearch(afloat, f_abs);
      if (i_binSearch >= 0) {
         return afloat2[i_binSearch] * f_sign;
      }
      // binarySearch encodes a miss as -(insertion point) - 1, so this is the index of the last x
      // below |f_x|. For -3 above, the search returns -3, the insertion point is 2 and i is 1.
      int i = (-(i_binSearch + 1)) - 1;
      // Past the last entry the curve continues along the line from the origin through the last
      // point. Example: 5 gives (40 / 4) * 5 = 50. f_x already carries the sign, and a last x of 0
      // yields 0.
      if (i >= afloat.length - 1) {
         float f_last_x = afloat[afloat.length - 1];
         float f_last_y = afloat2[afloat.length - 1];
         return f_last_x == 0.0f ? 0.0f : (f_last_y / f_last_x) * f_x;
      }
      float f_start_x;
      float f_end_x;
      float f_start_y;
      float f_end_y;
      // Below the first entry, the segment runs from (0, 0) to the first point. Example: 0.5 gives
      // halfway to 10, which is 5.
      if (i == -1) {
         f_start_x = 0.0f;
         f_end_x = afloat[0];
         f_start_y = 0.0f;
         f_end_y = afloat2[0];
      } else {
         f_start_x = afloat[i];
         f_end_x = afloat[i + 1];
         f_start_y = afloat2[i];
         f_end_y = afloat2[i + 1];
      }
      // Equal segment ends would divide by zero, so the fraction becomes 0. The fraction is also
      // clamped to 0..1 before scaling the y span.
      float f_diffX = f_end_x == f_start_x ? 0.0f : (f_abs - f_start_x) / (f_end_x - f_start_x);
      return (((Math.min(1.0f, Math.max(0.0f, f_diffX)) * (f_end_y - f_start_y)) + f_start_y) * f_sign);
   }

   public static final Modifier2 withGestureModifier(
      Modifier2 modifier, ActionFunction2 actionFunction2
   ) {
      return modifier.then(new ModifierSpec("pointerInput", actionFunction2));
   }

   /**
    * Writes argument i of the operation pushed last; at least one operation must have been
    * pushed.
    */
   public static final void setStackValue(OperationStack valueStack, int i, Object obj) {
      Object[] objArr = valueStack.arguments.get(valueStack.arguments.size() - 1);
      objArr[i] = obj;
   }

   /**
    * Like setStackValue, this writes into the argument array of the most recently pushed
    * operation. If i equals i2, obj2 overwrites obj.
    */
   public static final void setStackValuePair(
      OperationStack valueStack, int i, Object obj, int i2, Object obj2
   ) {
      Object[] objArr = valueStack.arguments.get(valueStack.arguments.size() - 1);
      objArr[i] = obj;
      objArr[i2] = obj2;
   }

   /**
    * Moves both packed components toward zero by f_val and never below it. Example: (10, 3) minus
    * 5 gives (5, 0).
    */
   public static final long subtractClamped(long j, float f_val) {
      float f_max = Math.max(0.0f, Float.intBitsToFloat((int) (j >> 32)) - f_val);
      float f_max2 = Math.max(0.0f, Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) - f_val);
      // The low half is masked to 32 bits so that a sign bit set in the y float cannot spread into
      // the x half.
      return ((long) Float.floatToRawIntBits(f_max) << 32) | (Float.floatToRawIntBits(f_max2) & 0xFFFFFFFFL);
   }

   /**
    * Always throws. Bit n of i marks element n as present and bit n of i_inv marks it as required;
    * the exception lists the names of required elements that are not present. Example: i = 0b101
    * and i_inv = 0b111 give a missing mask of 0b010, which names element 1. If nothing is missing,
    * the list is empty but the exception is still thrown.
    */
   public static final void throwMissingFieldsException(
      int i, int i_inv, SerialDescriptor serialDescriptor
   ) {
      ArrayList<String> arrayList = new ArrayList<>();
      int i_inv_and = ~i & i_inv;
      // All 32 bit positions are checked. The unsigned shift brings in zeros, so a set top bit
      // cannot loop back in as a sign bit.
      for (int i_inv_and2 = 0; i_inv_and2 < 32; i_inv_and2++) {
         if ((i_inv_and & 1) != 0) {
            arrayList.add(serialDescriptor.getElementName(i_inv_and2));
         }
         i_inv_and >>>= 1;
      }
      throw new MissingFieldException(arrayList, serialDescriptor.getSerialName());
   }

   /**
    * A DispatchedContinuation supplies its own text. Any other continuation is shown as its toString()
    * plus "@" plus its identity hash in hex.
    */
   public static final String continuationToString(Continuation continuation) {
      if (!(continuation instanceof DispatchedContinuation)) {
         Object objCreateFailure;
         try {
            // String concatenation calls the continuation's own toString, which may throw; any
            // Throwable is wrapped in a Result.Failure marker instead of propagating.
            objCreateFailure = continuation + "@" + toIdentityHexString(continuation);
         } catch (Throwable th) {
            objCreateFailure = new Result.Failure(th);
         }
         // On failure the class name replaces the toString text, so a description is produced even
         // for a continuation whose toString throws.
         if (objCreateFailure instanceof Result.Failure) {
            objCreateFailure = continuation.getClass().getName()
               + '@'
               + toIdentityHexString(continuation);
         }
         return (String) objCreateFailure;
      }
      return ((DispatchedContinuation) continuation).toString();
   }

   /**
    * Converts the androidx crypto wrapper into the platform BiometricPrompt one. The first
    * non-null member wins, in the order cipher, signature, MAC, identity credential. A null input,
    * or a wrapper with none of these set, gives null.
    */
   public static BiometricPrompt.CryptoObject toCryptoObject(androidx.biometric.BiometricPrompt.CryptoObject suspendCallable) {
      if (suspendCallable == null) {
         return null;
      }
      if (suspendCallable.getCipher() != null) {
         return new BiometricPrompt.CryptoObject(suspendCallable.getCipher());
      }
      if (suspendCallable.getSignature() != null) {
         return new BiometricPrompt.CryptoObject(suspendCallable.getSignature());
      }
      if (suspendCallable.getMac() != null) {
         return new BiometricPrompt.CryptoObject(suspendCallable.getMac());
      }
      // IdentityCredential exists only on API 30 and later, so this member is read only on those
      // versions.
      return (Build.VERSION.SDK_INT >= 30 && suspendCallable.getIdentityCredential() != null)
         ? new BiometricPrompt.CryptoObject(suspendCallable.getIdentityCredential())
         : null;
   }

   /**
    * Emits a full-width, rounded, clickable box containing str in the large text style; clicking
    * runs task. The composable calls its helpers in a fixed order: group start, change bits, node
    * setup, text, node end, group end.
    */
   public static final void drawLabeledContent(
      String str, Task task, Composer composer, int i_param
   ) {
      composer.startRestartGroup(1708784007);
      // Each parameter gets a bit slot: 4 when the composer reports a change, 2 when unchanged.
      // Here str uses bits 1–3 and task uses bits 4–6 (32 or 16).
      int i_or = i_param | (composer.changed(str) ? 4 : 2);
      int i_or2 = i_or | (composer.changedInstance(task) ? 32 : 16);
      // The mask 19 keeps bit 0 plus the unchanged bits 2 and 16; 18 means both arguments were
      // reported unchanged with bit 0 clear. That value is what passes false as shouldExecute's
      // second argument.
      if (composer.shouldExecute(i_or2 & 1, (i_or2 & 19) != 18)) {
         Modifier2 vertical = SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0f);
         Modifier2 paddedModifier = ComposeUtils2.padding(vertical, 0.0f, 8.0f, 1);
         // Clipping to an 8-unit rounded shape before the background makes the drawn fill rounded,
         // even though the background shape itself is square.
         Modifier2 clipModifier = Backgrounds.background(
            Clips.clip(paddedModifier, Dimensions.roundedCorner(8.0f)),
            PlayerStyles.colorShadow,
            layoutHolder
         );
         // Padding is applied after the clickable modifier, so the whole padded box, not just the
         // text, receives clicks.
         Modifier2 listItemModifier = ComposeHelpers.clickable(clipModifier, false, null, task, 15);
         Modifier2 paddingModifier = ComposeUtils2.padding(listItemModifier, 12.0f, 12.0f, 0);
         LayoutPolicy variant12 = ComposeHelpers.policyFor(PlatformHelper.ALIGN_TOP_START, false);
         // The compound key hash and the current locals are read before the node starts, and they
         // are then written into it through the setters.
         int iLong = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope = composer.currentLocalMap();
         Modifier2 composableModifier = ModifierUtil.materialize(composer, paddingModifier);
         composer.startReusableNode();
         // While inserting, a new node is created. Otherwise the existing node is reused, which
         // keeps node identity stable across recompositions.
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, variant12);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope);
         // Keeping only str's slot (mask 14) forwards str's change state to the text call as its
         // first-parameter slot.
         Integer numValueOf = iLong;
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, numValueOf);
         ComposerUtil.endSet(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, composableModifier);
         TextViews.text(
            str,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            PlayerStyles.textStyleLarge,
            composer,
            i_or2 & 14,
            0,
            131070
         );
         composer.end(true);
      } else {
         // When execution is skipped, the group's recorded contents are kept without re-emitting
         // any nodes.
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         // The updater holds the original arguments and the caller's flag value i_param, not the
         // merged bits.
         composerRestartable.listener = new LabeledContentUpdater(str, task, i_param, 0);
      }
   }

   // Updater.set of a node's composite key hash, as KeyHashHelper.
   public static void setKeyHash(int keyHash, Composer composer, Object setter, Composer updater) {
      ComposerUtil.set(setter, updater, keyHash);
   }

   /**
    * Emits str as a small chip: white medium-weight text on a rounded, tinted, padded background.
    */
   public static final void drawTextChip(String str, Composer composer, int i) {
      long i_packInt;
      composer.startRestartGroup(408850497);
      int i_or = i | (composer.changed(str) ? 4 : 2);
      // With a single parameter, the mask 3 keeps bit 0 and bit 1; 2 means str is unchanged and
      // bit 0 is clear.
      if (composer.shouldExecute(i_or & 1, (i_or & 3) != 2)) {
         long jColor = Color2.White;
         i_packInt = ComposeUtils2.packInt(9);
         FontWeight fontWeight = FontWeight.MEDIUM;
         RoundedCornerShape dpOf = Dimensions.roundedCorner(4.0f);
         TextViews.text(
            str,
            ComposeUtils2.padding(Backgrounds.background(Clips.clip(Arrangement.INSTANCE, dpOf), Colors.colorFromInt(872415231), layoutHolder), 4.0f, 1.0f, 0),
            jColor,
            i_packInt,
            fontWeight,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            (i_or & 14) | 1597824,
            0,
            262056
         );
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         composerRestartable.listener = new TextChipUpdater(str, i, 7);
      }
   }

   /**
    * Emits a row with a title (str) and a small description (str2) stacked above each other,
    * followed by an integer slider over intRange. The slider's callback is rebuilt only when the
    * action or the range changes.
    */
   public static final void intSliderSetting(
      String str,
      int i,
      IntRange intRange,
      String str2,
      ActionFunction2 actionFunction2,
      Composer composer,
      int i2_param
   ) {
      // The range bounds are read before the group starts and are used both for clamping and as
      // the slider's range.
      int i_first = intRange.getFirst();
      int i_last = intRange.getLast();
      composer.startRestartGroup(1788433292);
      int i2_or = i2_param | (composer.changed(str) ? 4 : 2);
      int i2_or2 = i2_or | (composer.changedInt(i) ? 32 : 16);
      int i2_or3 = i2_or2 | (composer.changedInstance(intRange) ? 256 : 128);
      int i2 = i2_or3 | (composer.changed(str2) ? 2048 : 1024);
      i2 |= composer.changedInstance(actionFunction2) ? 16384 : 8192;
      // Five slots give the all-unchanged pattern 2 + 16 + 128 + 1024 + 8192 = 9362, and adding
      // bit 0 gives the mask 9363.
      if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
         Modifier2 paddingModifier = ComposeUtils2.padding(Arrangement.INSTANCE, 0.0f, 6.0f, 1);
         // The outer node uses a row policy, and the nested node opened below uses a column policy
         // for the two texts. Each one-argument end(true) call later closes the most recently
         // started node.
         LayoutPolicy surfaceNodeCreate = RowLayout.measurePolicy(DefaultDispatcher.SURFACE, PlatformHelper.VERTICAL_TOP, composer, 0);
         int iLong = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope = composer.currentLocalMap();
         Modifier2 composableModifier = ModifierUtil.materialize(composer, paddingModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, surfaceNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope);
         Integer numValueOf = iLong;
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, numValueOf);
         ComposerUtil.endSet(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, composableModifier);
         Modifier2 fillWidth = SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0f);
         Modifier2 textPaddingModifier = fillWidth;
         LayoutPolicy layoutNodeCreate = ColumnLayout.measurePolicy(DefaultDispatcher.TEXT, PlatformHelper.BIAS_START, composer, 6);
         int iLong2 = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope2 = composer.currentLocalMap();
         Modifier2 textComposableModifier = ModifierUtil.materialize(composer, textPaddingModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, layoutNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope2);
         KeyHashHelper.setCompositeKeyHash(iLong2, composer, NodeSetters.SET_KEY_HASH, composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, textComposableModifier);
         TextViews.text(
            str,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            PlayerStyles.textStyleLarge,
            composer,
            i2 & 14,
            0,
            131070
         );
         // str2 sits in bits 10–12; shifting right by 9 moves it to bits 1–3, the first-parameter
         // slot of the text call.
         TextViews.text(
            str2,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            PlayerStyles.textStyleSmall,
            composer,
            (i2 >> 9) & 14,
            0,
            131070
         );
         // This closes the text column; the slider is then emitted inside the outer row.
         composer.end(true);
         int i_span = i_last - i_first;
         float fraction = ModifierUtil.coerceIn(i, i_first, i_last);
         // 57344 covers bits 13–15, the action's slot. The value 16384 there means the action was
         // reported changed.
         boolean zChanged = (57344 & i2) == 16384;
         boolean zChanged2 = zChanged | composer.changedInstance(intRange);
         Object rememberedValue = composer.rememberedValue();
         // The callback is rebuilt when the action or range changed, or when nothing has been
         // remembered yet.
         if (zChanged2 || rememberedValue == ComposerConstants.EMPTY) {
            rememberedValue = new CardInfoCallback(actionFunction2, intRange);
            composer.updateRememberedValue(rememberedValue);
         }
         ActionFunction2 rememberedAction = (ActionFunction2) rememberedValue;
         SliderRange sliderRange = new SliderRange(i_first, i_last);
         // The slider gets one fewer step than the span, and never fewer than zero. Example: range
         // 0..10 gives 9 steps, and range 5..5 gives 0.
         int i_steps = i_span - 1;
         if (i_steps < 0) {
            i_steps = 0;
         }
         ProgressBar.slider(
            fraction, rememberedAction, null, false, sliderRange, i_steps, null, null,
            null, composer, 0, 460
         );
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         // This updater stores the caller's original flags i2_param, not the merged i2.
         composerRestartable.listener = new CardInfoUpdater(
            str, i, intRange, str2, actionFunction2, i2_param
         );
      }
   }

   /**
    * Emits a switch row whose title comes from the string resources under the key
    * "danmakuSettings", with the given fallback text. Its expanded content is a remembered lambda
    * built from the settings and the action.
    */
   public static final void drawDanmakuSettings(
      boolean z,
      DanmakuSettings danmakuSettings,
      ActionFunction2 actionFunction2,
      Task task,
      Composer composer,
      int i
   ) {
      // getClass() on each argument throws NullPointerException on null, so missing arguments fail
      // before any group is opened.
      danmakuSettings.getClass();
      actionFunction2.getClass();
      task.getClass();
      composer.startRestartGroup(1099764856);
      int i_or = i | (composer.changedBoolean(z) ? 4 : 2);
      int i_or2 = i_or | (composer.changed(danmakuSettings) ? 32 : 16);
      int i_or3 = i_or2 | (composer.changedInstance(actionFunction2) ? 256 : 128);
      int i_or4 = i_or3 | (composer.changedInstance(task) ? 2048 : 1024);
      // The four slots give the all-unchanged pattern 2 + 16 + 128 + 1024 = 1170; adding bit 0
      // gives the mask 1171.
      if (composer.shouldExecute(i_or4 & 1, (i_or4 & 1171) != 1170)) {
         StringResources stringResourcesRemember = LocalStrings.current(composer);
         // z's slot passes through unchanged. Shifting task's slot (bits 10–12) right by 3 moves
         // it to bits 7–9, which the mask 896 keeps.
         Rows.switchRow(
            z,
            stringResourcesRemember.resolve("danmakuSettings", "弹幕设置"),
            task, 0.0f,
            ComposableLambdas.remember(1901256891, new DanmakuSettingAction(stringResourcesRemember, danmakuSettings, actionFunction2, 6), composer),
            composer, (i_or4 & 14) | 24576 | ((i_or4 >> 3) & 896), 8
         );
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         composerRestartable.listener = new DanmakuSettingsUpdater(
            z, danmakuSettings, actionFunction2, task, i
         );
      }
   }

   /**
    * Emits a clickable row for one quality option. The row shows a display name, a check icon when
    * z is true, and a line of info chips for size, resolution, bitrate and dynamic range. Clicking
    * runs task.
    */
   public static final void drawVideoInfo(
      LaunchQualityOption launchQualityOption,
      boolean z,
      Task task,
      Composer composer,
      int i
   ) {
      composer.startRestartGroup(-893873497);
      int i_or = i | (composer.changed(launchQualityOption) ? 4 : 2);
      int i_or2 = i_or | (composer.changedBoolean(z) ? 32 : 16);
      int i_or3 = i_or2 | (composer.changedInstance(task) ? 256 : 128);
      // Three slots give the all-unchanged pattern 2 + 16 + 128 = 146; adding bit 0 gives the mask
      // 147.
      if (composer.shouldExecute(i_or3 & 1, (i_or3 & 147) != 146)) {
         Modifier2 vertical = SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0f);
         // Only a minimum height of 42 is set here, so the row can still grow when the chips wrap.
         Modifier2 heightModifier = SizeUtils.heightIn(vertical, 42.0f, 0.0f, 2);
         Modifier2 listItemModifier = ComposeHelpers.clickable(heightModifier, false, null, task, 15);
         Modifier2 paddingModifier = ComposeUtils2.padding(listItemModifier, 16.0f, 10.0f, 0);
         LayoutPolicy surfaceNodeCreate = RowLayout.measurePolicy(DefaultDispatcher.SURFACE, PlatformHelper.VERTICAL_TOP, composer, 0);
         int iLong = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope = composer.currentLocalMap();
         Modifier2 composableModifier = ModifierUtil.materialize(composer, paddingModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, surfaceNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope);
         Integer numValueOf = iLong;
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, numValueOf);
         ComposerUtil.endSet(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, composableModifier);
         HorizontalBias rowAlignment = PlatformHelper.BIAS_CENTER;
         LayoutPolicy layoutNodeCreate = ColumnLayout.measurePolicy(DefaultDispatcher.ICON, rowAlignment, composer, 48);
         int iLong2 = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope2 = composer.currentLocalMap();
         Modifier2 rowModifier = ModifierUtil.materialize(composer, Arrangement.INSTANCE);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, layoutNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope2);
         KeyHashHelper.setCompositeKeyHash(iLong2, composer, NodeSetters.SET_KEY_HASH, composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, rowModifier);
         String str = launchQualityOption.sourceName;
         String str2 = launchQualityOption.container;
         // The container is upper-cased with Locale.ROOT, so the result does not depend on the
         // device language.
         String strUpperCase = str2 != null ? str2.toUpperCase(Locale.ROOT) : null;
         // The display name is the first candidate that is non-null and non-empty after trimming,
         // tried in the order source name, container, label, id. Example: a blank source name and
         // container "mkv" give "MKV".
         Iterator it = ListFactory.listOf(new String[]{str, strUpperCase, launchQualityOption.label, launchQualityOption.id}).iterator();
         while (true) {
            if (!it.hasNext()) {
               str2 = null;
               break;
            }
            String str3 = (String) it.next();
            // str2 is reused as the trimmed candidate; the loop breaks with it still holding the
            // chosen text.
            if (str3 != null && (str2 = StringSearchUtil.trim(str3).toString()) != null && str2.length() > 0) {
               break;
            }
         }
         // str2 is null only when every candidate was null or blank. In that case Checks.fail is
         // called and the method returns.
         if (str2 == null) {
            Checks.fail("No element of the collection was transformed to a non-null value.");
            return;
         }
         long rawIntPair = Color2.White;
         long jPackInt = ComposeUtils2.packInt(14);
         FontWeight fontWeight = FontWeight.SEMI_BOLD;
         TextViews.text(
            str2,
            new ModifierSpec("weight", 1.0f, true),
            rawIntPair,
            jPackInt,
            fontWeight,
            0L,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            composer,
            0 | 1572864 | 24960,
            24960,
            241576
         );
         // The two branches use different replace-group keys, so the icon appears and disappears
         // as its own group.
         if (z) {
            composer.startReplaceGroup(-1002349585);
            ComposeUtils2.spacer(composer, SizeUtils.height(Arrangement.INSTANCE, 12.0f));
            Modifier2 sizedModifier = SizeUtils.size(Arrangement.INSTANCE, 20.0f);
            IconPainter.draw(
               IconPainter.checkIcon(),
               null,
               sizedModifier,
               rawIntPair,
               composer,
               3504,
               0
            );
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1002055519);
            composer.end(false);
         }
         // This closes the name-and-icon node before the chips are collected.
         composer.end(true);
         ArrayList arrayList = new ArrayList();
         Number number = launchQualityOption.size;
         Integer numValueOf3 = launchQualityOption.width;
         Integer numValueOf4 = launchQualityOption.height;
         // A size of zero or less is treated as unknown and produces no chip.
         if (number != null) {
            if (number.longValue() <= 0) {
               number = null;
            }
            if (number != null) {
               long jLongValue = number.longValue();
               // Binary units: 2^30 bytes and above shows GB, 2^20 and above MB, 1024 and above
               // KB, and anything smaller plain bytes. Example: 1572864 bytes shows "1.50 MB".
               // String.format uses the default locale, so the decimal separator follows it.
               arrayList.add(new InfoChip(
                  jLongValue >= 1073741824
                     ? String.format("%.2f GB", Arrays.copyOf(new Object[]{Double.valueOf(jLongValue / 1.073741824E9d)}, 1))
                     : jLongValue >= 1048576
                        ? String.format("%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(jLongValue / 1048576.0d)}, 1))
                        : jLongValue >= 1024
                           ? String.format("%.2f KB", Arrays.copyOf(new Object[]{Double.valueOf(jLongValue / 1024.0d)}, 1))
                           : jLongValue + " B"
               ));
            }
         }
         // Resolution is shown only when both sides are positive, for example "1920x1080".
         if (numValueOf3 != null && numValueOf4 != null && numValueOf3.intValue() > 0 && numValueOf4.intValue() > 0) {
            arrayList.add(new InfoChip(numValueOf3 + "x" + numValueOf4));
         }
         long j = launchQualityOption.bitrate;
         // The bitrate is divided by one million and printed with one decimal. Example: 2500000
         // shows "2.5 Mbps".
         if (j > 0) {
            Object objOf = Objects.requireNonNull(j <= 0
               ? null
               : String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(j / 1000000.0d)}, 1)));
            arrayList.add(new InfoChip((String) objOf));
         }
         String str4 = launchQualityOption.videoRange;
         String strTrim = str4 != null ? StringSearchUtil.trim(str4).toString() : null;
         if (strTrim == null) {
            strTrim = "";
         }
         // A non-blank trimmed videoRange takes priority; otherwise the isHdr flag, then isSdr,
         // picks a fixed label, and with neither no range chip is added.
         if (strTrim.length() > 0) {
            arrayList.add(new InfoChip(strTrim));
         } else if (launchQualityOption.isHdr) {
            arrayList.add(new InfoChip("HDR"));
         } else if (launchQualityOption.isSdr) {
            arrayList.add(new InfoChip("SDR"));
         }
         // The chip section with its 4-unit spacing, and the spacer before it, are emitted only
         // when at least one chip exists.
         if (!arrayList.isEmpty()) {
            composer.startReplaceGroup(819275954);
            ComposeUtils2.spacer(composer, SizeUtils.width(Arrangement.INSTANCE, 4.0f));
            ControlPointExecutor.section(
               null,
               new SpacedArrangement(4.0f, new SpacingAlignment(15)),
               new SpacedArrangement(4.0f, new SpacingAlignment(15)),
               null,
               0,
               0,
               ComposableLambdas.remember(-2001470563, new BadgeRow(8, arrayList), composer),
               composer,
               1573296
            );
            composer.end(false);
         } else {
            composer.startReplaceGroup(819693989);
            composer.end(false);
         }
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         // The updater stores the original arguments and the caller's flag value i.
         composerRestartable.listener = new VideoInfoUpdater(
            launchQualityOption, z, task, i, 2
         );
      }
   }

   /**
    * Shows a popup driven by z and dialogState at position j2, with fixed dimensions 260 and 360.
    * Its content is a remembered list block over list2, with str and the action and task passed
    * in.
    */
   public static final void drawDialogContent(
      boolean z,
      Bounds dialogState,
      long j2,
      List list2,
      String str,
      ActionFunction2 actionFunction2,
      Task task,
      Composer composer,
      int i_param
   ) {
      // These getClass() calls throw NullPointerException on a null list, action or task before
      // the group opens.
      list2.getClass();
      actionFunction2.getClass();
      task.getClass();
      composer.startRestartGroup(398938877);
      int i_or = i_param | (composer.changedBoolean(z) ? 4 : 2);
      int i_or2 = i_or | (composer.changed(dialogState) ? 32 : 16);
      int i_or3 = i_or2 | (composer.changed(j2) ? 256 : 128);
      int i_or4 = i_or3 | (composer.changed(list2) ? 2048 : 1024);
      int i_or5 = i_or4 | (composer.changed(str) ? 16384 : 8192);
      int i_or6 = i_or5 | (composer.changedInstance(actionFunction2) ? 131072 : 65536);
      int i_or7 = i_or6 | (composer.changedInstance(task) ? 1048576 : 524288);
      // The seven slots sum to the all-unchanged pattern 599186 (2 + 16 + 128 + 1024 + 8192 +
      // 65536 + 524288); adding bit 0 gives the mask 599187.
      if (composer.shouldExecute(i_or7 & 1, (599187 & i_or7) != 599186)) {
         // The first three slots pass straight through. task's slot (bits 19–21) is shifted right
         // by 9 into bits 10–12, which the mask 7168 keeps; this is the popup's fourth-parameter
         // slot.
         ControlPointExecutor.popup(
            z, dialogState, j2, task, 260.0f, 360.0f,
            ComposableLambdas.remember(496573882, new ListContentBlock(list2, str, actionFunction2, task, 2), composer),
            composer,
            (i_or7 & 14)
               | 1794048
               | (i_or7 & 112)
               | (i_or7 & 896)
               | ((i_or7 >> 9) & 7168),
            0
         );
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         composerRestartable.listener = new DialogContentUpdater(
            z, dialogState, j2, list2, str, actionFunction2, task, i_param, 1
         );
      }
   }

   /**
    * The float version of the labelled slider. It emits a row with the title and description texts
    * and a slider over sliderRange, and it hands the action to the slider directly instead of
    * remembering a wrapper.
    */
   public static final void sliderSetting(
      String str,
      float f,
      SliderRange sliderRange,
      String str2,
      ActionFunction2 actionFunction2,
      Composer composer,
      int i2
   ) {
      composer.startRestartGroup(-364099403);
      int i2_or = i2 | (composer.changed(str) ? 4 : 2);
      int i2_or2 = i2_or | (composer.changedFloat(f) ? 32 : 16);
      int i2_or3 = i2_or2 | (composer.changed(sliderRange) ? 256 : 128);
      int i2_or4 = i2_or3 | (composer.changed(str2) ? 2048 : 1024);
      i2_or4 |= composer.changedInstance(actionFunction2) ? 16384 : 8192;
      // As with the integer slider, 9362 is the all-unchanged pattern of the five slots, and 9363
      // adds bit 0.
      if (composer.shouldExecute(i2_or4 & 1, (i2_or4 & 9363) != 9362)) {
         Modifier2 paddingModifier = ComposeUtils2.padding(Arrangement.INSTANCE, 0.0f, 6.0f, 1);
         LayoutPolicy surfaceNodeCreate = RowLayout.measurePolicy(DefaultDispatcher.SURFACE, PlatformHelper.VERTICAL_TOP, composer, 0);
         int iLong = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope = composer.currentLocalMap();
         Modifier2 composableModifier = ModifierUtil.materialize(composer, paddingModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, surfaceNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope);
         Integer numValueOf = iLong;
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, numValueOf);
         ComposerUtil.endSet(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, composableModifier);
         Modifier2 fillWidth = SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0f);
         Modifier2 textPaddingModifier = fillWidth;
         LayoutPolicy layoutNodeCreate = ColumnLayout.measurePolicy(DefaultDispatcher.TEXT, PlatformHelper.BIAS_START, composer, 6);
         int iLong3 = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope2 = composer.currentLocalMap();
         Modifier2 textComposableModifier = ModifierUtil.materialize(composer, textPaddingModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, layoutNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope2);
         KeyHashHelper.setCompositeKeyHash(iLong3, composer, NodeSetters.SET_KEY_HASH, composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, textComposableModifier);
         TextViews.text(
            str,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            PlayerStyles.textStyleLarge,
            composer,
            i2_or4 & 14,
            0,
            131070
         );
         TextViews.text(
            str2,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            PlayerStyles.textStyleSmall,
            composer,
            (i2_or4 >> 9) & 14,
            0,
            131070
         );
         composer.end(true);
         // The value is coerced into the range's start and end before it reaches the slider.
         float fNormalize = ModifierUtil.coerceIn(f, sliderRange.start, sliderRange.end);
         // The action's slot (bits 13–15) shifted right by 9 lands in bits 4–6, the slider's
         // second slot. The range's slot (bits 7–9) shifted left by 6 lands in bits 13–15, the
         // slider's fifth slot.
         ProgressBar.slider(
            fNormalize, actionFunction2, null, false, sliderRange, 0, null, null,
            null, composer, ((i2_or4 >> 9) & 112) | ((i2_or4 << 6) & 57344), 492
         );
         // This closes the outer row; the earlier end(true) closed the text column.
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         composerRestartable.listener = new SliderRowUpdater(
            str, f, sliderRange, str2, actionFunction2, i2
         );
      }
   }

   /**
    * Emits a full-width toggleable row: the label takes the remaining width, a spacer follows,
    * then the switch indicator. Toggling the row calls actionFunction2.
    */
   public static final void switchSetting(
      String str,
      boolean z,
      ActionFunction2 actionFunction2,
      Composer composer,
      int i_param
   ) {
      composer.startRestartGroup(158631074);
      int i_or = i_param | (composer.changed(str) ? 4 : 2);
      int i_or2 = i_or | (composer.changedBoolean(z) ? 32 : 16);
      i_or2 |= composer.changedInstance(actionFunction2) ? 256 : 128;
      if (composer.shouldExecute(i_or2 & 1, (i_or2 & 147) != 146)) {
         // The toggle modifier covers the whole row, so tapping the label also toggles the switch.
         Modifier2 clickModifier = ClickableNodeFactory.toggleable(SizeUtils.fillMaxWidth(Arrangement.INSTANCE, 1.0f), z, new Role(2), actionFunction2);
         Modifier2 paddedModifier = ComposeUtils2.padding(clickModifier, 0.0f, 10.0f, 1);
         HorizontalBias rowAlignment = PlatformHelper.BIAS_CENTER;
         LayoutPolicy layoutNodeCreate = ColumnLayout.measurePolicy(DefaultDispatcher.TEXT, rowAlignment, composer, 54);
         int iLong = Long.hashCode(composer.compoundKeyHash);
         RecomposeInfo scope = composer.currentLocalMap();
         Modifier2 composableModifier = ModifierUtil.materialize(composer, paddedModifier);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(ComposerEvents.EMPTY_NODE);
         } else {
            composer.useNode();
         }
         ComposerUtil.set(NodeSetters.SET_MEASURE_POLICY, composer, layoutNodeCreate);
         ComposerUtil.set(NodeSetters.SET_LOCALS, composer, scope);
         Integer numValueOf = iLong;
         ComposerUtil.set(NodeSetters.SET_KEY_HASH, composer, numValueOf);
         ComposerUtil.endSet(composer);
         ComposerUtil.set(NodeSetters.SET_MODIFIER, composer, composableModifier);
         TextStyleSpec textStyleLarge = PlayerStyles.textStyleLarge;
         // The weight modifier lets the label fill the space left beside the spacer and the
         // indicator.
         TextViews.text(
            str,
            new ModifierSpec("weight", 1.0f, true),
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            textStyleLarge,
            composer,
            i_or2 & 14,
            0,
            131068
         );
         Modifier2 spacerModifier = SizeUtils.height(Arrangement.INSTANCE, 12.0f);
         ComposeUtils2.spacer(composer, spacerModifier);
         // z's slot (bits 4–6) shifted right by 3 becomes the indicator's first slot (bits 1–3).
         SwitchItemBuilder.switchIndicator(z, composer, (i_or2 >> 3) & 14);
         composer.end(true);
      } else {
         composer.skipToGroupEnd();
      }
      ComponentBinding composerRestartable = composer.endRestartGroup();
      if (composerRestartable != null) {
         composerRestartable.listener = new ToggleRowUpdater(
            str, z, actionFunction2, i_param, 0
         );
      }
   }

   /**
    * Copies the page up/down/left/right semantics actions of a pager node onto the accessibility
    * node, together with their labels. This applies only when the node's role is absent or has a
    * value other than 8.
    */
   public static final void addPageAccessibilityActions(AccessibilityNodeInfoCompat accessibilityNode, Positioned semanticsNode) {
      PropertyMap controlArrays = semanticsNode.config.props;
      SemanticsKey propertyKey = SemanticsProps.ROLE;
      Object obj = controlArrays.get(propertyKey);
      if (obj == null) {
         obj = null;
      }
      Role role = (Role) obj;
      if (ModifierUtil.isPagerNode(semanticsNode) && (role == null || role.value != 8)) {
         Object obj2 = controlArrays.get(SemanticsActions.PAGE_UP);
         if (obj2 == null) {
            obj2 = null;
         }
         AccessibilityAction accessibilityAction = (AccessibilityAction) obj2;
         if (accessibilityAction != null) {
            // Each direction is added independently, so a pager may expose any subset of the four
            // actions.
            accessibilityNode.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageUp, accessibilityAction.label));
         }
         Object obj3 = controlArrays.get(SemanticsActions.PAGE_DOWN);
         if (obj3 == null) {
            obj3 = null;
         }
         AccessibilityAction accessibilityAction2 = (AccessibilityAction) obj3;
         if (accessibilityAction2 != null) {
            accessibilityNode.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageDown, accessibilityAction2.label));
         }
         Object obj4 = controlArrays.get(SemanticsActions.PAGE_LEFT);
         if (obj4 == null) {
            obj4 = null;
         }
         AccessibilityAction accessibilityAction3 = (AccessibilityAction) obj4;
         if (accessibilityAction3 != null) {
            accessibilityNode.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageLeft, accessibilityAction3.label));
         }
         Object obj5 = controlArrays.get(SemanticsActions.PAGE_RIGHT);
         AccessibilityAction accessibilityAction4 = (AccessibilityAction) (obj5 == null ? null : obj5);
         if (accessibilityAction4 != null) {
            accessibilityNode.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(android.R.id.accessibilityActionPageRight, accessibilityAction4.label));
         }
      }
   }

   /**
    * Wraps the solid colour j in a brush and appends a border modifier of width f and shape dp to
    * the chain.
    */
   public static final Modifier2 withBorder(
      Modifier2 modifier, float f, long j, RoundedCornerShape dp
   ) {
      SolidColorBrush solidColorBrush = new SolidColorBrush(j);
      return modifier.then(new ModifierSpec("border", f, solidColorBrush, dp));
   }

   /**
    * Example message: a count of -1 gives "str (-1) must be >= 0", with str being the caller's
    * text.
    */
   public static void requireNonNegative(long j, String str) {
      if (j < 0) {
         throw new IllegalArgumentException(str + " (" + j + ") must be >= 0");
      }
   }

   public static void checkRadix(int i) {
      // Valid radixes are 2 through 36 inclusive. The message appends the range 2..36.
      if (2 > i || i >= 37) {
         throw new IllegalArgumentException(StringFormatter.newBuilder("radix ", i, " was not in valid range ").append(new IntRange(2, 36)).toString());
      }
   }

   /**
    * Throws when z is false, meaning a value that needed rounding met a mode that forbids it.
    */
   public static void requireRounding(boolean z) {
      if (!z) {
         throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
      }
   }

   public static final boolean containsPoint(RectBounds floatRect, float f_x, float f_y) {
      // All four edges are inclusive, so a point lying exactly on the border counts as inside.
      return floatRect.left <= f_x && f_x <= floatRect.right && floatRect.top <= f_y && f_y <= floatRect.bottom;
   }

   public static final void checkToIndex(int i, int i_size) {
      // toIndex may equal the size, since it is an exclusive end; only values above the size
      // throw.
      if (i > i_size) {
         SwitchDispatcher.throwIndexOutOfBounds(StringFormatter.format(i, i_size, "toIndex (", ") is greater than size (", ")."));
      }
   }

   /**
    * Creates an AES/CBC/PKCS7 cipher, initialised with a key generated in the Android keystore
    * under a fixed alias, and wraps it for the androidx BiometricPrompt. Any of the listed checked
    * exceptions is logged and turns the result into null; unchecked exceptions propagate.
    */
   public static androidx.biometric.BiometricPrompt.CryptoObject createFakeCryptoWrapper() {
      try {
         KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
         // A KeyStore must be loaded before it can be used; the Android keystore takes null
         // because it has no file to read.
         keyStore.load(null);
         KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("androidxBiometric", 3);
         builder.setBlockModes(KeyProperties.BLOCK_MODE_CBC);
         builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
         KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
         keyGenerator.init(builder.build());
         keyGenerator.generateKey();
         // The key is read back from the keystore by alias rather than taken from generateKey's
         // return value.
         SecretKey secretKey = (SecretKey) keyStore.getKey("androidxBiometric", null);
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
         cipher.init(1, secretKey);
         return new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
      } catch (
         NoSuchPaddingException | NoSuchAlgorithmException | CertificateException
         | KeyStoreException | InvalidKeyException | InvalidAlgorithmParameterException
         | UnrecoverableKeyException | IOException | NoSuchProviderException e
      ) {
         Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e);
         return null;
      }
   }

   /**
    * Builds a BundleState whose snapshot holds every entry of the chosen Bundle; bundle is
    * preferred over bundle2. With neither present, the snapshot wraps EmptyMapHolder.EMPTY.
    */
   public static BundleState restoreBundleState(Bundle bundle, Bundle bundle2) {
      java.util.Map persistentHashMapBuild;
      if (bundle != null) {
         bundle2 = bundle;
      }
      if (bundle2 != null) {
         ClassLoader classLoader = BundleState.class.getClassLoader();
         classLoader.getClass();
         // The class loader must be set before get() unparcels any values; otherwise custom
         // Parcelable values could not be resolved.
         bundle2.setClassLoader(classLoader);
         int i = bundle2.size();
         // A LinkedHashMap sized to the bundle keeps the keySet iteration order when the entries
         // are copied.
         LinkedHashMap persistentHashMapBuilder = new LinkedHashMap(i);
         for (String str : bundle2.keySet()) {
            str.getClass();
            persistentHashMapBuilder.put(str, bundle2.get(str));
         }
         persistentHashMapBuild = persistentHashMapBuilder;
      } else {
         persistentHashMapBuild = EmptyMapHolder.EMPTY;
      }
      BundleState bundleState = new BundleState();
      new LinkedHashMap<>();
      bundleState.snapshot = new MapSnapshot(persistentHashMapBuild);
      return bundleState;
   }

   /**
    * Maps one hex digit to 0–15, accepting upper or lower case; any other character throws.
    */
   public static final int hexDigitValue(char c) {
      // ':' follows '9', and 'g' and 'G' follow 'f' and 'F'. Subtracting 'W' (87) from 'a' (97)
      // gives 10, and subtracting '7' (55) from 'A' (65) gives 10. Example: 'b' gives 11 and 'F'
      // gives 15.
      int i = '0' <= c && c < ':' ? c - '0' : 'a' <= c && c < 'g' ? c - 'W' : 'A' <= c && c < 'G' ? c - '7' : -1;
      if (i != -1) {
         return i;
      }
      throw new IllegalArgumentException("Unexpected hex digit: " + c);
   }

   /**
    * Exact equality always matches. Only when z is true does the case-folding comparison run.
    */
   public static final boolean charsEqualIgnoreCase(char c, char c2, boolean z) {
      if (c == c2) {
         return true;
      }
      if (!z) {
         return false;
      }
      char cToUpperCase = Character.toUpperCase(c);
      char cToUpperCase2 = Character.toUpperCase(c2);
      // Comparing the lower-cased upper-case forms as well catches characters whose upper-case
      // forms differ but fold to the same lower-case letter.
      return cToUpperCase == cToUpperCase2 || Character.toLowerCase(cToUpperCase) == Character.toLowerCase(cToUpperCase2);
   }

   /** A packed corner radius (x in the high 32 bits) made smaller by value on both axes, not below zero. */
   public static long shrink(long radius, float value) {
      // Example: radius (3, 8) shrunk by 4 becomes (0, 4); the x value is clamped at zero.
      float x = Math.max(0.0f, Float.intBitsToFloat((int) (radius >> 32)) - value);
      float y = Math.max(0.0f, Float.intBitsToFloat((int) radius) - value);
      return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
   }
}
