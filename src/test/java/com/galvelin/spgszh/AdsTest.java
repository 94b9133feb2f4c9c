/*
 * Drives the app under Robolectric and checks that each ad slot fails to load while its screen
 * carries on: the home banner stays empty, the exit dialog still exits, a zip conversion completes
 * without its reward ad, and the interstitial loads and fails. Failures are read back from what
 * the ad SDK logs under the DUOTSDK tag, so those assertions follow Host.idle. Two more tests
 * reach the SDK's ad-config cache by reflection and check its privacy controller against stored
 * consent and a once-a-minute rule.
 */
package com.galvelin.spgszh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.evsarel.sdk.duotsdk.DUOTSDK;
import com.evsarel.sdk.duotsdk.model.InitReturnData;
import com.galvelin.spgszh.activity.MainActivity;
import com.galvelin.spgszh.activity.ZipActivityS;
import com.galvelin.spgszh.activity.fragment.Format_Fr;
import com.galvelin.spgszh.util.AdShowCenter;
import com.galvelin.spgszh.util.DuotReflectUtil;
import com.sdk.tool.CustomSharePerferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Ads: every loader of the ad SDK stand-in creates the app's own Baidu class for its slot, the
 * Baidu stand-in has no ad, and each screen goes on as it does without one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** What the ad SDK stand-in logged of the slot's failures, e.g. "YOUR_BANNER_AD_ID load failed: -1 no ad". */
    private static List<String> adFailures() {
        // Reads the whole log for the tag on every call, so a later call also sees failures logged
        // after an earlier one.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DUOTSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void homeBannerStaysEmptyAndTheExitDialogExits() throws Exception {
        MainActivity main = Host.launchAgreed();
        Format_Fr format = null;
        // Home's first fragment hosts the pages in its child fragment manager; if no Format_Fr is
        // among them, format stays null and the next line throws.
        for (Fragment page : main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page instanceof Format_Fr) {
                format = (Format_Fr) page;
            }
        }
        ViewGroup banner = format.getView().findViewById(R.id._banner_container);
        // Runs the queued main-looper work, including the banner's load callback, before the
        // container is checked.
        Host.idle();
        assertEquals(0, banner.getChildCount());
        // The Baidu banner turned the stand-in's "no ad" into its own load failure
        assertTrue(adFailures().toString(), adFailures().contains("YOUR_BANNER_AD_ID load failed: -1 no ad"));

        // Back on home opens the exit dialog, which asks for the native slot; its failure is
        // logged before 退出 is tapped.
        main.onBackPressed();
        Host.idle();
        assertTrue(adFailures().contains("YOUR_NATIVE_AD_ID load failed: -1 请求不到广告"));
        Host.tapInDialog("退出");
        assertTrue(main.isFinishing());
    }

    @Test
    public void zipConversionFinishesWithoutTheRewardAd() throws Exception {
        MainActivity main = Host.launchAgreed();
        // The file holds only the four bytes of a zip local-file header signature, and the
        // conversion is still expected to succeed.
        Files.write(new File(Host.STORAGE, "a.zip").toPath(), new byte[]{'P', 'K', 3, 4});
        main.findViewById(R.id.my_file_ll_5).performClick();
        ZipActivityS zip = Host.follow(main);
        RecyclerView grid = zip.findViewById(R.id.my_review_1);
        // The first row's tap opens the file's menu, and 格式转换 there opens the format dialog.
        grid.getChildAt(0).performClick();
        Host.idle();
        Host.tapInDialog("格式转换");
        Dialog formats = ShadowDialog.getLatestDialog();
        formats.findViewById(R.id.my_Startconversion_tv).performClick();
        Host.idle();

        assertEquals("转换成功，保存目录为：内部存储/myspzh/压缩包格式转换", ShadowToast.getTextOfLatestToast());
        // Exactly one output file and a closed dialog, even though the reward slot failed to load.
        assertEquals(1, new File(Host.STORAGE, "myspzh/压缩包格式转换").list().length);
        assertFalse(formats.isShowing());
        assertTrue(adFailures().contains("YOUR_REWARD_AD_ID load failed: -1 no ad"));
    }

    @Test
    public void interstitialLoadsThroughTheBaiduInterstitial() throws Exception {
        MainActivity main = Host.launchAgreed();
        AdShowCenter.AdForIntertion(main);
        Host.idle();
        assertTrue(adFailures().contains("YOUR_INSERT_AD_ID load failed: -1 no ad"));
    }

    @Test
    public void serverAdIdReplacesOnlyTheFirstProvidersConfig() throws Exception {
        // Walks the static core field, its adConfigCache and that cache's public adConfigs map,
        // all by reflection, to plant a config under key 7.
        Field core = DUOTSDK.class.getDeclaredField("core");
        core.setAccessible(true);
        Object sdkCore = core.get(null);
        Field cache = sdkCore.getClass().getDeclaredField("adConfigCache");
        cache.setAccessible(true);
        Object adConfigCache = cache.get(sdkCore);
        @SuppressWarnings("unchecked")
        Map<Long, InitReturnData.AdConfig> configs = (Map<Long, InitReturnData.AdConfig>) adConfigCache.getClass().getField("adConfigs").get(adConfigCache);
        InitReturnData.ProviderAdConfig first = provider(1, "old");
        InitReturnData.ProviderAdConfig other = provider(2, "old");
        InitReturnData.AdConfig config = new InitReturnData.AdConfig();
        // Only the first entry's providerConfig is expected to change; the null and the later
        // provider are left as they were.
        config.providerAdConfigs = Arrays.asList(first, null, other);
        configs.put(7L, config);

        DuotReflectUtil.replaceAdId(7L, "server");
        assertEquals("server", first.providerConfig);
        assertEquals("old", other.providerConfig);
        // Removes the planted key so the cache, reached through a static field, holds no extra
        // entry afterwards.
        configs.remove(7L);
    }

    private static InitReturnData.ProviderAdConfig provider(long id, String providerConfig) {
        InitReturnData.ProviderAdConfig provider = new InitReturnData.ProviderAdConfig();
        provider.providerId = id;
        provider.providerConfig = providerConfig;
        return provider;
    }

    /**
     * The controller's once-a-minute rule reads System.currentTimeMillis; instrumenting its package
     * lets Robolectric's clock stand for it.
     */
    @Test
    @Config(instrumentedPackages = "com.galvelin.spgszh.privacy")
    public void privacyQuestionsFollowConsentAndTheOnceAMinuteRule() throws Exception {
        Host.launchAgreed();
        TTCustomController controller = DUOTSDK.getCustomController();

        // With consent stored as false both questions answer false; switching it to true makes
        // them answer true at once, so a refusal for lack of consent does not start the one-minute
        // wait.
        CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PRO, false, true);
        assertFalse(controller.isCanUseWriteExternal());
        assertFalse(controller.isCanUseAndroidId());
        CustomSharePerferences.put(UniteApplication.USER_HAD_AGREE_PRO, true, true);
        assertTrue(controller.isCanUseWriteExternal());
        assertTrue(controller.isCanUseAndroidId());

        // On the clock: location is true at 0 s, false again at 0 s and at 59 s, and true at 60 s;
        // the device-id answer given at 0 s likewise keeps it false at 59 s.
        assertTrue(controller.isCanUseLocation());
        assertFalse(controller.isCanUseLocation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(controller.isCanUseLocation());
        assertFalse(controller.isCanUseAndroidId());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.isCanUseLocation());
    }
}
