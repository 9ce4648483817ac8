/*
 * Builds a SHA-256 signature for a request given as a map or as any object read by reflection.
 * Values are gathered into one map, cleaned, sorted by key and concatenated in lower case, and the
 * gateway key from AppConstants is appended before hashing to lowercase hex. formatSignInfo
 * returns the hashed plaintext, a readable key=value string and the digest together in one map.
 * formatSignStr escapes reflected field values before they enter the map, while map-form values
 * skip it. sign and getSHA256Encrypt both give hex SHA-256: one formats each byte with FORMAT, the
 * other goes through bytes2Hex.
 */
package com.braronia.testapp.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.reflect.FieldUtils;

import unnamed.AppConstants;

public class SignUtil {
    public static final String ALGORITHM = "SHA-256";
    public static final String FORMAT = "%02x";

    /**
     * Each byte is masked with 0xFF so negative bytes become 0..255, then padded to two digits;
     * e.g. (byte)-1 gives "ff" and 10 gives "a", then "0a". The output is twice the input length,
     * and an empty array yields "".
     */
    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }

    /**
     * An entry under this name, matched in any case, is kept out of the hashed text and copied
     * verbatim into the result under this key.
     */
    public static final String SIGNINFO = "signInfo";
    /**
     * These keys name the entries of the map returned by formatSignInfo; ALG_265 also carries the
     * literal "SHA256". They are not final, so reassigning one changes the key that callers must
     * look up.
     */
    public static String ALG_265 = "SHA256";
    public static String ALG_INDEX = "ALG_INDEX";
    public static String ALG_RESULT = "ALG_RESULT";
    public static String ALG_VALUE = "ALG_VALUE";

    /**
     * 加签
     **/
    public static Map<String, String> formatSignInfo(Object form) {
        // Returns null for a null form, no merchant key (AppConstants.gatewayKey), an empty map,
        // or when any step throws, including reflection failures.
        try {
            // The key check comes first, so no reflection or copying runs when no gateway key is
            // set.
            if (form == null || TextUtils.isEmpty(AppConstants.gatewayKey)) {
                return null;
            }
            Map<String, String> obj = new HashMap<>();
            if (form instanceof Map) {
                // Keys are cast to String when copied, so a non-String key throws
                // ClassCastException, which the outer catch turns into null.
                Map<String,String> mapForm = (Map<String, String>) form;
                if (mapForm.isEmpty()) {
                    return null;
                }
                // Copied, so the removals below leave the caller's map as it was; a non-String
                // value is turned into JSON with Gson, as for fields.
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) form).entrySet()) {
                    // Null values are dropped, so that key never appears in either the hashed text
                    // or the readable string.
                    if (entry.getValue() != null) {
                        obj.put((String) entry.getKey(), entry.getValue() instanceof String ? (String) entry.getValue() : new Gson().toJson(entry.getValue()));
                    }
                }
            } else {
                // getAllFields also returns inherited and static fields, which is why names such
                // as serialVersionUID can appear and are removed below.
                Field[] declaredFields = FieldUtils.getAllFields(form.getClass());
                for (Field f : declaredFields) {
                    // If a field cannot be opened this throws, and the whole call returns null.
                    f.setAccessible(true);
                    if (f.get(form)!=null){
                        if (f.get(form) instanceof String){
                            obj.put(f.getName(), formatSignStr((String) f.get(form)));
                        }else {
                            // Non-String values are serialized to JSON before escaping; e.g. a map
                            // {"k":1} becomes {&quot;k&quot;:1}, and an Integer 5 becomes "5".
                            obj.put(f.getName(), formatSignStr(new Gson().toJson(f.get(form))));
                        }
                    }
                }
            }
            // The removals apply to both branches, so a map entry with one of these keys is also
            // left out of the signature.
            obj.remove("logger");
            obj.remove("serialVersionUID");
            obj.remove("visitor");
            obj.remove("simpleName");

            //对象转成Map
            Map<String, String> objectMap = new TreeMap<>(obj);
            // The TreeMap above orders keys by case-sensitive String order, uppercase before
            // lowercase, so the concatenation does not depend on HashMap or field order.
            StringBuilder strBufferParam = new StringBuilder();
            StringBuilder toBeEncrypt = new StringBuilder();
            StringBuilder signInfo= new StringBuilder();
            //循环对象中的参数
            for (Map.Entry<String, String> entry : objectMap.entrySet()) {
                    // Empty values are skipped in the same way as nulls.
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        if (!entry.getKey().equalsIgnoreCase(SIGNINFO)) {
                            // Strip, then trim, then lowercase; e.g. " (AbC) " becomes " AbC ",
                            // then "AbC", then "abc". Reflected values already had < > and "
                            // turned into entities, so for them only ' ( ) and \ are still removed
                            // here.
                            String value = entry.getValue().replace("<", "").replace(">", "").replace("\"", "").replace("'", "").replace("(", "").replace(")", "").replace("\\", "");
                            value = value.trim();
                            value = value.toLowerCase();
                            // Only values are hashed, with no keys or separators. For {a:"x",
                            // b:"y"} and key K, the hashed text is "xy" followed by K lowercased,
                            // and the readable string is "a=x&b=y&gatewayKey=K".
                            toBeEncrypt.append(value);
                            strBufferParam.append(entry.getKey()).append("=").append(value).append("&");
                        } else {
                            // If several keys match in different cases, their values are appended
                            // one after another.
                            signInfo.append(entry.getValue());
                        }
                    }
            }

            //地址拼接  &gatewayKey=密钥
            strBufferParam.append("gatewayKey=").append(AppConstants.gatewayKey);
            // The key is lowercased only in the hashed text; strBufferParam keeps its original
            // case.
            toBeEncrypt.append(AppConstants.gatewayKey.toLowerCase());
            //sha256加密模式
            String signResult = getSHA256Encrypt(toBeEncrypt.toString());
            Map<String, String> map = new HashMap<>(4);
            map.put(ALG_265, "SHA256");
            //加签的计算明文
            map.put(ALG_INDEX, strBufferParam.toString());
            //签名结果的计算明文
            map.put(ALG_VALUE, toBeEncrypt.toString());
            //签名的加密结果
            map.put(ALG_RESULT, signResult);
            // This is an empty string when no signInfo entry was present.
            map.put(SIGNINFO, signInfo.toString());
            return map;
        } catch (Exception e) {
            // After the trace is printed, control falls through to the return of null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Replacements run in a fixed order, with & first so that entities added later are not escaped
     * again; e.g. "a<b" becomes "a&lt;b", not "a&amp;lt;b". Word removals are case-sensitive and
     * done in a single pass. A null param throws NullPointerException.
     */
    public static String formatSignStr(String param) {
        if (param.contains("&")) {
            param = param.replaceAll("&", "&amp;");
        }
        if (param.contains("<")) {
            param = param.replaceAll("<", "&lt;");
        }
        if (param.contains(">")) {
            param = param.replaceAll(">", "&gt;");
        }
        if (param.contains("\"")) {
            param = param.replaceAll("\"", "&quot;");
        }
        if (param.contains("eval(")) {
            // replaceAll takes a regex, so "(" is escaped as \\( in these patterns.
            param = param.replaceAll("eval\\(", "(");
        }
        if (param.contains("sysopen(")) {
            // "sysopen(" is handled before "open(", so "sysopen(x)" becomes "(x)" rather than
            // "sys(x)".
            param = param.replaceAll("sysopen\\(", "(");
        }
        if (param.contains("open(")) {
            param = param.replaceAll("open\\(", "(");
        }
        if (param.contains("system(")) {
            param = param.replaceAll("system\\(", "(");
        }
        if (param.contains("javascript")) {
            // This step runs before the "script" removal, so "javascript:" becomes "(:".
            param = param.replaceAll("javascript", "(");
        }
        if (param.contains("vbscript")) {
            param = param.replaceAll("vbscript", "");
        }
        if (param.contains("script")) {
            param = param.replaceAll("script", "");
        }
        if (param.contains("src=")) {
            param = param.replaceAll("src=", "");
        }
        if (param.contains("expressio")) {
            param = param.replaceAll("expressio", "");
        }
        if (param.contains("onload")) {
            param = param.replaceAll("onload", "");
        }
        if (param.contains("alert")) {
            param = param.replaceAll("alert", "");
        }
        return param;
    }

    /**
     * SHA-256生成具有 256 位(32字节)哈希值（用 16 进制表示则需要 64位）的散列
     */
    public static String getSHA256Encrypt(String sourceStr) {
        // getBytes() uses the platform default charset, which is UTF-8 on Android, so non-ASCII
        // text is hashed as its UTF-8 bytes.
        byte[] bt = sourceStr.getBytes();
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(bt);
            return bytes2Hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, and here a missing provider gives null
            // instead of an exception.
            return null;
        }

    }

    /**
     * Produces the same 64-character lowercase hex as getSHA256Encrypt. "%02x" prints a negative
     * byte as its unsigned two-digit value, e.g. -1 as "ff".
     */
    public static String sign(String content) {
        // 1.创建字符串内容摘要生成器
        StringBuffer sb = new StringBuffer();
        try {
            // 2.指定摘要生成策略
            MessageDigest messageDigest = MessageDigest.getInstance(ALGORITHM);
            // 3.获进行摘要得到字节数组
            byte[] digest = messageDigest.digest(content.getBytes());
            // 4.循环遍历将字节数字逐个转为十六进制格式
            for (int i = 0; i < digest.length; i++) {
                sb.append(String.format(FORMAT, digest[i]));
            }
            // 5.输出签名串
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
