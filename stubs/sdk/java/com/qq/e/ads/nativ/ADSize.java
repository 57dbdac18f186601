// Stand-in for Tencent's ad SDK (com.qq.e): a native ad's size in dp; -1 full width, -2 automatic.
package com.qq.e.ads.nativ;

public class ADSize {
    final int width, height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
