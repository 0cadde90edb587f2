/*
 * Collects the settings for an image load as a fluent builder: sizing, placeholder, error and
 * fallback images, cache choices, priority, signature and per-class transformations. Each setter
 * writes its field and records a bit in flags, so apply can copy from another instance only the
 * fields it set; options values are merged whatever the flags. While mutable is true, every setter
 * works on clone() and returns that copy. Setters call checkLocked, which throws once locked is
 * true. equals and hashCode use the same fields and leave out flags, mutable, locked,
 * useUnlimitedPool and defaultTransform.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * T is the concrete subclass, so setters can return (T) this and chained calls keep the subclass
 * type.
 */
public abstract class ImageRequestOptions<T extends ImageRequestOptions<T>> implements Cloneable {
    /**
     * 图片请求转化后的目标类
     */
    public Class<?> resourceClass;
    /**
     * 转化器的缓存容器
     */
    public CachedHashCodeArrayMap<Class<?>, Transformation<?>> transformations;
    /**
     * glide的一些配置项
     */
    public Options options;
    /**
     * 缓存的key校验的数据
     */
    public CacheKey signature;
    public Priority priority;
    public Drawable placeholderDrawable;
    public Drawable fallbackDrawable;
    public Drawable errorDrawable;
    public boolean memoryCacheable;
    public float sizeMultiplier;
    public DiskCacheStrategy diskCacheStrategy;
    public int placeholderId;
    public int overrideWidth;
    public int errorId;
    public boolean onlyRetrieveFromCache;
    public boolean defaultTransform;
    /**
     * Bitmask of set fields as apply reads it: 2 sizeMultiplier, 4 diskCacheStrategy, 8 priority,
     * 16 placeholderDrawable, 32 placeholderId, 64 errorDrawable, 128 errorId, 256
     * memoryCacheable, 512 override size, 1024 signature, 2048 transformations, 4096
     * resourceClass, 8192 fallbackDrawable, 16384 fallbackId, 32768 theme, 65536 cacheEnabled,
     * 131072 transformationRequired, 262144 animationAllowed, 524288 onlyRetrieveFromCache,
     * 1048576 useUnlimitedPool.
     */
    public int flags;
    public boolean transformationRequired;
    public int overrideHeight;
    /**
     * When true, setters, apply and transform leave this instance as it is and return a changed
     * clone; clone() resets this to false, so the recursive call does the write.
     */
    public boolean mutable;
    public int fallbackId;
    /**
     * When true, checkLocked throws; clone() resets it, so a copy can still be changed.
     */
    public boolean locked;
    public Resources.Theme theme;
    public boolean useUnlimitedPool = false;
    public boolean animationAllowed;
    public boolean cacheEnabled;

    /**
     * flags starts at 0, so passing a fresh instance to apply copies none of its fields, only its
     * options values.
     */
    public ImageRequestOptions() {

        //初始化这个参数为1
        sizeMultiplier = 1.0F;
        //初始化这个参数为 DiskCacheStrategy.AUTOMATIC
        diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
        //初始化这个值为 Priority.NORMAL
        priority = Priority.NORMAL;
        //初始化这个值为true
        memoryCacheable = true;
        //初始化为-1
        overrideHeight = -1;
        overrideWidth = -1;
        //默认使用EmptySignature.INSTANCE（这里和上面的都是默认值）
        signature = EmptySignature.INSTANCE;
        cacheEnabled = true;
        options = new Options();
        transformations = new CachedHashCodeArrayMap();
        //默认给定的resourceClass是Object.class
        resourceClass = Object.class;
        defaultTransform = true;
    }

