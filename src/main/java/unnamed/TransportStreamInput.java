/*
 * Both roles share object, readPosition and trackPosition. When wrapping an ExtractorInput, these
 * are the read and peek positions in this class's own coordinates, which TimeUtil converts to and
 * from the wrapped input's positions. Each read, peek or skip first moves the wrapped input up to
 * the converted position, then transfers at most the bytes left in the current 188-byte packet.
 * When wrapping a SeekTimeline, readPosition is the loop length in microseconds and trackPosition
 * a shift added to seek times. Methods that use object cast it to their role's type, so they suit
 * only instances built by the matching constructor.
 */
package unnamed;

import java.io.EOFException;

/**
 * Either wraps an extractor input so that reads, skips and peeks never cross 188-byte transport
 * stream packet boundaries, rewriting the CRC of PSI sections whose CRC does not check in whole
 * packets read, or wraps a timeline and repeats it without end.
 */
public final class TransportStreamInput implements ExtractorInput,  SeekPointProvider {

    /**
     * Either an ExtractorInput or a SeekTimeline, depending on which constructor was used.
     */
    public final Object object;
    public long readPosition;
    public long trackPosition;

    public TransportStreamInput(ExtractorInput dataSource) {
        dataSource.getClass();
        this.object = dataSource;
        // Both positions start from the wrapped input's current ones, and the peek position is
        // kept no lower than the read position.
        readPosition = TimeUtil.toTsPosition(dataSource.getPosition());
        trackPosition =
                Math.max(
                        readPosition, TimeUtil.toTsPosition(dataSource.getPeekPosition()));
    }

    public TransportStreamInput(SeekTimeline seekMap) {
        this.object = seekMap;
        // Loop length in microseconds: the start offset plus the start time in seconds, scaled by
        // 1 000 000. For a sum of 10 that is 10 000 000.
        this.readPosition = (long) ((seekMap.getStartOffset() + seekMap.getStartTimeSeconds()) * 1000000L);
        this.trackPosition = 0L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getLength() {
        long length = ((ExtractorInput) object).getLength();
        // A length of -1 passes through unconverted.
        return length != -1 ? TimeUtil.toTsPosition(length) : length;
    }

    @Override
    public final void resetPeekPosition() {
        ExtractorInput dataSource = (ExtractorInput) this.object;
        dataSource.resetPeekPosition();
        // Peeking restarts from the current read position.
        trackPosition = readPosition;
    }

    @Override
    public final boolean advancePeekPosition(int bytesToSkip, boolean allowEndOfInput) {
        int remainingBytes = bytesToSkip;
        while (true) {
            if (remainingBytes <= 0) {
                return true;
            }
            // Before each chunk, the wrapped peek position is brought up to the converted
            // trackPosition.
            if (!ensurePacketAvailable()) {
                // End of input is tolerated only when no byte has been advanced yet and
                // allowEndOfInput is set. Otherwise Errors.throwEndOfStream is called.
                if (remainingBytes != bytesToSkip || !allowEndOfInput) {
                    Errors.throwEndOfStream();
                }
                return false;
            }
            // Chunks stop at packet boundaries. From trackPosition 180, a request of 20 moves 8
            // bytes, then 12 bytes in the next packet.
            int chunkSize = Math.min(remainingBytes, 188 - ((int) (this.trackPosition % ((long) 188))));
            // Only the first chunk lets the wrapped input return false at its end; later chunks
            // pass false.
            if (!((ExtractorInput) object).advancePeekPosition(chunkSize, allowEndOfInput && remainingBytes == bytesToSkip)) {
                return false;
            }
            this.trackPosition += (long) chunkSize;
            remainingBytes -= chunkSize;
        }
    }

    @Override
    public final void skipFully(int length) {
        skipFully(length, false);
    }

    @Override
    public final void peekFully(byte[] target, int offset, int length) {
        target.getClass();
        peekFully(target, offset, length, false);
    }

    public final boolean ensurePacketAvailable() {
        // Converts trackPosition to a wrapped position and advances the wrapped peek position by
        // the gap, allowing end of input. A zero or negative gap needs nothing. The gap is cast to
        // int.
        long getOffset = TimeUtil.fromTsPosition(this.trackPosition);
        long peekPosition = getOffset - ((ExtractorInput) object).getPeekPosition();
        return peekPosition <= 0 || ((ExtractorInput) object).advancePeekPosition((int) peekPosition, true);
    }

    @Override
    public final long getPeekPosition() {
        return this.trackPosition;
    }

    @Override
    public final void advancePeekPosition(int length) {
        advancePeekPosition(length, false);
    }

    @Override
    public final boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        target.getClass();
        int totalRead = 0;
        // Loops over read, which returns at most one packet's remainder per call.
        while (totalRead < length) {
            int read = read(target, offset + totalRead, length - totalRead);
            if (read == -1) {
                // Only a first read of -1 with allowEndOfInput set returns false. Any other -1
                // calls Errors.throwEndOfStream.
                if (totalRead != 0 || !allowEndOfInput) {
                    Errors.throwEndOfStream();
                }
                return false;
            }
            totalRead += read;
        }
        return true;
    }

