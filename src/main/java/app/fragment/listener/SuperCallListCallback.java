/*
 * Builds the super call banner from a poster list. A new StringBannerAdapter is stored in the
 * fragment, set on its banner view, and then the banner is started. A null list leaves the current
 * banner as it was.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.SuperCallFragment;

import app.net.ResponseCallback;
import app.ui.banner.StringBannerAdapter;

import com.custom.http.ResponseBean;

import java.util.List;

public class SuperCallListCallback implements ResponseCallback {
    public final SuperCallFragment fragment;

    public SuperCallListCallback(SuperCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        List posterList = (List) data;
        if (posterList != null) {
            // The adapter is stored first and then read back from the fragment, so the view gets
            // the same instance the fragment keeps.
            SuperCallFragment.setBannerController(fragment, new StringBannerAdapter(posterList));
            SuperCallFragment.getBannerView(fragment).setAdapter(SuperCallFragment.getBannerController(fragment));
            SuperCallFragment.getBannerView(fragment).start();
        }
    }
}
