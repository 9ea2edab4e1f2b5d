package shix.perpetual.calendar.system;

import android.util.Log;

public class CommonUtil {
    /**
     * Writes a debug line under the "SHIX" tag; level 1 is debug, any other level is info.
     */
    public static void Log(int level, String msg) {
        if (level == 1) {
            Log.d("SHIX", msg);
        } else {
            Log.i("SHIX", msg);
        }
    }
}
