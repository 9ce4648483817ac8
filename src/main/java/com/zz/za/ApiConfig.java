package com.zz.za;

/**
 * The gateway's addresses, all under one base URL: the system property "braronia.gateway.url"
 * (the gateway stand-in sets it when it starts), else http://127.0.0.1:8866/.
 */
public class ApiConfig {
    public static final String BASE_URL = System.getProperty("braronia.gateway.url", "http://127.0.0.1:8866/");
    public static final String cardPayGateway = BASE_URL;
    public static final String googlePayGateway = BASE_URL;
    public static final String webPaymentTestUrl = BASE_URL;
}
