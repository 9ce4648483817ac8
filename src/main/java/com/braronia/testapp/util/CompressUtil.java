/*
 * Converts between raw bytes and GZIP data. The byte-array methods wrap their data in in-memory
 * streams and delegate to the stream methods, which copy through a 1024-byte buffer until read
 * returns -1.
 */
package com.braronia.testapp.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 压缩工具类
 */
public class CompressUtil {

    /**
     * 读取流的缓冲长度
     */
    public static final int BUFFER = 1024;

    /**
     * GZIP 压缩
     * 
     * @param data
     * @return 压缩后的数据
     * @throws Exception
     */
    public static byte[] gzipCompress(byte[] data) throws Exception {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        gzipCompress(input, output);
        // The result is read after the stream method has finished and closed the GZIP stream, so
        // the trailer is already in output; an empty array still yields a valid GZIP stream
        // holding no data.
        byte[] result = output.toByteArray();
        output.flush();
        output.close();
        input.close();
        return result;
    }

    /**
     * GZIP 解压缩
     * 
     * @param data
     * @return 解压缩后的数据
     * @throws Exception
     */
    public static byte[] gzipDecompress(byte[] data) throws Exception {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        gzipDecompress(input, output);
        byte[] result = output.toByteArray();
        output.flush();
        output.close();
        input.close();
        return result;
    }

    /**
     * GZIP 压缩
     * 
     * @param input
     * @param output
     * @throws Exception
     */
    public static void gzipCompress(InputStream input, OutputStream output) throws Exception {
        GZIPOutputStream gzipout = new GZIPOutputStream(output);
        byte[] buffer = new byte[BUFFER];
        int len;
        while ((len = input.read(buffer, 0, BUFFER)) != -1) {
            gzipout.write(buffer, 0, len);
        }
        gzipout.flush();
        // finish writes the remaining compressed data and the trailer, and close then also closes
        // the caller's output stream, so nothing more can be written to it afterwards.
        gzipout.finish();
        gzipout.close();
    }

    /**
     * GZIP 解压缩
     * 
     * @param input
     * @param output
     * @throws Exception
     */
    public static void gzipDecompress(InputStream input, OutputStream output) throws Exception {
        // The constructor reads the GZIP header at once, so empty input throws an EOFException and
        // non-GZIP input throws a ZipException before anything is written.
        GZIPInputStream gzipin = new GZIPInputStream(input);
        byte[] buffer = new byte[BUFFER];
        int len;
        while ((len = gzipin.read(buffer, 0, BUFFER)) != -1) {
            output.write(buffer, 0, len);
        }
        // Closing gzipin also closes the caller's input stream, but output is left open for the
        // caller to manage.
        gzipin.close();
    }

}
