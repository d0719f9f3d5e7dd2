/*
 * Gson fills this from the server's JSON. The list starts empty, so the getter returns an empty
 * list rather than null when the key is missing.
 */
package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpaper list the server returns: {"notificationbarbg": [{"image_url": "..."}, ...]}.
 */
public class Wallpaper {

    @SerializedName("notificationbarbg")
    private List<BackgroundItem> notificationbarbg = new ArrayList<>();

    public List<BackgroundItem> getNotificationbarbg() {
        return notificationbarbg;
    }
}
