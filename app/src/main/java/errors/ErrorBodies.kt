package errors

import com.google.gson.Gson
import me.daldelia.telnovel.data.network.model.responses.CoreErrorResponse
import me.daldelia.telnovel.data.network.model.responses.ErrorData
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import retrofit2.HttpException

/**
 * The error body as text, read without consuming it, so that both parses below can read it.
 */
private fun HttpException.errorText(): String? = response()?.errorBody()?.source()?.let {
    it.request(Long.MAX_VALUE)
    it.buffer.clone().readUtf8()
}

/**
 * The monolith shape {"error": {"code", "message", "localError"}}; null when the body is not that.
 */
fun HttpException.parseErrorBody(): ErrorResponse? =
    runCatching { Gson().fromJson(errorText(), ErrorResponse::class.java) }.getOrNull()?.takeIf { it.error != null }

/**
 * The core shape {"code", "error", "localizedError"}; null when the body is not that.
 */
fun HttpException.simpleParseErrorBody(): ErrorResponse? =
    runCatching { Gson().fromJson(errorText(), CoreErrorResponse::class.java) }.getOrNull()
        ?.takeIf { it.error != null }
        ?.let { ErrorResponse(ErrorData(it.code, it.error, it.localizedError)) }
