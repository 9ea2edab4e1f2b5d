/*
 * Models one day's almanac reply as a status code plus a nested result of eight text fields. There
 * are no setters or constructors, so the private fields can only be filled reflectively, as a JSON
 * parser that matches keys to field names does, and callers read them through the getters.
 */
package shix.perpetual.calendar.bean;

/** The almanac of one day. */
public class AlmanacBean {
    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Holds the day's text entries; each getter returns its field as stored, so a field that was
     * never filled reads as null.
     */
    public static class ResultBean {
        private String yinli;
        private String yi;
        private String ji;
        private String chongsha;
        private String baiji;
        private String wuxing;
        private String jishen;
        private String xiongshen;

        public String getYinli() {
            return yinli;
        }

        public String getYi() {
            return yi;
        }

        public String getJi() {
            return ji;
        }

        public String getChongsha() {
            return chongsha;
        }

        public String getBaiji() {
            return baiji;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getJishen() {
            return jishen;
        }

        public String getXiongshen() {
            return xiongshen;
        }
    }
}
