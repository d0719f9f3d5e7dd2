package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One wallpaper of the server's list: the address of its image.
 */
public class BackgroundItem {

    /**
     * Filled by Gson from "image_url"; it stays null when the key is missing.
     */
    @SerializedName("image_url")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
