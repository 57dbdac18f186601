/*
 * Opens the bind selection screen from the phone item only while phoneItem is enabled; a tap on a
 * disabled item is ignored.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.BindSelectActivity;
import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.ItemTabDataView;

public class PersonalDataBindListener implements ItemTabDataView.OnItemClickListener {

  public final PersonalDataActivity activity;

  public PersonalDataBindListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick() {
    if (activity.phoneItem.isEnabled()) {
      BindSelectActivity.start(PersonalDataActivity.getHostActivity(activity));
    }
  }
}
