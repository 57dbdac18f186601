/*
 * Turns a list arriving on ResponseCallback's onFailure slot into the mall fragment's banner. It
 * builds a HorseLampBannerAdapter, stores it on the fragment, installs it on the banner view and
 * starts the banner.
 */
package app.fragment.listener;

import cn.ixsatro.kaixinzhaohuan.fragment.MallDatasFragment;

import app.net.ResponseCallback;
import app.ui.banner.HorseLampBannerAdapter;

import com.custom.http.ResponseBean;

import java.util.List;

public class MallHorseLampCallback implements ResponseCallback {
    public final MallDatasFragment fragment;

    public MallHorseLampCallback(MallDatasFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {
    }

    @Override
    public void onFailure(Object data) {
        // Raw cast: a value that is not a List throws ClassCastException, and a null one skips the
        // update and keeps the current banner.
        List posterList = (List) data;
        if (posterList != null) {
            MallDatasFragment.setBannerController(fragment, new HorseLampBannerAdapter(posterList));
            // The adapter is read back from the fragment, so the banner gets the instance just
            // stored.
            MallDatasFragment.getBannerView(fragment).setAdapter(MallDatasFragment.getBannerController(fragment));
            MallDatasFragment.getBannerView(fragment).start();
        }
    }
}
