/*
 * Contract exposing a min and a max bound and accepting a listener.
 */
package com.zz.za;

public interface RangeSource {
    int getMin();

    int getMax();

    void setListener(unnamed.ListenerException num) throws unnamed.ListenerException;
}
