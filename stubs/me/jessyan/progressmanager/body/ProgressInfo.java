// Stand-in for the jessyan ProgressManager library (not served here): bytes read so far of one
// response body, out of its length (-1 when the server gives none).
package me.jessyan.progressmanager.body;

/**
 * Only getPercent is offered here, unlike the library's ProgressInfo, which also gives byte counts
 * and speed.
 */
public final class ProgressInfo {
    private final long currentBytes;
    private final long contentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
    }

    /** Whole percent read, 0 while the length is unknown. */
    public int getPercent() {
        return contentLength <= 0 ? 0 : (int) (currentBytes * 100 / contentLength);
    }
}
