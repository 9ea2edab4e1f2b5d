/*
 * Like WeatherBean, the outer class only wraps the row type; each DataBean gives a place name with
 * its parent city and province, the three texts the search list matches and colors.
 */
package shix.perpetual.calendar.bean;

/** City search results. */
public class WeatherCityBean {

    public static class DataBean {
        private String name;
        private String parent_city_name;
        private String parent_province_name;

        public String getName() {
            return name;
        }

        public String getParent_city_name() {
            return parent_city_name;
        }

        public String getParent_province_name() {
            return parent_province_name;
        }
    }
}
