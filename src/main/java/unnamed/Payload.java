package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

/**
 * Holds a piece of data together with its loader and the options to use.
 * @param <DataType> The type of the data held.
 */
public final class Payload<DataType>
{
    public final Encoder<DataType> loader;
    public final DataType value;
    public final Options options;

    /**
     * Keeps the three references exactly as given, with no null checks and no copying.
     */
    public Payload(final Encoder<DataType> loader, final DataType value, 
            final Options options)
    {
        this.loader = loader;
        this.value = value;
        this.options = options;
    }
}
