/*
 * Estimates velocity along one axis from up to 20 recent (time, position) samples kept in a ring
 * buffer. addSample advances head and overwrites the oldest slot, reusing the sample objects.
 * computeVelocity walks back from head to collect recent, closely spaced samples, applies a
 * least-squares fit (ordinal 0) or an impulse estimate (ordinal 1), and multiplies the result by
 * 1000. clampedVelocity limits that result to a symmetric bound.
 */
package unnamed;

public final class VelocityTracker {
    public final boolean differential;
    public final VelocitySample[] samples;
    public final float[] positions;
    public final float[] timeDeltas;
    public final float[] scratch;
    public final VelocityStrategy axis;
    public final int minSamples;
    public int head;

    public VelocityTracker(boolean differential, VelocityStrategy axis) {
        this.differential = differential;
        this.axis = axis;
        if (differential && axis.equals(VelocityStrategy.Lsq2)) {
            Failures.raise("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        // Ordinal 0, the least-squares path, needs at least 3 collected samples and ordinal 1 at
        // least 2; with fewer, computeVelocity returns 0.
        this.minSamples = switch (axis.ordinal()) {
            case 0 -> 3;
            case 1 -> 2;
            default -> {
                SettingsStore.unreachable();
                throw null;
            }
        };
        this.samples = new VelocitySample[20];
        this.positions = new float[20];
        this.timeDeltas = new float[20];
        this.scratch = new float[3];
    }

    public VelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }

    public VelocityTracker(boolean differential) {
        this(differential, VelocityStrategy.Impulse);
    }

    public final void addSample(long time, float position) {
        // head starts at 0, so the first sample goes to slot 1; the 21st sample wraps to slot 1
        // again and replaces the oldest.
        int newIndex = (this.head + 1) % 20;
        this.head = newIndex;
        VelocitySample[] buffer = this.samples;
        VelocitySample sample = buffer[newIndex];
        if (sample == null) {
            VelocitySample freshSample = new VelocitySample();
            freshSample.time = time;
            freshSample.value = position;
            buffer[newIndex] = freshSample;
        } else {
            sample.time = time;
            sample.value = position;
        }
    }

    public final float computeVelocity() {
        int baseIndex = this.head;
        VelocitySample[] dataPoints = this.samples;
        VelocitySample first = dataPoints[baseIndex];
        if (first == null) {
            return 0.0f;
        }

        int validPoints = 0;
        VelocitySample previous = first;
        float[] timeStamps = this.timeDeltas;
        float[] positionsArr = this.positions;
        boolean diffMode = this.differential;
        VelocityStrategy currentAxis = this.axis;

        // Walk the ring buffer backwards from the newest sample, stopping at stale or widely spaced samples.
        do {
            VelocitySample current = dataPoints[baseIndex];
            if (current == null) {
                break;
            }
            // timeDelta is the age relative to the newest sample; posDelta is a time gap to
            // previous.
            float timeDelta = (float) (first.time - current.time);
            float posDelta = Math.abs(current.time - previous.time);
            // With Lsq2 or differential mode, each gap is measured from the preceding sample;
            // otherwise it is measured from the newest. Example: times 100, 90, 70, 40 all pass
            // under Lsq2 (gaps 10, 20, 30, ages up to 60), but impulse stops at 40 because it is
            // 60 from the newest.
            previous = (currentAxis == VelocityStrategy.Lsq2 || diffMode) ? current : first;

            if (!(timeDelta > 100.0f) && !(posDelta > 40.0f)) {
                positionsArr[validPoints] = (float) current.value;
                // Ages are stored negated, so the newest sample sits at time 0 and older ones at
                // negative times.
                timeStamps[validPoints] = -timeDelta;
                // Stepping back from slot 0 wraps to slot 19.
                if (baseIndex == 0) {
                    baseIndex = 20;
                }
                validPoints += 1;
                baseIndex -= 1;
            } else {
                break;
            }
        } while (validPoints < 20);

        if (validPoints < this.minSamples) return 0.0f;

        float result;
        switch (currentAxis.ordinal()) {
            case 0 -> {
                try {
                    float[] coeffs = this.scratch;
                    LeastSquares.fit(timeStamps, positionsArr, validPoints, coeffs);
                    result = coeffs[1];
                } catch (IllegalArgumentException exc) {
                    result = 0.0f;
                }
            }
            case 1 -> {
                int lastIdx = validPoints - 1;
                float dtInner = timeStamps[lastIdx];
                float energyAccum = 0.0f;

                // Runs from the oldest collected sample to the newest, skipping pairs with equal
                // times so there is no division by zero; in differential mode each value is itself
                // the displacement.
                for (int i = lastIdx; i > 0; i--) {
                    int prevIdx = i - 1;
                    float dtOuter = timeStamps[prevIdx];
                    if (dtInner != dtOuter) {
                        float vDiff = diffMode ? -positionsArr[prevIdx] : positionsArr[i] - positionsArr[prevIdx];
                        float vStep = vDiff / (dtInner - dtOuter);
                        float energyTransfer = vStep - (Math.signum(energyAccum) * (float) Math.sqrt(Math.abs(energyAccum) * 2.0f));
                        energyAccum += Math.abs(vStep) * energyTransfer;
                        dtInner = dtOuter;
                        if (i == lastIdx) energyAccum *= 0.5f;
                    }
                }
                // The accumulated value is treated as v²/2, so sqrt(2·|E|) with E's sign gives the
                // velocity.
                result = Math.signum(energyAccum) * (float) Math.sqrt(Math.abs(energyAccum) * 2.0f);
            }
            default -> {
                SettingsStore.unreachable();
                return 0.0f;
            }
        }

        return result * 1000.0f;
    }

    public final float clampedVelocity(float maxVelocity) {
        // The negated test also rejects NaN and 0.
        if (!(maxVelocity > 0.0f)) {
            Checks.fail("maximumVelocity should be a positive value. You specified=" + maxVelocity);
        }
        float v = computeVelocity();
        // Otherwise the velocity is clamped to [−max, max]: with max 8000, −9500 gives −8000 and
        // 5000 is returned unchanged.
        if (v == 0.0f || Float.isNaN(v)) return 0.0f;
        if (v > 0.0f) {
            return v > maxVelocity ? maxVelocity : v;
        } else {
            if (v < -maxVelocity) {
                return -maxVelocity;
            }
        }
        return v;
    }
}
