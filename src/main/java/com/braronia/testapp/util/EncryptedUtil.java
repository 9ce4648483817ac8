/*
 * Builds a SHA-256 signature over the non-blank values of a map or an object's fields, and
 * separately rewrites script-related text. formatSignInfo turns the source into string pairs,
 * sorts them by key, joins the trimmed lower-cased values with the gateway key, and hashes the
 * result through getSHA256Encrypt, which hex-encodes the digest with bytes2Hex. getSigninfo runs
 * that with AppConstants.gatewayKey and keeps only the hash. stripXSS uses the two parallel
 * arrays, where each illegalParam entry is replaced by the macroParam entry at the same index.
 */
package com.braronia.testapp.util;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.reflect.FieldUtils;

import unnamed.AppConstants;

/**
 * Encrypted util
 *
 */
public class EncryptedUtil {

	public static final String SIGNINFO 	= "signInfo";
	public static String ALG_265 			= "SHA256";
	public static String ALG_INDEX 			= "ALG_INDEX";
	public static String ALG_VALUE 			= "ALG_VALUE";
	public static String ALG_RESULT 		= "ALG_RESULT";

	/**
	 * Entries are regex patterns, so parentheses are escaped. "&" comes first so the "&" in later
	 * replacements such as "&lt;" is not escaped again.
	 */
	public static final String[] illegalParam = { "&", "<", ">", "\"", "eval\\(", "sysopen\\(", "open\\(",
			"system\\(", "javascript", "vbscript", "script", "src=", "expression", "onload", "alert\\(" };

	public static final String[] macroParam = { "&amp;", "&lt;", "&gt;", "&quot;", "(", "(", "(", "(", " ", " ", " ",
			" ", " ", " ", "(" };

	/**
	 * @param b  - byte[]
	 * @return String - lowercase hex string
	 */
	public static String bytes2Hex(byte[] b) {
		StringBuffer hexstr = new StringBuffer();
		String stmp = "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0xFF makes negative bytes positive, so -1 gives "ff" rather than a
			// sign-extended value. A byte of 10 gives "a", which the next line pads to "0a".
			stmp = (Integer.toHexString(b[n] & 0xFF));
			if (stmp.length() == 1)
				hexstr.append("0");
			hexstr.append(stmp);
		}
		return hexstr.toString();
	}

	/**
	 *  Signature string format
	 * 
	 * @param srcObj
	 * @param gatewayKey
	 * @return Map
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, String> formatSignInfo(Object srcObj, String gatewayKey) {
		try {
			// Returns null for a null source, a blank key or an empty map, and also when anything
			// below throws.
			if (srcObj == null || StringUtils.isBlank(gatewayKey)) {
				return null;
			}
			Map<String, String> objMap = new HashMap<String, String>();
			if (srcObj instanceof Map) {
				if(((Map<String, Object>) srcObj).isEmpty())
					return null;
				// Copied as text, so a number is signed too and the removals below leave the
				// caller's map as it was
				for (Map.Entry<String, Object> entry : ((Map<String, Object>) srcObj).entrySet()) {
					if (entry.getValue() != null)
						objMap.put(entry.getKey(), entry.getValue() instanceof String ? (String) entry.getValue() : new Gson().toJson(entry.getValue()));
				}
			} else {

				// Includes inherited fields, and static ones as well, since get(srcObj) reads
				// those too.
				Field[] fields = FieldUtils.getAllFields(srcObj.getClass());
				for (Field f : fields) {
					f.setAccessible(true);
					if (f.get(srcObj) != null) {

						if (f.get(srcObj) instanceof String)
							objMap.put(f.getName(), (String) f.get(srcObj));
						else
							objMap.put(f.getName(), new Gson().toJson(f.get(srcObj)));
					}
				}
			}
			// Drops these names whichever branch filled the map, so framework or bookkeeping
			// fields never enter the signature.
			objMap.remove("logger");
			objMap.remove("serialVersionUID");
			objMap.remove("visitor");
			objMap.remove("simpleName");

			// TreeMap orders keys by case-sensitive string order, so uppercase keys sort before
			// lowercase ones.
			Map<String, String> paramTreeMap = new TreeMap<String, String>(objMap);

			StringBuilder index = new StringBuilder();

			StringBuilder value = new StringBuilder();

			StringBuilder signInfo = new StringBuilder();

			for (Map.Entry<String, String> entry : paramTreeMap.entrySet()) {

					// Blank values are skipped entirely. Any key equal to "signInfo" ignoring case
					// is kept aside and left out of the hash. For {b:"X ", a:"1"} with key "K"
					// this gives index "a=1&b=x&gatewayKey=K" and value "1xk".
					if (StringUtils.isNotBlank(entry.getValue())) {
						if (entry.getKey().equalsIgnoreCase(SIGNINFO)) {
							signInfo.append(entry.getValue());
						} else {
							String val = entry.getValue().trim().toLowerCase();
							value.append(val);
							index.append(entry.getKey());
							index.append("=");
							index.append(val);
							index.append("&");
						}
					}
			}
			// The index shows the gateway key as given, while the hashed value uses it trimmed and
			// lower-cased.
			index.append("gatewayKey=" + gatewayKey);
			value.append(gatewayKey.trim().toLowerCase());

			String sha256 = getSHA256Encrypt(value.toString());
			Map<String, String> map = new HashMap<String, String>(4);
			map.put(EncryptedUtil.ALG_265, "SHA256");
			map.put(EncryptedUtil.ALG_INDEX, index.toString());
			map.put(EncryptedUtil.ALG_VALUE, value.toString());
			map.put(EncryptedUtil.ALG_RESULT, sha256);
			map.put("signInfo", signInfo.toString());
			return map;
		} catch (IllegalAccessException e) {
			System.out.println("sign error,IllegalAccessException");
		} catch (Exception e) {
			System.out.println("sign error," + e);
		}
		return null;
	}

	/**
	 * SHA-256 digest as hex string
	 * 
	 * @return result
	 */
	public static String getSHA256Encrypt(String str) {
		// Encodes with the platform default charset. str must not be null, because that exception
		// is not caught here.
		byte[] data = str.getBytes();

		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("SHA-256");
			messageDigest.update(data);
			str = bytes2Hex(messageDigest.digest());
		} catch (NoSuchAlgorithmException e) {
			// A missing SHA-256 provider yields null instead of an exception.
			str = null;
		}

		return str;
	}

	/**
	 * Signature algorithm
	 * 
	 * @param params
	 * @return
	 */
	public static String getSigninfo(Map<String, Object> params) {
		// Yields null whenever formatSignInfo does, for example when params is null or empty.
		Map<String, String> map = formatSignInfo(params, AppConstants.gatewayKey);
		String sign_result = null;
		if (map != null) {
			sign_result = map.get(EncryptedUtil.ALG_RESULT);
		}
		return sign_result;
	}

	/**
	 * Replaces characters and keywords used for XSS
	 * 
	 * @param value
	 * @return
	 */
	public static String stripXSS(String value) {

		if (value != null) {
			for (int i = 0; i < illegalParam.length; i++) {
				// Detection is case-insensitive on the plain text with the regex backslashes
				// removed, so "eval\\(" is matched as "eval(". Replacement then uses the (?i)
				// regex form. Entries run in order, so "<b>" becomes "&lt;b&gt;".
				if (value.toUpperCase().indexOf(illegalParam[i].replace("\\", "").toUpperCase()) != -1) { // xss
					String replacement = macroParam[i];
					value = value.replaceAll("(?i)" + illegalParam[i], replacement);
				}
			}
		}
		return value;
	}
}
