/*
 * Wraps one IWXAPI created from the app context for login and sharing. Every public send method
 * first calls checkInstalled. That shows a toast and stops when the app is missing. Image shares
 * get a scaled thumbnail and a timestamped transaction id; text shares use a fixed id.
 */
package app.common;

import android.graphics.Bitmap;

import app.core.AppGlobals;
import cn.ixsatro.kaixinzhaohuan.R;
import kit.common.image.BitmapUtil;
import app.core2.util.ToastUtil;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareHelper {
    
    public static volatile WxShareHelper instance;
    public IWXAPI api;
    
    public WxShareHelper() {
        if (api == null) {
            // The api field is always null at this point, so each new helper creates its own
            // IWXAPI.
            api = WXAPIFactory.createWXAPI(AppGlobals.getAppContext(), "YOUR_WECHAT_APP_ID");
        }
    }
    
    /**
     * Safe publication relies on the volatile instance field together with the second check inside
     * the lock.
     */
    public static WxShareHelper getInstance() {
        if (instance == null) {
            synchronized (WxShareHelper.class) {
                if (instance == null) {
                    instance = new WxShareHelper();
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return this.api;
    }

    /**
     * 检查微信是否安装
     * @return true-已安装 false-未安装
     */
    public final boolean checkInstalled() {
        // Returns false after showing the "no_weixin" string, so callers just return without their
        // own message.
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(AppGlobals.getStringById(R.string.no_weixin));
            return false;
        }
        return true;
    }

    /**
     * 发起微信登录请求
     */
    public void sendLoginRequest() {
        if (!checkInstalled()) {
            return;
        }
        
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is a fixed string sent with every login request.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 生成唯一的微信分享事务ID
     * @param type 分享类型
     * @return 事务ID
     */
    public final String buildTransaction(String type) {
        // Makes a prefix plus current milliseconds, for example "img" followed by the time; with a
        // null type only the milliseconds remain.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享图片到微信
     * @param bitmap 要分享的图片
     * @param isTimeline true-分享到朋友圈 false-分享到好友
     * @return true-发送成功 false-发送失败
     */
    public boolean shareImage(Bitmap bitmap, boolean isTimeline) {
        if (!checkInstalled()) {
            return false;
        }

        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A null bitmap sends nothing and returns false.
        if (bitmap != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 56, 100, true);
            // The caller's bitmap is recycled once the thumbnail is made, so it must not be drawn
            // after this call.
            bitmap.recycle();
            msg.thumbData = BitmapUtil.toBytes(thumbBmp, true);
            
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            // true sends to the timeline scene, false to a chat session.
            req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            return true;
        }
        return false;
    }

    /**
     * 分享文本到微信
     * @param text 要分享的文本
     */
    public void shareText(String text) {
        if (!checkInstalled()) {
            return;
        }
        
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike shareImage, the transaction id here is the fixed "text", with no timestamp.
        req.transaction = "text";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
