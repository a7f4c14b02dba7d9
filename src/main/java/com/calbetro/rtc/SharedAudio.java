package com.calbetro.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import unnamed.ArraysUtil;
import unnamed.AudioHandle;
import unnamed.AudioSession;
import unnamed.AudioSwitcher;
import unnamed.BluetoothDevice;
import unnamed.CollectionUtils;
import unnamed.EarpieceDevice;
import kotlin.collections.EmptyList;
import unnamed.OutputDevice;
import unnamed.SpeakerDevice;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import unnamed.WiredDevice;

/**
 * Process-wide audio routing shared by reference-counted holders. The first holder configures and
 * starts it, and the last release stops it and clears all settings.
 */
public final class SharedAudio {
   public static final SharedAudio INSTANCE = new SharedAudio();
   private static AudioSwitcher switcher;
   private static final LinkedHashSet<Object> holders = new LinkedHashSet<>();
   private static volatile AppAudioScenario activeScenario;
   private static volatile AudioProfileSettings activeProfile;
   private static volatile Boolean preferSpeaker;
   private static final LinkedHashMap<Object, Function2> listeners = new LinkedHashMap<>();

   private SharedAudio() {
   }

   public final AppAudioScenario getActiveScenario() {
      return activeScenario;
   }

   public final Boolean getPreferSpeaker() {
      return preferSpeaker;
   }

   public final void setPreferSpeaker(Boolean preferSpeaker) {
      SharedAudio.preferSpeaker = preferSpeaker;
   }

   /**
    * Each handle starts and stops routing on behalf of its owner, so two handles with the same
    * owner count once.
    */
   public final AudioHandle handlerFor(final Context context, final Object owner, final AppAudioScenario scenario, final AudioProfileSettings profile) {
      return new AudioHandle() {
         @Override
         public void start() {
            SharedAudio.INSTANCE.acquire(context, owner, scenario, profile);
         }

         @Override
         public void stop() {
            SharedAudio.INSTANCE.release(owner);
         }
      };
   }

   public final synchronized void listen(Object owner, Function2 handler) {
      listeners.put(owner, handler);
   }

   public final synchronized void unlisten(Object owner) {
      listeners.remove(owner);
   }

   /**
    * Reconfigures with the current settings and selects the first available device in candidate
    * order. Does nothing while no holder is active.
    */
   public final synchronized void reapply(Context context) {
      AppAudioScenario scenario = activeScenario;
      if (scenario != null) {
         AudioSwitcher sw = this.switcher(context);
         this.configure(sw, scenario);
         ArrayList candidates = sw.candidates;
         if (candidates == null) {
            return;
         }

         // first preferred device type that is available right now
         OutputDevice chosen = null;
         // Candidates list speaker and earpiece in preference order, then Bluetooth and wired.
         for (Object candidate : candidates) {
            OutputDevice match = firstAvailable(sw, (Class) candidate);
            if (match != null) {
               chosen = match;
               break;
            }
         }

         if (chosen != null) {
            sw.select(chosen);
         }
      }

   }

   /**
    * Returns the first available device of the given type. Without a session there are none.
    */
   private static OutputDevice firstAvailable(AudioSwitcher sw, Class type) {
      AudioSession session = sw.session;
      Iterator iterator = ((Iterable) (session != null ? CollectionUtils.toList(session.availableDevices) : EmptyList.INSTANCE)).iterator();
      while (iterator.hasNext()) {
         OutputDevice device = (OutputDevice) iterator.next();
         if (type.isInstance(device)) {
            return device;
         }
      }

      return null;
   }

   /**
    * One switcher for the whole process, built on the application context. Its callback is set
    * only when it is created.
    */
   public final synchronized AudioSwitcher switcher(Context context) {
      AudioSwitcher sw = switcher;
      if (sw == null) {
         sw = new AudioSwitcher(Objects.requireNonNull(context.getApplicationContext()));
         switcher = sw;
         // device changes are forwarded to every registered listener
         sw.callback = (devices, selected) -> {
            // Iterates a copy taken under the lock, so listeners may register or unregister while
            // devices are being reported.
            for (Function2 listener : INSTANCE.snapshotListeners()) {
               listener.invoke(devices, selected);
            }
            return Unit.INSTANCE;
         };
      }

      return sw;
   }

   /**
    * A profile in normal mode takes the media routes, whatever the scenario.
    */
   private final void configure(AudioSwitcher sw, AppAudioScenario scenario) {
      AudioProfileSettings profile = activeProfile;
      boolean normal = profile != null ? profile.getNormalMode() : false;
      boolean media = normal || scenario == AppAudioScenario.MEDIA;
      sw.primaryMode = normal ? 0 : (media ? MicCapture.INSTANCE.mediaMode() : 3);
      sw.secondaryMode = media ? 3 : 0;
      sw.primaryRoute = media ? 1 : 2;
      sw.secondaryRoute = media ? 2 : 1;
      // from here on: whether the speaker goes before the earpiece
      Boolean prefer = preferSpeaker;
      // An explicit speaker preference overrides the profile. Without either, the media flag
      // decides.
      if (prefer != null) {
         media = prefer;
      } else {
         AudioProfileSettings current = activeProfile;
         if (current != null) {
            media = !current.getEarpieceFirst();
         }
      }

      List order = media ? ArraysUtil.listOf(new Class[]{SpeakerDevice.class, EarpieceDevice.class}) : ArraysUtil.listOf(new Class[]{EarpieceDevice.class, SpeakerDevice.class});
      Collection external = ArraysUtil.listOf(new Class[]{BluetoothDevice.class, WiredDevice.class});
      sw.candidates = CollectionUtils.combine(order, external);
   }

   /**
    * A repeated owner is ignored. Only the first holder sets profile and scenario and starts the
    * switcher.
    */
   final synchronized void acquire(Context context, Object owner, AppAudioScenario scenario, AudioProfileSettings profile) {
      if (holders.add(owner)) {
         AudioSwitcher sw = this.switcher(context);
         if (holders.size() == 1) {
            // Set before configure, which reads the active profile.
            activeProfile = profile;
            this.configure(sw, scenario);
            activeScenario = scenario;
            sw.start();
         } else {
            // the scenario of the first holder stays in effect
            if (activeScenario != scenario) {
               Objects.toString(activeScenario);
               Objects.toString(scenario);
            }

         }
      }
   }

   /**
    * An unknown owner is ignored. When the last holder leaves, the speaker preference is reset as
    * well.
    */
   final synchronized void release(Object owner) {
      if (holders.remove(owner)) {
         if (holders.isEmpty()) {
            AudioSwitcher sw = switcher;
            if (sw != null) {
               sw.stop();
            }

            activeScenario = null;
            activeProfile = null;
            preferSpeaker = null;
         }

      }
   }

   private final synchronized List<Function2> snapshotListeners() {
      Collection<Function2> values = listeners.values();
      return CollectionUtils.toList(values);
   }

}
