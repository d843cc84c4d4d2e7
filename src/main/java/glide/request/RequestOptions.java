/*
 * Holds image request options in Glide's style. Each setter writes its field, sets the matching
 * bit in flags, calls checkLock and returns this. With autoCloneEnabled the setter first clones
 * and applies the change to the copy. flags records which options were set explicitly, so apply
 * copies only those from another instance. clone gives the copy its own Options and transformation
 * map, unlocked and without auto-clone. equals and hashCode compare option values, not flags.
 */
package glide.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.signature.EmptySignature;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.util.CachedHashCodeArrayMap;
import com.bumptech.glide.util.Util;

public abstract class RequestOptions implements Cloneable {

    /**
     * The drawable and resource-id forms of the error, placeholder and fallback images are
     * alternatives: apply copies one and clears the other along with its bit.
     */
    public Drawable errorPlaceholder;
    public int errorId;
    public Drawable placeholder;
    public int placeholderId;
    public boolean onlyRetrieveFromCache;
    public boolean useAnimationPool;
    public boolean isCacheEnabled = true;
    public Resources.Theme theme;
    /**
     * 1.0 by default; sizeHalf sets 0.5 and bit 2.
     */
    public float sizeMultiplier = 1.0f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    /**
     * Both overrides default to -1. overrideSize writes the pair together under bit 512.
     */
    public int overrideWidth = -1;
    public int overrideHeight = -1;
    public boolean isTransformationRequired;
    /**
     * If this is false once apply has merged, every transformation is dropped.
     */
    public boolean isTransformationAllowed = true;
    public boolean useUnlimitedSourcePool;
    public Drawable fallback;
    public int fallbackId;
    /**
     * When true, every setter and apply work on a clone and leave this instance unchanged. Clones
     * always start with it false.
     */
    public boolean autoCloneEnabled;
    /**
     * checkLock throws while this is true; clone resets it to false.
     */
    public boolean locked;
    public Options options = new Options();
    /**
     * Keyed by resource class. One transform call adds four entries.
     */
    public java.util.Map transformations = new CachedHashCodeArrayMap();
    public Class resourceClass = Object.class;
    public Key signature = EmptySignature.obtain();
    /**
     * addTransformation sets this to false, and apply resets it to true when transformations are
     * disallowed.
     */
    public boolean transformationOptional = true;
    // bit set of the options that were set explicitly
    public int flags;

    /**
     * Example: isSet(2048 | 4, 4) is true, and isSet(2048, 4) is false.
     */
    public static boolean isSet(int i, int i2) {
        return (i & i2) != 0;
    }

    public RequestOptions apply(RequestOptions other) {
        // With auto-clone on, the merge goes into a fresh copy and that copy is returned.
        if (this.autoCloneEnabled) {
            return clone().apply(other);
        }
        // Only bits set in other are copied, so values other left at their defaults never
        // overwrite this one.
        if (isSet(other.flags, 2)) {
            this.sizeMultiplier = other.sizeMultiplier;
        }
        if (isSet(other.flags, 262144)) {
            this.useAnimationPool = other.useAnimationPool;
        }
        if (isSet(other.flags, 1048576)) {
            this.useUnlimitedSourcePool = other.useUnlimitedSourcePool;
        }
        if (isSet(other.flags, 4)) {
            this.diskCacheStrategy = other.diskCacheStrategy;
        }
        if (isSet(other.flags, 8)) {
            this.priority = other.priority;
        }
        if (isSet(other.flags, 16)) {
            this.errorPlaceholder = other.errorPlaceholder;
            this.errorId = 0;
            // -33 is the complement of 32. Taking other's error drawable drops this instance's
            // error-id bit, so only one error source stays flagged.
            this.flags &= -33;
        }
        if (isSet(other.flags, 32)) {
            this.errorId = other.errorId;
            this.errorPlaceholder = null;
            this.flags &= -17;
        }
        if (isSet(other.flags, 64)) {
            this.placeholder = other.placeholder;
            this.placeholderId = 0;
            this.flags &= -129;
        }
        if (isSet(other.flags, 128)) {
            this.placeholderId = other.placeholderId;
            this.placeholder = null;
            this.flags &= -65;
        }
        if (isSet(other.flags, 256)) {
            this.isCacheEnabled = other.isCacheEnabled;
        }
        if (isSet(other.flags, 512)) {
            this.overrideHeight = other.overrideHeight;
            this.overrideWidth = other.overrideWidth;
        }
        if (isSet(other.flags, 1024)) {
            this.signature = other.signature;
        }
        if (isSet(other.flags, 4096)) {
            this.resourceClass = other.resourceClass;
        }
        if (isSet(other.flags, 8192)) {
            this.fallback = other.fallback;
            this.fallbackId = 0;
            this.flags &= -16385;
        }
        if (isSet(other.flags, 16384)) {
            this.fallbackId = other.fallbackId;
            this.fallback = null;
            this.flags &= -8193;
        }
        if (isSet(other.flags, 32768)) {
            this.theme = other.theme;
        }
        if (isSet(other.flags, 65536)) {
            this.isTransformationAllowed = other.isTransformationAllowed;
        }
        if (isSet(other.flags, 131072)) {
            this.isTransformationRequired = other.isTransformationRequired;
        }
        if (isSet(other.flags, 2048)) {
            // putAll merges, so resource classes present only here keep their transformations.
            this.transformations.putAll(other.transformations);
            this.transformationOptional = other.transformationOptional;
        }
        if (isSet(other.flags, 524288)) {
            this.onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }
        // This check runs after the merge, so transformations disallowed by either side are wiped.
        // -2049 and -131073 are the complements of bits 2048 and 131072.
        if (!this.isTransformationAllowed) {
            this.transformations.clear();
            this.flags &= -2049;
            this.isTransformationRequired = false;
            this.flags &= -131073;
            this.transformationOptional = true;
        }
        // other's bits are ORed in last, so the clears above only remove bits that other did not
        // set itself.
        this.flags |= other.flags;
        Options filterContext = this.options;
        Options filterContext2 = other.options;
        // Options have no flag bit and are merged every time, with other's entries replacing
        // entries under the same key.
        filterContext.putAll(filterContext2);
        // As in every setter, the lock check runs after the change has been written.
        checkLock();
        return this;
    }

