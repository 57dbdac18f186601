package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;

import app.core.helper.ClipboardUtils;

/**
 * Copies the user's account code to the clipboard.
 */
public class PersonalDataCopyListener implements ItemTabDataView.OnItemClickListener {

  public final PersonalDataActivity activity;

  public PersonalDataCopyListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick() {
    ClipboardUtils.copyToClipboard(PersonalDataActivity.getHostActivity(activity), activity.user.accountCode, true);
  }
}
