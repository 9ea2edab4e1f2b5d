/*
 * Models a monthly horoscope reply in flat fields: a status code, the sign's name, the month as an
 * int, and four text readings for overall, love, work and money, read through getters only.
 */
package shix.perpetual.calendar.bean;

/** This month's horoscope of a sign. */
public class MonthFortuneBean {
    private int error_code;
    private String name;
    private int month;
    private String all;
    private String love;
    private String work;
    private String money;

    public int getError_code() {
        return error_code;
    }

    public String getName() {
        return name;
    }

    public int getMonth() {
        return month;
    }

    public String getAll() {
        return all;
    }

    public String getLove() {
        return love;
    }

    public String getWork() {
        return work;
    }

    public String getMoney() {
        return money;
    }
}
