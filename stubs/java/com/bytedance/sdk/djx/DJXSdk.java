// Stand-in for the short-drama SDK, which is not served: its widgets show a placeholder page.
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

/**
 * start reports success at once, and every widget gives a new placeholder Page titled with its
 * feed, whatever params are passed; backRefresh and destroy do nothing here, while the SDK serves
 * real video feeds.
 */
public class DJXSdk {
    private static Factory factory;

    /** Starts the SDK and reports it to the listener; factory() is null until then. */
    public static void start(StartListener listener) {
        factory = new Factory();
        listener.onStartComplete(true, "started");
    }

    public static Factory factory() {
        return factory;
    }

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    public static class Factory {
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return new Widget("短视频");
        }

        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return new Widget("短剧");
        }
    }

    private static class Widget implements IDJXWidget {
        private final String title;

        Widget(String title) {
            this.title = title;
        }

        @Override
        public Fragment getFragment() {
            Bundle args = new Bundle();
            args.putString("title", title);
            Fragment page = new Page();
            page.setArguments(args);
            return page;
        }

        @Override
        public boolean canBackPress() {
            return true;
        }

        @Override
        public void backRefresh() {
        }

        @Override
        public void destroy() {
        }
    }

    /** The placeholder page: the feed's name on a dark screen. */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(requireArguments().getString("title"));
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            return view;
        }
    }
}
