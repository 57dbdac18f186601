/*
 * Funnels every ad request through one shared instance that picks the manager for the format,
 * starts the load, and shows a toast naming the network and format. The three managers are created
 * only when a show method first asks for one. They live until releaseAll destroys them, and the
 * next show call builds fresh ones. Every full-screen and reward video gets a close listener that
 * calls releaseAll when the ad closes. That tears down all three managers, including any banner or
 * interstitial manager still alive.
 */
package app.common;

import android.app.Activity;
import android.widget.FrameLayout;

import app.ads.MixedAdManager;
import app.ads.VideoAdManager;

/**
 * Routes each ad network and format to one of three lazily created managers. Banners and feeds use
 * app.ads.AdManager. Full-screen and reward videos use VideoAdManager with a close listener.
 * Interstitials use MixedAdManager.
 */
public class AdManager {
    /**
     * Stays null until getNativeAdManager first runs, and is set back to null by releaseAll;
     * resumeAll, pauseAll and releaseAll skip it while null.
     */
    public app.ads.AdManager nativeAdManager;
    /**
     * Created by getVideoAdManager for full-screen and reward videos and nulled by releaseAll,
     * which the close listeners trigger.
     */
    public VideoAdManager videoAdManager;
    /**
     * Created by getMixedAdManager for interstitials; interstitial loads pass no close listener,
     * so closing one does not release anything.
     */
    public MixedAdManager mixedAdManager;

    /**
     * Shared instance filled by getInstance; the constructor is public, so other instances can
     * still be made with their own managers.
     */
    public static AdManager instance;

    public AdManager() {
    }

    /**
     * Checks once without the lock and again inside it, so two threads racing on the first call
     * still end up with a single instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * 风灵贴片
     */
    public void showFengBanner(Activity activity, FrameLayout container, String adKey, String codeId) {
        // The last argument is passed as null here and in every other banner and feed load in this
        // class.
        getNativeAdManager().loadFelinkBanner(activity, container, adKey, codeId, null);
        AppUtils.showToastUnlessDebug("风灵贴片");
    }

    /**
     * 风灵全屏视频
     */
    public void showFengFullVideo(Activity activity, String adKey, String codeId) {
        // The listener holds this instance, so when the video closes it calls releaseAll on this
        // object and not on a separate one.
        getVideoAdManager().loadFelinkFullScreen(activity, adKey, codeId, new FelinkFullScreenCloseListener(this));
        AppUtils.showToastUnlessDebug("风灵全屏视频");
    }

    /**
     * 优量汇全屏视频广告
     */
    public void showYoulianFullVideo(Activity activity, String adKey, String codeId) {
        getVideoAdManager().loadYlhFullScreen(activity, adKey, codeId, new YlhFullScreenCloseListener(this));
        AppUtils.showToastUnlessDebug("优量汇全屏视频");
    }

    /**
     * 穿山甲全屏视频广告
     */
    public void showTtFullVideo(Activity activity, String adKey, String codeId) {
        getVideoAdManager().loadTtFullScreen(activity, adKey, codeId, new TtFullScreenCloseListener(this));
        AppUtils.showToastUnlessDebug("穿山甲全屏视频");
    }

    /**
     * 优量汇插屏广告
     */
    public void showYoulianInterstitial(Activity activity, String adKey, String codeId) {
        getMixedAdManager().loadYlhInterstitial(activity, adKey, codeId);
        AppUtils.showToastUnlessDebug("优量汇插屏广告");
    }

    /**
     * 风灵插屏广告
     */
    public void showFengInterstitial(Activity activity, String adKey, String codeId) {
        getMixedAdManager().loadFelinkInterstitial(activity, adKey, codeId);
        AppUtils.showToastUnlessDebug("风灵插屏广告");
    }

    /**
     * 穿山甲的插屏广告
     */
    public void showTtInterstitial(Activity activity, String adKey, String codeId) {
        getMixedAdManager().loadTtInterstitial(activity, adKey, codeId);
        AppUtils.showToastUnlessDebug("穿山甲插屏广告");
    }

