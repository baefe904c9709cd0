/*
 * Runs logcat in a child process on a background thread and hands each output line to a subclass's
 * onLine, when isEnabled allows. init stores the context and clears the filters, and addFilter
 * appends extra logcat arguments. startWatching starts the thread at most once. stopWatching
 * destroys the process and interrupts and joins the thread. The child's pid is kept in the
 * "NCG2SDK" shared preferences under "LogCatPID", so a later run kills a leftover process before
 * starting its own; stopping resets it to -1.
 */
package com.privofen.ncg2.hdmi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;

public abstract class LogcatReader implements Runnable
{
	/**
	 * Static, so disableLogging silences debug output for every reader; nothing here turns it back
	 * on.
	 */
	private static boolean enableLog = true;
	private Thread reader = null;
	/**
	 * Volatile because stopWatching clears it from another thread while run polls it.
	 */
	private volatile boolean readRunning = false;
	private ArrayList<String> logcatFilter = new ArrayList<String>();
	
	protected Context context;
	private Process logcatProcess;
	
	/**
	 * Clears the stored ID of the previously started logcat process.
	 */
	public static void clearPreviousPid(Context context) {
		// remove PID info
		log("[clearPreviousLogCatProcessID] ++");
		SharedPreferences sp = context.getSharedPreferences("NCG2SDK", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("LogCatPID", -1);
		editor.commit();
		log("[clearPreviousLogCatProcessID] --");
	}
	
	private static void log(String msg)  {
		if (enableLog) {
			Log.d("LogCatProcess", msg);
		}
	}
	
	public static void disableLogging() {
		enableLog = false;
	}
	
	/**
	 * 이전에 실행된 Logcat Process ID 를 Kill 한다.
	 */
	private void killPreviousProcess()
	{
		log("[killPreviousLogCatProcess] ++");
		SharedPreferences sp = context.getSharedPreferences("NCG2SDK", Context.MODE_PRIVATE);
		int previousPID = sp.getInt("LogCatPID", -1);
		log("[killPreviousLogCatProcess] : PID [" + previousPID + "]");
		// Only positive ids are killed, so the -1 written on stop or on a failed lookup is
		// skipped.
		if (previousPID > 0) {
			android.os.Process.killProcess(previousPID);
		}
		log("[killPreviousLogCatProcess] --");
	}

	private void storePid() throws IllegalAccessException
	{
		int pid = -1;
		String klass = logcatProcess.getClass().getName();
	    // The pid is read by reflection only from that Process class, trying a pid field and then
	    // an id field; otherwise -1 is stored.
	    if (android.os.Process.supportsProcesses() && klass.equals("java.lang.ProcessManager$ProcessImpl")) {
	    	ArrayList<String> fields = new ArrayList<String>();
	    	fields.add("pid");
	    	fields.add("id");
	    	
	    	for (int i = 0; i < fields.size(); i ++ )
	    	{
	    		try
	    		{
	    			Field f = logcatProcess.getClass().getDeclaredField(fields.get(i));
	    			f.setAccessible(true);
	    			pid = f.getInt(logcatProcess);
	    			break;
	    		} 
	    		catch (NoSuchFieldException ex) { /* nop. */ }
	    	}
	    }

		SharedPreferences sp = context.getSharedPreferences("NCG2SDK", Context.MODE_PRIVATE);
		// Got PID Set. Save pid info
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("LogCatPID", pid);
		editor.commit();
	}

	public abstract boolean isEnabled();
	
	public abstract void onLine(String line);
	
	public boolean init(Context context)
	{
		this.context = context;
		// Filters from earlier use are dropped, so addFilter calls must come after init.
		logcatFilter.clear();
		return true;
	}
	
	public void addFilter(String filter)
	{
		logcatFilter.add(filter);
	}
	
	public void startWatching()
	{
		// A second start while a thread exists is ignored.
		if (reader != null)
			return;
		readRunning = true;
		reader = new Thread(this);
		reader.start();
	}
	
	public void stop()
	{
		this.stopWatching();
	}
	
	public void stopWatching()
	{
		Log.d("NCG_Agent", "stopWatchLogcatDataThread() Called.");
		readRunning = false;
		if (logcatProcess != null) {
			logcatProcess.destroy();
		}

		if (reader != null) {
			reader.interrupt();
			readRunning = false;
			try
			{
				// Waits at most three seconds; reader is cleared afterwards either way, so
				// startWatching can start a new thread.
				reader.join(3000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			reader = null;
		}
		
		if (this.context != null) {
			LogcatReader.clearPreviousPid(this.context);
		}
	}
	
	public void run() 
	{
		log("[logcatProcess] run() ++ ");
		
		// When disabled, the thread clears reader so a later startWatching can try again.
		if (isEnabled() == false) {
			readRunning = false;
			reader = null;
			return;
		}
		
		this.killPreviousProcess();
		
		logcatProcess = null;
		try 
		{
			ArrayList<String> cmds = new ArrayList<String>();
			cmds.add("logcat");
			// -d makes logcat dump the current log and exit; the filters follow as extra
			// arguments.
			cmds.add("-d");
			cmds.addAll(logcatFilter);
			String[] params = cmds.toArray(new String[0]);
			logcatProcess = Runtime.getRuntime().exec(params);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return;
		}
	
		try {
			storePid();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		InputStream logcatIS = logcatProcess.getInputStream();
		BufferedReader br = new BufferedReader(new InputStreamReader(logcatIS));
	
		while (readRunning) 
		{
			try 
			{
				Thread.sleep(1);
			} 
			catch (InterruptedException e) 
			{
			}
			String line = null;
	
			try 
			{
				line = br.readLine();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				break;
			}
	
			// A null line means no output yet or end of stream; the loop waits 100 ms and keeps
			// polling until readRunning is cleared.
			if (line == null) 
			{
				try 
				{
					Thread.sleep(100);
				} 
				catch (InterruptedException e) 
				{
				}
				continue;
			}

			onLine(line);
		}
		
		try 
		{
			br.close();
			logcatIS.close();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		readRunning = false;
	}
}
