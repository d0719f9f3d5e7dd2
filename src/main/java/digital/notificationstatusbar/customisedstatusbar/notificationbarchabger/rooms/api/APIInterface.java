package digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.api;

import digital.notificationstatusbar.customisedstatusbar.notificationbarchabger.rooms.pojo.Wallpaper;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The wallpaper server, relative to the data address from SplashActivity.DigitalData().
 */
public interface APIInterface {

    /**
     * A relative path, so the Retrofit base address must end in "/" for it to be appended.
     */
    @GET("wallpapers.json")
    Call<Wallpaper> doGetListResources();
}
