/*
 * Feedback form with a content field, a contact field and a category chosen from a list dialog.
 * The commit button is enabled only when all three are present. The chosen category id lives in
 * typeView's tag, and the two boolean flags are set from outside through static setters before the
 * static refreshCommitState wrapper re-evaluates the button. Feedback types are requested once in
 * initData with no callback. They are requested again with FeedbackTypesCallback when the type row
 * is tapped and typeDialog is null. submitFeedback sends the trimmed texts and the tag through
 * ApiService.addFeedback.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.FeedbackNavListener;
import app.activity.listener.FeedbackSubmitCallback;
import app.activity.listener.FeedbackContentWatcher;
import app.activity.listener.FeedbackPhoneWatcher;
import app.feature.main.listener.FeedbackTypeWatcher;
import app.activity.listener.FeedbackTypesCallback;
import app.api.request.ApiRequests;
import app.api.request.ApiService;
import app.dialog.ListDialog;
import net.rentarex.RequestBuilder;

public class FeedbackV2Activity extends BaseActivity {

    public EditText contentInput;
    public EditText phoneInput;
    public TextView commitButton;
    public TextView typeView;
    public ListDialog typeDialog;

    /**
     * Both flags start false, so the commit button stays disabled until setContentFilled and
     * setPhoneFilled have both set true.
     */
    public boolean contentFilled;
    public boolean phoneFilled;

    public static void launch(Context context) {
        Intent intent = new Intent(context, FeedbackV2Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_v2;
    }

    @Override
    public void initView() {
        initTitleBar();

        typeView = findViewById(R.id.tv_type);
        contentInput = findViewById(R.id.et_content);
        phoneInput = findViewById(R.id.et_phone);
        commitButton = findViewById(R.id.tv_commit);

        // The three watchers come from field initializers and are already non-null when initView
        // runs.
        contentInput.addTextChangedListener(contentWatcher);
        phoneInput.addTextChangedListener(phoneWatcher);
        commitButton.setOnClickListener(this);
        findViewById(R.id.cl_type).setOnClickListener(this);
        typeView.addTextChangedListener(typeWatcher);
    }

    @Override
    public void initData() {
        // The null callback means this class does nothing with this result. The dialog path
        // requests the types again with FeedbackTypesCallback.
        ApiRequests.loadFeedbackTypes(activity, null);
    }

    public TextWatcher contentWatcher = new FeedbackContentWatcher(this);

    public TextWatcher phoneWatcher = new FeedbackPhoneWatcher(this);

    public TextWatcher typeWatcher = new FeedbackTypeWatcher(this);

    public final void refreshCommitState() {
        // All four conditions must hold. For example, both flags true with a null tag leaves the
        // button disabled, an empty-string tag also disables it, and a tag of "3" with both flags
        // true enables it.
        commitButton.setEnabled(contentFilled && phoneFilled && typeView.getTag() != null && !TextUtils.isEmpty(typeView.getTag().toString()));
    }

    public static void refreshCommitState(FeedbackV2Activity a) {
        a.refreshCommitState();
    }

    public static Activity getHostActivity(FeedbackV2Activity a) {
        return a.activity;
    }

    public static EditText getContentInput(FeedbackV2Activity a) {
        return a.contentInput;
    }

    public static EditText getPhoneInput(FeedbackV2Activity a) {
        return a.phoneInput;
    }

    public static TextView getTypeView(FeedbackV2Activity a) {
        return a.typeView;
    }

    public static TextWatcher getContentWatcher(FeedbackV2Activity a) {
        return a.contentWatcher;
    }

    public static TextWatcher getPhoneWatcher(FeedbackV2Activity a) {
        return a.phoneWatcher;
    }

    public static void setContentFilled(FeedbackV2Activity a, boolean filled) {
        a.contentFilled = filled;
    }

    public static void setPhoneFilled(FeedbackV2Activity a, boolean filled) {
        a.phoneFilled = filled;
    }

    public final void initTitleBar() {
        TitleNavigationbar titleBar = findViewById(R.id.titlebar);
        titleBar.setDelegate(new FeedbackNavListener(this));
    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens, super.onClick is not called here, so the base click handling
        // does not run for these views.
        if (v.getId() == commitButton.getId()) {
            commit();
        } else if (v.getId() == R.id.cl_type) {
            showTypeDialog();
        }
    }

    public final void commit() {
        submitFeedback();
    }

    public final void createTypeDialog() {
        ApiRequests.loadFeedbackTypes(activity, new FeedbackTypesCallback(this));
    }

    /**
     * typeDialog is not assigned in this class. Until other code stores a dialog there, every tap
     * on the type row issues a new types request instead of showing a dialog.
     */
    public final void showTypeDialog() {
        if (typeDialog == null) {
            createTypeDialog();
        } else {
            typeDialog.show();
        }
    }

    /**
     * Precondition: typeView has a non-null tag. An enabled commit button implies this, because
     * refreshCommitState checks the tag, and getTag().toString() would throw on a null tag.
     */
    public final void submitFeedback() {
        String content = contentInput.getText().toString().trim();
        // The text of the et_phone field is trimmed and sent under the qq key.
        String qq = phoneInput.getText().toString().trim();
        ParamDataDto dataDto = new ParamDataDto();
        dataDto.content = content;
        dataDto.qq = qq;
        dataDto.categoryId = typeView.getTag().toString();
        ParameterDto dto = ParameterDto.getParamDto();
        dto.data = dataDto;

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        builder.setCallback(new FeedbackSubmitCallback(this));
        ApiService.getInstance().addFeedback(builder);
    }
}
