/*
 * Resumes a coroutine from the two outcomes of a call. kind picks the mode: 0 resumes with the
 * unwrapped body, and any other value resumes with the whole response. Failures resume with the
 * exception in both modes.
 */
package app.network.adapter

import app.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

class SuspendCallback(
    val continuation: CancellableContinuation<Any?>,
    val kind: Int
) : Callback2 {

    override fun onFailure(call: RetrofitCall<Any?>, t: Throwable) {
        when (kind) {
            0 -> continuation.resumeWithException(t)
            else -> continuation.resumeWithException(t)
        }
    }

    /**
     * With kind 0: a successful, non-null body resumes with that body; a successful null body
     * resumes with KotlinNullPointerException naming the service and method from the request's
     * InvocationTag (the !! throws if that tag is absent); an unsuccessful status resumes with
     * HttpException. Other kinds resume with the response even for error statuses.
     */
    override fun onResponse(call: RetrofitCall<Any?>, response: ApiResponse<Any?>) {
        when (kind) {
            0 -> if (response.raw.isSuccessful) {
                val body = response.body
                if (body == null) {
                    val invocation = call.request().tag(InvocationTag::class.java)!!
                    val service = invocation.service
                    continuation.resumeWithException(
                        KotlinNullPointerException(
                            "Response from " +
                                    service.name +
                                    '.' +
                                    invocation.method.name +
                                    " was null but response body type was declared as non-null"
                        )
                    )
                } else continuation.resume(body)
            } else continuation.resumeWithException(HttpException(response))
            else -> continuation.resume(response)
        }
    }
}
