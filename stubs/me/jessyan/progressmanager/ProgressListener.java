// Stand-in for the jessyan ProgressManager library (not served here): told, on the main thread, how
// far the download of a registered URL has got, or that it failed.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    void onError(long id, Exception e);
}
