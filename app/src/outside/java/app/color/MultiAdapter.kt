/*
 * Packs many unrelated callback roles into one object: the constructor fixes an integer kind and
 * fills two untyped slots, primary and secondary, and each method casts those slots to the types
 * its role stores. Roles include parallel int and float arrays, a class-keyed cache, emoji span
 * collection, registries of constructors and wrappers, stack-trace trimming, OkHttp continuations,
 * channel bridges for task results and crash-report or settings continuations. A method called on
 * an instance built for another role can fail at its casts. Among the methods, only then() reads
 * kind. The shared state is the two mutable slots, and handleEmoji fills primary lazily.
 */
package app.color

import actionmode.ModeCallback
import actionmode.ModeHandle
import adapters.CompositeAdapter
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import android.widget.EditText
import androidx.appcompat.view.menu.D_2
import androidx.core.view.K_2
import androidx.core.view.Z_2
import callbacks.CallbackTarget
import callbacks.LoginCallbackManager
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import compat.CompatCallback
import compat.CompatDelegate
import compat.FadeListener
import descriptors.ClassDataFinder
import descriptors.ClassNameEscaper
import descriptors.MemberLoader
import app.reflect3.MemberSignature
import dialogs.CompletionListener
import emitters.SourceEmitter
import emoji.EmojiCallback
import emoji.EmojiSpannable
import emoji.GlyphInfo
import emoji.GlyphSpan
import emojiinput.EmojiFactory
import emojiinput.EmojiWatcher
import enhancement.MethodBuilder
import enhancement.MethodInfo
import enhancement.TypeInfo
import errors.AppErrors
import events.AnalyticsListener
import finder.ClassFinder
import finder.FindResult
import fonts.FailureNotifier
import fonts.TypefaceResult
import functions.ValueConsumer
import handlers.SharedHandler
import holders.ObjectHolder
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.realm.kotlin.internal.interop.AppCallback
import io.realm.kotlin.internal.interop.sync.AppError
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.net.SocketTimeoutException
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import keys.KeyPrimitive
import lambdas.StateLookup
import limits.FallbackTrimmer
import logging.LogTarget
import lookup.ClassLookup
import maps.SimpleMap
import memo.MemoStorage
import metadata.MetadataVersion
import names.ClassIdentifier
import names.SimpleName
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import pipes.ClosedResult
import pipes.SendResults
import pipes.Sender
import redaction.RedactionRule
import app.support.Redactor
import reedsolomon.GaloisField
import reedsolomon.GaloisPolynomial
import reflect.ClassIds
import reporting.Closer
import reporting.MessagePrinter
import reporting.SettingsFetcher
import requests.RequestData
import results.ResultRegistryOwner
import runnables.PostedTask
import scanning.ScannerHolder
import storage.FileStore
import storage.ReportPersistence
import suspension.CancelledState
import suspension.ResumableContinuation
import timeouts.TimeoutConfig
import timeouts.TimeoutErrors
import timeouts.TimeoutPlugin
import trimming.TraceTrimmer
import wrapping.KeyWrapper

/**
 * Multi-purpose adapter; [kind] selects which role the [primary] and [secondary] slots play.
 */
