/*
 * An empty final subclass, so all its behaviour comes from BaseOption.
 */
package unnamed;

public final class GifDecodeFormatOption extends BaseOption {}
