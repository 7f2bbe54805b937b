/*
 * Pairs a CountDownLatch with a subscriber that can be attached later, and compares and hashes
 * instances by the values of both.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class Dependency {
    public final CountDownLatch latch;
    /**
     * This field is mutable and starts null, so equals and hashCode change once it is set; an
     * instance stored as a hash key must not have it reassigned.
     */
    public Subscriber subscriber;

    public Dependency(CountDownLatch latch) {
        this.latch = latch;
        this.subscriber = null;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Dependency) {
                Dependency that = (Dependency)other;
                return this.latch.equals(that.latch)
                        && CertUtil.areEqual(this.subscriber, that.subscriber);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The latch hash times 31, plus the subscriber hash or 0 when no subscriber is attached.
        int result = this.latch.hashCode() * 31;
        Subscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public String toString() {
        return "Dependency(latch=" + this.latch + ", subscriber=" + this.subscriber + ")";
    }
}
