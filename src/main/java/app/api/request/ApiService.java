/*
 * Sends requests to the app's /mapi HTTP API through the shared HttpEngine. A static instance
 * created at class initialization sets the engine's base URL. Each endpoint method takes a
 * RequestBuilder the caller has already filled, gives it an absolute URL (host plus route), a Gson
 * response type and fixed toast and cache flags, then calls execute(). No two methods construct
 * the same token class, and the methods keep no per-request state and return nothing, so any
 * response reaches the caller only through the builder.
 */
package app.api.request;

import app.core2.util.DeviceInfoUtil;
import java.lang.reflect.Type;
import net.rentarex.RequestBuilder;
import net.rentarex.HttpEngine;

/**
 * 请求构造方法
 *
 */
public class ApiService {
    /**
     * Created during class initialization, so the constructor below sets the HttpEngine base
     * URL the first time ApiService is touched.
     */
    public static final ApiService instance = new ApiService();
    /**
     * Sets the shared HttpEngine base URL from the same host that the endpoint paths below are
     * appended to. The constructor is public, so every extra instance repeats this call on the
     * shared engine.
     */
    public ApiService(){
        // The host literal is repeated in every setBaseUrl call below, so a host change must be
        // made here and in each endpoint method to keep them in step.
        HttpEngine.getInstance().setBaseUrl(DeviceInfoUtil.buildBaseUrl("https://api.example"));
    }
    /**
     * Touching this method triggers class initialization, so the engine base URL is set before the
     * instance is returned, with no further construction needed.
     */
    public static ApiService getInstance(){
        return instance;
    }

