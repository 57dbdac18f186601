/*
 * Shows the signed-in user's profile: avatar, nickname, account code and whether a phone number
 * and a WeChat account are bound, all read from AppDataStore by initData. initView wires each row
 * to a delegate object built with this activity, and the static getHostActivity lets outside code
 * reach the inherited activity field. From onCreate to onDestroy the screen is registered with
 * AppEventManager both as a subscriber and as a data listener. A UserUIEvent makes it re-read the
 * store, while onData turns a pending WeChat auth response into a bind request.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.event.BaseEvent;
import cn.ixsatro.kaixinzhaohuan.data.event.UserUIEvent;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.TestActivity;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseEventActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.core.AppGlobals;
import app.common.AppDataStore;
import app.common.EventPoster;
import app.common.ImageLoaderUtil;
import app.api.request.ApiRequests;
import app.events.AppEventManager;
import app.activity.listener.PersonalDataBindCallback;
import app.activity.listener.PersonalDataBindItemListener;
import app.activity.listener.PersonalDataBindListener;
import app.activity.listener.PersonalDataCopyListener;
import app.activity.listener.PersonalDataNameListener;
import app.activity.listener.PersonalDataNavListener;

public class PersonalDataActivity extends BaseEventActivity implements AppEventManager.DataListener, AppEventManager.Subscriber {
    public TitleNavigationbar titleBar;
    public ImageView headImage;
    public ItemTabDataView nameItem;
    public ItemTabDataView uidItem;
    public ItemTabDataView phoneItem;
    public ItemTabDataView wechatItem;
    public Button testButton;

    /**
     * Last user read from AppDataStore by initData; it is null while nobody is signed in.
     */
    public UserDto user;
    /**
     * Gates onData: while this is false, any delivered data is dropped and no bind request is
     * sent.
     */
    public boolean pendingWechatAuth;
    public int state = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * Only a RESULT_OK result with request code 257 is acted on, and that result is expected to
     * carry the new nickname in the "content" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // 修改昵称返回
        if (requestCode == 257) {
            String nickname = data.getStringExtra("content");
            nameItem.setContentText(nickname);

            // The row, the local store and a user UI event are all updated. The event also reaches
            // this screen's onMessageEvent, which calls initData again.
            AppDataStore.getInstance().updateNickname(activity, nickname);
            EventPoster.postUserUi();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_test) {
            TestActivity.start(activity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy, so the activity is registered with AppEventManager
        // only between these two lifecycle calls.
        registerListeners(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        registerListeners(false);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        if (event instanceof UserUIEvent) {
            initData();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static accessor that exposes the inherited activity field to code outside this class that
     * holds a PersonalDataActivity.
     */
    public static Activity getHostActivity(PersonalDataActivity a) {
        return a.activity;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText("用户信息");
        titleBar.setDelegate(new PersonalDataNavListener(this));

        headImage = findViewById(R.id.iv_head);

        nameItem = findViewById(R.id.itdv_name);
        nameItem.setTitleText("用户名");
        nameItem.setMoreVisibility(true);
        nameItem.setDelegate(new PersonalDataNameListener(this));

        uidItem = findViewById(R.id.itdv_uid);
        uidItem.setTitleText("ID");
        uidItem.setMoreVisibility(false);
        uidItem.setDelegate(new PersonalDataCopyListener(this));

        phoneItem = findViewById(R.id.itdv_phone);
        phoneItem.setTitleText("手机号");
        phoneItem.setDelegate(new PersonalDataBindListener(this));

        wechatItem = findViewById(R.id.itdv_wechat);
        wechatItem.setTitleText("微信");
        wechatItem.setDelegate(new PersonalDataBindItemListener(this));

        testButton = findViewById(R.id.btn_test);
        testButton.setOnClickListener(this);
    }

    /**
     * Adds or removes this activity in both AppEventManager roles at once, so its subscriber and
     * data-listener registrations always change together.
     */
    public final void registerListeners(boolean add) {
        if (add) {
            AppEventManager.getInstance().subscribe(this);
            AppEventManager.getInstance().addDataListener(this);
        } else {
            AppEventManager.getInstance().unsubscribe(this);
            AppEventManager.getInstance().removeDataListener(this);
        }
    }

    /**
     * Uses testButton and the four rows, so initView must have run first; it runs again on every
     * UserUIEvent to repaint from the store.
     */
    @Override
    public void initData() {
        if (AppGlobals.isDebug()) {
            testButton.setVisibility(View.GONE);
        } else {
            testButton.setVisibility(View.VISIBLE);
        }

        // 若用户未登录，则显示匿名用户、ID为空，绑定手机、微信为未绑定状态
        user = AppDataStore.getInstance().getUser();
        // In the signed-in case a bound phone disables its row and hides its arrow, while the
        // WeChat row only hides its arrow and stays enabled. For example, bindPhone true and
        // bindWechat false give a disabled phone row showing "已绑定" and a WeChat row showing "未绑定"
        // with its arrow.
        if (user != null) {
            ImageLoaderUtil.loadWithPlaceholder(user.headAvatar, headImage);

            nameItem.setContentText(user.nickname);
            uidItem.setContentText(user.accountCode);

            boolean bindWechat = user.isBindWechat();
            boolean bindPhone = user.isBindPhone();

            phoneItem.setEnabled(!bindPhone);
            phoneItem.setContentText(bindPhone ? "已绑定" : "未绑定");
            phoneItem.setMoreVisibility(!bindPhone);
            wechatItem.setContentText(bindWechat ? "已绑定" : "未绑定");
            wechatItem.setMoreVisibility(!bindWechat);
        } else {
            nameItem.setContentText("匿名用户");
            uidItem.setContentText("");
            phoneItem.setContentText("未绑定");
            wechatItem.setContentText("未绑定");
        }
    }

    /**
     * Builds the bind request from the auth response's code; the other arguments are fixed, and
     * the reply goes to a PersonalDataBindCallback built with this activity.
     */
    public final void sendWechatAuth(SendAuth.Resp resp) {
        ApiRequests.bindThirdPlatform(activity, 1, resp.code, 1, new PersonalDataBindCallback(this));
    }

    // 微信授权结果，仅在发起绑定后处理一次
    @Override
    public void onData(Object data) {
        // data is cast to SendAuth.Resp without a check, so only that type may arrive while the
        // flag is set. The flag is cleared after the request is sent, so each time it is set leads
        // to at most one bind call.
        if (pendingWechatAuth) {
            sendWechatAuth((SendAuth.Resp) data);
            pendingWechatAuth = false;
        }
    }
}
