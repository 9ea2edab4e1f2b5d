/*
 * Tests the two day-search screens. The query screen lists groups of tags; a tag opens the result
 * screen with that tag's symbol and the yi or ji side chosen above the list. The result screen
 * counts the matching days in a date range, can keep only weekends, and refuses a start after the
 * end. Expected counts come from weddingDays, which asks the lunar library about each day.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shix.perpetual.calendar.LocalApi.idleUntil;
import static shix.perpetual.calendar.LocalApi.pick;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nlf.calendar.Solar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;

import shix.perpetual.calendar.bean.YIjIBean;
import shix.perpetual.calendar.ui.adapter.DateAdapter;
import shix.perpetual.calendar.ui.main.almanac.DateQueryActivity;
import shix.perpetual.calendar.ui.main.almanac.QueryResultActivity;

@RunWith(RobolectricTestRunner.class)
public class DaySearchTest {
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * Reads a TextView's text from the given activity; the id must name a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The days from start to end whose yi holds 嫁娶, only weekends if asked. */
    private static int weddingDays(LocalDate start, LocalDate end, boolean weekends) {
        int days = 0;
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            boolean weekend = day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY;
            if ((weekend || !weekends) && Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth())
                    .getLunar().getDayYi().contains("嫁娶")) {
                days++;
            }
        }
        return days;
    }

    @Test
    public void tagsOpenTheQueryOfTheChosenSide() {
        // Holds AsyncTask background work in a queue, so the ji tap below happens before the list
        // has loaded.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        DateQueryActivity activity = Robolectric.buildActivity(DateQueryActivity.class).setup().get();
        // Tapped before the list has come back: the choice must hold all the same.
        activity.findViewById(R.id.tv_ji).performClick();
        // Releases the queued load only after the tap, so the list arrives after the choice was
        // made.
        background.runAll();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        idleUntil(() -> list.getChildCount() > 0);
        ViewGroup tags = list.getChildAt(0).findViewById(R.id.item_flow);
        assertEquals("婚姻", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("嫁娶", ((TextView) tags.getChildAt(0)).getText().toString());
        // The yi label's white text is what the test takes as the ji side being in force.
        assertEquals(activity.getColor(R.color.color_white), ((TextView) activity.findViewById(R.id.tv_yi)).getCurrentTextColor());

        // The first tag of the first group (婚姻, 嫁娶) must open the result screen with jiaqu and the
        // ji side chosen earlier.
        tags.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QueryResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("jiaqu", intent.getStringExtra("symbol"));
        assertEquals("ji", intent.getStringExtra("result"));

        activity.findViewById(R.id.tv_yi).performClick();
        // Lets the list rebind after switching to yi; the second tag of the first group then opens
        // nacai.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.item_flow)).getChildAt(1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("nacai", intent.getStringExtra("symbol"));
        assertEquals("yi", intent.getStringExtra("result"));

        // Another list in which two groups share a tag name: each tag opens its own symbol.
        ((DateAdapter) list.getAdapter()).setDataList(new Gson().fromJson("{data:[{name:'婚姻',list:[{name:'出行',symbol:'chuxing'}]},"
                + "{name:'生活',list:[{name:'出行',symbol:'yuanxing'}]}]}", YIjIBean.class).getData());
        // Lays out the new two-group list, so child 1 is the second group.
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) list.getChildAt(1).findViewById(R.id.item_flow)).getChildAt(0).performClick();
        // Both groups have a tag named 出行; tapping the one in the second group must give yuanxing,
        // not chuxing.
        assertEquals("yuanxing", shadowOf(activity).getNextStartedActivity().getStringExtra("symbol"));
    }

    @Test
    public void resultCountsTheDaysFiltersWeekendsAndRefusesAStartAfterTheEnd() {
        Intent intent = new Intent().putExtra("symbol", "jiaqu").putExtra("result", "yi");
        QueryResultActivity activity = Robolectric.buildActivity(QueryResultActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // The title appears once the answer for the symbol has come back.
        idleUntil(() -> text(activity, R.id.tv_title).equals("宜嫁娶"));
        LocalDate today = LocalDate.now();
        // The screen's default range runs from today through six months ahead, both ends included.
        int all = weddingDays(today, today.plusMonths(6), false);
        assertEquals("宜嫁娶 " + all + " 天", text(activity, R.id.tv_day_size));
        assertEquals(all, list.getAdapter().getItemCount());
        assertEquals("男娶女嫁，举行婚礼。", text(activity, R.id.tv_title_msg));
        assertEquals(today.toString(), text(activity, R.id.tv_star_time));

        // Turns on the weekend-only filter; the count label updates at once, before any idling.
        activity.findViewById(R.id.sw_week).performClick();
        int weekends = weddingDays(today, today.plusMonths(6), true);
        assertEquals("宜嫁娶 " + weekends + " 天", text(activity, R.id.tv_day_size));
        // Lays out the filtered rows; only the rows attached to the RecyclerView are checked for a
        // weekend day name.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            String week = ((TextView) list.getChildAt(i).findViewById(R.id.tv_date_week)).getText().toString();
            assertTrue(week, week.equals("星期六") || week.equals("星期天"));
        }

        // A new end, past 2024, keeps the weekend filter.
        LocalDate end = today.plusMonths(2).withDayOfMonth(1);
        // The new end is the first day of the month two months ahead, so the range still starts
        // today.
        activity.findViewById(R.id.tv_end_time).performClick();
        pick(end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        int monthWeekends = weddingDays(today, end, true);
        // The changed range means a new query, so the count is waited on.
        idleUntil(() -> text(activity, R.id.tv_day_size).equals("宜嫁娶 " + monthWeekends + " 天"));
        assertEquals(monthWeekends, list.getAdapter().getItemCount());
        activity.findViewById(R.id.sw_week).performClick();
        int month = weddingDays(today, end, false);
        assertEquals(month, list.getAdapter().getItemCount());

        // 1 March 2024 lies before today's start date, so the end is refused with a toast and the
        // count from the previous range stays.
        activity.findViewById(R.id.tv_end_time).performClick();
        pick(2024, 3, 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("宜嫁娶 " + month + " 天", text(activity, R.id.tv_day_size));

        // The start is moved first; setting the same end before it would be refused again.
        activity.findViewById(R.id.tv_star_time).performClick();
        pick(2024, 1, 1);
        activity.findViewById(R.id.tv_end_time).performClick();
        pick(2024, 3, 1);
        int january = weddingDays(LocalDate.of(2024, 1, 1), LocalDate.of(2024, 3, 1), false);
        idleUntil(() -> text(activity, R.id.tv_day_size).equals("宜嫁娶 " + january + " 天"));
        // The accepted end is shown as an ISO date.
        assertEquals("2024-03-01", text(activity, R.id.tv_end_time));
    }
}
