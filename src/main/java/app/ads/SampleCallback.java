/*
 * Callback interface notified with a ready sample or with seek data.
 */
package app.ads;

public interface SampleCallback {
    void onSampleReady(com.google.android.gms.internal.ads.oz sample);

    void onSeekMapReady(SeekData seekMap);
}
