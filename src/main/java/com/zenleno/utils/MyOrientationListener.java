/*
 * Listens to the orientation sensor and passes each new heading to an OnOrientationListener set by
 * the caller. start looks up the SensorManager and registers this object at UI rate, so nothing
 * arrives before start is called.
 */
package com.zenleno.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听：把手机朝向（顺时针0-360度，0为正北）交给监听者。
 */
public class MyOrientationListener implements SensorEventListener {
	private Context context;
	private SensorManager sensorManager;
	private OnOrientationListener onOrientationListener;

	public MyOrientationListener(Context context) {
		this.context = context;
	}

	public void setOnOrientationListener(OnOrientationListener onOrientationListener) {
		this.onOrientationListener = onOrientationListener;
	}

	/**
	 * 开始监听；没有方向传感器的手机不会有回调。
	 */
	@SuppressWarnings("deprecation")
	public void start() {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		if (sensor != null) {
			// This is skipped when the device has no orientation sensor.
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (onOrientationListener != null) {
			// DATA_X is index 0 of values, the heading for this sensor type. Events that arrive
			// while no listener is set are dropped.
			onOrientationListener.onOrientationChanged(event.values[SensorManager.DATA_X]);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public interface OnOrientationListener {
		void onOrientationChanged(float x);
	}
}
