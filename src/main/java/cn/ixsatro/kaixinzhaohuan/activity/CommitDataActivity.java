/*
 * Collects a QQ number and a phone number for the make-up order id carried in the launching
 * intent, and sends them to the server through ApiService.submitAwardInfo. handleIntent stores the
 * id, initView wires the two inputs and the submit button, and initData starts a banner ad. The ad
 * controller is then paused, resumed and destroyed along with the activity. Leaving with text in
 * either field goes through a confirm dialog. The static helpers give code that holds only an
 * instance access to the host Activity and to the unguarded back behaviour.
 */
package cn.ixsatro.kaixinzhaohuan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.ParamDataDto;
import cn.ixsatro.kaixinzhaohuan.data.model.ParameterDto;
import cn.ixsatro.kaixinzhaohuan.ui.activity.base.BaseActivity;
import cn.ixsatro.kaixinzhaohuan.ui.widget.TitleNavigationbar;

import app.activity.listener.CommitDataNavListener;
import app.feature.main.listener.CommitDataInputWatcher;
import app.activity.listener.CommitDataExitListener;
import app.activity.listener.CommitDataCallback;
import app.ads.BannerAdController;
import app.api.request.ApiService;
import app.dialog.MessageDialog;
import app.dialog.ProgressHelper;
import app.core.AppGlobals;
import net.rentarex.RequestBuilder;

public class CommitDataActivity extends BaseActivity {

    /**
     * Set from the "id" extra in handleIntent. It is null when the launcher put no such extra, and
     * it is copied unchanged into ParamDataDto.makeUpId on submit.
     */
    public String makeUpId;                    //补单ID

    public EditText qqInput;
    public EditText phoneInput;
    public TextView submitButton;

    public FrameLayout expressContainer;
    public ViewGroup bannerAdContainer;

    public BannerAdController feedAd;

    /**
     * The extra key "id" must match the key read back in handleIntent.
     */
    public static void launch(Context context, String makeUpId) {
        Intent intent = new Intent(context, CommitDataActivity.class);
        intent.putExtra("id", makeUpId);
        context.startActivity(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        makeUpId = intent.getStringExtra("id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_data;
    }

    @Override
    public void initView() {
        TitleNavigationbar titleBar = findViewById(R.id.view_title);
        titleBar.setDelegate(new CommitDataNavListener(this));

        //信息输入
        qqInput = findViewById(R.id.et_qq);
        phoneInput = findViewById(R.id.et_phone);
        submitButton = findViewById(R.id.tv_operation);

        // Both fields share the one watcher instance. inputWatcher is assigned by its field
        // initializer when the activity is constructed, so it is already set here even though it
        // is declared further down.
        qqInput.addTextChangedListener(inputWatcher);
        phoneInput.addTextChangedListener(inputWatcher);
        // Clicks reach this activity's onClick, which routes tv_operation to submitData.
        submitButton.setOnClickListener(this);

        expressContainer = findViewById(R.id.express_container);
        bannerAdContainer = findViewById(R.id.banner_feed_ad_contain);
    }

    @Override
    public void initData() {
        loadFeedAd();
    }

    public void loadFeedAd() {
        feedAd = new BannerAdController();
        // The containers come from initView, so this must run after it. feedAd is assigned before
        // loading starts, which lets the lifecycle methods below forward to it from then on.
        feedAd.loadBanner(activity, expressContainer, bannerAdContainer, "tp003", null);
    }

    public TextWatcher inputWatcher = new CommitDataInputWatcher(this);

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_operation:
                submitData();
                break;
        }
    }

    /**
     * Both fields are read exactly as typed, without trimming. A progress indicator is shown
     * before the request is built. The request tag is this activity's toString, which ties the
     * request to this instance, and CommitDataCallback receives the response.
     */
    public final void submitData() {
        String qqText = qqInput.getText().toString();
        String telText = phoneInput.getText().toString();

        ProgressHelper.showProgress(activity, false);
        ParamDataDto dataDto = new ParamDataDto();
        dataDto.makeUpId = makeUpId;
        dataDto.telephone = telText;
        dataDto.qq = qqText;
        // getParamDto supplies the outer wrapper and the three values go into its data member.
        // getParamString then serializes the whole wrapper into the request path.
        ParameterDto dto = ParameterDto.getParamDto();
        dto.data = dataDto;

        RequestBuilder builder = RequestBuilder.create();
        builder.setRequestTag(activity.toString());
        builder.setPath(ParameterDto.getParamString(dto));
        builder.setCallback(new CommitDataCallback(this));
        ApiService.getInstance().submitAwardInfo(builder);
    }

    @Override
    public void onBackPressed() {
        // The screen closes without asking only when both fields are empty. Text in either field
        // opens a confirm dialog whose choice goes to CommitDataExitListener.
        if (TextUtils.isEmpty(qqInput.getText()) && TextUtils.isEmpty(phoneInput.getText())) {
            super.onBackPressed();
        } else {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText(AppGlobals.getStringById(R.string.commit_data_exit_dialog));
            dialog.setContentVisibility(View.GONE);
            dialog.setCallback(new CommitDataExitListener(this));
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedAd stays null until loadFeedAd runs, so each lifecycle hook checks it before
        // forwarding.
        if (feedAd != null)
            feedAd.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedAd != null)
            feedAd.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (feedAd != null)
            feedAd.pause();
    }

    /**
     * Returns the inherited activity field to code that holds only a CommitDataActivity reference.
     */
    public static Activity getHostActivity(CommitDataActivity a) {
        return a.activity;
    }

    public static void callSuperOnBackPressed(CommitDataActivity a) {
        a.superOnBackPressed();
    }

    /**
     * Calls the base back handling directly, skipping the empty-field check and confirm dialog in
     * onBackPressed. callSuperOnBackPressed wraps this for static callers.
     */
    public final void superOnBackPressed() {
        super.onBackPressed();
    }
}
