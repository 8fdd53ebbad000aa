// The rest of app.util.ObjectUtils (app/src/main/java/app/util/ObjectUtils.kt holds its formatDate, the
// one member app code uses): library internals (Facebook, Realm Kotlin, kotlin-reflect) merged into
// one class; not compiled. The lines stand as they were, the class declared here as in the first commit.
// LongPointerWrapper.ptr is internal to the interop module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.widget.EdgeEffect
import app.builtins.BuiltIns
import app.builtins.BuiltinNames
import app.builtins.SuspendFunctionTypes
import app.continuation.SuspendContinuation
import app.coroutines.CancellableContinuation
import app.descriptorimpl.PackageFragmentImpl
import app.deserialization.CallableMemberDescriptor
import app.deserialization.ClassDescriptor
import app.deserialization.PackageFragment
import app.deserialization.TypeAliasDescriptor
import app.deserialization.TypeParameterDescriptor
import app.dynamic.RealmIdentifierList
import app.eventdeactivation.ParameterRule
import app.functions.NoOpFunctions
import app.functiontypes.FunctionTypeUtils
import app.http.StringValuesMap
import app.inlineclasses.InlineClasses
import app.intrinsics.ContinuationIntrinsics
import app.jvmload.NullabilityAnnotations
import app.jvmload.SpecialJvmNames
import app.jvmnames.JvmClassNames
import app.jvmtypes.JvmType
import app.jvmtypes.JvmTypeFactory
import app.jvmtypes.TypeMappingMode
import app.kreflect.ReflectedClass
import app.kreflect.ReflectedType
import app.logging.SdkLogger
import app.names.SpecialNames
import app.platform.JavaClassMapping
import app.realm.ObjectIdentifier
import app.realm.RealmObjectInternal
import app.realm.RealmObjectReference
import app.realm.RealmReference
import app.realmcompanion.RealmCompanions
import app.realmtypes.ObjectIdentifierHolder
import app.reflect.KCallableLike
import app.reflect.KTypeInfo
import app.reflect.TypeProjectionInfo
import app.sdk.SdkContext
import app.support.ErrorTypes
import app.support.RealmMediator
import app.tasks.DirectExecutor
import app.tasks.TaskCompletionListener
import app.typealiases.TypeAliasImpl
import app.typeinfo.ReifiedTypeInfo
import app.typemapping.TypeBoxing
import app.types.IntersectionConstructor
import app.types.KotlinType
import app.types.TypeArgumentProjection
import app.types.TypeAttributeSet
import app.types.TypeConstructor
import app.types.TypeFactory
import app.types.TypeProjection
import app.typesystem.ClassicTypeSystem
import app.typesystem.TypeSystemChecks
import app.typeutils.TypeUtilsExt
import app.widget.BookingSelectedEvent
import app.widget.EdgeEffectApi21
import app.widget.EdgeEffectApi31
import com.facebook.LoggingBehavior
import com.google.android.gms.tasks.Task
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.g_2
import io.realm.kotlin.internal.interop.l_2
import io.realm.kotlin.internal.interop.realmcJNI
import io.realm.kotlin.internal.interop.y_2
import java.lang.reflect.Type
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.k_2
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import kotlin.reflect.jvm.internal.impl.types.Variance
import org.json.JSONObject

abstract class ObjectUtils : BookingSelectedEvent {

