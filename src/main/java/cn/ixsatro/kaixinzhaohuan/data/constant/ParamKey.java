/*
 * Holds the string key "advert" under the constant name ADVERT.
 */
package cn.ixsatro.kaixinzhaohuan.data.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ParamKey {

    public String ADVERT="advert";
}
