// Stand-in for the king ZXingLite library (served, but its CameraX is not): the scanner of a
// CaptureActivity. While analyzeImage is off, scan results are not handed on.
package com.king.zxing;

public class CameraScan {
    private boolean analyzeImage = true;

    public CameraScan setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    public boolean isAnalyzeImage() {
        return analyzeImage;
    }
}
