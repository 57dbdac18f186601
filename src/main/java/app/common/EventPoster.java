package app.common;

import cn.ixsatro.kaixinzhaohuan.data.event.BindPhoneEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.CardsEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.NormalCallEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.SchemeEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.SuperCallEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.Switch2SuperCallTabEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.TaskRefreshEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.UserDataEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.UserUIEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventPoster
 */
public class EventPoster {

    /**
     * Each post creates a fresh event with no payload, and every EventBus subscriber of that type
     * receives it.
     */
    public static void postUserData() {
        UserDataEvent event = new UserDataEvent();
        EventBus.getDefault().post(event);
    }

    public static void postNormalCall() {
        NormalCallEvent event = new NormalCallEvent();
        EventBus.getDefault().post(event);
    }

    public static void postSuperCall() {
        SuperCallEvent event = new SuperCallEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * The scheme string is set on the event unchanged, including null.
     */
    public static void postScheme(String scheme) {
        SchemeEvent event = new SchemeEvent();
        event.scheme = scheme;
        // Sticky: MainActivity may not have registered yet on a cold start; it removes the event.
        EventBus.getDefault().postSticky(event);
    }

    public static void postSwitchSuperTab() {
        Switch2SuperCallTabEvent event = new Switch2SuperCallTabEvent();
        EventBus.getDefault().post(event);
    }

    public static void postUserUi() {
        UserUIEvent event = new UserUIEvent();
        EventBus.getDefault().post(event);
    }

    public static void postTaskRefresh() {
        TaskRefreshEvent event = new TaskRefreshEvent();
        EventBus.getDefault().post(event);
    }

    /**
     * A UserDataEvent always follows, so user data listeners also refresh after cards change.
     */
    public static void postCardsEvent() {
        CardsEvent event = new CardsEvent();
        EventBus.getDefault().post(event);
        postUserData();
    }

    /**
     * Same pairing as postCardsEvent: a bind-phone event is always followed by a UserDataEvent.
     */
    public static void postBindPhoneEvent() {
        BindPhoneEvent event = new BindPhoneEvent();
        EventBus.getDefault().post(event);
        postUserData();
    }
}
