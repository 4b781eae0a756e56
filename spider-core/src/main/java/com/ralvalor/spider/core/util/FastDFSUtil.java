package com.ralvalor.spider.core.util;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * Upload addresses of the file store. No server is contacted: the address comes from
 * fastdfs.properties (fastdfs.upload.url, fastdfs.secret) and is signed so that the store can
 * refuse it once it has expired.
 */
public class FastDFSUtil {

    /**
     * @return the upload URL with ts (expiry, epoch seconds) and token = SHA-1 hex of secret + ts
     */
    public static String getUploadUrl(int minutes) {
        Properties props;
        try {
            props = PropertiesLoaderUtils.loadAllProperties("fastdfs.properties");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long ts = System.currentTimeMillis() / 1000 + minutes * 60L;
        String token = EncryptUtil.encodeSHA1(props.getProperty("fastdfs.secret") + ts);
        return String.format("%s?ts=%s&token=%s", props.getProperty("fastdfs.upload.url"), ts, token);
    }
}
