package unnamed;

/**
 * Shows Toaster's items on the main thread.
 */
public interface ToastHandler extends Style {
}
