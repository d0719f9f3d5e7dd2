/*
 * Thread that flushes and then releases one AudioTrack. A finally block then calls open on the
 * owner's e, so that call happens even when flush or release throws.
 */
package app.ads;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
    public final AudioTrack audioTrack;
    public final com.google.android.gms.internal.ads.yy owner;

    @Override
    public final void run() {
        try {
            audioTrack.flush();
            this.audioTrack.release();
        } finally {
            this.owner.e.open();
        }
    }

    public AudioTrackReleaseThread(com.google.android.gms.internal.ads.yy owner, AudioTrack audioTrack) {
        super("ExoPlayer:AudioTrackReleaseThread");
        this.owner = owner;
        this.audioTrack = audioTrack;
    }
}
