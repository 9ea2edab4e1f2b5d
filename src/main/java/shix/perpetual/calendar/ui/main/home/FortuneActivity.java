/*
 * Shows a three-page fortune screen (today, week, month) with a tab strip and a banner ad below
 * it. onCreate builds the fragment and title lists, attaches a pager adapter that reads them, and
 * links the tabs to the pager, restyling whichever tab is selected. It then hides the ad
 * container, creates the ad loader and requests an express ad. The container and its label become
 * visible only once an ad loads, and the rendered ad view is placed inside the container.
 * onDestroy releases the loaded ad before the activity goes away.
 */
package shix.perpetual.calendar.ui.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import shix.perpetual.calendar.R;
import shix.perpetual.calendar.csjad.DislikeDialog;
import shix.perpetual.calendar.csjad.TTAdManagerHolder;
import shix.perpetual.calendar.system.CommonUtil;
import shix.perpetual.calendar.ui.Basic.BasicActivity;

public class FortuneActivity extends BasicActivity {

    private TabLayout mTabLayout;
    private ViewPager mVpContent;

    /**
     * Static, so the list is shared by every instance of this activity; initData clears it before
     * refilling, so it holds the three fragments of the latest instance, and ArticleAdapter reads
     * it by position.
     */
    private static ArrayList<FortuneItemFragment> mFragments = new ArrayList<>();
    /**
     * Titles line up with mFragments by index: position 1 gives the week fragment and the tab text
     * for the week page.
     */
    private ArrayList<String> mTitles = new ArrayList<>();//标题

