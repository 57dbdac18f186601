/*
 * Pager adapter whose pages are created by class name through the FragmentManager's
 * FragmentFactory. Created pages are cached in the caller's fragments array. classNames fixes the
 * page count, and titles and extras are read at the same positions.
 */
package cn.zhengzx.quicklibrary.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Tab pages built from class names: page i is made on first use, kept in fragments[i], and gets
 * extras[i] as its "type_extra" argument.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {

    public static final String TYPE_EXTRA = "type_extra";

    public FragmentManager fm;
    public Fragment[] fragments;
    public String[] titles;
    public String[] classNames;
    public String[] extras;

    @SuppressWarnings("deprecation")
    public TabFragmentAdapter(FragmentManager fm, Fragment[] fragments, String[] titles, String[] classNames, String[] extras) {
        // The pages' lazy loading follows setUserVisibleHint, which this mode calls.
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
        this.classNames = classNames;
        this.extras = extras;
    }

    @Override
    public Fragment getItem(int position) {
        // A null slot means the page was never made. Later calls return the cached instance.
        if (fragments[position] == null) {
            // The default FragmentFactory builds the class by reflection, so each named class
            // needs a public no-argument constructor.
            Fragment fragment = fm.getFragmentFactory().instantiate(getClass().getClassLoader(), classNames[position]);
            Bundle args = new Bundle();
            // When extras is null, every page gets a null "type_extra".
            args.putString(TYPE_EXTRA, extras == null ? null : extras[position]);
            fragment.setArguments(args);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null classNames gives zero pages. titles and extras, when present, must be at least
        // this long.
        return classNames == null ? 0 : classNames.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? null : titles[position];
    }
}
