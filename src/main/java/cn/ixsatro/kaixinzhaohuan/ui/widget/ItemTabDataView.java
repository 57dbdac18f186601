/*
 * A clickable row with a title, a description and a "more" icon, inflated from
 * include_item_tab_data into this layout. Clicks on the item_view container are forwarded to the
 * delegate's onItemClick when a delegate is set. The getters and setters read and write the two
 * text views directly.
 */
package cn.ixsatro.kaixinzhaohuan.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;

@SuppressLint("NewApi")
public class ItemTabDataView extends LinearLayout implements View.OnClickListener {

    public Context context;
    public View rootView;
    public TextView tvName;
    public TextView tvDesc;
    public ImageView ivMore;
    /**
     * Null until setDelegate is called, and clicks are ignored while it is null.
     */
    public OnItemClickListener delegate;

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setDelegate(OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    public ItemTabDataView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ItemTabDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflates with this view as the parent, so the row's children become children of this
        // LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.include_item_tab_data, this);

        tvName = rootView.findViewById(R.id.tv_name);
        tvDesc = rootView.findViewById(R.id.tv_desc);
        ivMore = rootView.findViewById(R.id.iv_more);

        rootView.findViewById(R.id.item_view).setOnClickListener(this);
    }

    public String getContentText() {
        return tvDesc.getText().toString();
    }

    public String getTitleText() {
        return tvName.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_view:
                if (delegate != null) {
                    delegate.onItemClick();
                }
                break;
        }
    }

    /**
     * Also makes the description visible, so it shows even if the layout starts it hidden.
     */
    public void setContentText(CharSequence text) {
        tvDesc.setText(text);
        tvDesc.setVisibility(View.VISIBLE);
    }

    public void setMoreVisibility(boolean visible) {
        if (visible) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the row's layout does not shift when the icon
            // is toggled.
            ivMore.setVisibility(View.INVISIBLE);
        }
    }

    public void setTitleText(CharSequence text) {
        tvName.setText(text);
    }
}
