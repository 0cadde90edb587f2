/*
 * Collects unrelated static helpers: aligning a progression's end, MD5 hex digests, finding the
 * channel id, checking HTTP methods for bodies, parsing BigDecimal within limits, and building
 * method signature strings. It also implements two ad listener interfaces with callbacks that do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.dravator.common.data.WCoreData;
import com.dravator.sdk.ad.framework.adinfo.AdError;
import com.dravator.sdk.ad.framework.adinfo.AdInfo;
import com.dravator.sdk.ad.framework.adinfo.RewardItem;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public class SdkUtils2 implements AdListener, RewardedVideoListener {
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
	/**
	 * Returns the last value a progression from i toward i2 with step i3 actually reaches. For
	 * example, start 0, end 10, step 3 gives 9, and start 10, end 0, step -3 gives 1. If the range
	 * is empty for the step's direction, i2 comes back unchanged.
	 */
	public static final int alignRangeEnd(int i, int i2, int i3) {
		if (i3 > 0) {
			if (i < i2) {
				int i4 = i2 % i3;
				if (i4 < 0) {
					i4 += i3;
				}
				int i5 = i % i3;
				if (i5 < 0) {
					i5 += i3;
				}
				// The differences are taken on remainders already made non-negative, so that
				// negative starts or ends round the same way; with start 0, end 10, step 3 the
				// difference is 1, which is subtracted to give 9.
				int i6 = (i4 - i5) % i3;
				i2 -= i6 < 0 ? i6 + i3 : i6;
			}
		} else if (i3 < 0) {
			if (i > i2) {
				// A negative step is mirrored by using its magnitude, and the end is raised
				// instead of lowered; with start 10, end 0, step -3 the difference is 1, giving 1.
				int i7 = -i3;
				int i8 = i % i7;
				if (i8 < 0) {
					i8 += i7;
				}
				int i9 = i2 % i7;
				if (i9 < 0) {
					i9 += i7;
				}
				int i10 = (i8 - i9) % i7;
				i2 += i10 < 0 ? i10 + i7 : i10;
			}
		} else {
			throw new IllegalArgumentException("Step is zero.");
		}
		return i2;
	}
	/**
	 * Returns the digest as 32 lowercase hex characters, or null if hashing throws.
	 */
	public static String md5Hex(String str){
		try {
			byte [] bytefoo = str.getBytes();
			MessageDigest digester = MessageDigest.getInstance("MD5");
			digester.update(bytefoo);
			byte[] digest = digester.digest();
			char[] charfoo = new char[digest.length * 2];
			int k = 0;
			for(int i = 0;i< digest.length;i++){
				byte b = digest[i];
				int i3 = k+1;
				// Each byte becomes two characters, high nibble first, and the mask cancels sign
				// extension; for example, byte 0xAF gives "af".
				charfoo[k]=HEX_DIGITS[(b>>>4)&0xf];
				k = i3+1;
				charfoo[i3]=HEX_DIGITS[b&0xf];
			}
			return new String(charfoo);
		}catch(Exception e){
		}
		return null;
	}
	/**
	 * Tries sources in order and returns the first value that is not blank. First comes the
	 * "hume_channel_id" key in a JSON string read from the APK metadata cache. Next is the string
	 * meta-data "com.dravator.channel_id". Last is the stored "default_channel_id". The result can
	 * be null when every source is empty.
	 */
	public static String getChannelId() {
		String channelId=null;
		WCoreData wCoreData = WCoreData.get();
		Context context = wCoreData.getContext();
		if (!ToolkitUtils.initialized) {
			ToolkitUtils.readApkMetadata(context);
			ToolkitUtils.initialized = true;
		}
		if (!ToolkitUtils.initialized) {
			ToolkitUtils.readApkMetadata(context);
			ToolkitUtils.initialized = true;
		}
		String json;
		// Slot 0 of the cache wins over slot 1. If both are empty, the JSON step is skipped.
		if (!TextUtils.isEmpty(ToolkitUtils.cachedStrings[0])) {
			json = ToolkitUtils.cachedStrings[0];
		} else if (!TextUtils.isEmpty(ToolkitUtils.cachedStrings[1])) {
			json = ToolkitUtils.cachedStrings[1];
		} else {
			json = "";
		}
		HashMap hashMap=null;
		String string="";
		if(!TextUtils.isEmpty(json)){
			try {
				JSONObject jSONObject = new JSONObject(json);
				Iterator jSONObjectKeys = jSONObject.keys();
				HashMap hashMap2 = new HashMap();
				while (jSONObjectKeys.hasNext()) {
					String obj = jSONObjectKeys.next().toString();
					hashMap2.put(obj,jSONObject.getString(obj));
				}
				hashMap = hashMap2;
			}catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		if(hashMap!=null && hashMap.size()>0) {
			string=(String)hashMap.get("hume_channel_id");
		}
		if(!CoreDataHandler.isBlank(string)) {
			return string;
		}
		String string2=null;
		AppInfo.getInstance().getClass();
		boolean hasIntChannel=false;
		try {
			ApplicationInfo ai = WCoreData.get().getContext().getPackageManager()
					.getApplicationInfo(WCoreData.get().getContext().getPackageName(), PackageManager.GET_META_DATA);
			// Declaring the meta-data as a nonzero integer suppresses the string lookup. Any
			// failure here, including a missing meta-data bundle, leaves the flag false.
			hasIntChannel = ai!=null && ai.metaData.getInt("com.dravator.channel_id")!=0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A channel id stored as an integer leaves the string channel unset
		if(!hasIntChannel) {
			AppInfo.getInstance().getClass();
			try {
				ApplicationInfo applicationInfo = WCoreData.get().getContext().getPackageManager()
						.getApplicationInfo(WCoreData.get().getContext().getPackageName(),128);
				if(applicationInfo!=null) {
					BaseBundle bundle = applicationInfo.metaData;
					if(bundle!=null) string2 = bundle.getString("com.dravator.channel_id");
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		if(CoreDataHandler.isBlank(string2)) {
			KvStore kvStore = WCoreData.get().store;
			if(kvStore!=null) {
				String key = WCoreData.buildKey("string:".concat("default_channel_id"));
				// The mmkv store is read first. Preferences are read only when it has no value for
				// the key.
				String str = kvStore.mmkv.getString(key, null);
				if (str != null && !str.equals(null)) {
					channelId = str;
				} else {
					channelId = kvStore.preferences.getString(key, null);
				}
			}
			return channelId;
		}else return string2;
	}

	@Override
	public void onException(ApiError error) {

	}

	@Override
	public void onRewardVerify(AdInfo info, RewardItem rewardItem) {

	}

	@Override
	public void onSkip(AdInfo info) {

	}

	@Override
	public void onLoadFailure(AdError error) {

	}

	@Override
	public void onLoadSuccess(AdInfo info) {

	}

	@Override
	public void onVideoError(AdInfo info) {

	}

	@Override
	public void onShow(AdInfo info) {

	}

	@Override
	public void onCache(AdInfo info) {

	}

	@Override
	public void onVideoComplete(AdInfo info) {

	}

	@Override
	public void onClose(AdInfo info) {

	}

	@Override
	public void onClick(AdInfo info) {

	}

	/**
	 * Every method except exactly "GET" and "HEAD" may carry a body. The comparison is
	 * case-sensitive, so "get" returns true.
	 */
	public static final boolean hasRequestBody(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
		if(Intrinsics.areEqual(method, "GET")||Intrinsics.areEqual(method, "HEAD")){
			return false;
		}else return true;
	}

	/**
	 * Rejects input longer than 10000 characters, and also values whose scale magnitude is 10000
	 * or more; "1e-20000" passes the length check but has scale 20000 and is rejected.
	 */
	public static BigDecimal parseBigDecimal(String str) {
		checkNumberLength(str);
		BigDecimal bigDecimal = new BigDecimal(str);
		if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
			throw new NumberFormatException("Number has unsupported scale: ".concat(str));
		}
		return bigDecimal;
	}

	/**
	 * Joins the prefix and each signature with a dot, for example "java/lang/String" and
	 * "length()I" give "java/lang/String.length()I". The set keeps input order and drops
	 * duplicates.
	 */
	public static LinkedHashSet prefixedSignatures(String prefix, String... signatures) {
		Intrinsics.checkNotNullParameter(prefix, "internalName");
		Intrinsics.checkNotNullParameter(signatures, "signatures");
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		for (String str : signatures) {
			linkedHashSet.add(prefix + '.' + str);
		}
		return linkedHashSet;
	}

	/**
	 * Puts "java/lang/" before the simple class name, so "Object" becomes the internal name
	 * "java/lang/Object".
	 */
	public static LinkedHashSet javaLangSignatures(String prefix, String... signatures) {
		Intrinsics.checkNotNullParameter(signatures, "signatures");
		return prefixedSignatures("java/lang/".concat(prefix), (String[]) Arrays.copyOf(signatures, signatures.length));
	}

	public static void checkNumberLength(String str) {
		if (str.length() > 10000) {
			throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
		}
	}

	public static LinkedHashSet javaUtilSignatures(String prefix, String... signatures) {
		return prefixedSignatures("java/util/".concat(prefix), (String[]) Arrays.copyOf(signatures, signatures.length));
	}

	/**
	 * Only these five exact, case-sensitive method names need a body; any other name returns
	 * false.
	 */
	public static final boolean requiresBody(String method) {
		Intrinsics.checkNotNullParameter(method, "method");
		return Intrinsics.areEqual(method, "POST") || Intrinsics.areEqual(method, "PATCH") || Intrinsics.areEqual(method, "PUT") || Intrinsics.areEqual(method, "DELETE") || Intrinsics.areEqual(method, "MOVE");
	}

	/**
	 * Wraps each parameter list as a void constructor descriptor, so "I" becomes "<init>(I)V".
	 */
	public static String[] constructorDescriptors(String... signatures) {
		ArrayList arrayList = new ArrayList(signatures.length);
		for (String str : signatures) {
			arrayList.add("<init>(" + str + ")V");
		}
		return (String[]) arrayList.toArray(new String[0]);
	}
}
