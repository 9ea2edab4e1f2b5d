/*
 * Holds only the nested row type; the outer class has no fields, so a list of rows is parsed
 * straight into DataBean, as AdapterTest does with a typed list token.
 */
package shix.perpetual.calendar.bean;

/** Daily weather rows of a city. */
public class WeatherBean {

    /**
     * Every value, temperatures included, is a string, such as high "2" and low "-5" in the tests.
     */
    public static class DataBean {
        private String city;
        private String ymd;
        private String type;
        private String high;
        private String low;
        private String fx;

        public String getCity() {
            return city;
        }

        public String getYmd() {
            return ymd;
        }

        public String getType() {
            return type;
        }

        public String getHigh() {
            return high;
        }

        public String getLow() {
            return low;
        }

        public String getFx() {
            return fx;
        }
    }
}
