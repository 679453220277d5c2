/*
 * Main Cocos2d-x activity: onCreate hands itself to SoundManage, keeps itself in static fields for
 * static callers, turns the SIM operator code into mobileName, starts the billing SDK only for one
 * group of codes, and then sets up the social SDK. Instance methods open the billing SDK's
 * more-games, exit and billing screens. Billing results reach payCallback, which reposts them to
 * the GL thread and passes them to the native OnPayComplete.
 */
package com.tallaro.DontsCrush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.umeng.social.CCUMSocialController;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MyActivity extends Cocos2dxActivity {
   
	public static Cocos2dxActivity cocosactInstance = null;
	public static Activity actInstance = null;
   
    /**
     * Stays 0 until onCreate runs. It then becomes 10000 when the operator is null or unmatched,
     * or the matched code as a number.
     */
    public static int mobileName = 0;
    public static int getMobileName(){return mobileName;}
   
    public static Object rtnActivity()
    {
    	return actInstance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState){
         super.onCreate(savedInstanceState);
         SoundManage.setActivity(this);
         cocosactInstance = this;
         actInstance = this;
         mobileName = 10000;
         TelephonyManager telManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
         // A code that is null or matches no branch leaves mobileName at 10000.
         String operator = telManager.getSimOperator();
         if (operator != null)
         { 
             // "46000", "46002" and "46007" all map to 46000, and only this branch calls
             // GameInterface.initializeApp.
             if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007"))
             { 
             	mobileName = 46000;
             	GameInterface.initializeApp(this);
             } 
             else if (operator.equals("46001")) 
             { 
             	mobileName = 46001;
             } 
             else if (operator.equals("46003")) 
             { 
             	mobileName = 46003;
             }             
         }
         //友盟社会化组件初始化
         CCUMSocialController.initSocialSDK(this,"com.tallaro.DontsCrush");
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The social SDK sees the result before the superclass does.
		CCUMSocialController.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
    }
    public void HeYouXiMoreGame()
    {
    	//更多游戏调用
    	GameInterface.viewMoreGames(MyActivity.this);
    }
    public void HeYouXiGameExit()
    {
    	//游戏退出
		GameInterface.exit(MyActivity.this, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				MyActivity.this.finish();
				System.exit(0);
			}
			@Override
			public void onCancelExit() {
				Toast.makeText(MyActivity.this, "取消退出", Toast.LENGTH_SHORT).show();
			}
		});
    }
    public void HeYouXiDoBilling(String billingIndex)
    {
    	//计费
    	GameInterface.doBilling(MyActivity.this, true, true, billingIndex, null, payCallback);  
    }
    public static boolean HeYouXiYinXiao()
    {
		//游戏音效控制
    	return GameInterface.isMusicEnabled();
    }
    private static native void OnPayComplete(int resultCode, int fs, int billingIndex);
    //计费回调（购买回调）    
    final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
    	public void onResult(int resultCode, final String billingIndex, Object obj) {
    		// Maps resultCode to the native third argument: 1 gives 1, 2 gives 2, and any other
    		// code gives 3. The second argument is always 0, and the raw resultCode goes first.
    		switch (resultCode) {
             case 1:
                     String msg = "购买道具：[" + billingIndex + "] 成功！";
                     // The native call runs on the GL thread instead of the thread that delivered
                     // the callback.
                     MyActivity.runOnOpenGLThread(new Runnable() {
                         @Override
                         public void run() {
                             MyActivity.OnPayComplete(resultCode, 0, 1);
                         }
                     });
                     break;
             case 2:
                     String msg1 = "购买道具：[" + billingIndex + "] 失败！";
                     MyActivity.runOnOpenGLThread(new Runnable() {
                         @Override
                         public void run() {
                             MyActivity.OnPayComplete(resultCode, 0, 2);                 
                         }
                     });
                     break;
             default:
                     String msg2 = "购买道具：[" + billingIndex + "] 取消！";
                     MyActivity.runOnOpenGLThread(new Runnable() {
                         @Override
                         public void run() {
                             MyActivity.OnPayComplete(resultCode, 0, 3); 
                         }
                     });
                     break;
             }
    	}
    };
    private static void runOnOpenGLThread(Runnable runnable) {
        // Uses the instance stored in onCreate, so calling this before onCreate hits a null field.
        cocosactInstance.runOnGLThread(runnable);
    }
    
}
