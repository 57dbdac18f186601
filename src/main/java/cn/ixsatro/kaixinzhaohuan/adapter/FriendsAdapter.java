/*
 * Lists friends with paging enabled and no footer. Each row shows a nickname and an avatar. The
 * avatar loads through the placeholder variant of the image loader.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.ixsatro.kaixinzhaohuan.R;
import cn.ixsatro.kaixinzhaohuan.data.model.user.CtmMyFriendListVo;
import cn.zhengzx.quicklibrary.ui.viewholder.BaseRecyclerViewHolder;

import com.custom.base.RecyclerViewAdapter;

import app.common.ImageLoaderUtil;

import java.util.List;

public class FriendsAdapter extends RecyclerViewAdapter {
    public FriendsAdapter(List data) {
        super(data);
        this.loadMoreEnabled = true;
        footerEnabled = false;
    }

    /**
     * A non-static inner class. bind() keeps the cast friend record in a field for this holder's
     * current row.
     */
    public class DataViewHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        public TextView nameText;
        public ImageView avatar;

        public CtmMyFriendListVo friend;

        public DataViewHolder(View v) {
            super(v);
            avatar = v.findViewById(R.id.iv_content);
            nameText = v.findViewById(R.id.tv_name);
        }

        @Override
        public void bind() {
            // This cast needs item to be set first, which onBindHolder does just before calling
            // bind().
            friend = (CtmMyFriendListVo) item;
            nameText.setText(friend.nickname);
            ImageLoaderUtil.loadWithPlaceholder(friend.headAvatar, avatar);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_friends, parent, false);
        // Every row uses the same layout, because getItemType always returns 0.
        return new FriendsAdapter.DataViewHolder(view);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        BaseRecyclerViewHolder dataViewHolder = (BaseRecyclerViewHolder) holder;
        // Both fields are filled before bind() runs, because bind() casts item to the friend record.
        dataViewHolder.position = position;
        dataViewHolder.item = items.get(position);
        dataViewHolder.bind();
    }
}
