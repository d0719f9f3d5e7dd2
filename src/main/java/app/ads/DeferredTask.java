/*
 * Runnable that stores a receiver, a payload and a time, and in run makes one call chosen by
 * taskType. Type 0 gives the message and time to the component's g, then passes the component's
 * string form to g.b. Type 1 reports a rendered first frame for trackId to the dispatcher's
 * listener.
 */
package app.ads;

public final class DeferredTask implements Runnable {
    public final int taskType;
    public final Object receiver;
    public final Object payload;
    public final long timeUs;

    public DeferredTask(com.google.android.gms.internal.ads.u0_2 component, String message, long elapsedTime) {
        taskType = 0;
        receiver = component;
        payload = message;
        timeUs = elapsedTime;
    }

    public DeferredTask(VideoEventDispatcher component, Object trackId, long elapsedTime) {
        taskType = 1;
        // Fields are filled crosswise here: the dispatcher goes in payload and the track id in
        // receiver, matching how run reads them back.
        payload = component;
        receiver = trackId;
        timeUs = elapsedTime;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                com.google.android.gms.internal.ads.u0_2 component = (com.google.android.gms.internal.ads.u0_2) receiver;
                component.g.a((String) payload, timeUs);
                component = (com.google.android.gms.internal.ads.u0_2) receiver;
                component.g.b(component.toString());
                return;
            default:
                VideoEventDispatcher player = (VideoEventDispatcher) payload;
                Object trackId = receiver;
                long elapsedTime = timeUs;
                VideoEventListener renderer = player.listener;
                int i = Platform.sdkVersion;
                renderer.onRenderedFirstFrame(trackId, elapsedTime);
                return;
        }
    }
}
