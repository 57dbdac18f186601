/*
 * Channel settings returned for an ad channel: code, title, ad policy id, blocking version, scheme
 * id and two integer switches. Each field is public and also has a plain getter and setter, so
 * callers may use either; both read and write the same field. isExcitationSwitch turns the integer
 * switch into a boolean, and the sensitivity flag stays a raw int.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.ad;

import com.custom.bean.BaseModel;

public class ChannelInfo extends BaseModel {
    public String channelCode;
    public String channelTitle;
    public String adPolicyId;//广告策略
    public String adBlockingVersion;
    /**
     * Plain int, so a missing value in the response reads as 0.
     */
    public int adChannelSchemeId;
    /**
     * Left as an int with no boolean helper; callers compare the raw value themselves.
     */
    public int isSensitive;
    public int excitationSwitch;//激励视频，

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public void setChannelTitle(String channelTitle) {
        this.channelTitle = channelTitle;
    }

    public String getAdPolicyId() {
        return adPolicyId;
    }

    public void setAdPolicyId(String adPolicyId) {
        this.adPolicyId = adPolicyId;
    }


    public String getAdBlockingVersion() {
        return adBlockingVersion;
    }

    public void setAdBlockingVersion(String adBlockingVersion) {
        this.adBlockingVersion = adBlockingVersion;
    }

    public int getAdChannelSchemeId() {
        return adChannelSchemeId;
    }

    public void setAdChannelSchemeId(int adChannelSchemeId) {
        this.adChannelSchemeId = adChannelSchemeId;
    }

    public int getIsSensitive() {
        return isSensitive;
    }

    public void setIsSensitive(int isSensitive) {
        this.isSensitive = isSensitive;
    }

    public int getExcitationSwitch() {
        return excitationSwitch;
    }

    public void setExcitationSwitch(int excitationSwitch) {
        this.excitationSwitch = excitationSwitch;
    }

    /**
     * Only the exact value 1 counts as on. For example, 0, 2 or an unset field all give false.
     */
    public boolean isExcitationSwitch(){
        return excitationSwitch == 1;
    }
}
