/*
 * Builds MallTabFragment's category list from a request result. A default entry named "全部" with a
 * null categoryId always comes first, any categories in the response data follow it, and the whole
 * list goes to setupCategories. onResponse does nothing.
 */
package app.ui.fragment;

import cn.ixsatro.kaixinzhaohuan.data.model.AppResponseDto;
import cn.ixsatro.kaixinzhaohuan.data.model.mall.GoodsCategoryListVo;
import cn.ixsatro.kaixinzhaohuan.ui.fragment.MallTabFragment;

import com.custom.http.ResponseBean;

import app.net.ResponseCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商城分类列表请求回调
 */
public class MallCategoryCallback implements ResponseCallback {

    public final MallTabFragment fragment;

    public MallCategoryCallback(MallTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ResponseBean bean) {

    }

    @Override
    public void onFailure(Object data) {
        // 添加一个默认的分类
        List<GoodsCategoryListVo> goodsCategoryListVos = new ArrayList<>();
        // 默认的分类
        GoodsCategoryListVo categoryListVo = new GoodsCategoryListVo();
        categoryListVo.categoryId = null;
        categoryListVo.name = "全部";
        goodsCategoryListVos.add(categoryListVo);
        AppResponseDto responseDto = (AppResponseDto) data;
        // With a null dto or null data the fragment still gets a list holding only the default
        // entry; with three categories in the data it gets four entries.
        if (null != responseDto && null != responseDto.data) {
            goodsCategoryListVos.addAll((Collection) responseDto.data);
        }
        MallTabFragment.setupCategories(fragment, goodsCategoryListVos);
    }
}
