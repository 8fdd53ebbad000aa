/*
 * Exposes MeasurementManager calls as suspend functions. Each working method starts the platform
 * call with the coroutine's continuation adapted by asOutcomeReceiver, so the coroutine resumes
 * with the platform's result or with its exception.
 */
package app.attribution

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

class AttributionClient(context: Context) {
    /**
     * The manager is looked up once, when the client is constructed, and is shared by every call.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    suspend fun deleteRegistrations(request: DeletionRequest) {
        suspendCancellableCoroutine<Any> {
            // This path always ends with an exception.
            com.google.android.material.color.a_2.e()
            throw NullPointerException()
        }
    }
    /**
     * MeasurementCallback sits in the platform's executor position, so it controls which thread
     * delivers the status integer to the receiver.
     */
    suspend fun fetchMeasurementStatus(): Int = suspendCancellableCoroutine { continuation ->
        manager.getMeasurementApiStatus(MeasurementCallback(), continuation.asOutcomeReceiver())
    }
    /**
     * The InputEvent passed with the Uri marks the source as tied to that user interaction; the
     * result the receiver gets is discarded, and the function returns once it arrives.
     */
    suspend fun registerSource(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerSource(uri, event, MeasurementCallback(), continuation.asOutcomeReceiver())
        }
    }
    /**
     * A trigger needs only the Uri; like registerSource, it completes or throws when the receiver
     * fires.
     */
    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { continuation ->
            manager.registerTrigger(uri, MeasurementCallback(), continuation.asOutcomeReceiver())
        }
    }
    suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Any> {
            // This path always ends with an exception.
            com.google.android.material.color.a_2.n()
            throw NullPointerException()
        }
    }
    suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Any> {
            // This path always ends with an exception.
            com.google.android.material.color.a_2.o()
            throw NullPointerException()
        }
    }
}
