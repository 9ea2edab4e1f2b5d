/*
 * Inflates a fixed page layout and nothing else: it takes no arguments and binds no data, so each
 * instance shows the same view, and the pager test uses it only to check that pages resume and
 * leave.
 */
package shix.perpetual.calendar.ui.main.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.ui.Basic.BasicFragment;

/**
 * One city's page in the weather pager.
 */
public class WeatherItemFragment extends BasicFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather_item, container, false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void reShow() {

    }
}
