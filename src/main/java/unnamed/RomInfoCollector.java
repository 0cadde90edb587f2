/*
 * Adds ROM details to a JSON object and reports the key Rom. The rom field is a vendor prefix
 * followed by Build.VERSION.INCREMENTAL. The optional rom_version field comes from the first
 * vendor check that matches. parseJson returns true or throws.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONObject;

public final class RomInfoCollector extends ConfigItem {
    public RomInfoCollector(boolean firstFlag, boolean secondFlag) {
        super(firstFlag, secondFlag);
    }

    @Override
    public final String getKey() {
        return "Rom";
    }

    @Override
    public final boolean parseJson(final JSONObject json) {
        try {
            // On MIUI or Flyme, only the prefix and the incremental build are used, and the EMUI
            // property is not read.
            final StringBuilder sb = new StringBuilder(16);
            if (RomUtils.isMiui()) {
                sb.append("MIUI-");
            } else if (RomUtils.isFlyme()) {
                sb.append("FLYME-");
            } else {
                final String emuiVersion = RomUtils.getProperty("ro.build.version.emui");
                String emuiLabel = emuiVersion;
                if (TextUtils.isEmpty(emuiVersion)) {
                    emuiLabel = RomUtils.getProperty("ro.build.version.emui");
                }
                // EMUI- is added when the property mentions EmotionUI or MagicUI in any case, or
                // when the device is detected as Huawei or Honor.
                if ((!TextUtils.isEmpty(emuiLabel) && (emuiLabel.toLowerCase().contains("emotionui") || emuiLabel.toLowerCase().contains("magicui"))) || RomUtils.isHuawei() || RomUtils.isHonor()) {
                    sb.append("EMUI-");
                }
                // A non-empty property is appended even without the EMUI- prefix. For example,
                // "EmotionUI_10.0" with incremental "X" gives "EMUI-EmotionUI_10.0-X".
                if (!TextUtils.isEmpty(emuiVersion)) {
                    sb.append(emuiVersion);
                    sb.append("-");
                }
            }
            sb.append(Build.VERSION.INCREMENTAL);
            json.put("rom", sb.toString());
            // romVersion stays empty unless a branch fills it, and an empty value means
            // rom_version is left out of the JSON.
            String romVersion = "";
            if (RomUtils.isMiui()) {
                if (RomUtils.isMiui()) {
                    romVersion = CoreDataHandler.newStringBuilder("miui_").append(RomUtils.getProperty("ro.miui.ui.version.name")).append("_").append(Build.VERSION.INCREMENTAL).toString();
                }
            }
            else if (RomUtils.isFlyme()) {
                final String display = Build.DISPLAY;
                // On Flyme, Build.DISPLAY is used only if it contains "flyme", so a null or other
                // display adds no rom_version.
                if (display != null && display.toLowerCase().contains("flyme")) {
                    romVersion = display;
                }
            }
            else if (RomUtils.isColorOs()) {
                if (RomUtils.isColorOs()) {
                    romVersion = CoreDataHandler.newStringBuilder("coloros_").append(RomUtils.getProperty("ro.build.version.opporom")).append("_").append(Build.DISPLAY).toString();
                }
            }
            else {
                // The remaining vendors are tried in order, and the first match wins: EMUI or
                // MagicUI property, vivo Funtouch display id, Amigo display, 360 or Qiku vendor,
                // Letv release version, then plain Build.DISPLAY.
                final String emuiName = RomUtils.getProperty("ro.build.version.emui");
                String emuiRom = "";
                // A null or non-EMUI property leaves emuiRom empty, so the chain moves on to the
                // vivo check.
                if (emuiName != null) {
                    if (emuiName.toLowerCase().contains("emotionui") || emuiName.toLowerCase().contains("magicui")) {
                        emuiRom = StringUtils.concatToBuilder(emuiName, "_").append(Build.DISPLAY).toString();
                    }
                    else {
                        emuiRom = "";
                    }
                }
                if (TextUtils.isEmpty(emuiRom)) {
                    final String vivoDisplayId = RomUtils.getProperty("ro.vivo.os.build.display.id");
                    if (!TextUtils.isEmpty(vivoDisplayId) && vivoDisplayId.toLowerCase().contains("funtouch")) {
                        romVersion = RomUtils.getProperty("ro.vivo.os.build.display.id") + "_" + RomUtils.getProperty("ro.vivo.product.version");
                    }
                    else {
                        final String display2 = Build.DISPLAY;
                        if (!TextUtils.isEmpty(display2) && display2.toLowerCase().contains("amigo")) {
                            romVersion = StringUtils.concatToBuilder(display2, "_").append(RomUtils.getProperty("ro.gn.sv.version")).toString();
                        }
                        else {
                            final StringBuilder vendorBuilder = new StringBuilder();
                            vendorBuilder.append(Build.MANUFACTURER);
                            vendorBuilder.append(Build.BRAND);
                            final String vendor = vendorBuilder.toString();
                            // The vendor string is manufacturer and brand joined with no
                            // separator, and the match ignores case.
                            if (!TextUtils.isEmpty(vendor) && (vendor.toLowerCase().contains("360") || vendor.toLowerCase().contains("qiku"))) {
                                romVersion = RomUtils.getProperty("ro.build.uiversion") + "_" + display2;
                            }
                            else {
                                if (!TextUtils.isEmpty(RomUtils.getProperty("ro.letv.release.version"))) {
                                    romVersion = CoreDataHandler.newStringBuilder("eui_").append(RomUtils.getProperty("ro.letv.release.version")).append("_").append(display2).toString();
                                }
                                // Build.DISPLAY is the last fallback, used only when no Letv
                                // release version is present.
                                if (TextUtils.isEmpty(romVersion)) {
                                    romVersion = display2;
                                }
                            }
                        }
                    }
                }
                else {
                    romVersion = emuiRom;
                }
            }
            if (!TextUtils.isEmpty(romVersion)) {
                json.put("rom_version", romVersion);
            }
            return true;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at runtime and the original object is
        // thrown. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the method end.
        throw (T) thrown;
    }
}
