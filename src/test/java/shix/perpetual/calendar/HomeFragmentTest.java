/*
 * Drives the home view of the main activity. It checks today's lunar date, yi and ji labels, next
 * festival, fortune ring and summary. It then loads days chosen through the title's date picker or
 * through the calendar's change listener. A failing API must leave the shown day alone and hide
 * the festival row, and a later good answer must bring the row back.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shix.perpetual.calendar.LocalApi.idleUntil;
import static shix.perpetual.calendar.LocalApi.pick;

import android.view.View;
import android.widget.CalendarView;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import shix.perpetual.calendar.ui.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public LocalApi api = new LocalApi();

    private MainActivity activity;

    /**
     * Reads a TextView's text from the main activity; the id must name a TextView.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the app and waits for the four answers about today. */
    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These two labels are the ones the test waits on as the sign that today's answers have
        // all arrived.
        idleUntil(() -> !text(R.id.tv_calendar_ganqing).isEmpty() && !text(R.id.tv_calendar_lunar_jieri).isEmpty());
    }

    /** Picks a day on the calendar view as a tap would (month 1 to 12). */
    private void select(int year, int month, int day) {
        // The listener is read from CalendarView's private delegate by reflection and called
        // directly, so the view's own selected date does not change. CalendarView months count
        // from 0, hence month - 1.
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        CalendarView.OnDateChangeListener listener =
                ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, year, month - 1, day);
    }

    @Test
    public void showsTodayWithYiJiSplitHolidayAndFortune() {
        start();
        LocalDate today = LocalDate.now();
        Lunar lunar = Solar.fromYmd(today.getYear(), today.getMonthValue(), today.getDayOfMonth()).getLunar();
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(R.id.tv_calendar_today));
        assertEquals(lunar.getYearInGanZhi() + "年", text(R.id.tv_calendar_lunar_year));
        List<String> yi = lunar.getDayYi();
        assertEquals(yi.get(0), text(R.id.tv_yi_one));
        if (yi.size() > 1) {
            // A second yi longer than two characters is cut to its first two plus "..."; a
            // four-character entry shows as two characters and the ellipsis.
            String second = yi.get(1).length() > 2 ? yi.get(1).substring(0, 2) + "..." : yi.get(1);
            assertEquals(second, text(R.id.tv_yi_two));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_yi_two).getVisibility());
        }
        assertEquals(lunar.getDayJi().get(0), text(R.id.tv_ji_one));
        // The holiday date is MM-dd, and the days-until text starts with a non-zero digit.
        assertTrue(text(R.id.tv_calendar_lunar_jieri_holiday).matches("\\d\\d-\\d\\d"));
        assertTrue(text(R.id.tv_calendar_lunar_after_jieri_date).matches("[1-9]\\d*天后"));
        // Reads the progress ring's private value field; today's score must lie from 60 up to, but
        // not including, 100.
        float ring = ReflectionHelpers.getField(activity.findViewById(R.id.circle_progress), "value");
        assertTrue(ring >= 60 && ring < 100);
        assertTrue(text(R.id.tv_calendar_zonghe).startsWith("综合运势"));
    }

    @Test
    public void datePickedInTitleLoadsThatDay() {
        start();
        activity.findViewById(R.id.ll_center_title_home).performClick();
        pick(2024, 3, 5);

        // A date set through the picker shows in the title as a zero-padded ISO date.
        assertEquals("2024-03-05", text(R.id.view_actionBar_title));
        // 5 March 2024 is lunar 正月廿五, and the next festival is 清明 on 4 April, a Thursday. That is
        // 26 days left in March plus 4, so 30 days after.
        idleUntil(() -> text(R.id.tv_calendar_today).equals("正月廿五") && text(R.id.tv_calendar_lunar_jieri).equals("清明"));
        assertEquals("星期二", text(R.id.tv_calendar_lunar_week));
        assertEquals("04-04", text(R.id.tv_calendar_lunar_jieri_holiday));
        assertEquals("Thursday", text(R.id.tv_calendar_lunar_after_jieri_week));
        assertEquals("30天后", text(R.id.tv_calendar_lunar_after_jieri_date));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_ji_two).getVisibility());

        // A day with one yi and one ji hides the second labels of the day before.
        select(2024, 6, 5);
        // Waits for the new day's yi, since the second labels are hidden only when its answer
        // arrives.
        idleUntil(() -> text(R.id.tv_yi_one).equals("诸事不宜"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_yi_two).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_ji_two).getVisibility());

        // The picker reaches past 2024.
        LocalDate next = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        activity.findViewById(R.id.ll_center_title_home).performClick();
        pick(next.getYear(), next.getMonthValue(), next.getDayOfMonth());
        // Only the title is checked for this day.
        assertEquals(next.toString(), text(R.id.view_actionBar_title));
    }

    @Test
    public void failedQueryKeepsDayHidesHolidayAndNextDayShowsItAgain() throws Exception {
        start();
        String today = text(R.id.tv_calendar_today);
        // From here every request gets an error code from the failing server.
        api.failAll();
        select(2024, 10, 1);
        // Selecting a day sends four requests; the wait ends when all four have failed and the
        // festival row is gone.
        idleUntil(() -> api.failed.get() == 4 && activity.findViewById(R.id.llViewJie).getVisibility() == View.GONE);
        // A day chosen on the calendar shows in the title as year 年 month 日, unlike the dashed
        // form the picker gives.
        assertEquals("2024年10月1日", text(R.id.view_actionBar_title));
        // The lunar day label keeps the text it had before the failed answers.
        assertEquals(today, text(R.id.tv_calendar_today));
        assertEquals(View.GONE, activity.findViewById(R.id.viewJie).getVisibility());

        api.recover();
        // After recovery, 10 September 2024 has 中秋 as its next festival, and both festival views
        // show again.
        select(2024, 9, 10);
        Lunar lunar = Solar.fromYmd(2024, 9, 10).getLunar();
        idleUntil(() -> text(R.id.tv_calendar_lunar_jieri).equals("中秋"));
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(R.id.tv_calendar_today));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llViewJie).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewJie).getVisibility());
    }
}
