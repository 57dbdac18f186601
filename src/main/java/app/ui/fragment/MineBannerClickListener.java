/*
 * Handles a tap on a MineFragment banner item by calling the clicked ResourceSiteListVo's onClick
 * with the fragment's host Activity; the position is not used.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MineFragment;

import com.youth.banner.listener.OnBannerListener;

public class MineBannerClickListener implements OnBannerListener<ResourceSiteListVo> {
    public final MineFragment fragment;

    public MineBannerClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnBannerClick(ResourceSiteListVo siteListVo, int position) {
        // siteListVo is dereferenced without a null check.
        siteListVo.onClick(MineFragment.getHostActivity(fragment));
    }
}
