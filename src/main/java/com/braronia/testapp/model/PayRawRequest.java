package com.braronia.testapp.model;

import com.braronia.testapp.procotol.Data;

/**
 * The raw payment's body; Gson sends it as {"data":{...}}.
 */
public class PayRawRequest {
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }
}
