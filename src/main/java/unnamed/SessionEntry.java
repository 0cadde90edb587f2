/*
 * Mutable record of one session's timing, title, url, owner, metadata and settings references.
 */
package unnamed;

public final class SessionEntry {
    public long timestamp;
    public SessionOwner session;
    public long duration;
    public String title;
    public String url;
    public MetadataBundle metadata;
    public SettingsStore settings;
}
