/*
 * Gives feedback for each accepted barcode, beeping and vibrating as the scanner's settings ask.
 * As a mapper, it flat-maps an incoming stream through a TaggedAdapter wrapping this object, with
 * concurrency capped only by Int.MAX_VALUE. The beep's generator is released on the main looper by
 * DispatchRunnable job 0 after the tone's 150 ms.
 */
package barcode

import adapters.TaggedAdapter
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import com.google.android.gms.vision.barcode.Barcode
import functions.ItemConsumer
import functions.ItemMapper
import reactive.ItemStream

class ScanFeedback(@JvmField val scanner: com.bobekos.bobek.scanner.scanner.a_2) : ItemConsumer, ItemMapper {

    override fun accept(item: Any?) {
        item as Barcode
        val config = scanner.f

        // 1. Play Beep
        if (config.playBeep) {
            // Volume 100 is the top of ToneGenerator's 0–100 range, and a new generator is created
            // for every beep.
            val generator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            generator.startTone(44, 150)
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(generator, 0), 150L)
        }

        // 2. Vibrate
        if (config.vibrateDuration > 0L) {
            // A null scanner.d makes accept return here; nothing else is skipped because vibration
            // is the last step.
            val context = scanner.d ?: return
            val vibrator =
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    config.vibrateDuration, VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        }
    }

    override fun apply(item: Any?): Any? {
        val stream = item as ItemStream
        return stream.flatMap(
            TaggedAdapter(
                this,
                3
            ),
            Int.MAX_VALUE
        )
    }
}
