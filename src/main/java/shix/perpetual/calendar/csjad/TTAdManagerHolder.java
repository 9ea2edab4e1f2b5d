package shix.perpetual.calendar.csjad;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Keeps the one ad manager of the app.
 */
public class TTAdManagerHolder {
    private static TTAdManager manager;

    public static TTAdManager get() {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }
}
