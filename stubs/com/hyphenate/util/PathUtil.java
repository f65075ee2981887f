// Stand-in for the Easemob IM SDK (served, but it loads native libraries and needs its cloud, so it is not
// on the class path): a small in-process IM. Folders for message attachments, under the temporary
// folder (the in-process IM keeps no files).
package com.hyphenate.util;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();

    public static PathUtil getInstance() {
        return instance;
    }

    public File getVideoPath() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "hyphenate/video");
        dir.mkdirs();
        return dir;
    }
}