    /**
     * Tests one bit: hasFlag(2052, 4) is true because 2052 = 2048 + 4, while hasFlag(2052, 8) is
     * false.
     */
    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) != 0;
    }

    // 把 other 中已设置的参数覆盖到当前对象
    @CheckResult
    @NonNull
    public T apply(@NonNull ImageRequestOptions<?> other) {
        // Only fields whose bit is set in other.flags are copied, so default values that other
        // never set do not overwrite this instance's values.
        if (this.mutable) {
            return this.clone().apply(other);
        } else {

            // 主要的作用就是option的其他参数，完成转化覆盖和赋值
             if (hasFlag(other.flags ,2)) {
                this.sizeMultiplier = other.sizeMultiplier;
              }

             if (hasFlag(other.flags, 262144)) {
               this.animationAllowed = other.animationAllowed;
             }

             if (hasFlag(other.flags, 1048576)) {
                this.useUnlimitedPool = other.useUnlimitedPool;
              }

             if (hasFlag(other.flags, 4)) {
               this.diskCacheStrategy = other.diskCacheStrategy;
             }

             if (hasFlag(other.flags, 8)) {
                this.priority = other.priority;
              }

             // The drawable and id forms of an image exclude each other: taking one clears the
             // other value and its bit (-33 is ~32). If other has both 16 and 32, the id branch
             // runs later and wins, so placeholderDrawable ends up null.
             if (hasFlag(other.flags, 16)) {
               this.placeholderDrawable = other.placeholderDrawable;
               this.placeholderId = 0;
               this.flags &= -33;
             }

             if (hasFlag(other.flags, 32)) {
                this.placeholderId = other.placeholderId;
                this.placeholderDrawable = null;
                this.flags &= -17;
              }

             // Same exclusion for the error image: -129 is ~128 and -65 is ~64.
             if (hasFlag(other.flags, 64)) {
               this.errorDrawable = other.errorDrawable;
               this.errorId = 0;
               this.flags &= -129;
             }

             if (hasFlag(other.flags, 128)) {
                this.errorId = other.errorId;
                this.errorDrawable = null;
                this.flags &= -65;
              }

             if (hasFlag(other.flags, 256)) {
               this.memoryCacheable = other.memoryCacheable;
             }

             // Width and height share bit 512, so they are always copied together.
             if (hasFlag(other.flags, 512)) {
                this.overrideWidth = other.overrideWidth;
                this.overrideHeight = other.overrideHeight;
              }

             if (hasFlag(other.flags, 1024)) {
               this.signature = other.signature;
             }

             if (hasFlag(other.flags, 4096)) {
                this.resourceClass = other.resourceClass;
              }

             // Same exclusion for the fallback image: -16385 is ~16384 and -8193 is ~8192.
             if (hasFlag(other.flags, 8192)) {
               this.fallbackDrawable = other.fallbackDrawable;
               this.fallbackId = 0;
               this.flags &= -16385;
             }

             if (hasFlag(other.flags, 16384)) {
                this.fallbackId = other.fallbackId;
                this.fallbackDrawable = null;
                this.flags &= -8193;
              }

             if (hasFlag(other.flags, 32768)) {
               this.theme = other.theme;
             }

             if (hasFlag(other.flags, 65536)) {
                this.cacheEnabled = other.cacheEnabled;
              }

             if (hasFlag(other.flags, 131072)) {
               this.transformationRequired = other.transformationRequired;
             }

             // putAll merges: this keeps its transformations for classes other lacks, and other's
             // entry replaces this one for a class both have.
             if (hasFlag(other.flags, 2048)) {
                this.transformations.putAll(other.transformations);
                this.defaultTransform = other.defaultTransform;
              }

             if (hasFlag(other.flags, 524288)) {
               this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
             }

            // Runs after the merge, so it sees the final cacheEnabled; when that is false it drops
            // all transformations and clears bits 2048 and 131072 (-133121 is ~(131072 + 2048)).
            if (!this.cacheEnabled) {
                this.transformations.clear();
                this.transformationRequired = false;
                this.flags &= -133121;
                this.defaultTransform = true;
            }

            // Marks every field that other set as set here too, so a later apply from this
            // instance passes them on.
            this.flags |= other.flags;

            //最终覆盖到 options 里面
            this.options.values.putAll((SimpleArrayMap) other.options.values);
            this.checkLocked();
            return (T) this;
        }
    }

    @NonNull
    public final ImageRequestOptions applyTransform(
            @NonNull DownsampleStrategy downsampleStrategy,
            @NonNull BitmapTransformation bitmapTransformation,
            boolean bolollet) {
        // When bolollet is true, downsampleTransform registers the transformation as required;
        // when false, optionalTransform registers it as not required. transform set
        // defaultTransform to false, so it is set back to true on the returned instance, which is
        // a clone when this one is mutable.
        ImageRequestOptions<?> imageRequestOptions =
                bolollet ?
                        downsampleTransform(downsampleStrategy, bitmapTransformation)
                        : optionalTransform(downsampleStrategy, bitmapTransformation);
        //注意这里为true
        imageRequestOptions.defaultTransform = true;
        return imageRequestOptions;
    }


    //就是直接设置新的加载的时候需要用到的 签名
    @CheckResult
    @NonNull
    public final ImageRequestOptions signature(@NonNull Key key) {
        if (this.mutable) {
            return this.clone().signature(key);
        } else {
            this.signature = key;
            this.flags |= 1024;
            this.checkLocked();
            return this;
        }
    }

    //校验这两个 option 是否相等
    public final boolean isEquivalentTo(ImageRequestOptions<?> other) {
        // sizeMultiplier is compared with Float.compare, so NaN matches NaN and 0.0 differs from
        // -0.0; drawables, signature and theme go through bothNullOrEqual.
        return Float.compare(other.sizeMultiplier, sizeMultiplier) == 0 && placeholderId == other.placeholderId && CollectionUtils.bothNullOrEqual(placeholderDrawable, other.placeholderDrawable) && errorId == other.errorId && CollectionUtils.bothNullOrEqual(errorDrawable, other.errorDrawable) && fallbackId == other.fallbackId && CollectionUtils.bothNullOrEqual(fallbackDrawable, other.fallbackDrawable) && memoryCacheable == other.memoryCacheable && overrideHeight == other.overrideHeight && overrideWidth == other.overrideWidth && transformationRequired == other.transformationRequired && cacheEnabled == other.cacheEnabled && animationAllowed == other.animationAllowed && onlyRetrieveFromCache == other.onlyRetrieveFromCache && diskCacheStrategy.equals(other.diskCacheStrategy) && priority == other.priority && options.equals(other.options) && transformations.equals(other.transformations) && resourceClass.equals(other.resourceClass) && CollectionUtils.bothNullOrEqual(signature, other.signature) && CollectionUtils.bothNullOrEqual(theme, other.theme);
    }

    @CheckResult
    @NonNull
    public final <Y> T setOption(@NonNull Option<Y> option, @NonNull Y obj) {
        // Writes straight into options.values without a flag bit, because apply merges options
        // values whatever the flags.
        if (this.mutable) {
            return clone().setOption(option, obj);
        }
        AppUtils2.requireNonNullArg(option);
        AppUtils2.requireNonNullArg(obj);
        options.values.put(option, obj);
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions downsampleTransform(@NonNull DownsampleStrategy downsampleStrategy, @NonNull BitmapTransformation bitmapTransformation) {
        //setOption 就是直接增加option的要求 把 downsampleStrategy 添加进去

        ImageRequestOptions<?> imageRequestOptions;
        // Past the mutable check setOption returns this, so ignoring its result loses nothing: the
        // strategy lands in this instance's options before the required transformation is added.
        if (this.mutable) {
            return clone().downsampleTransform(downsampleStrategy, bitmapTransformation);
        }
        Option<DownsampleStrategy> downsampleOption = DownsampleStrategy.OPTION;
        AppUtils2.requireNonNull(downsampleStrategy, "Argument must not be null");
         setOption(downsampleOption, downsampleStrategy);
        //注意这里 boolean 传入的是 true
        imageRequestOptions = transform(bitmapTransformation, true);
        return imageRequestOptions;
    }


    // 为 Bitmap、Drawable、BitmapDrawable 和 GifDrawable 分别注册变换
    @NonNull
    public final T transform(@NonNull Transformation<Bitmap> transformation, boolean isRequire) {
        // Drawable and BitmapDrawable share one DrawableTransformation. The GifDrawable wrapper is
        // built without isRequire, but addTransformation still gets it for the required bit.
        if (this.mutable) {
            return clone().transform(transformation, isRequire);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isRequire);
        addTransformation(Bitmap.class, transformation, isRequire);
        addTransformation(Drawable.class, drawableTransformation, isRequire);
        addTransformation(BitmapDrawable.class, drawableTransformation, isRequire);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), isRequire);


        checkLocked();
        return (T) this;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // Uses instanceof, so instances of different subclasses are equal when isEquivalentTo
        // matches.
        if (object instanceof ImageRequestOptions) {
            return isEquivalentTo((ImageRequestOptions) object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running int that starts from seed 17, using the same fields that
        // isEquivalentTo compares.
        int hash = CollectionUtils.hashInt(Float.floatToIntBits(this.sizeMultiplier), 17);
        hash = CollectionUtils.hashObject(CollectionUtils.hashInt(placeholderId, hash), this.placeholderDrawable);
        hash = CollectionUtils.hashObject(CollectionUtils.hashInt(errorId, hash), this.errorDrawable);
        hash = CollectionUtils.hashBoolean(CollectionUtils.hashObject(CollectionUtils.hashInt(fallbackId, hash), this.fallbackDrawable), this.memoryCacheable);
        hash = CollectionUtils.hashInt(overrideHeight, hash);
        return CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashObject(CollectionUtils.hashBoolean(CollectionUtils.hashBoolean(CollectionUtils.hashBoolean(CollectionUtils.hashBoolean(CollectionUtils.hashInt(overrideWidth, hash), this.transformationRequired), this.cacheEnabled), this.animationAllowed), this.onlyRetrieveFromCache), this.diskCacheStrategy), this.priority), this.options), this.transformations), this.resourceClass), this.signature), this.theme);
    }

    @CheckResult
    @NonNull
    public final T skipMemoryCache(boolean skip) {
        if (this.mutable) {
            return this.clone().skipMemoryCache(skip);
        } else {
            // Stored inverted: skipMemoryCache(true) sets memoryCacheable to false, and bit 256
            // lets apply copy it.
            this.memoryCacheable = !skip;
            this.flags |= 256;
            this.checkLocked();
            return (T) this;
        }
    }

    @NonNull
    public final void checkLocked() {
        // Called at the end of each setter, after the field has been written.
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions priorityLow() {
        if (mutable) {
            return clone().priorityLow();
        }
        priority = Priority.LOW;
        flags |= 8;
        checkLocked();
        return this;
    }

    @NonNull
    public final <Y> T addTransformation(@NonNull Class<Y> clzz, @NonNull Transformation<Y> transformation, boolean isRequired) {
        if (this.mutable) {
            return this.clone().addTransformation(clzz, transformation, isRequired);
        } else {
            AppUtils2.requireNonNullArg(transformation);
            // put replaces any earlier transformation for the same class.
            this.transformations.put(clzz, transformation);
            int previousFlags = this.flags;
            // Adding a transformation turns cacheEnabled back on and sets bits 2048 and 65536
            // (67584 = 65536 + 2048).
            this.cacheEnabled = true;
            this.flags = previousFlags | 67584;
            this.defaultTransform = false;
            if (isRequired) {
                // 198656 = 131072 + 65536 + 2048. It is ORed onto previousFlags, so it keeps the
                // bits the line above set and adds the required bit.
                this.flags = previousFlags | 198656;
                this.transformationRequired = true;
            }
            this.checkLocked();
            return (T) this;
        }
    }

    @CheckResult
    @NonNull
    public final T resourceClass(@NonNull Class<?> clazz) {
        if (this.mutable) {
            return clone().resourceClass(clazz);
        }
        resourceClass = clazz;
        flags |= 4096;
        checkLocked();
        return (T) this;
    }

    @CheckResult
    @NonNull
    public final ImageRequestOptions enableUnlimitedPool() {
        if (this.mutable) {
            return clone().enableUnlimitedPool();
        }
        useUnlimitedPool = true;
        flags |= UNLIMITED_BITMAP_POOL;
        checkLocked();
        return this;
    }

    /**
     * The same bit that apply reads for useUnlimitedPool.
     */
    public static final int UNLIMITED_BITMAP_POOL = 1048576;

    @Override
    @CheckResult
    public T clone() {
        try {
            // super.clone() copies fields one by one, so drawables, signature and theme stay
            // shared. options and transformations get new containers, so puts on the copy do not
            // reach the original.
            T copy = (T) super.clone();
            copy.options = new Options();
            copy.options.values.putAll((SimpleArrayMap) this.options.values);
            copy.transformations = new CachedHashCodeArrayMap();
            copy.transformations.putAll(this.transformations);
            copy.locked = false;
            copy.mutable = false;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable; it wraps the checked exception.
            throw new RuntimeException(e);
        }
    }


    @CheckResult
    @NonNull
    public final T diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy1) {
        if (this.mutable) {
            return this.clone().diskCacheStrategy(diskCacheStrategy1);
        } else {
            AppUtils2.requireNonNull(diskCacheStrategy1, "Argument must not be null");
            this.diskCacheStrategy = diskCacheStrategy1;
            this.flags |= 4;
            this.checkLocked();
            return (T) this;
        }
    }

    // 注意这里的参数 boolean 是 false
    @NonNull
    public final ImageRequestOptions optionalTransform(@NonNull DownsampleStrategy downsampleStrategy, @NonNull BitmapTransformation bitmapTransformation) {
        // The same steps as downsampleTransform, except that bit 131072 and transformationRequired
        // are not set.
        if (this.mutable) {
            return this.clone().optionalTransform(downsampleStrategy, bitmapTransformation);
        } else {
            //setOption 就是直接增加option的要求 把 downsampleStrategy 添加进去
            Option<DownsampleStrategy> downsampleOption = DownsampleStrategy.OPTION;
            AppUtils2.requireNonNull(downsampleStrategy, "Argument must not be null");
            setOption(downsampleOption, downsampleStrategy);
            //注意这里 boolean 传入的是 false
            return transform(bitmapTransformation, false);
        }
    }


    @CheckResult
    @NonNull
    public final T override(int width, int height) {
        if (this.mutable) {
            return this.clone().override(width, height);
        } else {
            // Stored as given, with no range check. The constructor's -1 values stay until this is
            // called.
            this.overrideWidth = width;
            this.overrideHeight = height;
            this.flags |= 512;
            this.checkLocked();
            return (T) this;
        }
    }


}
