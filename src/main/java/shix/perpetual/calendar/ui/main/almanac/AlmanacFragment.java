/*
 * Shows one day's almanac entry. On creation it sets the title to today's date and asks a web
 * service for that day's entry, and the success callback splits the returned fields into the text
 * views. The field calendar holds the day on display. The previous and next arrows move it by one
 * day, and the date picker sets it to the chosen day; each path rewrites the title and starts a
 * new request. Clicks on the left title area and on the query row open other screens.
 */
package shix.perpetual.calendar.ui.main.almanac;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.AlmanacBean;
import shix.perpetual.calendar.ui.Basic.BasicFragment;
import shix.perpetual.calendar.ui.main.home.FortuneActivity;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;
import shix.perpetual.calendar.view.mTimePickerBuilder;
import shix.perpetual.calendar.view.mTimePickerView;

public class AlmanacFragment extends BasicFragment {
    private TextView viewActionBarTitle,tv_yi_textview,tv_ji_textview,tv_fortune_lunar_date;
    private TextView tv_cho_sha_up,tv_cho_sha_down,tv_lucky_day_up,tv_lucky_day_down,tv_five_up,tv_five_down,tv_today_fetal_up,tv_constellation_up;
    /**
     * The day on display. changeDay steps it and chooseTime overwrites it, so the arrows always
     * work from the last day requested, whichever way it was set.
     */
    private Calendar calendar;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amlnac, container, false);
        view.findViewById(R.id.ll_center_title).setOnClickListener(this);
        view.findViewById(R.id.iv_fortune_last_day).setOnClickListener(this);
        view.findViewById(R.id.iv_fortune_next_day).setOnClickListener(this);
        view.findViewById(R.id.ll_yellow_jiri_query).setOnClickListener(this);
        view.findViewById(R.id.ll_title_left).setOnClickListener(this);
        viewActionBarTitle = view.findViewById(R.id.view_actionBar_title_home);
        tv_fortune_lunar_date = view.findViewById(R.id.tv_fortune_lunar_date);
        tv_yi_textview = view.findViewById(R.id.tv_yi_textview);
        tv_ji_textview = view.findViewById(R.id.tv_ji_textview);
        tv_cho_sha_up = view.findViewById(R.id.tv_cho_sha_up);
        tv_cho_sha_down = view.findViewById(R.id.tv_cho_sha_down);
        tv_lucky_day_up = view.findViewById(R.id.tv_lucky_day_up);
        tv_lucky_day_down = view.findViewById(R.id.tv_lucky_day_down);
        tv_five_up = view.findViewById(R.id.tv_five_up);
        tv_five_down = view.findViewById(R.id.tv_five_down);
        tv_today_fetal_up = view.findViewById(R.id.tv_today_fetal_up);
        tv_constellation_up = view.findViewById(R.id.tv_constellation_up);

        // Calendar months are zero-based, hence the +1. The parts are joined without padding, so 5
        // March 2024 becomes "2024-3-5", which is both the title text and the date sent in the
        // query.
        calendar=Calendar.getInstance();
        int year=calendar.get(Calendar.YEAR);
        int monthOfYear=calendar.get(Calendar.MONTH)+1;
        int dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
        viewActionBarTitle.setText(year+"-"+monthOfYear+"-"+dayOfMonth);

        initChangeLunar(year+"-"+monthOfYear+"-"+dayOfMonth);


        return  view;
    }

    /**
     * Requests the almanac entry for date, a year-month-day string. The views are filled only when
     * the parsed error_code is 0; any other code leaves the previously shown day's text in place.
     */
    private void initChangeLunar(String date) {
        new LoadDataAsyncTask(getActivity(), new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(String result) {
                Log.d("AlmanacFragment", "iniDateView: "+result);
                AlmanacBean resultBean = new Gson().fromJson(result, AlmanacBean.class);
                int error_code = resultBean.getError_code();
                if (error_code == 0) {
                    AlmanacBean.ResultBean data = resultBean.getResult();
                    // Drops the first six characters of yinli and shows the rest.
                    tv_fortune_lunar_date.setText(data.getYinli().substring(6));
                    tv_yi_textview.setText(data.getYi());
                    tv_ji_textview.setText(data.getJi());
                    // chongsha is split so its last two characters go to the lower view and
                    // everything before them to the upper one; a 10-character value gives 8
                    // characters above and 2 below.
                    tv_cho_sha_up.setText(data.getChongsha().substring(0,data.getChongsha().length()-2));
                    tv_cho_sha_down.setText(data.getChongsha().substring(data.getChongsha().length()-2));
                    // baiji is split at its first space, and the lower view keeps that space as
                    // its first character.
                    tv_lucky_day_up.setText(data.getBaiji().substring(0,data.getBaiji().indexOf(" ")));
                    tv_lucky_day_down.setText(data.getBaiji().substring(data.getBaiji().indexOf(" ")));

                    // wuxing is split only when its first space sits at index 2 or later. With no
                    // space (-1), or a space at index 0 or 1, the whole value goes to the upper
                    // view and the lower one shows 无.
                    if (data.getWuxing().indexOf(" ")>1){
                        tv_five_up.setText(data.getWuxing().substring(0,data.getWuxing().indexOf(" ")));
                        tv_five_down.setText(data.getWuxing().substring(data.getWuxing().indexOf(" ")));
                    }else{
                        tv_five_up.setText(data.getWuxing());
                        tv_five_down.setText("无");
                    }
                    tv_today_fetal_up.setText(data.getJishen());
                    tv_constellation_up.setText(data.getXiongshen());

                }
            }
        },false).execute("http://v.juhe.cn/laohuangli/d?date="+date+"&key=YOUR_JUHE_API_KEY");

    }

    /**
     * Shows the bottom-sheet date picker limited to 2024-01-01 through six months from today and
     * reloads the almanac for the chosen day, writing it into tv; the arrows then step from that
     * day.
     */
    private void chooseTime(TextView tv) {
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(getDataTime("2024-01-01"));
        Calendar endDate = Calendar.getInstance();
        // The upper bound is six months from the current moment, counted from a fresh Calendar and
        // not from the day on display.
        endDate.add(Calendar.MONTH, 6);
        //时间选择器


        mTimePickerView pvTime = new mTimePickerBuilder(getActivity(), (date, v) -> {
                // The year check stays as a second guard behind the picker range: any year after
                // the range's end shows a toast and loads nothing.
                if (Integer.parseInt(getNeedTime(date).substring(0,4)) > endDate.get(Calendar.YEAR)){
                    showToast("所选日期暂无记录");
                    return;
                }
                // getTime pads month and day, so a picked date gives a title such as "2024-03-05",
                // unlike the unpadded form that initView and changeDay produce.
                tv.setText(getTime(date));
                calendar.setTime(date);
                initChangeLunar(getTime(date));
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangDate(startDate, endDate) //设置可以选择的日期范围
                .build();


        //dialog模式下，在外面弹窗
        Dialog mDialog = pvTime.getDialog();
        // If the picker returns no dialog, nothing is shown. Otherwise its container is stretched
        // to full width with zero side margins and anchored to the bottom before the dialog opens.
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
     * Takes the default-locale date formatter and replaces its pattern, so the output is always
     * zero-padded yyyy-MM-dd.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Parses yyyy-MM-dd text. A parse error is swallowed and the current date and time are
     * returned instead.
     */
    private   Date getDataTime(String time) {//可根据需要自行截取数据显示
        Date data = new Date();
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
            data = dataFormat.parse(time);
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Formats as yyyyMMdd, so the first four characters are the year the picker callback reads:
     * 2024-03-05 gives "20240305" and year 2024.
     */
    private String getNeedTime(Date date) {//可根据需要自行截取数据显示、
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        format.applyPattern("yyyyMMdd");
        return format.format(date);
    }



    /**
     * Moves calendar one day back or forward and reloads. It first clears the time to midnight,
     * then sets HOUR_OF_DAY to 24 or -24, and the lenient Calendar rolls that into the next or
     * previous day: stepping back from 2024-03-01 lands on 2024-02-29 at 00:00.
     */
    private void changeDay(boolean next){
        //减一天   -24
        //加一天   24
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        if (!next){
            calendar.set(Calendar.HOUR_OF_DAY,-24);
        }else{
            calendar.set(Calendar.HOUR_OF_DAY,24);
        }

        // The title and the query use the same unpadded form as at startup.
        int year=calendar.get(Calendar.YEAR);
        int monthOfYear=calendar.get(Calendar.MONTH)+1;
        int dayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
        viewActionBarTitle.setText(year+"-"+monthOfYear+"-"+dayOfMonth);
        initChangeLunar(year+"-"+monthOfYear+"-"+dayOfMonth);
    }

    @Override
    public void onClick(View v) {
        // The left title opens FortuneActivity. The centre title opens the picker for the title
        // view. The query row opens DateQueryActivity. The two arrows step one day back or
        // forward.
        switch (v.getId()) {
            case R.id.ll_title_left:
                startActivity(new Intent(getActivity(), FortuneActivity.class));
                break;
            case R.id.ll_center_title:
                chooseTime(viewActionBarTitle);
                break;
            case R.id.ll_yellow_jiri_query:
                startActivity(new Intent(getActivity(), DateQueryActivity.class));
                break;
            case R.id.iv_fortune_last_day:
                changeDay(false);
                break;
            case R.id.iv_fortune_next_day:
                changeDay(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void reShow() {

    }
}
