/*
 * Packs many unrelated small jobs into one Runnable: the integer kind picks the branch that run()
 * executes, and the two constructor arguments are cast to whatever types that branch expects. The
 * branches cover finishing SDK requests and token refreshes, queueing, persisting and flushing app
 * events, screen indexing, thread setup, completing a future, chaining serial tasks, UI updates in
 * two activities, and a delayed main-thread post. Many branches first ask CrashGuard whether a
 * component is marked as crashing and do nothing if it is. Otherwise they hand any Throwable to
 * CrashGuard instead of letting it escape. Shared state lives in static holders such as
 * EventQueue, EventRetryQueue and TokenManager, not in this instance.
 */
package app.color

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.profileinstaller.ProfileInstallerInitializer
import batching.EventBatcher
import buttons.ButtonEvents
import com.facebook.AccessToken
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.FlushReason
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.EventType
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.crashlytics.internal.common.a_2
import components.DeferredProvider
import components.LazyValueSet
import config.ConfigValue
import crash.CrashReporter
import events.EventContext
import events.EventLogger
import events.EventQueue
import events.EventStorage
import events.SessionEvents
import eventsettings.EventSettings
import executors.ResultFuture
import executors.ThreadSettings
import guard.CrashGuard
import handlers.AsyncHandlers
import hashing.Hashing
import holders.SharedHolder
import indexing.IndexingEvents
import indexing.IndexingTask
import indexing.ScreenIndexer
import indexing.TokenAccess
import indexrequests.IndexRequestFactory
import injection.ValueProvider
import listutil.RealmListFactory
import loginevents.LoginEventLogger
import me.daldelia.telnovel.extension.ActivityExtKt
import me.daldelia.telnovel.modules.bookings.BookingsActivity
import me.daldelia.telnovel.modules.channels.checkin.ChannelsCheckInActivity
import metadata.CustomKeyStore
import metadata.MetadataStore
import ondevice.OnDeviceEvents
import ondevice.RemoteEventService
import persistence.PendingWrite
import retry.EventRetryQueue
import sdkcore.RequestBatch
import sdkcore.RequestCallback
import sdkcore.RequestResponse
import sdkcore.SdkContext
import sdkcore.TokenManager
import sdkcore.TokenRefreshCallback
import serial.ContextTaskRunnable
import serial.SerialRunner
import text.TextCharsets
import tracking.InputViewTracker
import transport.TransportFlusher
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max

/**
 * taskKind chooses the branch. firstArg and secondArg carry no type of their own, so an argument
 * of the wrong type for its kind fails with ClassCastException only when run() executes. Kinds not
 * matched by a branch fall through to the else branch.
 */
