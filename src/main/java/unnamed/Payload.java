package unnamed;

/**
 * Holds a piece of data together with its loader and the options to use.
 * @param <DataType> The type of the data held.
 */
public final class Payload<DataType>
{
    public final ModelLoader<DataType> loader;
    public final DataType value;
    public final Options options;

    /**
     * Keeps the three references exactly as given, with no null checks and no copying.
     */
    public Payload(final ModelLoader<DataType> loader, final DataType value, 
            final Options options)
    {
        this.loader = loader;
        this.value = value;
        this.options = options;
    }
}
