// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Result callback of an operation (login, logout, sending a message).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
