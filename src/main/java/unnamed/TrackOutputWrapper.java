/*
 * Forwarding ExtractorInput that passes every call to its delegate and, for type 3 tracks only,
 * wraps the returned SampleWriter in a CueSampleWriter carrying the event sink and tag.
 */
package unnamed;

public final class TrackOutputWrapper implements ExtractorInput {
   public final ExtractorInput delegate;
   public final EventSink eventSink;
   public final String tag;

   public TrackOutputWrapper(ExtractorInput delegate, EventSink eventSink, String tag) {
      this.delegate = delegate;
      this.eventSink = eventSink;
      this.tag = tag;
   }

   @Override
   public void flush() {
      this.delegate.flush();
   }

   @Override
   public SampleWriter track(int id, int type) {
      SampleWriter track = this.delegate.track(id, type);
      // Each call for type 3 builds a new wrapper around the delegate's track.
      if (type == 3) {
         return new CueSampleWriter(track, this.eventSink, this.tag);
      }
      return track;
   }

   @Override
   public void setFormat(FormatHolder format) {
      this.delegate.setFormat(format);
   }
}
