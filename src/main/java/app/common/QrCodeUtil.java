/*
 * Renders text as a square black-and-white QR code bitmap with qrSize pixels per side, or returns
 * null when ZXing reports a WriterException.
 */
package app.common;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap encodeQrCode(String content, int qrSize){
        try {
            Bitmap bitmap;
            // UTF-8 lets non-ASCII text encode, level H is ZXing's highest error correction, and
            // margin 0 removes the border so the code fills the bitmap.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 0);
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, qrSize, qrSize, hints);
            // Row-major ARGB array where pixel (x, y) sits at y * qrSize + x, so x 3, y 2 with
            // qrSize 100 is index 203. Set modules become opaque black and the rest opaque white.
            int[] pixels = new int[qrSize * qrSize];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < qrSize; y++) {
                for (int x = 0; x < qrSize; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * qrSize + x] = 0xff000000;
                    else
                        pixels[y * qrSize + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            bitmap = Bitmap.createBitmap(qrSize, qrSize,
                    Bitmap.Config.ARGB_8888);
            // A stride of qrSize matches the row-major layout filled above.
            bitmap.setPixels(pixels, 0, qrSize, 0, 0, qrSize, qrSize);
            return bitmap;
        } catch (WriterException e) {
            // Only WriterException is caught here; empty content makes QRCodeWriter throw
            // IllegalArgumentException, which propagates to the caller.
            e.printStackTrace();
        }
        return null;
    }


}