@Suppress("UNCHECKED_CAST")
class MultiAdapter : ValueConsumer, SuccessContinuation<Any?, Any?>, LogTarget, TraceTrimmer,
    Callback, EmojiCallback, CompletionListener, AppCallback<Any?>, ClassFinder,
    CallbackTarget, ModeCallback {

    /**
     * Role selector fixed at construction; then() treats 9 as the crash-report branch and every
     * other value as the settings-caching branch, and the single-Int constructor treats 26 as the
     * registry role.
     */
    val kind: Int
    /**
     * Untyped slot whose meaning depends on the constructor used; each method casts it to the type
     * its role stores.
     */
    var primary: Any? = null
    /**
     * Second untyped slot, with the same per-role casting as primary.
     */
    var secondary: Any? = null

    /**
     * Base constructor that stores its arguments unchanged; every other constructor except the Map
     * one delegates here.
     */
    constructor(
        kind: Int,
        primary: Any?,
        secondary: Any?
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves both slots null.
     */
    constructor(
        kind: Int,
        flag: Boolean
    ): this(kind, null, null)

    /**
     * The arguments are swapped on the way in: q goes to primary and p goes to secondary.
     */
    constructor(
        p: Any?,
        q: Any?,
        kind: Int,
        flag: Boolean
    ): this(kind, q, p)

    /**
     * For kind 26 both slots get a fresh HashMap, which registerConstructor (primary) and
     * registerWrapper (secondary) use as registries; any other kind gets two AtomicIntegers.
     */
    constructor(kind: Int): this(kind,
        if (kind == 26) HashMap<Any, Any>() else AtomicInteger(),
        if (kind == 26) HashMap<Any, Any>() else AtomicInteger()
    )

    /**
     * Kind 2: the listener is the loader function in primary and an empty ConcurrentHashMap in
     * secondary is the cache that get() fills.
     */
    constructor(
    listener: Function1<Any?, *>
    ): this(2, listener, ConcurrentHashMap<Any, Any>())

    /**
     * Kind 16: the trimmer array goes in primary for trim(), with a FallbackTrimmer(15) in
     * secondary as the last resort.
     */
    constructor(wrappers: Array<TraceTrimmer>): this(16, wrappers, FallbackTrimmer(15))

    /**
     * Kind 17: holds the request data and the continuation that onFailure and onResponse resume.
     */
    constructor(
        requestData: RequestData,
        resultChannel: ResumableContinuation<*>
    ): this(17, requestData, resultChannel)

    /**
     * Kind 1: the field plus a list seeded with one polynomial whose only coefficient is 1.
     */
    constructor(field: GaloisField): this(1, field, ArrayList<Any>().apply {
        add(GaloisPolynomial(field, intArrayOf(1)))
    })

    constructor(context: Context): this(7, context, null)

    /**
     * Copies both maps from source into new HashMaps, so later registrations never write into
     * source's maps.
     */
    constructor(source: com.google.crypto.tink.internal.p_2): this(26,
        HashMap(source.a),
        HashMap(source.b)
    )

    /**
     * Kind 24: keeps the loader in primary and members in secondary.
     */
    constructor(loader: MemberLoader, members: HashMap<*, *>, map: HashMap<*, *>):
            this(24, loader, members)

    /**
     * Sets the fields directly instead of delegating, because Kotlin does not allow this in a
     * delegation call's arguments and the StateLookup given to the memoizer needs it.
     */
    constructor(map: Map<*, *>) {
        kind = 13
        primary = map
        secondary = MemoStorage("Java nullability annotation states").createMemoizer(StateLookup(this, 6))
    }

    /**
     * The order is swapped: className goes to primary and handler to secondary, matching
     * addFunction, which reads primary as the internal name and secondary's entries as the
     * signature map.
     */
    constructor(handler: SharedHandler, className: String): this(20,
        className,
        handler
    )

    /**
     * Kind 0: fills parallel arrays by index, so list1 must be at least as long as list or an
     * IndexOutOfBoundsException is thrown; extra list1 entries are ignored.
     */
    constructor(
        list: ArrayList<Int>,
        list1: ArrayList<Float>
    ): this(0, IntArray(list.size), FloatArray(list.size)) {
        list.indices.forEach { index ->
            (primary as IntArray)[index] = list[index]
            (secondary as FloatArray)[index] = list1[index]
        }
    }

    /**
     * Two int values paired with positions 0 and 1.
     */
    constructor(
        i: Int,
        i1: Int
    ): this(0, intArrayOf(i, i1), floatArrayOf(0f, 1f))

    /**
     * Three int values paired with positions 0, 0.5 and 1.
     */
    constructor(
        i: Int,
        i1: Int,
        i2: Int
    ): this(0, intArrayOf(i, i1, i2), floatArrayOf(0f, 0.5f, 1f))

    /**
     * Kind 21: the watcher is stored in secondary and attached to the same EditText below.
     */
    constructor(editText: EditText): this(21,
        editText,
        EmojiWatcher(editText)
    ) {
        editText.addTextChangedListener(secondary as EmojiWatcher)

        // Double-checked locking, so concurrent constructors create a single shared EmojiFactory
        // instance.
        if (EmojiFactory.instance == null) {
            synchronized(EmojiFactory.lock) {
                if (EmojiFactory.instance == null) {
                    val factory = EmojiFactory()
                    try {
                        // Loads the class reflectively without initializing it; any failure is
                        // swallowed, watcherClass stays unset, and the factory is still installed.
                        EmojiFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiFactory::class.java.classLoader
                        )
                    } catch (unused: Throwable) {
                        //ignore
                    }
                    EmojiFactory.instance = factory
                }
            }
        }

        editText.setEditableFactory(EmojiFactory.instance)
    }

    /**
     * Kind 8: keeps only the matcher, in primary.
     */
    constructor(matcher: Matcher, sequence: CharSequence):
            this(8, matcher, null)

    /**
     * Kind 27: the registry owner goes in primary and the callback manager in secondary.
     */
    constructor(
        activityResultRegistryOwner: ResultRegistryOwner,
        callbackManager: LoginCallbackManager
    ): this(27, activityResultRegistryOwner, callbackManager)

    /**
     * Resolves classId through ClassLookup using the holder in primary and the default metadata
     * version; returns null when no binary class is found, otherwise the result built by the
     * finder in secondary.
     */
    override fun findClass(classId: ClassIdentifier): FindResult? {
        val finder = secondary as ClassDataFinder
        val version = MetadataVersion.DEFAULT
        val binaryClass = ClassLookup.findBinaryClass(primary as ObjectHolder, classId, version)
        if (binaryClass == null) {
            return null
        }
        ClassIds.classIdOf(binaryClass.klass).equals(classId)
        return finder.createResult(binaryClass)
    }

    /**
     * Does nothing once the emitter in secondary is disposed; otherwise it calls into the scanner
     * held by primary.
     */
    override fun accept(value: Any?) {
        val possibleDispose = secondary as SourceEmitter<*>

        if (!possibleDispose.isDisposed()) {
            val scanner = (primary as ScannerHolder).scanner as com.bobekos.bobek.scanner.scanner.a_2
            val delegatedProperties = com.bobekos.bobek.scanner.scanner.a_2.g
            scanner.b().a()
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null while no emoji span has been added.
     */
    override fun getResult(): Any? {
        return primary as EmojiSpannable?
    }

    /**
     * Returns true on every path.
     */
    override fun handleEmoji(
        sequence: CharSequence,
        start: Int,
        end: Int,
        metadata: GlyphInfo
    ): Boolean {
        // When bit 4 of the flags is set, the emoji is skipped without adding a span.
        if ((metadata.flags and 4) > 0) {
            return true
        }

        // Wraps the text only on the first emoji: an existing Spannable is reused, other text is
        // copied into a SpannableString, and later calls add spans to the same object.
        if ((primary as EmojiSpannable?) == null) {
            primary = EmojiSpannable(
                if (sequence is Spannable) sequence
                else SpannableString(sequence)
            )
        }

        // Each emoji gets its own span covering the range from start to end.
        val span = GlyphSpan(metadata)
        (primary as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Forwards the dialog result, together with the request held in secondary, to the handler in
     * primary.
     */
    override fun onComplete(bundle: Bundle?, error: FacebookException?) {
        val handler: WebLoginMethodHandler = primary as WebViewLoginMethodHandler
        val request = secondary as LoginClient.Request
        handler.p(request, bundle, error)
    }

    /**
     * Creates an empty file named by primary in the store's root directory; createNewFile returns
     * false if the file already exists, and an IOException is logged rather than thrown.
     */
    fun createMarker() {
        val markerName = primary as String
        try {
            val fileStore = secondary as FileStore
            File(fileStore.rootDir as File, markerName).createNewFile()
        } catch (error: IOException) {
            Log.e(
                "FirebaseCrashlytics",
                "Error creating marker: $markerName",
                error
            )
        }
    }

    /**
     * Builds a method through block and records it in the shared signature map under the key
     * internalName.descriptor.
     */
    fun addFunction(name: String, block: (MethodBuilder) -> Unit) {
        val signatures = (secondary as SharedHandler).entries as LinkedHashMap<String, MethodInfo>
        val builder = MethodBuilder(this, name)
        // The block must configure the builder before its parameters and return type are read
        // below.
        block.invoke(builder)
        val parameters = builder.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = ArrayList<String>(parameters.size)
        for (pair in parameters) {
            parameterTypes.add(pair.first as String)
        }
        val returnType = builder.returnType.first as String
        val methodName = builder.methodName
        // JVM descriptor: name(parameters)return, class names wrapped as L...;
        val descriptor = StringBuilder().append(methodName).append('(')
            .append(parameterTypes.joinToString("", transform = ClassNameEscaper.INSTANCE)).append(')')
            .append(if (returnType.length > 1) "L$returnType;" else returnType).toString()
        val internalName = primary as String
        val signature = "$internalName.$descriptor"
        val returnInfo = builder.returnType.second as TypeInfo?
        val parameterInfos = ArrayList<TypeInfo?>(parameters.size)
        for (pair in parameters) {
            parameterInfos.add(pair.second as TypeInfo?)
        }
        // LinkedHashMap.put replaces any earlier entry with the same signature but keeps its
        // original insertion position.
        signatures.put(signature, MethodInfo(returnInfo, parameterInfos))
    }

    /**
     * Class-keyed cache: on a miss, computes the value with the function in primary and publishes
     * it with putIfAbsent, so racing threads all return whichever value was stored first, although
     * the loader may run more than once per key.
     */
    fun get(key: Class<*>): Any? {
        val cache = secondary as ConcurrentHashMap<Class<*>, Any?>
        var value = cache[key]
        if (value == null) {
            // The loader must not return null, because ConcurrentHashMap rejects null values.
            value = (primary as Function1<Class<*>, Any?>).invoke(key)
            val previous = cache.putIfAbsent(key, value)
            if (previous != null) {
                value = previous
            }
        }
        return value
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged.
     */
    override fun trim(
        stackTrace: Array<StackTraceElement>
    ): Array<StackTraceElement> {
        if (stackTrace.size <= 1024) {
            return stackTrace
        }

        var topPreviousFramesOmitted = stackTrace

        // Applies the first trimmer in primary to the original trace and returns its result if
        // that result has 1024 frames or fewer.
        repeat(1) {
            topPreviousFramesOmitted = (primary as Array<TraceTrimmer>)[it]
                .trim(stackTrace)
            if (topPreviousFramesOmitted.size <= 1024) {
                return topPreviousFramesOmitted
            }
        }

        // Otherwise the fallback trimmer handles the result; for example, a 3000-frame trace that
        // the first trimmer cuts to 1500 still goes to the fallback.
        return if (topPreviousFramesOmitted.size > 1024) {
            ((this as MultiAdapter).secondary as FallbackTrimmer).trim(
                topPreviousFramesOmitted
            )
        } else topPreviousFramesOmitted
    }

    /**
     * Forwards destruction to the wrapped callback first, then tears down the delegate's
     * action-mode UI.
     */
    override fun onDestroyActionMode(mode: ModeHandle) {
        val adapter = primary as CompositeAdapter
        val wrapper = adapter.wrapMode(mode)
        (adapter.callback as ActionMode.Callback).onDestroyActionMode(wrapper)

        val delegate = secondary as CompatDelegate
        // Cancels the pending popup-show runnable so it cannot run after the mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.decorView.removeCallbacks(delegate.showActionModePopup)
        }

        if (delegate.actionModeView != null) {
            // Calls b() on any running fadeAnimator before a new one is created for actionModeView
            // and stored, with a FadeListener attached.
            delegate.fadeAnimator?.b()
            val animator = Z_2.a(delegate.actionModeView)
            animator.a(0f)
            delegate.fadeAnimator = animator
            animator.d(FadeListener(this, 2))
        }

        (delegate.compatCallback as CompatCallback)
            .onSupportActionModeFinished(delegate.actionMode)
        delegate.actionMode = null

        val view = delegate.subDecor
        val animatorMap = Z_2.a
        K_2.c(view)
        delegate.updateState()
    }

    /**
     * Routes analytics events: messages without a "name" extra are dropped, and events whose
     * params have "_o" equal to "clx" go to primary while all others go to secondary.
     */
    fun handleAnalyticsMessage(id: Int, bundle: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $bundle"
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = bundle.getString("name")
        if (name != null) {
            // Missing params become an empty Bundle, so such events go to the secondary listener.
            val bundle2 = bundle.getBundle("params") ?: Bundle()
            val listener: AnalyticsListener? = if ("clx" == bundle2.getString("_o")) {
                primary as CompositeAdapter?
            } else {
                secondary as SharedHandler?
            }
            listener?.onEvent(name, bundle2)
        }
    }

    /**
     * Wraps the platform menu once per menu instance and caches the wrapper in adapter.menus, so
     * repeated prepares reuse the same wrapped menu.
     */
    override fun onPrepareActionMode(mode: ModeHandle, menu: Menu): Boolean {
        val view = (secondary as CompatDelegate).subDecor
        val animatorMap = Z_2.a
        K_2.c(view)

        val adapter = primary as CompositeAdapter
        val wrapper = adapter.wrapMode(mode)
        val menus = adapter.menus as SimpleMap<Any?, Any?>
        var wrappedMenu = menus.getOrDefault(menu, null) as Menu?
        if (wrappedMenu == null) {
            wrappedMenu = D_2(adapter.context as Context, menu as androidx.appcompat.view.menu.o_2)
            menus.put(menu, wrappedMenu)
        }
        return (adapter.callback as ActionMode.Callback).onPrepareActionMode(wrapper, wrappedMenu)
    }

    /**
     * Result code 0 posts a success task carrying the typeface; any other code posts a
     * FailureNotifier with that code, so both outcomes run on the handler's thread.
     */
    fun onTypefaceResult(jobCancellationCause: TypefaceResult) {
        val registerActivityResultCallback = jobCancellationCause.resultCode
        val callback = primary as ObjectHolder
        val handler = secondary as Handler

        if (registerActivityResultCallback == 0) {
            handler.post(PostedTask(1, callback, jobCancellationCause.typeface))
        } else {
            handler.post(FailureNotifier(callback, registerActivityResultCallback))
        }
    }

    /**
     * When primary's c is null, the message is printed unchanged; otherwise it is redacted first.
     */
    override fun log(message: String) {
        val sendNotification: String? =
            if ((primary as com.google.crypto.tink.internal.q_2).c as Redactor? != null) {
                val rules = Redactor.rules
                val map = LinkedHashMap<Any?, Any?>()
                // Selects the rules whose key occurs in the message with case-sensitive matching.
                for (entry in (rules as Map<*, *>).entries) {
                    if (message.contains(entry.key as String, ignoreCase = false)) {
                        map[entry.key] = entry.value
                    }
                }
                val values = map.values
                val list = ArrayList<String?>(values.size)
                // Every matching rule is applied to the original message, but only the first
                // result, in the rules map's iteration order, is kept; with no match the original
                // message is printed.
                for (rule in values) {
                    list.add((rule as RedactionRule).redact(message))
                }
                list.firstOrNull() ?: message
            } else {
                null
            }

        (secondary as MessagePrinter)
            .print(sendNotification ?: message, arrayOf<Any>())
    }

    /**
     * Keyed by the pair (a, b) of the constructor; re-registering under an existing key is a no-op
     * only when the two objects are equal in both directions, otherwise GeneralSecurityException
     * is thrown.
     */
    @Throws(GeneralSecurityException::class)
    fun registerConstructor(primitiveConstructor: com.google.crypto.tink.internal.n<*, *>) {
        val index = com.google.crypto.tink.internal.o_2(primitiveConstructor.a, primitiveConstructor.b)
        val constructors = primary as HashMap<Any?, Any?>
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as com.google.crypto.tink.internal.n<*, *>
            if (!existing.equals(primitiveConstructor) || !primitiveConstructor.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
                            + index
                )
            }
        } else {
            constructors[index] = primitiveConstructor
        }
    }

    @Throws(GeneralSecurityException::class)
    fun registerWrapper(wrapper: KeyWrapper<*, *>?) {
        if (wrapper == null) throw NullPointerException("wrapper must be non-null")

        val field = wrapper.inputClass()
        val wrappers = secondary as HashMap<Any?, Any?>

        if (wrappers.containsKey(field)) {
            val existing = wrappers[field] as KeyWrapper<*, *>

            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal " +
                            "PrimitiveWrapper object or input " +
                            "class object for already existing " +
                            "object of type" + field
                )
            }
        } else {
            wrappers[field] = wrapper
        }
    }

    /**
     * Concatenates the name and errorMessage with no separator, e.g. "foo" and "(I)V" give
     * "foo(I)V", and pairs the result with this adapter.
     */
    fun createVisitor(
        name: SimpleName,
        errorMessage: String
    ): CompositeAdapter {
        val s = name.asString()
        return CompositeAdapter(
            this,
            MemberSignature(s.plus(errorMessage))
        )
    }

    /**
     * Offers the converted error to the channel in primary; a throw in the try, including the
     * closed-channel exception, is caught and offered as a failure, and if the channel is still
     * closed that second exception leaves the method.
     */
    override fun onError(error: AppError) {
        val it: Sender<Any?> = primary as kotlinx.coroutines.channels.a_2<Any?>

        try {
            val sendResult = it.offer(Result.failure<Any?>(AppErrors.toException(error)))
            if (sendResult is ClosedResult) {
                throw SendResults.exceptionOf(sendResult)!!
            }
        } catch (e2: Throwable) {
            val sendResult = it.offer(Result.failure<Any?>(e2))
            if (sendResult is ClosedResult) {
                throw SendResults.exceptionOf(sendResult)!!
            }
        }
    }

    /**
     * Completes the continuation in secondary with a failure unless it is already cancelled, in
     * which case it is left untouched.
     */
    override fun onFailure(call: Call, exception: IOException) {
        var e: Throwable = exception
        val k = secondary as ResumableContinuation<Response>
        if (ResumableContinuation.stateUpdater.get(k) is CancelledState) {
            return
        }

        // Unwraps the stream-adapter wrapper so the caller sees the underlying cause, when one
        // exists.
        if (exception is StreamAdapterIOException) {
            val cause = exception.cause
            if (cause != null) {
                e = cause
            }
        } else if (exception is SocketTimeoutException) {
            val message = exception.message
            val requestData = primary as RequestData
            // A null message, or one without "connect" in any case, becomes a socket timeout;
            // "connect timed out" becomes e.g. "Connect timeout has expired [url=...,
            // connect_timeout=5000 ms]", with "unknown" when no timeout config exists.
            if (message == null || !message.contains("connect", ignoreCase = true)) {
                e = TimeoutErrors.createSocketTimeout(requestData, exception)
            } else {
                val logger = TimeoutErrors.logger
                val builder = StringBuilder("Connect timeout has expired [url=").append(requestData.url)
                    .append(", connect_timeout=")
                val pluginKey = TimeoutPlugin.key
                val config = requestData.timeoutConfig() as TimeoutConfig?
                val timeout: Any = config?.connectTimeoutMillis ?: "unknown"
                e = ConnectTimeoutException(builder.append(timeout).append(" ms]").toString(), exception)
            }
        }

        // Other IOExceptions are passed through unchanged.
        k.resumeWith(Result.failure(e))
    }

    /**
     * Resumes only when the call was not cancelled; cancelled calls leave the continuation
     * unresumed.
     */
    override fun onResponse(call: Call, response: Response) {
        if (!call.isCanceled()) {
            (secondary as ResumableContinuation<Response>).resumeWith(Result.success(response))
        }
    }

    /**
     * Maps the value through the function in secondary and offers the result; an exception thrown
     * by the mapper is caught and offered as a failure, with the same closed-channel handling as
     * onError.
     */
    override fun onSuccess(value: Any?) {
        val it: Sender<Any?> = primary as kotlinx.coroutines.channels.a_2<Any?>

        try {
            val success = secondary as Function1<Any?, *>
            val sendResult = it.offer(Result.success(success.invoke(value)))
            if (sendResult is ClosedResult) {
                throw SendResults.exceptionOf(sendResult)!!
            }
        } catch (e3: Throwable) {
            val sendResult = it.offer(Result.failure<Any?>(e3))
            if (sendResult is ClosedResult) {
                throw SendResults.exceptionOf(sendResult)!!
            }
        }
    }

    @Throws(
    InterruptedException::class,
        ExecutionException::class,
        JSONException::class
    )
    /**
     * Kind 9 receives a Boolean: false deletes cached reports, true sends them by chaining the
     * task in primary; every other kind caches fetched settings.
     */
    override fun then(obj: Any?): Task<Any?> {
        when (kind) {
            9 -> {
                val enabled = obj as Boolean
                val controller = secondary as com.google.firebase.crashlytics.internal.common.a_2
                val task: Task<Any?>
                if (!enabled) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val filter = com.google.firebase.crashlytics.internal.common.a_2.r
                    // Deletes every file in the root directory that matches the filter, then
                    // clears the reports, priority and native report directories.
                    for (file in FileStore.safeList((controller.g.rootDir as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val fileStore = (controller.m.b as ReportPersistence).fileStore
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.reportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteFiles(FileStore.safeList((fileStore.nativeReportsDir as File).listFiles()))
                    // trySetResult returns false instead of throwing when the source is already
                    // complete, so repeated calls are harmless.
                    controller.q.trySetResult(null)
                    task = Tasks.forResult<Any?>(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val dataCollection = controller.b
                    if (!enabled) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.tokenSource as TaskCompletionSource<Any?>).trySetResult(null)
                    val executor = controller.e.a
                    val continuation = SharedHandler(this, 10)
                    // The continuation wraps this adapter and runs on the controller's executor
                    // once the primary task succeeds.
                    task = (primary as Task<Any?>).onSuccessTask(executor, continuation)
                }
                return task
            }
            else -> {
                // Blocks on the settings fetch, so an interruption or a fetch failure surfaces as
                // the declared InterruptedException or ExecutionException; a null JSON skips
                // caching, but a completed task is still returned.
                val settingsJson = (primary as com.google.firebase.crashlytics.internal.concurrency.a_2).c.i
                    .submit(SettingsFetcher(this, 1)).get() as JSONObject?
                var writer: FileWriter? = null
                if (settingsJson != null) {
                    val controller = secondary as com.google.firebase.crashlytics.internal.settings.a_2
                    val settings = controller.c.n(settingsJson)
                    val expiresAt = settings.expiresAtMillis
                    val cacheFile = controller.e
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
                    }
                    try {
                        // Stamps the expiry into the JSON before it is written, so the cached file
                        // carries it.
                        settingsJson.put("expires_at", expiresAt)
                        writer = FileWriter(cacheFile.target as File)
                        writer.write(settingsJson.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        // Runs in finally, so the writer is closed whether the write succeeded or
                        // failed.
                        Closer.closeQuietly(writer, "Failed to close settings writer.")
                    }
                    com.google.firebase.crashlytics.internal.settings.a_2.d("Loaded settings: ", settingsJson)
                    val instanceId = controller.b.f
                    val editor = controller.a.getSharedPreferences(
                        "com.google.firebase.crashlytics",
                        0
                    ).edit()
                    editor.putString("existing_instance_identifier", instanceId)
                    // apply() writes the preference asynchronously without blocking this call.
                    editor.apply()
                    // Publishes the parsed settings and completes the pending task source so
                    // waiters receive them.
                    controller.h.set(settings)
                    (controller.i.get() as TaskCompletionSource<Any?>).trySetResult(settings)
                }
                return Tasks.forResult<Any?>(null)
            }
        }
    }
}
