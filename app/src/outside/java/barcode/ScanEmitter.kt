/*
 * One object plays several unrelated callback roles, chosen by which method is called and the type
 * behind reference; kind is read only by toString. isSpent takes a different meaning in each role:
 * the no-separator-yet flag in accept, the error-already-delivered flag when forwarding results,
 * the enable switch in subscribe, the reentrancy guard in onCloseMenu and the fallback answer in
 * isRtl. The print methods append to a JsonTextBuffer, and subscribe wires a barcode detector and
 * camera to an Emitter.
 */
package barcode

import adapters.TaggedAdapter
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import appbar.ToolbarMenuHost
import callbacks.TaggedTask
import channels.ProducerHandle
import com.bobekos.bobek.scanner.scanner.DetectorNotReadyException
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import disposables.CancelHandle
import errors.ErrorUtils
import escaping.EscapeTables
import hooks.ErrorHooks
import http.ApiResult
import indexing.IndexConsumer
import indexing.IndexedElement
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import json.JsonTextBuffer
import reactive.EmissionSource
import reactive.Emitter
import reactive.ResultObserver
import retrofit2.adapter.rxjava2.HttpException
import text.DirectionAlgorithm

/**
 * Multi-purpose callback; [kind] and the type of [reference] select which role is in use.
 */
class ScanEmitter : EmissionSource, IndexConsumer, MenuPresenter.Callback, ResultObserver {

    @JvmField
    var kind: Int

    @JvmField
    var isSpent: Boolean = false

    @JvmField
    val reference: Any?

    constructor(reference: Any?, kind: Int) {
        this.kind = kind
        this.reference = reference
    }

    constructor(reference: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.reference = reference
        isSpent = true
    }

    constructor(reference: Any?, isSpent: Boolean, kind: Int) {
        this.kind = kind
        this.reference = reference
        this.isSpent = isSpent
    }

    constructor(producerScope: ProducerHandle) {
        kind = 4
        reference = producerScope
        isSpent = true
    }

    /**
     * Direction role: kind 1, with isSpent as the answer isRtl gives when no strong character
     * decides.
     */
    constructor(algorithm: DirectionAlgorithm?, isSpent: Boolean) : this(algorithm, 1) {
        this.isSpent = isSpent
    }

    constructor(descriptors: List<*>, isSpent: Boolean) {
        kind = 5
        reference = descriptors
        this.isSpent = isSpent
    }

