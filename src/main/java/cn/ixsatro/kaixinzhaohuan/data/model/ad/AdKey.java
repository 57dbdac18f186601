/*
 * Source-only marker annotation, dropped at compile time and absent at runtime.
 */
package cn.ixsatro.kaixinzhaohuan.data.model.ad;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdKey {
}
