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
 * Each post creates a fresh event, with no payload but postScheme's scheme, and every EventBus
 * subscriber of that type receives it.
 */
public class EventPoster {

    public static void postUserData() {
        EventBus.getDefault().post(new UserDataEvent());
    }

    public static void postNormalCall() {
        EventBus.getDefault().post(new NormalCallEvent());
    }

    public static void postSuperCall() {
        EventBus.getDefault().post(new SuperCallEvent());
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
        EventBus.getDefault().post(new Switch2SuperCallTabEvent());
    }

    public static void postUserUi() {
        EventBus.getDefault().post(new UserUIEvent());
    }

    public static void postTaskRefresh() {
        EventBus.getDefault().post(new TaskRefreshEvent());
    }

    /**
     * A UserDataEvent always follows, so user data listeners also refresh after cards change.
     */
    public static void postCardsEvent() {
        EventBus.getDefault().post(new CardsEvent());
        postUserData();
    }

    /**
     * Same pairing as postCardsEvent: a bind-phone event is always followed by a UserDataEvent.
     */
    public static void postBindPhoneEvent() {
        EventBus.getDefault().post(new BindPhoneEvent());
        postUserData();
    }
}
