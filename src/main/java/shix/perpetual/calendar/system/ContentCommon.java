package shix.perpetual.calendar.system;

public class ContentCommon {
    /**
     * Set once the short-drama SDK reports that it started; the video tabs need it.
     */
    public static boolean isInitCSJ = false;
}
