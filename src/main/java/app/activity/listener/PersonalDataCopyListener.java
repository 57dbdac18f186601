/*
 * Copies the loaded user's account code to the clipboard, passing true to copyToClipboard; with no
 * user loaded the tap does nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;

import app.core.helper.ClipboardUtils;

public class PersonalDataCopyListener implements ItemTabDataView.OnItemClickListener {

  public final PersonalDataActivity activity;

  public PersonalDataCopyListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick() {
    if (activity.user == null) {
      return;
    }
    ClipboardUtils.copyToClipboard(PersonalDataActivity.getHostActivity(activity), activity.user.accountCode, true);
  }
}
