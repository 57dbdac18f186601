/*
 * Adds no members to BaseEvent; only its class type differs.
 */
package cn.ixsatro.kaixinzhaohuan.data.event;

public class Switch2SuperCallTabEvent extends BaseEvent {
}
