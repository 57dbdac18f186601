/*
 * Mutable holder with one plain getter and setter per field and no checks. Fields read 0 or null
 * until set.
 */
package com.custom.http;

/**
 * The outcome of one request as the request layer hands it on: an error code and description
 * (10000 ok, 10003 network or HTML page, 10005 transport, 10006 cancelled, 10007 cache item,
 * otherwise the HTTP status or the server's own code), the server's raw code, the raw JSON and
 * the data part that is cached, and the request and response headers for the log.
 */
public class ResponseBean {
    private int errorCode;
    private String errorDesc;
    /**
     * Kept as a String, so the server's code is held exactly as sent, apart from the int
     * errorCode.
     */
    private String serverErrorCode;
    private String resultJson;
    /**
     * Only this part, not resultJson, is the cached portion.
     */
    private String resultData;
    /**
     * Header text kept only for logging.
     */
    private String requestHeader;
    private String responseHeader;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getServerErrorCode() {
        return serverErrorCode;
    }

    public void setServerErrorCode(String serverErrorCode) {
        this.serverErrorCode = serverErrorCode;
    }

    public String getResultJson() {
        return resultJson;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public String getResultData() {
        return resultData;
    }

    public void setResultData(String resultData) {
        this.resultData = resultData;
    }

    public String getRequestHeader() {
        return requestHeader;
    }

    public void setRequestHeader(String requestHeader) {
        this.requestHeader = requestHeader;
    }

    public String getResponseHeader() {
        return responseHeader;
    }

    public void setResponseHeader(String responseHeader) {
        this.responseHeader = responseHeader;
    }
}
