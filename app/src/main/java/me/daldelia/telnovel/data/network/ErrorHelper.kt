/*
 * Turns HTTP error bodies into three error response types using the converters of the given
 * Retrofit instance. Each parse method requests a converter for its type, tagged with a marker
 * annotation. If conversion yields null, it returns a code 0, "Unknown" response.
 * parseThrowableError unwraps a Retrofit HttpException and feeds its error body to
 * parseMonolithError.
 */
package me.daldelia.telnovel.data.network

import me.daldelia.telnovel.data.network.model.responses.CoreErrorResponse
import me.daldelia.telnovel.data.network.model.responses.ErrorData
import me.daldelia.telnovel.data.network.model.responses.ErrorResponse
import me.daldelia.telnovel.data.network.model.responses.MonolithErrorResponse
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit

class ErrorHelper(val retrofit: Retrofit) {

    fun parseCoreError(responseBody: ResponseBody): CoreErrorResponse {
        // Retrofit asks its converter factories in order for this type and marker and uses the
        // first converter offered.
        val converter = retrofit.responseBodyConverter<CoreErrorResponse>(CoreErrorResponse::class.java, arrayOf(CoreErrorConverter()))
        val coreErrorResponse = converter.convert(responseBody)
        return coreErrorResponse ?: CoreErrorResponse(
                0,
                "Unknown",
                "Unknown"
        )
    }

    fun parseError(responseBody: ResponseBody): ErrorResponse {
        val converter = retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf(ErrorConverter()))
        val errorResponse = converter.convert(responseBody)
        return errorResponse ?: ErrorResponse(ErrorData(0,"Unknown"))
    }

    fun parseMonolithError(responseBody: ResponseBody): MonolithErrorResponse {
        val converter = retrofit.responseBodyConverter<MonolithErrorResponse>(MonolithErrorResponse::class.java,
            arrayOf(MonolithErrorConverter()))
        val errorResponse = converter.convert(responseBody)
        return errorResponse ?: MonolithErrorResponse(false, ErrorData(0,"Unknown"))
    }

    /**
     * Every failure gives the code 0 fallback: a throwable that is not an HttpException, such as
     * an IOException, fails the cast, and converter exceptions are caught too.
     */
    fun parseThrowableError(throwable: Throwable): MonolithErrorResponse {
        return try {
            val exception = throwable as HttpException
            val response = exception.response()
            response?.errorBody()?.let { parseMonolithError(it) }
                ?: MonolithErrorResponse(false, ErrorData(0,"Unknown"))
        } catch (e: Exception) {
            MonolithErrorResponse(false, ErrorData(0,"Unknown"))
        }
    }
}
