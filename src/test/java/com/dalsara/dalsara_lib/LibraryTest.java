/*
 * Each test starts with a local HTTP server on a free loopback port. It serves a 16x16 red PNG at
 * /red.png, counting each request, and a 404 at /missing.png, and a 64x64 PNG is kept for tests
 * that serve it themselves. Loader tests poll through awaitMain, which idles the main looper while
 * the loader's own threads download. The preference and Util tests use no server.
 */
package com.dalsara.dalsara_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.dalsara.dalsara_lib.db.SharedPreferencesDB;
import com.dalsara.dalsara_lib.loader.ImageLoader;
import com.dalsara.util.Util;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The helper library's jobs that the app itself does not run: image loader, preferences, Util. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Counts requests to /red.png across the server's threads. The tests read it to tell a network
	 * fetch from an image served without one.
	 */
	private final AtomicInteger hits = new AtomicInteger();
	private HttpServer server;
	private String imageUrl;
	private String missingUrl;
	private byte[] bluePng;

	@Before
	public void serveAnImage() throws Exception {
		Bitmap image = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
		image.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		Bitmap blue = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 64; y++) {
			for (int x = 0; x < 64; x++) {
				// For x and y in 0..63, x*4 and y*4 stay within 0..252, inside the 0..255 channel
				// range, so every pixel differs.
				blue.setPixel(x, y, Color.rgb(x * 4, y * 4, 255));
			}
		}
		ByteArrayOutputStream bluePngBytes = new ByteArrayOutputStream();
		blue.compress(Bitmap.CompressFormat.PNG, 100, bluePngBytes);
		bluePng = bluePngBytes.toByteArray();
		// Port 0 lets the system pick a free port, which is read back below. Backlog 0 means the
		// system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A pooled executor lets /red.png be answered while a /slow.png handler is blocked. On the
		// default dispatcher thread, one blocked handler would stall every request.
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/red.png", exchange -> {
			hits.incrementAndGet();
			exchange.sendResponseHeaders(200, png.size());
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(png.toByteArray());
			}
		});
		server.createContext("/missing.png", exchange -> {
			// A length of -1 tells HttpServer that the response has no body.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		imageUrl = base + "/red.png";
		missingUrl = base + "/missing.png";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void imageLoaderShowsFetchedImagesCachesThemAndShowsThePlaceholderOnFailure() {
		ImageLoader loader = new ImageLoader(app, true);
		ImageView first = new ImageView(app);
		loader.DisplayImage(imageUrl, first);
		// The first display is asynchronous, so the test waits for the main looper to set the
		// drawable.
		awaitMain(() -> first.getDrawable() != null);
		assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(8, 8));
		assertEquals(1, hits.get());

		ImageView second = new ImageView(app);
		loader.DisplayImage(imageUrl, second);
		// There is no wait here, so DisplayImage must set the drawable before returning. The hit
		// count staying at 1 shows that no second request was made.
		assertEquals(Color.RED, ((BitmapDrawable) second.getDrawable()).getBitmap().getPixel(8, 8));
		assertEquals(1, hits.get());

		loader.clearCache();
		ImageView third = new ImageView(app);
		loader.DisplayImage(imageUrl, third);
		// After clearCache, the view stays empty until a new download finishes, which raises hits
		// to 2.
		assertEquals(null, third.getDrawable());
		awaitMain(() -> third.getDrawable() != null);
		assertEquals(2, hits.get());

		ImageView failed = new ImageView(app);
		loader.DisplayImage(missingUrl, failed);
		awaitMain(() -> failed.getDrawable() != null);
		// A 404 leaves the view showing the placeholder, whose centre pixel is this grey.
		assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), ((BitmapDrawable) failed.getDrawable()).getBitmap().getPixel(8, 8));
	}

	@Test
	public void getBitmapFromUrlHandsTheBitmapToTheCallback() {
		AtomicReference<Bitmap> fetched = new AtomicReference<Bitmap>();
		ImageLoader loader = new ImageLoader(app, false);
		loader.setCallBack(fetched::set);
		loader.getBitmapFromUrl(imageUrl);
		awaitMain(() -> fetched.get() != null);
		assertEquals(Color.RED, fetched.get().getPixel(0, 0));

		ImageLoader cached = new ImageLoader(app, true);
		AtomicReference<Bitmap> loaded = new AtomicReference<Bitmap>();
		cached.setCallBack(loaded::set);
		cached.getBitmapFromUrl(imageUrl);
		awaitMain(() -> loaded.get() != null);
		AtomicReference<Bitmap> fromMemory = new AtomicReference<Bitmap>();
		cached.setCallBack(fromMemory::set);
		cached.getBitmapFromUrl(imageUrl);
		// There is no wait, so this second request for the same URL hands the bitmap to the
		// callback before getBitmapFromUrl returns.
		assertEquals(Color.RED, fromMemory.get().getPixel(0, 0));
	}

	@Test
	public void aViewReboundToAnotherUrlKeepsTheLaterImage() throws Exception {
		CountDownLatch release = new CountDownLatch(1);
		server.createContext("/slow.png", exchange -> {
			try {
				// The response is held back until the test releases the latch. Its body is the
				// 64x64 image, not red.
				release.await();
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			exchange.sendResponseHeaders(200, bluePng.length);
			try (OutputStream body = exchange.getResponseBody()) {
				body.write(bluePng);
			}
		});
		ImageLoader loader = new ImageLoader(app, false);
		ImageView view = new ImageView(app);
		loader.DisplayImage(imageUrl.replace("red", "slow"), view);
		// The view is bound to the slow URL and then to the red one, so the earlier request
		// finishes last.
		loader.DisplayImage(imageUrl, view);
		awaitMain(() -> view.getDrawable() != null);
		release.countDown();
		long end = System.currentTimeMillis() + 10000;
		// isIdle stays true until the slow result is posted to the main looper. The loop fails
		// after ten seconds if nothing arrives.
		while (shadowOf(Looper.getMainLooper()).isIdle()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
		// Once the late blue result has run, the view must still show red from the later binding.
		assertEquals(Color.RED, ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(8, 8));
	}

	@Test
	public void aDownloadCutShortShowsThePlaceholder() throws Exception {
		try (ServerSocket cut = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
			new Thread(() -> {
				try (Socket client = cut.accept()) {
					client.getInputStream().read(new byte[4096]);
					OutputStream out = client.getOutputStream();
					// The header announces one chunk of the full PNG length, but only half the
					// bytes follow. The socket then closes when the try block ends, cutting the
					// body short.
					out.write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
							+ Integer.toHexString(bluePng.length) + "\r\n").getBytes(StandardCharsets.US_ASCII));
					out.write(bluePng, 0, bluePng.length / 2);
				} catch (IOException e) {
					throw new AssertionError(e);
				}
			}).start();
			ImageLoader loader = new ImageLoader(app, true);
			ImageView view = new ImageView(app);
			String cutUrl = "http://127.0.0.1:" + cut.getLocalPort() + "/cut.png";
			loader.DisplayImage(cutUrl, view);
			awaitMain(() -> view.getDrawable() != null);
			assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(8, 8));

			// With the listening socket closed, the second display cannot connect. The check
			// expects the placeholder again, not anything kept from the cut download.
			cut.close();
			ImageView again = new ImageView(app);
			loader.DisplayImage(cutUrl, again);
			awaitMain(() -> again.getDrawable() != null);
			assertEquals(Color.rgb(0x9E, 0x9E, 0x9E), ((BitmapDrawable) again.getDrawable()).getBitmap().getPixel(8, 8));
		}
	}

	/** Lets the loader's worker threads run and the main looper show what they hand it. */
	private static void awaitMain(BooleanSupplier done) {
		// There is a ten-second deadline. Each pass runs what the workers posted to the main
		// looper, then sleeps 10 ms so those threads can progress.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void preferencesKeepEachTypeAndGiveDefaultsForUnsetKeys() {
		SharedPreferencesDB prefs = new SharedPreferencesDB(app);
		// Unset keys give "" for strings, the given default for ints and false for booleans.
		assertEquals("", prefs.getPreferenceValue("name"));
		assertEquals(7, prefs.getPreferenceIntValue("count", 7));
		assertFalse(prefs.getPreferenceBooleanValue("flag"));

		prefs.setPreferenceValue("name", "Ann");
		prefs.setPreferenceIntValue("count", 3);
		prefs.setPreferenceBooleanValue("flag", true);
		// A fresh instance reads the values back, so they persist in preferences rather than in
		// the object.
		SharedPreferencesDB again = new SharedPreferencesDB(app);
		assertEquals("Ann", again.getPreferenceValue("name"));
		assertEquals(3, again.getPreferenceIntValue("count", 7));
		assertTrue(again.getPreferenceBooleanValue("flag"));

		// Reading a key as another type gives the default. "name" holds a string, so the int read
		// gives 7, and "count" holds an int, so the boolean read gives false.
		assertEquals(7, again.getPreferenceIntValue("name", 7));
		assertFalse(again.getPreferenceBooleanValue("count"));
	}

	@Test
	public void utilCheckersAndStreamReader() {
		assertTrue(Util.isEmailValid("first.last-1@mail.example.COM"));
		// A one-letter ending such as ".c" is rejected, while the six-letter "museum" passes.
		assertFalse(Util.isEmailValid("first@example.c"));
		assertTrue(Util.isEmailValid("first@example.museum"));
		assertFalse(Util.isEmailValid("first.example.com"));

		// With no arguments the result is false. It is true once any argument is null or empty.
		assertFalse(Util.checkStringIsNull());
		assertFalse(Util.checkStringIsNull("a", "b"));
		assertTrue(Util.checkStringIsNull("a", ""));
		assertTrue(Util.checkStringIsNull(null, "b"));

		// With no arguments the result is true. It is false once any argument is not a valid
		// address.
		assertTrue(Util.checkStringIsEmail());
		assertTrue(Util.checkStringIsEmail("a@b.com", "c@d.org"));
		assertFalse(Util.checkStringIsEmail("a@b.com", "c@d"));

		// Lines are read and rejoined with "\n", so "\r\n" becomes "\n" and leading spaces stay.
		// An empty stream gives "".
		assertEquals("one\n two\n", Util.getStringFromInputStream(
				new ByteArrayInputStream("one\r\n two\n".getBytes(StandardCharsets.UTF_8))));
		assertEquals("", Util.getStringFromInputStream(new ByteArrayInputStream(new byte[0])));
	}
}
