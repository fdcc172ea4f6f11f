// Stand-in for ML Kit's BarcodeScanner.
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {

    public boolean closed;

    public void close() {
        this.closed = true;
    }
}
