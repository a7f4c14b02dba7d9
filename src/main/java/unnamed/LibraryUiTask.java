/*
 * Runs one job chosen by taskType, with five inputs stored untyped and cast back in run() in the
 * order each case expects. Kind 1 applies two bar appearances to the activity's window. Kind 2
 * makes a reflective bridge call that passes a proxy callback. Kind 4 fetches JSON into a shared
 * holder and then wakes a waiting thread. Any other taskType does nothing.
 */
package unnamed;

import android.view.View;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

/**
 * Holds UiTask's library kinds: 1 (androidx.activity's edge-to-edge system bars), 2 (facebook-core's
 * JS bridge call under its crash shield) and 4 (a library's blocking JSON fetch). Same taskType
 * numbers as in UiTask.
 */
public final class LibraryUiTask implements Runnable {

	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Object fourthArg;
	public final Object fifthArg;
	public final byte taskType;

	public LibraryUiTask(Object t1, Object t2, Object t3, Object t4, Object t5,
			byte type) {
		taskType = type;
		firstArg  = t1;
		secondArg = t2;
		thirdArg  = t3;
		fourthArg = t4;
		fifthArg  = t5;
	}

	@Override
	public void run() {
		switch (taskType) {
		case 1: {
			SystemBarsHandler controller = (SystemBarsHandler) firstArg;
			BarAppearance argbEvaluator = (BarAppearance) secondArg;
			BarAppearance argbEvaluator2 = (BarAppearance) thirdArg;
			HostActivity activity = (HostActivity) fourthArg;
			View view = (View) fifthArg;
			// Each darkModeCheck runs on the view's resources and must return a non-null Boolean,
			// because the result is unboxed.
			controller.apply(argbEvaluator, argbEvaluator2, activity.getWindow(), view, ((Boolean) argbEvaluator.darkModeCheck.invoke(
					view.getResources())).booleanValue(), ((Boolean) argbEvaluator2.darkModeCheck.invoke(view.getResources())).booleanValue());
			return;
		}

		case 2: {
			EventKey jsBridge = (EventKey) firstArg;
			EventPayload webView = (EventPayload) secondArg;
			List wrapper = (List) thirdArg;
			ResultListener webResourceRequest = (ResultListener) fourthArg;
			LinkedHashMap webResourceError = (LinkedHashMap) fifthArg;
			// Once CrashGuard has recorded a crash for EventKey, the call is skipped and the
			// listener is not told.
			if (CrashGuard.reportedObjects.contains(EventKey.class)) return;
			try {
				Class biFunction = jsBridge.callbackClass;
				Object object = jsBridge.buildArgument(webView, wrapper);
				// With no argument the call cannot be made, so the listener gets false at once.
				if (object == null) {
					webResourceRequest.onResult(false);
					return;
				}
				// The proxy implements callbackClass, and its calls go to a kind-3 ProxyHandler
				// that holds the list, the map and the listener.
				Object[] objArray = new Object[]{object, Proxy.newProxyInstance(biFunction.getClassLoader(), new Class[]{biFunction}, new ProxyHandler(jsBridge, new Object[]{wrapper, webResourceError, webResourceRequest}, (byte) 3))};
				ReflectionHelper.invokeMethod(jsBridge.ownerClass, jsBridge.getOwner(), jsBridge.targetMethod, objArray);
			} catch (Throwable th) {
				CrashGuard.reportCrash(EventKey.class, th);
			}
			return;
		}

		case 4: {
			URL googlePrivacyPolicy = (URL) firstArg;
			StringHolder googlePrivacyPolicy2 = (StringHolder) secondArg;
			String googlePrivacyPolicy3 = (String) thirdArg;
			ReentrantLock googlePrivacyPolicy4 = (ReentrantLock) fourthArg;
			Condition googlePrivacyPolicy5 = (Condition) fifthArg;
			URLConnection connection;
			try {
				connection = googlePrivacyPolicy.openConnection();
			} catch (IOException e) {
				// Propagates the checked exception unchanged out of run()
				throw LibraryUiTask.<RuntimeException>rethrow(e);
			}
			HttpURLConnection httpConnection = (HttpURLConnection) connection;
			try {
				InputStream inputStream = httpConnection.getInputStream();
				Charset charset = Charsets2.DEFAULT;
				String body = TextReader.readAll(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
				httpConnection.getInputStream().close();
				// optString stores an empty value, not null, when the key is missing.
				googlePrivacyPolicy2.value = new JSONObject(body).optString(googlePrivacyPolicy3);
			} catch (Exception e) {
				e.getMessage();
			} finally {
				httpConnection.disconnect();
				// The condition is signalled under the lock in finally, so one waiter wakes
				// whether the fetch worked or failed and a blocked thread is not left waiting.
				googlePrivacyPolicy4.lock();
				try {
					googlePrivacyPolicy5.signal();
				} finally {
					googlePrivacyPolicy4.unlock();
				}
			}
			return;
		}
		}
	}

	/**
	 * The erased cast lets a checked exception escape without being declared. The return type only
	 * lets callers write throw, so the compiler sees the path end.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
