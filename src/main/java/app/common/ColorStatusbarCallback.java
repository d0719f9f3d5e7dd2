package app.common;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.statusbar.ColorStatusbarActivity;

/**
 * Accepts an x3.b_2 in a and ignores it; the activity passed in is not kept.
 */
public class ColorStatusbarCallback implements x3.c_2 {
    public ColorStatusbarCallback(ColorStatusbarActivity activity) {
    }

    @Override
    public void a(x3.b_2 ad) {

    }
}
