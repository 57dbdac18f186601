/*
 * Builds a bottom-anchored, full-width dialog that lists items and closes on a selection or on its
 * cancel view. setItems creates the adapter on its first call and afterwards swaps the adapter's
 * list. A tap on a row dismisses the dialog and then passes that row's item to the listener set
 * through setItemClickListener. Row labels come from BaseEnum names or CodeValue names.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import cn.ixsatro.quicklibrary.R;

import com.custom.bean.CodeValue;
import com.custom.enums.BaseEnum;

import app.list.ItemClickListener;
import app.list.SimpleListAdapter;

import java.util.List;

public class ListDialog<T> extends Dialog {

    public Context context;
    public ListView listView;
    public ItemClickListener listener;
    public ListDialogAdapter<T> adapter;

    public ListDialog(Context context) {
        super(context, R.style.dialog_20);
        this.context = context;
        initView(context);
    }

    /**
     * setContentView comes first because the list view and the cancel view are both looked up from
     * that layout.
     */
    public final void initView(Context context) {
        setContentView(R.layout.dialog_clist);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        listView = findViewById(R.id.lsv_op);
        findViewById(R.id.tv_cancel).setOnClickListener(new DismissClickListener(this));
    }

    /**
     * The first call creates and attaches the adapter; later calls reuse it and replace its list,
     * which refreshes the rows through notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        if (adapter == null) {
            adapter = new ListDialogAdapter<>(context, items);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inner adapter that binds the rows and routes row clicks back to the outer dialog.
     */
    @SuppressLint("InflateParams")
    private class ListDialogAdapter<T> extends SimpleListAdapter<T> {

        public ListDialogAdapter(Context context, List<T> items) {
            super(context, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row's label carries the holder as its tag, so onClick can recover the bound
            // item from the clicked view. A recycled row reuses the holder stored on that row.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_commonlist, null);
                holder.label = convertView.findViewById(R.id.tv_common_item);
                holder.label.setOnClickListener(this);
                holder.label.setTag(holder);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.item = items.get(position);
            // An item of any other type leaves the label with whatever text the recycled row
            // already held.
            if (holder.item instanceof BaseEnum) {
                BaseEnum item = (BaseEnum) holder.item;
                holder.label.setText(item.getName());
            } else if (holder.item instanceof CodeValue) {
                CodeValue item = (CodeValue) holder.item;
                holder.label.setText(item.name);
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // The parent's handler runs first, and the dialog closes before the item is handed to
            // the listener.
            super.onClick(v);
            ListDialog.this.dismiss();
            if (ListDialog.this.listener != null) {
                ViewHolder holder = (ViewHolder) v.getTag();
                ListDialog.this.listener.onItemClick(holder.item);
            }
        }

        public class ViewHolder {
            public TextView label;
            public Object item;
        }
    }

}
