// Stand-in for the camera barcode scanner view (a device), not the real library. It shows no camera
// picture: a run or a test presents codes with present(code), and they come out of getObservable()
// as the camera's reads would. The flash is a flag.
package com.bobekos.bobek.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.vision.barcode.Barcode;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class BarcodeView extends FrameLayout {

    private final PublishSubject<Barcode> reads = PublishSubject.create();
    private boolean flash;

    public BarcodeView(Context context) {
        super(context);
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The codes read, one item per code, to whoever is subscribed when it is read. */
    public Observable<Barcode> getObservable() {
        return reads;
    }

    public BarcodeView setFlash(boolean enabled) {
        flash = enabled;
        return this;
    }

    public boolean isFlashOn() {
        return flash;
    }

    /** Holds a code in front of the camera: it is read once. */
    public void present(String code) {
        reads.onNext(new Barcode(code));
    }
}
