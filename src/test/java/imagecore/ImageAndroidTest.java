/*
 * Robolectric tests for image-loading pieces: per-package cache keys, bitmap transcoding, named
 * pool threads, a staged disk cache, downsampling and a load-time drawable. SwitchRunnable and
 * SwitchCallable take an integer that picks the cache operation they perform. Disk tests write
 * into a temporary folder, so each run starts empty.
 */
package imagecore;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.*;
import android.graphics.drawable.*;
import app.cachekey.*;
import app.callbacks.*;
import app.cacheutil.CacheKeys;
import app.codec.KeyDerivationHelper;
import app.cybenia.ImageLoadTimer;
import app.diskcache.FileCache;
import app.drawables.LoadTimeDrawable;
import app.imagecache.BufferedImageCache;
import image.EncodedImage;
import app.model.MultiTaskCallback;
import app.thread.*;
import app.video.util.MediaUtils;
import imaging.*;
import java.io.*;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import logging.LogConfig;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import res.DroppedEventStatsBuilder;

@RunWith(RobolectricTestRunner.class)
public class ImageAndroidTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void packageSignatureKeyPerPackage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The key is cached per package name; for the installed app it is an ObjectKey of the
        // version code as a string.
        key.CacheKey own = PackageSignatures.getPackageSignature(app);
        assertSame(own, PackageSignatures.getPackageSignature(app));
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        assertEquals(new ObjectKey(String.valueOf(version)), own);
        Context other = new ContextWrapper(app) {
            public String getPackageName() { return "not.installed"; }
        };
        // For a package that is not installed, the key is a random UUID string, and it is still
        // cached, so repeated calls return the same object.
        key.CacheKey missing = PackageSignatures.getPackageSignature(other);
        assertSame(missing, PackageSignatures.getPackageSignature(other));
        assertNotEquals(own, missing);
        UUID.fromString((String) ((ObjectKey) missing).object);
    }

    /**
     * Resource fake that records recycle, so tests can check that a transcoder releases its input.
     */
    static class Res implements DroppedEventStatsBuilder {
        Object value;
        boolean recycled;
        public Object get() { return value; }
        public void recycle() { recycled = true; }
    }

    static byte[] encode(int w, int h, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    @Test
    public void bitmapToJpegAndDrawableWrap() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        Res res = new Res();
        res.value = bitmap;
        // Selector 0 compresses the bitmap to JPEG and recycles the source resource; the first two
        // bytes must be the JPEG start marker 0xFFD8.
        byte[] jpeg = (byte[]) new KeyDerivationHelper(0).transcode(res, null).get();
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        assertEquals(0xFFD8, ((jpeg[0] & 0xFF) << 8) | (jpeg[1] & 0xFF));
        assertTrue(res.recycled);

        Res inner = new Res();
        inner.value = bitmap;
        MultiTaskCallback wrap = new MultiTaskCallback(RuntimeEnvironment.getApplication().getResources(), 0);
        // Wraps the same bitmap in a BitmapDrawable without copying it; recycling the wrapper
        // recycles the inner resource, and a null input gives null.
        DroppedEventStatsBuilder wrapped = wrap.transcode(inner, null);
        assertSame(bitmap, ((BitmapDrawable) wrapped.get()).getBitmap());
        wrapped.recycle();
        assertTrue(inner.recycled);
        assertNull(wrap.transcode(null, null));
    }

    @Test
    public void poolThreadsNamedAndSurviveFailures() throws Exception {
        PriorityThreadFactory factory = new PriorityThreadFactory("source", false);
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        // The factory's thread catches the task's exception itself, so the handler set afterwards
        // never sees it.
        Thread failing = factory.newThread(() -> { throw new IllegalStateException("boom"); });
        failing.setUncaughtExceptionHandler((t, e) -> uncaught.set(e));
        failing.start();
        failing.join(5000);
        assertEquals("glide-source-thread-0", failing.getName());
        assertNull(uncaught.get());

        // The second thread from the same factory is numbered 1, so numbering counts up per
        // factory.
        DelegatingExecutorService executor = new DelegatingExecutorService(new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), factory));
        assertEquals("glide-source-thread-1", executor.submit((Callable<Object>) () -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS));
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void diskCacheWriteReleaseAndEvict() throws Exception {
        // The staging area holds images not yet written. Selector 2 writes the staged bytes to the
        // id's .cnt file, indexes the id, removes the staging entry and closes the image.
        BufferedImageCache cache = new BufferedImageCache(new FileCache(tmp.getRoot()));
        CacheKey key = new CacheKey("https://img.test/a.jpg");
        String id = CacheKeys.getResourceIds(key).get(0);
        EncodedImage image = new EncodedImage(new byte[] {1, 2, 3}, 0);
        cache.stagingArea.put(key, image);
        new SwitchRunnable(cache, key, image, 2).run();
        assertArrayEquals(image.bytes, Files.readAllBytes(new File(tmp.getRoot(), id + ".cnt").toPath()));
        assertTrue(cache.fileCache.indexedIds.contains(id));
        assertTrue(cache.stagingArea.entries.isEmpty());
        assertTrue(image.closed);

        cache.stagingArea.put(key, new EncodedImage(new byte[] {4}, 0));
        // Selector 1 removes the key from staging, from the index and from disk, and returns null;
        // calling it again on the missing key also returns null.
        assertNull(new SwitchCallable(cache, key, 1).call());
        assertTrue(cache.stagingArea.entries.isEmpty());
        assertFalse(cache.fileCache.indexedIds.contains(id));
        assertFalse(new File(tmp.getRoot(), id + ".cnt").exists());
        assertNull(new SwitchCallable(cache, key, 1).call());

        // A cache rooted at a folder that does not exist fails the write with an IOException, yet
        // still empties staging and closes the image.
        BufferedImageCache broken = new BufferedImageCache(new FileCache(new File(tmp.getRoot(), "missing")));
        EncodedImage unwritten = new EncodedImage(new byte[] {5}, 0);
        broken.stagingArea.put(key, unwritten);
        try {
            new SwitchRunnable(broken, key, unwritten, 2).run();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
        assertTrue(broken.stagingArea.entries.isEmpty());
        assertTrue(unwritten.closed);
    }

    static int sample(byte[] bytes, int rotation, boolean rotate, ImageDecodeOptions size, int max) {
        return MediaUtils.INSTANCE.calculateSampleSize(new ImageOptions(rotate), size, new EncodedImage(bytes, rotation), max);
    }

    @Test
    public void downsampling() {
        byte[] jpeg = encode(400, 300, Bitmap.CompressFormat.JPEG);
        byte[] png = encode(400, 300, Bitmap.CompressFormat.PNG);
        ImageDecodeOptions third = new ImageDecodeOptions(120, 90);
        // Level 2 lets the debug line be logged. Raising it to 5 afterwards only affects later
        // logging, because the message is already captured.
        LogConfig.delegate.minimumLevel = 2;
        // 400x300 to 120x90 is a ratio of 0.3, about 1 in 3.33: the JPEG sample comes out as 4 and
        // the PNG sample as 3.
        assertEquals(4, sample(jpeg, 0, false, third, 0));
        LogConfig.delegate.minimumLevel = 5;
        assertEquals("Downsample - Specified size: 120x90, image size: 400x300 ratio: 0.3 x 0.3, ratio: 0.300",
                ShadowLog.getLogsForTag("DownsampleUtil").get(0).msg);
        assertEquals(3, sample(png, 0, false, third, 0));
        // A target this close to the image size gives no downsampling.
        assertEquals(1, sample(jpeg, 0, false, new ImageDecodeOptions(300, 300), 0));
        // With no decode size, a maximum of 150 against the 400-pixel side (about 2.67) again
        // gives 4 for JPEG and 3 for PNG.
        assertEquals(4, sample(jpeg, 0, false, null, 150));
        assertEquals(3, sample(png, 0, false, null, 150));
        // Bytes that are not a decodable image give 1.
        assertEquals(1, sample(new byte[0], 0, false, third, 1));

        byte[] wide = encode(400, 100, Bitmap.CompressFormat.JPEG);
        ImageDecodeOptions tall = new ImageDecodeOptions(50, 200);
        // When rotation is honoured, the 400x100 image is treated as 100x400 against 50x200,
        // giving 2; without rotation it gives 1. A rotation of 45 throws.
        assertEquals(2, sample(wide, 90, true, tall, 0));
        assertEquals(1, sample(wide, 90, false, tall, 0));
        try {
            sample(wide, 45, true, tall, 0);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void loadTimerSetsLoadTime() throws Exception {
        LoadTimeDrawable drawable = new LoadTimeDrawable();
        int[] invalidated = {0};
        drawable.setCallback(new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { invalidated[0]++; }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        });
        // onSubmit records the start; onFinalImageSet stores the elapsed milliseconds on the
        // drawable and invalidates it exactly once.
        ImageLoadTimer timer = new ImageLoadTimer(drawable);
        long before = System.currentTimeMillis();
        timer.onSubmit("req", null);
        Thread.sleep(20);
        timer.onFinalImageSet("req", null, null);
        assertTrue(drawable.imageLoadTime >= 20 && drawable.imageLoadTime <= System.currentTimeMillis() - before);
        assertEquals(1, invalidated[0]);
    }
}
