/*
 * Validation and request-building helpers for a card payment screen. The checks cover card expiry
 * against the device clock, a Luhn checksum on the card number, and a match between the number's
 * leading digits and the card type text in a PayInfoBean. Two builders then copy order fields from
 * the bean into request entities. One takes hand-entered card details and tags the request
 * ApplePay; the other reads a Google Pay billing address from JSON and tags it GooglePay. The
 * class keeps no state, so the checks can run in any order before a request is built.
 */
package com.braronia.testapp.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.braronia.testapp.activity.PaymentActivity;
import com.braronia.testapp.model.PayInfoBean;
import com.braronia.testapp.model.PayRawRequestEntity;
import com.braronia.testapp.model.PayRequestEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;

public class PaymentActivityUtil {
    public static PaymentActivityUtil instance;

    public static PaymentActivityUtil getInstance() {
        // The outer check skips locking once the instance exists; the inner check, run under the
        // class lock, stops a thread that waited on the lock from creating a second instance.
        if (instance == null) {
            synchronized (PaymentActivityUtil.class) {
                if (instance == null){
                    instance = new PaymentActivityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 计算输入的卡过期时间与当前时间差
     * @param expireDate
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    public boolean cacluDate(String expireDate) {
        // Input must look like MM/YY, so text without a slash is rejected before parsing; a null
        // argument throws here because this call is outside the try.
        if (!expireDate.contains("/")){
            return false;
        }

        try {
            String[] sbegin = expireDate.split("/");

            if (sbegin != null && sbegin.length == 2) {
                // A non-numeric part such as "ab/30" throws NumberFormatException, which the catch
                // logs before the method returns false.
                int iyear = Integer.valueOf(sbegin[1]);
                int imonth = Integer.valueOf(sbegin[0]);

                // Months above 12 and the literal text "00" fail; "07/30" gives imonth 7 and iyear
                // 30 and goes on to the date comparison.
                if (imonth <= 12){
                    if ("00".equals(sbegin[0])){
                        return false;
                    }
                }else {
                    return false;
                }

                // The clock is formatted with slashes so its year and month can be split out the
                // same way as the input.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

                Date dc = new Date(System.currentTimeMillis());
                String ss = df.format(dc);
                if (ss != null && ss.contains("/")) {
                    String[] nowBegin = ss.split("/");

                    if (nowBegin != null || nowBegin.length == 3) {

                        // Only the last two digits of the four-digit year are kept, so they
                        // compare directly with the two-digit input year.
                        int icurrentYear = Integer.valueOf(nowBegin[0].substring(2, 4));
                        int icurrentMonth = Integer.valueOf(nowBegin[1]);

                        // A later year passes; in the same year the card passes while its month is
                        // not before the current month, so the expiry month itself still counts as
                        // valid.
                        if (iyear > icurrentYear) {
                            return true;
                        } else if (iyear == icurrentYear) {
                            if (imonth >= icurrentMonth) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is reported with the current order number, and the method then falls
            // through to false.
            StringUtil.uploadCrashLog(AppConstants.orderNum, e);
        }
        return false;
    }

    /**
     * 检查银行卡是否合法
     */
    public boolean checkCardNum(String input) {
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        if (input.contains(" ")) {
            // Spaces are deleted in place and pos advances only past other characters, so a run of
            // spaces such as "4111  1111" is removed entirely.
            StringBuffer card = new StringBuffer();
            card.append(input);
            int pos = 0;
            while(pos < card.length()) {
                char code = card.charAt(pos);
                if (code == ' ') {
                    card.deleteCharAt(pos);
                } else {
                    pos++;
                }

            }
            input = card.toString();
        }

        int total = 0;
        if (input != null && !"".equals(input.trim())) {
            // This is the Luhn checksum. Walking from the rightmost digit, odd positions (t = 1,
            // 3, ...) add the digit and even positions add double the digit, minus 9 when the
            // double reaches 10. For "79927398713" the terms are 3, 2, 7, 7, 9, 6, 7, 4, 9, 9, 7,
            // which total 70.
            int index = input.length() - 1;
            int t = 1;
            while (index >= 0) {
                if (t % 2 == 1) {
                    // Subtracting 48, the code of '0', turns a digit character into its numeric
                    // value.
                    int tt = input.charAt(index) - 48;
                    total += tt;
                } else {
                    int tt = (input.charAt(index) - 48) * 2;
                    if (tt >= 10) {
                        tt = tt - 9;
                    }
                    total += tt;
                }

                index--;
                t++;
            }
        } else {
            return false;
        }

        // The number is accepted only when the total is a multiple of 10, so the 70 in the example
        // above passes.
        if (total % 10 == 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 银行卡卡号检查
     * @param cardNum
     * @return
     */
    public boolean checkCardType(String cardNum,PayInfoBean bean){
        // cardNum needs at least two characters, or substring throws
        // StringIndexOutOfBoundsException. Spaces are not stripped here, so a leading space
        // matches no prefix.
        String prefix1 = cardNum.substring(0, 1);// 截取银行卡号前一位
        String prefix2 = cardNum.substring(0, 2);// 截取银行卡号前二位
        // Branch order matters: "36" is taken by the Discover test and "34" and "37" by the
        // American test, so only other numbers starting with 3 reach JCB. A matching prefix whose
        // type text lacks the expected name returns false; "6011..." with card type "Visa" fails.
        if (prefix1.equals("4")) {// Visa卡校验
            if (bean.getCardType().contains("Visa")){
                return true;
            }
        } else if (prefix2.equals("60") || prefix2.equals("64")
                || prefix2.equals("65") || prefix2.equals("36")) {// discover卡dinners校验
            if (bean.getCardType().contains("Discover")||bean.getCardType().contains("Dinners")){
                return true;
            }
        } else if (prefix1.equals("5") || prefix1.equals("2")||prefix2.equals("63") || prefix2.equals("67")) {// master卡、Maestro卡校验
            if (bean.getCardType().contains("Master")||bean.getCardType().contains("Maestro")){
                return true;
            }
        } else if (prefix2.equals("34") || prefix2.equals("37")) {// American卡校验
            if (bean.getCardType().contains("American")){
                return true;
            }
        } else if (prefix1.equals("3")) {// JCB卡校验
            if (bean.getCardType().contains("JCB")){
                return true;
            }
        }
        return false;
    }

    /**
     * 组装rawEntity
     *
     * @return
     */
    public PayRawRequestEntity initPayRawRequestEntity(PaymentActivity activity, PayInfoBean bean, String cvv,String firstName,String lastName, String cardExpireDate,String cardNum) {
        PayRawRequestEntity payRequestEntity = new PayRawRequestEntity();

        payRequestEntity.setMerNo(bean.getMerNo());

        payRequestEntity.setGatewayNo(bean.getGatewayNo());

        payRequestEntity.setOrderNo(bean.getOrderNo());

        payRequestEntity.setOrderCurrency(bean.getOrderCurrency());

        payRequestEntity.setOrderAmount(bean.getOrderAmount());

        // All spaces are removed so the request carries only the digits.
        if (cardNum.contains(" ")) {
            cardNum = cardNum.replace(" ", "");
        }
        payRequestEntity.setCardNo(cardNum);

        // "07/30" becomes month "07" and year "2030". Text without a slash leaves both unset, and
        // "07/" splits into one element, so list[1] throws.
        if (cardExpireDate.contains("/")) {
            String[] list = cardExpireDate.split("/");
            payRequestEntity.setCardExpireYear("20" + list[1]);
            payRequestEntity.setCardExpireMonth(list[0]);
        }

        payRequestEntity.setCardSecurityCode(cvv);

        // This builder always sets token type ApplePay and, below, token pay type "1", whatever
        // card network was entered.
        payRequestEntity.setTokenType("ApplePay");

        // The callback URL is copied only when it is non-empty; otherwise the field is left
        // untouched.
        if (bean.getCallbackUrl() != null && !TextUtils.isEmpty(bean.getCallbackUrl())) {
            payRequestEntity.setCallbackUrl(bean.getCallbackUrl());
        }

        payRequestEntity.setFirstName(firstName);

        payRequestEntity.setLastName(lastName);

        payRequestEntity.setPhone(bean.getPhone());

        payRequestEntity.setEmail(bean.getEmail());

        payRequestEntity.setCity(bean.getCity());

        payRequestEntity.setCountry(bean.getCountry());

        payRequestEntity.setState(bean.getState());

        payRequestEntity.setZip(bean.getZip());

        payRequestEntity.setAddress(bean.getAddress());

        payRequestEntity.setSignkey(bean.getSignkey());

        payRequestEntity.setTokenPayType("1");

        payRequestEntity.setCardType(bean.getCardType());

        payRequestEntity.setIsMobile(bean.getIsMobile());

        payRequestEntity.setGoodsDetail(bean.getGoodsDetail());

        payRequestEntity.setIp(IpUtils.getIpAddress(activity));
        return payRequestEntity;
    }

    /**
     * 组装requestEntity，解析GooglePay组装对象
     * @return
     */
    public PayRequestEntity initPayRequestEntity(PaymentActivity activity, PayInfoBean bean, JSONObject paymentMethodData, String contact, String googlePayToken, double orderAmount) throws JSONException {
        // Merchant and order fields come from the bean, while address, phone and name come from
        // the billing address. The email comes from the separate contact JSON instead of
        // paymentMethodData.
        PayRequestEntity payRequestEntity = new PayRequestEntity();
        // paymentMethodData must contain info.billingAddress with every key read below. getString
        // throws JSONException for any missing key. These keys exist because
        // getBaseCardPaymentMethod asks for a FULL billing address with phone.
        JSONObject info = paymentMethodData.getJSONObject("info");
        // The billing address is serialised and parsed again, giving a separate JSONObject to read
        // from.
        String billingAddressJson = info.getJSONObject("billingAddress").toString();
        JSONObject billingAddress = new JSONObject(billingAddressJson);

        String country;
        String postalCode;
        String administrativeArea;
        String street1;
        String locality;
        String phoneNumber;
        String name;

        name = billingAddress.getString("name");
        street1 = billingAddress.getString("address1");
        country = billingAddress.getString("countryCode");
        postalCode = billingAddress.getString("postalCode");
        locality = billingAddress.getString("locality");
        phoneNumber = billingAddress.getString("phoneNumber");
        administrativeArea = billingAddress.getString("administrativeArea");
        payRequestEntity.setMerNo(bean.getMerNo());
        payRequestEntity.setOrderNo(bean.getOrderNo());
        payRequestEntity.setAddress(street1);

        // The name is split on whitespace. The last word becomes the first name and the earlier
        // words form the last name, so "A B C" gives first "C" and last "A B". A single word
        // leaves the last name empty, so the full name is used instead.
        if (!TextUtils.isEmpty(name)) {
            String[] names = name.split("\\s+");
            payRequestEntity.setFirstName(names[names.length - 1]);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < names.length - 1; i++) {
                // The words are joined with single spaces and no trailing space, because the space
                // is skipped after the element at names.length - 2.
                if (i == names.length - 2) {
                    sb.append(names[i]);
                } else {
                    sb.append(names[i]).append(" ");
                }
            }
            payRequestEntity.setLastName(sb.toString());
            if (TextUtils.isEmpty(payRequestEntity.getLastName())){
                payRequestEntity.setLastName(name);
            }
        }
        payRequestEntity.setCity(locality);
        payRequestEntity.setCountry(country);
        payRequestEntity.setZip(postalCode);
        payRequestEntity.setGatewayNo(bean.getGatewayNo());

        if (bean.getCallbackUrl() != null && !TextUtils.isEmpty(bean.getCallbackUrl())) {
            payRequestEntity.setCallbackUrl(bean.getCallbackUrl());
        }

        // The token is trimmed so surrounding whitespace is not sent.
        payRequestEntity.setCardToken(googlePayToken.trim());
        payRequestEntity.setTokenType("GooglePay");
        payRequestEntity.setPhone(phoneNumber);
        payRequestEntity.setState(administrativeArea);
        JSONObject jsonObjectData;
        // contact must be valid JSON or this throws JSONException; a missing email key yields an
        // empty string from optString.
        jsonObjectData = new JSONObject(contact);
        payRequestEntity.setEmail(jsonObjectData.optString("email"));
        // The amount comes from the double argument rather than the bean, so 10.0 is sent as
        // "10.0" and 12.5 as "12.5".
        payRequestEntity.setOrderAmount(String.valueOf(orderAmount));
        payRequestEntity.setIp(IpUtils.getIpAddress(activity));
        payRequestEntity.setOrderCurrency(bean.getOrderCurrency());
        payRequestEntity.setSignKey(bean.getSignkey());
        payRequestEntity.setGoodsDetail(bean.getGoodsDetail());

        return payRequestEntity;
    }

}