    /**
     * These keys are passed to each fragment and also sent as the type parameter of the fortune
     * request, so changing a value changes the query as well as the page selection.
     */
    public static final String TODAY = "today"; //今天运势
    public static final String WEEK = "week"; //周运势
    public static final String MONTH = "month"; //月运势

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune);

        // The activity itself is the click listener, and onClick only reacts to this back button
        // by finishing.
        findViewById(R.id.iv_back).setOnClickListener(this);

        mTabLayout = findViewById(R.id.tl_my_article_title);
        mVpContent = findViewById(R.id.vp_content);
        // Needs mTabLayout and mVpContent assigned first, since initData configures both and links
        // them.
        initData();

        // Must run before the visibility calls below, which would otherwise use unassigned fields.
        initAdView();
        //条幅
        mExpressContainer.setVisibility(View.GONE);
        tv_adshow.setVisibility(View.GONE);
        // Any exception from SDK setup or the load request is swallowed, so the banner stays
        // hidden while the fortune pages still work.
        try {
            initTTSDKConfig();
            // Relies on the loader created by initTTSDKConfig just above; 600 by 150 is the
            // requested ad view size in dp.
            loadExpressAd("YOUR_CSJ_CODE_ID", 600, 150); //期望view宽高，单位dp，
        } catch (Exception e) {
        }

    }

    private void initData() {
        mFragments.clear();
        mTitles.clear();
        mFragments.add(FortuneItemFragment.newInstance(TODAY));
        mFragments.add(FortuneItemFragment.newInstance(WEEK));
        mFragments.add(FortuneItemFragment.newInstance(MONTH));
        mTitles.add("今天");
        mTitles.add("本周");
        mTitles.add("本月");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // With three pages, a limit of 5 keeps every page's view alive once created, so swiping
        // does not rebuild pages and refetch their data.
        mVpContent.setOffscreenPageLimit(5);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        // setupWithViewPager creates one tab per page from getPageTitle, so tabs exist only after
        // the adapter is set.
        mTabLayout.setupWithViewPager(mVpContent);
        // Only the initially selected tab gets the enlarged custom view here; later selection
        // changes are handled by the listener added below.
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tab.setCustomView(R.layout.item_tab);
        TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
        textView.setText(tab.getText());
        textView.setTextSize(18);
        textView.setTextColor(getResources().getColor(R.color.color_main));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view replaces the tab's default label, so the page title is copied
                // into it to stay visible, shown at 18sp in the main colour.
                tab.setCustomView(R.layout.item_tab);
                TextView textView = tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setText(tab.getText().toString());
                textView.setTextSize(18);
                textView.setTextColor(getResources().getColor(R.color.color_main));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view makes the tab fall back to its default label, so only
                // the selected tab carries the larger styled text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Serves pages straight from the shared lists; getCount uses mFragments, so mTitles must have
     * at least as many entries or getPageTitle throws.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {

        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    //------------------------------穿山甲广告-----------------------------------
    private FrameLayout mExpressContainer;
    private TextView tv_adshow;
    private TTAdNative mTTAdNative = null;
    private TTNativeExpressAd mTTAd;
    /**
     * Set on the first onDownloadActive callback and not reset in this class, so the downloading
     * log line appears once per activity instance.
     */
    private boolean mHasShowDownloadActive = false;

    private void initAdView() {
        mExpressContainer = findViewById(R.id.express_container);
        tv_adshow = findViewById(R.id.tv_adshow);
    }

    private void initTTSDKConfig() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
    }

    /**
     * Empties the container first so a new load never appears beside an older ad view.
     */
    private void loadExpressAd(String codeID, int expressViewWidth, int expressViewHeight) { //using native express
        mExpressContainer.removeAllViews();
        CommonUtil.Log(1, "SHIX--GG  codeId: " + codeID + " expressViewWidth:" + expressViewWidth + "  expressViewHeight:" + expressViewHeight);
        // Asks for up to three ads, but onNativeExpressAdLoad keeps only the first one.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeID)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the container is emptied but stays hidden, since only a successful
                // load makes it visible.
                mExpressContainer.removeAllViews();
                CommonUtil.Log(1, "SHIX--GG  load error : " + code + ", " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns early, leaving the container hidden and mTTAd
                // unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAd = ads.get(0);
                // 30 * 1000 gives 30 000 ms as the ad's slide interval.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before render() is called so the render success and failure
                // callbacks are received.
                bindAdListener(mTTAd);
                CommonUtil.Log(1, "SHIX--GG  load success!");
                mExpressContainer.setVisibility(View.VISIBLE);
                tv_adshow.setVisibility(View.VISIBLE);

                //调用render开始渲染广告
                if (mTTAd != null) {
                    mTTAd.render();
                }

            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        CommonUtil.Log(1, "SHIX--GG  bindAdListener");
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                CommonUtil.Log(1, "SHIX--GG  广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                CommonUtil.Log(1, "SHIX--GG  广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                CommonUtil.Log(1, "SHIX--GG  onRenderFail");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                CommonUtil.Log(1, "SHIX--GG  渲染成功");
                //返回view的宽高 单位 dp
                mExpressContainer.removeAllViews();
                // The rendered view becomes the only child of the container; earlier children are
                // removed just before, so repeated renders replace rather than stack views.
                mExpressContainer.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //仅下载类广告设置下载监听
        if (ad.getInteractionType() != 4) {
            // Dislike handling is attached above this check, so every ad gets it; only ads whose
            // interaction type is 4 continue on to get the download listener.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                CommonUtil.Log(1, "SHIX--GG  点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    CommonUtil.Log(1, "SHIX--GG  下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                CommonUtil.Log(1, "SHIX--GG  下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                CommonUtil.Log(1, "SHIX--GG  下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                CommonUtil.Log(1, "SHIX--GG  安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                CommonUtil.Log(1, "SHIX--GG  点击安装");
            }
        });
    }

    /**
     * 设置广告的不喜欢
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        // bindAdListener passes false, so the template's default dislike dialog is used; the
        // custom branch needs non-empty filter words and otherwise returns without attaching any
        // dislike handling.
        if (customStyle) {
            //使用自定义样式
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(this, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //屏蔽广告
                    CommonUtil.Log(1, "SHIX--GG   点击 " + filterWord.getName());
                    // Choosing a reason removes the ad view from the container, but the container
                    // and the ad label stay visible.
                    mExpressContainer.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    CommonUtil.Log(1, "SHIX--GG   点击了为什么看到此广告 ");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any chosen reason removes the ad view; enforce only adds an extra log line and
                // does not change what is removed.
                mExpressContainer.removeAllViews();
                CommonUtil.Log(1, "SHIX--GG   用户选择不喜欢原因后，移除广告展示 ");
                if (enforce) {
                    CommonUtil.Log(1, "SHIX--GG   强制将view关闭了");
                }
            }

            @Override
            public void onCancel() {
                CommonUtil.Log(1, "SHIX--GG   点击取消");
            }

            @Override
            public void onShow() {
            }

        });
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy and the field cleared so it cannot be reused;
        // when no ad has loaded there is nothing to release.
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
        super.onDestroy();
    }
}
