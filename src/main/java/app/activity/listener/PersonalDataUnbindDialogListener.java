package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;

import app.api.request.ApiRequests;
import app.ui.dialog2.BaseDialog;

/**
 * Unbinds WeChat when the unbind dialog calls onConfirm. The result reloads the user data.
 */
public class PersonalDataUnbindDialogListener extends BaseDialog.DialogCallback {

  public final PersonalDataBindItemListener owner;

  public PersonalDataUnbindDialogListener(PersonalDataBindItemListener owner) {
    this.owner = owner;
  }

  @Override public void onConfirm() {
    ApiRequests.unbindWechat(PersonalDataActivity.getHostActivity(owner.activity),
        new PersonalDataUnbindCallback(this));
  }
}
