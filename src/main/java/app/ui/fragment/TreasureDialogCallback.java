/*
 * A DialogCallback for TreasureFragment that overrides nothing, so every event keeps the inherited
 * no-op behavior.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.ui.fragment.TreasureFragment;

import app.ui.dialog2.BaseDialog;

public class TreasureDialogCallback extends BaseDialog.DialogCallback{
    public final TreasureFragment fragment;

        public TreasureDialogCallback(TreasureFragment fragment) {
        this.fragment = fragment;
    }

}
