/*
 * Shows the days on which the chosen item is listed as yi or ji between a start date and an end
 * date. The symbol and the "yi"/"ji" type come from the starting intent. The first query covers
 * today through six months ahead, and each valid date pick queries again with both dates as the
 * text views show them. list holds the full response, and a switch narrows the shown days to
 * Saturdays and Sundays by copying them into mData. Each load or toggle refreshes the adapter and
 * the count line, which is built from the title, the number of days in a larger font, then 天.
 */
package shix.perpetual.calendar.ui.main.almanac;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tortenix.spanbuilder.SpanBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.DayWeekBean;
import shix.perpetual.calendar.ui.Basic.BasicActivity;
import shix.perpetual.calendar.ui.adapter.DayWeekAdapter;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;
import shix.perpetual.calendar.view.SwitchView;
import shix.perpetual.calendar.view.mTimePickerBuilder;
import shix.perpetual.calendar.view.mTimePickerView;

public class QueryResultActivity extends BasicActivity {

    /**
     * The item symbol from the intent, sent unchanged as the symbol query parameter.
     */
    private String symbol;
    /**
     * "yi" or "ji" from the intent. Any value other than "yi" is titled 忌 and is sent as the type
     * parameter.
     */
    private String type;
    private TextView tv_title;
    private TextView tv_title_msg;
    private TextView tv_day_size;
    private TextView tv_star_time;
    private TextView tv_end_time;
    private SwitchView sw_week;
    private SwitchView.OnStateChangedListener weekListener;
    private RecyclerView rv_content;
    /**
     * The full day list from the last successful load; it is cleared and refilled on each
     * response.
     */
    private List<DayWeekBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * The weekend subset, rebuilt from list each time the switch is turned on.
     */
    private List<DayWeekBean.DataBean.ListBean> mData = new ArrayList<>();
    private DayWeekAdapter adapter;
    /**
     * "宜" or "忌" followed by the item name. It is set on load and reused by setViewData for the
     * count line.
     */
    private String title_msg;
    /**
     * Parsed from the two date views in the picker callback to check their order.
     */
    private Date starTimeData;
    private Date endTimeData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_result);
        findViewById(R.id.iv_back).setOnClickListener(this);
        symbol = getIntent().getStringExtra("symbol");
        type = getIntent().getStringExtra("result");
        tv_title = findViewById(R.id.tv_title);
        tv_title_msg = findViewById(R.id.tv_title_msg);
        tv_star_time = findViewById(R.id.tv_star_time);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_day_size = findViewById(R.id.tv_day_size);
        sw_week = findViewById(R.id.sw_week);
        rv_content = findViewById(R.id.rv_content);
        rv_content.setNestedScrollingEnabled(false);


        tv_star_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);

        // The listener is kept in weekListener so that getDayData can run the weekend filter again
        // after a reload.
        sw_week.setOnStateChangedListener(weekListener = new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.setOpened(true);
                mData.clear();
                for (int i = 0; i < list.size(); i++) {
                    DayWeekBean.DataBean.ListBean bean = list.get(i);
                    // Only the exact week strings 星期六 and 星期天 pass; any other value is left out of
                    // mData.
                    if (bean.getWeek().equals("星期六") || bean.getWeek().equals("星期天")) {
                        mData.add(bean);
                    }
                }

                setViewData(mData);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.setOpened(false);
                // Turning the switch off shows the full list again without a new request.
                setViewData(list);
            }
        });

        // Both ends use the padded yyyy-MM-dd format, the same one the date views and the picker
        // use.
        getDayData(getTime(getStarEndTime(0)), getTime(getStarEndTime(1)));

        initAdapter();
    }

    /**
     * A type of 0 gives the current moment. Any other value gives now plus six months, with
     * Calendar clamping the day, so a call on 31 August returns the last day of the next February.
     */
    private Date getStarEndTime(int type) {
        Calendar calendar = Calendar.getInstance();
        if (type != 0) {
            calendar.add(Calendar.MONTH, 6);
        }
        return calendar.getTime();
    }

    /**
     * Shows data and rewrites the count line from title_msg and data.size(); 12 weekend days read
     * as the title, " 12 " and 天.
     */
    private void setViewData(List<DayWeekBean.DataBean.ListBean> data) {
        adapter.setDataList(data);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(new SpanBuilder(title_msg, 14, getResources().getColor(R.color.color_black)))
                .append(new SpanBuilder(" " + data.size() + " ", 20, getResources().getColor(R.color.color_main)))
                .append(new SpanBuilder("天", 14, getResources().getColor(R.color.color_black)));
        tv_day_size.setText(builder);
        adapter.setDataList(data);
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(QueryResultActivity.this));
        adapter = new DayWeekAdapter(QueryResultActivity.this);
        rv_content.setAdapter(adapter);
    }

    private void getDayData(String starTime, String endTime) {
        new LoadDataAsyncTask(QueryResultActivity.this, new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(String result) {
                if (result != null) {
                    // list is emptied before the code is checked, so only a code-0 response
                    // refills it.
                    list.clear();
                    DayWeekBean bean = new Gson().fromJson(result, DayWeekBean.class);
                    if (bean.getCode() == 0) {
                        DayWeekBean.DataBean data = bean.getData();
                        list.addAll(data.getList());
                        title_msg = (type.equals("yi") ? "宜" : "忌") + data.getInfo().getName();
                        tv_title.setText(title_msg);
                        tv_title_msg.setText(data.getInfo().getDescription());
                        // The date views are set to the range just queried, which is how the first
                        // query's dates reach them.
                        tv_star_time.setText(starTime);
                        tv_end_time.setText(endTime);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpanBuilder((type.equals("yi") ? "宜" : "忌") + data.getInfo().getName(), 14, getResources().getColor(R.color.color_black)))
                                .append(new SpanBuilder(" " + list.size() + " ", 20, getResources().getColor(R.color.color_main)))
                                .append(new SpanBuilder("天", 14, getResources().getColor(R.color.color_black)));
                        tv_day_size.setText(builder);
                        adapter.setDataList(list);
                        // A new range keeps the weekend filter that the switch shows.
                        if (sw_week.isOpened()) {
                            weekListener.toggleToOn(sw_week);
                        }
                    }
                }
            }
        }, false).execute("https://www.huangli888.com/api/yj/list?symbol=" + symbol + "&start_date=" + starTime + "&end_date=" + endTime + "&type=" + type);
    }


    /**
     * Parses yyyy-MM-dd text. A parse error is swallowed and the current date and time are
     * returned.
     */
    private Date getDataTime(String time) {//可根据需要自行截取数据显示
        Date data = new Date();
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            data = dataFormat.parse(time);
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Formats as yyyyMMdd, so the first four characters are the year the picker callback checks.
     */
    private String getNeedTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyyMMdd");
        return format.format(date);
    }

    /**
     * Picker for the start or end date, opened at the date already shown in tv and limited to
     * 2024-01-01 through six months from today, the end of the first query.
     */
    private void chooseTime(TextView tv) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(getDataTime("2024-01-01"));
        Calendar endDate = Calendar.getInstance();
        // The upper bound is the same six-month point used as the end of the first query.
        endDate.setTime(getStarEndTime(1));

        Calendar selectedDate = Calendar.getInstance();
        // The picker opens at the date shown in tv, or at the current moment if that text does not
        // parse.
        selectedDate.setTime(getDataTime(tv.getText().toString()));
        //时间选择器

        mTimePickerView pvTime = new mTimePickerBuilder(this, (date, v) -> {
                // A year later than the range's end year shows a toast and changes nothing.
                if (Integer.parseInt(getNeedTime(date).substring(0, 4)) > endDate.get(Calendar.YEAR)) {
                    showToast("所选日期暂无记录");
                    return;
                }
                tv.setText(getTime(date));
                // Both dates are re-read from the views, so the date just picked is compared with
                // the one the other view still shows.
                starTimeData = getDataTime(tv_star_time.getText().toString());
                endTimeData = getDataTime(tv_end_time.getText().toString());
                // A start after the end is rejected, and tv goes back to the date it showed.
                if (starTimeData.getTime() > endTimeData.getTime()) {
                    showToast("开始时间不能大于结束时间");
                    tv.setText(getTime(selectedDate.getTime()));
                    return;
                }
                // A valid pick reloads using both dates as shown.
                getDayData(tv_star_time.getText().toString(), tv_end_time.getText().toString());
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(startDate, endDate) //设置可以选择的日期范围
                .build();
        pvTime.setDate(selectedDate);

        //dialog模式下，在外面弹窗
        Dialog mDialog = pvTime.getDialog();
        // If the picker returns no dialog, nothing is shown. Otherwise the dialog is laid out full
        // width at the bottom with the picker's slide animation before it opens.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            mDialog.show();
        }

    }

    /**
     * Zero-padded yyyy-MM-dd, the format used in the date views and in the query.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen. Each date view opens the picker bound to itself.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_star_time:
                chooseTime(tv_star_time);
                break;
            case R.id.tv_end_time:
                chooseTime(tv_end_time);
                break;
            default:
                break;
        }
    }
}
