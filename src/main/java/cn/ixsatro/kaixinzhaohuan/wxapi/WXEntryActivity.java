/*
 * WeChat callback activity with no layout: onCreate hands the incoming intent to the shared WeChat
 * API with this activity as handler, then finishes at once.
 */
package cn.ixsatro.kaixinzhaohuan.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.common.WxShareHelper;
import app.events.AppEventManager;

/**
 * WeChat hands its replies to this activity (the SDK requires it in the wxapi package). A login
 * reply goes on to the data listeners of AppEventManager.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxShareHelper.getInstance().getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an accepted login carries a code.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The whole response object is dispatched, not just its code; shares, cancelled or
            // refused logins and other errors stop here.
            AppEventManager.getInstance().dispatchData(resp);
        }
    }
}
