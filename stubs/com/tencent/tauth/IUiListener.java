// Stand-in for the QQ open SDK (not served here; no network): the listener of a QQ request's outcome.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
