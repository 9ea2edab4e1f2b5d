/*
 * RecyclerView adapter for a list of named groups. Each row shows the group name above a
 * FlowLayout that holds one tappable tag per entry in that group. Tapping a tag passes that
 * entry's symbol to the listener given in the constructor. setDataList swaps in new groups and
 * setSelect switches all tags between two background styles, and both redraw the whole list.
 */
package shix.perpetual.calendar.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.YIjIBean;
import shix.perpetual.calendar.view.FlowLayout;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.ViewHolder> {
    private Context context;
    private List<YIjIBean.DataBean> mDataList;
    OnItemClickListener onItemClickListener;

    /**
     * 0 gives tags the ic_category_hot background, and any other value gives ic_category_hot2.
     */
    private int mSelect;

    public void setSelect(int select) {
        this.mSelect = select;
        // Redraws all rows so the existing tags take the new background.
        notifyDataSetChanged();
    }

    public DateAdapter(Context context, OnItemClickListener onItemClickListener) {

        this.mDataList = new ArrayList<>();
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<YIjIBean.DataBean> dataList) {
        // Keeps a reference to the caller's list, so later edits to that list appear only after
        // another notify.
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.item_name.setText(mDataList.get(position).getName());

        // Holders are recycled, so the previous tags are cleared first; otherwise tags from an
        // earlier row would pile up.
        holder.item_flow.removeAllViews();

        for (YIjIBean.DataBean.ListBean listBean : mDataList.get(position).getList()) {

            TextView textView = new TextView(context);
            textView.setText(listBean.getName());
            textView.setBackgroundResource(mSelect == 0 ? R.drawable.ic_category_hot : R.drawable.ic_category_hot2);

            textView.setTextColor(context.getResources().getColor(R.color.color_main));
            textView.setGravity(Gravity.CENTER);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the tapped item's own symbol, even where a name repeats.
                    onItemClickListener.onClick(listBean.getSymbol(), v);
                }
            });

            //微调padding
            int px = 8;
            // These are raw pixels, not density-independent units, so the padding looks smaller on
            // denser screens.
            textView.setPadding(px, px, px, px);

            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT);

            // Above API 30 tags get 16 px side margins, otherwise 4 px. The bottom margin is 8 px
            // in both cases.
            if (Build.VERSION.SDK_INT > 30) {
                lp.setMargins(16, 0, 16, 8);//<----通过这个方法设置item之间的边距
            } else {
                lp.setMargins(4, 0, 4, 8);//<----通过这个方法设置item之间的边距
            }

            textView.setLayoutParams(lp);
            holder.item_flow.addView(textView);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_name;
        FlowLayout item_flow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_name = itemView.findViewById(R.id.item_name);
            item_flow = itemView.findViewById(R.id.item_flow);
        }
    }

    public interface OnItemClickListener {
        void onClick(String symbol, View view);
    }

}
