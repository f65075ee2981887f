// Stand-in for the king ZXingLite library (served, but its CameraX is not): a scanning screen with
// no camera. A scan result comes in as text, through the Intent extra EXTRA_SCAN_TEXT (handed on
// once the screen is created) or a call to onScanned(text), and goes to onScanResultCallback while
// the CameraScan analyses images. When the callback returns false, the screen finishes with
// RESULT_OK and the text in the extra SCAN_RESULT, as the library does.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    public static final String EXTRA_SCAN_TEXT = "scan_text";
    public static final String SCAN_RESULT = "SCAN_RESULT";

    private final CameraScan cameraScan = new CameraScan();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText("将二维码放入框内");
        setContentView(hint);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String text = getIntent().getStringExtra(EXTRA_SCAN_TEXT);
        if (text != null && savedInstanceState == null) onScanned(text);
    }

    public CameraScan getCameraScan() {
        return cameraScan;
    }

    /** What the camera would do on reading a QR code with this text. */
    public void onScanned(String text) {
        if (!cameraScan.isAnalyzeImage()) return;
        Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        if (!onScanResultCallback(result)) {
            setResult(RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
            finish();
        }
    }

    public boolean onScanResultCallback(Result result) {
        return false;
    }
}