    /**
     * 优量汇激励视频
     */
    public void showYoulianReward(Activity activity, String adKey, String codeId) {
        getVideoAdManager().loadYlhReward(activity, adKey, codeId, new YlhRewardCloseListener(this));
        AppUtils.showToastUnlessDebug("优量汇激励视频");
    }

    /**
     * 风灵激励视频
     */
    public void showFengReward(Activity activity, String adKey, String codeId) {
        getVideoAdManager().loadFelinkReward(activity, adKey, codeId, new FelinkRewardCloseListener(this));
        AppUtils.showToastUnlessDebug("风灵激励视频");
    }

    /**
     * 穿山甲激励视频
     */
    public void showTtReward(Activity activity, String adKey, String codeId) {
        getVideoAdManager().loadTtReward(activity, adKey, codeId, new TtRewardCloseListener(this));
        AppUtils.showToastUnlessDebug("穿山甲激励视频");
    }

    /**
     * 优量汇贴片
     */
    public void showYoulianPaster(Activity activity, FrameLayout container, String adKey, String codeId) {
        getNativeAdManager().loadYlhNativeBanner(activity, container, adKey, codeId, null);
        AppUtils.showToastUnlessDebug("优量汇贴片");
    }

    /**
     * 优量汇信息流
     */
    public void showYoulianInfoFlow(Activity activity, FrameLayout container, String adKey, String codeId) {
        getNativeAdManager().loadYlhBanner(activity, container, adKey, codeId, null);
        AppUtils.showToastUnlessDebug("优量汇信息流");
    }

    /**
     * 穿山甲信息流
     */
    public void showTtInfoFlow(Activity activity, FrameLayout container, String adKey, String codeId) {
        getNativeAdManager().loadTtBanner(activity, container, adKey, codeId, null);
        AppUtils.showToastUnlessDebug("穿山甲信息流");
    }

    /**
     * 穿山甲贴片
     */
    public void showTtPaster(Activity activity, FrameLayout container, String adKey, String codeId) {
        getNativeAdManager().loadTtNativeBanner(activity, container, adKey, codeId, null);
        AppUtils.showToastUnlessDebug("穿山甲贴片");
    }

    /**
     * 风灵信息流（仅记录日志，不加载广告）
     */
    public void showFengInfoFlow(Activity activity, FrameLayout container, String adKey, String codeId) {
        // Creates no manager, so this call leaves the state that resumeAll, pauseAll and
        // releaseAll act on unchanged.
        AppUtils.showToastUnlessDebug("风灵信息流");
    }

    /**
     * Every show method reaches its manager through one of these getters, so a manager released by
     * releaseAll is rebuilt on the next show call.
     */
    public final app.ads.AdManager getNativeAdManager() {
        if (nativeAdManager == null) {
            nativeAdManager = new app.ads.AdManager();
        }
        return nativeAdManager;
    }

    public final VideoAdManager getVideoAdManager() {
        if (videoAdManager == null) {
            videoAdManager = new VideoAdManager();
        }
        return videoAdManager;
    }

    public final MixedAdManager getMixedAdManager() {
        if (mixedAdManager == null) {
            mixedAdManager = new MixedAdManager();
        }
        return mixedAdManager;
    }

    /**
     * Only managers that already exist are resumed, so calling this before any ad was shown does
     * nothing.
     */
    public void resumeAll() {
        if (nativeAdManager != null) {
            nativeAdManager.resume();
        }
        if (videoAdManager != null) {
            videoAdManager.resume();
        }
        if (mixedAdManager != null) {
            mixedAdManager.resume();
        }
    }

    public void pauseAll() {
        if (nativeAdManager != null) {
            nativeAdManager.pause();
        }
        if (videoAdManager != null) {
            videoAdManager.pause();
        }
        if (mixedAdManager != null) {
            mixedAdManager.pause();
        }
    }

    /**
     * Each manager is destroyed and then nulled, so the getters build a new one later instead of
     * handing out a destroyed object.
     */
    public void releaseAll() {
        if (nativeAdManager != null) {
            nativeAdManager.destroy();
            nativeAdManager = null;
        }
        if (videoAdManager != null) {
            videoAdManager.destroy();
            videoAdManager = null;
        }
        if (mixedAdManager != null) {
            mixedAdManager.destroy();
            mixedAdManager = null;
        }
    }
}
