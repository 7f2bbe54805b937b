/*
 * Copies an xy2 track list into a new dz2: it records the count from D(), then builds a cz2 for
 * each wy2 entry from C() with four copied values and appends it.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class TrackListConverter {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Charset.forName("UTF-8");
    }

    public static dz2 convertTracks(xy2 source) {
        m82 builder = dz2.A();
        int trackCount = source.D();
        // Every setter on N, for both the outer builder and each track builder, is preceded by e()
        // on that same builder; new fields should keep this pairing.
        builder.e();
        ((dz2) builder.N).B(trackCount);
        for (wy2 trackMetadata : (Iterable<wy2>) source.C()) {
            m82 trackBuilder = cz2.z();
            String codecId = trackMetadata.z().B();
            trackBuilder.e();
            ((cz2) trackBuilder.N).D(codecId);
            by2 diskType = trackMetadata.C();
            trackBuilder.e();
            ((cz2) trackBuilder.N).C(diskType);
            l54 trackType = trackMetadata.B();
            trackBuilder.e();
            ((cz2) trackBuilder.N).B(trackType);
            int channels = trackMetadata.A();
            trackBuilder.e();
            ((cz2) trackBuilder.N).A(channels);
            // Each track is finished with b() before it is added; with no entries the result holds
            // only the count.
            cz2 converted = (cz2) trackBuilder.b();
            builder.e();
            ((dz2) builder.N).z(converted);
        }
        return (dz2) builder.b();
    }
}
