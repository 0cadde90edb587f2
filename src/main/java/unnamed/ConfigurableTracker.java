package unnamed;

/**
 * Provide a way to register a new binding and to resolve component descriptors.
 */
public interface ConfigurableTracker extends NamedNode {
    /**
     * As a NamedNode, a tracker can sit in lists that a ListVisitor walks.
     */
    void register(BindingRegistry.RegisteredBinding binding);

    ComponentDescriptor resolve(ComponentDescriptor descriptor);
}
