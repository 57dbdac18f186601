/*
 * Callback interface with one method that reports an error for a path string.
 */
package net.rentarex;

/**
 * 错误监听的接口类
 */
public interface ErrorListener {
    void onError(String path);
}
