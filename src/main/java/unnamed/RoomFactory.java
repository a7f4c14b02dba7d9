/*
 * Builds a room (ConfigOwner) by hand-wiring a graph of bindings and providers from the
 * application context, the RoomOptions and the RoomOverrides. It then resolves the providers it
 * needs and copies the option defaults onto TrackDefaults. Most bindings are wrapped by
 * ProviderAdapters.wrap and then by ScopedProviders.cached or SingleUseProviders.single. The same
 * provider objects, such as dispatcherProvider and peerFactoryProvider, feed several bindings.
 * setLogLevel separately updates the global LogConfig level and the installed log trees.
 */
package unnamed;

import io.livekit.android.audio.AudioHandler;
import io.livekit.android.audio.AudioProcessingController;
import io.livekit.android.dagger.OverridesModule;
import io.livekit.android.RoomOptions;

import io.livekit.android.util.LoggingLevel;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import livekit.org.webrtc.EglBase;
import livekit.org.webrtc.audio.AudioDeviceModule;

import okhttp3.OkHttpClient;

public abstract class RoomFactory {

  /**
   * Creates a room instance.
   *
   * @param context the context to build the room with.
   * @param options options applied to the created room.
   * @param config  configuration passed to the dependency module.
   */
  public static ConfigOwner createRoom(
          Context context, RoomOptions options, RoomOverrides config) {
    // Everything below is built from the application context rather than the one passed in; a
    // context that is not an Application only triggers a warning, not a failure.
    Context appContext = context.getApplicationContext();
    if (!(appContext instanceof Application)) {
      LoggingLevel currentLevel = LogConfig.level;
      // The warning is logged only when WARN does not come before the configured level in the
      // enum's declared order and at least one log tree is installed.
      if (LoggingLevel.WARN.compareTo(currentLevel) >= 0 && LogTrees.count() > 0) {
        LogTrees.warn(null, "Application context was not found, this may cause memory leaks.");
      }
    }
    // Every OverridesBinding and module-backed OverridesOption below is built on this single
    // module, so all of them see the same RoomOverrides.
    OverridesModule module = new OverridesModule(config);
    OverridesBinding httpClientBinding = new OverridesBinding(module, (byte) 5);
    // This HTTP client provider is reused by the HTTP client factory, the signal client binding
    // and the HttpBinding further down.
    LazyProvider httpClientProvider = ScopedProviders.cached(ProviderAdapters.wrap(new TaggedProvider(httpClientBinding, (byte) 5)));
    HttpClientBinding httpClientFactory = new HttpClientBinding(httpClientProvider);
    LazyProvider jsonProvider = SingleUseProviders.single(ProviderAdapters.wrap(JsonBinding.INSTANCE));
    TaggedProvider contextProvider = new TaggedProvider(appContext, (byte) 2);
    LazyProvider contextServiceProvider = SingleUseProviders.single(ProviderAdapters.wrap(new ContextBinding(contextProvider, (byte) 3)));
    // The signal client needs the HTTP client in two forms plus the JSON and context service
    // providers, so all of those must exist before it.
    LazyProvider signalClientProvider = ScopedProviders.cached(ProviderAdapters.wrap(
            new SignalClientBinding(httpClientFactory, jsonProvider, httpClientProvider, contextServiceProvider)));
    LazyProvider appResourceProvider = ScopedProviders.cached(ProviderAdapters.wrap(new ContextBinding(contextProvider, (byte) 1)));
    OverridesOption audioOption = new OverridesOption(module, (byte) 4);
    OverridesSource overridesSource = new OverridesSource(module);
    OverridesBinding handlerBinding = new OverridesBinding(module, (byte) 1);
    TaggedProvider handlerProvider = new TaggedProvider(handlerBinding, (byte) 1);
    TaggedProvider handlerSource = new TaggedProvider(handlerProvider, (byte) 0);
    // The dispatcher provider is shared by the audio handler, audio module, EGL, peer connection
    // factory and connection watcher bindings.
    LazyProvider dispatcherProvider = ScopedProviders.cached(ProviderAdapters.wrap(DispatcherBinding.INSTANCE));
    OverridesBinding audioOverrideBinding = new OverridesBinding(module, (byte) 3);
    LazyProvider audioOptionProvider = ScopedProviders.cached(ProviderAdapters.wrap(new OverridesOption((byte) 0)));
    LazyProvider audioHandlerProvider = ScopedProviders.cached(ProviderAdapters.wrap(
            new AudioHandlerBinding(audioOverrideBinding, handlerProvider, dispatcherProvider, audioOptionProvider)));
    LazyProvider videoEncoderProvider = ScopedProviders.cached(ProviderAdapters.wrap(VideoEncoderBinding.INSTANCE));
    LazyProvider videoDecoderProvider = ScopedProviders.cached(ProviderAdapters.wrap(VideoDecoderBinding.INSTANCE));
    AudioModuleBinding audioModuleBinding = new AudioModuleBinding(audioOption, overridesSource, handlerSource, contextProvider,
            dispatcherProvider, audioHandlerProvider, videoEncoderProvider, videoDecoderProvider);
    LazyProvider audioModuleProvider = ScopedProviders.cached(ProviderAdapters.wrap(audioModuleBinding));
    OverridesBinding eglOverrideBinding = new OverridesBinding(module, (byte) 4);
    LazyProvider eglBaseProvider = ScopedProviders.cached(ProviderAdapters.wrap(new CombinedBinding(eglOverrideBinding, dispatcherProvider)));
    // The EGL base provider reaches the encoder and decoder factories through this binding and is
    // also passed directly to the participant and room component bindings.
    EglContextBinding eglContextBinding = new EglContextBinding(eglBaseProvider);
    OverridesBinding encoderOverrideBinding = new OverridesBinding(module, (byte) 6);
    EncoderFactoryBinding encoderFactoryBinding = new EncoderFactoryBinding(appResourceProvider, eglContextBinding, encoderOverrideBinding);
    OverridesOption decoderOption = new OverridesOption(module, (byte) 5);
    DecoderFactoryBinding decoderFactoryBinding = new DecoderFactoryBinding(appResourceProvider, eglContextBinding, decoderOption);
    DefaultOptionsBinding defaultOptionsBinding = new DefaultOptionsBinding();
    OverridesBinding processingOverrideBinding = new OverridesBinding(module, (byte) 2);
    LazyProvider processingProvider = ScopedProviders.cached(ProviderAdapters.wrap(
            new CombinedBinding(appResourceProvider, processingOverrideBinding, (byte) 1)));
    DelegateBinding processingDelegate = new DelegateBinding(processingProvider, (byte) 2);
    // The peer connection factory gathers the audio module, the encoder and decoder factories, the
    // default options, the dispatchers and the processing delegate. Its provider is reused later
    // for transports, participants and room components.
    LazyProvider peerFactoryProvider = ScopedProviders.cached(ProviderAdapters.wrap(new PeerConnectionFactoryBinding(appResourceProvider,
            audioModuleProvider, encoderFactoryBinding, decoderFactoryBinding, defaultOptionsBinding, dispatcherProvider, processingDelegate)));
    TransportBinding transportBinding = new TransportBinding(peerFactoryProvider);
    TransportFactory transportFactory = new TransportFactory(transportBinding);
    TaggedProvider transportProvider = new TaggedProvider(transportFactory, (byte) 2);
    // The engine provider combines the signal client and transport providers, so resolving it
    // further down builds both chains.
    LazyProvider engineProvider = ScopedProviders.cached(ProviderAdapters.wrap(
            new CombinedBinding(signalClientProvider, transportProvider, (byte) 0)));
    LazyProvider trackDefaultsProvider = ScopedProviders.cached(ProviderAdapters.wrap(TrackDefaultsBinding.INSTANCE));
    // This delegate is created empty and handed to ParticipantBinding before its target exists. It
    // is filled below with the provider that wraps ParticipantBinding itself, which lets the
    // participant graph refer back to its own provider.
    DelegateBinding participantDelegate = new DelegateBinding();
    ParticipantBinding participantBinding = new ParticipantBinding(peerFactoryProvider, contextProvider, eglBaseProvider,
            trackDefaultsProvider, participantDelegate, (byte) 8);
    ParticipantFactory participantFactory = new ParticipantFactory(participantBinding);
    LazyProvider participantProvider = ProviderAdapters.wrap(new TaggedProvider(participantFactory, (byte) 2));
    // Only while the delegate is still empty is it pointed at participantProvider and the rest of
    // the room assembled; the same delegate also goes to the remote participant and room component
    // bindings.
    if (participantDelegate.delegate == null) {
      participantDelegate.delegate = participantProvider;
      RemoteParticipantBinding remoteParticipantBinding = new RemoteParticipantBinding(peerFactoryProvider, contextProvider,
              eglBaseProvider, trackDefaultsProvider, participantDelegate, (byte) 7);
      RemoteParticipantFactory remoteParticipantFactory = new RemoteParticipantFactory(remoteParticipantBinding);
      TaggedProvider remoteParticipantProvider = new TaggedProvider(remoteParticipantFactory, (byte) 2);
      // A second delegate over the same processing provider, tagged 1 instead of 2, is resolved
      // later as the AudioProcessingController.
      DelegateBinding audioProcessingDelegate = new DelegateBinding(processingProvider, (byte) 1);
      CodecBinding codecBinding = new CodecBinding(audioProcessingDelegate, videoEncoderProvider, videoDecoderProvider, (byte) 20);
      TagValue codecFactory = new TagValue(codecBinding);
      TaggedProvider codecProvider = new TaggedProvider(codecFactory, (byte) 2);
      PeerFactoryBinding peerFactoryBinding = new PeerFactoryBinding(peerFactoryProvider);
      RoomComponentsBinding roomComponentsBinding = new RoomComponentsBinding(engineProvider, peerFactoryProvider, contextProvider,
              eglBaseProvider, remoteParticipantProvider, participantDelegate, codecProvider, trackDefaultsProvider, peerFactoryBinding);
      ParticipantsFactory participantsFactory = new ParticipantsFactory(roomComponentsBinding, (byte) 22);
      LazyProvider connectivityProvider = ScopedProviders.cached(ProviderAdapters.wrap(new ContextBinding(contextProvider, (byte) 0)));
      OverridesBinding networkOverrideBinding = new OverridesBinding(module, (byte) 0);
      LazyProvider networkMonitorProvider = ScopedProviders.cached(ProviderAdapters.wrap(
              new NetworkMonitorBinding(connectivityProvider, networkOverrideBinding, handlerProvider)));
      AudioRouting audioRouting = new AudioRouting((byte) 6);
      ContextBinding watcherBinding = new ContextBinding(contextProvider, (byte) 2);
      TaggedProvider watcherProvider = new TaggedProvider(watcherBinding, (byte) 4);
      LazyProvider connectionWatcherProvider = SingleUseProviders.single(ProviderAdapters.wrap(
              new CombinedBinding(dispatcherProvider, watcherProvider, (byte) 3)));
      HttpBinding httpBinding = new HttpBinding((byte) 15, httpClientProvider, jsonProvider, false);
      HttpFactory httpFactory = new HttpFactory(httpBinding, (byte) 20);
      // From here the providers are resolved with get, which forces construction of their
      // dependency chains before ConfigOwner is built.
      io.livekit.android.room.a engine = (io.livekit.android.room.a) engineProvider.get();
      EglBase eglBase = (EglBase) eglBaseProvider.get();
      TrackDefaults trackDefaults = (TrackDefaults) trackDefaultsProvider.get();
      DispatcherRef dispatcher = DispatcherDefaults.DEFAULT;
      // Both dispatcher constants go through NullChecks.require before being handed to the room.
      NullChecks.require(dispatcher);
      ImmediateDispatcher immediateDispatcher = ImmediateDispatcher.INSTANCE;
      NullChecks.require(immediateDispatcher);
      NetworkMonitor networkMonitor = (NetworkMonitor) networkMonitorProvider.get();
      DispatcherSet dispatchers = (DispatcherSet) dispatcherProvider.get();
      AudioHandler audioHandler = (AudioHandler) audioHandlerProvider.get();
      AudioProcessingController audioProcessing = (AudioProcessingController) audioProcessingDelegate.get();
      TrackCallbacks trackCallbacks = new TrackCallbacks((byte) 8);
      ConnectionWatcher connectionWatcher = (ConnectionWatcher) connectionWatcherProvider.get();
      AudioDeviceModule audioDeviceModule = (AudioDeviceModule) audioModuleProvider.get();
      ((OkHttpClient) httpClientProvider.get()).getClass();
      EventBuffer eventBuffer = new EventBuffer();
      // Besides the resolved objects, the room receives factories such as participantsFactory and
      // httpFactory that are not resolved here.
      ConfigOwner room = new ConfigOwner(appContext, engine, eglBase, participantsFactory, trackDefaults, dispatcher,
              immediateDispatcher, networkMonitor, dispatchers, audioRouting, audioHandler, audioProcessing, trackCallbacks,
              connectionWatcher, audioDeviceModule, httpFactory, eventBuffer);
      // Each option replaces its TrackDefaults value only when set, so a null option keeps the
      // existing default; trackDefaults comes from trackDefaultsProvider, which is also passed to
      // the participant and room component bindings.
      AudioCaptureOptions audioCapture = options.audioCaptureDefaults;
      if (audioCapture != null) {
        trackDefaults.audioCapture = audioCapture;
      }
      VideoCaptureOptions videoCapture = options.videoCaptureDefaults;
      if (videoCapture != null) {
        trackDefaults.videoCapture = videoCapture;
      }
      AudioPublishOptions audioPublish = options.audioPublishDefaults;
      if (audioPublish != null) {
        trackDefaults.audioPublish = audioPublish;
      }
      VideoPublishOptions videoPublish = options.videoPublishDefaults;
      if (videoPublish != null) {
        trackDefaults.videoPublish = videoPublish;
      }
      VideoCaptureOptions screenShareCapture = options.screenShareCaptureDefaults;
      if (screenShareCapture != null) {
        trackDefaults.screenShareCapture = screenShareCapture;
      }
      VideoPublishOptions screenSharePublish = options.screenSharePublishDefaults;
      if (screenSharePublish != null) {
        trackDefaults.screenSharePublish = screenSharePublish;
      }
      // Unlike the nullable defaults, adaptiveStream and dynacast are copied on every call, and
      // dynacast goes into the room's publishSettings.
      room.adaptiveStream = options.adaptiveStream;
      boolean dynacast = options.dynacast;
      room.publishSettings.dynacast = dynacast;
      return room;
    }
    // the participant delegate was already set
    Failures.illegalState();
    return null;
  }

  /**
   * Sets the log level and, unless logging is turned off, adds the default log tree when none
   * is installed yet.
   */
  public static final void setLogLevel(LoggingLevel level) {
    // The level is stored even for OFF; only the tree check below is skipped in that case.
    LogConfig.level = level;
    if (level != LoggingLevel.OFF) {
      ArrayList trees = LogTrees.trees;
      List safeList;
      // The tree list is copied while holding its lock, so the scan runs on a snapshot that other
      // threads cannot change.
      synchronized (trees) {
        safeList = Collections.unmodifiableList(new ArrayList<>(trees));
      }
      Iterable iterable = (Iterable) safeList;
      // An empty snapshot skips the scan and adds a tree straight away; finding any DefaultLogTree
      // returns without adding, so a call made when one is already installed adds nothing.
      if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
          if ((LogTree) iterator.next() instanceof DefaultLogTree) {
            return;
          }
        }
      }
      LogTrees.add(new DefaultLogTree());
    }
  }
}
