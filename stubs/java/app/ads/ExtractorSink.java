// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// output of an extractor: one track output per id.
package app.ads;

public interface ExtractorSink {
    com.google.android.gms.internal.ads.v00 track(int id, int type);
}
