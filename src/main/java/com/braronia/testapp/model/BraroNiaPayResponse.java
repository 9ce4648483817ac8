/*
 * Holds the reply to a payment request as plain string fields, plus an optional risk section made
 * of nested RiskInfos objects and a list of RiskDetails. Values arrive through the public fields,
 * through the setters, or through the Parcel constructor, which reads fifteen strings in a fixed
 * order. toString prints every field and nests the risk section's own toString. Being
 * Serializable, the whole tree can be written out as one object, and the inner risk objects are
 * included through their outer instance.
 */
package com.braronia.testapp.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;

public class BraroNiaPayResponse  implements Serializable{
    public String code ;
    public String message ;
    public String merNo ;
    public String gatewayNo ;
    public String tradeNo ;
    public String orderNo ;
    /**
     * The amount, like every other value here, is kept as text, so this class does no number
     * parsing or checking and callers must parse it themselves.
     */
    public String orderAmount ;
    public String orderCurrency ;
    public String signInfo ;
    /**
     * Null until set through setRiskInfos or the field. The Parcel constructor never fills it.
     * Creating one needs an outer instance, as in response.new RiskInfos().
     */
    public RiskInfos riskInfos ;
    public String orderStatus ;


    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * BraroNiaPayResponse; one cannot be created without an outer instance, and serializing it
     * writes the outer object too.
     */
    public class RiskInfos  implements Serializable{
        public String totalScore;
        public String currentScore;
        public String ip;
        public String ipCountry;
        public String mopScore;
        public String mopBinName;
        public String mopBinCountry;
        public String mopDistance;
        /**
         * May be null, in which case toString prints riskDetails=null. Otherwise the list's own
         * toString runs, and it calls RiskDetails.toString for each entry.
         */
        public ArrayList<RiskDetails> riskDetails ;

        public String getCurrentScore() {
            return currentScore;
        }

        public String getIp() {
            return ip;
        }

        public String getIpCountry() {
            return ipCountry;
        }

        public String getMopBinCountry() {
            return mopBinCountry;
        }

        public String getMopBinName() {
            return mopBinName;
        }

        public String getMopDistance() {
            return mopDistance;
        }

        public String getMopScore() {
            return mopScore;
        }

        public ArrayList<RiskDetails> getRiskDetails() {
            return riskDetails;
        }

        public String getTotalScore() {
            return totalScore;
        }

