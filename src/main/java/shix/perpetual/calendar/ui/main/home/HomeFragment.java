/*
 * Drives a home screen built around a month calendar. On creation, and again whenever a day is
 * chosen, it sends four network requests for that date. A tap on the calendar or a pick in the
 * year-month-day dialog opened from the title counts as choosing a day. The day query fills the
 * lunar date, the weekday and the suit/avoid labels, and the holiday query fills or hides the
 * next-holiday row. Two horoscope queries use a sign chosen from the month number to fill the
 * daily score ring and the monthly text fields. Each request runs through LoadDataAsyncTask and
 * writes to views in its onSucess callback, so every view field must be bound in initView before
 * init starts a request.
 */
package shix.perpetual.calendar.ui.main.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.littlejie.circleprogress.CircleProgress;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.HolidayCalendarBean;
import shix.perpetual.calendar.bean.MonthFortuneBean;
import shix.perpetual.calendar.bean.PerpetualCalendarBean;
import shix.perpetual.calendar.bean.TodayFortuneBean;
import shix.perpetual.calendar.ui.Basic.BasicFragment;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;
import shix.perpetual.calendar.view.mTimePickerBuilder;
import shix.perpetual.calendar.view.mTimePickerView;

public class HomeFragment extends BasicFragment {

    private TextView viewActionBarTitleHome;//头部标题
    private CalendarView calendarView;//日历自定义控件
    private TextView tv_calendar_today;//农历日期
    private TextView tv_calendar_lunar_year;//农历年份
    private TextView tv_calendar_lunar_week;//农历星期

    private TextView tv_yi_one;//宜
    private TextView tv_yi_two;//宜2

    private TextView tv_ji_one;//忌
    private TextView tv_ji_two;//忌2

    private TextView tv_calendar_lunar_jieri;//节日名称
    private TextView tv_calendar_lunar_jieri_holiday;//节日接口返回日期

    private TextView tv_calendar_lunar_after_jieri_week;//星期
    private TextView tv_calendar_lunar_after_jieri_date;//距离节日天数


    /**
     * The holiday row container and its companion view; getHoliday always switches both together
     * between VISIBLE and GONE.
     */
    private LinearLayout llViewJie;
    private View viewJie;



    /**
     * Gets the daily overall score: getFortune sets both its hint text and its numeric value from
     * the same string in the reply.
     */
    private CircleProgress circleProgress;//综合运势
    private TextView tv_calendar_zonghe;
    private TextView tv_calendar_caifu;
    private TextView tv_calendar_shiye;
    private TextView tv_calendar_ganqing;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_* attributes on the XML root have no parent to apply to,
        // so the fragment container's defaults decide the root's size.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);//对应XML
        view.findViewById(R.id.ll_test).setOnClickListener(this);
        view.findViewById(R.id.ll_center_title_home).setOnClickListener(this);
        view.findViewById(R.id.tv_calendar_my_fortune).setOnClickListener(this);//运势


        viewActionBarTitleHome = view.findViewById(R.id.view_actionBar_title);
        calendarView = view.findViewById(R.id.calendarView);
        tv_calendar_today = view.findViewById(R.id.tv_calendar_today);
        tv_calendar_lunar_year = view.findViewById(R.id.tv_calendar_lunar_year);
        tv_calendar_lunar_week = view.findViewById(R.id.tv_calendar_lunar_week);

        //宜
        tv_yi_one = view.findViewById(R.id.tv_yi_one);
        tv_yi_two = view.findViewById(R.id.tv_yi_two);
        //忌
        tv_ji_one = view.findViewById(R.id.tv_ji_one);
        tv_ji_two = view.findViewById(R.id.tv_ji_two);
        //节日
        tv_calendar_lunar_jieri = view.findViewById(R.id.tv_calendar_lunar_jieri);
        tv_calendar_lunar_jieri_holiday = view.findViewById(R.id.tv_calendar_lunar_jieri_holiday);
        
