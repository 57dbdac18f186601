/*
 * Holds a TreasureFragment but overrides no DialogCallback method, so all events fall through to
 * the inherited no-ops.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.ui.dialog2.BaseDialog;

public class TreasureExitCallback extends BaseDialog.DialogCallback{
    public final TreasureFragment fragment;

        public TreasureExitCallback(TreasureFragment fragment) {
        this.fragment = fragment;
    }

}
