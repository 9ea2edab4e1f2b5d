/*
 * Models the catalogue of yi/ji items: a status code and a list of named groups, each holding
 * items that pair a display name with a symbol, all read through getters over reflectively filled
 * fields.
 */
package shix.perpetual.calendar.bean;

import java.util.List;

/** The yi/ji items in groups, each item with its query symbol. */
public class YIjIBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Both fields are strings; name is the text for display and symbol the key to pass on.
         */
        public static class ListBean {
            private String name;
            private String symbol;

            public String getName() {
                return name;
            }

            public String getSymbol() {
                return symbol;
            }
        }
    }
}
