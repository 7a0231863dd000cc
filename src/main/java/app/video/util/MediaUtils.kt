/*
 * Gathers shared helpers for a video player: range checks, a Failure wrapper and its unwrapper,
 * character comparison, a dependency check over components, image downsample sizing, and
 * conversion of a React Native source map into a Source model. The helpers are independent of each
 * other and need no call order. sortDependencies builds a graph of ComponentNode objects and
 * drains it to find duplicates or cycles. calculateSampleSize turns a requested size and the
 * encoded image's metadata into an inSampleSize. parseSource reads each known key of the bridge
 * map into fields of one Source, filling defaults for absent keys.
 */
package app.video.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.model2.AdProps
import app.model2.BufferConfig
import app.model2.CmcdProps
import app.model2.DrmProps
import app.model2.MediaItem2
import app.model2.Source
import app.model2.TextTracks
import app.model2.TrackTiming
import bridge.ReactBridgeUtils
import cmcd.CmcdUtils
import com.facebook.react.bridge.ReadableMap
import common.Checks
import components.Component
import components.ComponentNode
import components.DependencyKey
import components.TransportContextReader
import enums.EnumEntryList
import image.EncodedImage
import imageformat.ImageFormats
import imaging.ImageDecodeOptions
import imaging.ImageOptions
import logging.LogConfig
import logging.LogWriter
import media.AdLoaderHelper
import result.Failure
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService

/**
 * The three mutable fields here (sharedInstance, initialized, scheduler) are process-wide state on
 * this object; none of the methods shown read or write them.
 */
object MediaUtils {
    var sharedInstance: SharedHolder? = null

    /**
     * The double negation reduces to "radix in 2..36", so 2 and 36 pass while 1 or 37 throw
     * IllegalArgumentException with the message built below.
     */
    fun checkRadix(radix: Int) {
        require(!(radix !in 2..36)) { "radix $radix was not in valid range ${2..36}" }
    }

    /**
     * Accepts only values with no bits above the low eight, so 0..255 pass and negatives fail; 200
     * passes and converts to the signed byte -56.
     */
    fun toByte(value: Long): Byte {
        Checks.checkArgument(value shr Byte.SIZE_BITS == 0L, "out of range: %s", value)
        return value.toByte()
    }

    /**
     * Pairs with throwIfFailed: a Failure produced here is later recognised there and its
     * exception rethrown.
     */
    fun wrapFailure(exception: Throwable): Failure {
        return Failure(exception)
    }

    @Volatile
    var initialized = false
    fun enumEntries(entries: Array<Enum<*>>): EnumEntryList {
        return EnumEntryList(entries)
    }

    /**
     * Identity is tested first, so two nulls or the same reference are equal without calling
     * equals; a null first argument with a non-null second yields false.
     */
    fun objectsEqual(a: Any?, b: Any?): Boolean {
        return a === b || (a != null && a.equals(b))
    }

    var scheduler: ScheduledExecutorService? = null
    /**
     * Exact match returns early; with ignoreCase false nothing else is tried.
     */
    fun charEqualsIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
        if (char1 == char2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        // Both the uppercase and then the lowercase of the uppercase forms are compared, because
        // some characters only meet under one of the two case mappings.
        val upper1 = char1.uppercaseChar()
        val upper2 = char2.uppercaseChar()
        return if (upper1 == upper2) true else upper1.lowercaseChar() == upper2.lowercaseChar()
    }

