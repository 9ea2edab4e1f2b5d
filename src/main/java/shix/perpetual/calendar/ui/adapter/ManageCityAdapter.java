/*
 * RecyclerView adapter for saved cities. Each row shows the city name, a high/low temperature line
 * and a weather icon chosen from the weather description. A long press on a row reports its
 * position to the DeleteInterface given at construction. setDataList replaces the list and redraws
 * every row.
 */
package shix.perpetual.calendar.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.WeatherBean;

public class ManageCityAdapter extends RecyclerView.Adapter<ManageCityAdapter.ViewHolder> {

    private Context context;
    private List<WeatherBean.DataBean> mDataList;
    DeleteInterface deleteInterface;

    public ManageCityAdapter(Context context, DeleteInterface deleteInterface) {
        this.mDataList = new ArrayList<>();
        this.context = context;
        this.deleteInterface = deleteInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_city, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item_city.setText(mDataList.get(position).getCity());
        // Builds, for example, "25℃/18℃" from a high of 25 and a low of 18.
        holder.item_temperature.setText(mDataList.get(position).getHigh() + "℃/" + mDataList.get(position).getLow() + "℃");

        setWeather(holder.item_iv_weather, mDataList.get(position).getType());

        // The position is fixed at bind time. After removing an item, rebind with setDataList so
        // the indexes match the list again.
        holder.cl_context.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // With no listener, a long press is still consumed but does nothing else.
                if (deleteInterface != null) {
                    deleteInterface.CallBackDelSet(position);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    /**
     * Checks run top to bottom and the first match wins, so the order decides mixed descriptions.
     * "多云转晴" contains "转晴" and gets ic_00. "晴转多云" misses the first check and matches "转多云", giving
     * ic_01. "中雨转小雨" misses the first six checks and ends at "小雨" with ic_07. A description that
     * matches nothing sets no background, and name must be non-null.
     */
    private void setWeather(ImageView iv, String name) {

        if (name.contains("转晴") || name.equals("晴")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_00));
            return;
        }

        if (name.contains("转多云") || name.equals("多云")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_01));
            return;
        }

        if (name.contains("转阴") || name.equals("阴")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_02));
            return;
        }

        if (name.contains("转中雨") || name.equals("中雨")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_03));
            return;
        }

        // Hail and sleet match anywhere in the text and come before the light-rain check. A
        // description containing both "冰雹" and "小雨" therefore shows the hail icon.
        if (name.contains("冰雹")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_05));
            return;
        }


        if (name.contains("雨夹雪")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_06));
            return;
        }

        if (name.contains("小雨")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_07));
            return;
        }

        if (name.contains("大雨")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_10));
            return;
        }

        // The snow checks come after all the rain checks, so "小雨转小雪" stops at "小雨" and shows the
        // light-rain icon.
        if (name.contains("小雪")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_13));
            return;
        }

        if (name.contains("中雪")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_16));
            return;
        }

        if (name.contains("大雪")) {
            iv.setBackground(context.getResources().getDrawable(R.mipmap.ic_17));
            return;
        }

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDataList(List<WeatherBean.DataBean> dataList) {
        // Replacing the list and redrawing every row also refreshes the positions captured by the
        // long-press listeners.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public interface DeleteInterface {
        void CallBackDelSet(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_city, item_temperature;
        ImageView item_iv_weather;
        ConstraintLayout cl_context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_city = itemView.findViewById(R.id.item_city);
            item_iv_weather = itemView.findViewById(R.id.item_iv_weather);
            item_temperature = itemView.findViewById(R.id.item_temperature);
            cl_context = itemView.findViewById(R.id.cl_context);
        }
    }
}
