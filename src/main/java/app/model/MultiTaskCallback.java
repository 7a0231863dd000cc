/*
 * Multipurpose callback whose behavior is chosen by an int mode fixed in its constructor, with one
 * delegate object whose type depends on that mode. Every interface method casts the delegate to
 * the type it needs, so an instance only works for the methods that match how it was built. The
 * translation path runs through then(): mode 7 schedules a model check for each language and joins
 * them, and the mode-8 instances it creates clear each fetcher's pending task, grow its backoff on
 * failure and fail unless the model file exists. The other modes forward to Matroska parsing, USB,
 * location, consent and key-digest work.
 */
package app.model;

import app.callbacks.ResultContinuation;

import app.core.HandlerFactory;
import app.core.KeyDigestUpdater;
import config.TcpClient;

import res.DroppedEventStatsBuilder;

import app.cache.BoundedCache;

import app.keys.KeyCallback;
import app.keys.KeyRegistry;

import app.mlkit.TaskExecutor;

import app.download.Backoff;
import app.download.LanguageCodes;
import app.download.ModelFetcher;
import app.download.ModelFetcherCache;
import app.download.ModelFile;

import app.collect.InlineExecutor;
import app.collect.ListBuilder;
import app.collect.SingleItemList;

import android.content.res.Resources;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mkv.EbmlProcessor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zaj;
import com.google.android.gms.internal.consent_sdk.zzdr;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.internal.mlkit_translate.zze;
import com.google.android.gms.internal.mlkit_translate.zzq;
import com.google.android.gms.internal.mlkit_translate.zzx;
import com.google.android.gms.internal.mlkit_translate.zzy;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.reactnativecommunity.asyncstorage.next.StorageDb;

import app.store.EntryStore;

import app.client.InstanceIdClient;
import app.client.OperationException;
import app.client.OperationResult;
import app.client.ResultContext;

import app.radio.ContextHolder;
import app.radio.DroppedEventStatsReader;
import app.radio.RadioCallback;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import app.adapters.MultiAdapter;
import app.codec.ResourceTranscoder;
import app.config.Settings;
import app.consent.ConsentConfig;
import app.consent.ConsentInfo;
import app.drawable.DrawableResourceWrapper;
import app.errors.ModelException;
import app.helper.ValueSource;
import app.location.LocationStarter;
import app.registry.RegistryEntry;
import app.source.AdapterSource;
import app.task.DispatchRunnable;
import app.translation.LanguageModel;
import app.translation.LanguagePair;
import app.uri.UriKey;
import serial.io.UsbConnectionThread;
import usbserial.UsbReadCallback;