    /**
     * Character.isWhitespace leaves out no-break spaces, which Character.isSpaceChar accepts, so
     * combining them treats U+00A0 as whitespace too.
     */
    fun isWhitespaceChar(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /**
     * Only validates the components and throws; the list passed in is never reordered or changed.
     * A key pairs an interface with whether the provider's type is non-zero, so type 0 providers
     * and other providers of the same interface sit in separate sets.
     */
    fun sortDependencies(components: ArrayList<Component>) {
        val availableDependencies = HashMap<DependencyKey, HashSet<ComponentNode>>(components.size)
        for (component in components) {
            val node = ComponentNode(component)
            for (anInterface in component.providedInterfaces) {
                val key = DependencyKey(
                    anInterface,
                    component.type != 0
                )
                // Creates the provider set on first sight of a key, so the lookup just below is
                // never null.
                if (!availableDependencies.containsKey(key)) {
                    availableDependencies[key] = HashSet<ComponentNode>()
                }
                val nodes = availableDependencies[key]
                // A type 0 component that finds the set already filled throws, so each interface
                // has at most one type 0 provider; providers of other types may share a key
                // freely.
                if (!nodes!!.isEmpty() && component.type == 0) {
                    throw IllegalArgumentException("Multiple components provide $anInterface.")
                }
                nodes.add(node)
            }
        }

        // Dependency graph construction
        for (providers in availableDependencies.values) {
            // Each node is linked in both directions: dependencies for what it needs and
            // dependents for who needs it, which the sort below consumes.
            for (n in providers) {
                for (dependency in n.component.dependencies) {
                    // Dependencies whose injection is non-zero add no edges and so never take part
                    // in cycle detection.
                    if (dependency.injection == 0) {
                        // The key's flag is true only for dependency type 2, so it is matched
                        // against the providers whose type is non-zero.
                        val key = DependencyKey(
                            dependency.anInterface,
                            dependency.type == 2
                        )
                        // A dependency with no provider is silently skipped rather than reported.
                        if (!availableDependencies.containsKey(key)) {
                            continue
                        }
                        for (depNode in availableDependencies[key]!!) {
                            n.dependencies.add(depNode)
                            depNode.dependents.add(n)
                        }
                    }
                }
            }
        }

        // Cycle detection & topological sort
        val allNodes = HashSet<ComponentNode>()
        // A component that provides several interfaces is one node object in several sets;
        // collecting into a set counts it once.
        for (providers in availableDependencies.values) {
            allNodes.addAll(providers)
        }
        val ready = HashSet<ComponentNode>()
        // Draining starts from nodes nothing depends on.
        for (n in allNodes) {
            if (n.dependents.isEmpty()) {
                ready.add(n)
            }
        }
        // Kahn-style drain: for A depending on B, A is ready first; removing A empties B's
        // dependents, so B follows and visitedCount reaches 2. If A and B depend on each other
        // neither is ever ready and the count stays 0.
        var visitedCount = 0
        while (!ready.isEmpty()) {
            val n = ready.iterator().next()
            ready.remove(n)
            visitedCount++
            for (dep in n.dependencies) {
                // Removing the edge from the dependency side is what eventually empties its
                // dependents and makes it ready.
                dep.dependents.remove(n)
                if (dep.dependents.isEmpty()) {
                    ready.add(dep)
                }
            }
        }
        // A count short of the component total means some nodes never drained; those still holding
        // edges both ways are listed as the cycle.
        if (visitedCount != components.size) {
            val cyclePart: MutableList<Component?> = ArrayList<Component?>()
            for (n in allNodes) {
                if (!n.dependents.isEmpty() && !n.dependencies.isEmpty()) {
                    cyclePart.add(n.component)
                }
            }
            throw TransportContextReader("Dependency cycle detected: " + cyclePart.toTypedArray().contentToString())
        }
    }

    /**
     * Returns 1 for an invalid image. Otherwise the requested size sets a minimum scale ratio, the
     * ratio picks a sample size (powers of two for JPEG, any integer otherwise), and the result is
     * then raised until the largest side fits a pixel cap.
     */
    fun calculateSampleSize(
        rotationOptions: ImageOptions,
        maxSize: ImageDecodeOptions?,
        imageInfo: EncodedImage,
        maxBitmapDimension: Int
    ): Int {
        var maxRatio = 1.0f
        // maxRatio stays 1.0 unless a positive requested size and non-zero image dimensions are
        // both available, which later yields sample size 1 before the cap.
        if (!EncodedImage.isValid(imageInfo)) {
            return 1
        }
        check(EncodedImage.isValid(imageInfo)) { "Check failed." }
        if (maxSize != null) {
            val specifiedWidth = maxSize.width
            val specifiedHeight = maxSize.height
            // Zero or negative requested dimensions skip ratio computation entirely.
            if (specifiedHeight > 0 && specifiedWidth > 0) {
                imageInfo.ensureMetadata()
                if (imageInfo.width != 0) {
                    imageInfo.ensureMetadata()
                    if (imageInfo.height != 0) {
                        var rotation = 0
                        // Rotation is read only when the options ask for it; values outside the
                        // four right angles fail the check.
                        if (rotationOptions.usesImageRotation()) {
                            imageInfo.ensureMetadata()
                            rotation = imageInfo.rotationAngle
                            check(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270) {
                                "Check failed."
                            }
                        }
                        // A 90 or 270 degree rotation swaps width and height so ratios compare
                        // against the displayed orientation.
                        val swapDimensions = (rotation == 90 || rotation == 270)
                        val decodedWidth: Int = if (swapDimensions) {
                            imageInfo.ensureMetadata()
                            imageInfo.height
                        } else {
                            imageInfo.ensureMetadata()
                            imageInfo.width
                        }
                        val decodedHeight: Int = if (swapDimensions) {
                            imageInfo.ensureMetadata()
                            imageInfo.width
                        } else {
                            imageInfo.ensureMetadata()
                            imageInfo.height
                        }

                        // Example: requested 500x500, image 2000x1000 gives ratios 0.25 and 0.5.
                        val widthRatio = specifiedWidth.toFloat() / decodedWidth
                        val heightRatio = specifiedHeight.toFloat() / decodedHeight
                        // Taking the larger ratio keeps both sides at least the requested size;
                        // here maxRatio is 0.5.
                        maxRatio = kotlin.math.max(widthRatio, heightRatio)
                        if (LogConfig.delegate.isLoggable(2)) {
                            val message = String.format(
                                null as Locale?,
                                "Downsample - Specified size: %dx%d, image size: %dx%d ratio: %.1f x %.1f, ratio: %.3f",
                                specifiedWidth, specifiedHeight, decodedWidth, decodedHeight,
                                widthRatio, heightRatio, maxRatio
                            )
                            LogWriter.write(2, "DownsampleUtil", message)
                        }
                    }
                }
            }
        }

        var inSampleSize = 1
        var nextSampleSize = 2

        imageInfo.ensureMetadata()
        val format = imageInfo.imageFormat
        // Ratios above about two thirds leave inSampleSize at 1 in either branch.
        if (format === ImageFormats.JPEG) {
            // Powers of two only
            if (!(maxRatio > 0.6666667f)) {
                // Doubles until a third above the next scale fits under maxRatio: at 0.5 it stops
                // with 2 (4/3 of 0.25 is 0.333); at 0.25 it goes on to 4 (4/3 of 0.125 is 0.167).
                var scale: Double
                do {
                    inSampleSize = nextSampleSize
                    nextSampleSize = inSampleSize * 2
                    scale = 1.0 / nextSampleSize
                } while (!(0.33333334f * scale + scale <= maxRatio))
            }
        } else if (!(maxRatio > 0.6666667f)) {
            while (true) {
                val base = nextSampleSize.toDouble()
                // Tries integer bases from 2 and keeps one less than the first that fits: at
                // maxRatio 0.5, base 2 gives 0.667, base 3 gives 0.389, so inSampleSize becomes 2.
                if (1.0 / (Math.pow(base, 2.0) - base) * 0.33333334f + 1.0 / base <= maxRatio) {
                    inSampleSize = nextSampleSize - 1
                    break
                }
                nextSampleSize++
            }
        }
        imageInfo.ensureMetadata()
        val imageHeight = imageInfo.height
        imageInfo.ensureMetadata()
        // Uses the unrotated width and height; only the larger matters for the cap.
        val pixelSize = kotlin.math.max(imageHeight, imageInfo.width)
        // When a requested size was given the cap is fixed at 2048, otherwise the caller's
        // maxBitmapDimension applies.
        val maxPixelSize: Float = if (maxSize != null) {
            2048
        } else {
            maxBitmapDimension
        }.toFloat()
        // Integer division; a 5000 px JPEG side goes 1 to 2 to 4 (1250 fits 2048), a non-JPEG one
        // goes 1 to 2 to 3 (1666 fits).
        while (pixelSize / inSampleSize > maxPixelSize) {
            imageInfo.ensureMetadata()
            inSampleSize = if (imageInfo.imageFormat === ImageFormats.JPEG) {
                inSampleSize * 2
            } else {
                inSampleSize + 1
            }
        }

        return inSampleSize
    }

    /**
     * A null map returns an empty Source. Absent keys fall back to defaults of -1 for times and
     * sizes, null for strings, and false or true for flags as written per key.
     */
    fun parseSource(source: ReadableMap?, context: Context): Source {
        val src = Source()
        // The return inside this inline let leaves parseSource itself, not just the lambda.
        return source?.let { map ->
                var uriString: String? = ReactBridgeUtils.safeGetString("uri", null, map)
                // A blank uri is treated as absent, so the uri fields stay unset.
                if (uriString != null && uriString.isBlank()) {
                    uriString = null
                }
                var uri: Uri?
                if (uriString != null) {
                    uri = Uri.parse(uriString)
                    val isExternalSource: Boolean = when (uri.getScheme()?.lowercase(Locale.getDefault())) {
                        "http", "https", "content", "file", "rtsp", "asset" -> true
                        else -> false
                    }
                    // Anything else is looked up as a bundled drawable or raw resource
                    if (!isExternalSource) {
                        // Non-external strings are looked up as a drawable first, then as a raw
                        // resource; an id of 0 means not found.
                        val resources = context.resources
                        val packageName = context.packageName
                        val resId = resources.getIdentifier(uriString, "drawable", packageName).let { drawableId ->
                            drawableId.takeIf { it != 0 }
                                ?: resources.getIdentifier(uriString, "raw", packageName)
                        }.takeIf { it > 0 }

                        // A found id becomes an android.resource URI whose path is the numeric id.
                        uri = resId?.toString()?.let { identifier ->
                            Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).path(identifier).build()
                        } ?: run {
                            Checks.logWarning("Source", "cannot find identifier")
                            null
                        }
                        // An unresolved resource name ends parsing here, returning a Source with
                        // none of the later fields read.
                        if (uri == null) return src
                    }
                    src.uriString = uriString
                    src.uri = uri
                }

                src.isLocalAssetFile = ReactBridgeUtils.safeGetBool(map, "isLocalAssetFile", false)
                src.isAsset = ReactBridgeUtils.safeGetBool(map, "isAsset", false)
                // startPosition and the crop and content-start values default to -1 when the keys
                // are absent.
                src.startPositionMs = ReactBridgeUtils.safeGetInt(-1, "startPosition", map)
                src.cropStartMs = ReactBridgeUtils.safeGetInt(-1, "cropStart", map)
                src.cropEndMs = ReactBridgeUtils.safeGetInt(-1, "cropEnd", map)
                src.contentStartTime = ReactBridgeUtils.safeGetInt(-1, "contentStartTime", map)
                src.extension = ReactBridgeUtils.safeGetString("type", null, map)

                val drm = ReactBridgeUtils.safeGetMap(map, "drm")
                // DRM settings are dropped entirely unless both type and licenseServer are
                // present.
                src.drmProps = if (drm != null && drm.hasKey("type")) {
                    DrmProps().apply {
                        headers = emptyArray<String>()
                        type = ReactBridgeUtils.safeGetString("type", null, drm)
                        licenseServer = ReactBridgeUtils.safeGetString("licenseServer", null, drm)
                        multiDrm = ReactBridgeUtils.safeGetBool(drm, "multiDrm", false)

                        // Header entries are flattened into alternating key and value, so
                        // [{key:"A",value:"1"}] becomes ["A","1"].
                        ReactBridgeUtils.safeGetArray(drm, "headers")?.let { headerArray ->
                            val list = mutableListOf<String?>()
                            for (i in 0 until headerArray.size()) {
                                val header = headerArray.getMap(i)
                                list.add(ReactBridgeUtils.safeGetString("key", null, header))
                                list.add(ReactBridgeUtils.safeGetString("value", null, header))
                            }
                            headers = list.toTypedArray()
                        }
                    }.takeIf { it.type != null && it.licenseServer != null }
                } else null


                // mode defaults to 1 when the cmcd map lacks it.
                src.cmcdProps = ReactBridgeUtils.safeGetMap(map, "cmcd")?.let { cmcd ->
                    CmcdProps(
                        CmcdUtils.parseEntries(cmcd.getArray("object")),
                        CmcdUtils.parseEntries(cmcd.getArray("request")),
                        CmcdUtils.parseEntries(cmcd.getArray("session")),
                        CmcdUtils.parseEntries(cmcd.getArray("status")),
                        ReactBridgeUtils.safeGetInt(1, "mode", cmcd)
                    )
                }
                // Parameter map is filled below and attached only if it ends up non-empty.
                val adTagParameters = LinkedHashMap<String, String>()
                // AdProps is always created, even when no "ad" map exists, so adsProps is never
                // null after parsing.
                src.adsProps = AdProps().apply {
                    ReactBridgeUtils.safeGetMap(map, "ad")?.let { ad ->
                        type = ReactBridgeUtils.safeGetString("type", null, ad)
                        streamType = ReactBridgeUtils.safeGetString("streamType", null, ad)
                        val adTagUrlString = ReactBridgeUtils.safeGetString("adTagUrl", null, ad)
                        // Empty strings leave adTagUrl and adLanguage at their defaults instead of
                        // parsing "".
                        if (!TextUtils.isEmpty(adTagUrlString)) {
                            adTagUrl = Uri.parse(adTagUrlString)
                        }
                        val adLangString = ReactBridgeUtils.safeGetString("adLanguage", null, ad)
                        if (!TextUtils.isEmpty(adLangString)) {
                            adLanguage = adLangString
                        }
                        contentSourceId = ReactBridgeUtils.safeGetString("contentSourceId", null, ad)
                        videoId = ReactBridgeUtils.safeGetString("videoId", null, ad)
                        assetKey = ReactBridgeUtils.safeGetString("assetKey", null, ad)
                        format = ReactBridgeUtils.safeGetString("format", null, ad)
                        fallbackUri = ReactBridgeUtils.safeGetString("fallbackUri", null, ad)
                        // Only values read as non-null strings are copied into the parameter map.
                        if (ad.hasKey("adTagParameters")) {
                            ad.getMap("adTagParameters")?.let { parameters ->
                                val iterator = parameters.keySetIterator()
                                while (iterator.hasNextKey()) {
                                    val key = iterator.nextKey()
                                    val valueStr = parameters.getString(key)
                                    if (valueStr != null) {
                                        adTagParameters[key] = valueStr
                                    }
                                }
                                if (adTagParameters.isNotEmpty()) {
                                    this.adTagParameters = adTagParameters
                                }
                            }
                        }
                    }
                }

                // Chunkless preparation defaults to true, unlike the other flags here.
                src.textTracksAllowChunklessPreparation =
                    ReactBridgeUtils.safeGetBool(map, "textTracksAllowChunklessPreparation", true)

                // Only non-null entries of the array become tracks; a missing uri key parses the
                // "" default, and title and type default to "".
                val nativeTextTracks = ReactBridgeUtils.safeGetArray(map, "textTracks")
                src.textTracks = nativeTextTracks?.let {
                    TextTracks().apply {
                        tracks = ArrayList()
                        for (i in 0 until it.size()) {
                            it.getMap(i)?.let { textTrack ->
                                tracks.add(MediaItem2().apply {
                                    this.uri = Uri.EMPTY
                                    language = ReactBridgeUtils.safeGetString("language", null, textTrack)
                                    title = ReactBridgeUtils.safeGetString("title", "", textTrack)
                                    this.uri = Uri.parse(ReactBridgeUtils.safeGetString("uri", "", textTrack))
                                    type = ReactBridgeUtils.safeGetString("type", "", textTrack)
                                })
                            }
                        }
                    }
                }

                // Retry count defaults to 3 when the key is absent.
                src.minLoadRetryCount = ReactBridgeUtils.safeGetInt(3, "minLoadRetryCount", map)

                // BufferConfig is always created; its fields are only read when a bufferConfig map
                // exists, each defaulting to -1.
                src.bufferConfig = BufferConfig().apply {
                    ReactBridgeUtils.safeGetMap(map, "bufferConfig")?.let { bufferConfig ->
                        cacheSizeMB = ReactBridgeUtils.safeGetInt(-1, "cacheSizeMB", bufferConfig)
                        minBufferMs = ReactBridgeUtils.safeGetInt(-1, "minBufferMs", bufferConfig)
                        maxBufferMs = ReactBridgeUtils.safeGetInt(-1, "maxBufferMs", bufferConfig)
                        bufferForPlaybackMs = ReactBridgeUtils.safeGetInt(-1, "bufferForPlaybackMs", bufferConfig)
                        bufferForPlaybackAfterRebufferMs =
                            ReactBridgeUtils.safeGetInt(-1, "bufferForPlaybackAfterRebufferMs", bufferConfig)
                        maxHeapAllocationPercent =
                            ReactBridgeUtils.safeGetDouble(bufferConfig, "maxHeapAllocationPercent")
                        minBackBufferMemoryReservePercent =
                            ReactBridgeUtils.safeGetDouble(bufferConfig, "minBackBufferMemoryReservePercent")
                        minBufferMemoryReservePercent =
                            ReactBridgeUtils.safeGetDouble(bufferConfig, "minBufferMemoryReservePercent")
                        backBufferDurationMs = ReactBridgeUtils.safeGetInt(-1, "backBufferDurationMs", bufferConfig)
                        initialBitrate = ReactBridgeUtils.safeGetInt(-1, "initialBitrate", bufferConfig)
                        // The live timing object is built even when the "live" map is missing, so
                        // its values come from the safeGet defaults.
                        val liveConfig = bufferConfig.getMap("live")
                        live = TrackTiming().apply {
                            maxPlaybackSpeed = ReactBridgeUtils.safeGetFloat(liveConfig, "maxPlaybackSpeed", -1.0f)
                            minPlaybackSpeed = ReactBridgeUtils.safeGetFloat(liveConfig, "minPlaybackSpeed", -1.0f)
                            maxOffsetMs = ReactBridgeUtils.safeGetInt(-1, "maxOffsetMs", liveConfig)
                            minOffsetMs = ReactBridgeUtils.safeGetInt(-1, "minOffsetMs", liveConfig)
                            targetOffsetMs = ReactBridgeUtils.safeGetInt(-1, "targetOffsetMs", liveConfig)
                        }
                    }
                }

                // Metadata is only set when a metadata map is present.
                src.metadata = ReactBridgeUtils.safeGetMap(map, "metadata")?.let { metadata ->
                    AdLoaderHelper(8).apply {
                        title = ReactBridgeUtils.safeGetString("title", null, metadata)
                        subtitle = ReactBridgeUtils.safeGetString("subtitle", null, metadata)
                        description = ReactBridgeUtils.safeGetString("description", null, metadata)
                        artist = ReactBridgeUtils.safeGetString("artist", null, metadata)
                        val imageUriString = ReactBridgeUtils.safeGetString("imageUri", null, metadata)
                        // A failure to parse the image uri is logged and leaves imageUri unset
                        // instead of aborting the whole parse.
                        try {
                            imageUri = Uri.parse(imageUriString)
                        } catch (e: Exception) {
                            Checks.logError("Source", "Could not parse imageUri in metadata")
                        }
                    }
                }

                // Entries missing either key or value are skipped, and headers are stored only
                // when src.requestHeaders is non-null.
                ReactBridgeUtils.safeGetArray(map, "requestHeaders")?.let { array ->
                    if (array.size() > 0) {
                        for (i in 0 until array.size()) {
                            val itemMap = array.getMap(i)
                            val key = itemMap?.getString("key")
                            val value = itemMap?.getString("value")

                            if (key != null && value != null) {
                                src.requestHeaders?.put(key, value)
                            }
                        }
                    }
                }
                // Every path that gets this far returns the same Source instance created at the
                // start.
                src
            } ?: src
        }

    /**
     * Any argument that is not a Failure passes through with no effect.
     */
    fun throwIfFailed(result: Any?) {
        if (result is Failure) {
            throw result.exception
        }
    }
}
