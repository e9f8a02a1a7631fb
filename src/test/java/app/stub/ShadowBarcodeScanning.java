package app.stub;

import app.stub.mlkit.BarcodeScannerStandIn;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test host's hand-over of ML Kit's scanner: where BarcodeScanning.getClient would give ML Kit's
 * scanner (whose native decoder does not load on the JVM), the app gets the stand-in that decodes
 * with ZXing. A test that scans names it in its Config, with BarcodeScanning's package instrumented.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScannerStandIn();
    }
}
