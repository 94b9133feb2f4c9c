/*
 * Runs the launch screen. It shows a splash ad, then sends the user on to the next screen. On a
 * cold start it first checks a stored flag: until the user agrees to the terms dialog, neither the
 * ad SDK nor Umeng is initialized. Once the user agrees, initsdk runs and then showAd. When
 * UniteApplication starts this screen with IS_BACK_TO_FRONT set, it skips the consent and init
 * steps and only shows the ad. Every way the ad can end leads to toIndexActivity. That method
 * either finishes back to the screen underneath or opens the storage-permission screen or
 * MainActivity.
 */
package com.galvelin.spgszh;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.galvelin.spgszh.Adconfig.AdIds;
import com.galvelin.spgszh.activity.FirstReqeustFileManagerActivity;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.XyActivity;
import com.galvelin.spgszh.dialog.PermissionDialog;
import com.sdk.tool.CustomSharePerferences;
import com.sdk.tool.dialog.SplashTipDialog;
import com.sdk.tool.util.ActivityUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class StartupPageActivity extends AppCompatActivity {
    private Context _this;
    /**
     * Intent extra key that UniteApplication.appBackgroundToFront sets to true; both onCreate and
     * toIndexActivity read it to pick the short ad-only path.
     */
    public static final String IS_BACK_TO_FRONT = "is_back_to_front";
    /**
     * Preference key whose value defaults to true, so the terms dialog keeps appearing on every
     * cold start until agreeXyAndNext stores false.
     */
    final String NEED_SHOW_SPLASH_TIP = "need_show_splash_tip";
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private SharedPreferences.Editor editor;

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; each onResume report is paired with the onPause report below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _this = this;
        /*
         * 检测到如果是通过桌面图标重新打开一个位于栈顶的Activity,说明自己已经位于栈顶了，自己需要抛弃掉。
         * */
        int flags = getIntent().getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                != 0) {
            // Returning here also skips the splash configuration and showAd, so a duplicate launch
            // never loads a second ad.
            finish();
            return;
        }
        ActivityUtil.configSplashActivity(this);
        ActivityUtil.adapterActivityShowContent(this);
        /*
         * 如果是从后台切回来显示广告的，就直接显示广告，如果是
         * 应用启动后的第一次进入则进行启动逻辑
         * */
        Boolean isBackToFront = getIntent().getBooleanExtra(IS_BACK_TO_FRONT, false);
        // The ad-only path does not call initsdk; it relies on the SDK having been set up during
        // an earlier cold start in the same process.
        if (isBackToFront) {
            showAd();
        } else {
            Boolean needshowTip = CustomSharePerferences.get(NEED_SHOW_SPLASH_TIP, true);
            if (!needshowTip) {
                // The user agreed on an earlier launch, so the SDK is initialized before the ad
                // loads, just as in agreeXyAndNext.
                initsdk();
                showAd();
            } else {
                SplashTipDialog splashTipDialog = new SplashTipDialog(this);

                // Only INDEX_AGREE moves on to the ad. INDEX_UNAGREE asks for confirmation. The
                // two document choices open XyActivity with id 1 or 2 on top, leaving this screen
                // waiting underneath.
                splashTipDialog.setDialogBtnClickListener((v, flag) -> {
                    switch (flag) {
                        case INDEX_AGREE:
                            agreeXyAndNext();
                            break;
                        case INDEX_UNAGREE:
                            showUnAgreeDialog();
                            break;
                        case INDEX_YSXY:
                            Intent intent = new Intent(this, XyActivity.class);
                            intent.putExtra("id", 1);
                            startActivity(intent);
                            break;
                        case INDEX_FWTK:
                            Intent intent2 = new Intent(this, XyActivity.class);
                            intent2.putExtra("id", 2);
                            startActivity(intent2);
                            break;
                    }
                }).show();
            }
        }

    }

    /**
     * 显示拒绝协议后的确认弹窗
     */
    private void showUnAgreeDialog() {
        // The cancel listener finishes the screen without any SDK being initialized, while the
        // setting listener takes the same agree path as the main dialog.
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setTitle("提示")
                .setCancelListener(v -> {
                    finish();
                })
                .setLeftBtnText("拒绝")
                .setRightBtnText("同意")
                .setSettingListener(v -> {
                    agreeXyAndNext();
                });

        dialog.setTipContent("拒绝协议将退出本应用", Gravity.CENTER_HORIZONTAL);
        dialog.show();
    }

    /**
     * 用户同意了协议后继续操作
     */
    private void agreeXyAndNext() {
        // Storing false makes later cold starts skip the dialog and go straight to initsdk and
        // showAd.
        CustomSharePerferences.put(NEED_SHOW_SPLASH_TIP, false, true);
        Boolean agreePro = CustomSharePerferences.get(UniteApplication.USER_HAD_AGREE_PRO, false);
        // The agreement flag is written only when it is still false, so a value that is already
        // true is left untouched.
        if (!agreePro) {
            CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PRO, true);
        }
        // Initialization must come before showAd, because showAd asks DUOTSDK for a splash loader.
        initsdk();
        showAd();
    }

    /**
     * Called only after consent is known: from onCreate when the stored flag is false, and from
     * agreeXyAndNext.
     */
    private void initsdk() {
        /*
         * 初始化广告SDK
         * */
        DUOTSDK.init(getApplication(), "YOUR_DUOT_APP_ID", "YOUR_DUOT_MEDIA_ID",getString(R.string.UMENG_CHANNEL));
        DUOTSDK.setDownCheck(true);
        // 通用业务埋点，初始化
        UMConfigure.preInit(this, getResources().getString(R.string.UMENG_KEY), getResources().getString(R.string.UMENG_CHANNEL));
        // Umeng is pre-initialized, then told the policy was granted, and only then fully
        // initialized; the grant is reported as true because both callers reach here only after
        // agreement.
        UMConfigure.submitPolicyGrantResult(this, true);
        UMConfigure.init(getApplicationContext()
                , getResources().getString(R.string.UMENG_KEY)
                , getResources().getString(R.string.UMENG_CHANNEL)
                , UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * The layout must contain splash_container, since the ad is drawn into it; close, load
     * failure, show failure, time-over and skip all end in toIndexActivity.
     */
    public void showAd() {
        DUOTSDK.createSplashLoader().setADLifeCycle(new ADLifeCycleEmptyImpl() {
            public void onAdClosed() {
                super.onAdClosed();
                toIndexActivity();
            }

            public void onLoadFailed(String expCode, String expMsg) {
                toIndexActivity();
            }

            public void onShowFailed(String expCode, String expMsg) {
                toIndexActivity();
            }
        }).loadAndShowSplashAd(this, AdIds.SPLASH_AD_ID, (ViewGroup) findViewById(R.id.splash_container), new DUOTSDK.SplashAdCallback() {
            @Override
            public void onAdTimeOver() {
                toIndexActivity();
            }

            @Override
            public void onAdSkip() {
                toIndexActivity();
            }
        });
    }

    /**
     * 结束本界面，跳转到索引界面来开始本应用的使用
     */
    private void toIndexActivity() {
        // For a back-to-front launch, finishing alone reveals the activity that was in front
        // before the app went to the background.
        Boolean isBackToFront = getIntent().getBooleanExtra(IS_BACK_TO_FRONT, false);
        if (isBackToFront) {
            finish();
        } else {
            Intent intent = null;
            // On Android 11 (API 30) and newer, an app without all-files access is sent to
            // FirstReqeustFileManagerActivity first; with access, or on older versions, it goes
            // straight to MainActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //安卓11
                boolean isStorageManager = Environment.isExternalStorageManager();
                if (!isStorageManager) {
                    intent = new Intent(_this, FirstReqeustFileManagerActivity.class);
                } else {
                    intent = new Intent(_this, MainActivity.class);
                }

            } else {
                intent = new Intent(_this, MainActivity.class);
            }
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back from the next
            // screen does not return here.
            finish();
        }
    }
}
