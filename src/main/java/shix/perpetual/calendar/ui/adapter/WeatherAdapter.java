/*
 * Shows a list of daily weather entries in a RecyclerView, one row per WeatherBean.DataBean.
 * setDataList swaps in the list and rebinds every row. onCreateViewHolder inflates item_weather
 * rows, whose views ViewHolder finds once, and onBindViewHolder fills them from the entry at that
 * position. The first three rows get their day label from their position and later rows from the
 * entry's ymd string, while the icon is picked by matching words in the entry's type text.
 */
package shix.perpetual.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.SolarUtil;

import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.WeatherBean;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setDataList is called.
     */
    private List<WeatherBean.DataBean> mDataList = new ArrayList<>();
    private Context context;

    public WeatherAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.item_date.setText(getDayLabel(position));
        holder.item_city.setText(mDataList.get(position).getCity());
        holder.item_fx.setText(mDataList.get(position).getFx());
        // High and low are joined with unit marks; for example, high 25 and low 18 show as
        // "25℃/18℃".
        holder.item_temperature.setText(mDataList.get(position).getHigh() + "℃/" + mDataList.get(position).getLow() + "℃");
        setWeather(holder.item_iv_weather, mDataList.get(position).getType());
    }


    /**
     * Labels follow list order, not the date: rows 0, 1 and 2 always read "yesterday", "today" and
     * "tomorrow", whatever their ymd holds. From row 3 on, ymd is read as yyyyMMdd digits (chars
     * 0–3 year, 4–5 month, 6–7 day) and handed as ints to SolarUtil.getWeekFormCalendar. A shorter
     * string throws StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    private String getDayLabel(int position) {
        switch (position) {
            case 0:
                return "昨天";
            case 1:
                return "今天";
            case 2:
                return "明天";
            default:
                return SolarUtil.getWeekFormCalendar(
                        Integer.parseInt(mDataList.get(position).getYmd().substring(0, 4)),
                        Integer.parseInt(mDataList.get(position).getYmd().substring(4, 6)),
                        Integer.parseInt(mDataList.get(position).getYmd().substring(6, 8))
                );
        }
    }

    /**
     * Branches are tried top to bottom and the first match wins. For sunny, cloudy, overcast and
     * moderate rain, a "转" ("turning to") phrase is matched by what it turns into, so "小雨转晴" gets
     * the sunny icon before the light-rain check is reached. A type that matches no branch leaves
     * the view's current background in place, and a null type throws NullPointerException.
     */
    private void setWeather(ImageView iv_item_weather, String type) {
        if (type.contains("转晴") || type.equals("晴")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_00));//晴
        } else if (type.contains("转多云") || type.equals("多云")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_01));//多云
        } else if (type.contains("转阴") || type.equals("阴")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_02));//阴
        } else if (type.contains("转中雨") || type.equals("中雨")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_03));//中雨
        } else if (type.contains("冰雹")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_05));//冰雹
        } else if (type.contains("雨夹雪")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_06));//雨夹雪
        } else if (type.contains("小雨")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_07));//小雨
        } else if (type.contains("大雨")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_10));//大雨
        } else if (type.contains("小雪")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_13));//小雪
        } else if (type.contains("中雪")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_16));//中雪
        } else if (type.contains("大雪")) {
            iv_item_weather.setBackground(context.getResources().getDrawable(R.mipmap.ic_17));//大雪
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Stores the caller's list itself rather than a copy, and notifyDataSetChanged makes every
     * visible row rebind. A null list makes getItemCount throw.
     */
    public void setDataList(List<WeatherBean.DataBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's five views once when the row is created, so rebinding a recycled row does no
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_city, item_temperature, item_date, item_fx;
        ImageView item_iv_weather;

        public ViewHolder(View itemView) {
            super(itemView);
            item_city = itemView.findViewById(R.id.item_city);
            item_iv_weather = itemView.findViewById(R.id.item_iv_weather);
            item_temperature = itemView.findViewById(R.id.item_temperature);
            item_date = itemView.findViewById(R.id.item_date);
            item_fx = itemView.findViewById(R.id.item_fx);
        }
    }

    public interface DeleteInterface {
        void CallBackDelSet(int pos);
    }
}
