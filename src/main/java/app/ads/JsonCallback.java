/*
 * Callback that receives one JSONObject.
 */
package app.ads;

import org.json.JSONObject;

public interface JsonCallback {
    void handleJson(JSONObject json);
}
