/*
 * Models a weekly horoscope reply in flat fields: status code, sign name, the week number as an
 * int, and job, love, work and money text, read through getters only.
 */
package shix.perpetual.calendar.bean;

/** This week's horoscope of a sign. */
public class WeekFortuneBean {
    private int error_code;
    private String name;
    private int weekth;
    private String job;
    private String love;
    private String work;
    private String money;

    public int getError_code() {
        return error_code;
    }

    public String getName() {
        return name;
    }

    public int getWeekth() {
        return weekth;
    }

    public String getJob() {
        return job;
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
