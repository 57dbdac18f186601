/*
 * Callback for loading feedback types. onFailure turns the returned list into name and code pairs
 * and shows them in a new list dialog stored on the activity. Clicks in that dialog go to a
 * FeedbackTypeSelectListener.
 */
package app.activity.listener;

import cn.ixsatro.kaixinzhaohuan.activity.FeedbackV2Activity;
import cn.ixsatro.kaixinzhaohuan.data.model.feedback.FeedbackTypeListVo;

import com.custom.bean.CodeValue;
import com.custom.http.ResponseBean;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ListDialog;
import app.net.ResponseCallback;

public class FeedbackTypesCallback implements ResponseCallback {

    public final FeedbackV2Activity activity;

    public FeedbackTypesCallback(FeedbackV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseBean response) {

    }

    @Override
    public void onFailure(Object data) {
        List<FeedbackTypeListVo> rawList = (List<FeedbackTypeListVo>) data;
        // A null list opens no dialog. An empty list still opens one with no items.
        if (rawList != null) {
            List<CodeValue> typeList = new ArrayList<>();
            for (FeedbackTypeListVo item : rawList) {
                CodeValue type = new CodeValue();
                type.name = item.name;
                // Each type's id becomes the code that the select listener later stores as the
                // type view's tag.
                type.code = item.id;
                typeList.add(type);
            }

            // Each non-null result builds a fresh dialog that replaces whatever typeDialog held
            // before.
            activity.typeDialog = new ListDialog<CodeValue>(FeedbackV2Activity.getHostActivity(activity));
            activity.typeDialog.setItems(typeList);
            activity.typeDialog.setItemClickListener(new FeedbackTypeSelectListener(this));
            activity.typeDialog.show();
        }
    }

}
