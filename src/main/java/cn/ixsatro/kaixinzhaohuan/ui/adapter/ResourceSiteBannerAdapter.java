/*
 * Banner adapter that shows one image per ResourceSiteListVo by loading its pic into the banner
 * page view.
 */
package cn.ixsatro.kaixinzhaohuan.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

import com.youth.banner.adapter.BannerAdapter;
import com.zhang.library.adapter.viewholder.base.BaseRecyclerViewHolder;

import app.common.ImageLoaderUtil;

public class ResourceSiteBannerAdapter extends BannerAdapter<ResourceSiteListVo, ResourceSiteBannerAdapter.ViewHolder> {

    public ResourceSiteBannerAdapter() {
        super(null);
    }

    @Override
    public void onBindView(ViewHolder holder, ResourceSiteListVo item, int position, int size) {
        holder.bind(item, position);
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each banner page is inflated from item_banner_image.
        return new ViewHolder(parent, R.layout.item_banner_image);
    }

    protected static class ViewHolder extends BaseRecyclerViewHolder<ResourceSiteListVo> {

        public ViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void bind(ResourceSiteListVo item, int position) {
            // Casts the holder's root view to ImageView, so the root of item_banner_image must be
            // an ImageView.
            ImageLoaderUtil.loadImage(item.pic, (ImageView) itemView);
        }

        @Override
        public void initView() {

        }
    }
}
