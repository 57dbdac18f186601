/*
 * Binds TrottingHorseLampVo items into rows of a vertical banner. Each row uses the shared
 * item_vertical_banner layout and reads "<name>召唤到了<goodsName>" in its single text view.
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

public class HorseLampBannerAdapter extends BaseBannerAdapter<TrottingHorseLampVo> {

    public HorseLampBannerAdapter(List<TrottingHorseLampVo> datas) {
        super(datas);
    }

    @Override public View createView(VerticalBannerView parent) {
        // Passing false for attachToRoot returns the row unattached. The parent only lends its
        // layout parameters.
        return LayoutInflater.from(parent.getContext())
                             .inflate(R.layout.item_vertical_banner, parent, false);
    }

    @Override public void bindView(View view, TrottingHorseLampVo data) {
        TextView tvBanner = view.findViewById(R.id.tv_banner);
        // String.format writes a null field as the text "null". For example, name "A" with a null
        // goodsName gives "A召唤到了null".
        tvBanner.setText(String.format("%s召唤到了%s", data.name, data.goodsName));
    }
}
