/*
 * PagerAdapter that builds each page view once per position with createItemView and keeps it in
 * viewCache. instantiateItem reuses the cached view on later visits, and destroyItem only detaches
 * the view from the container.
 */
package cn.ixsatro.kaixinzhaohuan.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.ixsatro.kaixinzhaohuan.ui.widget.base.BaseAppView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基本ViewPager页签适配器
 */
public abstract class BaseVpgAdapter<T, E extends BaseAppView> extends PagerAdapter {
    public List<T> items;
    /**
     * Page views keyed by position; entries stay after destroyItem, so the view for a position is
     * built only once.
     */
    public Map<Integer, E> viewCache = new HashMap<>();

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    public T getItem(int position) {
        // Returns null for a missing list, an empty list or an out-of-range index: with 3 items,
        // positions -1 and 3 both give null.
        return (items == null || items.isEmpty() || position < 0 || position >= items.size())
                ? null : items.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        E view = viewCache.get(position);
        if (view == null) {
            view = createItemView(container, position);
            viewCache.put(position, view);
        }

        container.addView(view);
        // The view itself is returned as the key object, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    public abstract E createItemView(final ViewGroup container, final int position);

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
