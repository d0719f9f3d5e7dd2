/*
 * Carries the SatusbarFrameActivity that FrameClickListener reaches by casting the adapter's
 * listener to this type.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar;

public class FrameSelectListener implements FrameAdapter.OnFrameSelectedListener {
    public final SatusbarFrameActivity activity;

    public FrameSelectListener(SatusbarFrameActivity activity) {
        this.activity = activity;
    }
}
