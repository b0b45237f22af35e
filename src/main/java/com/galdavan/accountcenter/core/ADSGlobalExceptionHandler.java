/*
 * Records uncaught exceptions as crash log entries and then passes them on. The constructor reads
 * client, OS and device details from the plugin, installs itself as the JVM-wide default handler
 * while keeping the previous one, and registers on the bus. On a crash, uncaughtException checks
 * the crashLogFeatureFlag setting and builds a CrashLogData from the stack trace and the plugin's
 * omnitureStackTrace list. It writes that data to Logcat, stores it through ADSEventLogger and
 * posts it on the bus. It always forwards the crash to the previous handler afterwards.
 */
package com.galdavan.accountcenter.core;

import ads.com.squareup.otto.Bus;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.galdavan.accountcenter.ADSNACPlugin;
import com.galdavan.accountcenter.analytics.ADSEventLogger;
import com.galdavan.accountcenter.configuration.model.ConfigMapper;
import com.galdavan.accountcenter.network.model.request.common.CrashLogData;
import com.galdavan.accountcenter.utility.Utility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ADSGlobalExceptionHandler implements Thread.UncaughtExceptionHandler  {

	// Previous default handler, invoked after the crash has been recorded
	public Thread.UncaughtExceptionHandler rootHandler;
	
	private static final String TAG = "CrashHandler";
	
	 private final ADSNACPlugin plugin;
	 private final ConfigMapper configMapper;
	 private final Bus bus;
	 private final Context context;
	 private String omnitureStacktrace = "";

	 private final String clientText;
	 private final String osText;
	 private final String osVersionText;
	 private final String nacVersionText;
	 private final String deviceNameText;
	 private String deviceIdText;
	 protected final ADSEventLogger adsEventLogger;
	
	public ADSGlobalExceptionHandler(ADSNACPlugin plugin, ConfigMapper configMapper, Bus bus) 
	{
		this.plugin = plugin;
		this.configMapper = configMapper;
		this.bus = bus;

		// With a null plugin every descriptive field and the logger stay null, so context is null
		// and uncaughtException records nothing but still forwards the crash.
		if (plugin != null) {

			this.context = plugin.getApplication();
			this.adsEventLogger = new ADSEventLogger(context);
			this.clientText = plugin.getADSKey().getRetailerName();
			this.osText = "Android";
			this.osVersionText =  "Android " + Build.VERSION.RELEASE;
			this.nacVersionText = "3.21.0";
			this.deviceNameText = Build.MODEL;

		} else {

			this.context = null;
			this.adsEventLogger = null;
			this.clientText = null;
			this.osText = null;
			this.osVersionText = null;
			this.nacVersionText = null;
			this.deviceNameText = null;
		}


		// Install this handler as the default, keeping the previous one
		rootHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		// The bus is dereferenced here, so a null bus throws from the constructor.
		bus.register(this);

		
	}
	


	@Override
	public void uncaughtException(Thread thread, Throwable exception)  
	{
		// Any Exception thrown while collecting, including one from the configMapper lookup, is
		// printed and swallowed so the finally block still hands the crash on.
		try {

			if (configMapper.get("crashLogFeatureFlag").toBoolean()) {

				if (context != null) {

					// Code to collect stack trace as String
					StringWriter stackTrace = new StringWriter();
					exception.printStackTrace(new PrintWriter(stackTrace));

					String stackTraceText = stackTrace.toString();

					// Get current date time
					long dateTimeText = new Date().getTime();

					// deviceIdText and omnitureStacktrace are stored in fields before writeLog
					// because writeLog reads them from the fields rather than from parameters.
					deviceIdText = Utility.getAppId(plugin.getFragmentController().getActivity());

					omnitureStacktrace = getOmnitureStackTrace();

					// Write Log to Logcat
					writeLog(stackTraceText);

					// Only record crash data if adsEventLogger isn't null
					if (adsEventLogger != null) {

						// Add a crash exception
						CrashLogData crashLogData = new CrashLogData(clientText, osText, osVersionText, nacVersionText, deviceIdText, omnitureStacktrace, deviceNameText, dateTimeText, stackTraceText);
						adsEventLogger.addCrashLogData(crashLogData);

						// Post the crash data on the bus
						bus.post(crashLogData);

					}
				}
			}
		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			// When no default handler existed before this one was installed, nothing is forwarded.
			if (rootHandler != null) {
				rootHandler.uncaughtException(thread, exception);
			}
		}
	}
	
	 public void writeLog(String stackTrace)
	 {							
		Log.d(TAG, "==================================================Crash Log START==============================================================");
		Log.d(TAG, "Client Name: " + clientText);
		Log.d(TAG, "OS: " + osText);
		Log.d(TAG, "OS Version: " + osVersionText);
		Log.d(TAG, "Nac Version: " + nacVersionText);
		Log.d(TAG, "Device Id: " + deviceIdText);
		Log.d(TAG, "Messages: " + omnitureStacktrace);
		Log.d(TAG, "Device Name: " + deviceNameText);
		Log.d(TAG, "Time Stamp: " + Utility.getDateTime());
		Log.d(TAG, "Stack Trace: " + stackTrace);
		Log.d(TAG, "==================================================Crash Log END==============================================================");
	 }
	 
	 /**
	  * Reverses in place the list the plugin returns and joins its entries, each followed by a
	  * newline, then clears that list; for example [a, b] gives "b\na\n". With a null plugin the
	  * result is the empty string.
	  */
	 private String getOmnitureStackTrace()
	 {
		 String stackTrace = "";
		 
		 if (plugin != null) 
		 {
			 List<String> omnitureStackTrace = plugin.getOmnitureStackTrace();
			 Collections.reverse(omnitureStackTrace);

			 for (int i = 0; i < omnitureStackTrace.size(); i++)
			 {
				 stackTrace += omnitureStackTrace.get(i) + "\n";
			 }

			 omnitureStackTrace.clear();
		 }
		 
		 return stackTrace;
	 }
}
