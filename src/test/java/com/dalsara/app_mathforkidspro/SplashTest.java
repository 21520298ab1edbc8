/*
 * Checks that the splash shows the version line and a random sum question at once and starts
 * nothing yet, then, after two seconds of main-looper time, starts A002Main and finishes itself.
 */
package com.dalsara.app_mathforkidspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void splashShowsVersionAndSumThenHandsOverToMain() {
		A001SplashScreen splash = Robolectric.buildActivity(A001SplashScreen.class).setup().get();

		assertEquals("version: 1.0", Steps.text(splash, R.id.a001_version));
		// The pattern takes two whole numbers around one of -, +, x or /, then " = ?". For
		// example, "12 x 3 = ?" matches.
		assertTrue(Steps.text(splash, R.id.a001_tv_random).matches("\\d+ [-+x/] \\d+ = \\?"));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());

		Steps.wait(2);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(A002Main.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
