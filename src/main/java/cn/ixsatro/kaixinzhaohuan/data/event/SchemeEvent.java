/*
 * Extends BaseEvent with one public scheme string, which starts as null.
 */
package cn.ixsatro.kaixinzhaohuan.data.event;

public class SchemeEvent extends BaseEvent {
    public String scheme;
}
