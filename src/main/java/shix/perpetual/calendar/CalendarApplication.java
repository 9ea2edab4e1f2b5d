package shix.perpetual.calendar;

import android.app.Application;

import com.bytedance.sdk.djx.DJXSdk;

import shix.perpetual.calendar.system.CommonUtil;
import shix.perpetual.calendar.system.ContentCommon;

/**
 * Starts the short-drama SDK; the video tabs open only after it reports started.
 */
public class CalendarApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DJXSdk.start((isSuccess, message) -> {
            CommonUtil.Log(1, "SHIXAD----DJXSdk start: " + isSuccess + " " + message);
            ContentCommon.isInitCSJ = isSuccess;
        });
    }
}
