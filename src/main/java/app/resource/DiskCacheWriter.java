/*
 * Bundles an encoder, the data and the options so that a Glide disk cache can supply the target
 * file; write passes all three to encoder.a and returns its result.
 */
package app.resource;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public class DiskCacheWriter<DataType> implements DiskCache.Writer {
    public final j3.a_2<DataType> encoder;
    public final DataType data;
    public final j3.e_2 options;

    public DiskCacheWriter(j3.a_2<DataType> encoder, DataType data, j3.e_2 options) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        return this.encoder.a(this.data, file, this.options);
    }
}
