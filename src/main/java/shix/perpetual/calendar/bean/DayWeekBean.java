/*
 * Models a reply listing the days that match one yi or ji item: a status code, then data holding a
 * description block and the list of matching days. Like the other beans it has only getters over
 * private fields, so values come in by reflective parsing, and the nested classes mirror the
 * reply's nesting level by level.
 */
package shix.perpetual.calendar.bean;

import java.util.List;

/** The days in a range whose yi (or ji) holds one item. */
public class DayWeekBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private List<ListBean> list;

        public InfoBean getInfo() {
            return info;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Describes the queried item itself rather than any one day in the list.
         */
        public static class InfoBean {
            private String name;
            private String description;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }
        }

        /**
         * One matching day; every field, the date and weekday included, stays a string, so any
         * date arithmetic needs parsing first.
         */
        public static class ListBean {
            private String date;
            private String week;
            private String nongli_yue;
            private String nongli_ri;
            private String suici_nian;
            private String suici_yue;

            public String getDate() {
                return date;
            }

            public String getWeek() {
                return week;
            }

            public String getNongli_yue() {
                return nongli_yue;
            }

            public String getNongli_ri() {
                return nongli_ri;
            }

            public String getSuici_nian() {
                return suici_nian;
            }

            public String getSuici_yue() {
                return suici_yue;
            }
        }
    }
}
