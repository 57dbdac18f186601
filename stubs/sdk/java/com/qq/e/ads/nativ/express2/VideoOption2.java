// Stand-in for Tencent's ad SDK (com.qq.e): video autoplay policies.
package com.qq.e.ads.nativ.express2;

public class VideoOption2 {
    /**
     * Only WIFI here; the real enum also has ALWAYS and NEVER.
     */
    public enum AutoPlayPolicy {
        WIFI(0);

        private final int policy;

        AutoPlayPolicy(int policy) {
            this.policy = policy;
        }

        public int getPolicy() {
            return policy;
        }
    }
}
