/*
 * Keeps six mutually exclusive selector buttons in step with a pager: button N shows page N-1. For
 * the chosen button it sets the backgrounds and text colours of all six buttons and decides which
 * divider views are hidden. Every selection also sends a local broadcast "my_qiehuan_in" carrying
 * type N, whether it comes from a click or from the stored "transformation" preference. initView
 * registers a receiver for "my_xainshi_in", and a type 1 message there re-reads the preference and
 * reapplies it through xianshi. The transformation field is the state shared by initView, the
 * receiver and xianshi, and onDestroy removes the receiver that initView registered.
 */
package com.galvelin.spgszh.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvelin.spgszh.R;
import com.galvelin.spgszh.base.BaseFragment;
import com.galvelin.spgszh.base.ProhibitViewPager;
import com.galvelin.spgszh.util.MyFragmentPagerAdapter1;
import com.galvelin.spgszh.util.SharedPreferencesUtil;

public class Category_Two_Fr extends BaseFragment {
    /**
     * myViewN is hidden exactly when button N or button N+1 is the selected one, and shown
     * otherwise. For example, selecting button 3 hides myView2 and myView3 and shows the other
     * three.
     */
    @BindView(R.id.my_view_1)
    View myView1;
    @BindView(R.id.my_btn_1)
    TextView myBtn1;
    @BindView(R.id.my_view_2)
    View myView2;
    @BindView(R.id.my_btn_2)
    TextView myBtn2;
    @BindView(R.id.my_view_3)
    View myView3;
    @BindView(R.id.my_btn_3)
    TextView myBtn3;
    @BindView(R.id.my_view_4)
    View myView4;
    @BindView(R.id.my_btn_4)
    TextView myBtn4;
    @BindView(R.id.my_view_5)
    View myView5;
    @BindView(R.id.my_btn_5)
    TextView myBtn5;
    @BindView(R.id.my_btn_6)
    TextView myBtn6;
    /**
     * The page index follows the selected button. The pager gets its adapter in initView.
     */
    @BindView(R.id.my_LearningCenter_vp)
    ProhibitViewPager myLearningCenterVp;
    /**
     * Built in initView from the child fragment manager, so the pager's pages live inside this
     * fragment rather than directly in the host activity.
     */
    private MyFragmentPagerAdapter1 myFragmentPagerAdapter;
    /**
     * Kept so that onDestroy unregisters from the same manager the receiver was registered with.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    /**
     * Last value read from the "transformation" preference, or "" when unset. Written in initView
     * and by the receiver, and read only by xianshi.
     */
    private String transformation;

    @Override
    protected int setLayout() {
        // Must contain every view id bound above, since each binding here is required.
        return R.layout.category_two_fr;
    }

    /**
     * Order matters here. The receiver is registered first, then the preference is read, then the
     * adapter is attached. xianshi follows so it works on a pager that already has pages.
     */
    @Override
    protected void initView(View view) {
        // Needs the fragment to be attached, because getInstance is given getActivity() here.
        // Refresh requests are handled from this point on.
        activebroadcastReceiver();
        // The helper's result is turned into a String. With the "" default, an unset preference
        // ends up as "", which xianshi treats as the first button.
        transformation = SharedPreferencesUtil.getSharedPreferences(getContext(), "transformation", "").toString();
        myFragmentPagerAdapter = new MyFragmentPagerAdapter1(getChildFragmentManager());
        myLearningCenterVp.setAdapter(myFragmentPagerAdapter);
        // Placed after setAdapter so that the setCurrentItem call inside xianshi has an adapter's
        // pages to select.
        xianshi();
        // The buttons address only pages 0 to 5. A limit of 6 pages on each side of the current
        // one keeps all of them retained once created, so jumping from page 0 to page 5 does not
        // drop page 0.
        myLearningCenterVp.setOffscreenPageLimit(6);
    }