    override fun accept(element: IndexedElement?, index: Int) {
        // Writes indices separated by commas. The first call made while isSpent is true omits the
        // separator and clears the flag; e.g. starting true, indices 2, 5, 7 give "2, 5, 7", while
        // starting false gives ", 2, 5, 7".
        val first = isSpent
        val builder = reference as StringBuilder
        if (first) {
            isSpent = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    fun isActive(): Boolean {
        return isSpent
    }

    /**
     * Successful responses forward only the body. On failure, isSpent becomes true before an
     * HttpException is delivered, so later onComplete calls are dropped and later onError calls
     * are reported as an AssertionError. If the downstream onError throws, fatal errors are
     * rethrown and others are reported together with the HTTP error.
     */
    override fun onNext(value: Any?) {
        val response = value as ApiResult
        val successful = response.raw.isSuccessful
        val observer = reference as ResultObserver
        if (successful) {
            observer.onNext(response.body)
        } else {
            isSpent = true
            val error = HttpException(response)
            try {
                observer.onError(error)
            } catch (throwable: Throwable) {
                ErrorUtils.throwIfFatal(throwable)
                ErrorHooks.report(CompositeException(error, throwable))
            }
        }
    }

    override fun onOpenSubMenu(subMenu: MenuBuilder?): Boolean {
        val window = (reference as ToolbarMenuHost).windowCallback
        // 108: feature id of the support action bar panel
        window.onMenuOpened(108, subMenu)
        return true
    }

    fun enable() {
        isSpent = true
    }

    @Throws(IOException::class)
    override fun subscribe(emitter: Emitter) {
        // Completes at once, without touching the camera, unless isSpent is set.
        if (!isSpent) {
            emitter.onComplete()
        } else {
            val scannerPipeline = reference as com.bobekos.bobek.scanner.scanner.a_2
            // When d is null and the emitter is still live, the else branch fails with "Context is
            // null"; a detector that is not operational fails with DetectorNotReadyException.
            if (scannerPipeline.d != null || emitter.isDisposed()) {
                val detector = scannerPipeline.a()
                if (!detector.isOperational) {
                    emitter.onError(DetectorNotReadyException())
                } else if (!emitter.isDisposed()) {
                    val adapter = scannerPipeline.b()
                    val barcodeDetector = scannerPipeline.a()
                    val config = adapter.config
                    // previewSize must already be set in the config; a null value throws
                    // NullPointerException here.
                    val previewSize = config.previewSize!!
                    val cameraCore = CameraSource.Builder(adapter.context, barcodeDetector)
                        .setFacing(config.facing)
                        .setRequestedPreviewSize(previewSize.width, previewSize.height)
                        .setAutoFocusEnabled(config.isAutoFocus)
                        .build()
                    // cameraSource is assigned before applyFlashMode runs because that method
                    // reads the camera from it; when no camera is found, the flash setting is left
                    // unchanged.
                    adapter.cameraSource = cameraCore
                    if (cameraCore != null) {
                        cameraCore.start(scannerPipeline.e)
                    }
                    scannerPipeline.b().applyFlashMode()

                    // The processor is built from a TaggedAdapter around a tracker holding the
                    // pipeline and this emitter, then installed on the detector.
                    val tracker = BarcodeTrackerSource(scannerPipeline, emitter)
                    val processor = MultiProcessor.Builder(TaggedAdapter(tracker, 4)).build()
                    scannerPipeline.a().setProcessor(processor)

                    scannerPipeline.c = com.bobekos.bobek.scanner.scanner.a_2.h_2.e(
                        TaggedTask(4, this, emitter),
                        ScanErrorConsumer.INSTANCE
                    )

                    // Registers ScanCancellation, given this object and the processor, as the
                    // emitter's cancellable.
                    emitter.setCancellable(ScanCancellation(this, processor))
                }
            } else {
                emitter.onError(NullPointerException("Context is null"))
            }
        }
    }

    override fun onSubscribe(handle: CancelHandle?) {
        (reference as ResultObserver).onSubscribe(handle)
    }

    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // length counts characters from the start and must lie within 0..text.length, otherwise
        // IllegalArgumentException is thrown; with no algorithm in reference, the answer is
        // isSpent.
        if (text == null || length < 0 || text.length - length < 0) {
            throw IllegalArgumentException()
        }
        if ((reference as DirectionAlgorithm?) == null) {
            return isActive()
        }
        // 0: strong right-to-left, 1: strong left-to-right, 2: not yet known
        var state = 2
        var index = 0
        while (index < length && state == 2) {
            // Scanning stops at the first strong character. Character directionality codes 0, 14
            // and 15 (left-to-right, LRE, LRO) mean LTR, and 1, 2, 16 and 17 (right-to-left,
            // Arabic, RLE, RLO) mean RTL. E.g. "abc" returns false at index 0, while "123" never
            // decides and returns isSpent.
            state = when (Character.getDirectionality(text[index]).toInt()) {
                0, 14, 15 -> 1
                1, 2, 16, 17 -> 0
                else -> 2
            }
            index++
        }
        return when (state) {
            0 -> true
            1 -> false
            else -> isActive()
        }
    }

    fun disable() {
        isSpent = false
    }

    fun print(value: Byte) {
        (reference as JsonTextBuffer).append(value.toLong().toString())
    }

    fun print(value: Char) {
        val buffer = reference as JsonTextBuffer
        // Reserves room for one char, writes it at size, then advances size.
        buffer.ensureCapacity(buffer.size, 1)
        (buffer.array as CharArray)[buffer.size++] = value
    }

    fun print(value: Int) {
        (reference as JsonTextBuffer).append(value.toLong().toString())
    }

    fun print(value: Long) {
        (reference as JsonTextBuffer).append(value.toString())
    }

    fun print(value: String) {
        (reference as JsonTextBuffer).append(value)
    }

    fun print(value: Short) {
        (reference as JsonTextBuffer).append(value.toLong().toString())
    }

    override fun onCloseMenu(menu: MenuBuilder?, allMenusAreClosing: Boolean) {
        // isSpent stays true while popups are dismissed and onPanelClosed runs, so any nested
        // onCloseMenu call during that time returns at once.
        if (isSpent) return
        isSpent = true
        val appDelegate = reference as ToolbarMenuHost
        appDelegate.decor.toolbar.dismissPopupMenus()
        val window = appDelegate.windowCallback
        window.onPanelClosed(108, menu)
        isSpent = false
    }

    override fun onComplete() {
        if (!isSpent) {
            (reference as ResultObserver).onComplete()
        }
    }

    override fun onError(cause: Throwable?) {
        // After onNext has already delivered an HTTP error, a later error is not forwarded but is
        // reported as an AssertionError carrying it as its cause.
        if (!isSpent) {
            (reference as ResultObserver).onError(cause)
        } else {
            val error = AssertionError("This should never happen! Report as a bug with the full stacktrace.")
            error.initCause(cause)
            ErrorHooks.report(error)
        }
    }

    /**
     * Optimistically copies the whole value between quotes, then scans for the first character
     * whose EscapeTables marker is nonzero. E.g. with start 10 and value "xy" containing no marked
     * characters, the quote goes at 10, x and y at 11 and 12, the closing quote at 13, and size
     * becomes 14.
     */
    fun printQuoted(value: String) {
        val buffer = reference as JsonTextBuffer
        buffer.ensureCapacity(buffer.size, value.length + 2)
        val chars = buffer.array as CharArray
        val start = buffer.size
        val contentStart = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, contentStart, 0, length)
        val contentEnd = length + contentStart
        var position = contentStart
        while (position < contentEnd) {
            val ch = chars[position]
            val markers = EscapeTables.markers
            if (ch.code >= markers.size || markers[ch.code].toInt() == 0) {
                position++
                continue
            }
            // A character needs escaping: write the rest of the value again with escapes.
            val valueLength = value.length
            // From the first marked character on, the rest of the value is rewritten over the
            // optimistic copy. Marker 1 writes the replacement string, any other nonzero marker
            // writes a backslash followed by the marker as a char, and unmarked characters are
            // copied. Capacity is checked for each character because escapes lengthen the output,
            // and buffer.array is read again after each check.
            for (sourceIndex in position - contentStart until valueLength) {
                buffer.ensureCapacity(position, 2)
                val current = value[sourceIndex]
                val table = EscapeTables.markers
                if (current.code < table.size) {
                    val marker = table[current.code]
                    if (marker.toInt() != 0) {
                        if (marker.toInt() == 1) {
                            val escaped = EscapeTables.replacements[current.code]!!
                            buffer.ensureCapacity(position, escaped.length)
                            escaped.toCharArray(buffer.array as CharArray, position, 0, escaped.length)
                            position += escaped.length
                            buffer.size = position
                            continue
                        }
                        val target = buffer.array as CharArray
                        target[position] = '\\'
                        target[position + 1] = marker.toInt().toChar()
                        position += 2
                        buffer.size = position
                        continue
                    }
                }
                (buffer.array as CharArray)[position] = current
                position++
            }
            buffer.ensureCapacity(position, 1)
            (buffer.array as CharArray)[position] = '"'
            // The closing quote goes right after the escaped content, and size includes it.
            buffer.size = position + 1
            return
        }
        chars[contentEnd] = '"'
        buffer.size = contentEnd + 1
    }

    fun closeLevel() {}

    fun writeGap() {}

    override fun toString(): String {
        // kind 3 shows Applink or Unclassified, with the name in parentheses when one is present;
        // kind 9 prints FALL_THROUGH while isSpent is set.
        return when (kind) {
            3 -> {
                val label = if (isSpent) "Applink" else "Unclassified"
                val name = reference as String?
                if (name != null) "$label($name)" else label
            }
            9 -> if (isSpent) "FALL_THROUGH" else reference.toString()
            else -> super<Any>.toString()
        }
    }
}
