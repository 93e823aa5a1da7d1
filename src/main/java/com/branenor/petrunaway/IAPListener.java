/*
 * Receives purchase SDK callbacks and turns their status codes into result text. For billing, the
 * status code decides success or failure, any non-blank order details from the info map are
 * appended, and the outcome goes to poppet.payCallBack. Initialization results are posted to the
 * IAPHandler as a message, while query and unsubscribe results are only printed. The download and
 * apply hooks do nothing.
 */
package com.branenor.petrunaway;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	public IAPListener(Context context, IAPHandler iapHandler) {
		this.iapHandler = iapHandler;
	}
	@Override
	public void onAfterApply() {
	}

	@Override
	public void onAfterDownload() {		
	}

	@Override
	public void onBeforeApply() {
	}

	@Override
	public void onBeforeDownload() {
	}

	@Override
	public void onBillingFinish(int code, HashMap info) {
		Log.d(TAG,"billing finish, status code = "+code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// Only 102, 104 and 1001 count as a successful purchase; every other code takes the
		// failure branch with the SDK's reason text.
		if (code == 102||104 == code||1001 == code) {
			if(info != null) {
				String leftDay = (String)info.get("LeftDay");
				// A field is appended only if it is non-null and not blank after trimming. For
				// example, LeftDay "3" with an empty OrderId gives the success text followed by
				// just the remaining-time part. The casts assume the map holds String values.
				if(leftDay != null&&leftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + leftDay;
				}
				String orderID = (String)info.get("OrderId");
				if(orderID != null&&orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}
				String paycode = (String)info.get("Paycode");
				if(paycode != null&&paycode.trim().length() != 0) {
					result += ",Paycode:"+paycode;
				}
				String tradeID = (String)info.get("TradeID");
				if(tradeID != null&&tradeID.trim().length() != 0) {
					result += ",tradeID:"+tradeID;
				}
				String ordertype = (String)info.get("OrderType");
				if(ordertype != null&&ordertype.trim().length() != 0) {
					result += ",ORDERTYPE:"+ordertype;
				}
			}
			poppet.payCallBack(true);
		  } else {			
			result = "订购结果：" + Purchase.getReason(code);
			// The toast is skipped while no activity exists, but the failure is still reported
			// through payCallBack below.
			if (poppet.instance != null){
				poppet.instance.runOnUiThread(new Runnable()
				{
					public void run()
					{
						Toast.makeText(poppet.instance, "订单失败", Toast.LENGTH_LONG).show();
					}
				});
			}			
			poppet.payCallBack(false);
		}
		System.out.println(result);
	}
	
	@Override
	public void onInitFinish(int code) {
		Log.d(TAG,"Init finish, status code = "+code);
		Message message = iapHandler.obtainMessage(10000);
		String result = "初始化结果：" + Purchase.getReason(code);
		// The reason text reaches the handler as obj on message code 10000.
		message.obj = result;
		message.sendToTarget();
	}
	
	@Override
	public void onQueryFinish(int code, HashMap info) {
		Log.d(TAG,"license finish, status code = "+code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Only code 101 reports the item as already owned, and details are appended only in that
		// case.
		if(101 != code) {
			result = "查询结果：" + Purchase.getReason(code);
		}
		else {
			if(info != null) {
				String leftDay = (String)info.get("LeftDay");
				if(leftDay != null&&leftDay.trim().length() != 0) {
					result += ",剩余时间 ： " + leftDay;
				}
				String orderID = (String)info.get("OrderId");
				if(orderID != null&&orderID.trim().length() != 0) {
					result += ",OrderID ： " + orderID;
				}
				String paycode = (String)info.get("Paycode");
				if(paycode != null&&paycode.trim().length() != 0) {
					result += ",Paycode:"+paycode;
				}
			}
		}
		System.out.println(result);
	}
	
	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
	}
}
