/*
 * Encodes text as a QR code with ZXing, then copies the resulting bit matrix pixel by pixel into
 * an ARGB bitmap in the two given colours.
 */
package com.quavonex.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws QR codes into bitmaps.
 */
public class QrCodeUtil {

    /**
     * @param characterSet         e.g. "UTF-8"; empty for the encoder's default
     * @param errorCorrectionLevel "L", "M", "Q" or "H"; empty for the default
     * @param margin               quiet zone in modules, e.g. "2"; empty for the default
     * @return the code drawn in colorBlack on colorWhite, or null when the content is empty or
     * cannot be encoded
     */
    public static Bitmap createQrCodeBitmap(String content, int width, int height, String characterSet,
                                            String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Zero or negative sizes are refused up front, because the pixel array and the bitmap need
        // positive dimensions.
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        // Only non-empty hints are passed, so the encoder uses its own defaults for the rest. The
        // level and margin are given as text and parsed by the encoder.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        if (!TextUtils.isEmpty(characterSet)) hints.put(EncodeHintType.CHARACTER_SET, characterSet);
        if (!TextUtils.isEmpty(errorCorrectionLevel)) hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
        if (!TextUtils.isEmpty(margin)) hints.put(EncodeHintType.MARGIN, margin);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // The pixels are laid out row by row: pixel (x, y) sits at y * width + x. A 200 by 200
            // code fills 40000 ints, and setPixels uses width as the stride.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? colorBlack : colorWhite;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            // A malformed hint, such as level "X" or margin "abc", surfaces as an
            // IllegalArgumentException and also gives null.
            return null;
        }
    }
}
