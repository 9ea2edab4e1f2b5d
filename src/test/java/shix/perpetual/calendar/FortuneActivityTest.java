/*
 * Opens the fortune screen and checks its three tabs. Each tab page is a FortuneItemFragment; the
 * test waits until all three pages have loaded. It then checks each page's fields against the sign
 * for this month, today's values, the ISO week number and the month number. It also checks that
 * the ad views stay gone.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static shix.perpetual.calendar.LocalApi.idleUntil;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import shix.perpetual.calendar.ui.main.home.FortuneActivity;
import shix.perpetual.calendar.ui.main.home.FortuneItemFragment;

@RunWith(RobolectricTestRunner.class)
public class FortuneActivityTest {
    @Rule
    public LocalApi api = new LocalApi();

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void tabsLoadTheSignOfThisMonthAndTheAdStaysHidden() {
        FortuneActivity activity = Robolectric.buildActivity(FortuneActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tl_my_article_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("本周", tabs.getTabAt(1).getText().toString());
        List<Fragment> pages = new ArrayList<>();
        // Keeps only the fortune pages, in the order the fragment manager lists them; the test
        // reads that order as today, week, month.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FortuneItemFragment) {
                pages.add(fragment);
            }
        }
        assertEquals(3, pages.size());
        Fragment today = pages.get(0), week = pages.get(1), month = pages.get(2);
        // The pages load their answers independently, so the test waits for one filled field on
        // each.
        idleUntil(() -> !text(today, R.id.tv_love_number).isEmpty() && !text(week, R.id.tv_money).isEmpty()
                && !text(month, R.id.tv_money).isEmpty());

        // The sign comes from the month number, 1 to 12, as FortuneItemFragment maps it.
        String sign = FortuneItemFragment.getConstellation(Calendar.getInstance().get(Calendar.MONTH) + 1);
        assertTrue(text(today, R.id.tv_comprehensive).startsWith(sign + "今日综合运势"));
        // The love value must be two digits followed by a percent sign, and the lucky number a
        // single digit from 1 to 9.
        assertTrue(text(today, R.id.tv_love_number).matches("\\d\\d%"));
        assertTrue(text(today, R.id.tv_lucky_number).matches("[1-9]"));
        assertEquals(View.GONE, today.getView().findViewById(R.id.ll_2).getVisibility());

        assertEquals(sign, text(week, R.id.tv_constellation));
        // On the week page the lucky-number label holds the ISO week of the year.
        assertEquals(String.valueOf(LocalDate.now().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)), text(week, R.id.tv_lucky_number));
        assertTrue(text(week, R.id.tv_cause).startsWith("工作运势"));
        assertEquals(View.GONE, week.getView().findViewById(R.id.ll_lucky_color).getVisibility());

        assertEquals(sign, text(month, R.id.tv_constellation));
        // On the month page the same label holds the month, 1 to 12.
        assertEquals(String.valueOf(LocalDate.now().getMonthValue()), text(month, R.id.tv_lucky_number));
        assertTrue(text(month, R.id.tv_comprehensive).startsWith("综合运势"));

        assertEquals(View.GONE, activity.findViewById(R.id.express_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_adshow).getVisibility());
    }
}
