/*
 * Gathers unrelated helpers behind one abstract class: view alpha and visibility setters, abstract
 * layout, swipe, future and reflection hooks for subclasses, and static utilities in the companion
 * object. The view helpers share companion fields that cache a reflective field lookup and a flag
 * that turns off the compat alpha path after its first NoSuchMethodError, so that state is common
 * to every instance and subclass. The parcel writers each emit a field tag before their payload:
 * fixed-size values carry their size inside the tag through writeTag, while variable-length values
 * reserve a size slot with writeHeader, write the body, then backfill the slot with finishHeader,
 * so those two calls must bracket exactly one body. The remaining statics stand alone: WAV header
 * checks, ad request classification and mapping, sampled bitmap decoding, a dependency-graph cycle
 * check, and small Bundle, URI and MIME helpers.
 */
package ads.util

import futures.CompletionListener
import futures.DeferredFutureAdapter
import kotlinx.coroutines.Deferred
import androidx.core.os.BundleCompat
import androidx.media3.extractor.ExtractorInput
import components.ComponentNode
import components.ComponentRegistration
import components.CyclicDependencyException
import components.ProvidedKey
import adclient.AdRequestInfo
import adclient.AdSdkConfig
import transition.ViewAlphaCompat
import kotlin.NoWhenBranchMatchedException
import wav.ChunkHeader
import adutil.EventTask
import parcel.ParcelableType
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VisualMediaType
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageAndVideo
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.VideoOnly
import lazy.LazyValue
import futures.AsyncFuture
import futures.ListenerEntry
import futures.WaiterNode
import androidx.media3.extractor.WavUtil
import androidx.media3.common.ParserException
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Log as Media3Log
import futures.CancellationToken
import futures.CompleterState
import futures.SettableFuture
import lazy.LazyInitializer
import suppliers.Provider
import suppliers.ProviderWrapper
import suppliers.SerializableProvider
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.gms.internal.ads.zzbct
import com.google.android.gms.internal.ads.zzbdc
import com.google.android.gms.internal.ads.zzcad
import com.google.android.gms.internal.ads.zzdsh
import com.google.android.gms.internal.ads.zzfco
import com.google.android.gms.internal.ads.zzfhr
import java.io.File
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.Locale

/**
 * Subclasses supply every abstract hook; the three concrete view methods need no subclass state,
 * because everything they cache lives in the companion object.
 */
abstract class AppUtils {
    constructor()

    constructor(variant: Int)

    /**
     * Goes through ViewAlphaCompat while the shared flag allows it and falls back to the plain
     * View.alpha property otherwise, so the view always receives the value by one path or the
     * other.
     */
    fun setViewAlpha(view: View, alpha: Float) {
        if (useViewAlphaCompat) {
            try {
                ViewAlphaCompat.setAlpha(view, alpha)
                return
            } catch (notFound: NoSuchMethodError) {
                // Clearing the shared flag here also switches getViewAlpha to the plain property,
                // and nothing in this class sets it back to true, so the compat path is tried at
                // most until its first failure.
                useViewAlphaCompat = false
            }
        }

        view.alpha = alpha
    }

    /**
     * Writes the visibility bits straight into the view's flags field by reflection instead of
     * calling View.setVisibility; if the field cannot be found or written, the call silently does
     * nothing.
     */
    fun setViewVisibility(view: View, visibility: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }

