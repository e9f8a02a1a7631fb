/*
 * Stand-in for ML Kit's barcode scanner (BarcodeScanning.getClient's BarcodeScanner; not from the
 * first commit), whose native decoder cannot load on the JVM: it reads the codes in a camera frame
 * (a YUV_420_888 media image: its Y plane) or a bitmap with the served ZXing decoder, off the main
 * thread as ML Kit does, and gives them as ML Kit's Barcode objects (raw and display value, format,
 * the code's box in the frame from ZXing's result points). A frame with no code gives an empty list.
 * A run hands it to the app where ML Kit's getClient would give its scanner.
 */
package app.stub.mlkit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.odml.image.MlImage;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BarcodeScannerStandIn implements BarcodeScanner {

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-scanner");
        t.setDaemon(true);
        return t;
    });

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        LuminanceSource source = luminance(image);
        return Tasks.call(worker, () -> decode(source));
    }

    @Override
    public Task<List<Barcode>> process(MlImage image) {
        return Tasks.forException(new UnsupportedOperationException("MlImage input"));
    }

    @Override
    public Task<List<Barcode>> process(Bitmap bitmap, int rotationDegrees) {
        return process(InputImage.fromBitmap(bitmap, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees) {
        return process(InputImage.fromMediaImage(image, rotationDegrees));
    }

    @Override
    public Task<List<Barcode>> process(Image image, int rotationDegrees, Matrix matrix) {
        return process(InputImage.fromMediaImage(image, rotationDegrees, matrix));
    }

    @Override
    public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return process(InputImage.fromByteBuffer(buffer, width, height, rotationDegrees, format));
    }

    @Override
    public int getDetectorType() {
        return TYPE_BARCODE_SCANNING;
    }

    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    @Override
    public void close() {
        worker.shutdown();
    }

    /** The frame's brightness, read while the frame is still open (the caller closes it after the task). */
    private static LuminanceSource luminance(InputImage image) {
        Image media = image.getMediaImage();
        if (media != null) {
            Image.Plane y = media.getPlanes()[0];
            ByteBuffer buffer = y.getBuffer().duplicate();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return new PlanarYUVLuminanceSource(bytes, y.getRowStride(), media.getHeight(), 0, 0,
                    media.getWidth(), media.getHeight(), false);
        }
        Bitmap bitmap = image.getBitmapInternal();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    /**
     * Every QR code in the frame, as ML Kit gives them. ZXing's multi-code reader, as its single-code reader
     * misses about one clean code in fifty (its finder search settles on a wrong pattern in the data).
     */
    private static List<Barcode> decode(LuminanceSource source) {
        Result[] results;
        try {
            results = new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
        List<Barcode> barcodes = new ArrayList<>();
        for (Result result : results) {
            barcodes.add(new Barcode(new Source(result)));
        }
        return barcodes;
    }

    /** One decoded code as ML Kit's Barcode reads it. */
    private static final class Source implements BarcodeSource {
        private final String value;
        private final byte[] raw;
        private final Point[] corners;
        private final Rect box;

        Source(Result result) {
            value = result.getText();
            raw = result.getRawBytes();
            ResultPoint[] points = result.getResultPoints();
            corners = new Point[points.length];
            int left = Integer.MAX_VALUE;
            int top = Integer.MAX_VALUE;
            int right = Integer.MIN_VALUE;
            int bottom = Integer.MIN_VALUE;
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point(Math.round(points[i].getX()), Math.round(points[i].getY()));
                left = Math.min(left, corners[i].x);
                top = Math.min(top, corners[i].y);
                right = Math.max(right, corners[i].x);
                bottom = Math.max(bottom, corners[i].y);
            }
            box = new Rect(left, top, right, bottom);
        }

        @Override
        public int getFormat() {
            return Barcode.FORMAT_QR_CODE;
        }

        @Override
        public int getValueType() {
            return Barcode.TYPE_TEXT;
        }

        @Override
        public Rect getBoundingBox() {
            return box;
        }

        @Override
        public Barcode.CalendarEvent getCalendarEvent() {
            return null;
        }

        @Override
        public Barcode.ContactInfo getContactInfo() {
            return null;
        }

        @Override
        public Barcode.DriverLicense getDriverLicense() {
            return null;
        }

        @Override
        public Barcode.Email getEmail() {
            return null;
        }

        @Override
        public Barcode.GeoPoint getGeoPoint() {
            return null;
        }

        @Override
        public Barcode.Phone getPhone() {
            return null;
        }

        @Override
        public Barcode.Sms getSms() {
            return null;
        }

        @Override
        public Barcode.UrlBookmark getUrl() {
            return null;
        }

        @Override
        public Barcode.WiFi getWifi() {
            return null;
        }

        @Override
        public String getDisplayValue() {
            return value;
        }

        @Override
        public String getRawValue() {
            return value;
        }

        @Override
        public byte[] getRawBytes() {
            return raw;
        }

        @Override
        public Point[] getCornerPoints() {
            return corners;
        }
    }
}
