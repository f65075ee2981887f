// Stand-in for the QQ open SDK (not served here; no network): a listener that ignores every outcome, for
// callers to override what they need.
package com.tencent.tauth;

public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }
}
