/*
 * Looks for data already in the disk cache for a list of source keys and starts the first fetch
 * that can decode it. startNext walks the keys in order, pairs each with the helper's signature as
 * a data-cache key, and, when a cached file exists, gets the registry's model loaders for that
 * file. It then tries those loaders until one gives load data with a load path, and starts its
 * fetcher with this object as callback. onDataReady and onLoadFailed forward the matching source
 * key and DATA_DISK_CACHE to the listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public final class DataCacheGenerator implements Request2, DataFetcher.DataCallback<Object> {
    public final Request2.RequestListener cb;
    public List<ModelLoader2<File, ?>> modelLoaders;
    public final DecodeHelper<?> helper;
    public File cacheFile;
    public int modelLoaderIndex;
    public final List<CacheKey> cacheKeys;
    public CacheKey sourceKey;
    public volatile ModelLoader2.LoadData<?> loadData;
    /**
     * Starts at -1 so the first increment in startNext selects key 0.
     */
    public int sourceIdIndex = -1;

    public DataCacheGenerator(List<CacheKey> keys, DecodeHelper<?> helper, Request2.RequestListener callback) {
        this.cacheKeys = keys;
        this.helper = helper;
        this.cb = callback;
    }

    @Override
    public boolean startNext() {
        while (true) {
            List<ModelLoader2<File, ?>> localLoaders = modelLoaders;
            // A partly used loader list for the current file is resumed before moving on; once it
            // is exhausted, control falls through to the next key.
            if (localLoaders != null && modelLoaderIndex < localLoaders.size()) {
                loadData = null;
                boolean started = false;
                while (!started && modelLoaderIndex < modelLoaders.size()) {
                    ModelLoader2<File, ?> loader = modelLoaders.get(modelLoaderIndex++);
                    loadData = loader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);
                    // Load data is used only when the helper has a decode path for the fetcher's
                    // data class; otherwise the next loader is tried.
                    if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
                        loadData.fetcher.loadData(helper.priority, this);
                        started = true;
                    }
                }
                // False here means none of this file's remaining loaders could start; a later call
                // continues with the next key.
                return started;
            }
            sourceIdIndex++;
            // Example: with keys [A, B] where only B has a cache file, the first pass finds no
            // file for A and loops, the second loads B's loaders, and after B the index reaches 2
            // and false is returned.
            if (sourceIdIndex >= cacheKeys.size()) {
                return false;
            }
            CacheKey sourceId = cacheKeys.get(sourceIdIndex);
            DataCacheKey originalKey = new DataCacheKey(sourceId, helper.signature);
            File file = ((Engine.LazyDiskCacheProvider) helper.diskCacheProvider).getDiskCache().get(originalKey);
            this.cacheFile = file;
            if (file != null) {
                this.sourceKey = sourceId;
                modelLoaders = helper.glideContext.getRegistry().getModelLoaders(file);
                modelLoaderIndex = 0;
            }
        }
    }

    @Override
    public void cancel() {
        // The volatile field is read once, so a concurrent startNext cannot swap it between the
        // null check and the cancel call.
        ModelLoader2.LoadData<?> current = loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e) {
        cb.onFailure(sourceKey, e, loadData.fetcher, DataSource.DATA_DISK_CACHE);
    }

    @Override
    public void onDataReady(Object data) {
        cb.onSuccess(sourceKey, data, loadData.fetcher, DataSource.DATA_DISK_CACHE, sourceKey);
    }
}
