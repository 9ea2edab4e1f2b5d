/*
 * Pager adapter that serves a list of weather page fragments by position and treats a null list as
 * having no pages. Because getItemPosition returns POSITION_NONE, the pager drops and rebuilds
 * every page on notifyDataSetChanged instead of keeping existing ones. Page titles are empty
 * strings.
 */
package shix.perpetual.calendar.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import shix.perpetual.calendar.ui.main.weather.WeatherItemFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<WeatherItemFragment> mList;

    public ViewPagerAdapter(FragmentManager fm, List<WeatherItemFragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


}
