/*
 * Hosts the Cocos2d-x Lua game activity and links it to the purchase SDK and two analytics
 * services. onCreate stores the activity in the static instance, which the static pay methods,
 * getMacAddress and IAPListener rely on, so they must not run before it. A pay request goes from
 * MiLiPay to the UI thread, then DoPay, then purchase.order. The SDK answers through IAPListener,
 * and payCallBack hands a numeric result to native code on the GL thread. The same device id from
 * getMacAddress also serves as the analytics player id.
 */
package com.branenor.petrunaway;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tendcloud.tenddata.TalkingDataGA;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Random;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class poppet extends Cocos2dxActivity{

    static {
        // Runs once when the class loads, so the native library is present before any activity
        // method runs.
        System.loadLibrary("cocos2dlua");
    }

	static poppet instance;
	public static poppet getInstance() {
		return instance;
	}
	
	/**
	 * DoPay checks this flag; while it is false, a pay request only shows a toast and never places
	 * an order.
	 */
	boolean isInit = false;
	Purchase purchase;
	IAPListener listener; 
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the SDK and analytics setup because getMacAddress, called a few lines down,
		// reads instance.
		instance = this;
		
		purchase = Purchase.getInstance();
		purchase.setAppInfo("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY",1);
        IAPHandler iapHandler = new IAPHandler(this);
        listener = new IAPListener(instance, iapHandler);
		purchase.init(this, listener);
		
		/* TalkingDataSDK Init */
		TalkingDataGA.sPlatformType = 1;
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "mili_time");
        
        /* umeng数据分析*/
        UMGameAgent.init(this);
		/* 关闭调试模式 */
		UMGameAgent.setDebugMode(false);
		String playerId = getMacAddress();
		Log.i("poppet","profile:" + playerId);
		UMGameAgent.onProfileSignIn(playerId);//参数为 用户玩家id 
        UMGameAgent.setPlayerLevel(1); 
	}
	
	

	protected void onDestroy()
	{
	    //// 友盟数据分析退出app
	    UMGameAgent.onProfileSignOff();
	    Log.i("poppet","onDestroy");
		super.onDestroy();
	}
	protected void onResume()
	{
	    super.onResume();
	    /* 友盟 */
	    UMGameAgent.onResume(this);
	}
	protected void onPause()
	{
	    super.onPause();
	    /* 友盟*/
	    UMGameAgent.onPause(this);
	}
	
    public Cocos2dxGLSurfaceView onCreateGLSurfaceView()
    {
		return new LuaGLSurfaceView(this);
    }

	/**
	 * The parameters are final so the Runnable can capture them. Calling this before onCreate
	 * throws NullPointerException because instance is still null.
	 */
	public static void MiLiPay(final String payId,final String price) {
		instance.runOnUiThread(new Runnable()
	    {
	         public void run()
	         {
	        	 DoPay(payId,price);
	         }
	    });
	}
	public static void DoPay(String payId,String price)
	{
		String orderNum = "Only_"+getMacAddress()+System.currentTimeMillis();
		Log.i("payId",payId);
		Log.i("price",price);
		Log.i("dreamPay",orderNum);
		if(!instance.isInit)
		{
			instance.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(instance, "初始化失败，无法支付", Toast.LENGTH_LONG).show();
				}
			});
		}
        else
        {
    		// The locally built order number is overwritten by the SDK's return value; the
    		// purchase outcome arrives later through listener.onBillingFinish.
    		orderNum = instance.purchase.order(instance, payId, 1, "0", false, instance.listener);
    		if(orderNum != null)
    			Log.i("orderNum",orderNum);
    		else
    			Log.i("orderNum","general order number error");
        }  
	}
	
	 public static void payCallBack(boolean paySuccess){
		 	Log.d("paySuccess","paySuccess");
	        final int payCode;
	        if(paySuccess){
	            // Success maps to 9000 and failure to 4006. For example, payCallBack(false)
	            // delivers 4006 to CppBridge.MiLiCallBack on the GL thread; with no instance,
	            // nothing is delivered.
	            payCode = 9000;
	        }else{
	            payCode = 4006;
	        }
	        if(instance!=null){
	        	instance.runOnGLThread(new Runnable(){
	            @Override
	            public void run() {
	                CppBridge.MiLiCallBack(payCode);
	            }

	        	});

	        }
	    }
	 
	 public static String getMacAddress()
	 {
	         Log.i("","getMacAddress");
	         WifiManager wifi = (WifiManager) instance.getSystemService(WIFI_SERVICE);
	         WifiInfo info = wifi.getConnectionInfo();
	         String macAddress = info.getMacAddress();
	         // Fallback id: 8 characters picked at random from the 62-character alphabet.
	         if(macAddress == null)
	         {
	                          Log.e("获取 android mac地址","00000000");
	                          
	                         //No MAC address available: use a random 8-character string instead.
	                 String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
	                 Random random=new Random();
	                 StringBuffer sb=new StringBuffer();
	                 for(int i=0;i<8;i++){
	                 // nextInt(62) gives 0 to 61, which matches the alphabet length, so every
	                 // index is valid. Without a MAC, a new id is drawn on each call.
	                 int number=random.nextInt(62);
	                         sb.append(str.charAt(number));
	                 }
	                         macAddress = sb.toString();
	                         
	                         Log.i("","\u9422\u71b8\u579a\u95c5\u5fd4\u6e80\u701b\u6943\ue0c1\u6d93\ufffd " + macAddress);
	                         
	                         return macAddress;
	         }
	                 Log.i("","\u947e\u5cf0\u5f47android mac\u9366\u677f\u6f43: " + macAddress);
	         return macAddress;
	 }
	 	
}