    /**
     * Every endpoint method follows the same order: resolve the Gson response type, point the
     * builder at the full endpoint URL, set the toast and cache flags, then execute. Callers must
     * put all request parameters on the builder before calling, because execute() is the last step
     * and nothing is added to the builder afterwards. Caching is off for every endpoint in this
     * class.
     */
    public void colorGridLotteryDraw(RequestBuilder builder){
        // A new token is built on each call, but only its getType() result is kept; the token's
        // reference to this service is dropped when the method returns.
        Type type = new GameGiftInfoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/color_grid_api/lottery_draw");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        // Because this method returns void, the response reaches the caller only through whatever
        // the builder does on execute().
        builder.execute();
    }
    /**
     * Shares the /mapi/call_card/ prefix with doNormalTask, normalCallConfig, specialCall,
     * specialCallConfig and rewardList, and each of those methods uses a different token class.
     */
    public void normalCall(RequestBuilder builder){
        Type type = new CallCardTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/nomal_call");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 发起微信通话
     */
    public void callWechat(RequestBuilder builder){
        // Nothing is added to the builder here, so anything the call_wechat route needs must
        // already be on it when the caller passes it in.
        Type type = new CallWechatTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/call_wechat");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 通话卡卡券信息
     */
    public void cardInfo(RequestBuilder builder){
        // The /mapi/card/ methods in this class each construct their own token class, so changing
        // the token here changes parsing for card_info only.
        Type type = new CardInfoToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/card_info");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询卡券接收状态
     */
    public void cardReceiveStatus(RequestBuilder builder){
        // This route uses CardInfoDetailToken rather than the CardInfoToken used by cardInfo, so
        // the two responses are parsed independently.
        Type type = new CardInfoDetailToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/card_receive_status");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 接收卡券
     */
    public void receivedCard(RequestBuilder builder){
        // This method and cardReceiveStatus are separate requests. Nothing in this class orders
        // them or carries state between them, so the caller decides the sequence.
        Type type = new ActionResultToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/received_card");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 上报app最后启动时间
     */
    public void recordLastStartupTime(RequestBuilder builder){
        // The response is parsed with UserTypeToken even though the route only records a startup
        // time; within this class, that token is used by this method alone.
        Type type = new UserTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/global/record_last_startup_time");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 注册会话
     */
    public void registerSession(RequestBuilder builder){
        // Shares /mapi/session/ with smsBindTelphone and clBindTelphone. Only this method uses
        // SessionUserTypeToken, while both bind calls resolve AppResponseDto<Object>.
        Type type = new SessionUserTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/session/register");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 做任务
     */
    public void doTask(RequestBuilder builder){
        // doTask, selectTaskList and receiveTaskReward are independent requests with no state
        // passed between them here, so the caller sequences them and carries any result across.
        Type type = new TaskReturnTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/task/do_task");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 转盘任务
     */
    public void doLuckyWheelTask(RequestBuilder builder){
        // One of three /mapi/luckywheelapi/ routes, with luckyWheelList and luckyWheelLotteryDraw;
        // they resolve ObjectResponseTypeToken, LuckyWheelTypeToken and GameGiftTypeToken
        // respectively.
        Type type = new ObjectResponseTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/luckywheelapi/do_luckywheel_task");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 双倍领取
     */
    public void doubleReceipt(RequestBuilder builder){
        // Sits under /mapi/sign_in/ beside signIn and signConfig, but parses with
        // GenericResponseTypeToken instead of their GameGiftDataTypeToken and SignConfigTypeToken.
        Type type = new GenericResponseTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/sign_in/double_receipt");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 短信绑定手机
     */
    public void smsBindTelphone(RequestBuilder builder){
        // SmsBindPhoneType resolves AppResponseDto<Object>, so the data part of this response is
        // typed only as Object, and the caller must interpret it.
        Type type = new SmsBindPhoneType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/session/sms_bind_telphone");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 绑定手机
     */
    public void clBindTelphone(RequestBuilder builder){
        // Resolves the same AppResponseDto<Object> type as smsBindTelphone, but through a separate
        // token class, so either class can change without affecting the other.
        Type type = new ClBindPhoneType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/session/cl_bind_telphone");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 领取任务奖励
     */
    public void receiveTaskReward(RequestBuilder builder){
        // No result from doTask is read here; whatever identifies the reward must already be on
        // the builder the caller passes in.
        Type type = new TaskRewardTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/task/receive_task_reward");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 签到服务
     */
    public void signIn(RequestBuilder builder){
        // Uses GameGiftDataTypeToken, which is distinct from the GameGiftInfoTypeToken and
        // GameGiftTypeToken used by the two lottery draws, so check the token when moving parsing
        // between these methods.
        Type type = new GameGiftDataTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/sign_in/sign");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 签到配置
     */
    public void signConfig(RequestBuilder builder){
        Type type = new SignConfigTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/sign_in/sign_config");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 任务列表
     */
    public void selectTaskList(RequestBuilder builder){
        Type type = new TaskListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/task/select_task_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 转盘抽奖
     */
    public void luckyWheelLotteryDraw(RequestBuilder builder){
        // The draw does not fetch luckyWheelList first; a caller that needs the list issues that
        // request itself.
        Type type = new GameGiftTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/luckywheelapi/lottery_draw");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 转盘列表
     */
    public void luckyWheelList(RequestBuilder builder){
        Type type = new LuckyWheelTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/luckywheelapi/list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 第三方授权
     */
    public void thirdOauth(RequestBuilder builder){
        // Paired with unbindWechat under /mapi/third/; each resolves its own result token,
        // ThirdOauthResultToken or RemoveResultToken.
        Type type = new ThirdOauthResultToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/third/oauth");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 解绑微信
     */
    public void unbindWechat(RequestBuilder builder){
        Type type = new RemoveResultToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/third/unbind_wechat");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 搜索商品
     */
    public void goodsSearch(RequestBuilder builder){
        // goodsSearch (GoodsListType) and selectGoodsList (GoodsListResponseType) use separate
        // token classes, so a change to one token's type does not carry over to the other.
        Type type = new GoodsListType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/goods_search");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 发送求卡信息
     */
    public void sendDemandCard(RequestBuilder builder){
        Type type = new SendDemandCardResultToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/send_demand_card");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 发送剪贴板消息
     */
    public void sendShearPlateMsg(RequestBuilder builder){
        Type type = new ShearPlateMsgResultToken(this).getType();
        // The route segment sendShearPlateMsg is camelCase, unlike the snake_case segments
        // elsewhere in this class; keep it exactly as written when editing the URL.
        builder.setBaseUrl("https://api.example"+"/mapi/global/sendShearPlateMsg");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 记录推送日志
     */
    public void sfPushLog(RequestBuilder builder){
        // AnyResponseTypeToken is constructed only by this method within this class, so changing
        // it affects only sf_push_log parsing here.
        Type type = new AnyResponseTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/global/sf_push_log");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 特殊拨打
     */
    public void specialCall(RequestBuilder builder){
        // specialCallConfig is not requested here first. A caller that needs the config issues
        // that request separately and in whatever order it needs.
        Type type = new CallCardInfoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/special_call");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 提交领奖信息
     */
    public void submitAwardInfo(RequestBuilder builder){
        Type type = new KefuInfoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/submit_award_info");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 求卡
     */
    public void demandCard(RequestBuilder builder){
        // demandCard, sendDemandCard and demandCardSuccessWindows are three separate requests with
        // different tokens; this class does not chain them.
        Type type = new UntypedResponseTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/demand_card");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 转换卡券
     */
    public void transformCard(RequestBuilder builder){
        Type type = new CardTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/transform_card");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 彩格任务
     */
    public void colorGridDoTask(RequestBuilder builder){
        // Shares /mapi/color_grid_api/ with colorGridList and colorGridLotteryDraw. Each of these
        // methods parses with its own token, and none depends on another's result here.
        Type type = new CallInfoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/color_grid_api/do_task");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 做普通通话任务
     */
    public void doNormalTask(RequestBuilder builder){
        Type type = new CallStatusTypeToken(this).getType();
        // The route segment do_nomal_task shares its spelling with nomal_call and
        // nomal_call_config, and each must be kept exactly as written.
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/do_nomal_task");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 修改用户信息
     */
    public void editInfo(RequestBuilder builder){
        // With setShowErrorToast(false), no error toast is requested for this edit, unlike
        // getSmsCode.
        Type type = new ObjectResponseStatusType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/userinfo/edit_info");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 添加意见反馈
     */
    public void addFeedback(RequestBuilder builder){
        // addFeedback and selectFeedbackType are independent here; this class neither fetches the
        // types before adding feedback nor checks one against the other.
        Type type = new ObjectResponseAckType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/feedback/add_feedback");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询我的卡券列表
     */
    public void cardList(RequestBuilder builder){
        Type type = new CardListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/card_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 求卡成功弹窗
     */
    public void demandCardSuccessWindows(RequestBuilder builder){
        // HorseLampTypeToken is a separate class from the TrottingHorseLampListType used by
        // trottingHorseLamp, so the two responses are parsed independently.
        Type type = new HorseLampTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/demand_card_success_windows");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取彩格列表
     */
    public void colorGridList(RequestBuilder builder){
        Type type = new LuckyWheelRewardTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/color_grid_api/list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询 make up 记录列表
     */
    public void selectMakeUpRecordList(RequestBuilder builder){
        // Paired with goodsCompound under /mapi/goods/; the record list is not refreshed here
        // after a compound, so callers re-request it themselves.
        Type type = new GoodsRecordListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/select_make_up_record_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取全局信息
     */
    public void getGlobalInfo(RequestBuilder builder){
        // Nothing in this class stores the global info returned, so each caller that needs it
        // either issues this request again or keeps the result itself.
        Type type = new GlobalInfoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/global/get_global_info");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询意见反馈类型
     */
    public void selectFeedbackType(RequestBuilder builder){
        Type type = new FeedbackTypeListType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/feedback/select_feedback_type");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询好友列表
     */
    public void selectFriendList(RequestBuilder builder){
        Type type = new FriendListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/userinfo/select_friend_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询送出记录列表
     */
    public void selectSendRecordList(RequestBuilder builder){
        Type type = new CtmCardSendRecordListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/select_send_record_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询商品列表
     */
    public void selectGoodsList(RequestBuilder builder){
        Type type = new GoodsListResponseType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/select_goods_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取商品分类
     */
    public void selectGoodsCategory(RequestBuilder builder){
        // selectGoodsList, selectGoodsCategory and selectHotSearch each build their own token, and
        // this class does not combine or order their results.
        Type type = new GoodsCategoryListType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/select_goods_category");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取热搜列表
     */
    public void selectHotSearch(RequestBuilder builder){
        Type type = new GoodsHotSearchListType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/select_hot_search");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询普通通话配置信息
     */
    public void normalCallConfig(RequestBuilder builder){
        Type type = new CallDtoTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/nomal_call_config");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 奖励列表
     */
    public void rewardList(RequestBuilder builder){
        Type type = new RewardListTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/reward_list");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取短信验证码
     */
    public void getSmsCode(RequestBuilder builder){
        // SmsCodeType yields AppResponseDto<Object>, the same response type that the two
        // bind-phone tokens resolve.
        Type type = new SmsCodeType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/valid/get_sms_code");
        builder.setResponseType(type);
        // getSmsCode is the only endpoint in this class that shows the error toast; every other
        // method passes false.
        builder.setShowErrorToast(true);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 查询特殊拨打配置信息
     */
    public void specialCallConfig(RequestBuilder builder){
        Type type = new CallRecordTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/call_card/special_call_config");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取跑马灯
     */
    public void trottingHorseLamp(RequestBuilder builder){
        // TrottingHorseLampListType yields AppResponseDto<List<TrottingHorseLampVo>>, so the data
        // part is a list of TrottingHorseLampVo entries.
        Type type = new TrottingHorseLampListType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/trotting_horse_lamp");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 获取用户信息
     */
    public void getUseInfo(RequestBuilder builder){
        Type type = new UserInfoTypeToken(this).getType();
        // The segment get_use_info is kept exactly as written. getUseInfo, editInfo and
        // selectFriendList share the /mapi/userinfo/ prefix.
        builder.setBaseUrl("https://api.example"+"/mapi/userinfo/get_use_info");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 商品点击
     */
    public void goodsClickNum(RequestBuilder builder){
        // PlainObjectTypeToken is constructed only by this method within this class.
        Type type = new PlainObjectTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/goods_click_num");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 合成商品
     */
    public void goodsCompound(RequestBuilder builder){
        Type type = new GoodsCompoundTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/goods_compound");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 主动送卡
     */
    public void initiativeSendCard(RequestBuilder builder){
        // initiativeSendCard and sendDemandCard are separate /mapi/card/ routes with separate
        // tokens, SendCardTypeToken and SendDemandCardResultToken.
        Type type = new SendCardTypeToken(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/card/initiative_send_card");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
    /**
     * 关注/取消
     */
    public void attentionCancel(RequestBuilder builder){
        // ObjectResponseType is a different class from the ObjectResponseTypeToken used by
        // doLuckyWheelTask, although the two names are similar.
        Type type = new ObjectResponseType(this).getType();
        builder.setBaseUrl("https://api.example"+"/mapi/goods/attention_cancel");
        builder.setResponseType(type);
        builder.setShowErrorToast(false);
        builder.setUseCache(false);
        builder.execute();
    }
}
