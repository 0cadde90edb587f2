package unnamed;

/**
 * By default the format is ImageDecodeFormat.DEFAULT and animation is not disabled. The string
 * keys name each option.
 */
public final class GifOptions {
    public static final LoadOption<ImageDecodeFormat> DECODE_FORMAT = LoadOption.of(ImageDecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final LoadOption<Boolean> DISABLE_ANIMATION = LoadOption.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
