package com.braronia.testapp.util;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;

/** Utility class for Pay API. */
public class PaymentsUtil {

    /**
     * Create a PaymentsClient instance
     *
     * @param context activity
     */
    public static PaymentsClient createPaymentsClient(Activity context) {
        // The environment from AppConstants decides whether Google Pay runs against test or
        // production.
        Wallet.WalletOptions.Builder walletOptions =
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(AppConstants.paymentsEnvironment);
        return Wallet.getPaymentsClient(context, walletOptions.build());
    }

    /**
     * The allowed card networks.
     *
     * @return A JSONArray of allowed card networks
     */
    public static JSONArray getAllowedCardNetworks() {
        List<String> cardNetworks = AppConstants.cardTypes;
        // Only null falls back to the default networks. An empty list is passed on unchanged.
        if (cardNetworks == null) {
            cardNetworks = AppConstants.defaultCardNetworks;
        }
        return new JSONArray(cardNetworks);
    }

    /**
     * The allowed card auth methods.
     *
     * @return A JSONArray of allowed card auth methods
     */
    public static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(AppConstants.cardAuthMethods);
    }

    /**
     * Describe the expected returned payment data for the PaymentData object
     *
     * @return An object describing accepted forms of payment, used to configure the client
     * @throws JSONException for invalid JSON
     */
    public static JSONObject getBaseCardPaymentMethod() throws JSONException {
        // billingAddressRequired with FULL format and phoneNumberRequired make Google Pay return
        // the billingAddress fields that initPayRequestEntity reads with getString. Dropping any
        // of them makes that parsing throw.
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        parameters.put("billingAddressRequired", true);
        parameters.put("cvcRequired", true);

        JSONObject billingParameters = new JSONObject();
        billingParameters.put("format","FULL");
        billingParameters.put("phoneNumberRequired", true);
        parameters.put("billingAddressParameters", billingParameters);
        cardPaymentMethod.put("parameters", parameters);

        return cardPaymentMethod;
    }

    /**
     * Configure supported payment sources via the PaymentDataRequest object
     *
     * @return Card paymentMethod object accepted by Google Pay
     * @throws JSONException for invalid JSON
     * @see #getBaseCardPaymentMethod()
     */
    public static JSONObject getCardPaymentMethod() throws JSONException {
        // Only the full payment request adds tokenization. getIsReadyToPayRequest uses the base
        // method alone.
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification());
        return cardPaymentMethod;
    }

    /**
     * Gateway Integration: Identify your gateway and that app is able to
     * receive encrypted payment data.
     *
     * @return Payment data tokenization for the CARD payment method
     * @throws JSONException for invalid JSON
     * @see #getCardPaymentMethod()
     */
    public static JSONObject getGatewayTokenizationSpecification() throws JSONException {
        // "gateway" and "gatewayMerchantId" tell Google Pay which processor and merchant the
        // returned token is prepared for.
        return new JSONObject() {{
            put("type", "PAYMENT_GATEWAY");
            put("parameters", new JSONObject() {{
                put("gateway", "braronia");
                put("gatewayMerchantId", AppConstants.googlePayMerchantId);
            }});
        }};
    }

    /**
     * Direct tokenization is not configured, so this always throws.
     *
     * @throws JSONException             for invalid JSON
     * @throws RuntimeException          always
     */
    public static JSONObject getDirectTokenizationSpecification()
            throws JSONException, RuntimeException {

        AppConstants.directTokenizationProtocolVersion.isEmpty();
        throw new RuntimeException("Please edit the Constants.java file to add protocol version &"
                + " public key.");
    }

    /** An object representing the merchant. */
    public static JSONObject getMerchantInfo() throws JSONException {
        return new JSONObject().put("merchantName", "braronia");
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return JSON object representing a TransactionInfo
     * @throws JSONException Handle parsing JSON exceptions
     * @param orderAmount 总价
     * @param orderNo 商户定单号
     */
    public static JSONObject getTransactionInfo(String orderAmount, String orderNo) throws JSONException {
        // Country and currency are fixed to US and USD whatever the order uses. The amount string
        // is passed through as given, so the caller must format it. FINAL with
        // COMPLETE_IMMEDIATE_PURCHASE lets the sheet complete the purchase directly.
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("transactionId", orderNo);
        transactionInfo.put("totalPrice", orderAmount);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", "US");
        transactionInfo.put("currencyCode", "USD");
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return Payment data expected by your app.
     * @param orderAmount 金额
     * @param orderNo 商户定单号
     */
    public static JSONObject getPaymentDataRequest(String orderAmount, String orderNo) {
        // Returns null when any part fails to build, so callers must check before using the
        // result. The email and shipping requests feed the contact data later read for the email.
        try {
            JSONObject paymentDataRequest = PaymentsUtil.getBaseRequest();
            paymentDataRequest.put(
                    "allowedPaymentMethods", new JSONArray().put(PaymentsUtil.getCardPaymentMethod()));
            paymentDataRequest.put("transactionInfo", PaymentsUtil.getTransactionInfo(orderAmount, orderNo));
            paymentDataRequest.put("merchantInfo", PaymentsUtil.getMerchantInfo());

            // Request an email
            paymentDataRequest.put("emailRequired",true);

            //Request an address
            paymentDataRequest.put("shippingAddressRequired", true);
            //  Include the specified country codes in an shipping address request
            JSONObject shipParams = new JSONObject();
            shipParams.put("phoneNumberRequired", true);
            shipParams.put("allowedCountryCodes", new JSONArray(AppConstants.shippingCountryCodes));
            paymentDataRequest.put("shippingAddressParameters", shipParams);

            return paymentDataRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /** A providing the minimum required information to configure the client.
     *
     * @return An IsReadyToPayRequest JSONObject
     */
    public static JSONObject getIsReadyToPayRequest() {
        // Returns null on a JSON failure. It checks readiness with the base card method only,
        // without tokenization.
        try {
            JSONObject isReadyToPayRequest = PaymentsUtil.getBaseRequest();
            isReadyToPayRequest.put(
                    "allowedPaymentMethods", new JSONArray().put(PaymentsUtil.getBaseCardPaymentMethod()));
            return isReadyToPayRequest;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The global dataObject to append to all requests.
     *
     * @return the DetailBase
     * @throws JSONException for invalid JSON
     */
    public static JSONObject getBaseRequest() throws JSONException {
        // Every request carries Google Pay API version 2.0.
        return new JSONObject()
                .put("apiVersion", 2)
                .put("apiVersionMinor", 0);
    }

    /**
     * Converts cents to a string format accepted by <code>PaymentsUtil.getPaymentDataRequest</code>.
     *
     * @param cents value of the price in cents.
     * @return value of the price in the string format
     */
    public static String centsToString(long cents) {
        return new BigDecimal(cents)
                .divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN)
                .setScale(2, RoundingMode.HALF_EVEN)
                .toString();
    }

    // Used when converting cents to a readable format.
    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100d);
}