    @Override
    public final boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) {
        buffer.getClass();
        int totalRead = 0;
        while (totalRead < length) {
            // Same loop and end-of-input rule as readFully, but over peek.
            int read = peek(buffer, offset + totalRead, length - totalRead);
            if (read == -1) {
                if (totalRead != 0 || !allowEndOfInput) {
                    Errors.throwEndOfStream();
                }
                return false;
            }
            totalRead += read;
        }
        return true;
    }

    @Override
    public final void readFully(byte[] target, int offset, int length) {
        target.getClass();
        readFully(target, offset, length, false);
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        ExtractorInput dataSource = (ExtractorInput) object;
        target.getClass();
        boolean readFullySuccess = false;

        int read;
        // Zero-length reads return 0 before any positioning.
        if (length == 0) {
            return 0;
        } else if (!ensureReadBuffered()) {
            return -1;
        } else {
            // Offset within the current 188-byte packet.
            long readAheadBytes2 = this.readPosition % ((long) 188);
            // A packet-aligned request of at least one packet reads exactly one whole packet, so
            // its section CRC can be checked. Other requests read up to the packet's end and pass
            // through unchanged.
            if (readAheadBytes2 == 0 && length >= 188) {
                try {
                    // Lets the catch below compile; the call may still throw EOFException undeclared.
                    if (false) {
                        throw (EOFException) null;
                    }
                    // allowEndOfInput true lets the wrapped input report end of input by returning
                    // false. An EOFException that still escapes is caught and handled the same
                    // way, by returning -1.
                    readFullySuccess = dataSource.readFully(target, offset, 188, true);
                } catch (EOFException e) {
                    // Ignore EOF and treat as incomplete packet
                }
                if (!readFullySuccess) {
                    return -1;
                }

                // Header checks follow MPEG-TS order: sync byte 0x47, then the payload unit start
                // bit 0x40. The 13-bit PID comes from the low 5 bits of byte 1 and all of byte 2.
                if (target[offset] == 0x47) {
                    byte flags = target[offset + 1];
                    if ((flags & 0x40) != 0) {
                        final int pid = ((flags & 0x1F) << 8) | (target[offset + 2] & 0xFF);
                        // High nibble of byte 3: its bit 0 means a payload is present, and its bit
                        // 1 means an adaptation field is present. The sign extension from shifting
                        // a byte affects only higher bits, not these two.
                        int bVal = target[offset + 3] >> 4;
                        if ((bVal & 0x01) != 0) {
                            int fullPacketEnd = offset + 188;
                            int payloadOffset = offset + 4;
                            if ((bVal & 0x02) != 0) {
                                // Skips the adaptation field: its length byte plus that many
                                // bytes.
                                payloadOffset += (target[payloadOffset] & 0xFF) + 1;
                            }
                            if (payloadOffset < fullPacketEnd) {
                                // Section start: one pointer byte plus the number of bytes that
                                // byte gives. For example, a 0 at payloadOffset = offset + 4 puts
                                // the section at offset + 5.
                                int offsetToPointerField =
                                        payloadOffset + 1 + (target[payloadOffset] & 0xFF);
                                // At least three bytes are needed to hold the table id and the
                                // 12-bit section length.
                                if (offsetToPointerField + 3 <= fullPacketEnd) {
                                    int int_table_id = target[offsetToPointerField] & 0xFF;
                                    // Only table id 0 on PID 0, or table id 2 on any PID, is
                                    // checked.
                                    if ((int_table_id == 0 && pid == 0) || (int_table_id == 2)) {
                                        byte sectionIndicator = target[offsetToPointerField + 1];
                                        // Requires the section syntax bit to be set and the bit
                                        // after it to be clear.
                                        if ((sectionIndicator & 0xC0) == 0x80) {
                                            // The length field counts the bytes after the three
                                            // header bytes, hence the + 3. For example, a field of
                                            // 13 gives a 16-byte section, and 12 is the smallest
                                            // size accepted.
                                            int fullPacketSectionLength =
                                                    ((sectionIndicator & 0x0F) << 8
                                                            | target[offsetToPointerField + 2] & 0xFF) + 3;
                                            if (fullPacketSectionLength >= 12) {
                                                int fullPacketSectionEnd =
                                                        offsetToPointerField + fullPacketSectionLength;
                                                // A non-zero CRC over the whole section means the stored CRC is wrong.
                                                if (fullPacketSectionEnd <= fullPacketEnd
                                                        && Util.computeCrc(
                                                                offsetToPointerField,
                                                                fullPacketSectionEnd,
                                                                0xFFFFFFFF,
                                                                target) != 0) {
                                                    // Recomputes the CRC over everything before the last
                                                    // four bytes and stores it big-endian in those four
                                                    // bytes, so a re-check over the whole section yields
                                                    // 0.
                                                    int crcOffset = fullPacketSectionEnd - 4;
                                                    int realCrc =
                                                            Util.computeCrc(
                                                                    offsetToPointerField,
                                                                    crcOffset,
                                                                    0xFFFFFFFF,
                                                                    target);
                                                    target[crcOffset] = (byte) (realCrc >>> 24);
                                                    target[fullPacketSectionEnd - 3] = (byte) (realCrc >>> 16);
                                                    target[fullPacketSectionEnd - 2] = (byte) (realCrc >>> 8);
                                                    target[fullPacketSectionEnd - 1] = (byte) realCrc;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Only 188 bytes are reported even if length was larger; callers loop for the
                // rest.
                read = 188;
            } else {
                read =
                        dataSource.read(
                                target,
                                offset,
                                Math.min(length, 188 - ((int) readAheadBytes2)));
                if (read == -1) {
                    return read;
                }
            }

            // Moves readPosition forward and lifts trackPosition to it, so peeking never starts
            // behind reading.
            advancePosition(read);
            return read;
        }
    }

    public final boolean ensureReadBuffered() {
        // Skips the wrapped input forward to the converted readPosition, allowing end of input.
        // The gap is cast to int. Nothing is skipped when the wrapped input is already there or
        // past it.
        long paddedReadPosition = TimeUtil.fromTsPosition(this.readPosition);
        long distance = paddedReadPosition - ((ExtractorInput) object).getPosition();
        return distance <= 0 || ((ExtractorInput) object).skipFully((int) distance, true);
    }

    public final void advancePosition(int bytesAdvanced) {
        this.readPosition += bytesAdvanced;
        if (this.trackPosition < this.readPosition) {
            this.trackPosition = this.readPosition;
        }
    }

    @Override
    public final long getPosition() {
        return this.readPosition;
    }

    @Override
    public final int peek(byte[] target, int offset, int length) {
        ExtractorInput dataSource = (ExtractorInput) object;
        target.getClass();
        if (length == 0) {
            return 0;
        }

        // Peeks only to the end of the current packet and advances trackPosition by what was
        // returned. readPosition is left alone.
        if (!ensurePacketAvailable()) {
            return -1;
        } else {
            int read =
                    dataSource.peek(
                            target,
                            offset,
                            Math.min(length, 188 - ((int) (this.trackPosition % ((long) 188)))));
            if (read == -1) {
                return read;
            }

            this.trackPosition += read;
            return read;
        }
    }

    @Override
    public final int skip(int bytesToSkip) {
        if (bytesToSkip == 0) {
            return 0;
        }
        if (!ensureReadBuffered()) {
            return -1;
        }
        // Skips stop at the packet end, as reads and peeks do.
        bytesToSkip = Math.min(bytesToSkip, 188 - ((int) (this.readPosition % ((long) 188))));
        int skipped = ((ExtractorInput) object).skip(bytesToSkip);
        if (skipped == -1) {
            return skipped;
        }

        this.advancePosition(skipped);
        return skipped;
    }

    @Override
    public final boolean skipFully(int bytesToSkip, boolean allowEndOfInput) {
        int totalSkipped = 0;
        while (totalSkipped < bytesToSkip) {
            int i = this.skip(bytesToSkip - totalSkipped);
            if (i == -1) {
                // Same end-of-input rule as readFully.
                if ((totalSkipped != 0) || (!allowEndOfInput)) {
                    Errors.throwEndOfStream();
                }
                return false;
            }
            totalSkipped += i;
        }
        return true;
    }

    @Override
    public long getRemainingUs(SeekPointSet adjustedReference, SeekPointSet alt, SeekPointSet centerSeekPoint) {
        // Reported as unbounded, since the timeline repeats without end.
        return Long.MAX_VALUE;
    }

    @Override
    public SeekPointSet getAdjustedSeekPoints(long timeUs, final SeekPointSet adjustedReference,
                                            SeekPointSet alt, final SeekPointSet centerSeekPoint) {
        long positionOffset = getPositionOffset(timeUs);
        // Arguments reach getAdjustedReference in the order adjustedReference, centerSeekPoint,
        // alt. So centerSeekPoint is what comes back when no lookup is needed.
        SeekPointSet referenceSeekPoints = getAdjustedReference(timeUs, adjustedReference, centerSeekPoint, alt);
        return ((SeekTimeline) object).getSeekPointsAlt(positionOffset, adjustedReference, alt, referenceSeekPoints);
    }


    @Override
    public final SeekPointSet getSeekPoints(long timeUs, SeekPointSet declaredOutOfBounds, SeekPointSet adjustedReference, SeekPointSet centerSeekPoint) {
        long positionOffset = getPositionOffset(timeUs);
        // Here getAdjustedReference receives declaredOutOfBounds, centerSeekPoint,
        // adjustedReference. So centerSeekPoint comes back when the shifted time stays within the
        // first loop.
        SeekPointSet referenceSeekPoints = getAdjustedReference(timeUs, declaredOutOfBounds, centerSeekPoint, adjustedReference);
        return ((SeekTimeline) object).getSeekPoints(positionOffset, declaredOutOfBounds, adjustedReference, referenceSeekPoints);
    }

    public long getPositionOffset(final long timeUs) {
        final long wrapperPosition = trackPosition;
        // trackPosition shifts the time. A shifted time at or below 0 maps to 0; otherwise the
        // remainder by the loop length is taken. Example: a loop of 10 000 000, shift 0 and time
        // 25 000 000 give 5 000 000. The loop length must not be 0 here.
        long adjustedTimeUs = timeUs + wrapperPosition;
        if (adjustedTimeUs <= 0) {
            return 0;
        }
        final long presentationPosition = readPosition;
        return adjustedTimeUs - (adjustedTimeUs / presentationPosition) * presentationPosition;
    }

    public SeekPointSet getAdjustedReference(long timeUs, SeekPointSet declaredOutOfBounds,
                                           SeekPointSet adjustedReference, SeekPointSet effectiveAlt) {
        final long wrapperPosition = trackPosition;
        final long adjustedTimeUs = timeUs + wrapperPosition;
        final long presentationPosition = readPosition;
        // Past the first loop, the reference points are looked up at the loop's end, given as loop
        // length minus the shift. Within the first loop, the passed reference is returned
        // unchanged.
        if (adjustedTimeUs > presentationPosition) {
            return ((SeekTimeline) object).getSeekPoints(presentationPosition - wrapperPosition, declaredOutOfBounds, effectiveAlt, adjustedReference);
        }
        return adjustedReference;
    }

}
