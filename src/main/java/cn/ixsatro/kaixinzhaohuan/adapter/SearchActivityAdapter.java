/*
 * Shows resource site entries as images. Each bind attaches a new SearchAdapterClickListener built
 * from this adapter and the entry. The static getContext lets that listener reach the adapter's
 * context.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.ResourceSiteListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.ui.listener.SearchAdapterClickListener;
import app.common.ImageLoaderUtil;

public class SearchActivityAdapter extends RecyclerViewAdapter{
    // Gives the item click listener access to the adapter's context
    public static Context getContext(SearchActivityAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
       // Every row inflates item_search_activity, because getItemType always returns 0.
       View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_activity,viewGroup,false);
        return new SearchActivityViewHolder(view,null);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder viewHolder, final int position) {
       SearchActivityViewHolder holder= (SearchActivityViewHolder) viewHolder;
       ResourceSiteListVo listVo= (ResourceSiteListVo) items.get(position);
       ImageLoaderUtil.loadImage(listVo.pic,holder.image);
       // A fresh listener is made on each bind, so a tap acts on the entry this row showed at bind
       // time.
       holder.image.setOnClickListener(new SearchAdapterClickListener(this,listVo));
    }

    /**
     * bind() is empty because onBindHolder loads the image and sets the click handler itself.
     */
    private static class SearchActivityViewHolder extends BaseRecyclerViewHolder {

        public ImageView image;


        private SearchActivityViewHolder(View view,SearchAdapterClickListener listener){
            super(view);
            image=(ImageView) findView(R.id.iv_content);
        }

        @Override
        public void bind() {
        }
    }
}
