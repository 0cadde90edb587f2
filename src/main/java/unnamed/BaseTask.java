package unnamed;

/** A full-screen video load request (DefaultTask). */
public class BaseTask extends AdConfig {
    public AdListener2 listener;
}
