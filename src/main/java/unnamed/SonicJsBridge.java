package unnamed;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.zz.za.SonicSessionClientImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page's "sonic" JavaScript interface: tells the page how it was loaded and when.
 */
public class SonicJsBridge {
    private final SonicSessionClientImpl sessionClient;
    private final Intent intent;

    public SonicJsBridge(SonicSessionClientImpl sessionClient, Intent intent) {
        this.sessionClient = sessionClient;
        this.intent = intent;
    }

    /**
     * JSON with clickTime (the tap that opened the page), loadUrlTime (the load's start) and sonic
     * (whether a Sonic session served the page).
     */
    @JavascriptInterface
    public String getPerformance() throws JSONException {
        return new JSONObject()
                .put("clickTime", intent.getLongExtra("clickTime", -1))
                .put("loadUrlTime", intent.getLongExtra("loadUrlTime", -1))
                .put("sonic", sessionClient != null)
                .toString();
    }
}
