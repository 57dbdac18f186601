/*
 * Supplies rows to a vertical banner: each TrottingHorseLampVo item becomes one inflated
 * item_vertical_banner row, and that row's text view shows only the item's name.
 */
package app.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.TrottingHorseLampVo;
import cn.third.verticalbannerview.VerticalBannerView;

import app.banner.BaseBannerAdapter;

import java.util.List;

public class DefaultHorseLampBannerAdapter extends BaseBannerAdapter<TrottingHorseLampVo> {

    public DefaultHorseLampBannerAdapter() {
        // Delegates to the list constructor with null rather than with an empty list.
        this(null);
    }

    public DefaultHorseLampBannerAdapter(List<TrottingHorseLampVo> datas) {
        super(datas);
    }

    @Override public View createView(VerticalBannerView parent) {
        // Passing false for attachToRoot returns the row unattached. The parent only supplies
        // layout parameters.
        return LayoutInflater.from(parent.getContext())
                             .inflate(R.layout.item_vertical_banner, parent, false);
    }

    /**
     * Reads data.name directly, so data must be non-null.
     */
    @Override public void bindView(View view, TrottingHorseLampVo data) {
        ((TextView) view.findViewById(R.id.tv_banner)).setText(data.name);
    }
}
