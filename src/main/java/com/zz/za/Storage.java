/*
 * Contract with a put by string key and a single getValue accessor.
 */
package com.zz.za;

public interface Storage {

    Object getValue();

    void put(String key, Object value);

}
