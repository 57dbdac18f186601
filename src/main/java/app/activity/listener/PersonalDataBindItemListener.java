/*
 * Handles a tap on the WeChat bind item of the personal data screen: if no WeChat account is bound
 * it starts a login request, and if one is bound it asks for confirmation before unbinding.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.data.model.user.UserDto;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;

import app.common.WxShareHelper;
import app.core.AppGlobals;
import app.ui.dialog.MessageDialog;

public class PersonalDataBindItemListener implements ItemTabDataView.OnItemClickListener {

  public final PersonalDataActivity activity;

  public PersonalDataBindItemListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick() {
    UserDto user = this.activity.user;
    // With no user loaded yet the tap does nothing.
    if (user == null) {
      return;
    }
    if (!user.isBindWechat()) {
      // Marks the activity as awaiting the WeChat auth that the next line starts.
      activity.pendingWechatAuth = true;
      WxShareHelper.getInstance().sendLoginRequest();
      return;
    }
    MessageDialog.Builder builder = MessageDialog.Builder.newBuilder();
    builder.setTitleText(AppGlobals.getStringById(R.string.text_dialog_title_tip));
    builder.setContentText(AppGlobals.getStringById(R.string.mine_unbind_tip));
    builder.setConfirmText(AppGlobals.getStringById(R.string.text_confirm));
    builder.setCancelText(AppGlobals.getStringById(R.string.text_cancel));
    // Confirming the dialog goes through PersonalDataUnbindDialogListener, which reaches back to
    // this listener's activity.
    builder.setListener(new PersonalDataUnbindDialogListener(this));
    builder.show(PersonalDataActivity.getHostActivity(activity));
  }
}
