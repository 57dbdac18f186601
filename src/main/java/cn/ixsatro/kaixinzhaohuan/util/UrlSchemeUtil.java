/*
 * Turns app URLs into card-sharing flows and builds the card dialogs those flows show.
 * handleUrlScheme reads the URL's host to pick a flow: asking a friend for a card, or receiving a
 * card a friend sent. Each request method wraps one id in a ParamDataDto, serializes it into the
 * request path, and passes it to ApiService with a callback that holds the activity and ids. The
 * two show methods turn a CardinfoVo into a CardDialog and hand the same ids to the click action.
 */
package cn.ixsatro.kaixinzhaohuan.util;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.data.model.game.CardinfoVo;

import app.api.request.ApiService;
import app.common.CardClickAction;
import app.common.CardInfoCallback;
import app.common.ReceiveClickAction;
import app.common.UrlSchemeCallback;
import app.ui.dialog.CardDialog;

import net.rentarex.RequestBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class UrlSchemeUtil {
    /**
     * The button text and description depend on whether the user already holds the requested card;
     * the title names the card either way.
     */
    public static void showAskCardDialog(Activity activity, String cardId, String accountId, CardinfoVo data) {
        CardDialog dialog = new CardDialog(activity);
        dialog.setTitleText(String.format("好友请您赐Ta %s 卡", data.cardName));
        dialog.setImage(data.smallImageUrl);
        if (data.isHaveCard()) {
            dialog.setButtonText("送Ta");
            dialog.setDesc("赠人玫瑰，手握余香");
        } else {
            dialog.setButtonText("去集卡");
            dialog.setDesc(String.format("您还没有 %s 卡，赶紧去收集吧", data.cardName));
        }
        // CardClickAction gets the card data and both ids, so the click can act on the request
        // without this method keeping any state.
        dialog.setCallback(new CardClickAction(data, activity, cardId, accountId));
        dialog.show();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface AppHost {
    }

    /**
     * Empty or null input returns at once.
     */
    public static void handleUrlScheme(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // Only two hosts are handled and any other host is ignored. For example, a URL with host
        // app.cards.ask4card and query cardId=7&accountId=9 calls requestAskCard with "7" and "9";
        // a missing query parameter is passed on as null.
        switch (host) {
            case "app.cards.ask4card":
                requestAskCard(activity, uri.getQueryParameter("cardId"), uri.getQueryParameter("accountId"));
                break;
            case "app.cards.give2card":
                requestReceiveRecord(activity, uri.getQueryParameter("recordId"));
                break;
        }
    }

    public static void requestReceiveRecord(Activity activity, String sendRecordId) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.sendRecordId = sendRecordId;
        ParameterDto paramDto = ParameterDto.getParamDto();
        paramDto.data = paramDataDto;
        RequestBuilder builder = RequestBuilder.create();
        // The tag is the activity's string form, which ties this request to that activity
        // instance.
        builder.setRequestTag(activity.toString());
        // The path is the serialized parameter DTO, which carries only the send record id.
        builder.setPath(ParameterDto.getParamString(paramDto));
        builder.setCallback(new UrlSchemeCallback(activity, sendRecordId));
        ApiService.getInstance().cardReceiveStatus(builder);
    }

    public static void requestAskCard(Activity activity, String cardId, String accountId) {
        ParamDataDto paramDataDto = new ParamDataDto();
        paramDataDto.cardId = cardId;
        ParameterDto paramDto = ParameterDto.getParamDto();
        paramDto.data = paramDataDto;
        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        // Same building steps as requestReceiveRecord, but the DTO carries the card id and the
        // request goes to cardInfo; accountId travels only in the callback, not in the request.
        builder.setPath(ParameterDto.getParamString(paramDto));
        builder.setCallback(new CardInfoCallback(activity, cardId, accountId));
        ApiService.getInstance().cardInfo(builder);
    }

    /**
     * The checks run in order: a failed receive is tested first, then a receive that already
     * succeeded. Only when neither holds is the user offered to accept the card, so if both flags
     * were true the failed text would win.
     */
    public static void showGiveCardDialog(Activity activity, String sendRecordId, CardinfoVo vo) {
        CardDialog dialog = new CardDialog(activity);
        dialog.setTitleText(String.format("送你一张 %s 卡", vo.cardName));
        dialog.setImage(vo.smallImageUrl);
        if (vo.isReceiveFailed()) {
            dialog.setDesc("来晚一步，好友赠送卡片已退回");
            dialog.setButtonText("去集卡");
        } else if (vo.isReceiveSuccess()) {
            dialog.setDesc("来晚一步，卡片已被其他好友领取");
            dialog.setButtonText("去集卡");
        } else {
            dialog.setDesc("集卡免费领皮肤");
            dialog.setButtonText("收下");
        }
        dialog.setCallback(new ReceiveClickAction(vo, activity, sendRecordId));
        dialog.show();
    }
}
