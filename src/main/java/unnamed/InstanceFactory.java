package unnamed;

/**
 * Makes a new, empty instance each time it is asked (ServiceRegistry makes empty lists).
 */
public interface InstanceFactory {
    Object create();
}