    companion object {
        @JvmField
        var enabled = false

        /**
         * Saves Cloudbridge credentials to preferences.
         * @param nameDict
         */
        @JvmStatic
        fun saveCloudBridgeCredentials(nameDict: HashMap<String, Any>) {
            // The credentials are written only when dataset_id, endpoint and access_key are all
            // present; one missing key leaves the stored values unchanged. Each value is stored
            // through toString, so a number is kept as its text. apply() writes asynchronously.
            val applicationContext = SdkContext.getApplicationContext()
            // Mode 0 is Context.MODE_PRIVATE. A null preferences object ends the call without
            // writing.
            val settings =
                applicationContext.getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", 0) ?: return
            val datasetId = nameDict["dataset_id"]
            val url = nameDict["endpoint"]
            val accessKey = nameDict["access_key"]
            if (datasetId != null && url != null && accessKey != null) {
                val editor = settings.edit()
                editor.putString("dataset_id", datasetId.toString())
                editor.putString("endpoint", url.toString())
                editor.putString("access_key", accessKey.toString())
                editor.apply()
                // The log prints the dataset id and endpoint, but the access key appears only as
                // three asterisks.
                SdkLogger.log(
                    LoggingBehavior.APP_EVENTS,
                    "K0.a",
                    " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    datasetId,
                    url,
                    "***"
                )
            }
        }

        /**
         * Only ASCII A to Z change, so the result does not depend on the locale. For example,
         * "ÀBc" becomes "Àbc".
         */
        @JvmStatic
        fun toLowerCaseAscii(s: String): String {
            val builder = StringBuilder(s.length)
            for (c in s) {
                builder.append(if (c in 'A'..'Z') Character.toLowerCase(c) else c)
            }
            return builder.toString()
        }

        @JvmStatic
        fun createTypeAdapter(
            kClass: KCallableLike,
            kType: KTypeInfo?,
            reifiedType: Type?,
        ): ReifiedTypeInfo {
            return ReifiedTypeInfo(kClass, kType, reifiedType)
        }

        /**
         * Creates an instance through the mediator and fetches the native object named by link's
         * two fields from the realm's database pointer. It then binds the instance to that
         * pointer, so the returned object is backed by native data.
         */
        @JvmStatic
        fun getRealmObject(
            link: g_2,
            clazz: KCallableLike,
            mediator: RealmMediator,
            realm: RealmReference,
        ): RealmObjectInternal {
            val obj = mediator.createInstance(clazz)
            val pointer = realm.dbPointer
            // dbPointer must be a LongPointerWrapper; any other pointer type throws
            // ClassCastException.
            val realmPtr = (pointer as LongPointerWrapper<*>).ptr
            // Touches the interop class so it is initialized before the native call.
            y_2.a
            val ptr = realmcJNI.realm_get_object(realmPtr, link.a, link.b)
            initObjectReference(obj, realm, mediator, clazz, LongPointerWrapper<Nothing>(ptr))
            return obj
        }

        /**
         * Same binding as getRealmObject, but the caller already holds the native pointer, so no
         * lookup is made.
         */
        @JvmStatic
        fun getRealmObjectForPointer(
            wrapper: LongPointerWrapper<*>,
            clazz: KCallableLike,
            mediator: RealmMediator,
            realm: RealmReference,
        ): RealmObjectInternal {
            val obj = mediator.createInstance(clazz)
            initObjectReference(obj, realm, mediator, clazz, wrapper)
            return obj
        }

        /**
         * Returns null for an object without a Realm reference, instead of the
         * IllegalStateException that getObjectIdentifier raises.
         */
        @JvmStatic
        fun getObjectIdentifierOrNull(holder: ObjectIdentifierHolder): ObjectIdentifier? {
            return if (getObjectReference(holder) != null) getObjectIdentifier(holder) else null
        }

        // Maps a single-bit type flag to its bit position.
        @JvmStatic
        fun getTypeIndex(type: Int): Int {
            // Only the single powers of two from 1 to 256 are accepted. For example, 32 gives 5,
            // while a combined flag such as 3, or 0, throws IllegalArgumentException.
            return when (type) {
                1 -> 0
                2 -> 1
                4 -> 2
                8 -> 3
                16 -> 4
                32 -> 5
                64 -> 6
                128 -> 7
                256 -> 8
                else -> throw IllegalArgumentException("type needs to be >= FIRST and <= LAST, type=$type")
            }
        }

        /**
         * Builds a JVM internal name recursively. Package segments are joined with '/' and nested
         * classes are appended after '$', so Inner in Outer in package a.b gives a/b/Outer$Inner;
         * in the root package it gives Outer$Inner. Special or missing names use NO_NAME_PROVIDED,
         * any other container throws, and typeMappingConfiguration is only passed down.
         */
        @JvmStatic
        fun getInternalName(klass: ClassDescriptor, typeMappingConfiguration: JvmTypeFactory): String {
            val container = klass.containingDeclaration
            var name = klass.name
            if (name == null || name.isSpecial) {
                name = SpecialNames.NO_NAME_PROVIDED
            }
            val simpleName = name.asString()

            return when (container) {
                is PackageFragment -> {
                    // A package fragment that is not a PackageFragmentImpl fails this cast with
                    // ClassCastException.
                    val fqName = (container as PackageFragmentImpl).fqName
                    if (fqName.isRoot()) simpleName else fqName.asString().replace('.', '/') + "/" + simpleName
                }

                is ClassDescriptor -> {
                    getInternalName(container, typeMappingConfiguration) + "$" + simpleName
                }

                else -> {
                    throw IllegalArgumentException("Unexpected container: $container for $klass")
                }
            }
        }

        /**
         * Each key whose value is a JSON object adds one rule to the shared list. Non-objects and
         * entries whose k is missing or empty are skipped. The split does not trim, so "a, b"
         * yields "a" and " b". Calling this twice with the same JSON adds duplicate rules.
         */
        @JvmStatic
        fun loadParameterRules(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val rule = json.optJSONObject(key) ?: continue
                val k = rule.optString("k")
                val v = rule.optString("v")
                if (k.isEmpty()) {
                    continue
                }
                // For {"p":{"k":"a,b","v":"x"}} this adds ParameterRule("p", "x", ["a", "b"]).
                ParameterRule.getRules().add(ParameterRule(key, v, k.split(",")))
            }
        }

