package errors

import com.google.gson.Gson
import me.daldelia.telnovel.data.network.model.responses.CoreErrorResponse
import me.daldelia.telnovel.data.network.model.responses.ErrorData
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import retrofit2.HttpException

/**
 * Written from its caller, BaseViewModel.errorWrapper: the error body in the monolith's shape
 * ({"error": {"code", "message", "localError"}}), or null when the body is missing or in another
 * shape. The body is peeked, not consumed, so simpleParseErrorBody can read it too.
 */
fun HttpException.parseErrorBody(): ErrorResponse? = try {
    errorText()?.let { Gson().fromJson(it, ErrorResponse::class.java) }?.takeIf {
        @Suppress("SENSELESS_COMPARISON")
        it.error != null
    }
} catch (e: RuntimeException) {
    null
}

/**
 * Written from its caller, BaseViewModel.errorWrapper: the error body in the core API's shape
 * ({"code", "error", "localizedError"}) as an ErrorResponse, or null.
 */
fun HttpException.simpleParseErrorBody(): ErrorResponse? = try {
    errorText()?.let { Gson().fromJson(it, CoreErrorResponse::class.java) }?.let {
        ErrorResponse(ErrorData(it.code, it.error, it.localizedError))
    }
} catch (e: RuntimeException) {
    null
}

private fun HttpException.errorText(): String? = response()?.errorBody()?.source()?.peek()?.readUtf8()
