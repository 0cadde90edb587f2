package unnamed;

/** Why a native ad could not be rendered. */
public class RenderError {
    public String message;
}
