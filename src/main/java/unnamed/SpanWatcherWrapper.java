/*
 * Wraps a delegate that must be both a TextWatcher and a SpanWatcher, and forwards callbacks to
 * it. Text callbacks always pass straight through. Span callbacks are dropped only for EmojiSpan
 * objects, and only while suppressDepth is above zero; all other spans are always forwarded. The
 * delegate is cast on every call, so if it lacks the interface in use, that call throws
 * ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.text.Editable;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.TextWatcher;
import androidx.emoji2.text.EmojiSpan;

import java.util.concurrent.atomic.AtomicInteger;

public final class SpanWatcherWrapper implements TextWatcher, SpanWatcher {
   public final Object delegate;
   /**
    * Any positive value suppresses EmojiSpan callbacks; zero or below lets them through. The
    * counter is atomic, so it can be changed from any thread.
    */
   public final AtomicInteger suppressDepth = new AtomicInteger(0);

   public SpanWatcherWrapper(Object delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public final void afterTextChanged(Editable s) {
      ((TextWatcher) this.delegate).afterTextChanged(s);
   }

   @Override
   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
      ((TextWatcher) this.delegate).beforeTextChanged(s, start, count, after);
   }

   @Override
   public final void onSpanAdded(Spannable text, Object what, int start, int end) {
      // Both conditions must hold to drop a callback: suppression is active and the span is an
      // EmojiSpan.
      if (this.suppressDepth.get() <= 0 || !(what instanceof EmojiSpan)) {
         ((SpanWatcher) this.delegate).onSpanAdded(text, what, start, end);
      }

   }

   @Override
   public final void onSpanChanged(Spannable text, Object what, int oldStart, int oldEnd, int newStart, int newEnd) {
      if (this.suppressDepth.get() <= 0 || !(what instanceof EmojiSpan)) {
         // Below API 28 an inverted range is passed on starting at zero
         if (Build.VERSION.SDK_INT < 28) {
            // For example, an old range of 7..3 is forwarded as 0..3; ranges that are already in
            // order are left alone.
            if (oldStart > oldEnd) {
               oldStart = 0;
            }

            if (newStart > newEnd) {
               newStart = 0;
            }
         }

         ((SpanWatcher) this.delegate).onSpanChanged(text, what, oldStart, oldEnd, newStart, newEnd);
      }

   }

   @Override
   public final void onSpanRemoved(Spannable text, Object what, int start, int end) {
      if (this.suppressDepth.get() <= 0 || !(what instanceof EmojiSpan)) {
         ((SpanWatcher) this.delegate).onSpanRemoved(text, what, start, end);
      }

   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      ((TextWatcher) this.delegate).onTextChanged(s, start, before, count);
   }
}
