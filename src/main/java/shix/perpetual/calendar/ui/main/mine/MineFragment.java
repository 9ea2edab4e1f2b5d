/*
 * Builds the "mine" tab from its layout and routes taps through this fragment's own onClick. Only
 * the album row gets a listener, and its tap starts MeFragmentMVVideoActivity with no extras.
 */
package shix.perpetual.calendar.ui.main.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.ui.Basic.BasicFragment;
import shix.perpetual.calendar.ui.main.MeFragmentMVVideoActivity;

/**
 * The "mine" tab; its row opens the drama home.
 */
public class MineFragment extends BasicFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        view.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_photo_album) {
            startActivity(new Intent(getActivity(), MeFragmentMVVideoActivity.class));
        }
    }

    @Override
    public void reShow() {

    }
}
