/*
 * Reloads the personal data screen after the unbind request reports through onFailure, reaching
 * the activity through the dialog listener and then its item listener.
 */
package app.activity.listener;

import app.net.ResponseCallback;

import com.custom.http.ResponseBean;

public class PersonalDataUnbindCallback implements ResponseCallback {

  public final PersonalDataUnbindDialogListener owner;

  public PersonalDataUnbindCallback(PersonalDataUnbindDialogListener owner) {
    this.owner = owner;
  }

  @Override public void onResponse(ResponseBean response) {
  }

  @Override public void onFailure(Object data) {
    this.owner.owner.activity.initData();
  }
}
