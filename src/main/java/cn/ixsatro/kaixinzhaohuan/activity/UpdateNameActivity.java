/*
 * Lets the user edit their nickname. start opens this screen for a result, with the current name
 * in the "name" extra. handleIntent stores that name and initView puts it in the input, so
 * handleIntent has to run before initView. The title bar's save action is wired to
 * UpdateNameNavListener, and submitName validates the text and sends an editInfo request whose
 * reply goes to UpdateNameCallback along with the submitted name.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.api.request.ApiService;
import app.activity.listener.UpdateNameCallback;
import app.activity.listener.UpdateNameNavListener;
import app.core2.util.ToastUtil;
import net.rentarex.RequestBuilder;
import app.dialog.ProgressHelper;

public class UpdateNameActivity extends BaseActivity {

    public TitleNavigationbar titleBar;
    public EditText contentInput;
    public String originalName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_name;
    }

    @Override
    public void initView() {
        titleBar = findViewById(R.id.titlebar);
        titleBar.setTitleText("修改昵称");
        titleBar.setRightText("保存");
        titleBar.setDelegate(new UpdateNameNavListener(this));

        contentInput = findViewById(R.id.edt_content);
        // originalName comes from the "name" extra read in handleIntent. A null value leaves the
        // input empty.
        contentInput.setText(originalName);
    }

    /**
     * Only an empty string is refused, with a toast and no request, so whitespace such as " " is
     * still sent. The progress indicator is shown before the request is built.
     */
    public final void submitName() {
        String name = contentInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("昵称不能为空");
            return;
        }
        ProgressHelper.showProgress(activity, false);
        ParamDataDto dataDto = new ParamDataDto();
        dataDto.nickname = name;
        ParameterDto param = ParameterDto.getParamDto();
        param.data = dataDto;

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(param));
        builder.setCallback(new UpdateNameCallback(this, name));
        ApiService.getInstance().editInfo(builder);
    }

    /**
     * Static entry point so that code outside this class holding the activity can trigger the
     * submit.
     */
    public static void submitName(UpdateNameActivity a) {
        a.submitName();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void initData() {
    }

    /**
     * The caller receives the outcome in its onActivityResult under the given requestCode.
     */
    public static void start(Activity activity, String name, int requestCode) {
        Intent intent = new Intent(activity, UpdateNameActivity.class);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handleIntent(Intent intent) {
        originalName = intent.getStringExtra("name");
    }
}
