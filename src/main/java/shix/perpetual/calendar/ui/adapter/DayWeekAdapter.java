/*
 * RecyclerView adapter that lists dates. Each row shows the solar date split into year-month and
 * day, the weekday, the lunar month and day, and the signed number of days from today. Dates
 * arrive through setDataList as strings shaped like yyyy-MM-dd, and getDaysDifference turns each
 * one into a day count with java.time.
 */
package shix.perpetual.calendar.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.DayWeekBean;

public class DayWeekAdapter extends RecyclerView.Adapter<DayWeekAdapter.ViewHolder> {

    private Context context;
    private List<DayWeekBean.DataBean.ListBean> mDataList;
    TextView tv_nl_date, tv_bl_year, tv_nl_month, tv_nl_day;
    private boolean isOpened;

    public void setOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    public DayWeekAdapter(Context context) {
        this.mDataList = new ArrayList<>();
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_week, parent, false);
        return new ViewHolder(inflate);
    }

    /**
     * For "2023-03-01" (length 10), the year label takes characters 0 to 7, giving "2023-03". The
     * day label parses the last two characters, "01", to 1, which drops the leading zero. Each
     * date must therefore be at least this long and end in two digits.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //设置 2023-03
        holder.tv_date_year.setText(mDataList.get(position).getDate().substring(0, mDataList.get(position).getDate().length() - 3));

        //设置 01
        holder.tv_date_day.setText(Integer.parseInt(mDataList.get(position).getDate().substring(mDataList.get(position).getDate().length() - 2)) + "");

        //周几
        holder.tv_date_week.setText(mDataList.get(position).getWeek());

        //设置 农历
        holder.tv_nl_date.setText(mDataList.get(position).getNongli_yue() + mDataList.get(position).getNongli_ri());

        //设置 属鸡
        holder.tv_bl_year.setText(mDataList.get(position).getSuici_nian());

        //设置 农历月
        holder.tv_nl_month.setText("农历月：" + mDataList.get(position).getSuici_yue());

        //设置 农历日
        holder.tv_nl_day.setText("农历日：" + mDataList.get(position).getNongli_ri());

        //天后
        Log.d("", "onBindViewHolder: " + mDataList.get(position).getDate());
        // Shows the signed day count from today to this row's date.
        holder.tv_day.setText(getDaysDifference(mDataList.get(position).getDate()));
    }

    /**
     * Strips the dashes and reads fixed positions: "2023-03-01" becomes "20230301", which gives
     * year 2023, month 3 and day 1. ChronoUnit.DAYS.between(today, date) is positive for future
     * dates, zero for today and negative for past ones. Below API 26, where java.time is
     * unavailable, a fixed placeholder text is returned instead of a count.
     */
    private String getDaysDifference(String newTime) {

        newTime = newTime.replace("-", "");

        int year = Integer.parseInt(newTime.substring(0, 4));
        int month = Integer.parseInt(newTime.substring(4, 6));
        // Fewer than eight characters after stripping makes substring throw, and non-digits make
        // parseInt throw NumberFormatException.
        int day = Integer.parseInt(newTime.substring(6, 8));
        Log.d("", "yead: " + year + "   month: " + month + "   day: " + day);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // LocalDate.of throws DateTimeException for an impossible date such as month 13 or
            // February 30.
            LocalDate newDate = LocalDate.of(year, month, day);
            LocalDate currentDate = LocalDate.now();

            long days = ChronoUnit.DAYS.between(currentDate, newDate);

            return days + "天后";
        } else {
            return "X天后";
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_date_year, tv_date_day, tv_date_week, tv_nl_date, tv_bl_year, tv_nl_month, tv_nl_day, tv_day;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_date_year = itemView.findViewById(R.id.tv_date_year);
            tv_date_day = itemView.findViewById(R.id.tv_date_day);
            tv_date_week = itemView.findViewById(R.id.tv_date_week);
            tv_nl_date = itemView.findViewById(R.id.tv_nl_date);
            tv_bl_year = itemView.findViewById(R.id.tv_bl_year);
            tv_nl_month = itemView.findViewById(R.id.tv_nl_month);
            tv_nl_day = itemView.findViewById(R.id.tv_nl_day);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }

    public void setDataList(List<DayWeekBean.DataBean.ListBean> dataList) {
        this.mDataList = dataList;
        // Keeps the caller's list reference and redraws every row.
        notifyDataSetChanged();
    }

    public interface DeleteInterface {
        void CallBackDelSet(int position);
    }
}