class TaskRunnable(
    @JvmField val taskKind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST", "DEPRECATION", "UNUSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER")
    override fun run() {
        // No branch checks taskKind against its arguments. The caller must pair each kind with the
        // argument types that its branch casts to.
        when (taskKind) {
            0 -> (firstArg as BookingsEvent).onFontRetrieved(secondArg as Typeface)
            // Two passes: first each request callback gets its matching response, then each
            // pending token refresh in the batch is applied.
            1 -> {
                val list = firstArg as ArrayList<Pair<*, *>>
                val metadata = secondArg as RequestBatch
                for (pair in list) {
                    val subscriber = pair.first as RequestCallback
                    val event = pair.second as RequestResponse
                    subscriber.onCompleted(event)
                }
                // Each refresh builds a new AccessToken from the old one. Any field the refresh
                // did not supply falls back to the old token's value.
                for (tokenRefreshResult in metadata.callbacks as ArrayList<TokenRefreshCallback>) {
                    val token: AccessToken = tokenRefreshResult.token
                    val refreshJsonObj = tokenRefreshResult.result
                    val permissionsFetched: AtomicBoolean = tokenRefreshResult.permissionsFetched
                    val permissions = tokenRefreshResult.permissions
                    val declinedPermissions = tokenRefreshResult.declinedPermissions
                    val expiredPermissions = tokenRefreshResult.expiredPermissions
                    // This flag is cleared in the finally below, which in Kotlin also runs on each
                    // continue, so a skipped refresh still ends the in-progress state.
                    val alreadyRefreshing: AtomicBoolean = tokenRefreshResult.manager.refreshInProgress
                    val accessTokenStr = refreshJsonObj.j as String?
                    val expiresAtLong = refreshJsonObj.k
                    val dataAccessExpiresLong = refreshJsonObj.m as Long?
                    val graphDomainStr = refreshJsonObj.n as String?
                    try {
                        val handled = TokenManager.provider
                        // Without a current token there is nothing to replace, so the refresh is
                        // dropped.
                        if (handled.instance().currentToken == null) {
                            continue
                        }
                        val cachedToken = handled.instance().currentToken
                        // Only the token of the same user is replaced
                        if (cachedToken?.userId != token.userId) {
                            continue
                        }
                        // Nothing to apply: permissions were not fetched, no new token string came
                        // back, and k is zero.
                        if (!permissionsFetched.get() && accessTokenStr == null && expiresAtLong == 0) {
                            continue
                        }
                        // Expiry choice: a nonzero k is multiplied by 1000 and used as an absolute
                        // time. Otherwise a nonzero l is added to the current time. For example, l
                        // = 3600 gives a token that expires one hour from now. If both are zero,
                        // the old expiry is kept.
                        var expires = token.expires
                        if (refreshJsonObj.k != 0) {
                            expires = Date(refreshJsonObj.k * 1000L)
                        } else if (refreshJsonObj.l != 0) {
                            expires = Date(refreshJsonObj.l * 1000L + Date().time)
                        }
                        // The permission sets are taken from the refresh only when
                        // permissionsFetched is set. Otherwise all three are copied from the old
                        // token.
                        val newToken = AccessToken(
                            accessTokenStr ?: token.token,
                            token.applicationId,
                            token.userId,
                            if (!permissionsFetched.get()) token.permissions else permissions,
                            if (!permissionsFetched.get()) token.declinedPermissions else declinedPermissions,
                            if (!permissionsFetched.get()) token.expiredPermissions else expiredPermissions,
                            token.source,
                            expires,
                            Date(),
                            if (dataAccessExpiresLong != null) Date(dataAccessExpiresLong * 1000L) else token.dataAccessExpirationTime,
                            graphDomainStr ?: token.graphDomain,
                        )
                        // Installs the rebuilt token as the current one.
                        handled.instance().setCurrentToken(newToken, true)
                    } finally {
                        alreadyRefreshing.set(false)
                    }
                }
                return
            }
            // Hands a provider to a DeferredProvider exactly once and flushes the handler that was
            // waiting for it.
            2 -> {
                val execMapHolder = firstArg as DeferredProvider
                val deferred = secondArg as ValueProvider
                // A second call finds the delegate already replaced and throws.
                if (execMapHolder.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is taken and cleared in the same lock that installs the delegate, so
                // a handler is not also kept for later once the value is present.
                val pendingHandler = synchronized(execMapHolder) {
                    val handler = execMapHolder.pendingHandler
                    execMapHolder.pendingHandler = null
                    execMapHolder.delegate = deferred
                    handler
                }
                // The waiting handler is called outside the lock, so its work does not hold the
                // holder's monitor.
                pendingHandler!!.handle(deferred)
            }
            // While the set's values are still null, the provider is only queued. After that, it
            // is resolved at once and its value is added.
            3 -> {
                val container = firstArg as LazyValueSet
                val deferredHandler = secondArg as ValueProvider
                synchronized(container) {
                    if (container.values == null) {
                        container.pendingProviders.add(deferredHandler)
                    } else {
                        container.values!!.add(deferredHandler.get())
                    }
                }
            }
            // Adds an app event to the session queue for its app/token pair, then decides whether
            // to flush now or later.
            4 -> {
                val accessTokenAppId = firstArg as AccessTokenAppIdPair
                val event = secondArg as AppEvent
                if (CrashGuard.isCrashing(EventQueue::class.java)) return
                try {
                    val instance = EventQueue.collection
                    synchronized(instance) {
                        val sessionEvents = instance.sessionEventsFor(accessTokenAppId)
                        sessionEvents?.add(event)
                    }
                    // With explicit-only flushing, or at most 100 queued events, a flush is
                    // scheduled 15 seconds out unless one is already pending. At 101 events under
                    // any other flush behavior, the queue is flushed at once with reason
                    // EVENT_THRESHOLD.
                    if (EventSettings.flushBehavior() == FlushBehavior.EXPLICIT_ONLY || EventQueue.collection.eventCount() <= 100) {
                        if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS)
                        }
                    } else {
                        EventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(EventQueue::class.java, throwable)
                }
            }
            // Writes one pair's session events to storage. A failure is reported under EventQueue.
            5 -> {
                val accessTokenAppId2 = firstArg as AccessTokenAppIdPair
                val eventsContainer = secondArg as SessionEvents
                if (CrashGuard.isCrashing(EventQueue::class.java)) return
                try {
                    EventStorage.persist(accessTokenAppId2, eventsContainer)
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(EventQueue::class.java, throwable)
                }
            }
            // Checks which SDK and billing classes are on the classpath and logs an internal init
            // event when that set changes.
            6 -> {
                val context = firstArg as Context
                val appEventsLogger = secondArg as EventLogger
                val params = Bundle()
                val packageNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val bundleKeys = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )
                // One bit per library found on the classpath
                var mask = 0
                // Each class that loads sets its index bit and its bundle key. For example, if
                // only the first two load, mask = 1 or 2 = 3. The two arrays must stay the same
                // length and in the same order.
                for (index in packageNames.indices) {
                    try {
                        Class.forName(packageNames[index])
                        params.putInt(bundleKeys[index], 1)
                        mask = mask or (1 shl index)
                    } catch (_: ClassNotFoundException) {
                    }
                }
                val prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one. A stored
                // value of 0 is the default, so a first run that finds none of the classes logs
                // nothing.
                if (prefs.getInt("kitsBitmask", 0) != mask) {
                    prefs.edit().putInt("kitsBitmask", mask).apply()
                    appEventsLogger.logInternalEvent(params, "fb_sdk_initialize")
                }
            }
            // Sets up the current thread before running the wrapped task, so the task runs with
            // the given priority and, if present, the StrictMode thread policy.
            7 -> {
                val factoryJob = firstArg as ThreadSettings
                Process.setThreadPriority(factoryJob.priority)
                val threadPolicy = factoryJob.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (secondArg as Runnable).run()
            }
            // Runs the callable and settles the shared future with its result. An Exception fails
            // the future, while an Error is not caught here.
            8 -> {
                val callable = firstArg as Callable<*>
                val postAction = secondArg as SharedHolder
                val future = postAction.value as ResultFuture
                try {
                    future.complete(callable.call())
                } catch (e1: Exception) {
                    future.fail(e1)
                }
            }
            // Shows the error layout on the bookings screen. When the message argument is null, a
            // string resource is used instead.
            9 -> {
                val act = firstArg as BookingsActivity
                val view = act.binding.coordinator
                val raw = secondArg as String?
                val messageId = raw ?: act.getString(2131886215)
                ActivityExtKt.displayErrorLayout(act, view, messageId, null, null, act.errorCallback)
            }
            // Only EditText views are handed to the tracker. Any other view is ignored.
            10 -> {
                val layoutRef = firstArg as View
                val checker = secondArg as InputViewTracker
                if (CrashGuard.isCrashing(InputViewTracker::class.java)) return
                try {
                    if (layoutRef is EditText) {
                        checker.track(layoutRef)
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(InputViewTracker::class.java, throwable)
                }
            }
            // Puts a batch of items back at the head of the retry queue for a session that is
            // retryable and not yet finished.
            11 -> {
                val sessionId = firstArg as Int?
                val materialButtonList = secondArg as MutableList<Any?>
                if (sessionId in EventRetryQueue.finishedIds || sessionId !in EventRetryQueue.retryableIds) return
                // After five re-queues the whole pending list is dropped and the counter reset. So
                // the sixth attempt clears the list instead of adding to it.
                if (EventRetryQueue.retryCount >= 5) {
                    EventRetryQueue.pendingEvents().clear()
                    EventRetryQueue.retryCount = 0
                    return
                }
                // Inserting at index 0 puts the re-queued items ahead of the items already
                // pending.
                EventRetryQueue.pendingEvents().addAll(0, materialButtonList)
                EventRetryQueue.retryCount++
            }
            // Logs an indexing event through a new EventLogger on the application context.
            12 -> {
                val event2 = firstArg as String
                val parameters = secondArg as Bundle
                if (CrashGuard.isCrashing(IndexingEvents::class.java)) return
                try {
                    val context3 = SdkContext.applicationContext()
                    EventLogger(context3, null).logEvent(parameters, event2)
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(IndexingEvents::class.java, throwable)
                }
            }
            // Restarts the indexing timer: any earlier timer is cancelled and the task runs at
            // once and then every 1000 ms.
            13 -> {
                val indexer = firstArg as ScreenIndexer
                val indexingTask = secondArg as IndexingTask
                if (CrashGuard.isCrashing(ScreenIndexer::class.java)) return
                try {
                    try {
                        indexer.timer?.cancel()
                        // Clearing the last checksum makes the next indexing pass send even if the
                        // content is unchanged.
                        indexer.lastChecksum = null
                        val timer = Timer()
                        timer.scheduleAtFixedRate(indexingTask, 0L, 1000L)
                        indexer.timer = timer
                    } catch (e: Exception) {
                        // Exceptions from scheduling are only logged. Other Throwables reach the
                        // outer catch and CrashGuard.
                        Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e)
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(ScreenIndexer::class.java, throwable)
                }
            }
            // Hashes the text with MD5 and sends an index request only when the hash is new.
            14 -> {
                val appName = firstArg as String
                val prefs = secondArg as ScreenIndexer
                if (CrashGuard.isCrashing(ScreenIndexer::class.java)) return
                try {
                    val appNameBytes = appName.toByteArray(TextCharsets.DEFAULT)
                    val appNameChecksum = Hashing.digest("MD5", appNameBytes)
                    val currentToken = TokenAccess.currentAccessToken()
                    // Only send when the content changed since the last request
                    if (appNameChecksum == null || appNameChecksum != prefs.lastChecksum) {
                        // The checksum is passed along with the request.
                        prefs.sendRequest(IndexRequestFactory.create(appName, currentToken, SdkContext.applicationId()), appNameChecksum)
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(ScreenIndexer::class.java, throwable)
                }
            }
            15 -> {
                val userCreds = firstArg as a_2
                val sessionToken = secondArg as String
                (userCreds).c(sessionToken, false)
            }
            // Sets the custom key "SyncRealm" to the given string.
            16 -> {
                val event3 = firstArg as CrashReporter
                val sessionId2 = secondArg as String
                val configProvider = event3.controller
                try {
                    (configProvider.d.l as CustomKeyStore).setKey("SyncRealm", sessionId2)
                } catch (e: IllegalArgumentException) {
                    // The exception is rethrown only when application info is present and its
                    // flags have bit value 2 set. In every other case it is logged and ignored.
                    val prefManager = configProvider.a
                    if (prefManager == null || (prefManager.applicationInfo.flags and 2) == 0) {
                        Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null)
                    } else {
                        throw e
                    }
                }
            }
            // Hands a copy of the current event list to process(), so changes to the batcher's
            // list during processing do not affect this pass.
            17 -> {
                val logger = firstArg as EventBatcher
                val builtEvents = secondArg as EventContext
                if (CrashGuard.isCrashing(EventBatcher::class.java)) return
                try {
                    logger.process(ArrayList(logger.events), builtEvents)
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(EventBatcher::class.java, throwable)
                }
            }
            // Applies a new check-in count to the selected item and keeps the running total in
            // step. A null count counts as 0.
            18 -> {
                val activity = firstArg as ChannelsCheckInActivity
                val checkInDetails = secondArg as Int?
                val vm = activity.viewModel
                val checkInTime: Int = checkInDetails ?: 0
                val lastTeacherCheckIn = vm.selectedIndex
                // With no selected item nothing changes.
                if (lastTeacherCheckIn != null) {
                    val teacherPosition = lastTeacherCheckIn.toInt()
                    val teacher = vm.items()[teacherPosition]
                    val prevCheckIn = (teacher.checkedInCount.d() as Int?) ?: 0
                    vm.items()[teacherPosition].checkedInCount.h(checkInTime)
                    var totalCheckedIn = vm.totalCheckedIn
                    val totalCount = (totalCheckedIn.d() as Int?) ?: 0
                    // The total moves by the difference between new and previous counts. For
                    // example, previous 2, new 5 and total 10 gives a total of 13.
                    totalCheckedIn.h(checkInTime - prevCheckIn + totalCount)
                }
            }
            // Writes the list under the request's key into its metadata store.
            19 -> {
                val req = firstArg as PendingWrite
                val codec = secondArg as List<*>
                (req.store as MetadataStore).write(req.key as String, codec)
            }
            // Forwards an app event, as a custom app event, to the remote on-device event service.
            20 -> {
                val eventType = firstArg as String
                val bookings = secondArg as AppEvent
                if (CrashGuard.isCrashing(OnDeviceEvents::class.java)) return
                try {
                    val map = RealmListFactory.of(bookings)
                    // The nested guard records a service failure against RemoteEventService, not
                    // against OnDeviceEvents, and skips the send while that service is marked as
                    // crashing.
                    if (!CrashGuard.isCrashing(RemoteEventService::class.java)) {
                        try {
                            RemoteEventService.instance.send(EventType.CUSTOM_APP_EVENTS, eventType, map)
                        } catch (throwable: Throwable) {
                            CrashGuard.handleThrowable(RemoteEventService::class.java, throwable)
                        }
                    }
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(OnDeviceEvents::class.java, throwable)
                }
            }
            // Logs a button event with the two given strings.
            21 -> {
                val preferenceKey = firstArg as String
                val preferenceValue = secondArg as String
                ButtonEvents.log(preferenceKey, preferenceValue)
            }
            22 -> {
                val worker = firstArg as TransportFlusher
                try {
                    // Blocks this thread until the transport has sent its events at HIGHEST
                    // priority.
                    ForcedSender.sendBlocking(worker.transport, Priority.HIGHEST)
                } catch (e: Exception) {
                    // Send failures are ignored; the latch is released either way
                }
                (secondArg as CountDownLatch).countDown()
            }
            23 -> {
                JobInfoSchedulerService.a(firstArg as JobInfoSchedulerService, secondArg as JobParameters)
            }
            // Logs the login heartbeat event through the logger's internal path.
            24 -> {
                val contextProvider = firstArg as LoginEventLogger
                val parameters2 = secondArg as Bundle
                if (CrashGuard.isCrashing(LoginEventLogger::class.java)) return
                try {
                    contextProvider.logger.logInternal(parameters2, "fb_mobile_login_heartbeat")
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(LoginEventLogger::class.java, throwable)
                }
            }
            // Runs one queued task of a serial runner.
            25 -> {
                val guardedTask = secondArg as Runnable
                val receiver = firstArg as SerialRunner
                try {
                    guardedTask.run()
                } finally {
                    // In finally, so the next queued task is started even when this one throws,
                    // and the chain keeps going.
                    receiver.scheduleNext()
                }
            }
            // Passes the config value to the consumer under the fixed key
            // "android_force_update_current_version".
            26 -> {
                val consumer = firstArg as BiConsumer<String, ConfigValue>
                val flagSettings = secondArg as ConfigValue
                consumer.accept("android_force_update_current_version", flagSettings)
            }
            else -> {
                // The cast only checks the argument's type. The value itself is not used.
                firstArg as ProfileInstallerInitializer
                // On API 28 and above the main-thread handler is created as async through
                // AsyncHandlers. Below that, a plain main-looper Handler is used.
                val andThenTask: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    AsyncHandlers.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                val random = Random()
                // max(1000, 1) is always 1000, so the random part is 0 to 999.
                val boundedRandom = random.nextInt(max(1000, 1))
                // The context task is posted to the main thread after 5000 to 5999 ms.
                andThenTask.postDelayed(ContextTaskRunnable(secondArg as Context, 1), (5000 + boundedRandom).toLong())
            }
        }
    }
}
