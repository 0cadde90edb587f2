package unnamed;

import com.bumptech.glide.TransitionOptions;

/**
 * @param <TranscodeType> The type of resource that the request will transcode to.
 */
public final class TranscodeBuilder<TranscodeType>
		extends TransitionOptions<TranscodeBuilder<TranscodeType>, TranscodeType>
{
	@Override
	public final boolean equals( Object o )
	{
		// Requires another TranscodeBuilder, so another builder type with equal base state never
		// compares equal.
		return o instanceof TranscodeBuilder && super.equals( o );
	}

	@Override
	public final int hashCode()
	{
		return super.hashCode();
	}
}
