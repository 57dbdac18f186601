/*
 * Plain data holder with public fields; both default to null and 0.
 */
package cn.third.web.model;

/**
 * 离线H5包配置: the address of the tar.gz package and when it was last updated (ms).
 */
public class ConfigDto {
    public String projectUrl;
    public long updatedTime;
}
