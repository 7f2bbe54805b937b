/*
 * One Predicate class whose test is chosen by classIntVal, casting the argument to whatever type
 * the chosen case expects, so a wrong type throws ClassCastException. Cases cover a message flag,
 * nonzero integers, file existence, HTTP connection header tokens, listener and lifecycle types,
 * timers, service slot state, non-null threads and registry membership. Values above 18 fall to
 * the default, a jUPnP service-list check.
 */
package unnamed;

import java.io.File;
import java.util.Objects;
import java.util.function.Predicate;

import org.jupnp.binding.staging.MutableService;
import org.jupnp.binding.xml.UDA10DeviceDescriptorBinderSAXImpl;

public final class CheckPredicate implements Predicate {
    public final int classIntVal;

    public CheckPredicate(int i) {
        this.classIntVal = i;
    }

    @Override
    public final boolean test(Object obj) {
        boolean z = false;
        switch (this.classIntVal) {
            case 0:
                return ((MessageRecord) obj).hasFlag(19);
            case 1:
                // Any nonzero value passes, negatives included; a null Integer throws on unboxing.
                return ((Integer) obj).intValue() != 0 ? true : z;
            case 2:
                return ((File) obj).exists();
            case 3:
                // Cases 3, 4, 5 and 7 are identical: they keep every token except keep-alive,
                // compared without regard to case.
                return !HeaderName2.KEEP_ALIVE.value.equalsIgnoreCase((String) obj);
            case 4:
                return !HeaderName2.KEEP_ALIVE.value.equalsIgnoreCase((String) obj);
            case 5:
                return !HeaderName2.KEEP_ALIVE.value.equalsIgnoreCase((String) obj);
            case 6:
                return ((HeaderEntry) obj).contains(HeaderName2.CLOSE.value);
            case 7:
                return !HeaderName2.KEEP_ALIVE.value.equalsIgnoreCase((String) obj);
            case 8:
                return RedirectPolicyBase.class.isInstance((Listener) obj);
            case 9:
                // Cases 9 and 10 reject only null strings.
                return ((String) obj) != null ? true : z;
            case 10:
                return ((String) obj) != null ? true : z;
            case 11:
                return ((LifecycleState) obj).isActive();
            case 12:
                return ((LifecycleState) obj).isStopped();
            case 13:
                return ResumedLifecycle.class.isInstance((LifecycleState) obj);
            case 14:
                return ((TimerState) obj).remaining != 0.0d ? true : z;
            case 15:
                // Passes only slots in the RESERVED state.
                return ((ServiceSlot) obj).state == NodeState.RESERVED ? true : z;
            case 16:
                return Objects.nonNull((Thread) obj);
            case 17: {
                PlaybackEvents playbackEvents = (PlaybackEvents) obj;
                boolean contains;
                // Membership is read while holding the ServiceRegistry class lock.
                synchronized (ServiceRegistry.class) {
                    contains = ServiceRegistry.tracked.entries.contains(playbackEvents);
                }
                return contains;
            }
            case 18:
                PlaybackEvents playbackEvents = (PlaybackEvents) obj;
                // Case 18 accepts everything; the cast still rejects a non-null value of another
                // type.
                return true;
            default:
                return UDA10DeviceDescriptorBinderSAXImpl.ServiceListHandler.a((MutableService) obj);
        }
    }
}
