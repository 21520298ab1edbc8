package com.dalsara.app_mathforkidspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** What a user does on the app's screens, for the tests. */
final class Steps {

	private Steps() {
	}

	/** Starts A002Main as the splash does; AsyncTask work runs at once, its result on the next idle. */
	static A002Main startMain() {
		// Runs AsyncTask background work on the calling thread, so it finishes during setup.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		A002Main main = Robolectric.buildActivity(A002Main.class).setup().get();
		idle();
		return main;
	}

	static void idle() {
		// 100 ms of looper time runs posted work and short delays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Opens the side menu when it is closed and taps row {@code position}. */
	static void pickMenuRow(A002Main main, int position) {
		// Taps the header only when the holder is hidden, so an open menu is not tapped again.
		if (main.findViewById(R.id.fragment_menu_holder).getVisibility() != View.VISIBLE) {
			click(main, R.id.header_tv_left);
		}
		row(main.findViewById(R.id.a005_listview), position).findViewById(R.id.item_settings_layout_data).performClick();
		idle();
	}

	/** The row the list shows at {@code position}, as its adapter builds it. */
	static View row(View listView, int position) {
		ListView list = (ListView) listView;
		// Builds a fresh view, not the one on screen, so the list's own item-click listener never
		// fires.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static AlertDialog latestAlert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps OK (or Cancel) on the latest alert and waits for what follows. */
	static void answerAlert(boolean ok) {
		// Throws NullPointerException when no alert has been shown.
		latestAlert().getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
	}
}
