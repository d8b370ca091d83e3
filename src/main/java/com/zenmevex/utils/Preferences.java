package com.zenmevex.utils;

/**
 * Read side of the app's object store ({@link LocationHelper}).
 */
public interface Preferences {

    <T> T getObject(String key, Class<T> type);
}
