/*
 * Static sound-effect player: setActivity stores the activity and rebuilds a SoundPool holding two
 * raw clips, and playSound picks a clip by index.
 */
package com.tallaro.DontsCrush;

import android.media.AudioManager;
import android.media.SoundPool;

public class SoundManage{
		//通过该变量的方法来生Activity对象
		public static MyActivity activity;
		public static void setActivity(MyActivity m){
			
			activity = m;
			init();
		}
		//音频声称对象        
		public static  SoundPool sp;
		public static int music0;
        public static int music1;

		//声音初始化方法
		public static void init() {	
			// Releasing the previous pool keeps repeated setActivity calls from leaving old pools
			// alive.
			if (sp != null) sp.release();
			sp = new SoundPool(10, AudioManager.STREAM_MUSIC,5); 
			music0 = sp.load(activity,R.raw.soucer,1);
			music1 = sp.load(activity,R.raw.win,1);
		}
        // 静态播放音频的方法
		public static void playSound(int sound) {
			// Indexes other than 0 and 1 play nothing.
			switch (sound) {
			case 0:
				// 左声道  右声道  优先级   循环不循环  比率
				sp.play(music0, 0.7f, 0.7f, 1, 0, 1f);
				break;
			case 1:
				sp.play(music1, 0.7f, 0.7f, 2, 0, 1f);
				break;
			}	
		}

}
