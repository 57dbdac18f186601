/*
 * Drives composing a mall goods item. composeGoods reports a click, then plays the sp006 advert or
 * opens the call tab for non-composite items. For composite ones it toasts the limit, composes
 * directly, or asks first through a MessageDialog whose listener returns to showCompositeDialog.
 * Composing is a chain: showCompositeConfirm shows a LoadingDialog, submitCompound sends the
 * request, CompoundResultCallback stores the GoodsCompoundVo as the dialog's tag and dismisses it,
 * and CompositeDismissListener has handleCompoundResult read the tag and show the outcome.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundVo;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsListVo;
import cn.ixsatro.kaixinzhaohuan.ui.activity.MainActivity;

import app.common.AppDataStore;
import app.common.EventPoster;
import app.api.request.ApiService;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RewardDialog;
import app.core.AppGlobals;
import net.rentarex.RequestBuilder;
import app.core2.util.ToastUtil;

/**
 * Composite operation helper
 */
public class CompositeHelper {

    /**
     * Show composite dialog
     */
    public static void showCompositeDialog(Activity activity, GoodsListVo item, int position) {
        // Forwards to showCompositeConfirm; the confirm handlers of CompositeDirectListener and
        // CompositeRateListener enter the compound chain here.
        showCompositeConfirm(activity, item, position);
    }

    /**
     * Compose or exchange the goods; goods that cannot be composed are exchanged through an advert
     */
    public static void composeGoods(Activity activity, GoodsListVo compositeItem, int position) {
        // Sent for every item before any branch, even when the limit toast stops it; EmptyCallback
        // drops the reply.
        submitGoodsExchange(activity, compositeItem);
        if (compositeItem.isComposite()) {
            // The limit is checked before the card rules, so a limited item never reaches a
            // confirm or compound.
            if (compositeItem.isExchangeLimit()) {
                ToastUtil.show("已达兑换上限");
            } else {
                if (compositeItem.isNoNeedCard()) {
                    //无需卡片合  直接兑换
                    showCompositeConfirm(activity, compositeItem, position);
                } else {
                    if (compositeItem.isRateExchange()) {
                        MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
                        builder.setTitleText("提示");
                        String tipStr = AppGlobals.getStringById(R.string.composite_dialog_tip);
                        // Arguments fill the resource in the order luck value, goods name,
                        // probability; a resource with a fourth specifier would throw
                        // MissingFormatArgumentException.
                        tipStr = String.format(tipStr, compositeItem.luckNum, compositeItem.goodsName, compositeItem.showProbability);
                        builder.setContentText(tipStr);
                        builder.setConfirmText("立即合成");
                        builder.setCancelText("提高幸运值");
                        builder.setCancelBackground(R.mipmap.bt_hongse_s);
                        builder.setListener(new CompositeRateListener(activity, compositeItem, position));
                        builder.show(activity);
                    } else if (compositeItem.isDirectExchange()) {
                        final MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
                        builder.setTitleText("提示");
                        String tipStr = "合成该商品需要消耗%s张“%s”，确认合成吗";
                        tipStr = String.format(tipStr, compositeItem.cardNum, compositeItem.cardName);
                        builder.setContentText(tipStr);
                        builder.setConfirmText("立即合成");
                        builder.setCancelText("知道了");
                        builder.setCancelBackground(R.mipmap.bt_hongse_s);
                        builder.setListener(new CompositeDirectListener(activity, compositeItem, position));
                        builder.show(activity);
                    }
                }
            }
        } else {
            //不可兑可合 需要去看广告换
            if (AppDataStore.getInstance().hasAdvertTimes()) {
                // With the sp006 key, once the advert report reply reaches
                // CallResultCallback.onFailure, it shows the composite call-count toast if call
                // data came back and opens the call tab.
                AdvertRequester.showAdvertVideo(activity, "sp006");
            } else {
                // Without advert times left, the call tab opens and the super tab switch is
                // posted.
                MainActivity.startAtCall(activity);
                EventPoster.postSwitchSuperTab();
            }
        }
    }

    public static void showCompositeConfirm(Activity activity, final GoodsListVo compositeItem, int position) {
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        // The listener is attached before the request is sent, so the dismissal the reply triggers
        // reaches handleCompoundResult with this same dialog.
        loadingDialog.setCallback(new CompositeDismissListener(activity, compositeItem, loadingDialog));
        loadingDialog.startAnimations();
        loadingDialog.show();
        submitCompound(activity, compositeItem, loadingDialog);
    }

    public static void showCompoundResult(Activity activity, GoodsListVo compositeItem, LoadingDialog loadingDialog) {
        handleCompoundResult(activity, compositeItem, loadingDialog);
    }

    public static void submitGoodsExchange(Context context, GoodsListVo compositeItem) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.goodsId = compositeItem.goodsId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(context.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        requestBuilder.setCallback(new EmptyCallback());
        // Only goodsId is sent, and unlike the advert request no ts or sign headers are added.
        ApiService.getInstance().goodsClickNum(requestBuilder);
    }

    public static void handleCompoundResult(Activity activity, GoodsListVo compositeItem, LoadingDialog loadingDialog) {
        EventPoster.postTaskRefresh();
        EventPoster.postCardsEvent();
        // Refresh events go out first on any outcome; a null tag then shows no dialog, as after
        // CompoundResultCallback.onResponse, which dismisses without setting one.
        GoodsCompoundVo compoundVo = (GoodsCompoundVo) loadingDialog.getTag();
        if (compoundVo != null) {
            RewardDialog dialog = new RewardDialog(activity);
            dialog.setCallback(new CompoundOpenListener(compoundVo, compositeItem, activity));
            dialog.showGoodsReward(compositeItem);
            if (compoundVo.isSuccess()) {
                dialog.setTitleImage(R.mipmap.tx_chenggong);
                dialog.setConfirmText(AppGlobals.getStringById(R.string.dialog_composite_receive));
                // Success and failure each load their own express advert key, tp003 or tp004, and
                // their own title and button.
                dialog.showExpressAd("tp003");
            } else {
                dialog.setTitleImage(R.mipmap.tx_shibei);
                dialog.setConfirmText("知道了");
                dialog.showExpressAd("tp004");
            }
            dialog.show();
        }
    }

    public static void submitCompound(Activity activity, GoodsListVo compositeItem, LoadingDialog loadingDialog) {
        //直接调取兑换接口
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.goodsId = compositeItem.goodsId;
        ParameterDto parameterDto = ParameterDto.getParamDto();
        parameterDto.data = paramDataDto;
        RequestBuilder requestBuilder = RequestBuilder.create();
        requestBuilder.setRequestTag(activity.toString());
        requestBuilder.setPath(ParameterDto.getParamString(parameterDto));
        // The callback stores the reply on loadingDialog's tag before asking it to dismiss, which
        // is what CompositeDismissListener waits for.
        requestBuilder.setCallback(new CompoundResultCallback(loadingDialog));
        ApiService.getInstance().goodsCompound(requestBuilder);
    }
}
