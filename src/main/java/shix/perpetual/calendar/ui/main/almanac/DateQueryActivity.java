/*
 * Lists the almanac's yi/ji items from a web service and lets the user pick one. Two tabs decide
 * whether the pick means yi or ji, and tapping an item opens QueryResultActivity with the item's
 * symbol and "yi" or "ji". The list is requested once, on creation. data keeps the list so that a
 * tab switch can redraw it without another request.
 */
package shix.perpetual.calendar.ui.main.almanac;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.bean.YIjIBean;
import shix.perpetual.calendar.ui.Basic.BasicActivity;
import shix.perpetual.calendar.ui.adapter.DateAdapter;
import shix.perpetual.calendar.utils.LoadDataAsyncTask;

public class DateQueryActivity extends BasicActivity {

    private DateAdapter adapter;
    private RecyclerView rv_content;
    private List<YIjIBean.DataBean> data;
    private TextView tv_yi,tv_ji;
    /**
     * 0 for the yi tab, 1 for ji. It is read when an item is tapped to choose the "result" extra,
     * and it is stored even before data arrives.
     */
    private int mSelect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_query);
        findViewById(R.id.iv_back).setOnClickListener(this);

        tv_yi = findViewById(R.id.tv_yi);
        tv_ji = findViewById(R.id.tv_ji);
        tv_yi.setOnClickListener(this);
        tv_ji.setOnClickListener(this);


        rv_content = findViewById(R.id.rv_content);

        // The adapter is created before the request starts because the success callback hands the
        // list to it.
        initAdapter();

        getDateYJList();
    }

    private void getDateYJList() {
        new LoadDataAsyncTask(DateQueryActivity.this, new LoadDataAsyncTask.onGetNetDataListener() {
            @Override
            public void onSucess(String result) {
                // Nothing changes unless the body is non-null, parses with code 0 and carries a
                // non-null list.
                if (result!=null){
                    YIjIBean yIjIBean = new Gson().fromJson(result, YIjIBean.class);
                    if (yIjIBean.getCode()==0){
                        data = yIjIBean.getData();
                        if (data!=null){
                            adapter.setDataList(data);
                        }
                    }
                }
            }
        },false).execute("https://www.huangli888.com/api/yj/index");
    }

    private void initAdapter() {
        rv_content.setLayoutManager(new LinearLayoutManager(DateQueryActivity.this));
        adapter = new DateAdapter(this, (symbol, view) -> {
            Intent intent = new Intent(DateQueryActivity.this, QueryResultActivity.class);
            intent.putExtra("symbol",symbol);
            // Any mSelect other than 0 sends "ji".
            intent.putExtra("result",mSelect==0?"yi":"ji");
            startActivity(intent);
        });
        rv_content.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_yi:
                setSelect(0);
                break;
            case R.id.tv_ji:
                setSelect(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Restyles the two tabs for the chosen side and stores the selection. The list is redrawn only
     * after data has loaded.
     */
    private void setSelect(int select) {
        // select 0 gives tv_yi the white left drawable with main-colour text and tv_ji the
        // main-colour right drawable with white text; select 1 swaps them.
        tv_yi.setBackground(getDrawable(select == 1?R.drawable.color_main_left_4dp:R.drawable.color_white_left_1dp));
        tv_ji.setBackground(getDrawable(select == 0?R.drawable.color_main_right_4dp:R.drawable.color_white_right_1dp));

        tv_yi.setTextColor(select==1?getResources().getColor(R.color.color_white):getResources().getColor(R.color.color_main));
        tv_ji.setTextColor(select==0?getResources().getColor(R.color.color_white):getResources().getColor(R.color.color_main));

        mSelect = select;
        if (data != null) {
            adapter.setSelect(select);
            adapter.setDataList(data);
        }
    }
}
