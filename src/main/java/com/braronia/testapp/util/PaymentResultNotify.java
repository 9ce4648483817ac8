package com.braronia.testapp.util;

/**
 * <b> 支付结果监听</b><br/>
 */
public interface PaymentResultNotify<T> {
	/**
	 * 支付失败
	 */
	public void onError(T message);

	/**
	 * 支付成功
	 */
	public void onSuccess(T message);

	/**
	 * 状态未知
	 */
	public void onUnknow(T message);

}
