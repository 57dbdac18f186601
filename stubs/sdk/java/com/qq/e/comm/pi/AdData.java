// Stand-in for Tencent's ad SDK (com.qq.e): what a loaded native ad holds.
package com.qq.e.comm.pi;

public interface AdData {
    /** 1 a picture, 2 a video. */
    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
