/*
 * RecyclerView adapter for city search results. Each row shows the place name with its parent city
 * and province, and any of the three texts that contain the searched city string is drawn in the
 * main color while the others are black. A tap on a row reports the position it was bound at to
 * the listener. The list passed to the constructor is the one every bind reads, and no setter
 * replaces it.
 */
package shix.perpetual.calendar.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.WeatherCityBean;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ViewHolder> {

    private Context context;
    private List<WeatherCityBean.DataBean> mDataList;
    OnItemClickListener onItemClickListener;

    /**
     * Compared with each name as a substring; for example, with city "Hang" the name "Hangzhou" is
     * highlighted.
     */
    private String city;

    public SearchAdapter(Context context, List<WeatherCityBean.DataBean> mDataList, String city, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.mDataList = mDataList;
        this.city = city;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.item_city.setText(mDataList.get(position).getName());
        holder.item_city_name.setText(mDataList.get(position).getParent_city_name());
        holder.item_province_name.setText(mDataList.get(position).getParent_province_name());

        setTextColor(holder.item_city, mDataList.get(position).getName());
        setTextColor(holder.item_city_name, mDataList.get(position).getParent_city_name());
        setTextColor(holder.item_province_name, mDataList.get(position).getParent_province_name());


        holder.cl_context.setOnClickListener(view -> {
            // position is fixed when the row is bound.
            onItemClickListener.onClick(position, view);
        });
    }

    private void setTextColor(TextView textView, String name) {
        // An empty or null name leaves the view's current color as it is.
        if (TextUtils.isEmpty(name)) return;

        // contains is case-sensitive and requires city to be non-null.
        if (name.contains(city))
            textView.setTextColor(context.getResources().getColor(R.color.color_main));
        else
            textView.setTextColor(context.getResources().getColor(R.color.color_black));

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_city, item_province_name, item_city_name;
        ConstraintLayout cl_context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_city = itemView.findViewById(R.id.item_city);
            item_city_name = itemView.findViewById(R.id.item_city_name);
            item_province_name = itemView.findViewById(R.id.item_province_name);
            cl_context = itemView.findViewById(R.id.cl_context);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
