/*
 * Mutable scanner settings: ScanEmitter reads facing, previewSize (which must be non-null by then)
 * and isAutoFocus to build the camera, and CameraFlashController reads useFlash.
 */
package barcode

data class BarcodeScannerConfig(
    @JvmField var isAutoFocus: Boolean = false,
    @JvmField var drawOverLay: Boolean = false,
    @JvmField var useFlash: Boolean = false,
    @JvmField var facing: Int = 0,
    @JvmField var previewSize: PreviewSize? = null,
    @JvmField var barcodeFormat: Int = 0,
    @JvmField var playBeep: Boolean = false,
    @JvmField var vibrateDuration: Long = 0L,
    @JvmField var isManualOperationalCheck: Boolean = false,
    @JvmField var holdCameraOnDispose: Boolean = false
)