    @Override
    public RequestOptions clone() {
        try {
            RequestOptions cloned = (RequestOptions) super.clone();
            Options filterContext = new Options();
            cloned.options = filterContext;
            filterContext.putAll(this.options);
            cloned.transformations = new CachedHashCodeArrayMap();
            cloned.transformations.putAll(this.transformations);
            cloned.locked = false;
            cloned.autoCloneEnabled = false;
            return cloned;
        } catch (CloneNotSupportedException e) {
            // Cannot occur because the class implements Cloneable. It is wrapped so callers face
            // no checked exception.
            throw new RuntimeException(e);
        }
    }

    public final RequestOptions setResourceClass(Class resourceClass) {
        if (this.autoCloneEnabled) {
            return clone().setResourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        this.flags |= 4096;
        checkLock();
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RequestOptions) {
            RequestOptions requestOptions = (RequestOptions) other;
            // Drawables, signature and theme are compared null-safely. flags,
            // useUnlimitedSourcePool, transformationOptional and the lock and auto-clone switches
            // are ignored.
            if (Float.compare(requestOptions.sizeMultiplier, this.sizeMultiplier) == 0 && this.errorId == requestOptions.errorId && Util.bothNullOrEqual(this.errorPlaceholder, requestOptions.errorPlaceholder) && this.placeholderId == requestOptions.placeholderId && Util.bothNullOrEqual(this.placeholder, requestOptions.placeholder) && this.fallbackId == requestOptions.fallbackId && Util.bothNullOrEqual(this.fallback, requestOptions.fallback) && this.isCacheEnabled == requestOptions.isCacheEnabled && this.overrideWidth == requestOptions.overrideWidth && this.overrideHeight == requestOptions.overrideHeight && this.isTransformationRequired == requestOptions.isTransformationRequired && this.isTransformationAllowed == requestOptions.isTransformationAllowed && this.useAnimationPool == requestOptions.useAnimationPool && this.onlyRetrieveFromCache == requestOptions.onlyRetrieveFromCache && this.diskCacheStrategy.equals(requestOptions.diskCacheStrategy) && this.priority == requestOptions.priority && this.options.equals(requestOptions.options) && this.transformations.equals(requestOptions.transformations) && this.resourceClass.equals(requestOptions.resourceClass) && Util.bothNullOrEqual(this.signature, requestOptions.signature) && Util.bothNullOrEqual(this.theme, requestOptions.theme)) {
                return true;
            }
        }
        return false;
    }

