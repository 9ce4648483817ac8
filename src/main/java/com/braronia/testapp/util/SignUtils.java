/*
 * Hashes a string with SHA-256 and returns the digest as 64 lowercase hex characters, matching
 * SignUtil.sign for the same input.
 */
package com.braronia.testapp.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {
    public static final String ALGORITHM = "SHA-256";
    public static final String FORMAT = "%02x";

    /**
     * Each digest byte goes through "%02x", which prints a negative byte unsigned (-1 as "ff");
     * content.getBytes() uses the default charset, and a null content throws.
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