public final class MultiTaskCallback implements KeyCallback, zzdr, KeyDigestUpdater, Continuation,
        ResourceTranscoder, RemoteCall, EbmlProcessor, ValueSource, zaj, OnSuccessListener, UsbReadCallback {

    /**
     * Chooses the branch in the mode-switching constructor, in then() and in onSuccess(); it also
     * tells which type the delegate holds.
     */
    public final int mode;

    /**
     * Its type follows the mode, for example a ByteBuffer for mode 6, an ArrayList for mode 13 and
     * a ModelFetcher for mode 8; calling a method whose cast does not match throws
     * ClassCastException.
     */
    public Object delegate;

    public MultiTaskCallback(int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 6:
                // Long.BYTES is 8, so the buffer holds exactly one long for update().
                this.delegate = ByteBuffer.allocate(Long.BYTES);
                return;
            case 13:
                // List of registry entries that findFactory scans in order.
                this.delegate = new ArrayList();
                return;
            case 23:
                // Mode 23 leaves delegate null.
                return;
            default:
                // Every mode other than 6, 13 and 23 gets a bounded cache created with the limit
                // 500.
                this.delegate = new BoundedCache(500L);
                return;
        }
    }

    /**
     * The caller provides a delegate that already matches the mode, for example a TranslatorImpl
     * for mode 7 or a ModelFetcher for mode 8.
     */
    public MultiTaskCallback(Object delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    public MultiTaskCallback(InstanceIdClient client) {
        this.mode = 18;
        Preconditions.i(client);
        this.delegate = client;
    }

    public MultiTaskCallback(StorageDb db) {
        this.mode = 15;
        this.delegate = db.q();
    }

    public MultiTaskCallback(AdapterSource source) {
        this.mode = 5;
        // Wraps the source in a MultiAdapter built with its own mode 6.
        this.delegate = new MultiAdapter(source, 6);
    }

    /**
     * Builds a map from class to handler in mode 0; every element must be a ClassHandlerPair or
     * the cast throws.
     */
    public MultiTaskCallback(Set handlers) {
        this.mode = 0;
        this.delegate = new HashMap();
        Iterator iterator = handlers.iterator();

        while (iterator.hasNext()) {
            ClassHandlerPair pair = (ClassHandlerPair) iterator.next();
            ((HashMap) this.delegate).put(pair.type, pair.handler);
        }
    }

    public MultiTaskCallback(Settings settings) {
        this.mode = 25;
        // A fresh EntryStore is created; the settings argument is not stored.
        this.delegate = new EntryStore(0);
    }

    @Override
    public DroppedEventStatsBuilder transcode(DroppedEventStatsBuilder resource, TcpClient options) {
        Resources resources = (Resources) this.delegate;
        // A null resource gives null back; otherwise the resource is wrapped together with the
        // delegate Resources.
        return resource == null ? null : new DrawableResourceWrapper(resources, resource);

    }

    /**
     * The source is completed synchronously inside this call.
     */
    public void accept(Object client, Object source) {
        // The delegate must be the FusedLocationProviderClient; its attribution tag is passed into
        // the client call that produces the result.
        GoogleApi locationClient = (FusedLocationProviderClient) this.delegate;
        zzaz clientImpl = (zzaz) client;
        ((TaskCompletionSource) source).setResult(clientImpl.g(locationClient.getContextAttributionTag()));

    }

    @Override
    public void onKeyAdded(Object key) {
        UriKey uriKey = (UriKey) key;
        ((KeyRegistry) this.delegate).getClass();
    }

    @Override
    public void onKeyRemoved(Object key) {
        UriKey uriKey = (UriKey) key;
        ((KeyRegistry) this.delegate).getClass();
    }

    @Override
    public void onKeyChanged(Object key) {
        UriKey uriKey = (UriKey) key;
        ((KeyRegistry) this.delegate).getClass();
    }

    /**
     * Feeds the key bytes and then the value as 8 big-endian bytes into the digest, for example 1L
     * gives seven zero bytes followed by 0x01.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        Long longValue = (Long) value;
        digest.update(keyBytes);
        ByteBuffer buffer = (ByteBuffer) this.delegate;
        // The 8-byte buffer is shared by all calls on this instance, so it is locked while it is
        // reused.
        synchronized (buffer) {
            ((Buffer) buffer).position(0);
            digest.update(buffer.putLong(longValue).array());
        }
    }

    /**
     * Returns the factory of the first entry, in list order, whose type is the same as or a
     * supertype of the given class, or null when none matches; with entries [Object, String], a
     * lookup for String returns the Object entry's factory.
     */
    public synchronized HandlerFactory findFactory(Class type) {
        int size = ((ArrayList) this.delegate).size();

        for (int i = 0; i < size; ++i) {
            RegistryEntry entry = (RegistryEntry) ((ArrayList) this.delegate).get(i);
            if (entry.type.isAssignableFrom(type)) {
                return entry.factory;
            }
        }

        return null;
    }

    /**
     * Returns a Task in each branch: a joined task for mode 7, a null result or a ModelException
     * for mode 8, and the same or a rewrapped task for every other mode.
     */
    public Object then(Task task) throws ModelException {
        switch (this.mode) {
            case 7: {
                TranslatorImpl translator = (TranslatorImpl) this.delegate;
                Preconditions.c(TaskExecutor.getInstance().handler);
                zzq pendingTasks = new zzq();
                LanguagePair languagePair = translator.c;
                String sourceLanguage = languagePair.source;
                String targetLanguage = languagePair.target;
                com.google.android.gms.internal.mlkit_translate.a languageTable = LanguageCodes.languageTable;
                zzy languages;
                // Translating a language into itself needs no model, so the language list is left
                // empty.
                if (sourceLanguage.equals(targetLanguage)) {
                    int emptyMarker = zzy.e;
                    languages = com.google.android.gms.internal.mlkit_translate.b_2.l;
                } else {
                    // English needs no model download
                    ListBuilder builder = new zzx();
                    if (!sourceLanguage.equals("en")) {
                        builder.add(sourceLanguage);
                    }
                    if (!targetLanguage.equals("en")) {
                        builder.add(targetLanguage);
                    }
                    // Zero languages give the empty list, one gives a single-item list, and two
                    // are copied into a list through zzy.m with the builder marked as copied.
                    int size = builder.size;
                    if (size != 0) {
                        if (size != 1) {
                            languages = zzy.m(size, builder.elements);
                            builder.size = languages.size();
                            builder.copied = true;
                        } else {
                            Object first = builder.elements[0];
                            Objects.requireNonNull(first);
                            languages = new SingleItemList(first);
                        }
                    } else {
                        languages = com.google.android.gms.internal.mlkit_translate.b_2.l;
                    }
                }
                // For "fr" to "de" both languages are visited; for "en" to "de" only "de" is.
                Iterator iterator = languages.h_3();
                while (iterator.hasNext()) {
                    String language = (String) iterator.next();
                    LanguageModel model = new LanguageModel(language);
                    ModelFetcherCache cache = (ModelFetcherCache) translator.d.get();
                    // Fetchers are cached per language under this prefixed key, so two translators
                    // that need the same language share one fetcher.
                    String key = "COM.GOOGLE.BASE_TRANSLATE:".concat(LanguageCodes.toKey(model.language));
                    HashMap fetchers = cache.fetchers;
                    ModelFetcher fetcher;
                    // Lookup and insert happen under the map's lock, so concurrent callers cannot
                    // create two fetchers for the same key.
                    synchronized (fetchers) {
                        if (!cache.fetchers.containsKey(key)) {
                            ModelFile modelFile = cache.fileFactory.create(model);
                            fetcher = new ModelFetcher(modelFile, cache.config);
                            cache.fetchers.put(key, fetcher);
                        } else {
                            fetcher = (ModelFetcher) cache.fetchers.get(key);
                        }
                    }
                    InlineExecutor executor = InlineExecutor.INSTANCE;
                    Preconditions.c(TaskExecutor.getInstance().handler);
                    // A fetcher runs only one check at a time; a second caller reuses the pending
                    // task, and the mode-8 step clears it again when the check finishes.
                    if (fetcher.pendingTask == null) {
                        ModelFetcher.LOGGER.log("Initial loading, check for model updates.");
                        CancellationTokenSource cancellationSource = new CancellationTokenSource();
                        TaskCompletionSource delaySource = new TaskCompletionSource<>(cancellationSource.getToken());
                        // The backoff is kept in seconds and the handler wants milliseconds: 1.25
                        // s gives 1250 ms, and the cast drops any fraction.
                        double delayMillis = fetcher.backoff.delaySeconds * 1000.0;
                        TaskExecutor taskExecutor = TaskExecutor.getInstance();
                        DispatchRunnable completion = new DispatchRunnable(delaySource, 4);
                        taskExecutor.handler.postDelayed(completion, (long) delayMillis);
                        // The delay task completes first, then the MultiAdapter step runs the
                        // check, and the mode-8 instance judges its result; the executor runs each
                        // step on the thread that completes the previous one.
                        fetcher.pendingTask = delaySource.getTask().continueWithTask(executor, new MultiAdapter(fetcher, 9))
                                .continueWith(executor, new MultiTaskCallback(fetcher, 8));
                    }
                    // Each language adds one continuation to the list that the join waits on.
                    pendingTasks.a(fetcher.pendingTask.continueWith(executor, new ResultContinuation(fetcher, 5)));
                }
                // The joined task completes when every per-language task has completed; with no
                // languages it completes at once.
                return Tasks.whenAll(pendingTasks.b());
            }
            case 8: {
                ModelFetcher fetcher = (ModelFetcher) this.delegate;
                Backoff backoff = fetcher.backoff;
                // Cleared before any outcome is judged, so the next mode-7 call starts a new check
                // even when this one throws.
                fetcher.pendingTask = null;
                Exception error = task.getException();
                if (error != null) {
                    // double the delay (at least 0.5 s), cap it at 60 s, then add random jitter
                    double delay = backoff.delaySeconds;
                    double base = Math.max(delay, 0.5D);
                    delay = base + base;
                    backoff.delaySeconds = delay;
                    if (delay > 60.0D) {
                        delay = 60.0D;
                        backoff.delaySeconds = 60.0D;
                    }

                    backoff.delaySeconds = Math.random() * backoff.delaySeconds;
                    delay += backoff.delaySeconds;
                    backoff.delaySeconds = delay;
                }

                // getResult is reached only when there is no error, since calling it on a failed
                // task would throw; success also needs the result to report true.
                if (error == null && ((zze) task.getResult()).a()) {
                    // A success resets the backoff, so the next check is scheduled with no delay.
                    backoff.delaySeconds = 0.0;

                    if (!fetcher.modelFile.exists()) {
                        ModelFetcher.LOGGER.log("No existing model file");
                        throw new ModelException("No existing model file");
                    }

                    return null;

                } else {
                    // Reached on a failed task and also on a task that succeeded with a false
                    // result, in which case the cause is null.
                    throw new ModelException("Model not downloaded.", error);
                }
            }

            default: {
                ContextHolder holder = (ContextHolder) this.delegate;
                // Without a context the task is passed on unchanged.
                if (holder.context != null) {
                    if (task.isSuccessful()) {
                        OperationResult result = (OperationResult) task.getResult();
                        // Builds a new successful task that carries the same value and info
                        // together with the holder's context.
                        task = Tasks.forResult(new RadioCallback(((RadioCallback) result).value, ((RadioCallback) result).info, holder.context));

                    } else {
                        Exception error = task.getException();
                        if (error instanceof OperationException) {
                            OperationException operationException = (OperationException) error;
                            ResultContext context = holder.context;
                            operationException.getClass();
                        }

                        // A failed task keeps its original exception, whatever its type.
                        task = Tasks.forException(error);
                    }
                }

                return task;
            }
        }
    }

    public Object zza() {
        ConsentConfig config = (ConsentConfig) this.delegate;
        return new ConsentInfo(config.settings);
    }

    /**
     * The Matroska parsing callbacks in this group each pass their arguments unchanged to the
     * delegate extractor and return its result.
     */
    public void integerElement(int id, long value) throws ParserException {
        ((MatroskaExtractor) this.delegate).integerElement(id, value);
    }

    public void floatElement(int id, double value) throws ParserException {
        ((MatroskaExtractor) this.delegate).floatElement(id, value);
    }

    public void stringElement(int id, String value) throws ParserException {
        ((MatroskaExtractor) this.delegate).stringElement(id, value);
    }

    public void startMasterElement(int id, long contentPosition, long contentSize) throws ParserException {
        ((MatroskaExtractor) this.delegate).startMasterElement(id, contentPosition, contentSize);
    }

    public void endMasterElement(int id) throws ParserException {
        ((MatroskaExtractor) this.delegate).endMasterElement(id);
    }

    public void binaryElement(int id, int contentSize, ExtractorInput input) throws IOException {
        ((MatroskaExtractor) this.delegate).binaryElement(id, contentSize, input);
    }

    public int getElementType(int id) {
        return ((MatroskaExtractor) this.delegate).getElementType(id);
    }

    public boolean isLevel1Element(int id) {
        return ((MatroskaExtractor) this.delegate).isLevel1Element(id);
    }

    /** Mode 14: the bytes a USB read brought go to the serial module under the device's id. */
    public void onReceivedData(byte[] data) {
        UsbConnectionThread thread = (UsbConnectionThread) this.delegate;
        thread.module.onData(thread.usbDevice.getDeviceId(), data);
    }

    public void onSuccess(Object result) {
        // Mode 20 completes the delegate task source with the received token; setResult throws if
        // that source was already completed.
        switch (this.mode) {
            case 20:
                String token = (String) result;
                ((TaskCompletionSource) this.delegate).setResult(new DroppedEventStatsReader((String) null, token));
                return;
            default:
                // Every other mode ignores the settings response and only starts the location
                // updates.
                LocationSettingsResponse response = (LocationSettingsResponse) result;
                ((LocationStarter) this.delegate).start();
        }
    }
}
