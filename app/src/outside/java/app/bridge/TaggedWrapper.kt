/*
 * Packs several unrelated callback roles into one class, and each instance's behaviour depends on
 * what its `object` target holds. The constructors store that target: a lock, a realm data source,
 * a protobuf type list, a fresh stack or set, or any object with a caller-chosen objectType. Each
 * interface method casts the target to the type it needs and delegates to it, and only construct
 * branches on objectType. So callers must pair an instance with the methods that match its target,
 * or the cast throws ClassCastException. balance keeps a stack of byte pieces across calls and
 * builds a balanced rope on it, onChange turns realm notifications into change events for a flow,
 * and the stream methods wrap responses in CallResult.
 */
package app.bridge

import actionbar.ToolbarMenuHost

import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder

import annotationreading.ArrayElementCollector
import annotations.AnnotationArgumentCallback
import annotations.ArrayArgumentCallback

import balancing.PieceBalancer

import app.ui.binding.EmailLoginBinding
import app.ui.binding.SessionButtonBinding

import bytes.ByteSequence
import bytes.RopeSequence

import changeflows.ChangeFlowState

import channeling.ClosedResult
import channeling.FailedResult
import channeling.ProducerChannel

import classdata.ClassDataLookup
import classdata.ClassDataRecord

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator

import constants.ClassLiteral

import crypto.AlgorithmFactory
import crypto.EngineProvider

import de.hdodenhof.circleimageview.CircleImageView

import descriptors.ClassEntry
import descriptors.PackageFragment
import descriptors.PackageProvider
import descriptors.PackageProviders

import deserialized.SerializedPackageFragment

import disposables.Cancelable

import errors.FatalErrors

import events.ChangeEvent

import app.network.adapter.ApiResponse

import io.reactivex.exceptions.CompositeException
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.NotificationCallback
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2

import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.EnumMap
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.Lock

import javapackages.JavaPackageFinder
import javaresolve.JavaPackageFragment

import javax.crypto.NoSuchPaddingException

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException

import listeners.TextChangeListener

import liveresults.ChangeBuilder
import liveresults.FrozenResults
import liveresults.ListChangeSet
import liveresults.LiveReference

import locking.LockHandle

import me.daldelia.telnovel.data.database.model.sync.BookingRealmSync

import naming.ClassIdentifier
import naming.Identifier

import notifications.ResultsChangeContext

import parametercodec.ParameterDecoder
import parameters.MapValuesBuilder
import parameters.ValuesBuilder
import parametersets.ValueSet

import plugins.ErrorHooks

import ranges.IndexRange

import reflection.ReflectionUtils

import results.CallResult

import scopecontrol.ScopeCancellation

import storage.RealmDataSource

import streams.StreamObserver

import sync.RealmSyncManager

import text.StringHelpers

import touch.PressStateListener

/**
 * Plays one of several callback roles; [objectType] tells which one and [object] holds its target.
 */