        /**
         * Below API 31 no distance is read from the effect, and the result is always 0.0f.
         */
        @JvmStatic
        fun getPullDistance(effect: EdgeEffect): Float =
            if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.getDistance(effect) else 0.0f

        /**
         * On API 31 and later the effect reports how much of the pull it consumed. Older versions
         * pull through the API 21 path and report the whole deltaDistance as consumed.
         */
        @JvmStatic
        fun onPullDistance(
            effect: EdgeEffect,
            deltaDistance: Float,
            displacement: Float,
        ): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            EdgeEffectApi21.onPull(effect, deltaDistance, displacement)
            return deltaDistance
        }

        /**
         * Requires the name to be in shortNames, and then one of two conditions. Either the value
         * from a_2.c is in fqNames and the member has no value parameters, or the member is a
         * built-in and some overridden descriptor passes this same check recursively. && binds
         * tighter than ||, so the no-parameter rule applies only to the first condition.
         */
        @JvmStatic
        fun isOverridingBuiltin(callableMemberDescriptor: CallableMemberDescriptor): Boolean =
            callableMemberDescriptor.name in SpecialJvmNames.shortNames &&
                    (a_2.c(callableMemberDescriptor) in SpecialJvmNames.fqNames &&
                            callableMemberDescriptor.valueParameters.isEmpty() ||
                            BuiltIns.isBuiltIn(callableMemberDescriptor) &&
                            callableMemberDescriptor.overriddenDescriptors.any { isOverridingBuiltin(it) })

        /**
         * Returns the last element a progression actually reaches. For start 0, end 10 and step 3,
         * the offsets give 10 minus ((1 - 0) mod 3) = 9. For start 10, end 0 and step -3, they
         * give 0 + ((1 - 0) mod 3) = 1. An empty or single-element range returns end unchanged.
         */
        @JvmStatic
        fun getProgressionLastElement(
            start: Int,
            end: Int,
            step: Int,
        ): Int = when {
            step > 0 -> if (start >= end) end else end - positiveMod(positiveMod(end, step) - positiveMod(start, step), step)
            step < 0 -> if (start <= end) end else end + positiveMod(positiveMod(start, -step) - positiveMod(end, -step), -step)
            else -> throw IllegalArgumentException("Step is zero.")
        }

        /**
         * Kotlin's % keeps the sign of the dividend: -1 % 3 is -1, which is shifted to 2. The
         * difference in getProgressionLastElement can be negative, so this shift is needed.
         */
        private fun positiveMod(value: Int, mod: Int): Int {
            val remainder = value % mod
            return if (remainder < 0) remainder + mod else remainder
        }

        /**
         * Only an ASCII lowercase first letter is uppercased, so "über" and "Abc" come back
         * unchanged and an empty string is returned as is.
         */
        @JvmStatic
        fun capitalize(s: String): String =
            if (s.isEmpty()) s else if (s[0] in 'a'..'z') Character.toUpperCase(s[0]) + s.substring(1) else s

        /**
         * An idx outside the string throws StringIndexOutOfBoundsException rather than returning
         * false.
         */
        @JvmStatic
        fun isUpperAsciiAt(idx: Int, s: String): Boolean {
            return s[idx] in 'A'..'Z'
        }


        /**
         * Chooses the class name and then replaces any earlier object reference on the instance. A
         * RealmIdentifierList takes its name from the native table of its object pointer. Any
         * other instance takes the name from the companion of type, which throws when type has no
         * Realm companion.
         */
        @JvmStatic
        fun initObjectReference(
            instance: RealmObjectInternal,
            realm: RealmReference,
            mediator: RealmMediator,
            type: KCallableLike,
            wrapper: LongPointerWrapper<*>,
        ) {
            val className = if (instance is RealmIdentifierList<*>) {
                val pointer = realm.dbPointer
                val objectPtr = wrapper.ptr
                // Touches the interop class so it is initialized before the native call.
                y_2.a
                l_2.k(realmcJNI.realm_object_get_table(objectPtr), pointer).a
            } else {
                RealmCompanions.realmObjectCompanionOrThrow(type).io_realm_kotlin_className
            }

            instance.io_realm_kotlin_objectReference =
                RealmObjectReference(className, type, realm, mediator, wrapper)
        }

        /**
         * Returns the task's result right away when it is complete, otherwise suspends on
         * [continuation] until the task completes.
         */
        @JvmStatic
        fun awaitTask(task: Task<*>, continuation: SuspendContinuation<Any?>): Any? =
            if (!task.isComplete) {
                // The continuation is intercepted before wrapping, so the task's completion
                // listener resumes it through its dispatcher. cancellable.result becomes the value
                // of this call while the task is pending.
                val cancellable = CancellableContinuation(1, ContinuationIntrinsics.intercepted(continuation))
                cancellable.initCancellability()
                task.addOnCompleteListener(DirectExecutor.INSTANCE, TaskCompletionListener(cancellable))
                cancellable.result
            } else {
                // A stored exception wins over cancellation. A task that completed normally
                // returns its result, which may be null.
                val exception = task.exception
                when {
                    exception != null -> throw exception
                    task.isCanceled -> throw CancellationException("Task $task was cancelled normally.")
                    else -> task.result
                }
            }

        @JvmStatic
        fun coerceNumber(s: String?, obj: Double, coercedType: KCallableLike): Any {
            val double = obj
            return when (coercedType) {
                // Every integral target except Long goes through toInt first. Double.toInt truncates toward
                // zero and saturates at the Int bounds, and NaN becomes 0. The narrower
                // conversions then keep only the low bits: 70000.0 becomes 70000, then the Short
                // 4464.
                k_2.a.b(Short::class.javaPrimitiveType!!) -> double.toInt()
                    .toShort()

                k_2.a.b(Int::class.javaPrimitiveType!!) -> double.toInt()
                k_2.a.b(Byte::class.javaPrimitiveType!!) -> double.toInt()
                    .toByte()

                // Char goes through the integer code, so 65.0 becomes 'A', and the conversion
                // keeps the low 16 bits of the Int.
                k_2.a.b(Char::class.javaPrimitiveType!!) -> double.toInt()
                    .toChar()

                // Long converts directly and does not saturate at the Int bounds. For example,
                // 3.0E10 stays 30000000000.
                k_2.a.b(Long::class.javaPrimitiveType!!) -> double
                    .toLong()

                // Double is returned unchanged. Float rounds to the nearest float, so a value such
                // as 0.1 loses precision.
                k_2.a.b(Double::class.javaPrimitiveType!!) -> double
                k_2.a.b(Float::class.javaPrimitiveType!!) -> double.toFloat()

                else -> throw IllegalArgumentException("Cannot coerce type of property '\$" + s + "' to '" + coercedType.qualifiedName + "'.")
            }
        }

        /**
         * An unmanaged object fails with IllegalStateException. For a managed object the
         * identifier combines the class key, the native object key, the version id of
         * currentRealm, and the configuration path of the realm's owner.
         */
        @JvmStatic
        fun getObjectIdentifier(holder: ObjectIdentifierHolder): ObjectIdentifier {
            val objectReference = getObjectReference(holder)
                ?: error("Identifier can only be calculated for managed objects.")

            val classKey = objectReference.metadata.classKey
            val objectPtr = objectReference.objectPointer.ptr
            // Touches the interop class so it is initialized before the native call.
            y_2.a
            val objectKey = realmcJNI.realm_object_get_key(objectPtr)
            return ObjectIdentifier(
                classKey,
                objectKey,
                objectReference.currentRealm.versionId,
                objectReference.realm.owner.configuration.path,
            )
        }

        /**
         * Only a ReflectedClass that has a descriptor is accepted; anything else throws
         * KotlinReflectionInternalError. The argument count must equal the type parameter count,
         * so a two-parameter class given one argument throws IllegalArgumentException.
         */
        @JvmStatic
        fun createKotlinType(
            cl: KCallableLike,
            arguments: List<*>,
            nullable: Boolean,
            annotations: List<*>,
        ): ReflectedType {
            val reflectedClass = cl as? ReflectedClass
                ?: throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $cl (${cl.javaClass})")

            val descriptor = reflectedClass.descriptor
                ?: throw KotlinReflectionInternalError("Cannot create type for an unsupported classifier: $cl (${cl.javaClass})")

            val typeConstructor = descriptor.typeConstructor
            val parameters = typeConstructor.parameters
            if (parameters.size != arguments.size) {
                throw IllegalArgumentException("Class declares ${parameters.size} type parameters, but ${arguments.size} were provided.")
            }

            val attributes =
                if (annotations.isEmpty()) TypeAttributeSet.EMPTY else TypeAttributeSet.EMPTY

            val typeParameters = typeConstructor.parameters
            // Each argument must be a TypeProjectionInfo. A null variance builds the projection
            // from the type parameter at the same index. Every other variance needs a type, and
            // the `!!` throws NullPointerException when it is missing.
            val typeArguments = arguments.mapIndexed { i, argument ->
                val projection = argument as TypeProjectionInfo
                val kotlinType = (projection.type as ReflectedType?)?.type

                when (projection.variance) {
                    KVariance.INVARIANT -> TypeArgumentProjection(Variance.INVARIANT, kotlinType!!)
                    KVariance.IN -> TypeArgumentProjection(Variance.IN_VARIANCE, kotlinType!!)
                    KVariance.OUT -> TypeArgumentProjection(Variance.OUT_VARIANCE, kotlinType!!)
                    null -> TypeArgumentProjection(typeParameters[i])
                }
            }

            // The arguments, attributes, constructor and nullable flag make one simple type, which
            // is wrapped with null as its second value.
            val simpleType = TypeFactory.simpleType(typeArguments, attributes, typeConstructor, nullable)

            return ReflectedType(simpleType, null)
        }

        /**
         * Two characters make one byte, high nibble first, and both cases are accepted. For
         * example, "0aFF" gives the bytes 10 and -1, and an empty string gives an empty array.
         */
        @JvmStatic
        fun hexToBytes(hexString: String): ByteArray {
            // An odd length throws IllegalArgumentException before any byte is built.
            require(hexString.length % 2 == 0)
            { "Expected a string of even length" }
            return ByteArray(hexString.length / 2) { i ->
                val char0 = hexString[i * 2]
                val char1 = hexString[(i * 2) + 1]

                // Character.digit returns -1 for a character that is not a base-16 digit, and the
                // check below turns that into IllegalArgumentException.
                val val0: Int = Character.digit(char0, 16)
                val val1: Int = Character.digit(char1, 16)

                require(!(val0 == -1 || val1 == -1))
                { "input is not hexadecimal" }

                ((val0 * 16) + val1).toByte()
            }
        }

        /**
         * Produces lowercase hex, two characters per byte, and reverses hexToBytes. Masking with
         * 0xFF maps negative bytes to 128 to 255, so the bytes 10 and -1 become "0aff".
         */
        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            val hexArray = "0123456789abcdef"
            return ByteArray(bytes.size * 2) { i ->
                val v = bytes[i / 2].toInt() and 0xFF
                // Each even output index takes the high nibble (v / 16) and each odd one the low
                // nibble (v % 16) of the same byte.
                val c = if (i % 2 == 1) hexArray[v % 16] else hexArray[v / 16]
                c.code.toByte()
            }.decodeToString()
        }

        /**
         * Identity is checked first, so two nulls are equal. A null receiver with a non-null other
         * gives false. Otherwise the receiver's equals decides.
         */
        @JvmStatic
        fun Any?.areEqualNullable(other: Any?): Boolean =
            this === other || this?.let { it == other } ?: false

        /**
         * Calls function once per entry, with the key and that key's list of values.
         */
        @JvmStatic
        fun StringValuesMap.forEachEntry(function: (String, List<String>) -> Unit) =
            entries().forEach { (key, values) ->
                function(key, values)
            }

        /**
         * Follows baseContext through nested wrappers until it finds an Application. A null base
         * or a non-wrapper context ends the loop, and error then throws IllegalStateException.
         */
        @JvmStatic
        fun Context.findApplication(): Application {
            if (this is Application) {
                return this
            }
            var context: Context? = this
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is Application) {
                    return context
                }
            }
            error("Could not find an Application in the given context: $this")
        }

        /**
         * A holder that is not a RealmObjectInternal throws ClassCastException. An unmanaged
         * object returns null.
         */
        @JvmStatic
        fun <T : ObjectIdentifierHolder> getObjectReference(holder: T): RealmObjectReference<T>? =
            @Suppress("UNCHECKED_CAST")
            (holder as RealmObjectInternal).io_realm_kotlin_objectReference as RealmObjectReference<T>?

        /**
         * Maps a Kotlin type to its JVM type, reporting mapped class types through [writeGenericType].
         */
        @JvmStatic
        fun kotlinUTypeToBinaryTypeInfo(
            kotlinUType: KotlinType,
            typeInfo: TypeMappingMode,
            writeGenericType: (KotlinType, Any, TypeMappingMode) -> Unit,
        ): Any {
            // Cases are tried in order: suspend function types, primitives, primitive arrays,
            // mapped built-ins, intersections, error types, arrays, inline classes, KClass in
            // annotations, classes, type parameters, then aliases. Only the primitive, mapped and
            // class results are reported to writeGenericType. Error types, arrays and KClass in
            // other modes are not.
            val factory = JvmTypeFactory.DEFAULT
            // A suspend function type is rebuilt as a plain function type with one extra
            // Continuation parameter, which takes the projection picked by c_2.n0 as its type
            // argument. The rebuilt type returns nullable Any, keeps the original nullability, and
            // is mapped again.
            if (FunctionTypeUtils.isSuspendFunctionType(kotlinUType)) {
                // Suspend function types are mapped as plain function types taking a continuation.
                val builtIns = TypeUtilsExt.getBuiltIns(kotlinUType)
                val annotations = kotlinUType.annotations
                val receiverType = FunctionTypeUtils.getReceiverTypeFromFunctionType(kotlinUType)
                val contextReceiverTypes = FunctionTypeUtils.getContextReceiverTypes(kotlinUType)
                val parameterTypes = FunctionTypeUtils.getValueParameterProjections(kotlinUType).map { it.type }
                val attributes = TypeAttributeSet.EMPTY
                val continuationConstructor = SuspendFunctionTypes.continuationClass.typeConstructor
                val returnType = (kotlin.collections.c_2.n0(kotlinUType.arguments) as TypeProjection).type
                return kotlinUTypeToBinaryTypeInfo(
                    FunctionTypeUtils.createFunctionType(
                        builtIns,
                        annotations,
                        receiverType,
                        contextReceiverTypes,
                        parameterTypes + TypeFactory.simpleType(
                            FunctionTypeUtils.singletonListOf(TypeUtilsExt.asTypeProjection(returnType)),
                            attributes,
                            continuationConstructor,
                            false,
                        ),
                        TypeUtilsExt.getBuiltIns(kotlinUType).nullableAnyType,
                        false,
                    ).withNullability(kotlinUType.isMarkedNullable),
                    typeInfo,
                    writeGenericType,
                )
            }

            val constructor = ClassicTypeSystem.INSTANCE.typeConstructorOf(kotlinUType)
            val isClassConstructor = TypeSystemChecks.isClassTypeConstructor(constructor)
            var jvmType: Any? = null
            if (isClassConstructor) {
                if (constructor !is TypeConstructor) {
                    throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                }
                val classifier = constructor.declarationDescriptor as ClassDescriptor
                val primitiveType = BuiltIns.getPrimitiveType(classifier)
                if (primitiveType != null) {
                    // Ordinals 0 to 7 select the JVM primitive. The nullable flag passed to
                    // boxIfNeeded counts both a nullable type and one carrying the
                    // enhanced-nullability annotation.
                    val primitive = when (primitiveType.ordinal) {
                        0 -> JvmType.BOOLEAN
                        1 -> JvmType.CHAR
                        2 -> JvmType.BYTE
                        3 -> JvmType.SHORT
                        4 -> JvmType.INT
                        5 -> JvmType.FLOAT
                        6 -> JvmType.LONG
                        7 -> JvmType.DOUBLE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val nullable = TypeSystemChecks.isNullableType(kotlinUType) ||
                            TypeSystemChecks.hasAnnotation(
                                kotlinUType,
                                NullabilityAnnotations.ENHANCED_NULLABILITY_ANNOTATION
                            )
                    jvmType = TypeBoxing.boxIfNeeded(primitive, nullable)
                } else {
                    if (constructor !is TypeConstructor) {
                        throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                    }
                    val arrayClassifier = constructor.declarationDescriptor as ClassDescriptor
                    val arrayType = BuiltIns.getPrimitiveArrayType(arrayClassifier)
                    // A primitive array descriptor is "[" followed by the element's c() text.
                    if (arrayType != null) {
                        val builder = StringBuilder("[")
                        val elementType = JvmPrimitiveType.v.get(arrayType) as JvmPrimitiveType
                        jvmType = JvmTypeFactory.createFromString(builder.append(elementType.c()).toString())
                    } else {
                        if (constructor !is TypeConstructor) {
                            throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                        }
                        val declaration = constructor.declarationDescriptor
                        if (declaration != null && BuiltIns.isUnderKotlinPackage(declaration)) {
                            if (constructor !is TypeConstructor) {
                                throw IllegalArgumentException("ClassicTypeSystemContext couldn't handle: $constructor, ${constructor::class}")
                            }
                            val builtinClass = constructor.declarationDescriptor as ClassDescriptor
                            val fqNameUnsafe = a_2.h(builtinClass)
                            val classId = JavaClassMapping.mapKotlinToJava(fqNameUnsafe)
                            // Only a Kotlin built-in that has a Java class id is mapped here. A
                            // mutable-collection Java id is mapped only when
                            // typeInfo.collectionsToJava is set; otherwise it falls to the class
                            // branch further down.
                            if (classId != null) {
                                // Mutable collection types keep their own mapping unless collections map to Java.
                                if (typeInfo.collectionsToJava ||
                                    JavaClassMapping.mutabilityMappings.none { it.javaClassId == classId }
                                ) {
                                    jvmType = JvmTypeFactory.createObjectType(JvmClassNames.internalNameOf(classId))
                                }
                            }
                        }
                    }
                }
            }
            // A type mapped in any of the branches above is passed to boxIfNeeded with
            // needPrimitiveBoxing, reported once, and returned.
            if (jvmType != null) {
                val boxed = TypeBoxing.boxIfNeeded(jvmType, typeInfo.needPrimitiveBoxing)
                writeGenericType(kotlinUType, boxed, typeInfo)
                return boxed
            }

            val typeConstructor = kotlinUType.constructor
            // An intersection type is mapped through its alternative type with star-projected
            // arguments. When no alternative exists, an AssertionError lists the intersected
            // types.
            if (typeConstructor is IntersectionConstructor) {
                val alternativeType = typeConstructor.alternativeType
                    ?: throw AssertionError(
                        "There should be no intersection type in existing descriptors, but found: "
                            .concat(typeConstructor.intersectedTypes.joinToString())
                    )
                return kotlinUTypeToBinaryTypeInfo(
                    TypeUtilsExt.replaceArgumentsWithStarProjections(alternativeType),
                    typeInfo,
                    writeGenericType,
                )
            }

            val descriptor = typeConstructor.declarationDescriptor
                ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinUType")
            // An error type maps to the fixed name error/NonExistentClass and is never reported to
            // writeGenericType.
            if (ErrorTypes.isError(descriptor)) {
                val errorType = JvmTypeFactory.createObjectType("error/NonExistentClass")
                descriptor as ClassDescriptor
                return errorType
            }

            val isClass = descriptor is ClassDescriptor
            val forAnnotationParameter = typeInfo.isForAnnotationParameter
            // An array must have exactly one type argument. An in-projected element maps to
            // java/lang/Object, so such an array becomes an Object array.
            if (isClass && BuiltIns.isArray(kotlinUType)) {
                if (kotlinUType.arguments.size != 1) {
                    throw UnsupportedOperationException("arrays must have one type argument")
                }
                val memberProjection = kotlinUType.arguments[0] as TypeProjection
                val memberType = memberProjection.type
                val arrayElementType = if (memberProjection.projectionKind == Variance.IN_VARIANCE) {
                    JvmTypeFactory.createObjectType("java/lang/Object")
                } else {
                    val variance = memberProjection.projectionKind
                    // Outside annotation parameters, the element mode comes from the matching
                    // variance mode, falling back to typeInfo itself when that mode is null.
                    // Annotation parameters keep typeInfo.
                    val memberMode = if (!forAnnotationParameter) {
                        when (variance.ordinal) {
                            0 -> typeInfo.genericInvariantArgumentMode ?: typeInfo
                            1 -> typeInfo.genericContravariantArgumentMode ?: typeInfo
                            else -> typeInfo.genericArgumentMode ?: typeInfo
                        }
                    } else {
                        typeInfo
                    }
                    kotlinUTypeToBinaryTypeInfo(memberType, memberMode, writeGenericType)
                }
                return JvmTypeFactory.createFromString("[" + JvmTypeFactory.toDescriptorString(arrayElementType as JvmType))
            }

            if (isClass) {
                // An inline class not yet unwrapped is mapped through its expanded underlying
                // type. The new mode copies every field from typeInfo except the second, which is
                // passed as true. A null expansion falls through to the ordinary class mapping.
                if (InlineClasses.isInlineClass(descriptor) && !typeInfo.inlineClassUnwrapped) {
                    val underlyingType = TypeFactory.expandInlineClassType(kotlinUType, HashSet()) as KotlinType?
                    if (underlyingType != null) {
                        return kotlinUTypeToBinaryTypeInfo(
                            underlyingType,
                            TypeMappingMode(
                                typeInfo.needPrimitiveBoxing,
                                true,
                                typeInfo.isForAnnotationParameter,
                                typeInfo.skipDeclarationSiteWildcards,
                                typeInfo.skipDeclarationSiteWildcardsIfPossible,
                                typeInfo.genericArgumentMode,
                                typeInfo.collectionsToJava,
                                typeInfo.genericContravariantArgumentMode,
                                typeInfo.genericInvariantArgumentMode,
                            ),
                            writeGenericType,
                        )
                    }
                }
                // In annotation parameters, a KClass type maps to java/lang/Class and is reported
                // like a class.
                if (forAnnotationParameter) {
                    val kClassCandidate = descriptor as ClassDescriptor
                    if (BuiltIns.isConstructedFromClass(kClassCandidate, BuiltinNames.kClass)) {
                        val classType = JvmTypeFactory.createObjectType("java/lang/Class")
                        writeGenericType(kotlinUType, classType, typeInfo)
                        return classType
                    }
                }
                var classDescriptor = descriptor as ClassDescriptor
                classDescriptor.original
                // An enum entry maps to its containing enum class, so every entry shares the
                // enum's internal name.
                if (classDescriptor.kind == ClassKind.ENUM_ENTRY) {
                    classDescriptor = classDescriptor.containingDeclaration as ClassDescriptor
                }
                val original = classDescriptor.original
                val objectType = JvmTypeFactory.createObjectType(getInternalName(original, factory))
                writeGenericType(kotlinUType, objectType, typeInfo)
                return objectType
            }

            // A type parameter maps to its representative upper bound, keeping the nullable mark.
            // The callback is replaced with a no-op, so the bound is not reported.
            if (descriptor is TypeParameterDescriptor) {
                val upperBound = TypeUtilsExt.getRepresentativeUpperBound(descriptor)
                return kotlinUTypeToBinaryTypeInfo(
                    if (kotlinUType.isMarkedNullable) TypeUtilsExt.makeNullable(upperBound) else upperBound,
                    typeInfo,
                    NoOpFunctions.DO_NOTHING_3,
                )
            }

            // A type alias is expanded only when mapTypeAliases is set. Any other descriptor, or
            // an alias without that flag, throws UnsupportedOperationException.
            if (descriptor !is TypeAliasDescriptor || !typeInfo.mapTypeAliases) {
                throw UnsupportedOperationException("Unknown type $kotlinUType")
            }
            return kotlinUTypeToBinaryTypeInfo((descriptor as TypeAliasImpl).expandedType, typeInfo, writeGenericType)
        }
    }

    /**
     * getKey and the three byte-array members below have no bodies here. Each concrete subclass
     * supplies them, and no companion helper calls them.
     */
    abstract fun getKey(): String;

    abstract fun encodeInto(
        array: ByteArray,
        index: Int,
        length: Int,
    ): Int;

    abstract fun decodeToString(
        array: ByteArray,
        index: Int,
        length: Int,
    ): String;

    abstract fun encodeString(
        text: String,
        array: ByteArray,
        index: Int,
        length: Int,
    ): Int;
}
