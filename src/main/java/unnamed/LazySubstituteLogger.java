/*
 * Logger that forwards each call to a target it chooses at call time. It uses the delegate if one
 * is set, a no-op logger when isNoOp is true, and otherwise an EventLogger bound to this instance,
 * its name and the shared event queue. Once delegate is assigned, later calls go straight to it.
 * Equality and hashing use only the name, so two instances with the same name match as map keys.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class LazySubstituteLogger implements LogSink {
   public final String name;
   /**
    * volatile, so a delegate assigned on one thread is seen by calls on other threads without
    * locking.
    */
   public volatile LogSink delegate;
   /**
    * Shared with the EventLogger built in resolveDelegate.
    */
   public final LinkedBlockingQueue eventQueue;
   /**
    * Created on the first call that needs it and reused afterwards, so calls made before a
    * delegate exists share one EventLogger.
    */
   public EventLogger eventLogger;
   /**
    * When true and no delegate is set, calls are discarded through NopLoggers.
    */
   public final boolean isNoOp;
   public Method logMethod;
   /**
    * Stays null until checkLogMethod first runs, then caches whether the delegate has a public
    * log(SlotTable2) method.
    */
   public Boolean logMethodAvailable;

   public LazySubstituteLogger(String name, LinkedBlockingQueue eventQueue, boolean isNoOp) {
      this.name = name;
      this.eventQueue = eventQueue;
      this.isNoOp = isNoOp;
   }

   /**
    * Like every forwarding method below, this goes through resolveDelegate, so it reaches
    * whichever target is current at the moment of the call.
    */
   @Override
   public final boolean isEnabledFor(int level) {
      return this.resolveDelegate().isEnabledFor(level);
   }

   @Override
   public final void logBoth(String format, Object first, Object second) {
      this.resolveDelegate().logBoth(format, first, second);
   }

   @Override
   public final void logMarked(Object marker, String message) {
      this.resolveDelegate().logMarked(marker, message);
   }

   /**
    * A delegate takes precedence over isNoOp, and isNoOp over the lazily built EventLogger.
    */
   public final LogSink resolveDelegate() {
      if (this.delegate != null) {
         return this.delegate;
      } else if (this.isNoOp) {
         return NopLoggers.INSTANCE;
      } else {
         EventLogger logger = this.eventLogger;
         if (logger == null) {
            // events are queued until a real delegate is set
            LinkedBlockingQueue queue = this.eventQueue;
            logger = new EventLogger();
            logger.owner = this;
            logger.name = this.name;
            logger.queue = queue;
            this.eventLogger = logger;
         }

         return logger;
      }
   }

   /**
    * Looks the method up once and caches the answer, including a negative one; delegate must be
    * set before the first call.
    */
   public final boolean checkLogMethod() {
      Boolean available = this.logMethodAvailable;
      if (available != null) {
         return available;
      }

      try {
         // getMethod finds only public methods, including inherited ones.
         this.logMethod = this.delegate.getClass().getMethod("log", SlotTable2.class);
         available = Boolean.TRUE;
         this.logMethodAvailable = available;
      } catch (NoSuchMethodException e) {
         available = Boolean.FALSE;
         this.logMethodAvailable = available;
      }

      return available;
   }

   @Override
   public final void logException(String message, Exception exception) {
      this.resolveDelegate().logException(message, exception);
   }

   @Override
   public final void logMarkedAlt(Object marker, String message) {
      this.resolveDelegate().logMarkedAlt(marker, message);
   }

   @Override
   public final boolean isEnabledOne() {
      return this.resolveDelegate().isEnabledOne();
   }

   @Override
   public final void logFormatAlt(String format, Object first, Object second) {
      this.resolveDelegate().logFormatAlt(format, first, second);
   }

   @Override
   public final boolean isEnabledTwo() {
      return this.resolveDelegate().isEnabledTwo();
   }

   /**
    * Two loggers are equal only if they are of exactly this class and have equal names, which
    * agrees with hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other != null && LazySubstituteLogger.class == other.getClass()) {
            LazySubstituteLogger otherLogger = (LazySubstituteLogger) other;
            boolean sameName = this.name.equals(otherLogger.name);
            result = false;
            if (sameName) {
               result = true;
            }
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final void logPlain(String message) {
      this.resolveDelegate().logPlain(message);
   }

   @Override
   public final void logThrowable(String message, Throwable throwable) {
      this.resolveDelegate().logThrowable(message, throwable);
   }

   /**
    * Returns the stored name without resolving a delegate, so it never creates the EventLogger.
    */
   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void logMarkedTwo(Object marker, String message) {
      this.resolveDelegate().logMarkedTwo(marker, message);
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final void logFormatThree(String format, Object first, Object second) {
      this.resolveDelegate().logFormatThree(format, first, second);
   }

   @Override
   public final boolean isEnabledThree() {
      return this.resolveDelegate().isEnabledThree();
   }

   @Override
   public final void logMarkedThree(Object marker, String message) {
      this.resolveDelegate().logMarkedThree(marker, message);
   }

   @Override
   public final void logVarargs(String format, Object... arguments) {
      this.resolveDelegate().logVarargs(format, arguments);
   }

   @Override
   public final boolean isEnabledFour() {
      return this.resolveDelegate().isEnabledFour();
   }

   @Override
   public final void logFormatFour(String format, Object first, Object second) {
      this.resolveDelegate().logFormatFour(format, first, second);
   }

   @Override
   public final void logPlain2(String message) {
      this.resolveDelegate().logPlain2(message);
   }

   @Override
   public final boolean isEnabledFive() {
      return this.resolveDelegate().isEnabledFive();
   }

   @Override
   public final void logStrings(String first, String second) {
      this.resolveDelegate().logStrings(first, second);
   }

   @Override
   public final void logFormatFive(String format, Object first, Object second) {
      this.resolveDelegate().logFormatFive(format, first, second);
   }

   @Override
   public final void logVarargs2(String format, Object... arguments) {
      this.resolveDelegate().logVarargs2(format, arguments);
   }

   @Override
   public final void logVarargs3(String format, Object... arguments) {
      this.resolveDelegate().logVarargs3(format, arguments);
   }

   @Override
   public final void logThrowable2(String message, Throwable throwable) {
      this.resolveDelegate().logThrowable2(message, throwable);
   }

   @Override
   public final void logThrowable3(String message, Throwable throwable) {
      this.resolveDelegate().logThrowable3(message, throwable);
   }

   @Override
   public final void logThrowable4(String message, Throwable throwable) {
      this.resolveDelegate().logThrowable4(message, throwable);
   }

   @Override
   public final void logPlain3(String message) {
      this.resolveDelegate().logPlain3(message);
   }

   @Override
   public final void logPlain4(String message) {
      this.resolveDelegate().logPlain4(message);
   }

   @Override
   public final void logPlain5(String message) {
      this.resolveDelegate().logPlain5(message);
   }
}