@Suppress("UNCHECKED_CAST")
open class TaggedWrapper : TextChangeListener, AnnotationArgumentCallback, ObjectConstructor<Any>,
    MenuBuilder.Callback, ValuesBuilder, NotificationCallback, PressStateListener, StreamObserver,
    PieceBalancer, ClassDataLookup, AlgorithmFactory, LockHandle {

    /**
     * Only construct and the int-only constructor read this. Values 2 and 3 select a construct
     * branch, and any other value falls through to constructor invocation.
     */
    val objectType: Int
    /**
     * This is the single shared target of every role. It is never reassigned, so a stack or set
     * created here persists across calls to balance.
     */
    val `object`: Any?

    constructor(`object`: Any?, objectType: Int) {
        // The caller picks the tag, so the tag and the target's runtime type must agree for
        // construct to cast correctly.
        this.objectType = objectType
        this.`object` = `object`
    }

    constructor(realmDataSource: RealmDataSource) {
        objectType = 13
        `object` = realmDataSource
    }

    /**
     * Stores the type table's type list, adjusted for nullability, so that getType can later index
     * into it.
     */
    constructor(typeTable: ProtoBuf.TypeTable) {
        objectType = 6
        `object` = run {
            var types: List<ProtoBuf.Type> = typeTable.k
            if ((typeTable.j and 1) == 1) {
                val firstNullable = typeTable.l
                // types from the first nullable index on are rebuilt as nullable
                types = types.mapIndexed { index, type ->
                    var result = type
                    if (index >= firstNullable) {
                        val builder = ProtoBuf.Type.q(result)
                        builder.l = builder.l or 2
                        builder.n = true
                        result = builder.f()
                        // Each rebuilt type is checked for initialization, and a message left
                        // uninitialized aborts construction instead of being stored.
                        if (!result.isInitialized()) {
                            throw UninitializedMessageException()
                        }
                    }
                    result
                }
            }
            // When the flag test fails, the table's list is stored without any rebuilding.
            types
        }
    }

    constructor(lock: Lock) {
        objectType = 21
        `object` = lock
    }

    /**
     * Tag 12 gets a Stack, which is the structure balance expects. Every other tag gets an
     * insertion-ordered LinkedHashSet.
     */
    constructor(objectType: Int) {
        this.objectType = objectType
        when (objectType) {
            12 -> `object` = Stack<Any?>()
            else -> `object` = LinkedHashSet<Any?>()
        }
    }

    /**
     * Walks the fragments the provider reports for the class's package, in the order returned, and
     * returns the first non-null class data. Fragments that are not SerializedPackageFragment are
     * skipped, and the result is null when none matches.
     */
    override fun findClassData(classId: ClassIdentifier): ClassDataRecord? {
        for (fragment in PackageProviders.packageFragments(`object` as PackageProvider, classId.packageName) as ArrayList<PackageFragment>) {
            if (fragment is SerializedPackageFragment) {
                val classData = fragment.classDataLookup.findClassData(classId)
                if (classData != null) {
                    return classData
                }
            }
        }
        return null
    }

    /**
     * Enum arguments are ignored; of the annotation arguments, only arrays get a handler.
     */
    override fun visitEnum(name: Identifier, enumClassId: ClassIdentifier, entryName: Identifier) {}

    /**
     * Restores full opacity after onPressStart dimmed the image.
     */
    override fun onPressEnd() {
        (`object` as CircleImageView).alpha = 1.0f
    }

    /**
     * Decodes the whole builder into a ValueSet and returns its entries, so every call does a full
     * decode pass.
     */
    override fun entries(): Set<Map.Entry<String, List<String>>> {
        return (ParameterDecoder.decode(`object` as MapValuesBuilder) as ValueSet).entries()
    }

    /**
     * Each stored key goes through the same helper before collection into a set, so two keys that
     * come out as the same string are reported once.
     */
    override fun names(): Set<String> {
        return (`object` as MapValuesBuilder).values.keys
            .map { io.ktor.http.a_2.e(it, 0, 0, false, 15) }
            .toSet()
    }

    /**
     * The value must be an ApiResponse or null, and any other type fails at the cast.
     */
    override fun onNext(value: Any?) {
        // A null response is rejected; any other response is forwarded inside a CallResult.
        if ((value as ApiResponse?) == null) {
            throw NullPointerException("response == null")
        }
        // The response goes in the value slot and the error slot is left null. onError fills the
        // opposite slot.
        val result = CallResult(value, null)
        (`object` as StreamObserver).onNext(result)
    }

    /**
     * unlock and lock delegate directly to the Lock, so callers must keep the usual pairing and
     * call unlock only while holding the lock.
     */
    override fun unlock() {
        (`object` as Lock).unlock()
    }

    override fun lock() {
        (`object` as Lock).lock()
    }

    /**
     * The name and every value go through the same helper, with the flag false for the name and
     * true for values, before storage. getAll converts its name the same way so it finds these
     * keys.
     */
    override fun appendAll(name: String, values: Iterable<String>) {
        val encodedName = io.ktor.http.a_2.f(name, false)
        val encodedValues = values.map { io.ktor.http.a_2.f(it, true) }
        (`object` as MapValuesBuilder).appendAll(encodedName, encodedValues)
    }

    override fun onSubscribe(subscription: Cancelable) {
        (`object` as StreamObserver).onSubscribe(subscription)
    }

    /**
     * The null second argument is passed through, and provider exceptions propagate unchanged.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any? {
        return (`object` as EngineProvider).getInstance(algorithm, null)
    }

    override fun visitEnd() {}

    override fun visitClassLiteral(name: Identifier, value: ClassLiteral) {}

    /**
     * Only an array argument named "b" gets a collector, built with this instance and 2. Returning
     * null for any other name tells the reader to skip that array.
     */
    override fun visitArray(name: Identifier): ArrayArgumentCallback? {
        if ("b" == name.asString()) {
            return ArrayElementCollector(this, 2)
        }
        return null
    }

    /**
     * Returns null when no values exist under the converted name. Otherwise each stored value is
     * converted back before it is returned.
     */
    override fun getAll(name: String): List<String>? {
        val encodedName = io.ktor.http.a_2.f(name, false)
        val values = (`object` as MapValuesBuilder).getAll(encodedName)
        return values?.map { io.ktor.http.a_2.e(it, 0, 0, true, 11) }
    }

    /**
     * Nested annotation arguments are not visited.
     */
    override fun visitNested(classId: ClassIdentifier, name: Identifier): AnnotationArgumentCallback? {
        return null
    }

    /**
     * Copies the input field's current text into the session's email field on every change.
     * Nothing happens when the binding has no session or the session's email is null.
     */
    override fun onTextChanged() {
        val binding: SessionButtonBinding = `object` as EmailLoginBinding
        val text = binding.inputField.text.toString()
        val viewModel = binding.session
        if (viewModel != null) {
            val email = viewModel.email
            if (email != null) {
                email.set(text)
            }
        }
    }

    /**
     * Produces a new instance from the stored target. Tag 2 allocates the Class without running
     * any constructor, tag 3 builds an empty EnumMap from a parameterized type, and every other
     * tag calls a no-arg Constructor.
     */
    override fun construct(): Any {
        val target = `object`
        when (objectType) {
            2 -> {
                val c1 = target as Class<*>
                try {
                    // Allocation bypasses constructors, so field initializers do not run. Any
                    // failure is rewrapped with guidance about registering a creator or adding a
                    // no-args constructor.
                    return UnsafeAllocator.INSTANCE.newInstance(c1)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + c1 +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
            // A raw EnumMap has no key type to read, so both a non-parameterized type and a first
            // type argument that is not a Class are rejected. For example, EnumMap<E, V> with enum
            // class E passes, and E becomes the key class.
            3 -> {
                val type = target as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                val keyType = type.actualTypeArguments[0]
                if (keyType !is Class<*>) {
                    throw JsonIOException("Invalid EnumMap type: " + type.toString())
                }
                // the key type is erased at runtime, so any enum class can stand in for it
                return EnumMap<NoLookupLocation, Any>(keyType as Class<NoLookupLocation>)
            }
            else -> {
                val constructor = target as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The wrapped cause is passed on instead of the wrapper, so the caller sees
                    // the exception thrown by the constructor body itself.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describeConstructor(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    val accessHelper = ReflectionUtils.accessHelper
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Handles one native results notification by cloning the pointer and freezing the live
     * reference against the realm's current version. It then builds an event and offers it to the
     * flow's producer.
     */
    override fun onChange(pointer: Long) {
        val interopState = y_2.a
        val realmClone = realmcJNI.realm_clone(pointer)
        val wrapper = LongPointerWrapper<Nothing>(realmClone, true)
        val context = `object` as ResultsChangeContext
        val reference = context.reference as LiveReference
        val frozen: LiveReference?
        if (reference.isValid()) {
            frozen = reference.freeze((context.realm as io.realm.kotlin.internal.c_2).v0().d())
        } else {
            frozen = null
        }
        val flowState = context.flowState as ChangeFlowState
        if (frozen == null) {
            throw RuntimeException("Results should never have been deleted")
        }
        val event: ChangeEvent
        // The first notification carries only the frozen results, because there is no earlier
        // state to diff against. The flag is cleared so that every later notification includes a
        // change set.
        if (flowState.firstEvent) {
            flowState.firstEvent = false
            val frozenResults = frozen as FrozenResults
            event = ChangeEvent(frozenResults)
        } else {
            val frozenResults = frozen as FrozenResults
            // The builder is filled through the cloned pointer wrapper, and the index arrays and
            // range arrays are then read back from it.
            val changes = ChangeBuilder()
            io.realm.kotlin.internal.interop.l_2.d(wrapper, changes)
            io.realm.kotlin.internal.interop.l_2.e(wrapper, changes)
            // reading the collected changes fails if the native side left one of them unset
            val deletions = changes.deletionIndices
            val insertions = changes.insertionIndices
            val modificationsAfter = changes.modificationIndicesAfter
            val deletionRanges = changes.deletionRanges as Array<IndexRange>
            val insertionRanges = changes.insertionRanges as Array<IndexRange>
            val modificationRangesAfter = changes.modificationRangesAfter as Array<IndexRange>
            val changeSet = ListChangeSet(deletions, insertions, modificationsAfter, deletionRanges, insertionRanges, modificationRangesAfter)
            event = ChangeEvent(frozenResults, changeSet)
        }
        val producer = flowState.producer as ProducerChannel
        val sendResult = (producer as kotlinx.coroutines.channels.b_2).i.l(event)
        val error: CancellationException?
        if (sendResult !is ClosedResult && sendResult is FailedResult) {
            error = CancellationException("Cannot deliver object notifications. Increase dispatcher processing resources or buffer the flow with buffer(...)")
        } else {
            error = null
        }
        // A delivery failure cancels the producer's scope, which ends the flow for its collector
        // instead of dropping the notification silently.
        if (error != null) {
            ScopeCancellation.cancel(producer, error)
        }
        if (frozen == null) {
            (producer as kotlinx.coroutines.channels.b_2).e(null)
        }
    }

    /**
     * The completion signal passes straight through to the wrapped observer, with no wrapping of
     * its own.
     */
    override fun onComplete() {
        (`object` as StreamObserver).onComplete()
    }

    /**
     * Turns an upstream error into a CallResult that holds the error, delivers it with onNext and
     * then completes the wrapped observer. A null error throws NullPointerException inside the
     * try, so it too ends up at the observer's onError.
     */
    override fun onError(error: Throwable?) {
        val observer = `object` as StreamObserver
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult(null, error))
        } catch (e2: Throwable) {
            try {
                observer.onError(e2)
            } catch (e3: Throwable) {
                FatalErrors.throwIfFatal(e3)
                ErrorHooks.onError(CompositeException(e2, e3))
            }
            // After a failed delivery, onComplete is skipped, so the observer gets either onError
            // or onComplete but never both from this path.
            return
        }
        observer.onComplete()
    }

    /**
     * Item selections are never consumed here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * A showing overflow menu causes the window callback to be told the panel closed. Otherwise
     * the panel is prepared first, and the menu is reported opened only if preparation returns
     * true.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val host = `object` as ToolbarMenuHost
        val overflowMenuShowing = host.decorToolbar.toolbar.isOverflowMenuShowing()
        val callback = host.windowCallback
        if (overflowMenuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    /**
     * Pushes [piece] on the stack, merging it with smaller pieces on top so that lengths stay balanced.
     */
    override fun balance(piece: ByteSequence) {
        // A balanced piece is placed on the stack directly or merged with it. An unbalanced piece
        // must be a RopeSequence and is split instead.
        if (piece.isBalanced()) {
            val size = piece.size()
            val thresholds = RopeSequence.lengthThresholds
            // Finds the index of the largest threshold not above size. With hypothetical
            // thresholds [1,2,3,5,8] and size 4, binarySearch returns -4, which becomes -3 and
            // then 2, and thresholds[2] is 3. An exact match keeps its own index.
            var depth = Arrays.binarySearch(thresholds, size)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // This is the threshold just above the piece's size. A piece whose size falls in the
            // last band would make this index run off the array.
            val nextThreshold = thresholds[depth + 1]
            val stack = `object` as Stack<ByteSequence>
            // A top piece shorter than nextThreshold is too small to stay separate, so it is
            // merged. Any top piece at least that long lets the new piece be pushed as is.
            if (!stack.isEmpty() && stack.peek().size() < nextThreshold) {
                val currentThreshold = thresholds[depth]
                var combined = stack.pop()
                // Smaller pieces below the top are folded in first, each as the left side, so the
                // original byte order is kept.
                while (!stack.isEmpty() && stack.peek().size() < currentThreshold) {
                    val left = stack.pop()
                    combined = RopeSequence(left, combined)
                }
                var rope = RopeSequence(combined, piece)
                // The combined rope keeps absorbing stack pieces shorter than the threshold above
                // its own length. It stops at the first piece at least that long, which keeps
                // lengths on the stack decreasing from bottom to top.
                while (!stack.isEmpty()) {
                    val lengths = RopeSequence.lengthThresholds
                    var index = Arrays.binarySearch(lengths, rope.totalLength)
                    if (index < 0) {
                        index++
                        index = -index - 1
                    }
                    // This moves from the largest threshold not above the rope's length to the
                    // next one up, just as nextThreshold does above.
                    index++
                    val threshold = lengths[index]
                    if (stack.peek().size() >= threshold) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeSequence(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(piece)
        } else {
            // Only RopeSequence can be unbalanced, and any other unbalanced type is rejected with
            // a message naming its class.
            if (piece !is RopeSequence) {
                val className = piece.javaClass.toString()
                val capacity = className.length + 49
                val message = StringHelpers.concat(StringBuilder(capacity), "Has a new type of ByteString been created? Found ", className)
                throw IllegalArgumentException(message)
            }
            // Balancing the left half before the right half pushes the leaves in their original
            // order.
            balance(piece.left)
            balance(piece.right)
        }
    }

    /**
     * Dims the image while it is pressed, and onPressEnd restores it.
     */
    override fun onPressStart() {
        (`object` as CircleImageView).alpha = 0.3f
    }

    /**
     * Writes value with the stored configuration's encoders and its null-value setting, then
     * returns the text accumulated in the StringWriter. After an IOException it returns whatever
     * was written before the exception.
     */
    fun encode(value: Any?): String {
        val writer = StringWriter()
        try {
            val config = `object` as EncoderConfig
            val valueWriter = ValueWriter(
                writer,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNullValues
            )
            // finish and flush run only after write has returned, so the returned text is complete
            // only when no exception occurred.
            valueWriter.write(value)
            valueWriter.finish()
            valueWriter.output.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    /**
     * Reads from the list stored by the type-table constructor, so the index must be within that
     * list's bounds.
     */
    fun getType(index: Int): ProtoBuf.Type {
        return (`object` as List<*>)[index] as ProtoBuf.Type
    }

    override fun visitValue(name: Identifier, value: Any?) {}

    /**
     * Returns false when the provider has no realm or the query on _id with bookingId finds no
     * booking. Otherwise it returns the booking's offline-paid flag.
     */
    fun isBookingPaid(bookingId: Int): Boolean {
        val realm = ((`object` as RealmDataSource).syncManager as RealmSyncManager).realmProvider.getRealm()
        var paid = false
        if (realm != null) {
            val booking = realm.i(BookingRealmSync::class, "_id == \$0", bookingId).b().a() as BookingRealmSync?
            if (booking != null) {
                paid = booking.isOfflinePaid
            }
        }
        return paid
    }

    /**
     * Resolves a class to its entry, recursing through declaring classes for nested ones.
     */
    fun resolveClassEntry(javaClass: a_2): ClassEntry? {
        val fqName = javaClass.d()
        if (fqName != null) {
            LightClassOriginKind.values()
        }
        val declaringClass = javaClass.a.declaringClass
        var result: ClassEntry? = null
        val outerClass = if (declaringClass != null) a_2(declaringClass) else null
        // For a nested class, the outer class is resolved first, and the name is then looked up in
        // the outer entry's inner-classes scope. A missing outer entry, or a classifier that is
        // not a ClassEntry, gives null, and the package path is never tried for nested classes.
        if (outerClass != null) {
            val outerEntry = resolveClassEntry(outerClass)
            val scope = outerEntry?.innerClassesScope()
            val classifier = scope?.findClassifier(javaClass.f(), NoLookupLocation.FROM_JAVA_LOADER)
            return if (classifier is ClassEntry) classifier else result
        }
        if (fqName == null) {
            return null
        }
        val parent = fqName.parent()
        // Only the first package found under the parent name is used, and its class resolver
        // produces the result. When no package is found, the result stays null.
        val fragment = (`object` as JavaPackageFinder).findPackages(parent).firstOrNull() as JavaPackageFragment?
        if (fragment != null) {
            val resolver = fragment.context.classResolver
            result = resolver.resolveClass(javaClass.f(), javaClass)
        }
        return result
    }
}
