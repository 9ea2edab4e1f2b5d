/*
 * Models a day-info reply nested three deep, error code, then result, then data. Each getter
 * returns its level as stored, so a level the reply left out comes back null and a caller checks
 * each one before reaching the lunar date, weekday and suit/avoid text.
 */
package shix.perpetual.calendar.bean;

/** Day info: lunar date, weekday and the day's yi/ji, joined with ".". */
public class PerpetualCalendarBean {
    private int error_code;
    private ResultBean result;

    public int getError_code() {
        return error_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String lunar;
            private String lunarYear;
            private String weekday;
            /**
             * suit and avoid are each one string; splitting them on the literal dot needs the dot
             * escaped when a regex split is used.
             */
            private String suit;
            private String avoid;

            public String getLunar() {
                return lunar;
            }

            public String getLunarYear() {
                return lunarYear;
            }

            public String getWeekday() {
                return weekday;
            }

            public String getSuit() {
                return suit;
            }

            public String getAvoid() {
                return avoid;
            }
        }
    }
}
