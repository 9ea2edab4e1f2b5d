/*
 * Shows a full-screen drama home page from DJXSdk inside R.id.content, with a back icon above it.
 * onCreate builds the widget through initDrawWidget and adds its fragment. If the SDK flag is
 * unset or no factory exists, the activity finishes at once. The back icon and the back key both
 * finish the activity, and the widget is destroyed in onDestroy.
 */
package shix.perpetual.calendar.ui.main;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

import java.util.List;
import java.util.Map;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.system.CommonUtil;
import shix.perpetual.calendar.system.ContentCommon;

public class MeFragmentMVVideoActivity extends FragmentActivity implements View.OnClickListener {

    private int mPos;
    private IDJXWidget mIDPWidget = null;
    private Fragment fragmentXSP;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_frammu);
        findViewById(R.id.iv_back).setOnClickListener(this);

        FragmentManager fm = this.getSupportFragmentManager();
        // The transaction is opened before the widget check; on the finish path it is dropped
        // uncommitted, so nothing is added.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        initDrawWidget();
        if (mIDPWidget == null) {
            finish();
            return;
        }

        if (fragmentXSP == null) {
            fragmentXSP = mIDPWidget.getFragment();
            fragmentTransaction.add(R.id.content, fragmentXSP);
        } else {
            fragmentTransaction.show(fragmentXSP);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true; // 必须要写true，否则事件会传回系统

        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void initDrawWidget() {
        if (!ContentCommon.isInitCSJ) return;
        if (DJXSdk.factory() == null) {
            if (DJXSdk.factory() == null) {
                CommonUtil.Log(1, "SHIXAD----DPSdk.factory() == null");
            }
            return;
        }
        // Same unlock handling as the main screen: every unlock request is confirmed at once
        // through onConfirm with the drama's id.
        DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, 10,
                new IDJXDramaUnlockListener() {
                    @Override
                    public void unlockFlowStart(DJXDrama drama, UnlockCallback unlockCallback, Map<String, ?> extra) {
                        DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(drama.id, 5, DJXDramaUnlockMethod.METHOD_AD, false, "", false);
                        unlockCallback.onConfirm(info);
                    }

                    @Override
                    public void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus unlockErrorStatus, Map<String, ?> extra) {

                    }

                    @Override
                    public void showCustomAd(DJXDrama dpDrama, CustomAdCallback callback) {
                    }
                });

        // Builds a drama-home widget rather than a draw widget; the item-click listener only
        // forwards to the default handler.
        mIDPWidget = DJXSdk.factory().createDramaHome(
                DJXWidgetDramaHomeParams.obtain(detailConfig).listener(new IDJXDramaHomeListener() {
                    @Override
                    public void onItemClick(DJXDrama drama, Map<String, Object> extraMap) {
                        super.onItemClick(drama, extraMap);
                    }
                }));
    }

    /**
     * String.valueOf turns a null message into "null" before it is logged at debug level under the
     * tag "TAG".
     */
    private static void log(String msg) {
        Log.d("TAG", String.valueOf(msg));
    }

    /**
     * Joins items by appending a comma after each one and then deleting the last comma; for
     * example, ["a","b"] builds "a,b," and returns "a,b". A null or empty list returns "", which
     * also keeps deleteCharAt from running on an empty builder. A null item is appended as "null".
     */
    private static String listToString(List<String> log) {
        if (log == null || log.isEmpty()) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        for (String s : log) {
            sb.append(s);
            sb.append(",");
        }

        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * time of the last back press, for double press check
     */
    private long mLastBackTime = -1;

    @Override
    public void onBackPressed() {
        // Same double-press rule as the main screen: the widget can veto the press, a press more
        // than 3000 ms after the last one calls backRefresh, and one within 3000 ms reaches
        // super.onBackPressed.
        if (mIDPWidget != null && !mIDPWidget.canBackPress()) {
            return;
        }
        if (mIDPWidget == null) {
            return;
        }
        long curTime = SystemClock.elapsedRealtime();
        long delta = curTime - mLastBackTime;
        if (delta > 3000) {
            mLastBackTime = curTime;
            mIDPWidget.backRefresh();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mIDPWidget is still null when onCreate finished early, hence the check.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
    }
}
