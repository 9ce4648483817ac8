/*
 * Builds payment request payloads in three shapes from one business-info string. getData and
 * getNativeTwoData share getParams and getOrderInfo; they differ only in returning the {"data":
 * ...} wrapper as a string or as a JSONObject. getJsonData instead uses getRawParams and
 * getRawOrderInfo, which also carry a gateway key, and returns the unwrapped Data with SDK version
 * "2.0.0". Every call reads device details from the context again.
 */
package com.braronia.testapp.model;

import android.content.Context;

import com.braronia.testapp.procotol.Data;
import com.braronia.testapp.procotol.OrderInfo;
import com.braronia.testapp.procotol.OrderRawInfo;
import com.braronia.testapp.procotol.Params;
import com.braronia.testapp.util.StringUtil;
import com.braronia.testapp.util.SystemInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestpaymentSelfModel {
	public Context context;
	
	public RequestpaymentSelfModel(Context context) {
		this.context = context;
	}

	private OrderInfo getOrderInfo(String businessInfo){
		OrderInfo orderInfo = new OrderInfo();
		String deviceId = SystemInfo.getDeviceId(context);
		// The package name checked here differs from the one in getRawOrderInfo, so the two paths
		// can report different hasGlobeBill values on the same device.
		boolean hasGlobeBill = SystemInfo.hasSomeApp(context, "com.qianbao.globebill");
		String userAgent = SystemInfo.getAllEquipmentInfo(context);
		orderInfo.setDeviceId(deviceId);
		orderInfo.setHasGlobeBill(hasGlobeBill);
		orderInfo.setBusinessType("cashier");
		orderInfo.setUserAgent(userAgent);
		orderInfo.setExternalInfo(businessInfo);
		return orderInfo;
	}

	private Params getParams(String businessInfo) throws JSONException{
		Params params = new Params();
		OrderInfo orderInfo = getOrderInfo(businessInfo);
		params.setReqData(StringUtil.encodeOrderInfo(orderInfo.toJSONObject()));
		return params;
	}

	/**
	 * Mirrors getOrderInfo but fills an OrderRawInfo, adds gatewayKey, and checks a different
	 * package name for the installed flag.
	 */
	private OrderRawInfo getRawOrderInfo(String businessInfo, String gatewayKey) {
		OrderRawInfo orderRawInfo = new OrderRawInfo();
		String deviceId = SystemInfo.getDeviceId(context);
		boolean hasGlobeBill = SystemInfo.hasSomeApp(context, "com.braronia.testapp");
		String userAgent = SystemInfo.getAllEquipmentInfo(context);
		orderRawInfo.setDeviceId(deviceId);
		orderRawInfo.setHasGlobeBill(hasGlobeBill);
		orderRawInfo.setBusinessType("cashier");
		orderRawInfo.setUserAgent(userAgent);
		orderRawInfo.setExternalInfo(businessInfo);
		orderRawInfo.setGatewayKey(gatewayKey);
		return orderRawInfo;
	}

	private Params getRawParams(String businessInfo, String gatewayKey) throws JSONException{
		Params params = new Params();
		OrderRawInfo orderInfo = getRawOrderInfo(businessInfo, gatewayKey);
		// The raw order, gateway key included, reaches the payload only through this encoded
		// reqData string.
		params.setReqData(StringUtil.encodeOrderInfo(orderInfo.toJSONObject()));
		return params;
	}

	public String getData(String businessInfo) throws JSONException{
		Data data = new Data();
		Params params = getParams(businessInfo);
		data.setDevice(SystemInfo.getModelInfo());
		data.setPackageName(SystemInfo.getPackageInfo(context));
		data.setParams(params);
		data.setSdkVersion("1.0.0");
		JSONObject mainJsonObject = new JSONObject();
		mainJsonObject.put("data", data.toJSONObject());
		return mainJsonObject.toString();
	}

	/**
	 * Returns the Data object itself, neither wrapped under "data" nor serialized, so the caller
	 * builds the final JSON.
	 */
	public Data getJsonData(String businessInfo, String gatewayKey) throws JSONException{
		Data data = new Data();
		Params params = getRawParams(businessInfo, gatewayKey);
		data.setDevice(SystemInfo.getModelInfo());
		data.setPackageName(SystemInfo.getPackageInfo(context));
		data.setParams(params);
		data.setSdkVersion("2.0.0");
		return data;
	}

	/**
	 * Produces the same content as getData, but returns the JSONObject so callers can add keys
	 * before serializing it.
	 */
	public JSONObject getNativeTwoData(String businessInfo) throws JSONException{
		Data data = new Data();
		Params params = getParams(businessInfo);
		data.setDevice(SystemInfo.getModelInfo());
		data.setPackageName(SystemInfo.getPackageInfo(context));
		data.setParams(params);
		data.setSdkVersion("1.0.0");
		JSONObject mainJsonObject = new JSONObject();
		mainJsonObject.put("data", data.toJSONObject());
		return mainJsonObject;
	}
}
