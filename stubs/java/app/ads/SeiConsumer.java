// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// consumer of SEI messages of a video stream.
package app.ads;

public interface SeiConsumer {
    void createTracks(ExtractorSink output, extractor.TrackIdGenerator idGenerator);

    void consume(long timeUs, ParsableBuffer seiBuffer);
}
