package com.lordalio.android.tools;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs runnable through a Handler on the thread that created the Task, on a Timer schedule, so the
 * Task must be created on a thread with a Looper.
 */
public class Task {
	Timer myTimer;
	boolean isWorking = true;
	int repeatDuration;
	int delay;
	Handler handler;
	Runnable runnable;

	/**
	 * this constructor just timed function for repeat timed work, and also for repeated works.
	 * @param runnable	--> the work to run
	 * @param repeatDuration	--> repeating work how much
	 */
	public Task(Runnable runnable, int repeatDuration) {
		this.runnable = runnable;
		this.repeatDuration = repeatDuration;
		// Each Task owns its own Timer thread.
		myTimer = new Timer();
		handler = new Handler();
		delay = 0;
	}

	/**
	 * this constructor just timed function for repeat timed work, and also for repeated works.
	 * @param runnable	--> the work to run
	 * @param repeatDuration	--> repeating work how much
	 * @param delay	--> time of first repeat after start.
	 */
	public Task(Runnable runnable, int repeatDuration, int delay) {
		this.runnable = runnable;
		this.repeatDuration = repeatDuration;
		myTimer = new Timer();
		handler = new Handler();
		this.delay = delay;
	}
	
	
	/**
	 * this method starts runnable.
	 */
	public void start() {
		// Fixed-delay schedule in milliseconds: the first run comes after delay, then one every
		// repeatDuration. repeatDuration must be above 0 and delay not negative, or Timer throws
		// IllegalArgumentException. Each call to start adds another schedule.
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// stop doesn't cancel the timer; ticks keep firing and are skipped until resume.
				if(isWorking) {
						handler.post(runnable);
				}
			}
		}, delay, repeatDuration);
	}

	
	/**
	 * this method executes runnable only one time.
	 */
	public void execute1Time() {
		myTimer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				// If isWorking is false when this fires, the run is dropped, not deferred.
				if(isWorking) {
					handler.post(runnable);
				}
			}
		}, delay);
	}
	
	
	/**
	 * this method stops repeating work.
	 */
	public void stop() {
		isWorking = false;
	}
	
	
	/**
	 * this method resumes repeating work.
	 */
	public void resume() {
		isWorking = true;
	}
}
