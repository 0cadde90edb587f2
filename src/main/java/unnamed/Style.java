package unnamed;

/**
 * What shows a toast item (ItemState.style); Toaster's is a ToastHandler.
 */
public interface Style {
}
