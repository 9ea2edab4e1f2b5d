/*
 * Runs the app's main screen: a bottom bar of five tab areas over the frame R.id.fl_frame, which
 * shows one page at a time. Each tab click maps to an index and goes through setTabSelection. That
 * method grays every tab and hides every page created so far, then highlights the chosen tab and
 * adds or shows its page, all in one fragment transaction. Pages are created on their first
 * selection and kept afterwards. The short-video and featured tabs take their pages from a DJXSdk
 * draw widget, which initDrawWidget builds in onCreate only when the SDK is ready; the same widget
 * drives back-press handling and is destroyed in onDestroy.
 */
package shix.perpetual.calendar.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.Map;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.system.CommonUtil;
import shix.perpetual.calendar.system.ContentCommon;
import shix.perpetual.calendar.ui.Basic.BasicActivity;
import shix.perpetual.calendar.ui.main.almanac.AlmanacFragment;
import shix.perpetual.calendar.ui.main.home.HomeFragment;
import shix.perpetual.calendar.ui.main.mine.MineFragment;

public class MainActivity extends BasicActivity {
    /**
     * Tab indices passed to setTabSelection; they only pick a switch case and are not positions in
     * any list.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int ALMANAC_FRAGMENT = 1;
    public static final int VIDEO_FRAGMENT = 2;
    public static final int MINE_FRAGMENT = 3;
    public static final int FEATURED_FRAGMENT = 4;

    public static final String FRAGMENT_TYPE = "fragment";
    private FragmentManager fragmentManager;
//底部图标及文字 - start
    ConstraintLayout cl_home;
    ConstraintLayout cl_almanac;
    ConstraintLayout cl_qrcode;
    ConstraintLayout cl_weather;
    ConstraintLayout cl_member;
    ImageView iv_home;
    TextView tv_home;
    ImageView iv_almanac;
    TextView tv_almanac;
    ImageView iv_weather;
    TextView tv_weather;
    ImageView iv_qrcode;
    TextView tv_reg_programme;
    ImageView iv_member;
    TextView tv_member;
    //底部图标及文字 - end
    private HomeFragment homeFragment;
    private Fragment fragmentXSP, fragmentJX;
    private AlmanacFragment almanacFragment;
    private MineFragment mineFragment;
    /**
     * Set to the newest instance in onCreate, giving other code a static route to this activity.
     */
    public static MainActivity mainActivity;
    private int mPos;
    private IDJXWidget mIDPWidget = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every tab area routes its click to onClick below. All tab views must be found before
        // setTabSelection runs, because clearSelection touches each of them.
        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);
        cl_almanac = findViewById(R.id.cl_almanac);
        cl_almanac.setOnClickListener(this);
        cl_qrcode = findViewById(R.id.cl_qrcode);
        cl_qrcode.setOnClickListener(this);
        cl_weather = findViewById(R.id.cl_weather);
        cl_weather.setOnClickListener(this);
        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);

        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        iv_almanac = findViewById(R.id.iv_almanac);
        tv_almanac = findViewById(R.id.tv_almanac);
        iv_weather = findViewById(R.id.iv_weather);
        tv_weather = findViewById(R.id.tv_weather);
        iv_qrcode = findViewById(R.id.iv_reg_programme);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);

        setBlackTextStatusBar(R.color.color_main,true,false);
        mainActivity = this;
        // fragmentManager and the widget are set up before the first setTabSelection, which opens
        // a transaction on the manager.
        fragmentManager = getSupportFragmentManager();
        initDrawWidget();//初始化小视频
        initFragment();

        // Home is the page shown at launch.
        setTabSelection(HOME_FRAGMENT);
    }

    @Override
    public void onClick(View v) {
        // cl_weather holds the short-video tab and cl_qrcode the featured tab.
        switch (v.getId()) {
            case R.id.cl_home: {
                setTabSelection(HOME_FRAGMENT);
            }
            break;
            case R.id.cl_almanac: {
                setTabSelection(ALMANAC_FRAGMENT);
            }
            break;
            case R.id.cl_weather: {
                setTabSelection(VIDEO_FRAGMENT);
            }
            break;
            case R.id.cl_member: {
                setTabSelection(MINE_FRAGMENT);
            }
            break;
            case R.id.cl_qrcode: {
                setTabSelection(FEATURED_FRAGMENT);
            }
            break;
            default:
                break;
        }
    }

    int lastIndex = 0;

    /**
     * Runs in a fixed order: reset all tabs, queue hides for every existing page, style the chosen
     * tab, queue an add on first use or a show afterwards, then commit. Because the hides and the
     * add or show share one transaction, only the chosen page ends up visible. An index with no
     * case only grays the tabs and hides the pages.
     */
    private void setTabSelection(int index) {
        CommonUtil.Log(1, "ZHAOGENGHUAI123 setTabSelection: " + index);
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case HOME_FRAGMENT: {
                iv_home.setImageDrawable(getDrawable(R.drawable.ic_home));
                tv_home.setTextColor(getResources().getColor(R.color.color_main));
                // A selected label uses size 11, against the size 10 that clearSelection gives the
                // rest.
                tv_home.setTextSize(11);
                setBlackTextStatusBar(R.color.color_main,true,false);
                // The fragment is created once and kept in its field, so later visits show the
                // same instance with its state.
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    if (!homeFragment.isAdded()) {
                        transaction.add(R.id.fl_frame, homeFragment);
                    }
                } else {
                    transaction.show(homeFragment);
                }
            }
            break;
            case ALMANAC_FRAGMENT: {
                iv_almanac.setImageDrawable(getDrawable(R.drawable.ic_almanac));
                tv_almanac.setTextColor(getResources().getColor(R.color.color_main));
                tv_almanac.setTextSize(11);
                setBlackTextStatusBar(R.color.color_main,true,false);
                if (almanacFragment == null) {
                    almanacFragment = new AlmanacFragment();
                    transaction.add(R.id.fl_frame, almanacFragment);
                } else {
                    transaction.show(almanacFragment);
                }
            }
            break;
            case VIDEO_FRAGMENT: {
                iv_weather.setImageDrawable(getDrawable(R.drawable.ic_weater));
                tv_weather.setTextColor(getResources().getColor(R.color.color_main));
                tv_weather.setTextSize(11);

                // Only this tab turns on a translucent, tinted status bar, and it does so before
                // the status-bar call with a transparent color.
                setStatusBarTint(this, R.color.color_main);
                setBlackTextStatusBar(R.color.transparent, false, false);
                // Without a widget no page is added, but the hides queued on this transaction are
                // still committed, so the earlier fragment does not stay visible.
                if (mIDPWidget == null) {
                    break;
                }
                if (fragmentXSP == null) {
                    // 新建Fragment事务
                    fragmentXSP = mIDPWidget.getFragment();
                    transaction.add(R.id.fl_frame, fragmentXSP);
                } else {
                    transaction.show(fragmentXSP);
                }
            }
            break;
            case MINE_FRAGMENT: {
                tv_member.setTextSize(11);
                iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber));
                tv_member.setTextColor(getResources().getColor(R.color.color_main));
                setBlackTextStatusBar(R.color.color_main,true,false);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.fl_frame, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
            }
            break;
            case FEATURED_FRAGMENT: {
                tv_reg_programme.setTextSize(11);
                iv_qrcode.setImageDrawable(getDrawable(R.drawable.ic_my_mumber));
                tv_reg_programme.setTextColor(getResources().getColor(R.color.color_main));
                setBlackTextStatusBar(R.color.color_main,true,false);
                // As in the video tab, this break leaves the whole switch, so commit still runs
                // with only the hides queued.
                if (mIDPWidget == null) {
                    break;
                }
                if (fragmentJX == null) {
                    // 新建Fragment事务
                    fragmentJX = mIDPWidget.getFragment();
                    transaction.add(R.id.fl_frame, fragmentJX);
                } else {
                    transaction.show(fragmentJX);
                }
            }
            break;
        }
        // commit schedules all queued hides, adds and shows to run together on the main thread
        // rather than at once.
        transaction.commit();
    }

    /**
     * Puts every tab back to its gray icon, color_66 text and size 10, so setTabSelection only has
     * to restyle the chosen one.
     */
    private void clearSelection() {
        iv_home.setImageDrawable(getDrawable(R.drawable.ic_home_gray));
        iv_almanac.setImageDrawable(getDrawable(R.drawable.ic_almanac_gray));
        iv_qrcode.setImageDrawable(getDrawable(R.drawable.ic_almanac_gray));
        iv_weather.setImageDrawable(getDrawable(R.drawable.ic_weather_gray));
        iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber_gray));

        tv_home.setTextColor(getResources().getColor(R.color.color_66));
        tv_weather.setTextColor(getResources().getColor(R.color.color_66));
        tv_reg_programme.setTextColor(getResources().getColor(R.color.color_66));
        tv_member.setTextColor(getResources().getColor(R.color.color_66));
        tv_almanac.setTextColor(getResources().getColor(R.color.color_66));

        tv_home.setTextSize(10);
        tv_weather.setTextSize(10);
        tv_reg_programme.setTextSize(10);
        tv_member.setTextSize(10);
        tv_almanac.setTextSize(10);
    }

    /**
     * Only fragments created so far are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (almanacFragment != null) {
            transaction.hide(almanacFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        if (fragmentXSP != null) {
            transaction.hide(fragmentXSP);
        }
        if (fragmentJX != null) {
            transaction.hide(fragmentJX);
        }
    }

    protected void initFragment() {
    }

    private void initStatus() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the task to the home screen through a launcher intent instead of
        // finishing this activity. Returning true consumes the key without calling super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The widget is built only when ContentCommon.isInitCSJ is set and DJXSdk.factory() is
     * non-null. Otherwise mIDPWidget stays null and the video tabs show no page.
     */
    private void initDrawWidget() {
        if (!ContentCommon.isInitCSJ) {
            CommonUtil.Log(1, "SHIXAD----ContentCommon.isInitCSJ == false");
            return;
        }
        if (DJXSdk.factory() == null) {
            CommonUtil.Log(1, "SHIXAD----DPSdk.factory() == null");
            return;
        }
        // The detail config's unlock listener confirms each unlock request at once through
        // onConfirm, passing the drama's id; the other two callbacks do nothing.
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

        CommonUtil.Log(1, "SHIXAD----createDraw 1");
        // Its fragments fill the video and featured tabs. The guide and pull refresh are on, no
        // listener is set, and the close control is hidden.
        mIDPWidget = DJXSdk.factory().createDraw(
                DJXWidgetDrawParams.obtain()
                        .showGuide(true)
                        .enableRefresh(true)
                        .listener(null)
                        .drawContentType(1)
                        .drawChannelType(2)
                        .hideClose(true, null)
                        .detailConfig(detailConfig) // 设置详情页Config
        );
        CommonUtil.Log(1, "SHIXAD----createDraw 2");
    }

    /**
     * Sets the translucent status flag on the given activity, then has a SystemBarTintManager
     * paint the status bar with the given color resource.
     */
    public void setStatusBarTint(Activity activity, int color) {
        //设置statusbar透明
        setTranslucentStatus(activity, true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(color);//设置自己要显示的颜色
    }

    /**
     * The single flag bit is ORed in when on and ANDed out with its complement when off, leaving
     * every other window flag as it was. setAttributes then pushes the edited params back to the
     * window.
     */
    private void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * time of the last back press, for double press check
     */
    private long mLastBackTime = -1;

    @Override
    public void onBackPressed() {
        // The press is dropped if the widget says it cannot go back, or if no widget exists.
        // Otherwise, a press more than 3000 ms after the last recorded one only records the time
        // and calls backRefresh, and a press within 3000 ms reaches super.onBackPressed. For
        // example, presses at 10000 and 11500 ms give a delta of 1500 and reach super, while 10000
        // then 14000 refreshes again. The initial -1 puts a first press in the refresh branch
        // unless the device booted less than three seconds earlier.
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
        // The widget is released only if initDrawWidget built it.
        if (mIDPWidget != null) {
            mIDPWidget.destroy();
        }
    }


}
