/*
 * Plain RecyclerView holder that wraps a given view, with no view lookups and no binding.
 */
package cn.ixsatro.kaixinzhaohuan.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {


    public HeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
