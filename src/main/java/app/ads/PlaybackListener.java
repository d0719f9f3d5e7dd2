/*
 * Callback interface with six methods: stream end, format change and initialization, decoder
 * release, play-when-ready and loading changes.
 */
package app.ads;

public interface PlaybackListener {
    void onStreamEnded();
    void onFormatChanged(com.google.android.gms.internal.ads.m5_2 format);
    void onFormatInitialized(com.google.android.gms.internal.ads.m5_2 format);
    void onPlayWhenReadyChanged(boolean ready);
    void onDecoderReleased(com.google.android.gms.internal.ads.m5_2 format);
    void onLoadingChanged(boolean loading);
}
