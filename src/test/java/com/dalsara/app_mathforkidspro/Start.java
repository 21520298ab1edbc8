/*
 * Drives the launch by hand. The splash is built and shown, and the main looper is advanced two
 * seconds so the splash records its handover intent. That intent then builds A002Main, and a click
 * on header_tv_left opens the menu. Each show call first idles the looper, then walks the view
 * tree depth first through collect and draws the decor view into a PNG.
 */
package com.dalsara.app_mathforkidspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric, its host here: launches the launcher activity, lets the
 * splash hand over, then prints what each screen shows and saves a screenshot of it under target/.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Activity splash = Robolectric.buildActivity(A001SplashScreen.class).setup().get();
		show("splash", splash);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Robolectric records the intent but does not launch it, so the next line builds the
		// activity from that same intent.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(A002Main.class, next).setup().get();
		// Runs work that setup posted to the main looper before the screen is read.
		shadowOf(Looper.getMainLooper()).idle();
		show("main", main);

		main.findViewById(R.id.header_tv_left).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		show("menu", main);
	}

	private static void show(String name, Activity activity) throws Exception {
		// Lets the next frame lay the screen out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collect(root, texts);
		System.out.println("[" + name + "] " + activity.getClass().getSimpleName() + ":" + texts);

		// createBitmap throws on a zero width or height, so the decor view must already be laid
		// out by the idle above.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist under the working directory, or FileOutputStream
		// throws.
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collect(View view, StringBuilder texts) {
		// isShown is false when this view or any ancestor is not visible, so the whole hidden
		// subtree is skipped.
		if (!view.isShown()) {
			return;
		}
		// Empty texts are skipped so that blank labels add no lines.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.append("\n  ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
