/*
 * Treats a ControlArrays table as a multi-value map whose entries hold either one value or an
 * EventBuffer of values. flatten walks the table's control words group by group and gathers every
 * stored value into one buffer. removeFirst pops a value stored under the null key, collapsing or
 * removing the entry as its buffer shrinks. The wrapper itself only delegates equality, hashing
 * and printing to the table.
 */
package unnamed;

public final class MultiValueMapWrapper {

    public final ControlArrays map;

    public MultiValueMapWrapper(ControlArrays controlArrays) {
        this.map = controlArrays;
    }

    public static final EventBuffer flatten(ControlArrays controlArrays) {
        // An empty table returns the shared EMPTY buffer rather than a new one.
        if (controlArrays.isEmpty()) {
            EventBuffer eventBuffer = EventBuffers.EMPTY;
            eventBuffer.getClass();
            return eventBuffer;
        }
        EventBuffer values = new EventBuffer();
        Object[] slots = controlArrays.slots;
        long[] controls = controlArrays.controls;
        int lastGroup = controls.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long control = controls[group];
                // each control byte below 0x80 marks an occupied slot
                if ((((~control) << 7) & control & -9187201950435737472L) != -9187201950435737472L) {
                    // Each group covers 8 slots except the last, which covers 7. With 3 control
                    // words lastGroup is 1, so group 0 scans slots 0 to 7 and group 1 scans slots
                    // 8 to 14.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((255 & control) < 128) {
                            Object obj = slots[(group << 3) + slot];
                            // A slot holding an EventBuffer contributes all of its elements; any
                            // other object is added as one value.
                            if (obj instanceof EventBuffer) {
                                values.addAll((EventBuffer) obj);
                            } else {
                                values.add(obj);
                            }
                        }
                        control >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return values;
    }

    public static final Object removeFirst(ControlArrays controlArrays) {
        Object obj = controlArrays.get((Object) null);
        if (obj == null) {
            return null;
        }
        if (!(obj instanceof EventBuffer)) {
            controlArrays.remove((Object) null);
            return obj;
        }
        EventBuffer eventBuffer = (EventBuffer) obj;
        if (eventBuffer.isEmpty()) {
            Checks.fail("List is empty.");
            return null;
        }
        // Takes the last element of the buffer: from [a, b, c] it returns c and leaves [a, b]
        // under the key.
        int last = eventBuffer.size - 1;
        Object value = eventBuffer.get(last);
        eventBuffer.removeAt(last);
        if (eventBuffer.isEmpty()) {
            controlArrays.remove((Object) null);
        }
        // With one element left, the key holds that element itself instead of the buffer.
        if (eventBuffer.size == 1) {
            controlArrays.put(null, eventBuffer.get(0));
        }
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MultiValueMapWrapper)) {
            return false;
        }
        ControlArrays controlArrays = this.map;
        ControlArrays otherMap = ((MultiValueMapWrapper) obj).map;
        return controlArrays.equals(otherMap);
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.map + ")";
    }
}
