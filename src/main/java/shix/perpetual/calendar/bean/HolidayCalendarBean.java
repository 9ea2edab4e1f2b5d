/*
 * Models a holiday lookup reply: a status code and one nested holiday with its name, date text and
 * an integer rest value, all read through getters only.
 */
package shix.perpetual.calendar.bean;

/** The next public holiday after a date; code 0 on success. */
public class HolidayCalendarBean {
    private int code;
    private HolidayBean holiday;

    public int getCode() {
        return code;
    }

    public HolidayBean getHoliday() {
        return holiday;
    }

    public static class HolidayBean {
        private String name;
        private String date;
        /**
         * An int, so it can never be null; when not filled it keeps Java's default of 0.
         */
        private int rest;

        public String getName() {
            return name;
        }

        public String getDate() {
            return date;
        }

        public int getRest() {
            return rest;
        }
    }
}
