// Stand-in for Tencent's QQ open SDK (com.tencent.tauth): the outcome of a QQ action.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
