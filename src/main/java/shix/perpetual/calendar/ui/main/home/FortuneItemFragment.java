/*
 * Displays one page of the fortune pager, chosen by a key argument: today, week or month. When its
 * view is built it hides the rows that key does not use, works out a star sign from the current
 * month and starts a web request whose type is the key. The response is parsed with Gson into the
 * bean class matching the key. Only when the bean's error code is 0 are its fields written into
 * the text views; otherwise they keep their layout values.
 */
package shix.perpetual.calendar.ui.main.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.Calendar;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.MonthFortuneBean;
import shix.perpetual.calendar.bean.TodayFortuneBean;
import shix.perpetual.calendar.bean.WeekFortuneBean;
import shix.perpetual.calendar.ui.Basic.BasicFragment;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;

public class FortuneItemFragment extends BasicFragment {

    /**
     * The same views serve every key: tv_lucky_number holds the lucky number for today but the
     * week number or month number on the other pages.
     */
    private TextView tv_lucky_number, tv_constellation, tv_lucky_color,tv_love_number,tv_comprehensive,tv_love,tv_cause,tv_money;
    private String key;

    /**
     * The key travels in the arguments and initView reads it back; a fragment built without it has
     * a null key, and the equals checks in initView would throw.
     */
    public static FortuneItemFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        FortuneItemFragment fragment = new FortuneItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fortune_item, container, false);
        key = getArguments().getString("key");
        tv_lucky_number = view.findViewById(R.id.tv_lucky_number);
        tv_constellation = view.findViewById(R.id.tv_constellation);
        tv_lucky_color = view.findViewById(R.id.tv_lucky_color);
        tv_love_number = view.findViewById(R.id.tv_love_number);
        tv_comprehensive = view.findViewById(R.id.tv_comprehensive);
        tv_love = view.findViewById(R.id.tv_love);
        tv_cause = view.findViewById(R.id.tv_cause);
        tv_money = view.findViewById(R.id.tv_money);
        // Today's page hides the three longer sections, while week and month hide lucky colour and
        // love percentage, matching the fields onSucess fills for each key.
        if (key.equals(FortuneActivity.TODAY)){
            view.findViewById(R.id.ll_2).setVisibility(View.GONE);
            view.findViewById(R.id.ll_3).setVisibility(View.GONE);
            view.findViewById(R.id.ll_4).setVisibility(View.GONE);
        }

        if (!key.equals(FortuneActivity.TODAY)){
            view.findViewById(R.id.ll_lucky_color).setVisibility(View.GONE);
            view.findViewById(R.id.ll_love_number).setVisibility(View.GONE);
        }

        // Starts the request each time the view is built, so the page is filled asynchronously
        // after initView returns.
        getFortune(key);
        return view;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void reShow() {

    }

    private void getFortune(final String key){
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12; in March it returns 2, month
        // becomes 3, and getConstellation picks the third entry.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        String constellation = getConstellation(month);
        new LoadDataAsyncTask(getActivity(), new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(String result) {
                if (key.equals(FortuneActivity.TODAY)){
                    TodayFortuneBean todayFortuneBean = new Gson().fromJson(result, TodayFortuneBean.class);
                    // Views are written only for an error code of 0; any other code leaves them as
                    // inflated.
                    if (todayFortuneBean.getError_code()==0){
                        tv_lucky_number.setText(todayFortuneBean.getNumber()+"");
                        tv_constellation.setText(todayFortuneBean.getQFriend());
                        tv_lucky_color.setText(todayFortuneBean.getColor());
                        // The love value gets a percent sign, so 80 is shown as 80%.
                        tv_love_number.setText(todayFortuneBean.getLove()+"%");
                        tv_comprehensive.setText(todayFortuneBean.getSummary());

                    }

                }else if (key.equals(FortuneActivity.WEEK)){
                    WeekFortuneBean weekFortuneBean = new Gson().fromJson(result, WeekFortuneBean.class);
                    if (weekFortuneBean.getError_code()==0){
                        tv_lucky_number.setText(weekFortuneBean.getWeekth()+"");
                        tv_constellation.setText(weekFortuneBean.getName());
                        tv_comprehensive.setText(weekFortuneBean.getJob());
                        tv_love.setText(weekFortuneBean.getLove());
                        tv_cause.setText(weekFortuneBean.getWork());
                        tv_money.setText(weekFortuneBean.getMoney());
                    }

                }else if (key.equals(FortuneActivity.MONTH)) {
                    MonthFortuneBean monthFortuneBean = new Gson().fromJson(result, MonthFortuneBean.class);
                    if (monthFortuneBean.getError_code()==0){
                        tv_lucky_number.setText(monthFortuneBean.getMonth()+"");
                        tv_constellation.setText(monthFortuneBean.getName());
                        tv_comprehensive.setText(monthFortuneBean.getAll());
                        tv_love.setText(monthFortuneBean.getLove());
                        tv_cause.setText(monthFortuneBean.getWork());
                        tv_money.setText(monthFortuneBean.getMoney());
                    }
                    Log.d("FortuneItemFragment", "bean: "+monthFortuneBean.toString());
                }
                Log.d("FortuneItemFragment", "getFortune: "+result);
            }
        },false).execute("http://web.juhe.cn/constellation/getAll?consName="+constellation+"&type="+key+"&key=YOUR_JUHE_API_KEY");
    }

    /**
     * Expects 1 to 12: month 1 reads index 0 and month 12 reads index 11, while 0 or 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getConstellation(int month){
        String[] constellationArr = {"摩羯座","水瓶座","双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座","狮子座" ,"处女座", "天秤座", "天蝎座","射手座"};
        return constellationArr[month-1];
    }
}
