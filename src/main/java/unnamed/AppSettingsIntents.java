package unnamed;

/**
 * App-wide toasts and the player ranks of the profile card.
 */
public final class AppSettingsIntents {
    /** Ranks from lowest to highest; the profile's prestige ladder uses the same names. */
    public static final String[] RANK_NAMES = {"青铜", "白银", "黄金", "铂金", "钻石", "星耀", "王者"};
    /** Prestige at which each rank of RANK_NAMES begins. */
    public static final int[] RANK_THRESHOLDS = {0, 1000, 2000, 4000, 8000, 16000, 100000};

    public static void showToast(String message) {
        AppUtils.showToast(message);
    }

    public static void showError(String message) {
        AppUtils.showToast(message);
    }
}
