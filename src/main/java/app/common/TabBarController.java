/*
 * Drives a four-step overlay guide in which each step shows one tab image, its arrow and a hint
 * text. Clicking a tab or arrow jumps to the step after it, and clicking the center text advances
 * from currentTab. The fourth step uses the right text instead of the center one. dismiss hides
 * everything, calls the callback's onFailure(null) and sets the guide-shown preference.
 * showFirstTab leaves currentTab unchanged, so it is 0 only on a fresh controller.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.ResponseCallback;
import cn.ixsatro.kaixinzhaohuan.R;

/**
 * 新手引导选项卡
 *
 * Four-step new-user guide overlay. bind must run before any show method, because the tabs and
 * texts are looked up there.
 */
public class TabBarController implements View.OnClickListener {

    public Context context;
    public View rootView;
    /**
     * Index i holds the view for step i; bind fills both arrays with four entries, and resetTabs
     * walks them together.
     */
    public ImageView[] tabImages;
    public ImageView[] tabArrows;
    public TextView centerText;
    public TextView rightText;
    public ResponseCallback callback;

    /**
     * The step shown, 0 to 3; a click on the center text uses it to pick the next step.
     */
    public int currentTab = 0;

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    public final void bindTabImages(View parent) {
        int[] viewIds = {R.id.iv_tab_1, R.id.iv_tab_2, R.id.iv_tab_3, R.id.iv_tab_4};
        // Each id must exist under parent, otherwise findViewById returns null and
        // setOnClickListener throws.
        tabImages = new ImageView[viewIds.length];
        int index = 0;
        for (int id : viewIds) {
            tabImages[index] = parent.findViewById(id);
            tabImages[index].setOnClickListener(this);
            index++;
        }
    }

    public final void bindTabArrows(View parent) {
        int[] viewIds = {R.id.iv_tab_arraw_1, R.id.iv_tab_arraw_2, R.id.iv_tab_arraw_3, R.id.iv_tab_arraw_4};
        tabArrows = new ImageView[viewIds.length];
        int index = 0;
        for (int id : viewIds) {
            tabArrows[index] = parent.findViewById(id);
            tabArrows[index].setOnClickListener(this);
            index++;
        }
    }

    public void showFirstTab() {
        rootView.setVisibility(View.VISIBLE);
        centerText.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the right text's space in the layout.
        rightText.setVisibility(View.INVISIBLE);
        resetTabs();
        tabImages[0].setVisibility(View.VISIBLE);
        tabArrows[0].setVisibility(View.VISIBLE);
        centerText.setText("召唤区，可以随机获得碎片，甚至完整皮肤道具");
    }

    public final void showSecondTab() {
        resetTabs();
        tabImages[1].setVisibility(View.VISIBLE);
        tabArrows[1].setVisibility(View.VISIBLE);
        currentTab = 1;
        centerText.setText("商城区碎片可以合成想要的皮肤道具");
    }

    public final void showThirdTab() {
        resetTabs();
        tabImages[2].setVisibility(View.VISIBLE);
        tabArrows[2].setVisibility(View.VISIBLE);
        currentTab = 2;
        centerText.setText("夺宝可以获得“炫彩卡”兑换成任一碎片");
    }

    public final void showFourthTab() {
        // The last step swaps texts: the hint goes into the right text and the center one is
        // hidden.
        centerText.setVisibility(View.INVISIBLE);
        rightText.setVisibility(View.VISIBLE);

        resetTabs();
        tabImages[3].setVisibility(View.VISIBLE);
        tabArrows[3].setVisibility(View.VISIBLE);
        currentTab = 3;
        rightText.setText("个人中心查看碎片和邀请好友互赠碎片");
    }

    public final void resetTabs() {
        int index = 0;
        // The loop counts through tabImages and uses index to reach both arrays, so tabArrows
        // needs at least the same length.
        for (ImageView iv : tabImages) {
            tabImages[index].setVisibility(View.INVISIBLE);
            tabArrows[index].setVisibility(View.INVISIBLE);
            index++;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tab_1:
            case R.id.iv_tab_arraw_1:
                showSecondTab();
                break;
            case R.id.iv_tab_2:
            case R.id.iv_tab_arraw_2:
                showThirdTab();
                break;
            case R.id.iv_tab_3:
            case R.id.iv_tab_arraw_3:
                showFourthTab();
                break;
            case R.id.iv_tab_4:
            case R.id.iv_tab_arraw_4:
                dismiss();
                break;
            // Advances by currentTab: 0 shows the second step, 1 the third, 2 the fourth, and any
            // other value dismisses.
            case R.id.tv_center_image:
                if (currentTab == 0) {
                    showSecondTab();
                } else if (currentTab == 1) {
                    showThirdTab();
                } else if (currentTab == 2) {
                    showFourthTab();
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_right_image:
                dismiss();
                break;
            default:
                break;
        }
    }

    public final void dismiss() {
        // onFailure(null) is the only callback call made; a null callback is skipped.
        if (callback != null)
            callback.onFailure(null);
        centerText.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
        resetTabs();
        rootView.setVisibility(View.GONE);
        // Records the guide as shown; within this class only dismiss does so.
        AppPrefs.setGuideTabShown(true);
    }

    public void bind(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        // The root takes clicks so taps outside the tabs do not reach views below; unless its id
        // matches a case, they fall to default and do nothing.
        rootView.setOnClickListener(this);
        bindTabImages(rootView);
        bindTabArrows(rootView);
        centerText = rootView.findViewById(R.id.tv_center_image);
        rightText = rootView.findViewById(R.id.tv_right_image);
        centerText.setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

}
