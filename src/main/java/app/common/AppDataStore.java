/*
 * Process-wide holder for user, global config, channel and screen data, shared through the single
 * INSTANCE. User, global info and channel info are written to SpHelper as Gson JSON. They are
 * reloaded from there when their in-memory field is null, so they survive a restart. The remaining
 * lists and values live only in memory and stay null until their setter runs. The helper getters
 * derive values from those three objects and return empty, null or default values when they are
 * missing.
 */
package app.common;

import android.content.Context;
import android.text.TextUtils;

import cn.ixsatro.kaixinzhaohuan.data.model.ad.ChannelInfo;
import cn.ixsatro.kaixinzhaohuan.data.model.call.CallDto;
import cn.ixsatro.kaixinzhaohuan.data.model.feedback.FeedbackTypeListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.TrottingHorseLampVo;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;

import java.util.ArrayList;
import java.util.List;

import core.util.SpHelper;
import lib.util.rapid.GsonUtils;

public class AppDataStore {

    /**
     * Created eagerly; getInstance returns this same object, so every caller shares these fields.
     */
    public final static AppDataStore INSTANCE = new AppDataStore();

    /**
     * Read through getUser rather than directly, so a null field triggers a reload from
     * "userDtoKey".
     */
    public UserDto user;

    public GlobalInfoDto globalInfo;

    /**
     * Memory-only, like policyId, the marquee lists, feedbackTypes and callInfo below: null after
     * a restart until its setter runs again.
     */
    public List<String> rewardMessages;

    public String policyId;

    public List<TrottingHorseLampVo> marqueeItems;

    public List<TrottingHorseLampVo> marqueeItemsSecondary;

    public List<FeedbackTypeListVo> feedbackTypes;

    public ChannelInfo channelInfo;

    public CallDto callInfo;

    public static AppDataStore getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the cache and the stored JSON in step, so getGlobalInfo sees the same data now and
     * after a restart.
     */
    public void saveGlobalInfo(Context context, GlobalInfoDto globalInfo) {
        this.globalInfo = globalInfo;
        String globalInfoJson = GsonUtils.toJson(globalInfo, GlobalInfoDto.class);
        SpHelper.put("GlobalInfoDtoKey", globalInfoJson);
    }

    /**
     * Builds a fresh list of entries whose adSiteId equals the argument and whose isCurrentTime is
     * true; an empty list is returned when there is no global info.
     */
    public List<ResourceSiteListVo> getResourceSites(int adSiteId) {
        List<ResourceSiteListVo> resourceSiteList = new ArrayList<>();
        GlobalInfoDto globalInfo = getGlobalInfo();
        if (globalInfo == null) {
            return resourceSiteList;
        }

        List<ResourceSiteListVo> list = globalInfo.resourceSiteListVoList;
        for (ResourceSiteListVo resourceSiteListVo : list) {
            if (resourceSiteListVo.adSiteId == adSiteId && resourceSiteListVo.isCurrentTime()) {
                resourceSiteList.add(resourceSiteListVo);
            }
        }
        return resourceSiteList;
    }

    public void setRewardMessages(List<String> rewardMessages) {
        this.rewardMessages = rewardMessages;
    }

    /**
     * Returns an empty string, not null, when no user is stored.
     */
    public String getExclusiveInviteCode() {
        UserDto user = getUser();
        return user == null ? "" : user.exclusiveInviteCode;
    }

    public List<FeedbackTypeListVo> getFeedbackTypes() {
        return feedbackTypes;
    }

    /**
     * Only a call that finds the field null reads SpHelper; a null result is not cached, so later
     * calls retry the read.
     */
    public GlobalInfoDto getGlobalInfo() {
        if (globalInfo != null) {
            return globalInfo;
        }
        globalInfo = SpHelper.get("GlobalInfoDtoKey", GlobalInfoDto.class);
        return globalInfo;
    }

    /**
     * Falls back to a built-in image URL when there is no global info or its lucyIcon is null or
     * empty.
     */
    public String getLucyIcon() {
        GlobalInfoDto globalInfo = getGlobalInfo();
        if (globalInfo == null || TextUtils.isEmpty(globalInfo.lucyIcon)) {
            return "https://cdn.example/img/pc_xingyunzhi.png";
        }
        return globalInfo.lucyIcon;
    }

