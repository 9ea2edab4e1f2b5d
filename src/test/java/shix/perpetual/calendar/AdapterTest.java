/*
 * Robolectric tests for the weather list, city list, city search and weather pager adapters, run
 * against real layouts and resources. Rows come from inline JSON through Gson, and each test
 * creates a holder and binds it by hand as a RecyclerView would, then reads text, text color or
 * the icon's source resource. The pager test also sets up MainActivity and idles the main looper
 * so fragment transactions finish before checking.
 */
package shix.perpetual.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shix.perpetual.calendar.bean.WeatherBean;
import shix.perpetual.calendar.bean.WeatherCityBean;
import shix.perpetual.calendar.ui.adapter.ManageCityAdapter;
import shix.perpetual.calendar.ui.adapter.SearchAdapter;
import shix.perpetual.calendar.ui.adapter.ViewPagerAdapter;
import shix.perpetual.calendar.ui.adapter.WeatherAdapter;
import shix.perpetual.calendar.ui.main.MainActivity;
import shix.perpetual.calendar.ui.main.weather.WeatherItemFragment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    @Rule
    public LocalApi api = new LocalApi();

    /**
     * One application context and one parent FrameLayout are shared by every holder a test
     * creates.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    /**
     * Four rows with four different weather types, so each label and icon case gets one row; high
     * "2" and low "-5" check a negative temperature. The keys are unquoted, which Gson's lenient
     * reading accepts.
     */
    private static final String DAYS = "[{city:'广州',ymd:'20240103',type:'多云转晴',high:'30',low:'20',fx:'东风'},"
            + "{city:'广州',ymd:'20240104',type:'小雨转中雨',high:'25',low:'18',fx:'北风'},"
            + "{city:'广州',ymd:'20240105',type:'大雪',high:'2',low:'-5',fx:'西风'},"
            + "{city:'广州',ymd:'20240106',type:'雷阵雨',high:'28',low:'22',fx:'南风'}]";

    /**
     * The TypeToken keeps the element type that erasure would drop, so Gson builds bean rows
     * instead of maps.
     */
    private static <T> List<T> rows(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private static String text(RecyclerView.ViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static int icon(RecyclerView.ViewHolder holder) {
        ImageView icon = holder.itemView.findViewById(R.id.item_iv_weather);
        // 0 means no background was set; otherwise the shadow reports which resource the drawable
        // came from, the value the icon checks compare.
        return icon.getBackground() == null ? 0 : shadowOf(icon.getBackground()).getCreatedFromResId();
    }

    @Test
    public void weatherRowsShowDayLabelTemperatureWindAndIcon() {
        WeatherAdapter adapter = new WeatherAdapter(context);
        adapter.setDataList(rows(DAYS, new TypeToken<List<WeatherBean.DataBean>>() {}));
        // Row i must read labels[i]: three relative day labels, then a weekday name for the fourth
        // row.
        String[] labels = {"昨天", "今天", "明天", "周六"};
        // Expected icon per row in the same order; the 0 says the fourth type leaves the icon
        // without a background.
        int[] icons = {R.mipmap.ic_00, R.mipmap.ic_03, R.mipmap.ic_17, 0};
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
            adapter.bindViewHolder((WeatherAdapter.ViewHolder) holder, i);
            assertEquals(labels[i], text(holder, R.id.item_date));
            assertEquals(icons[i], icon(holder));
        }
        // A fresh holder bound to row 2 checks the text fields; temperatures join as high℃/low℃,
        // so 2 and -5 give 2℃/-5℃.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder((WeatherAdapter.ViewHolder) holder, 2);
        assertEquals("2℃/-5℃", text(holder, R.id.item_temperature));
        assertEquals("西风", text(holder, R.id.item_fx));
        assertEquals("广州", text(holder, R.id.item_city));
    }

    @Test
    public void longPressOnACityReportsItsRow() {
        List<Integer> reported = new ArrayList<>();
        // reported::add is the long-press callback, so the list records each row position passed
        // to it.
        ManageCityAdapter adapter = new ManageCityAdapter(context, reported::add);
        adapter.setDataList(rows(DAYS, new TypeToken<List<WeatherBean.DataBean>>() {}));
        ManageCityAdapter.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("25℃/18℃", text(holder, R.id.item_temperature));
        assertEquals(R.mipmap.ic_03, icon(holder));
        // performLongClick returns true only when a long-click listener handled it, and the
        // callback must then have received position 1.
        assertTrue(holder.itemView.findViewById(R.id.cl_context).performLongClick());
        assertEquals(Arrays.asList(1), reported);
    }

    @Test
    public void searchMarksMatchesAndReportsTheClickedRow() {
        List<WeatherCityBean.DataBean> cities = rows("[{name:'天河',parent_city_name:'广州',parent_province_name:'广东'},"
                + "{name:'广州',parent_city_name:'广州',parent_province_name:'广东'}]", new TypeToken<List<WeatherCityBean.DataBean>>() {});
        List<Integer> clicked = new ArrayList<>();
        // The query equals only the parent city of row 0, so only that text view takes the main
        // color while name and province stay black.
        SearchAdapter adapter = new SearchAdapter(context, cities, "广州", (position, view) -> clicked.add(position));
        SearchAdapter.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, 0);
        int main = context.getColor(R.color.color_main), black = context.getColor(R.color.color_black);
        assertEquals(black, ((TextView) holder.itemView.findViewById(R.id.item_city)).getCurrentTextColor());
        assertEquals(main, ((TextView) holder.itemView.findViewById(R.id.item_city_name)).getCurrentTextColor());
        assertEquals(black, ((TextView) holder.itemView.findViewById(R.id.item_province_name)).getCurrentTextColor());
        adapter.bindViewHolder(holder, 1);
        // The holder is rebound to row 1 before the click, so the listener must report the bound
        // row, not the first one.
        holder.itemView.findViewById(R.id.cl_context).performClick();
        assertEquals(Arrays.asList(1), clicked);
    }

    @Test
    public void pagerShowsTheWeatherPages() {
        // setup() takes the activity through create, start and resume, so fragments added later
        // can reach the resumed state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id for its fragment transactions to find it, so it gets one
        // before the adapter is set.
        pager.setId(R.id.view_pager);
        activity.addContentView(pager, new FrameLayout.LayoutParams(100, 100));
        List<WeatherItemFragment> pages = new ArrayList<>(Arrays.asList(new WeatherItemFragment(), new WeatherItemFragment()));
        pager.setAdapter(new ViewPagerAdapter(activity.getSupportFragmentManager(), pages));
        // Idling the main looper lets the adapter's pending fragment transaction commit before
        // isResumed is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(0).isResumed());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(1).isResumed());
        assertEquals(2, pager.getAdapter().getCount());

        // A city taken out of the list leaves the pager, and the next one takes its place.
        WeatherItemFragment removed = pages.remove(0);
        // The test edits the list it gave the adapter and only then notifies, so the check relies
        // on the adapter seeing that change.
        pager.getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(removed.isAdded());
        assertTrue(pages.get(0).isResumed());
    }
}
