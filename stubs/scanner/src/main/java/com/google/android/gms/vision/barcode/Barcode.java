// Stand-in for the Mobile Vision barcode value the camera scanner view hands out (part of the
// scanner stand-in, not the real library): only the decoded text.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
