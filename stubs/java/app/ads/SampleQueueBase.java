// Stand-in for a piece of the Google Mobile Ads SDK (not served) that the project's app/ads code names:
// sample queue base.
package app.ads;

public abstract class SampleQueueBase {
}
