/*
 * Models a daily horoscope reply in flat fields: status code, sign name, the all and love scores,
 * a color, a number, the QFriend text and a summary, all through getters.
 */
package shix.perpetual.calendar.bean;

/** Today's horoscope of a sign; all and love are bare numbers. */
public class TodayFortuneBean {
    private int error_code;
    private String name;
    private String all;
    private String color;
    private String love;
    /**
     * number is an int while the score fields are strings, so scores need parsing before any
     * arithmetic.
     */
    private int number;
    private String QFriend;
    private String summary;

    public int getError_code() {
        return error_code;
    }

    public String getName() {
        return name;
    }

    public String getAll() {
        return all;
    }

    public String getColor() {
        return color;
    }

    public String getLove() {
        return love;
    }

    public int getNumber() {
        return number;
    }

    public String getQFriend() {
        return QFriend;
    }

    public String getSummary() {
        return summary;
    }
}
