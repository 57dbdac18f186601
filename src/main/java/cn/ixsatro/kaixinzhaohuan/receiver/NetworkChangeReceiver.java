/*
 * Broadcast receiver that logs each broadcast it receives and calls AppEventManager.triggerAll()
 * only when the action is a connectivity change.
 */
package cn.ixsatro.kaixinzhaohuan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.events.AppEventManager;

import app.util.Logger;

/**
 * 网络状态变化接受广播
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        //监听连接状态改变
        Logger.log("网络状态改变");
        String action = intent.getAction();
        // Other actions are logged but otherwise ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            AppEventManager.getInstance().triggerAll();
        }
    }
}
