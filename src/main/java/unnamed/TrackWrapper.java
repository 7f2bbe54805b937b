/*
 * Wraps another ev1 and alters what passes through it; mode picks the alteration and config holds
 * the data that mode needs. b asks the delegate for the output of each id and type and may return
 * it wrapped in me1, rg1 or o72 layers. h forwards seek maps to the delegate, dropping, wrapping,
 * recording or replacing them depending on the mode. config must have the type its mode casts to,
 * or the first use throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;

public final class TrackWrapper implements ev1 {
    public final int mode;
    public final Object config;
    public final ev1 delegate;

    public TrackWrapper(ev1 delegate, Object config, int mode) {
        this.mode = mode;
        this.config = config;
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public void a() {
        delegate.a();
    }

    @Override
    public bi6 b(int id, int type) {
        switch (mode) {
            case 0: {
                return new me1(Objects.requireNonNull(delegate.b(id, type)), ((oe1)config).c);
            }
            case 1: {
                bi6 output = Objects.requireNonNull(delegate.b(id, type));
                // Only type 2 is wrapped, and an output that is already an rg1 is returned as it
                // is, so this branch never stacks two rg1 layers.
                if (type == 2 && !(output instanceof rg1)) {
                    ng1 params = (ng1) config;
                    return new rg1(output, params.b, params.c, null);
                }
                return output;
            }
            case 2: {
                return new o72(Objects.requireNonNull(delegate.b(id, type)), (m12) ((mm7)config).N);
            }
            case 3:{
                // Lookups use the id modulo 8192, so ids 3 and 8195 both map to track 3.
                int trackId = id % 8192;
                bi6 output = Objects.requireNonNull(delegate.b(id, type));

                mg1 settings = ((dh3)config).b;
                // Wrapping needs settings with f set, type 2, and e either negative, which matches
                // every track, or equal to trackId; e = 3 wraps only track 3.
                if (settings != null && settings.f && type == 2 && (settings.e < 0 || settings.e == trackId)) {
                    // An existing rg1 is unwrapped first, so the new wrapper replaces it instead
                    // of nesting, and each new wrapper is also added to config's c.
                    rg1 oafWrapper = output instanceof rg1 ? (rg1) output : null;
                    bi6 oafWrapperTrackOutput = oafWrapper != null ? oafWrapper.a : output;
                    output = new rg1(oafWrapperTrackOutput, settings.a, settings.b, settings);
                    ((dh3)config).c.add((rg1) output);
                }
                // A text entry for this track is added as an outer o72 layer, around the rg1
                // wrapper when both apply.
                mg2 entry = (mg2)((dh3)config).a.get(trackId);
                if (entry != null) {
                    String text = entry.a;
                    if (text != null) {
                        output = new o72(output, new gq1(text, 2));
                    }
                }
                return output;

            }
            case 4: {
                bi6 output = Objects.requireNonNull(delegate.b(id, type));
                return new o72(output, (FragmentSidxTracker) this.config);
            }
            default: {
                return new o72((z86) config, Objects.requireNonNull(delegate.b(id, type)));
            }
        }
    }

    @Override
    public void h(dh5 seekMap) {
        switch (mode) {
            case 0:
                // Mode 0 discards the seek map, so the delegate never receives one from this
                // wrapper.
                return;
            case 1:
                delegate.h(seekMap);
                return;
            case 2:
                delegate.h(seekMap);
                return;
            case 3:
                delegate.h(new ch3(seekMap));
                return;
            case 4: {
                // Publishes at most one seek map per fragment. Once published, later chunk
                // indexes only replace its index when they hold at least as many entries.
                FragmentSidxTracker sf = (FragmentSidxTracker) config;
                ev1 out = delegate;

                // Nothing is forwarded once a per-fragment map exists; a replacing rk0 is written
                // into that same object, which the delegate already holds, so the delegate sees
                // the new index without another h call.
                FragmentSeekMap direct = sf.seekMap;
                if (direct != null) {
                    if (seekMap instanceof rk0) {
                        rk0 chunkIndex = (rk0) seekMap;
                        if (chunkIndex.a >= direct.chunkIndex.a) {
                            direct.chunkIndex = chunkIndex;
                        }
                    }
                    return;
                }

                if (!sf.seekMapPublished
                    && seekMap instanceof rk0) {
                    rk0 chunkIndex = (rk0) seekMap;
                    // A streamLength of -1 or an index with no entries skips the per-fragment
                    // path, as do a seek map that is not an rk0 and an earlier publish.
                    if (sf.streamLength != -1 && chunkIndex.a != 0) {
                        // Adds the last elements of c and b: a last c of 2,000,000 and a last b of
                        // 500 give 2,000,500, and with a streamLength of 10,000,000 the remaining
                        // 7,999,500 exceeds 1,048,576, so one FragmentSeekMap is built.
                        long firstIndexEnd = chunkIndex.c[chunkIndex.a - 1] + chunkIndex.b[chunkIndex.a - 1];
                        if (sf.streamLength - firstIndexEnd > 1_048_576) {
                            FragmentSeekMap perFragment = new FragmentSeekMap(chunkIndex, sf.durationUs);
                            sf.seekMap = perFragment;
                            sf.seekMapPublished = true;
                            String message =
                                "per-fragment sidx: first index ends at "
                                    + firstIndexEnd
                                    + "/"
                                    + sf.streamLength
                                    + "; publishing one seek map durationUs="
                                    + sf.durationUs;
                            Log.i("FragSidx", message);
                            try {
                                // Wrapped so that a throwing AppLogger cannot stop out.h from
                                // running.
                                AppLogger.INSTANCE.log("INFO", "FragSidx", message, null);
                            } catch (Throwable ignored) {
                                // Logging failures are ignored.
                            }
                            out.h(perFragment);
                            return;
                        }
                    }
                }

                // In all other cases the map is marked published and forwarded unchanged; while no
                // per-fragment map is stored, each later map is forwarded the same way.
                sf.seekMapPublished = true;
                out.h(seekMap);
                return;
            }
            case 5:
                ((z86) config).b = seekMap.j();
                delegate.h(seekMap);
                return;
            default: {
                delegate.h(seekMap);
                return;
            }
        }
    }
}