        public void setCurrentScore(String currentScore) {
            this.currentScore = currentScore;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setIpCountry(String ipCountry) {
            this.ipCountry = ipCountry;
        }

        public void setMopBinCountry(String mopBinCountry) {
            this.mopBinCountry = mopBinCountry;
        }

        public void setMopBinName(String mopBinName) {
            this.mopBinName = mopBinName;
        }

        public void setMopDistance(String mopDistance) {
            this.mopDistance = mopDistance;
        }

        public void setMopScore(String mopScore) {
            this.mopScore = mopScore;
        }

        public void setRiskDetails(ArrayList<RiskDetails> riskDetails) {
            this.riskDetails = riskDetails;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        @Override
        public String toString() {
            // Each value is quoted, so a null field shows as the text null inside the quotes, for
            // example ip='null'.
            return "RiskInfos{" +
                    "totalScore='" + totalScore + '\'' +
                    ", currentScore='" + currentScore + '\'' +
                    ", ip='" + ip + '\'' +
                    ", ipCountry='" + ipCountry + '\'' +
                    ", mopScore='" + mopScore + '\'' +
                    ", mopBinName='" + mopBinName + '\'' +
                    ", mopBinCountry='" + mopBinCountry + '\'' +
                    ", mopDistance='" + mopDistance + '\'' +
                    ", riskDetails=" + riskDetails +
                    '}';
        }
    }

    /**
     * Also a non-static inner class, bound to an enclosing BraroNiaPayResponse in the same way as
     * RiskInfos.
     */
    public class RiskDetails  implements Serializable{

        public String riskDescription;
        public String passStatus;

        public String getPassStatus() {
            return passStatus;
        }

        public String getRiskDescription() {
            return riskDescription;
        }

        public void setPassStatus(String passStatus) {
            this.passStatus = passStatus;
        }

        public void setRiskDescription(String riskDescription) {
            this.riskDescription = riskDescription;
        }

        @Override
        public String toString() {
            // Produces one line such as RiskDetails{riskDescription='x', passStatus='y'}, and a
            // null value prints as 'null'.
            return "RiskDetails{" +
                    "riskDescription='" + riskDescription + '\'' +
                    ", passStatus='" + passStatus + '\'' +
                    '}';
        }
    }
    /**
     * These fields are declared after the inner classes but belong to the outer response, like the
     * ones above. The Parcel constructor reads them last.
     */
    public String orderInfo ;
    public String remark ;
    public String cardToken ;
    public String threeDsType ;
    public String threeDsUrl ;

    /**
     * Leaves every field, riskInfos included, null until setters or direct field writes fill them.
     */
    public BraroNiaPayResponse(){
    }

    public String getCardToken() {
        return cardToken;
    }

    public String getCode() {
        return code;
    }

    public String getGatewayNo() {
        return gatewayNo;
    }

    public String getMerNo() {
        return merNo;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public RiskInfos getRiskInfos() {
        return riskInfos;
    }

    public String getSignInfo() {
        return signInfo;
    }

    public String getThreeDsType() {
        return threeDsType;
    }

    public String getThreeDsUrl() {
        return threeDsUrl;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGatewayNo(String gatewayNo) {
        this.gatewayNo = gatewayNo;
    }

    public void setMerNo(String merNo) {
        this.merNo = merNo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRiskInfos(RiskInfos riskInfos) {
        this.riskInfos = riskInfos;
    }

    public void setSignInfo(String signInfo) {
        this.signInfo = signInfo;
    }

    public void setThreeDsType(String threeDsType) {
        this.threeDsType = threeDsType;
    }

    public void setThreeDsUrl(String threeDsUrl) {
        this.threeDsUrl = threeDsUrl;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // riskInfos is printed through its own toString, so the output nests RiskInfos{...} and,
        // inside that, a list of RiskDetails{...}. A null riskInfos prints as null.
        return "BraroNiaPayResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", merNo='" + merNo + '\'' +
                ", gatewayNo='" + gatewayNo + '\'' +
                ", tradeNo='" + tradeNo + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
                ", signInfo='" + signInfo + '\'' +
                ", riskInfos=" + riskInfos +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderInfo='" + orderInfo + '\'' +
                ", remark='" + remark + '\'' +
                ", cardToken='" + cardToken + '\'' +
                ", threeDsType='" + threeDsType + '\'' +
                ", threeDsUrl='" + threeDsUrl + '\'' +
                '}';
    }

    /**
     * A Parcel holds no field names, so the reads must run in exactly the order the strings were
     * written. One missing or extra write shifts every later value into the wrong field. The order
     * is code, message, merNo, gatewayNo, tradeNo, orderNo, orderAmount, orderCurrency, signInfo,
     * orderStatus, orderInfo, remark, cardToken, threeDsType, threeDsUrl. In this order
     * orderStatus follows signInfo, although riskInfos sits between them in the field list.
     * riskInfos is never read, so it stays null.
     */
    public BraroNiaPayResponse( Parcel in){
        code = in.readString();
        message = in.readString();
        merNo = in.readString();
        gatewayNo = in.readString();
        tradeNo = in.readString();
        orderNo = in.readString();
        orderAmount = in.readString();
        orderCurrency = in.readString();
        signInfo = in.readString();
        orderStatus = in.readString();
        orderInfo = in.readString();
        remark = in.readString();
        cardToken = in.readString();
        threeDsType = in.readString();
        threeDsUrl = in.readString();
    }


}
