/*
 * Turns the outcome of a finished task into one reply and hands it to a ReplyCallback, with the
 * reply's layout chosen by a variant number fixed at construction. The object given to invoke is
 * either the task's plain value or a kotlin.Result.Failure wrapping a Throwable, and each case
 * first pulls that Throwable out and branches on it. A failure is sent as a three-element array
 * passed to ListFactory.listOf. That array is filled from a plugin's FlutterError when the
 * Throwable is one, or else from the Throwable's class name, text, cause and stack trace. A
 * success is sent through ListFactory.singletonList as either null or the value cast to the type
 * that case expects, and the variants form four groups by the FlutterError class they test:
 * analytics (0–11), core (12–17), crashlytics (18–26) and in-app purchase (27, 28 and default).
 */
package unnamed;

import android.util.Log;

import io.flutter.plugins.firebase.analytics.FlutterError;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;

/**
 * Each instance pairs one callback with one variant, and both are final, so an instance produces
 * only one kind of reply for its whole life. invoke keeps no state between calls, so a second call
 * on the same instance sends a second, independent reply through the same callback.
 */
public final class SwitchGuard implements ActionFunction2 {

    /**
     * Picks the case in invoke. Values 0 through 28 have their own cases, and any other int,
     * negative or above 28, goes to default, which runs the same code as case 27. Example: variant
     * 99 replies like 27 and casts a success value to PigeonMessageMap.
     */
    public final int variant;

    /**
     * Receives the reply. Each path through invoke that reaches a reply call makes exactly one
     * call. A path whose success cast throws makes none, and the ClassCastException leaves invoke
     * instead.
     */
    public final ReplyCallback callback;

    /**
     * The parameters come as callback then variant, the reverse of the field order. Swapping them
     * at a call site fails to compile, because one is an int and the other a ReplyCallback.
     */
    public SwitchGuard(final ReplyCallback callback, final int variant) {
        this.variant = variant;
        this.callback = callback;
    }


    /**
     * object is the outcome to report. The return value is always Unit.INSTANCE, whatever
     * the variant or outcome, so callers get nothing back from the return value itself.
     */
    @Override
    public final Object invoke(final Object object) {
        // Every case has the same shape: derive th, reply with the error layout if th is non-null,
        // otherwise reply with the success layout, then return. Cases differ only in which
        // FlutterError class they test, which of its fields they read and what type they cast a
        // success value to. Each case holds its own copy of this code, so a change to one group's
        // layout must be repeated in every case of that group.
        switch (this.variant) {
            // Cases 0 through 11 test io.flutter.plugins.firebase.analytics.FlutterError, the
            // class imported above under the short name FlutterError.
            case 0: {
                // object is the result as the task hands it: its value, or a kotlin.Result.Failure
                // holding the error. A non-null th selects the error branch and a null th
                // selects the success branch.
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                // Only a Result.Failure yields a non-null th. Any plain value, including a null
                // object, takes the success branch.
                if (th != null) {
                    // The FlutterError test must come before the generic layout, because a
                    // FlutterError is also a Throwable and would otherwise be reported by class
                    // name and stack trace instead of by its own fields. Only the analytics class
                    // matches here, so a FlutterError from another plugin package falls through to
                    // the generic branch.
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        // The array holds the error's fields s and N in that order, with null in
                        // the third slot. The error's cause and stack trace are not sent.
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        // The generic layout is three strings. Example: for th = new
                        // IllegalStateException("bad") with no cause, they are
                        // "IllegalStateException", then "java.lang.IllegalStateException: bad",
                        // then "Cause: null, Stacktrace: " followed by the text
                        // Log.getStackTraceString returns for th. String concatenation turns a
                        // missing cause into the word null instead of throwing.
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    // The task's value is dropped: whatever the task returned, the success reply
                    // passes null to singletonList.
                    this.callback.reply(ListFactory.singletonList(null));
                }
                // The return ends the case. Without it, Java's switch would fall through into case
                // 1 and a second reply would be sent.
                return Unit.INSTANCE;
            }

            // Case 1 matches case 0 step for step, with the same analytics error layout and a null
            // success reply.
            case 1: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Cases 2 and 3 are further copies of case 0, each with its own copy of both layouts.
            case 2: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 4 is the first analytics case that sends the task's value on success instead of
            // null.
            case 4: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // The success value must be a Long or null. Example: a result of 42L is passed
                    // on as 42, and a null result passes the cast and is sent as null. An Integer
                    // 42 makes the cast throw ClassCastException, so invoke exits by exception and
                    // the callback gets no reply for that call.
                    this.callback.reply(ListFactory.singletonList((Long) obj1));
                }
                return Unit.INSTANCE;
            }

