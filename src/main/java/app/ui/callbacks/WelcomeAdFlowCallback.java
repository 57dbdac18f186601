package app.ui.callbacks;

import android.text.TextUtils;

import app.common.AppDataStore;
import app.common.AppUtils;
import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ad.AdFlowVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.WelcomeActivity;
import com.custom.http.ResponseBean;
import app.core2.util.ToastUtil;

/**
 *
 * 广告属性回调
 */

public class WelcomeAdFlowCallback implements ResponseCallback {
    public final WelcomeActivity activity;
    public final String adKey;

    public WelcomeAdFlowCallback(WelcomeActivity activity, String adKey) {
        this.activity = activity;
        this.adKey = adKey;
    }

    /**
     * A null value or null data goes to main, as a failed request does.
     */
    @Override public void onFailure(Object value) {
        @SuppressWarnings("unchecked")
        AppResponseDto<AdFlowVo> appResponseDto = (AppResponseDto<AdFlowVo>) value;
        if(appResponseDto==null || appResponseDto.data==null){
            WelcomeActivity.invokeNavigateToMain(this.activity);
        }
        if(appResponseDto!=null){
            AdFlowVo vo = appResponseDto.data;
            if(vo!=null){
                // An empty or null leagueCodeId shows a toast and goes to main without storing the
                // policy id.
                if(TextUtils.isEmpty(vo.leagueCodeId)){
                    ToastUtil.show("返回异常广告数据");
                    WelcomeActivity.invokeNavigateToMain(this.activity);
                }else{
                    // policyId is stored as the channel before branching, so it is saved even when
                    // the branch goes straight to main.
                    AppDataStore.getInstance().setPolicyId(vo.policyId);
                    // Only two league types load a splash ad, each using leagueCodeId. The
                    // argument order differs: the key comes before the id in invokeLoadSplashAd,
                    // and the id comes before the key in invokeShowSplashAd. Every other type goes
                    // to main, including unknown ones.
                    if(vo.isHuiduLeagueType()){
                        WelcomeActivity.invokeNavigateToMain(this.activity);
                    }else if(vo.isTTLeagueType()){
                        AppUtils.showToastUnlessDebug("穿山甲的启动广告");
                        WelcomeActivity.invokeLoadSplashAd(this.activity,this.adKey, vo.leagueCodeId);
                    }else if(vo.isYLHLeagueType()){
                        AppUtils.showToastUnlessDebug("优量汇的启动广告");
                        WelcomeActivity.invokeShowSplashAd(this.activity,vo.leagueCodeId, adKey);
                    }else if(vo.isFelinkLeagueType()){
                        AppUtils.showToastUnlessDebug("风灵的启动广告");
                        WelcomeActivity.invokeNavigateToMain(this.activity);
                    }else{
                        WelcomeActivity.invokeNavigateToMain(this.activity);
                    }
                }
            }
        }
    }

    @Override public void onResponse(ResponseBean response) {
        // Shows the ad key outside debug builds and goes to main.
        AppUtils.showToastUnlessDebug("开屏广告配置异常："+this.adKey);
        WelcomeActivity.invokeNavigateToMain(this.activity);
    }
}