            // Set even when the lookup failed, so a missing field is looked up only once and later
            // calls skip straight to the null check below.
            viewFlagsFieldFetched = true
        }

        if (viewFlagsField != null) {
            try {
                // Example: flags 0x1008 (GONE bits set) with visibility 4 gives 0x1008 and -13 =
                // 0x1000, then or 4 = 0x1004; visibility must only use bits inside 0xC, or it will
                // also set unrelated flag bits.
                val startingValue = viewFlagsField!!.getInt(view)
                // Replace the visibility bits (0xc) of the view flags
                viewFlagsField!!.setInt(view, startingValue and -13 or visibility)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * Reads alpha through the same compat-then-property order as setViewAlpha and shares its
     * fallback flag, so both methods switch paths together.
     */
    fun getViewAlpha(view: View): Float {
        if (useViewAlphaCompat) {
            try {
                return ViewAlphaCompat.getAlpha(view)
            } catch (notFound: NoSuchMethodError) {
                useViewAlphaCompat = false
            }
        }

        return view.alpha
    }

    abstract fun matchesClass(type: Class<*>): Boolean

    abstract fun isNearInnerEdge(view: View): Boolean

    abstract fun isSignificantSwipe(dx: Float, dy: Float): Boolean

    abstract fun setNextWaiter(waiter: WaiterNode, next: WaiterNode)

    abstract fun setWaiterThread(waiter: WaiterNode, thread: Thread)

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    abstract fun setLeadingMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun updateMargins(params: ViewGroup.MarginLayoutParams, leading: Int, trailing: Int)

    abstract fun getLeadingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun computeSlideOffset(position: Int): Float

    /**
     * The compare-and-swap hooks return a Boolean so the caller learns whether its expected value
     * was still present and the update took effect.
     */
    abstract fun compareAndSwapListener(future: AsyncFuture, expected: ListenerEntry, update: ListenerEntry): Boolean

    abstract fun compareAndSwapValue(future: AsyncFuture, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSwapWaiter(future: AsyncFuture, expected: WaiterNode, update: WaiterNode): Boolean

    /**
     * The reflection hooks hand back Method and Constructor objects for a given class; what they
     * look up is left to each subclass.
     */
    abstract fun getAccessor(type: Class<*>, field: Field): Method

    abstract fun getConstructor(type: Class<*>): Constructor<*>

    abstract fun getTrailingMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getHiddenOffset(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun getMinOffset(): Int

    abstract fun getMaxOffset(): Int

    abstract fun getOuterEdge(view: View): Int

    abstract fun getParentInnerEdge(parent: CoordinatorLayout): Int

    abstract fun getComponentNames(type: Class<*>): Array<String>

    abstract fun getEdge(): Int

    abstract fun isFlingTowardEdge(velocity: Float): Boolean

    companion object {
        /**
         * True once the reflective lookup has been attempted, whether or not it found the field;
         * guards the one-time lookup in setViewVisibility.
         */
        @JvmField
        var viewFlagsFieldFetched = false
        /**
         * Holds the accessible flags field after a successful lookup; stays null when the lookup
         * failed, which turns setViewVisibility into a no-op.
         */
        @JvmField
        var viewFlagsField: Field? = null
        /**
         * Starts true and is cleared by the first NoSuchMethodError from either alpha method;
         * shared by all instances.
         */
        @JvmField
        var useViewAlphaCompat: Boolean = true

        @JvmStatic
        fun createLazy(initializer: LazyInitializer): LazyValue {
            return LazyValue(initializer)
        }

        /**
         * Makes a provider suitable for serialization in four cases: a ProviderWrapper or
         * SerializableProvider is returned unchanged, any other Serializable provider is wrapped
         * in SerializableProvider, and everything else in ProviderWrapper. Calling it again on its
         * own result returns that result unchanged.
         */
        @JvmStatic
        fun ensureSerializable(provider: Provider): Provider {
            return if (provider !is ProviderWrapper) {
                if (provider is SerializableProvider) provider else (if (provider is Serializable) SerializableProvider(
                    provider
                ) else ProviderWrapper(provider))
            } else {
                provider
            }
        }

        /**
         * Reads chunk headers one after another and skips each chunk whose id differs from
         * requestedId, leaving the input positioned just after the matching header it returns.
         */
        @JvmStatic
        @Throws(ParserException::class)
        fun findWavChunk(
            requestedId: Int,
            input: ExtractorInput,
            scratch: ParsableByteArray
        ): ChunkHeader {
            var chunkHeader = ChunkHeader.read(input, scratch)

            while (chunkHeader.id != requestedId) {
                Media3Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + chunkHeader.id)
                // Skips the 8-byte header plus the payload; example: a chunk of size 13 is odd, so
                // 8 + 13 + 1 = 22 bytes are skipped.
                var bytesToSkip = 8L + chunkHeader.size
                // Chunks are padded to an even size
                if (chunkHeader.size % 2L != 0L) {
                    ++bytesToSkip
                }

                // ExtractorInput.skip takes an Int, so a skip beyond Int.MAX_VALUE is reported as
                // a ParserException instead of being truncated by toInt.
                if (bytesToSkip > Int.MAX_VALUE) {
                    throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id)
                }

                input.skip(bytesToSkip.toInt())
                chunkHeader = ChunkHeader.read(input, scratch)
            }

            return chunkHeader
        }

        /**
         * Formats a packed ARGB color as a CSS-style rgba string; example: 0x80FF0000 has alpha
         * 128, and 128 / 255.0 gives "rgba(255,0,0,0.502)". Locale.US keeps the decimal separator
         * a dot whatever the device locale.
         */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            val a = Color.alpha(color) / 255.0
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a)
        }

        /**
         * Null input writes a zero-size tag only when nullValue is true, which marks the field as
         * present but null; otherwise a null writes nothing at all. Non-null input goes between
         * writeHeader and finishHeader so the size slot ends up holding the Bundle's encoded
         * length.
         */
        @JvmStatic
        fun writeBundle(out: Parcel?, id: Int, `in`: Bundle?, nullValue: Boolean) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                out!!.writeBundle(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Same null and header handling as writeBundle, with the byte array as the body.
         */
        @JvmStatic
        fun writeByteArray(out: Parcel?, id: Int, `in`: ByteArray?, nullValue: Boolean) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                out!!.writeByteArray(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Fixed-size field: the 8-byte size travels inside the tag, so no header slot is needed. A
         * null value writes nothing, with no option to mark it as null.
         */
        @JvmStatic
        fun writeDouble(out: Parcel, id: Int, value: Double?) {
            if (value != null) {
                writeTag(out, id, 8)
                out.writeDouble(value)
            }
        }

        /**
         * Only writes when a binder is given; a null binder leaves no trace in the parcel.
         */
        @JvmStatic
        fun writeBinder(out: Parcel?, id: Int, `in`: IBinder?) {
            if (`in` != null) {
                val headerLocation = writeHeader(id, out)
                out!!.writeStrongBinder(`in`)
                finishHeader(headerLocation, out)
            }
        }

        // Writes the size of the data written since the header into the header's size slot
        @JvmStatic
        fun finishHeader(headerLocation: Int, out: Parcel) {
            // Example: writeHeader puts the tag at 100 and the size slot at 104, returning 108; if
            // the body ends at 140, 32 is written at 104 and the position returns to 140.
            // headerLocation must come from the matching writeHeader call.
            val endLocation = out.dataPosition()
            out.setDataPosition(headerLocation - 4)
            out.writeInt(endLocation - headerLocation)
            out.setDataPosition(endLocation)
        }

        /**
         * Same null and header handling as writeBundle, with the int array as the body.
         */
        @JvmStatic
        fun writeIntArray(out: Parcel?, id: Int, `in`: IntArray?, nullValue: Boolean) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                out!!.writeIntArray(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Fixed-size field with a 4-byte size in the tag; null writes nothing.
         */
        @JvmStatic
        fun writeInteger(out: Parcel, id: Int, value: Int?) {
            if (value != null) {
                writeTag(out, id, 4)
                out.writeInt(value)
            }
        }

        /**
         * Fixed-size field with an 8-byte size in the tag; null writes nothing.
         */
        @JvmStatic
        fun writeLong(out: Parcel, id: Int, value: Long?) {
            if (value != null) {
                writeTag(out, id, 8)
                out.writeLong(value)
            }
        }

        /**
         * The object's own writeToParcel writes the body, receiving flags unchanged, between the
         * header and the backfilled size.
         */
        @JvmStatic
        fun writeParcelable(
            out: Parcel?,
            id: Int,
            `in`: Parcelable?,
            flags: Int,
            nullValue: Boolean
        ) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                `in`.writeToParcel(out!!, flags)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Same null and header handling as writeBundle, with the string as the body.
         */
        @JvmStatic
        fun writeString(out: Parcel?, id: Int, `in`: String?, nullValue: Boolean) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                out!!.writeString(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Same null and header handling as writeBundle, with the string array as the body.
         */
        @JvmStatic
        fun writeStringArray(out: Parcel?, id: Int, `in`: Array<String>?, nullValue: Boolean) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                out!!.writeStringArray(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Lacks a nullValue option: a null list writes nothing.
         */
        @JvmStatic
        fun writeStringList(out: Parcel?, id: Int, `in`: List<String>?) {
            if (`in` != null) {
                val headerLocation = writeHeader(id, out)
                out!!.writeStringList(`in`)
                finishHeader(headerLocation, out)
            }
        }

        /**
         * Body layout inside the header: the element count, then for each element either a single
         * 0 for null or a length slot followed by that element's own encoding; flags go to every
         * element's writeToParcel.
         */
        @JvmStatic
        fun writeParcelableArray(out: Parcel?, id: Int, `in`: Array<out Parcelable?>?, flags: Int) {
            if (`in` != null) {
                val headerLocation = writeHeader(id, out)
                val count = `in`.size
                out!!.writeInt(count)

                for (i in 0 until count) {
                    val parcelable = `in`[i]
                    if (parcelable == null) {
                        out.writeInt(0)
                    } else {
                        val sizePos = out.dataPosition()
                        // The 1 only reserves the slot; it is overwritten below with the element's
                        // byte length, so after the loop the slot holds that length rather than 1.
                        out.writeInt(1)
                        val startPos = out.dataPosition()
                        parcelable.writeToParcel(out, flags)
                        val endPos = out.dataPosition()
                        out.setDataPosition(sizePos)
                        out.writeInt(endPos - startPos)
                        out.setDataPosition(endPos)
                    }
                }

                finishHeader(headerLocation, out)
            }
        }

        /**
         * Bridges a coroutine Deferred to a SettableFuture whose state object and future point at
         * each other; completion of the returned future is left to the CompletionListener
         * registered on the deferred.
         */
        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): SettableFuture {
            val completer = CompleterState()
            completer.token = CancellationToken()
            val future = SettableFuture(completer)
            completer.future = future
            // The tag is the adapter class until registration returns normally, and only then
            // becomes the descriptive string, so a failed registration leaves the class as the
            // tag.
            completer.tag = DeferredFutureAdapter::class.java

            return try {
                deferred.invokeOnCompletion(CompletionListener(0, completer, deferred))
                completer.tag = "Deferred.asListenableFuture"
                future
            } catch (throwable: Exception) {
                // If registering the listener throws, the future is returned already failed with
                // that exception instead of letting it escape to the caller.
                future.state.setException(throwable)
                future
            }
        }

        /**
         * Mirrors writeParcelableArray with flags fixed at 0; every non-null element must be
         * Parcelable, or the cast below throws ClassCastException.
         */
        @JvmStatic
        fun writeParcelableList(
            out: Parcel?,
            id: Int,
            `in`: List<*>?,
            nullValue: Boolean
        ) {
            if (`in` == null) {
                if (nullValue) {
                    writeTag(out, id, 0)
                }
            } else {
                val headerLocation = writeHeader(id, out)
                val count = `in`.size
                out!!.writeInt(count)

                for (i in 0 until count) {
                    val parcelable = `in`[i] as Parcelable?
                    if (parcelable == null) {
                        out.writeInt(0)
                    } else {
                        val sizePos = out.dataPosition()
                        out.writeInt(1)
                        val startPos = out.dataPosition()
                        parcelable.writeToParcel(out, 0)
                        val endPos = out.dataPosition()
                        out.setDataPosition(sizePos)
                        out.writeInt(endPos - startPos)
                        out.setDataPosition(endPos)
                    }
                }

                finishHeader(headerLocation, out)
            }
        }

        // Writes the field id with a size placeholder and returns the position after it
        @JvmStatic
        fun writeHeader(id: Int, out: Parcel?): Int {
            // Or-ing with -65536 sets the upper 16 bits, where writeTag stores a size, to all
            // ones, which records that the size lives in the next int instead; example: id 3 gives
            // 0xFFFF0003. The following 0 is the placeholder finishHeader overwrites.
            out!!.writeInt(id or -65536)
            out.writeInt(0)
            return out.dataPosition()
        }

        /**
         * Prefers a Bundle nested under the adapter key when one exists and reads query_info_type
         * from it, otherwise from the outer bundle. The nine requester_type strings map to fixed
         * enum values, and an empty, missing or unknown string yields
         * SCAR_REQUEST_TYPE_UNSPECIFIED. A null argument fails at the !! with a
         * NullPointerException.
         */
        @JvmStatic
        fun parseScarRequestType(adManagerQueryInfo: Bundle?): zzfhr {
            var queryInfo: Bundle? = adManagerQueryInfo
            val bundle = adManagerQueryInfo!!.getBundle("com.google.ads.mediation.admob.AdMobAdapter")
            if (bundle != null) {
                queryInfo = bundle
            }

            val requestTypeString = queryInfo!!.getString("query_info_type")
            return if (TextUtils.isEmpty(requestTypeString)) {
                zzfhr.SCAR_REQUEST_TYPE_UNSPECIFIED
            } else {
                when (requestTypeString) {
                    "requester_type_0" -> zzfhr.SCAR_REQUEST_TYPE_ADMOB
                    "requester_type_1" -> zzfhr.SCAR_REQUEST_TYPE_INBOUND_MEDIATION
                    "requester_type_2" -> zzfhr.SCAR_REQUEST_TYPE_GBID
                    "requester_type_3" -> zzfhr.SCAR_REQUEST_TYPE_GOLDENEYE
                    "requester_type_4" -> zzfhr.SCAR_REQUEST_TYPE_YAVIN
                    "requester_type_5" -> zzfhr.SCAR_REQUEST_TYPE_UNITY
                    "requester_type_6" -> zzfhr.SCAR_REQUEST_TYPE_PAW
                    "requester_type_7" -> zzfhr.SCAR_REQUEST_TYPE_GUILDER
                    "requester_type_8" -> zzfhr.SCAR_REQUEST_TYPE_GAM_S2S
                    else -> zzfhr.SCAR_REQUEST_TYPE_UNSPECIFIED
                }
            }
        }

        /**
         * Maps requester_type_N to its digit, for example "requester_type_3" to "3"; null or empty
         * gives "unspecified" and any other string is returned unchanged, so despite the nullable
         * return type it never returns null.
         */
        @JvmStatic
        fun requesterTypeToString(queryInfoType: String?): String? {
            return if (TextUtils.isEmpty(queryInfoType)) {
                "unspecified"
            } else {
                when (queryInfoType) {
                    "requester_type_0" -> "0"
                    "requester_type_1" -> "1"
                    "requester_type_2" -> "2"
                    "requester_type_3" -> "3"
                    "requester_type_4" -> "4"
                    "requester_type_5" -> "5"
                    "requester_type_6" -> "6"
                    "requester_type_7" -> "7"
                    "requester_type_8" -> "8"
                    else -> queryInfoType
                }
            }
        }

        /**
         * Returns "unspecified" only when the request or its extras are null; when the extras
         * exist but lack the key, Bundle.getString yields null instead.
         */
        @JvmStatic
        fun getQueryInfoType(adRequestInfo: AdRequestInfo?): String? {
            return if (adRequestInfo != null && adRequestInfo.extras != null) adRequestInfo.extras!!.getString(
                "query_info_type"
            ) else "unspecified"
        }

        /**
         * Packs the size into the upper 16 bits and the id into the lower ones; example: id 5 with
         * size 8 gives 0x00080005, so both must fit in 16 bits or they overlap.
         */
        @JvmStatic
        fun writeTag(out: Parcel?, id: Int, size: Int) {
            val tag = id or (size shl 16)
            out!!.writeInt(tag)
        }

        /**
         * Returns null without a handler; otherwise builds a dynamic proxy implementing only the
         * given type with this class's loader, so the cast always succeeds, while Proxy rejects a
         * type that is not an interface.
         */
        @JvmStatic
        fun newProxy(type: Class<*>, handler: InvocationHandler?): Any? {
            return if (handler == null) {
                null
            } else {
                type.cast(
                    Proxy.newProxyInstance(
                        AppUtils::class.java.classLoader,
                        arrayOf(type),
                        handler
                    )
                )
            }
        }

        /**
         * Accepts input only if the first chunk id is RIFF or RF64 and the next four bytes read
         * the WAVE form type; both checks consume input, so the caller must expect the position to
         * have moved.
         */
        @JvmStatic
        fun isValidHeader(extractorInput: ExtractorInput): Boolean {
            val scratch = ParsableByteArray(8)
            val chunkHeader = ChunkHeader.read(extractorInput, scratch)
            return if (chunkHeader.id != WavUtil.RIFF_FOURCC && chunkHeader.id != WavUtil.RF64_FOURCC) {
                false
            } else {
                extractorInput.readFully(scratch.data, 0, 4, false)
                // Rewinds the scratch buffer so readInt takes the four bytes just copied to its
                // front rather than continuing from wherever the header read left it.
                scratch.setPosition(0)
                val riffFormat = scratch.readInt()
                if (riffFormat == WavUtil.WAVE_FOURCC) {
                    true
                } else {
                    Media3Log.w("WavHeaderReader", "Unsupported form type: $riffFormat")
                    false
                }
            }
        }

        /**
         * Checks a Boolean flag from the shared SDK config first and returns without doing
         * anything when it is off; the cast throws if the stored value is not a Boolean.
         */
        @JvmStatic
        fun postAdEvent(logger: zzdsh, eventName: String, vararg additionalAttributes: Pair<*, *>) {
            val logSdks: zzbct = zzbdc.zzhb
            val enabled = AdSdkConfig.INSTANCE.flags.zzb(logSdks) as Boolean
            if (!enabled) {
                return
            }

            // The event is not logged here: an EventTask carrying the logger, name and attributes
            // is passed to the execute method of the executor held in zzcad.zza.
            zzcad.zza.execute(
                EventTask(
                    logger,
                    eventName,
                    additionalAttributes,
                    15
                )
            )
        }

        /**
         * Decodes an image file scaled to fit inside reqWidth by reqHeight without upscaling,
         * choosing a power-of-two sample size and then drawing the decoded bitmap scaled into a
         * target of the fitted size. Returns null when decoding fails or memory runs out.
         */
        @JvmStatic
        fun decodeSampledBitmap(imageFile: File, reqWidth: Float, reqHeight: Float): Bitmap? {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            val candidate = BitmapFactory.decodeFile(imageFile.absolutePath, options)
            val height = options.outHeight
            val width = options.outWidth
            val heightF = height.toFloat()
            val widthF = width.toFloat()
            val imageRatio = widthF / heightF
            val requestedRatio = reqWidth / reqHeight
            val aspectHeight: Int
            val aspectWidth: Int
            // Example: a 4000x3000 image with an 800x800 request has ratio 1.33 above 1, so the
            // target becomes 800 wide and 800 / 4000 * 3000 = 600 high; an image already inside
            // the request keeps its own size.
            if (heightF > reqHeight || widthF > reqWidth) {
                if (imageRatio < requestedRatio) {
                    aspectHeight = reqHeight.toInt()
                    aspectWidth = (reqHeight / heightF * widthF).toInt()
                } else if (imageRatio > requestedRatio) {
                    aspectWidth = reqWidth.toInt()
                    aspectHeight = (reqWidth / widthF * heightF).toInt()
                } else {
                    aspectHeight = reqHeight.toInt()
                    aspectWidth = reqWidth.toInt()
                }
            } else {
                aspectHeight = height
                aspectWidth = width
            }

            var inSampleSize = 1
            if (height > aspectHeight || width > aspectWidth) {
                val halfHeight = height / 2
                val halfWidth = width / 2

                // Doubles the sample size while half the image still covers the target; for
                // 4000x3000 to 800x600 the halves are 2000x1500, giving 2, then 4, and stopping
                // since 500 < 800, so the decode runs at 1000x750.
                while (halfHeight / inSampleSize >= aspectHeight && halfWidth / inSampleSize >= aspectWidth) {
                    inSampleSize *= 2
                }
            }

            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            if (candidate != null) {
                val bytesPerPixel: Int
                val bitmapWidth = options.outWidth / options.inSampleSize
                val bitmapHeight = options.outHeight / options.inSampleSize
                val byteCount = bitmapWidth * bitmapHeight
                bytesPerPixel = when (candidate.config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565 -> 2
                    Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.ALPHA_8 -> 1
                    else -> 1
                }

                // Reuse the candidate's memory when it is large enough
                if (byteCount * bytesPerPixel <= candidate.allocationByteCount) {
                    // inMutable is set together with inBitmap because BitmapFactory only reuses a
                    // mutable bitmap.
                    options.inMutable = true
                    options.inBitmap = candidate
                }
            }

            // Gives the decoder a 16 KiB scratch buffer instead of letting it allocate its own.
            options.inTempStorage = ByteArray(16384)
            val finalBitmap = try {
                BitmapFactory.decodeFile(imageFile.absolutePath, options)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                candidate
            }

            var scaledBitmap: Bitmap? = null
            try {
                scaledBitmap =
                    Bitmap.createBitmap(aspectWidth, aspectHeight, Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            // After decoding, outWidth and outHeight hold the sampled size, so the example's
            // ratios are 800 / 1000 = 0.8 and 600 / 750 = 0.8.
            val ratioX = aspectWidth.toFloat() / options.outWidth
            val ratioY = aspectHeight.toFloat() / options.outHeight
            val scaleX = aspectWidth / 2.0F
            val scaleY = aspectHeight / 2.0F
            val scaleMatrix = Matrix()
            // Scaling around the target's centre pairs with drawing the bitmap centred on that
            // point below; in the example it is drawn from x = 400 - 500 = -100, which the 0.8
            // scale about 400 moves to 0, so it fills the target exactly.
            scaleMatrix.setScale(ratioX, ratioY, scaleX, scaleY)
            // the image could not be decoded, or memory ran out for it or for the target: no bitmap
            if (finalBitmap == null || scaledBitmap == null) return null
            val canvas = Canvas(scaledBitmap)
            canvas.setMatrix(scaleMatrix)
            canvas.drawBitmap(
                finalBitmap,
                scaleX - finalBitmap.width / 2,
                scaleY - finalBitmap.height / 2,
                Paint(Paint.FILTER_BITMAP_FLAG)
            )
            // The decoded source is recycled once drawn; only the target bitmap is used from here
            // on.
            finalBitmap.recycle()
            val identityMatrix = Matrix()
            // Returns a bitmap created from the whole target with an identity matrix and filtering
            // on, not the target object passed in to the Canvas.
            return Bitmap.createBitmap(
                scaledBitmap,
                0,
                0,
                scaledBitmap.width,
                scaledBitmap.height,
                identityMatrix,
                true
            )
        }

        /**
         * Returns 2 whenever the zzr flag is set; otherwise 5 when the request info has both
         * signals info and a query id, 3 for signals only, 4 for query id only and 1 for neither.
         */
        @JvmStatic
        fun classifyRequest(request: zzfco): Int {
            var requestType = 1
            if (request.zzr) {
                return 2
            } else {
                val requestInfo = request.zzd
                val signalsInfo = requestInfo.signalsInfo
                val queryId = requestInfo.queryId
                if (signalsInfo != null && queryId != null) {
                    requestType = 5
                } else if (signalsInfo != null) {
                    requestType = 3
                } else if (queryId != null) {
                    requestType = 4
                }

                return requestType
            }
        }

        /**
         * Builds a graph from the registrations and throws CyclicDependencyException when the
         * nodes cannot all be peeled off; it checks, returns nothing and changes only the nodes it
         * creates.
         */
        @JvmStatic
        fun resolveDependencyGraph(components: ArrayList<ComponentRegistration>) {
            val capacity = components.size
            val prerequisitesByDependency = HashMap<ProvidedKey, HashSet<ComponentNode>>(capacity)

            val registrationIterator: Iterator<ComponentRegistration> = components.iterator()
            while (registrationIterator.hasNext()) {
                val registration = registrationIterator.next()
                val node = ComponentNode(registration)
                val provides = registration.provides

                for (key in provides) {
                    // A registration with multiplicity 0 claims its key alone and is grouped under
                    // a false set flag, while any other multiplicity shares a group under a true
                    // flag, so the two kinds never collide.
                    val overwrite = registration.multiplicity == 0
                    val providedKey = ProvidedKey(key, !overwrite)
                    if (!prerequisitesByDependency.containsKey(providedKey)) {
                        prerequisitesByDependency[providedKey] = HashSet()
                    }

                    val prerequisites = prerequisitesByDependency[providedKey]!!
                    // Only a second multiplicity-0 provider of the same key throws; set providers
                    // may repeat freely.
                    if (!prerequisites.isEmpty() && overwrite) {
                        throw IllegalArgumentException("Multiple components provide " + key + ".")
                    }

                    prerequisites.add(node)
                }
            }

            val groupIterator = prerequisitesByDependency.values.iterator()

            while (groupIterator.hasNext()) {
                val nodeList = groupIterator.next()
                val nodeIterator = nodeList.iterator()

                while (nodeIterator.hasNext()) {
                    val node = nodeIterator.next()
                    val dependencyIterator = node.registration.dependencies.iterator()

                    while (dependencyIterator.hasNext()) {
                        val dependency = dependencyIterator.next()
                        // Only dependencies with multiplicity 0 add edges, and kind 2 selects the
                        // set group; a dependency whose key nobody provides is skipped here
                        // without error.
                        if (dependency.multiplicity == 0) {
                            val isSet = dependency.kind == 2
                            val providedKey = ProvidedKey(dependency.key, isSet)
                            val prerequisites =
                                prerequisitesByDependency[providedKey] ?: continue

                            val prerequisiteIterator = prerequisites.iterator()

                            while (prerequisiteIterator.hasNext()) {
                                val prerequisite = prerequisiteIterator.next()
                                // Each edge is stored both ways, so the peel below can remove a
                                // node from its prerequisites' dependents.
                                node.prerequisites.add(prerequisite)
                                prerequisite.dependents.add(node)
                            }
                        }
                    }
                }
            }

            // Only nodes that provide at least one key are collected here, since every node
            // entered the map through its provided keys.
            val allNodes = HashSet<ComponentNode>()
            val allGroupsIterator = prerequisitesByDependency.values.iterator()

            while (allGroupsIterator.hasNext()) {
                val nodeList = allGroupsIterator.next()
                allNodes.addAll(nodeList)
            }

            // Peeling starts from nodes nothing depends on; example: if A depends on B, only A is
            // ready at first.
            val ready = HashSet<ComponentNode>()
            val allNodesIterator = allNodes.iterator()

            while (allNodesIterator.hasNext()) {
                val node = allNodesIterator.next()
                if (node.dependents.isEmpty()) {
                    ready.add(node)
                }
            }

            var visited = 0

            // The outer loop body always ends in return or throw, so it runs once.
            while (true) {
                while (!ready.isEmpty()) {
                    val node = ready.iterator().next()
                    ready.remove(node)
                    ++visited

                    val prerequisiteIterator = node.prerequisites.iterator()

                    while (prerequisiteIterator.hasNext()) {
                        val prerequisite = prerequisiteIterator.next()
                        // Removing a visited node can leave its prerequisite with no dependents,
                        // making it ready; in the example, visiting A frees B, visited reaches 2
                        // and the method returns.
                        prerequisite.dependents.remove(node)
                        if (prerequisite.dependents.isEmpty()) {
                            ready.add(prerequisite)
                        }
                    }
                }

                // Success requires that the visited count equals the number of registrations
                // passed in.
                if (visited == components.size) {
                    return
                }

                val nodes: MutableList<Any> = ArrayList()
                val remainingIterator = allNodes.iterator()

                while (remainingIterator.hasNext()) {
                    val node = remainingIterator.next()
                    // Nodes left with both dependents and prerequisites are reported; example:
                    // with A and B depending on each other, neither is ever ready, visited stays 0
                    // and both registrations appear in the message.
                    if (!node.dependents.isEmpty() && !node.prerequisites.isEmpty()) {
                        nodes.add(node.registration)
                    }
                }

                throw CyclicDependencyException("Dependency cycle detected: " + Arrays.toString(nodes.toTypedArray<Any>()))
            }
        }

        /**
         * Returns the value under key only if it is a ParcelableType, else null, also for a
         * missing key. API 34 and above use the typed BundleCompat getter; older versions read an
         * untyped Parcelable and filter it with isInstance.
         */
        @JvmStatic
        fun getParcelableFromBundle(bundle: Bundle, key: String?): Any? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                BundleCompat.getParcelable(bundle, key, ParcelableType::class.java)
            } else {
                val parcelable = bundle.getParcelable<Parcelable>(key)
                if (ParcelableType::class.java.isInstance(parcelable)) parcelable else null
            }
        }

        /**
         * ImageOnly and VideoOnly give wildcard MIME types, while ImageAndVideo gives null because
         * no single wildcard covers both; any other VisualMediaType subtype throws
         * NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun getMimeType(input: VisualMediaType): String? {
            return when (input) {
                is ImageOnly -> "image/*"
                is VideoOnly -> "video/*"
                is ImageAndVideo -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * True only for a non-null URI whose scheme is exactly "content" and authority exactly
         * "media"; the comparisons are case-sensitive and a null scheme or authority gives false.
         */
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }
    }
}