            // Cases 5 through 9 are again copies of case 0 and send null on success.
            case 5: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 10 forwards its success value like case 4, but as a String.
            case 10: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // A String is passed on unchanged and null is sent as null. Any other type
                    // throws ClassCastException before reply is called.
                    this.callback.reply(ListFactory.singletonList((String) obj1));
                }
                return Unit.INSTANCE;
            }

            // Case 11 closes the analytics group and, like cases 0 to 3 and 5 to 9, discards the
            // success value.
            case 11: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof FlutterError) {
                        FlutterError e = (FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.s, e.N, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 12 opens the core group, cases 12 through 17. These test
            // io.flutter.plugins.firebase.core.FlutterError by its full name, which is a different
            // class from the analytics one imported above.
            case 12: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    // Only the core plugin's FlutterError matches here. An analytics or
                    // crashlytics FlutterError reaching this case is reported through the generic
                    // string layout instead.
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        // No field of the error is read: the array is three nulls, so nothing from
                        // the error's contents reaches the reply.
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Cases 13 and 14 repeat case 12 unchanged.
            case 13: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 15 is the first core case that forwards its success value.
            case 15: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // The value is cast to the raw List type, so element types are not checked.
                    // Any List or null passes, and anything else throws ClassCastException before
                    // a reply is sent.
                    this.callback.reply(ListFactory.singletonList((List) obj1));
                }
                return Unit.INSTANCE;
            }

            // Case 16 forwards its success value as FirebaseOptionsData.
            case 16: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // A non-null value of any other class makes this cast throw before reply is
                    // called. Null passes and is handed to singletonList as is.
                    this.callback.reply(ListFactory.singletonList((FirebaseOptionsData) obj1));
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.core.FlutterError) {
                        this.callback.reply(ListFactory.listOf(new Object[]{null, null, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // Case 17 follows the same rule with PigeonMessageList: a matching value or
                    // null is sent, and anything else throws.
                    this.callback.reply(ListFactory.singletonList((PigeonMessageList) obj1));
                }
                return Unit.INSTANCE;
            }

            // Case 18 opens the crashlytics group, cases 18 through 26, which test
            // io.flutter.plugins.firebase.crashlytics.generated.FlutterError by its full name.
            case 18: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        // The first slot is the fixed string "firebase_crashlytics" rather than a
                        // value taken from the error. The second slot is the error's field s and
                        // the third is null.
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 20 forwards its success value as a Boolean, and cases 21 and 25 do the same.
            case 20: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // Example: true is sent as true and null as null. A String such as "true" is
                    // not parsed; it makes the cast throw ClassCastException, so no reply is sent.
                    this.callback.reply(ListFactory.singletonList((Boolean) obj1));
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    this.callback.reply(ListFactory.singletonList((Boolean) obj1));
                }
                return Unit.INSTANCE;
            }

            // Cases 22, 23, 24 and 26 discard the value and send null on success, as cases 18 and
            // 19 do.
            case 22: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 24: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            case 25: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    this.callback.reply(ListFactory.singletonList((Boolean) obj1));
                }
                return Unit.INSTANCE;
            }

            // Case 26 ends the crashlytics group.
            case 26: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.firebase.crashlytics.generated.FlutterError) {
                        io.flutter.plugins.firebase.crashlytics.generated.FlutterError e = (io.flutter.plugins.firebase.crashlytics.generated.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{"firebase_crashlytics", e.s, null}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    this.callback.reply(ListFactory.singletonList(null));
                }
                return Unit.INSTANCE;
            }

            // Case 27 begins the in-app purchase cases. Together with case 28 and default, these
            // test io.flutter.plugins.inapppurchase.FlutterError.
            case 27: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.inapppurchase.FlutterError) {
                        io.flutter.plugins.inapppurchase.FlutterError e = (io.flutter.plugins.inapppurchase.FlutterError) th;
                        // Unlike the analytics and crashlytics groups, which leave the third slot
                        // null, this group fills all three slots from e.code, e.message and e.details.
                        this.callback.reply(ListFactory.listOf(new Object[]{e.code, e.message, e.details}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // A success value must be a PigeonMessageMap or null. Example: a null result
                    // is still sent through singletonList, which keeps it apart from an error
                    // reply, since every error path passes a three-element array to listOf
                    // instead.
                    this.callback.reply(ListFactory.singletonList((PigeonMessageMap) obj1));
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.inapppurchase.FlutterError) {
                        io.flutter.plugins.inapppurchase.FlutterError e = (io.flutter.plugins.inapppurchase.FlutterError) th;
                        // Case 28 shares case 27's error layout and fills all three slots from the
                        // error.
                        this.callback.reply(ListFactory.listOf(new Object[]{e.code, e.message, e.details}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    // Case 28 casts its success value to PigeonMessageFlag, so a value of any
                    // other non-null class throws before any reply.
                    this.callback.reply(ListFactory.singletonList((PigeonMessageFlag) obj1));
                }
                return Unit.INSTANCE;
            }

            // Any variant other than 0 to 28 runs here. The code is the same as case 27, including
            // the PigeonMessageMap cast, so an out-of-range variant is not rejected but handled as
            // 27.
            default: {
                Throwable th = object instanceof Result.Failure ? ((Result.Failure) object).exception : null;

                if (th != null) {
                    if (th instanceof io.flutter.plugins.inapppurchase.FlutterError) {
                        io.flutter.plugins.inapppurchase.FlutterError e = (io.flutter.plugins.inapppurchase.FlutterError) th;
                        this.callback.reply(ListFactory.listOf(new Object[]{e.code, e.message, e.details}));
                    } else {
                        this.callback.reply(ListFactory.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)}));
                    }
                } else {
                    Object obj1 = object;
                    if (obj1 instanceof Result.Failure) {
                        obj1 = null;
                    }
                    this.callback.reply(ListFactory.singletonList((PigeonMessageMap) obj1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
