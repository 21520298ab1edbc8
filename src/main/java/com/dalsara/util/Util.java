/*
 * Collects static helpers: string and e-mail checks, alert dialogs built from resource ids,
 * network and debug-flag queries, stream and asset reading, file copying, share, mail and
 * clipboard intents, and mappings from numeric codes to labels. No helper keeps state between
 * calls; those needing a Context or Resources take it as an argument. Several catch their own
 * exceptions and return a fallback such as false, null or an empty string instead of throwing.
 */
package com.dalsara.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dalsara.app_mathforkidspro.R;
import com.dalsara.model.PlayModel;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

	public static boolean isEmailValid(String email) {
		boolean isValid = false;

		// The top-level domain must be at least two letters. Matching ignores case because of the
		// flag below.
		String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

		Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(email);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	/**
	 * Reads FLAG_DEBUGGABLE from the app's own ApplicationInfo; if the package lookup fails the
	 * result stays false.
	 */
	public static boolean checkDebuggable(Context context) {
		boolean isDebug = false;
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), 0);
			isDebug = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (PackageManager.NameNotFoundException e) {

		}
		return isDebug;
	}

	/**
	 * Reads with the platform default charset and closes the reader in finally. Input "a\r\nb"
	 * returns "a\nb\n", because readLine strips each terminator and a newline is added back.
	 */
	public static String getStringFromInputStream(InputStream is) {
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();

		String line;
		try {
			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				// Each line is given back with a line break after it. On a read error, the lines
				// already read are still returned.
				sb.append(line).append("\n");
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

	/**
	 * A title id of 0 leaves the dialog untitled; the other ids are looked up with no such check.
	 * setCancelable(false) blocks back-key cancelling, so only the two buttons close it.
	 */
	public static void showDialog(Context context, final int title,
			final int msg, final int ok, final int cancel,
			DialogInterface.OnClickListener listenerOk,
			DialogInterface.OnClickListener listenerCancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title == 0 ? null : context.getResources().getString( title));

		builder.setMessage(context.getResources().getString(msg))
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(ok), listenerOk)
		.setNegativeButton(context.getResources().getString(cancel), listenerCancel);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Single-button, non-cancelable dialog whose message is literal text while the title and
	 * button label are resource ids.
	 */
	public static void showDialog(Context context, final int title,
			final String msg, final int ok,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(title));
		builder.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(ok), listener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	public static void showDialog(Context context, final int title,
			final int msg, final int ok,
			DialogInterface.OnClickListener listener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(title));
		// An int goes to the setMessage overload that takes a string resource id, so the builder
		// resolves msg itself.
		builder.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(ok), listener);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Same as the first two-button form, except that the cancel label follows the OK listener in
	 * the arguments and a title of 0 is not special-cased.
	 */
	public static void showDialog(Context context, final int title,
			final int msg, final int ok,
			DialogInterface.OnClickListener listenerOK, final int cancel,
			DialogInterface.OnClickListener listenerCancel) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(title));
		builder.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton(context.getResources().getString(ok), listenerOK)
		.setNegativeButton(context.getResources().getString(cancel), listenerCancel);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Shows a drawable icon and a single negative button labelled "OK" that only dismisses the
	 * dialog; nothing is reported back to the caller.
	 */
	public static void showDialog(Context context, final int title,
			final int msg, final int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setIcon(context.getResources().getDrawable(icon));
		builder.setTitle(context.getResources().getString(title));
		builder.setMessage(context.getResources().getString(msg))
		.setCancelable(false)
		.setNegativeButton(
				"OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Like the icon form but without an icon; msg is a string resource id resolved by setMessage.
	 */
	public static void showDialog(Context context, final int title,
			final int msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getResources().getString(title));
		builder.setMessage(msg)
		.setCancelable(false)
		.setNegativeButton(
				"OK",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Only the mobile and Wi-Fi entries are consulted, and only the CONNECTED state counts, so a
	 * connecting or suspended network is reported as offline.
	 */
	public static final boolean getNetworkStatus(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing entry is treated as disconnected.
		NetworkInfo.State mobile_state = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null ? cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState()
				: NetworkInfo.State.DISCONNECTED;
		NetworkInfo.State wifi_state = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null ? cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState()
				: NetworkInfo.State.DISCONNECTED;
		return ((mobile_state == NetworkInfo.State.CONNECTED) || (wifi_state == NetworkInfo.State.CONNECTED));
	}

	/**
	 * Returns true as soon as any argument is null or empty; with no arguments the loop never runs
	 * and the result is false.
	 */
	public static boolean checkStringIsNull(String... strings) {
		boolean isNull = false;
		for (String str : strings) {
			if (TextUtils.isEmpty(str)) {
				isNull = true;
				break;
			}
		}
		return isNull;
	}

	/**
	 * str1 must be non-null because the call is made on it; a null str2 simply gives false.
	 */
	public static boolean checkStringIsMatch(String str1, String str2) {
		return str1.equalsIgnoreCase(str2);
	}

	/**
	 * Stops at the first argument that fails isEmailValid; with no arguments the result stays
	 * true.
	 */
	public static boolean checkStringIsEmail(String... strings) {
		boolean isEmail = true;
		for (String str : strings) {
			if (!isEmailValid(str)) {
				isEmail = false;
				break;
			}
		}
		return isEmail;
	}

	public static void hideSoftKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Copies fileName from the root of external storage to pathToCopy + fileName. The two are
	 * joined directly, so pathToCopy must end with a separator: "/data/x/" and "a.db" give
	 * "/data/x/a.db". Any exception is logged with its message and not rethrown.
	 */
	public static void CopyAssets(Context context, String fileName,
			String pathToCopy) {
		try {
			InputStream in = new FileInputStream(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ "/"
					+ fileName);
			OutputStream out = new FileOutputStream(pathToCopy + fileName);

			copyStream(in, out);
			in.close();
			out.flush();
			out.close();

		} catch (Exception e) {

			Log.e("tag", e.getMessage());

		}

	}

	private static void copyStream(InputStream input, OutputStream output)
			throws IOException {

		byte[] buffer = new byte[1024];
		int read;
		// Writes only the count read each time, so a short final chunk adds no extra bytes; the
		// loop ends when read returns -1 at end of stream.
		while ((read = input.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
	}

	/**
	 * Decodes the asset as UTF-8 in 2048-char chunks. The inner finally closes the input even when
	 * reading fails, and any exception, including a missing asset, makes the result an empty
	 * string.
	 */
	public static String readAssetsFile(Resources res, String fileName) {
		String result;
		try {
			InputStream input = res.getAssets().open(fileName);

			// Read the entire asset into a string.
			Writer writer = new StringWriter();

			char[] buffer = new char[2048];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(input,
						"UTF-8"));
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				input.close();
			}
			result = writer.toString();
		} catch (Exception e) {
			e.printStackTrace();
			result = "";
		}
		return result;
	}
	
	/**
	 * Returns the versionName of the running package, or null when the lookup throws
	 * NameNotFoundException.
	 */
	public static String getAppVersion(Context mContext) {
		try {
			PackageInfo packageInfo = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The range is inclusive at both ends: min 3 and max 5 give nextInt(3) + 3, which is 3, 4 or
	 * 5. max must not be below min, since nextInt throws for a bound of zero or less.
	 */
	public static int randInt(Random rand, int min, int max) {
		return rand.nextInt((max - min) + 1) + min;
	}

	/**
	 * Counts the models whose correct flag is set, as setmResultSelected sets it; an empty list
	 * gives 0.0.
	 */
	public static double getCorrect(List<PlayModel> playModels) {
		double total = 0;
		for (PlayModel playModel : playModels) {
			if (playModel.isCorrect()) {
				total += 1;
			}
		}
		return total;
	}

	/**
	 * Opens a chooser titled by the share string, with name as the subject and url as the text;
	 * any failure to start it is printed and ignored.
	 */
	public static void sendShare(Context context,Resources rs, String name, String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, name);
			intent.putExtra(Intent.EXTRA_TEXT, url);
			context.startActivity(Intent.createChooser(intent,
					rs.getString(R.string.share)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 1 maps to easy, 2 to normal, and any other value, including 0 or a negative, to hard.
	 */
	public static String getLevel(int type , Resources res) {
		String level = "";
		switch (type) {
		case 1:
			level = res.getString(com.dalsara.dalsara_lib.R.string.easy);
			break;
		case 2:
			level = res.getString(com.dalsara.dalsara_lib.R.string.normal);

			break;
		default:
			level = res.getString(com.dalsara.dalsara_lib.R.string.hard);

			break;
		}
		return level;
	}
	/**
	 * 1 to 3 map to add, sub and mul, and any other value falls through to div, the same codes
	 * getType(int) turns into symbols.
	 */
	public static String getType(int type, Resources res) {
		String str  ="";
		switch (type) {
		case 1:

			str  = res.getString(com.dalsara.dalsara_lib.R.string.add);	
			break;
		case 2:
			str  = res.getString(com.dalsara.dalsara_lib.R.string.sub);
			break;
		case 3:
			str  = res.getString(com.dalsara.dalsara_lib.R.string.mul);
			break;

		default:
			str  = res.getString(com.dalsara.dalsara_lib.R.string.div);

			break;
		}
		return str;
	}
	
	/**
	 * Uses the same code mapping as the Resources overload but returns the symbols "+", "-", "x"
	 * or "/" instead of localized names.
	 */
	public static String getType(int type) {
		String str = "";
		switch (type) {
		case 1:

			str = "+";
			break;
		case 2:
			str = "-";
			break;
		case 3:
			str = "x";
			break;

		default:
			str = "/";

			break;
		}
		return str;
	}

	/**
	 * The address goes in EXTRA_EMAIL as a one-element array and appName as the subject; the
	 * message/rfc822 type steers the chooser toward mail apps.
	 */
	public static void sendMail(Context context, String mail , final String appName) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { mail });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		emailIntent.setType("message/rfc822");
		context.startActivity(Intent.createChooser(emailIntent,
				"Choose an Email client :"));
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void copyTextClipboardManager(Context context, String title) {
		try {
			// Devices older than Honeycomb have only the text-based clipboard, so the API level
			// decides which ClipboardManager class is used.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(title);
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
						.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("text label", title);
				clipboard.setPrimaryClip(clip);
			}
			// The toast is inside the try, so it appears only after a successful copy; any
			// exception skips it silently.
			Toast.makeText(context,context.getResources().getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
		}
	}

	/**
	 * 3, 4 and 5 map to their own strings; every other value, including ones above 6, gets the
	 * six-number string.
	 */
	public static String getMathNumber(int i ,Resources r) {
		String str ="";
		switch (i) {
		case 3:
			str = r.getString(R.string.str_3_number);
			break;
		case 4:
			str = r.getString(R.string.str_4_number);
			break;
		case 5:
			str = r.getString(R.string.str_5_number);
			break;

		default:
			str = r.getString(R.string.str_6_number);

			break;		
		}
		return str;
	}
}