        tv_calendar_lunar_after_jieri_week = view.findViewById(R.id.tv_calendar_lunar_after_jieri_week);
        tv_calendar_lunar_after_jieri_date = view.findViewById(R.id.tv_calendar_lunar_after_jieri_date);
        llViewJie = view.findViewById(R.id.llViewJie);
        viewJie = view.findViewById(R.id.viewJie);

        circleProgress = view.findViewById(R.id.circle_progress);
        tv_calendar_zonghe = view.findViewById(R.id.tv_calendar_zonghe);
        tv_calendar_caifu = view.findViewById(R.id.tv_calendar_caifu);
        tv_calendar_shiye = view.findViewById(R.id.tv_calendar_shiye);
        tv_calendar_ganqing = view.findViewById(R.id.tv_calendar_ganqing);


        view.findViewById(R.id.ll_test).setOnClickListener(this);
        // This must come after every findViewById above. It reads calendarView at once and starts
        // queries whose callbacks write into these fields.
        init();
        return view;
    }

    /**
     * No refresh happens here; data is reloaded only by init, by a calendar selection and by the
     * picker dialog.
     */
    @Override
    public void reShow() {

    }




    @Override
    public void onResume() {
        super.onResume();
    }



    //日历查询
    private void getCalendarQuery(String date) {
        new LoadDataAsyncTask(getActivity(), new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(final String data) {
                Log.d("HomeFragment", "getCalendarQuery: " + data);
                PerpetualCalendarBean fromJson = new Gson().fromJson(data, PerpetualCalendarBean.class);
                Log.d("HomeFragment", "getError_code: " + fromJson.getError_code());
                // Only error_code 0 updates the views. Any other code leaves the labels showing
                // the previously loaded day.
                if (fromJson.getError_code()==0){
                    //初始化
                    PerpetualCalendarBean.ResultBean.DataBean bean = fromJson.getResult().getData();
                    tv_calendar_today.setText(bean.getLunar());
                    tv_calendar_lunar_year.setText(bean.getLunarYear());
                    tv_calendar_lunar_week.setText(bean.getWeekday());
                    tv_yi_one.setText(bean.getSuit());
                    tv_ji_one.setText(bean.getAvoid());
                    // Only splits when the first "." is past index 1. The first part fills the
                    // first label, and the second part is cut to two characters plus "..." (for
                    // example "abcd" shows as "ab..."). Parts after the second are dropped. The
                    // second label stays hidden when there is no second part.
                    tv_yi_two.setVisibility(View.GONE);
                    if (bean.getSuit().indexOf(".") >1){
                        String[] split = bean.getSuit().split("\\.");
                        tv_yi_one.setText(split[0]);
                        if (split.length>1){
                            String tmp = split[1];
                            tv_yi_two.setText(tmp.length()>2? tmp.substring(0,2)+"...":tmp);
                            tv_yi_two.setVisibility(View.VISIBLE);
                        }
                    }

                    // The avoid text uses the same split-and-trim rule as the suit labels above.
                    tv_ji_two.setVisibility(View.GONE);
                    if (bean.getAvoid().indexOf(".") >1){
                        String[] split = bean.getAvoid().split("\\.");
                        tv_ji_one.setText(split[0]);
                        if (split.length>1){
                            String tmp = split[1];
                            tv_ji_two.setText(tmp.length()>2? tmp.substring(0,2)+"...":tmp);
                            tv_ji_two.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        },false).execute("http://v.juhe.cn/calendar/day?date=" + date + "&key=" + "YOUR_JUHE_CALENDAR_KEY");
    }

    //日历查询节假日
    private void getHoliday(String date) {
        new LoadDataAsyncTask(getActivity(), new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(final String data) {
                Log.d("HomeFragment", "getHoliday: " + data);
                HolidayCalendarBean fromJson = new Gson().fromJson(data, HolidayCalendarBean.class);
                // A null holiday or a non-zero code hides the whole holiday row; a later successful
                // query shows it again.
                if (fromJson.getHoliday() != null && fromJson.getCode()==0){
                    if (fromJson.getCode() == 0) {//code为 0接口调用成功
                        HolidayCalendarBean.HolidayBean bean = fromJson.getHoliday();
                        viewJie.setVisibility(View.VISIBLE);
                        llViewJie.setVisibility(View.VISIBLE);
                        tv_calendar_lunar_jieri.setText(bean.getName());//节日名称
                        // Drops the first five characters, the year and its dash, so "2024-10-01"
                        // shows as "10-01".
                        tv_calendar_lunar_jieri_holiday.setText(bean.getDate().substring(5));
                        // The rest field is a day count; a value of 3 displays as "3天后".
                        tv_calendar_lunar_after_jieri_date.setText(bean.getRest()+"天后");
                        Log.d("HomeFragment", "date: " + getTime(getTime(date)));
                        // LocalDate and DateTimeFormatter need API 26. On older devices the
                        // weekday label keeps whatever text it had before.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The weekday of the holiday's own date. getTime(getTime(...)) pads a
                            // date such as "2024-3-5" to "2024-03-05", so the fixed substrings
                            // 0-4, 5-7 and 8-10 pick year, month and day. If parsing fails, the
                            // inner getTime falls back to the current date, so the weekday shown
                            // is today's.
                            String holidayDate = getTime(getTime(bean.getDate()));
                            int year = Integer.parseInt(holidayDate.substring(0, 4));
                            int month = Integer.parseInt(holidayDate.substring(5,7));
                            int day = Integer.parseInt(holidayDate.substring(8,10));//2022-08-20
                            Log.d("HomeFragment", "year: " + year+"  month: "+month+"  day: "+day);
                            LocalDate localDate = LocalDate.of(year, month, day);
                            // "EEEE" gives the full weekday name in the device's default locale.
                            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("EEEE");
                            tv_calendar_lunar_after_jieri_week.setText( ""+localDate.format(dtf));
                        }

                    }
                }else {
                    //节日无法查询
                    viewJie.setVisibility(View.GONE);
                    llViewJie.setVisibility(View.GONE);
                }

            }
        },false).execute("http://timor.tech/api/holiday/next/" + date +"?type=Y&week=N");
    }



    //获取星座名
    public static String getConstellation(int month) {
            // Month 1 maps to index 0 and month 12 to index 11. Any month outside 1-12 throws
            // ArrayIndexOutOfBoundsException.
            String [] list = new String[] {"魔羯座","水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座",
                    "处女座","天秤座","天蝎座","射手座"};
            //因为星座是从魔羯座开始排序的，而传来的数字是从1开始的，所以要先减一，用减一后的数字作为list的下标来取出对应的星座
            return list[month-1];
    }

    //运势查询
    private void getFortune(int monthNow,boolean today) {
        String consName = getConstellation(monthNow);
        new LoadDataAsyncTask(getActivity(), new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(final String data)  {
                Log.d("HomeFragment", "getFortune: " + data);

                if (today) {
                    //今日
                    TodayFortuneBean fromJson = new Gson().fromJson(data, TodayFortuneBean.class);
                    if (fromJson.getError_code()==0){
                        circleProgress.setHint(fromJson.getAll());
                        circleProgress.setUnit("综合");
                        // getAll must be a numeric string; "85" becomes 85.0. A non-numeric value
                        // makes parseFloat throw NumberFormatException inside the callback.
                        circleProgress.setValue(Float.parseFloat(fromJson.getAll()));

                    }
                }else {
                    //本月
                    MonthFortuneBean fromJson = new Gson().fromJson(data, MonthFortuneBean.class);
                    if (fromJson.getError_code()==0){
                        tv_calendar_zonghe.setText(fromJson.getAll());
                        tv_calendar_caifu.setText(fromJson.getMoney());
                        tv_calendar_shiye.setText(fromJson.getWork());
                        tv_calendar_ganqing.setText(fromJson.getLove());
                    }

                }
                

            }
        },false).execute("http://web.juhe.cn/constellation/getAll?"+ "consName=" + consName + "&type=" + (today ? FortuneActivity.TODAY : FortuneActivity.MONTH) + "&key=" + "YOUR_JUHE_CONSTELLATION_KEY");
    }

    /**
     * Loads everything for the calendar's current date and titles it, for example "2024年3月5日". It
     * then registers the selection listener, which repeats the same four queries for whichever day
     * is selected.
     */
    private void init() {
        //获取某年的 第几月 第几天
        getCalendarQuery(calendarView.getCurYear()+"-"+calendarView.getCurMonth()+"-"+calendarView.getCurDay());
        //节日
        getHoliday(calendarView.getCurYear()+"-"+calendarView.getCurMonth()+"-"+calendarView.getCurDay());
        //运势查询
        getFortune(calendarView.getCurMonth(),true);
        getFortune(calendarView.getCurMonth(),false);

        viewActionBarTitleHome.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The title changes at once, before any of the four replies comes back.
                viewActionBarTitleHome.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
               //获取某年的 第几月 第几天
                getCalendarQuery(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
                //节日
                getHoliday(calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay());
                //运势查询
                getFortune(calendar.getMonth(),false);
                getFortune(calendar.getMonth(),true);
            }
        });


    }


    /**
     * 年月日选择
     */
    private void chooseTime(final TextView textView) {
        //起始时间
        java.util.Calendar startDate = java.util.Calendar.getInstance();
        // The start goes through getTime(String), which falls back to the current date if parsing
        // fails; the end is six months from today.
        startDate.setTime(getTime("2024-01-01"));
        //结束时间
        java.util.Calendar endDate = java.util.Calendar.getInstance();
        endDate.add(java.util.Calendar.MONTH, 6);
        mTimePickerView pvTime = new mTimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // getNeedTime gives the compact form "yyyyMMdd", so for 5 March 2024 the string is
            // "20240305" and characters 0-4 parse to 2024.
            int year = Integer.parseInt(getNeedTime(date).substring(0,4));
            // The picker range runs from 2024-01-01 to six months from today, and any later year
            // is rejected with a toast before any view or query changes.
            if (year>endDate.get(java.util.Calendar.YEAR)){
                showToast("所选日期暂无记录");
                return;
            }

            // The label gets the dashed "yyyy-MM-dd" form, so after a picker choice the title
            // reads "2024-03-05" rather than the "年月日" form that calendar selection uses.
            textView.setText(getTime(date));
            // Characters 4-6 and 6-8 of "20240305" parse to 3 and 5, because parseInt drops the
            // leading zeros. That matches the unpadded form the queries use.
            int month = Integer.parseInt(getNeedTime(date).substring(4,6));
            int day = Integer.parseInt(getNeedTime(date).substring(6,8));
            calendarView.scrollToCalendar(year,month,day );

            //获取第几天
            getCalendarQuery(year+"-"+month+"-"+day);
            //节日
            getHoliday(year+"-"+month+"-"+day);
            //运势查询
            getFortune(month,false);
            getFortune(month,true);

        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(startDate,endDate)//起始和结束时间
                .build();

        // The dialog is restyled and shown only when the picker supplies one; without a dialog
        // nothing appears.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // The container gets full width, fits its content's height and sits at the bottom, so
            // the picker reads as a bottom sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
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


    @Override
    public void onClick(View view) {
        // Only the title bar and the fortune link have cases here. Clicks from ll_test match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.ll_center_title_home://头部点击事件
                //选择日期
                chooseTime(viewActionBarTitleHome);
                break;
            case R.id.tv_calendar_my_fortune://运势
                //跳转运势
                startActivity(new Intent(getActivity(), FortuneActivity.class));
                break;
        }
    }

    /**
     * Formats a Date as "yyyy-MM-dd" in the default time zone. The default date formatter is cast
     * to SimpleDateFormat and its pattern replaced.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance();
        format.applyPattern("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * A String overload of the name above that turns text back into a Date. Default parsing is
     * lenient, so "2024-3-5" is read as 5 March 2024. Any parse failure, including null, returns
     * the current date instead of throwing.
     */
    private Date getTime(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date_res;
        try {
            date_res = format.parse(date);
        } catch (Exception e) {
            date_res = new Date();
        }
        return date_res;
    }
    /**
     * Same formatter approach as getTime(Date), with the compact pattern that chooseTime slices by
     * fixed positions.
     */
    private String getNeedTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance();
        format.applyPattern("yyyyMMdd");
        return format.format(date);
    }


}
