/*
 * Handles the personal data title bar: back closes the activity, and the right-hand button does
 * nothing.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.PersonalDataActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

public class PersonalDataNavListener extends TitleNavigationbar.TitleNavigationAdapter {

  public final PersonalDataActivity activity;

  public PersonalDataNavListener(PersonalDataActivity activity) {
    this.activity = activity;
  }

  @Override public void onBack() {
    activity.finish();
  }

  @Override public void onRightClick() {

  }
}