    /**
     * Nothing is fetched here. The selection comes from the preference read in initView.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to all six buttons, so every click reaches one of the switch cases. Each case does
     * three steps for its button N: put type N into the intent, give button N the selected styling
     * and hide dividers N-1 and N, then move the pager to page N-1.
     */
    @OnClick({R.id.my_btn_1, R.id.my_btn_2, R.id.my_btn_3, R.id.my_btn_4, R.id.my_btn_5, R.id.my_btn_6})
    public void onViewClicked(View view) {
        // Created before the switch so each case only adds its type. The action differs from the
        // "my_xainshi_in" this fragment listens to, so its own broadcast never triggers its
        // receiver.
        Intent i = new Intent();
        i.setAction("my_qiehuan_in");
        switch (view.getId()) {
            case R.id.my_btn_1:
                i.putExtra("type", 1);
                // Button 1 has no divider on its left, so myView1 is the only one hidden.
                myView1.setVisibility(View.INVISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                // geshixaunze_bg_y marks the selected button and geshixaunze_bg_n marks the other
                // five. Text colour follows the same split: color0 for the selected button and
                // color14 for the rest.
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color0));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                // The page index is the button number minus one, so button 1 gives page 0 and type
                // 1.
                myLearningCenterVp.setCurrentItem(0);
                break;
            case R.id.my_btn_2:
                i.putExtra("type", 2);
                myView1.setVisibility(View.INVISIBLE);
                myView2.setVisibility(View.INVISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color0));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(1);
                break;
            case R.id.my_btn_3:
                // Button 3 gives type 3, hides myView2 and myView3 on either side of it, and
                // selects page 2.
                i.putExtra("type", 3);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.INVISIBLE);
                myView3.setVisibility(View.INVISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color0));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(2);
                break;
            case R.id.my_btn_4:
                // Button 4 gives type 4, hides myView3 and myView4, and selects page 3.
                i.putExtra("type", 4);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.INVISIBLE);
                myView4.setVisibility(View.INVISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color0));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(3);
                break;
            case R.id.my_btn_5:
                // Button 5 gives type 5, hides myView4 and myView5, and selects page 4.
                i.putExtra("type", 5);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.INVISIBLE);
                myView5.setVisibility(View.INVISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color0));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(4);
                break;
            case R.id.my_btn_6:
                // Button 6 is last, so only myView5 on its left is hidden. Page 5 is the highest
                // index any button uses.
                i.putExtra("type", 6);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.INVISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color0));
                myLearningCenterVp.setCurrentItem(5);
                break;

        }
        // Sent after the views and pager are updated. LocalBroadcastManager.sendBroadcast queues
        // delivery on the main thread, so receivers run after this method returns. getInstance
        // returns the same process-wide manager whether it is given the context or the activity.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.sendBroadcast(i);
    }

    /**
     * Listens only for "my_xainshi_in". onDestroy undoes this registration.
     */
    private void activebroadcastReceiver() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("my_xainshi_in");
        mLocalBroadcastManager.registerReceiver(mActivebroadcastReceiver, filter);

    }

    /**
     * Created together with the fragment instance, so it is already non-null when initView
     * registers it.
     */
    private BroadcastReceiver mActivebroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // type 1: reload the saved format and reselect its tab
            int types = intent.getIntExtra("type", -1);
            // Any other type is ignored, including the -1 returned when the extra is missing.
            if (types == 1) {
                // Re-read because the preference may have changed since initView read it. Without
                // this, xianshi would reapply the old value.
                transformation = SharedPreferencesUtil.getSharedPreferences(getContext(), "transformation", "").toString();
                xianshi();
            }
        }
    };

    /**
     * Applies the stored selection to the same three targets a click does and sends the same
     * broadcast. Each key maps to the button with the matching case in onViewClicked: "tupian" is
     * 1, "shipin" 2, "yinpin" 3, "wendang" 4, "yasuo" 5 and "anzhuang" 6. Changing a button's
     * styling or page therefore means editing both methods.
     */
    public void xianshi() {
        Intent i = new Intent();
        i.setAction("my_qiehuan_in");
        // An empty value selects button 1, exactly as "tupian" does. TextUtils.isEmpty also
        // returns true for null.
        if (TextUtils.isEmpty(transformation)) {
            i.putExtra("type", 1);
            myView1.setVisibility(View.INVISIBLE);
            myView2.setVisibility(View.VISIBLE);
            myView3.setVisibility(View.VISIBLE);
            myView4.setVisibility(View.VISIBLE);
            myView5.setVisibility(View.VISIBLE);
            myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_y);
            myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
            myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
            myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
            myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
            myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
            myBtn1.setTextColor(getResources().getColor(R.color.color0));
            myBtn2.setTextColor(getResources().getColor(R.color.color14));
            myBtn3.setTextColor(getResources().getColor(R.color.color14));
            myBtn4.setTextColor(getResources().getColor(R.color.color14));
            myBtn5.setTextColor(getResources().getColor(R.color.color14));
            myBtn6.setTextColor(getResources().getColor(R.color.color14));
            myLearningCenterVp.setCurrentItem(0);
        } else {
            // Comparisons are exact and case-sensitive. A non-empty value that matches none of the
            // six keys changes no view and no page, yet the intent below is still sent, without
            // any type extra.
            if (transformation.equals("tupian")) {
                i.putExtra("type", 1);
                myView1.setVisibility(View.INVISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color0));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(0);
            } else if (transformation.equals("shipin")) {
                i.putExtra("type", 2);
                myView1.setVisibility(View.INVISIBLE);
                myView2.setVisibility(View.INVISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color0));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(1);
            } else if (transformation.equals("yinpin")) {
                i.putExtra("type", 3);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.INVISIBLE);
                myView3.setVisibility(View.INVISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color0));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(2);
            } else if (transformation.equals("wendang")) {
                i.putExtra("type", 4);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.INVISIBLE);
                myView4.setVisibility(View.INVISIBLE);
                myView5.setVisibility(View.VISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color0));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(3);
            } else if (transformation.equals("yasuo")) {
                i.putExtra("type", 5);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.INVISIBLE);
                myView5.setVisibility(View.INVISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color0));
                myBtn6.setTextColor(getResources().getColor(R.color.color14));
                myLearningCenterVp.setCurrentItem(4);
            } else if (transformation.equals("anzhuang")) {
                i.putExtra("type", 6);
                myView1.setVisibility(View.VISIBLE);
                myView2.setVisibility(View.VISIBLE);
                myView3.setVisibility(View.VISIBLE);
                myView4.setVisibility(View.VISIBLE);
                myView5.setVisibility(View.INVISIBLE);
                myBtn1.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn2.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn3.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn4.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn5.setBackgroundResource(R.drawable.geshixaunze_bg_n);
                myBtn6.setBackgroundResource(R.drawable.geshixaunze_bg_y);
                myBtn1.setTextColor(getResources().getColor(R.color.color14));
                myBtn2.setTextColor(getResources().getColor(R.color.color14));
                myBtn3.setTextColor(getResources().getColor(R.color.color14));
                myBtn4.setTextColor(getResources().getColor(R.color.color14));
                myBtn5.setTextColor(getResources().getColor(R.color.color14));
                myBtn6.setTextColor(getResources().getColor(R.color.color0));
                myLearningCenterVp.setCurrentItem(5);
            }
        }
        // Sent whichever branch ran, on every initView and on every type 1 refresh. Listeners for
        // "my_qiehuan_in" therefore see the restored selection as well as clicks.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.sendBroadcast(i);
    }

    /**
     * Pairs with the registration in initView. mLocalBroadcastManager is assigned only there, so this relies
     * on initView having run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocalBroadcastManager.unregisterReceiver(mActivebroadcastReceiver);

    }
}
