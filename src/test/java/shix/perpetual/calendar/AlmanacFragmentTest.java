/*
 * Opens the almanac view of the main activity and walks it through today, the next day, the day
 * before, a picked day and a picked day past 2024. After each step it checks every almanac label
 * against what the lunar library computes for the same date. The test's Calendar tracks the day
 * the screen should show. The LocalApi rule serves the answers on a local port, and idleUntil runs
 * the main looper until the screen has caught up.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static shix.perpetual.calendar.LocalApi.idleUntil;
import static shix.perpetual.calendar.LocalApi.pick;

import android.os.Looper;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import shix.perpetual.calendar.ui.main.MainActivity;
import shix.perpetual.calendar.ui.main.almanac.DateQueryActivity;
import shix.perpetual.calendar.ui.main.home.FortuneActivity;

@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest {
    @Rule
    public LocalApi api = new LocalApi();

    private MainActivity activity;

    /**
     * Reads the current text of a view in the activity under test; the id must name a TextView or
     * the cast throws.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Calendar.MONTH counts from 0, so March is 2 and the lunar library is given 3. The lunar date
     * label is waited on first because the screen fills in only after the answers arrive; once it
     * matches, the other labels are compared without waiting. The title has no zero padding, for
     * example 2024-2-11.
     */
    private void assertAlmanacOf(Calendar day) {
        Lunar lunar = Solar.fromYmd(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)).getLunar();
        String date = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        idleUntil(() -> text(R.id.tv_fortune_lunar_date).equals(date));
        assertEquals(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH),
                text(R.id.view_actionBar_title_home));
        assertEquals(String.join(" ", lunar.getDayYi()), text(R.id.tv_yi_textview));
        assertEquals(String.join(" ", lunar.getDayJi()), text(R.id.tv_ji_textview));
        assertEquals("冲" + lunar.getDayChongShengXiao(), text(R.id.tv_cho_sha_up));
        assertEquals("煞" + lunar.getDaySha(), text(R.id.tv_cho_sha_down));
        assertEquals(lunar.getPengZuGan(), text(R.id.tv_lucky_day_up));
        // The screen shows the second pengzu line with a leading space, so the expected text adds
        // one.
        assertEquals(" " + lunar.getPengZuZhi(), text(R.id.tv_lucky_day_down));
        assertEquals(lunar.getDayNaYin(), text(R.id.tv_five_up));
        assertEquals(String.join(" ", lunar.getDayJiShen()), text(R.id.tv_today_fetal_up));
        assertEquals(String.join(" ", lunar.getDayXiongSha()), text(R.id.tv_constellation_up));
    }

    @Test
    public void showsTodayThenTheNextAndPreviousDay() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main activity from the home view to the almanac view, which then shows
        // today.
        activity.findViewById(R.id.cl_almanac).performClick();
        Calendar day = Calendar.getInstance();
        assertAlmanacOf(day);

        activity.findViewById(R.id.iv_fortune_next_day).performClick();
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertAlmanacOf(day);

        // From tomorrow, two steps back give yesterday: +1, then -2, ends at -1 from today.
        activity.findViewById(R.id.iv_fortune_last_day).performClick();
        activity.findViewById(R.id.iv_fortune_last_day).performClick();
        day.add(Calendar.DAY_OF_MONTH, -2);
        assertAlmanacOf(day);

        activity.findViewById(R.id.ll_center_title).performClick();
        // Picks 10 February 2024; one step forward makes it the 11th, which set() writes into the
        // same Calendar without touching its time fields.
        pick(2024, 2, 10);
        activity.findViewById(R.id.iv_fortune_next_day).performClick();
        day.set(2024, Calendar.FEBRUARY, 11);
        assertAlmanacOf(day);

        // The picker reaches past 2024.
        day = Calendar.getInstance();
        // The first day of next month always lies after today, so on the screen and here one step
        // forward lands on the 2nd of that month.
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        activity.findViewById(R.id.ll_center_title).performClick();
        pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        activity.findViewById(R.id.iv_fortune_next_day).performClick();
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertAlmanacOf(day);
    }

    @Test
    public void titleLinksOpenFortuneAndDaySearch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.cl_almanac).performClick();
        // Lets the almanac view's pending work run before the started-activity queue is cleared,
        // so only intents from the two clicks below are seen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.ll_title_left).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next check sees only the
        // one from the day-search link.
        assertEquals(FortuneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.ll_yellow_jiri_query).performClick();
        assertEquals(DateQueryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
