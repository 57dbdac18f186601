/*
 * Holds the app-wide configuration payload: a sensitive-channel flag, hidden page ids, share
 * texts, the H5 link set, version data and the list of top entry resources. The nested
 * H5PageUrlVoBean and VersionInfoBean group the link and version fields. The outer class exposes
 * those two through plain getters and setters, while other fields are read directly.
 * VersionInfoBean turns its int flags into booleans, so callers test isNeedForceUpdate or
 * isNoVersion instead of comparing raw numbers.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.global;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

import com.custom.bean.BaseModel;

import java.util.List;

public class GlobalInfoDto extends BaseModel {

    /**
     * 是否敏感渠道0: 否 1:是
     */
    public int isSensitiveChannel;
    /**
     * 隐藏的页面主键
     */
    public List<Integer> hiddenList;
    /**
     * 分享内容列表
     */
    public ShareListVo shareListVo;
    /**
     * h5地址
     */
    public H5PageUrlVoBean h5PageUrlVo;
    /**
     * 分享信息
     */
    public ShareVo shareInfo;
    /**
     * 激励开关
     */
    public int excitationSwitch;
    /**
     * 新人时间
     */
    public int newComerTime;
    /**
     * Lucy图标
     */
    public String lucyIcon;
    /**
     * 版本信息
     */
    public VersionInfoBean versionInfo;
    /**
     * 活动内容
     */
    public List<ResourceSiteListVo> resourceSiteListVoList;

    public H5PageUrlVoBean getH5PageUrlVo() {
        return h5PageUrlVo;
    }

    public VersionInfoBean getVersionInfo() {
        return versionInfo;
    }

    public void setH5PageUrlVo(H5PageUrlVoBean h5PageUrlVo) {
        this.h5PageUrlVo = h5PageUrlVo;
    }

    public void setVersionInfo(VersionInfoBean versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Holds only string links and checks none of them, so any may be null or empty when the
     * payload omits it.
     */
    public static class H5PageUrlVoBean extends BaseModel {
        /**
         * 九宫格规则链接
         */
        public String ruleNineColorGrid;
        /**
         * 转盘规则h5链接
         */
        public String ruleBigTurntableUrl;
        /**
         * 邀请好友链接
         */
        public String inviteFriendUrl;
        /**
         * 索要卡券
         */
        public String askCard;
        /**
         * 赠送卡券
         */
        public String giveCard;
        /**
         * 用户协议链接
         */
        public String registerAgreementUrl;
        /**
         * 隐私协议链接
         */
        public String yssmUrl;
        /**
         * 关于我们链接
         */
        public String aboutUsUrl;
        /**
         * 项目链接
         */
        public String projectUrl;
        /**
         * 参数配置文件链接
         */
        public String configFileUrl;
        /**
         * 服务协议链接
         */
        public String service;
        /**
         * 通话规则链接
         */
        public String ruleCallUrl;

    }

    /**
     * Plain version record; the two boolean methods are the only places that interpret its
     * numbers.
     */
    public static class VersionInfoBean extends BaseModel {
        /**
         * 版本号
         */
        public int version;
        /**
         * 版本更新信息
         */
        public String versionDesc;
        /**
         * 下载地址
         */
        public String url;
        /**
         * 是否强制更新
         */
        public int needForceUpdate;


        public String getUrl() {
            return url;
        }

        public int getVersion() {
            return version;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public boolean isNeedForceUpdate() {
            // Only the exact value 1 means a forced update; 0 or any other number, such as 2,
            // reads as optional.
            return needForceUpdate == 1;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setVersionDesc(String versionDesc) {
            this.versionDesc = versionDesc;
        }

        /**
         * 是否无版本号
         */
        public boolean isNoVersion() {
            // The threshold is inclusive: version 6 or below returns true, and 7 or above returns
            // false. A version field that was never set stays 0 and also returns true.
            return version <= 6;
        }

    }
}
