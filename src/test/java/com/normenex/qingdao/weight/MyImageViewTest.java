/*
 * Robolectric tests for how MyImageView loads images from a file path or a URL. ImageIO builds
 * PNGs of known sizes, which are written to a temporary folder or served by a local JDK HTTP
 * server. The shown image is identified by its bitmap's width and height. A failed load is checked
 * by holding the previously shown drawable and asserting that the view still has that same object.
 */
package com.normenex.qingdao.weight;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.normenex.qingdao.tools.NormenexAsyncTask;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());

	/**
	 * Encodes a blank RGB image, so the shown picture is told apart only by its width and height.
	 */
	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", bytes);
		return bytes.toByteArray();
	}

	private void assertShows(int width, int height) {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
	}

	@Test
	public void nativeImageShowsDecodableFileAndKeepsImageOtherwise() throws Exception {
		File image = folder.newFile();
		Files.write(image.toPath(), png(3, 2));
		view.loadNativeImage(image.getPath());
		assertShows(3, 2);
		// Counts this process's open file descriptors through Linux's /proc; ten loads that leaked
		// would add ten.
		int open = new File("/proc/self/fd").list().length;
		for (int i = 0; i < 10; i++) {
			view.loadNativeImage(image.getPath());
		}
		// each load closes its file
		assertTrue(new File("/proc/self/fd").list().length < open + 10);
		Drawable shown = view.getDrawable();
		// An empty file and a missing path both fail to decode, so the earlier drawable must stay.
		view.loadNativeImage(folder.newFile().getPath());
		view.loadNativeImage(folder.getRoot() + "/missing.png");
		assertSame(shown, view.getDrawable());
	}

	@Test
	public void networkImageIsSavedAndShownAndAFailedFetchKeepsTheImage() throws Exception {
		byte[] served = png(5, 4);
		// Port 0 lets the system pick a free port, which is read back for the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/b.png", exchange -> {
			exchange.sendResponseHeaders(200, served.length);
			exchange.getResponseBody().write(served);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		// The images directory does not exist yet, so saving must create it for the read-back
		// below to match.
		String path = folder.getRoot() + "/images/b.png";
		view.loadNetworkImage(base + "/b.png", path);
		awaitTasks();
		assertArrayEquals(served, MyImageView.getDataFromFile(path));
		assertShows(5, 4);
		Drawable shown = view.getDrawable();
		// no context serves this path, so the server answers 404
		view.loadNetworkImage(base + "/gone.png", folder.getRoot() + "/gone.png");
		awaitTasks();
		// The server is stopped only after the second fetch is awaited, so that failure comes from
		// the 404 and not from a closed server.
		server.stop(0);
		assertSame(shown, view.getDrawable());
	}

	// AsyncTask runs tasks one at a time, so this one ends after those before it.
	private static void awaitTasks() throws Exception {
		// The empty task yields null; the ten-second limit fails the test instead of hanging it if
		// an earlier fetch stalls.
		assertNull(new NormenexAsyncTask().execute().get(10, TimeUnit.SECONDS));
		// Delivers the results that finished tasks posted to the main looper, so the view is
		// updated before the assertions.
		ShadowLooper.idleMainLooper();
	}
}
