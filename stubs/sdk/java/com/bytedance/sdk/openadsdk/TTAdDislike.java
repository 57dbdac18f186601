// Stand-in for ByteDance's ad SDK (com.bytedance.sdk.openadsdk): the user's "not interested" choice.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
