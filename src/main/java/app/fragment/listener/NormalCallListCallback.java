/*
 * Builds the normal call banner from a poster list. A new StringBannerAdapter is stored in the
 * fragment, set on its banner view, and then the banner is started. A null list leaves the current
 * banner as it was.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.NormalCallFragment;

import app.net.ResponseCallback;
import app.ui.banner.StringBannerAdapter;

import com.custom.http.ResponseBean;

import java.util.List;

public class NormalCallListCallback implements ResponseCallback {
    public final NormalCallFragment fragment;

    public NormalCallListCallback(NormalCallFragment fragment) {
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
            NormalCallFragment.setBannerController(fragment, new StringBannerAdapter(posterList));
            NormalCallFragment.getBannerView(fragment).setAdapter(NormalCallFragment.getBannerController(fragment));
            NormalCallFragment.getBannerView(fragment).start();
        }
    }
}
