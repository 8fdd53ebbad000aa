/*
 * Turns the torch on or off, following config.useFlash, on the Camera held inside cameraSource.
 * applyFlashMode must run after cameraSource is assigned, because reading an instance field from a
 * null source throws; when no camera can be found, the call changes nothing.
 */
package barcode

import android.content.Context
import android.hardware.Camera
import com.google.android.gms.vision.CameraSource

class CameraFlashController(@JvmField val context: Context?, @JvmField val config: BarcodeScannerConfig) {
    @JvmField
    var cameraSource: CameraSource? = null

    fun applyFlashMode() {
        // The camera is private inside CameraSource, so it is read through reflection.
        var cam: Camera? = null
        // The first Camera-typed field holding a non-null value is used; an IllegalAccessException
        // ends the search with no camera, which leaves the parameter chain below doing nothing.
        for (field in CameraSource::class.java.declaredFields) {
            if (field.type != Camera::class.java) continue
            field.isAccessible = true
            val value = try {
                field.get(cameraSource)
            } catch (e: IllegalAccessException) {
                break
            }
            if (value != null) {
                cam = value as Camera
                break
            }
        }

        val params = cam?.parameters
        params?.flashMode = if (config.useFlash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        cam?.parameters = params
    }
}
