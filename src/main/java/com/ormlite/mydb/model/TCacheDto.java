/*
 * Plain data holder with public fields; both default to null and 0.
 */
package com.ormlite.mydb.model;

/**
 * 接口缓存: the cached response json and the time (ms) it was written.
 */
public class TCacheDto {
    public String json;
    public long updateTime;
}
