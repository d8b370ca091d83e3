/*
 * Interface for reading a stored object by key as the given type.
 */
package com.zenmevex.utils;

public interface Preferences {

    <T> T getObject(String key, Class<T> type);
}
