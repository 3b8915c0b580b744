/*
 * Shows a splash layout, then a background thread opens MainActivity after about 4000 ms of
 * foreground time. Pausing the activity stops the count, and destroying it ends the wait without
 * opening the next screen.
 */
package com.dratabex.homeopathy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity1 extends Activity {
	

	 
	 private long ms=0;
	 private long splashTime =4000; 
	 private volatile boolean splashActive = true;
	 /**
	  * These flags are volatile because the lifecycle callbacks set them while the worker thread
	  * reads them.
	  */
	 private volatile boolean paused = false;

	 
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_main1);

	  
	  Thread mythread= new Thread() {
	   public void run(){
	   try{
	    while(splashActive && ms<splashTime) {

	    if(!paused){
	     // Each 100 ms tick counts only while resumed, so 4000 needs 40 unpaused ticks.
	     ms = ms+100;
	    }
	    sleep(100);
	   }
	    

	   }catch(Exception e) {

	   }
	   finally{

	    // Runs in finally, so the main screen opens even if the wait loop throws, unless the splash is gone.
	    Intent intent = new Intent(MainActivity1.this,MainActivity.class);
	        
	    if(splashActive) startActivity(intent);

	   }

	  }
	};

	mythread.start();

	}

	 @Override
	 protected void onPause() {
	  super.onPause();
	  paused = true;
	 }

	 @Override
	 protected void onResume() {
	  super.onResume();
	  paused = false;
	 }

	 @Override
	 protected void onDestroy() {
	  super.onDestroy();
	  splashActive = false;
	 }

	}
