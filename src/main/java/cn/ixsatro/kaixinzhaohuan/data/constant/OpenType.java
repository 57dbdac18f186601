/*
 * Integer codes for how an advert's target is opened, numbered 1 to 3.
 */
package cn.ixsatro.kaixinzhaohuan.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告跳转类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface OpenType {
    public int APP_ORIGINAL=1;
    public int INTERNAL_BROWSER=2;
    public int EXTERNAL_BROWSER=3;
}
