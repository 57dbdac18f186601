/*
 * Invite-friends screen with a button that opens FriendsActivity and a share button. The share
 * action reads the global info from AppDataStore and builds an invite link from the invite page
 * URL and the user's invite code. It then opens a ShareDialog whose listener receives the share
 * title and the link. shareContent passes the title and link on to AppUtils.downloadImage, with
 * InviteQrCallback receiving the result. The needsRefresh flag is checked and cleared in onResume.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.global.GlobalInfoDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.InviteFriendsNavListener;
import app.activity.listener.InviteShareDialogListener;
import app.activity.listener.InviteQrCallback;
import app.common.AppDataStore;
import app.common.AppUtils;
import app.ui.dialog.ShareDialog;

public class InviteFriendsActivity extends BaseActivity {

    public TitleNavigationbar titleBar;
    public ShareDialog shareDialog;
    /**
     * Starts false and is not set true in this class. When something sets it, the next onResume
     * calls reloadInvite once and clears the flag.
     */
    public boolean needsRefresh;

    public static void launch(Context context) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText("邀请好友");
        titleBar.setDelegate(new InviteFriendsNavListener(this));
        findViewById(R.id.tv_friends).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public final void reloadInvite() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            reloadInvite();
            needsRefresh = false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_friends:
                FriendsActivity.launch(activity);
                break;
            case R.id.iv_share:
                shareInviteLink();
                break;
        }
    }

    public final void shareInviteLink() {
        GlobalInfoDto dto = AppDataStore.getInstance().getGlobalInfo();
        // Every piece must be present: the global info, its share list, a non-empty inviteFriend,
        // the H5 URL holder and a non-empty inviteFriendUrl. If any check fails, the tap does
        // nothing and shows no message.
        if (dto != null && dto.shareListVo != null
                && !TextUtils.isEmpty(dto.shareListVo.inviteFriend) && dto.getH5PageUrlVo() != null
                && !TextUtils.isEmpty(dto.getH5PageUrlVo().inviteFriendUrl)) {
            // The link is the page URL with the code appended as a query. For example, base U and
            // code C give "U?inviteCode=C", and a null code is formatted as the text "null".
            showInviteDialog(dto.shareListVo.inviteFriend, String.format("%s?inviteCode=%s", dto.getH5PageUrlVo().inviteFriendUrl, AppDataStore.getInstance().getExclusiveInviteCode()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // showInviteDialog keeps its dialog in a local variable, so this only dismisses a dialog
        // that other code has stored in shareDialog.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * The description area is hidden, and InviteShareDialogListener keeps the title and URL for
     * when the user picks a share option.
     */
    public final void showInviteDialog(String title, String url) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.hideDescription();
        dialog.setCallback(new InviteShareDialogListener(this, title, url));
        dialog.show();
    }

    /**
     * Static wrappers giving code that holds only an instance access to shareContent and to the
     * host Activity.
     */
    public static void shareInviteContent(InviteFriendsActivity a, String title, String url) {
        a.shareContent(title, url);
    }

    public static Activity getHostActivity(InviteFriendsActivity a) {
        return a.activity;
    }

    public final void shareContent(String title, String url) {
        // The image (title) and the link (url) go to AppUtils.downloadImage, which stamps the link's
        // QR code on the image; InviteQrCallback receives the bitmap.
        AppUtils.downloadImage(activity, title, url, new InviteQrCallback(this));
    }
}
