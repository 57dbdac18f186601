/*
 * Adds no members to BaseEvent; only its class type differs.
 */
package cn.ixsatro.kaixinzhaohuan.data.event;

public class CardsEvent extends BaseEvent {
}