    public List<String> getRewardMessages() {
        return rewardMessages;
    }

    public String getAdPolicyId() {
        ChannelInfo channelInfo = getChannelInfo();
        if (channelInfo == null) {
            return null;
        }
        return channelInfo.getAdPolicyId();
    }

    public List<TrottingHorseLampVo> getMarqueeItems() {
        return marqueeItems;
    }

    public UserDto getUser() {
        if (user != null) {
            return user;
        }
        user = SpHelper.get("userDtoKey", UserDto.class);
        return user;
    }

    /**
     * Returns the raw stored JSON rather than re-serialising the cached user, so in-memory edits
     * not passed through saveUser are absent.
     */
    public String getUserJson() {
        getUser();
        return SpHelper.getString("userDtoKey");
    }

    /**
     * getChannelInfo is called for its side effect of loading the field from storage before the
     * field is read; false when none exists.
     */
    public boolean isExcitationEnabled() {
        getChannelInfo();
        if (channelInfo == null) {
            return false;
        }
        return channelInfo.isExcitationSwitch();
    }

    /**
     * Reads only the in-memory callInfo, so it is false until setCallInfo runs in this process.
     */
    public boolean hasAdvertTimes() {
        if (callInfo == null) {
            return false;
        }
        return callInfo.isHasAdvertTimes();
    }

    public String getPolicyId() {
        return policyId;
    }

    /**
     * The storage key is ChannelInfo's simple class name, so renaming that class changes the key
     * and stored data is no longer found.
     */
    public ChannelInfo getChannelInfo() {
        if (channelInfo != null) {
            return channelInfo;
        }
        channelInfo = SpHelper.get(ChannelInfo.class.getSimpleName(), ChannelInfo.class);
        return channelInfo;
    }

    /**
     * Returns the first entry that passes the id test and whose isCurrentTime is true, or null
     * when none does or there is no global info.
     */
    public ResourceSiteListVo getResourceSite(int adSiteId) {
        GlobalInfoDto globalInfo = getGlobalInfo();
        if (globalInfo == null) {
            return null;
        }

        List<ResourceSiteListVo> list = globalInfo.resourceSiteListVoList;
        for (ResourceSiteListVo resourceSiteListVo : list) {
            if (resourceSiteListVo.adSiteId == (adSiteId + 1) && resourceSiteListVo.isCurrentTime()) {
                return resourceSiteListVo;
            }
        }
        return null;
    }

    public void setMarqueeItems(List<TrottingHorseLampVo> marqueeItems) {
        this.marqueeItems = marqueeItems;
    }

    /**
     * A null user is accepted: the AppPrefs account code is then set to an empty string, otherwise
     * it mirrors user.accountCode.
     */
    public void saveUser(Context context, UserDto user) {
        this.user = user;
        String userJson = GsonUtils.toJson(user, UserDto.class);
        SpHelper.put("userDtoKey", userJson);

        AppPrefs.setAccountCode(context, user != null ? user.accountCode : "");
    }

    public List<TrottingHorseLampVo> getMarqueeItemsSecondary() {
        return marqueeItemsSecondary;
    }

    public void setFeedbackTypes(List<FeedbackTypeListVo> feedbackTypes) {
        this.feedbackTypes = feedbackTypes;
    }

    /**
     * Mutates the cached user and re-saves it, so the stored JSON and account code follow; does
     * nothing when no user exists.
     */
    public void updateNickname(Context context, String nickname) {
        getUser();
        if (user != null) {
            user.nickname = nickname;
            saveUser(context, user);
        }
    }

    public String getAccountId() {
        getUser();
        return user != null ? user.accountId : null;
    }

    public void setMarqueeItemsSecondary(List<TrottingHorseLampVo> marqueeItemsSecondary) {
        this.marqueeItemsSecondary = marqueeItemsSecondary;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }

    /**
     * Unlike the other setters, this one also persists, which is what lets getChannelInfo reload
     * it later.
     */
    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
        String channelInfoJson = GsonUtils.toJson(channelInfo, ChannelInfo.class);
        SpHelper.put(ChannelInfo.class.getSimpleName(), channelInfoJson);
    }

    public void setCallInfo(CallDto callInfo) {
        this.callInfo = callInfo;
    }
}
