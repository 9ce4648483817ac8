package unnamed;

import com.zz.za.ApiConfig;

import java.util.Arrays;
import java.util.List;

/**
 * The SDK's settings and the state that a payment shares between its screens.
 */
public class AppConstants {
    /** The result a flow leaves for whoever waits on LockHolder.lock (a StringUtil.getResponseInfo JSON). */
    public static String payResult;
    /** The order being paid; crash logs are sent under it. */
    public static String orderNum;

    public static String gatewayNo;
    /** Card networks the merchant accepts; null lets Google Pay offer defaultCardNetworks. */
    public static List<String> cardTypes;
    public static String googlePayMerchantId;
    /** The merchant's sign key, set from PayInfoBean.getSignkey() when a payment starts. */
    public static String gatewayKey;
    public static final String DEFAULT_SIGN_KEY = "12345678";
    /** WalletConstants.ENVIRONMENT_TEST (3) unless the PayInfoBean asks for production (1). */
    public static int paymentsEnvironment = 3;
    public static final List<String> defaultCardNetworks = Arrays.asList("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA");
    public static final List<String> cardAuthMethods = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");
    public static final List<String> shippingCountryCodes = Arrays.asList("US", "GB");
    public static final String directTokenizationProtocolVersion = "ECv2";
    /** 3 is the test environment. */
    public static int ENV_MODE = 3;
    /** The LoadingDialog's layout when a PaymentUiData gives one, 0 otherwise. */
    public static int dialogLayoutRes;

    /** The 24-character key of the last encodeOrderInfo. */
    public static String randomKey;
    /** Encrypts the order number in the Google Pay return URL, and decrypts it again. */
    public static final String aesKey = "b7Rq2Lm9Xc4Tz8Wn";

    /** Marks the page that the gateway returns to after 3DS. */
    public static final String callbackUrlFlag = "braroniaSdkReturn";
    public static final String RETURN_URL = ApiConfig.BASE_URL + "return";
    public static final String RETURN_URL_PREFIX = RETURN_URL + "?" + callbackUrlFlag + "=1";

    public static final String PAYMENT_PATH = "payment";
    public static final String RAW_PAYMENT_PATH = "rawPayment";
    public static final String WEB_PAYMENT_PATH = "webPayment";
    /** The crash-log path. */
    public static final String CRASH_LOG_PATH = "crashLog";
    public static final String payUrl = ApiConfig.BASE_URL + "h5/pay";
    public static final String requestUrl = ApiConfig.BASE_URL + "h5/query";
}
