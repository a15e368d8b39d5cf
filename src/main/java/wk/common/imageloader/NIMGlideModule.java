/*
 * Configures Glide for the app with a single disk cache of up to 256 MB in an image folder under
 * the external cache directory, created on first use. It also installs an OkHttp client with
 * 15-second timeouts and retry on connection failure for loading URLs. Glide calls applyOptions to
 * get the cache factory and registerComponents to swap in the network loader.
 */
package wk.common.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NIMGlideModule extends AppGlideModule {

    private static final int ONE_MEGABYTE = 1024 * 1024;
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes.
     */
    private static final int MAX_DISK_CACHE_SIZE = ONE_MEGABYTE * 256;
    private static DiskCache diskCache;

    /**
     * Synchronized lazy creation, so every factory call returns the same cache, created once per
     * process.
     */
    private static synchronized DiskCache getDiskCache(Context context) {
        if (diskCache == null) {
            diskCache = createDiskCache(context);
        }
        return diskCache;
    }

    private static synchronized DiskCache createDiskCache(Context context) {
        // The folder is created if missing before the cache is opened on it.
        File cacheDirectory = new File(context.getExternalCacheDir(), "image/");
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }

        return DiskLruCacheWrapper.create(cacheDirectory, MAX_DISK_CACHE_SIZE);
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The factory lambda puts off directory creation until Glide first asks for the disk
        // cache.
        builder.setDiskCache(() -> getDiskCache(context));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        // Replaces, rather than adds to, the GlideUrl to InputStream loader, so network fetches of
        // GlideUrl models go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
