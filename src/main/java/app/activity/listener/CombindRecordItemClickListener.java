/*
 * Click handler for the compound record list adapter. It opens CommitDataActivity from the held
 * screen's host activity, passing the tapped record's makeUpId.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.CombindRecordsActivity;
import cn.ixsatro.kaixinzhaohuan.activity.CommitDataActivity;
import cn.ixsatro.kaixinzhaohuan.adapter.CombindRecordAdapter;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCompoundRecordListVo;

public class CombindRecordItemClickListener implements CombindRecordAdapter.OnCombineClickListener {

    public final CombindRecordsActivity activity;

    public CombindRecordItemClickListener(CombindRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCombineClick(int pos, GoodsCompoundRecordListVo item) {
        // The position argument is unused; only the item's makeUpId tells the next screen which
        // record to work on.
        CommitDataActivity.launch(CombindRecordsActivity.getHostActivity(activity), item.makeUpId);
    }

}
