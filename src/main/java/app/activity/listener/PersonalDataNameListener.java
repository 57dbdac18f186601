/*
 * Opens the name editing screen with the name item's current text and the fixed value 257, both
 * passed straight to UpdateNameActivity.start.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.activity.UpdateNameActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;

public class PersonalDataNameListener implements ItemTabDataView.OnItemClickListener {

  public final PersonalDataActivity activity;

  public PersonalDataNameListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick() {
    UpdateNameActivity.start(PersonalDataActivity.getHostActivity(activity), activity.nameItem.getContentText(), 257);
  }
}
