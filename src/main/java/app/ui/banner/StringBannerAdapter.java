/*
 * Shows each string of the list as one row of a vertical banner, placed unchanged in the tv_banner
 * text view of an inflated item_vertical_banner row.
 */
package app.ui.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.third.verticalbannerview.VerticalBannerView;

import app.banner.BaseBannerAdapter;

import java.util.List;

public class StringBannerAdapter extends BaseBannerAdapter<String> {

    public StringBannerAdapter(List<String> datas) {
        super(datas);
    }

    @Override
    public View createView(VerticalBannerView parent) {
        // Returns the unattached row; the parent is used only for layout parameters.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_vertical_banner, parent, false);
    }

    @Override
    public void bindView(View view, String data) {
        TextView tvBanner = view.findViewById(R.id.tv_banner);
        // A TextView given null shows empty text.
        tvBanner.setText(data);
    }
}
