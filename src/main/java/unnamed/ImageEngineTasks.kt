/*
 * Wraps two image engine calls as suspendable tasks. The decode task reads its source, components
 * and options from refs only when run, so it sees values stored after construction. The load task
 * runs the engine load, ties the memory callbacks to the loader's context once, writes bitmap
 * results to the strong memory cache when allowed, and packages a LoadSuccess.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope

class EngineDecodeTask(
    val engine: ImageEngine,
    val sourceRef: ValueRef,
    val componentsRef: ValueRef,
    val request: ImageLoadRequest,
    val mappedData: Any?,
    val optionsRef: ValueRef,
    val eventListener: LoadEventListener,
) {
    /**
     * 以调用时各引用中的当前值执行解码。
     */
    suspend fun invoke(scope: CoroutineScope): Any? =
        engine.decode(
            sourceRef.value as FetchedSource,
            componentsRef.value as ComponentSet,
            request,
            mappedData,
            optionsRef.value as DecodeOptions,
            eventListener,
        )
}

class EngineLoadTask(
    val engine: ImageEngine,
    val request: ImageLoadRequest,
    val mappedData: Any?,
    val options: DecodeOptions,
    val eventListener: LoadEventListener,
    val cacheKey: CacheKey?,
    val chain: LoadChain?,
) {
    suspend fun invoke(scope: CoroutineScope): LoadSuccess {
        val result = engine.load(request, mappedData, options, eventListener)

        // 注册内存压力回调；加载器已被回收时改为关闭回调
        val callbacks = engine.memoryCallbacks
        // Checking and setting the context inside one lock means two loads running this block
        // cannot both register the callbacks.
        synchronized(callbacks) {
            val loader = callbacks.loaderRef.get()
            if (loader != null) {
                if (callbacks.context == null) {
                    val context = loader.context
                    callbacks.context = context
                    context.registerComponentCallbacks(callbacks)
                }
            } else {
                // With the loader reference cleared there is no context to register with, so the
                // callbacks are shut down instead.
                callbacks.shutdown()
            }
        }

        // 允许写入时，将位图结果写入内存缓存
        var isCached = false
        if (request.memoryCachePolicy.writeEnabled) {
            val memoryCache = (engine.cacheService.imageLoader as ImageLoaderCore).memoryCacheLazy.value
            // Caching needs both a cache and a key; if either is null, nothing is written and the
            // result reports no memory cache key.
            if (memoryCache != null && cacheKey != null) {
                val bitmap = (result.drawable as? BitmapDrawable)?.bitmap
                // Only bitmap drawables are cached; any other drawable type leaves isCached false.
                if (bitmap != null) {
                    // The extras record whether the bitmap was sampled and, when one exists, its
                    // disk cache key.
                    val extras = LinkedHashMap<String, Any>()
                    extras["coil#is_sampled"] = result.isSampled
                    val diskCacheKey = result.diskCacheKey
                    if (diskCacheKey != null) {
                        extras["coil#disk_cache_key"] = diskCacheKey
                    }
                    memoryCache.strongCache.set(
                        CacheKey(cacheKey.key, cacheKey.extras.toFrozenMap()),
                        bitmap,
                        extras.toFrozenMap(),
                    )
                    isCached = true
                }
            }
        }

        // The memory key is reported only if this call wrote the entry, and placeholder-cached is
        // false when there is no chain.
        return LoadSuccess(
            result.drawable,
            request,
            result.dataSource,
            if (isCached) cacheKey else null,
            result.diskCacheKey,
            result.isSampled,
            chain != null && chain.isPlaceholderCached,
        )
    }
}
