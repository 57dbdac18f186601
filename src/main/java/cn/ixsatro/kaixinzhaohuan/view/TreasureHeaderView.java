/*
 * RecyclerView header holder for the treasure screen: three fixed advert images above a horizontal
 * advert list. The constructor inflates the layout and binds the views, and bindViews also fills
 * everything from AppDataStore, so the data is loaded once per holder. A click on an image sends
 * the ResourceSiteListVo stored in its tag to the listener. The list adapter is created lazily
 * with a TreasureAdItemListener, which reaches the same listener through getListener.
 */
package cn.ixsatro.kaixinzhaohuan.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.adapter.TreasureAdvertAdapter;
import cn.ixsatro.kaixinzhaohuan.data.constant.AdSite;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;

import app.common.AppDataStore;
import app.common.ImageLoaderUtil;
import app.view.anim.TreasureAdItemListener;

import app.core.AppGlobals;

import java.util.List;

public class TreasureHeaderView extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView advertImage1;
    public ImageView advertImage2;
    public ImageView advertImage3;

    public RecyclerView advertList;
    public TreasureAdvertAdapter adapter;

    public TreasureHeaderView(@NonNull ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));

        // Binding here also loads the adverts, so the listener is still null at this point; clicks
        // reach a listener only after setListener.
        bindViews();
    }

    // 供列表项监听器获取点击回调
    public static OnAdvertClickListener getListener(TreasureHeaderView view) {
        return view.listener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public final void setupRecycler() {
        advertList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(AppGlobals.getDrawableById(R.drawable.decoration_transparent_20));

        advertList.addItemDecoration(decoration);

        // The first getAdapter call creates the adapter, so this list and loadAdverts share one
        // instance.
        advertList.setAdapter(getAdapter());
    }

    public void loadAdverts() {
        // Only the first three header sites are used and extra ones are ignored. With two sites,
        // images 1 and 2 get a picture and a tag, while image 3 keeps no tag, so its clicks do
        // nothing.
        List<ResourceSiteListVo> headerSites = AppDataStore.getInstance().getResourceSites(AdSite.TREASURE_HEADER);

        if (headerSites != null && !headerSites.isEmpty()) {
            ImageLoaderUtil.loadImage(headerSites.get(0).pic, advertImage1);
            advertImage1.setTag(headerSites.get(0));

            if (1 < headerSites.size()) {
                ImageLoaderUtil.loadImage(headerSites.get(1).pic, advertImage2);
                advertImage2.setTag(headerSites.get(1));
            }
            if (2 < headerSites.size()) {
                ImageLoaderUtil.loadImage(headerSites.get(2).pic, advertImage3);
                advertImage3.setTag(headerSites.get(2));
            }
        }

        List<ResourceSiteListVo> treasureRecommendBanners = AppDataStore.getInstance().getResourceSites(AdSite.TREASURE_ENTRANCE);
        // The entrance list goes to the adapter as the store returns it.
        getAdapter().setData(treasureRecommendBanners);
    }

    public void bindViews() {
        advertImage1 = itemView.findViewById(R.id.iv_advert_1);
        advertImage2 = itemView.findViewById(R.id.iv_advert_2);
        advertImage3 = itemView.findViewById(R.id.iv_advert_3);
        advertList = itemView.findViewById(R.id.rv_advert);

        setupRecycler();

        advertImage1.setOnClickListener(this);
        advertImage2.setOnClickListener(this);
        advertImage3.setOnClickListener(this);

        loadAdverts();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advert_1:
            case R.id.iv_advert_2:
            case R.id.iv_advert_3:
                // The tag check skips images with no site assigned; the cast relies on loadAdverts
                // being the only code that sets these tags.
                if (listener != null && view.getTag() != null) {
                    listener.onAdvertSelected((ResourceSiteListVo) view.getTag());
                }
                break;
        }
    }

    public OnAdvertClickListener listener;

    public void setListener(OnAdvertClickListener listener) {
        this.listener = listener;
    }

    public interface OnAdvertClickListener {
        void onAdvertClick(View view, ResourceSiteListVo advert, int position);

        void onAdvertSelected(ResourceSiteListVo advert);
    }

    /**
     * Created once and reused, so the adapter attached in setupRecycler is the one that gets data
     * and the item listener.
     */
    public TreasureAdvertAdapter getAdapter() {
        if (adapter == null) {
            adapter = new TreasureAdvertAdapter();
            adapter.setListener(new TreasureAdItemListener(this));
        }
        return adapter;
    }
}
