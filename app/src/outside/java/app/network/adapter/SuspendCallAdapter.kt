/*
 * Adapts a service method into a suspend call whose result arrives through the caller's
 * continuation rather than the return value.
 */
package app.network.adapter

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import okhttp3.Call
import retrofit2.KotlinExtensions

/**
 * Adapts a call for a suspend function and awaits its response body.
 */
class SuspendCallAdapter(
    requestHandler: RetrofitConfig,
    callFactory: Call.Factory,
    converterFactory: ResponseConverterFactory,
    val responseType: RequestCallProvider,
    val isNullableUnit: Boolean
) : BaseCallAdapter(
    requestHandler, callFactory, converterFactory
) {

    override fun adapt(serviceMethod: ServiceMethod, args: Array<Any?>): Any? {
        val call: RetrofitCall<Any> = responseType.create(serviceMethod) as RetrofitCall<Any>
        // This relies on a suspend method's continuation always being the last argument; an empty
        // args array would fail here.
        val continuation = args[args.size - 1] as Continuation<Any>
        return try {
            // isNullableUnit picks between the two KotlinExtensions helpers that await the call.
            if (isNullableUnit) KotlinExtensions.b(call, continuation) else KotlinExtensions.a(call, continuation)
        } catch (e: VirtualMachineError) {
            throw e
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: LinkageError) {
            throw e
        } catch (e: Throwable) {
            KotlinExtensions.suspendAndThrow(e, continuation)
            COROUTINE_SUSPENDED
        }
    }

}