    public final RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        if (this.autoCloneEnabled) {
            return clone().diskCacheStrategy(strategy);
        }
        this.diskCacheStrategy = strategy;
        this.flags |= 4;
        checkLock();
        return this;
    }

    @Override
    public int hashCode() {
        float f = this.sizeMultiplier;
        // Folds in the same fields as equals with multiplier 31, starting from 527 = 17 × 31, so
        // options that are equal also hash alike.
        int h = Util.hashCode(this.isCacheEnabled, Util.hashCode(this.fallback, Util.hashCode(this.placeholder, Util.hashCode(this.errorPlaceholder, (Float.floatToIntBits(f) + 527) * 31 + this.errorId) * 31 + this.placeholderId) * 31 + this.fallbackId));
        return Util.hashCode(this.theme, Util.hashCode(this.signature, Util.hashCode(this.resourceClass, Util.hashCode(this.transformations, Util.hashCode(this.options, Util.hashCode(this.priority, Util.hashCode(this.diskCacheStrategy, Util.hashCode(this.onlyRetrieveFromCache, Util.hashCode(this.useAnimationPool, Util.hashCode(this.isTransformationAllowed, Util.hashCode(this.isTransformationRequired, (h * 31 + this.overrideWidth) * 31 + this.overrideHeight)))))))))));
    }

    /**
     * Stores the strategy as an option and registers the transformation as optional (isRequired
     * false).
     */
    public final RequestOptions downsampleWith(DownsampleStrategy strategy, BitmapTransformation transformation) {
        if (this.autoCloneEnabled) {
            return clone().downsampleWith(strategy, transformation);
        }
        setOption(DownsampleStrategy.OPTION, strategy);
        return transform(transformation, false);
    }

    /**
     * Both sizes share bit 512, so apply always copies them as a pair.
     */
    public final RequestOptions overrideSize(int height, int width) {
        if (this.autoCloneEnabled) {
            return clone().overrideSize(height, width);
        }
        this.overrideHeight = height;
        this.overrideWidth = width;
        this.flags |= 512;
        checkLock();
        return this;
    }

    public final RequestOptions priorityLow() {
        Priority lowPriority = Priority.LOW;
        if (this.autoCloneEnabled) {
            return clone().priorityLow();
        }
        this.priority = lowPriority;
        this.flags |= 8;
        checkLock();
        return this;
    }

    public final void checkLock() {
        if (this.locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * The option's key must be non-null. No flag bit is set, because apply copies all options
     * regardless of flags.
     */
    public final RequestOptions setOption(Option option, DownsampleStrategy value) {
        if (this.autoCloneEnabled) {
            return clone().setOption(option, value);
        }
        com.bumptech.glide.util.Preconditions.checkNotNull(option);
        this.options.set(option, value);
        checkLock();
        return this;
    }

    public final RequestOptions signatureKey(ObjectKey signature) {
        if (this.autoCloneEnabled) {
            return clone().signatureKey(signature);
        }
        // The signature is compared in equals and hashCode, so changing it makes otherwise
        // identical options unequal.
        this.signature = signature;
        this.flags |= 1024;
        checkLock();
        return this;
    }

    public final RequestOptions sizeHalf() {
        if (this.autoCloneEnabled) {
            return clone().sizeHalf();
        }
        this.sizeMultiplier = 0.5f;
        this.flags |= 2;
        checkLock();
        return this;
    }

    public final RequestOptions skipMemoryCache() {
        if (this.autoCloneEnabled) {
            return clone().skipMemoryCache();
        }
        // Bit 256 is set, so apply carries the disabled memory cache over to the target.
        this.isCacheEnabled = false;
        this.flags |= 256;
        checkLock();
        return this;
    }

    /**
     * Also forces transformations on (bit 65536) and marks them non-optional. isRequired can only
     * switch the required state on, never off.
     */
    public final RequestOptions addTransformation(Class resourceClass, Transformation transformation, boolean isRequired) {
        if (this.autoCloneEnabled) {
            return clone().addTransformation(resourceClass, transformation, isRequired);
        }
        com.bumptech.glide.util.Preconditions.checkNotNull(transformation);
        this.transformations.put(resourceClass, transformation);
        this.flags |= 2048;
        this.isTransformationAllowed = true;
        this.flags |= 65536;
        this.transformationOptional = false;
        if (isRequired) {
            this.flags |= 131072;
            this.isTransformationRequired = true;
        }
        checkLock();
        return this;
    }

    /**
     * One call covers four keys: the Bitmap transformation directly, Drawable and BitmapDrawable
     * through a DrawableTransformation, and GifDrawable through a GifDrawableTransformation.
     */
    public final RequestOptions transform(Transformation transformation, boolean isRequired) {
        if (this.autoCloneEnabled) {
            return clone().transform(transformation, isRequired);
        }
        DrawableTransformation drawableTransformation = new DrawableTransformation(transformation, isRequired);
        addTransformation(Bitmap.class, transformation, isRequired);
        addTransformation(Drawable.class, drawableTransformation, isRequired);
        addTransformation(BitmapDrawable.class, drawableTransformation, isRequired);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
        checkLock();
        return this;
    }

    /**
     * Pairs FIT_CENTER downsampling with a required transformation, unlike downsampleWith, which
     * registers its transformation as optional.
     */
    public final RequestOptions fitCenter(FitCenter transformation) {
        DownsampleStrategy DOWNSAMPLE_FIT_CENTER = DownsampleStrategy.FIT_CENTER;
        if (this.autoCloneEnabled) {
            return clone().fitCenter(transformation);
        }
        setOption(DownsampleStrategy.OPTION, DOWNSAMPLE_FIT_CENTER);
        return transform(transformation, true);
    }

    public final RequestOptions enableUnlimitedPool() {
        if (this.autoCloneEnabled) {
            return clone().enableUnlimitedPool();
        }
        // Bit 1048576 lets apply copy this switch, although equals and hashCode ignore it.
        this.useUnlimitedSourcePool = true;
        this.flags |= 1048576;
        checkLock();
        return this;
    }
}
