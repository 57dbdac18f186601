/*
 * Builds request bodies for network calls and turns them into JSON text through GsonUtils. A
 * ParameterDto holds a data payload, usually a ParamDataDto, and an optional PageBean, set through
 * one of its constructors. The static helpers serialize a given ParameterDto, a ParamDataDto, a
 * raw Map or a fresh empty ParameterDto. getPageParam fills in only the paging part before
 * serializing.
 */
package cn.ixsatro.kaixinzhaohuan.data.model;

import com.custom.bean.BaseModel;

import java.util.Map;

import lib.util.rapid.GsonUtils;

/**
 * 网络接口参数
 */
public class ParameterDto<T> extends BaseModel {
    /**
     * Declared as Object, so any payload can be carried, though every constructor here passes a
     * ParamDataDto.
     */
    public Object data;
    public PageBean pageQueryReq;

    public static String getDataString(ParamDataDto dataBean) {
        return GsonUtils.toJson(dataBean, ParamDataDto.class);
    }

    public static String getMapString(Map map) {
        return GsonUtils.toJson(map, Map.class);
    }

    public ParameterDto() {
    }

    public ParameterDto(ParamDataDto data) {
        this.data = data;
    }

    public ParameterDto(ParamDataDto data, PageBean pageQueryReq) {
        this.data = data;
        this.pageQueryReq = pageQueryReq;
    }

    public ParameterDto(PageBean pageQueryReq) {
        this.pageQueryReq = pageQueryReq;
    }

    /**
     * Returns a fixed literal without calling Gson, so the result does not depend on how GsonUtils
     * treats empty fields.
     */
    public static String getParamEmptyString() {
        return "{}";
    }

    public static String getParamString(ParameterDto paramDto) {
        return GsonUtils.toJson(paramDto, ParameterDto.class);

    }

    public static ParameterDto getParamDto() {
        return new ParameterDto();
    }

    /**
     * Serializes a new ParameterDto whose data and pageQueryReq are both unset.
     */
    public static String getParamString() {
        return GsonUtils.toJson(getParamDto(), ParameterDto.class);
    }

    /**
     * page is used as the page number as is, pageSize is fixed at 10, and data stays unset.
     * For example, 2 gives page 2 with size 10.
     */
    public static String getPageParam(int page) {
        ParameterDto paramDto = new ParameterDto();
        // The PageBean must be created first because a new ParameterDto leaves pageQueryReq null.
        paramDto.pageQueryReq = new PageBean();
        paramDto.pageQueryReq.page = page;
        paramDto.pageQueryReq.pageSize = 10;
        return getParamString(paramDto);
    }

}
