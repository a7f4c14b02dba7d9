/*
 * Shares one AudioSwitchHandler among several owners and counts them by identity. The first owner
 * to acquire sets the profile and scenario, configures routing and starts switching. The last
 * owner to release stops it and clears the scenario, the profile and the speaker override.
 * Device-change callbacks fan out to listeners registered per owner, and reapply re-runs the
 * configuration and picks the best available device for the current scenario. Instance methods
 * that touch the collections are synchronized; the volatile fields can be read without the lock.
 */
package com.calbetro.rtc;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import com.twilio.audioswitch.AudioDevice;
import io.livekit.android.audio.AudioHandler;
import io.livekit.android.audio.AudioSwitchHandler;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SharedAudio {
   public static final SharedAudio INSTANCE = new SharedAudio();
   /**
    * Created on first use and kept for the life of the process; stop doesn't discard it.
    */
   private static AudioSwitchHandler switcher;
   /**
    * Set semantics make a repeated acquire by the same owner count once.
    */
   private static final LinkedHashSet<Object> holders = new LinkedHashSet<>();
   private static volatile AppAudioScenario activeScenario;
   private static volatile AudioProfileSettings activeProfile;
   private static volatile Boolean preferSpeaker;
   /**
    * Keyed by owner, so listening again replaces that owner's earlier handler.
    */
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
    * Nothing is acquired until LiveKit calls start; stop releases only this owner.
    */
   public final AudioHandler handlerFor(final Context context, final Object owner, final AppAudioScenario scenario, final AudioProfileSettings profile) {
      return new AudioHandler() {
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

   public final synchronized void listen(Object owner, Function2<? super List<? extends AudioDevice>, ? super AudioDevice, Unit> handler) {
      listeners.put(owner, handler);
   }

   public final synchronized void unlisten(Object owner) {
      listeners.remove(owner);
   }

   public final synchronized void reapply(Context context) {
      AppAudioScenario scenario = activeScenario;
      if (scenario != null) {
         // With no active scenario (nobody holds audio), reapply does nothing.
         AudioSwitchHandler sw = this.switcher(context);
         this.configure(sw, scenario);
         List candidates = sw.getPreferredDeviceList();
         if (candidates == null) {
            return;
         }

         // first preferred device type that is available right now
         AudioDevice chosen = null;
         // Candidates list Bluetooth and wired, then speaker and earpiece in preference order.
         for (Object candidate : candidates) {
            // The first preferred type with any available device wins, e.g. a connected wired
            // headset beats the speaker.
            AudioDevice match = firstAvailable(sw, (Class) candidate);
            if (match != null) {
               chosen = match;
               break;
            }
         }

         if (chosen != null) {
            sw.selectDevice(chosen);
         }
      }

   }

   /**
    * Returns the first available device of that class in the handler's order, or null when none
    * matches.
    */
   private static AudioDevice firstAvailable(AudioSwitchHandler sw, Class type) {
      Iterator iterator = sw.getAvailableAudioDevices().iterator();
      while (iterator.hasNext()) {
         AudioDevice device = (AudioDevice) iterator.next();
         if (type.isInstance(device)) {
            return device;
         }
      }

      return null;
   }

   public final synchronized AudioSwitchHandler switcher(Context context) {
      AudioSwitchHandler sw = switcher;
      if (sw == null) {
         sw = new AudioSwitchHandler(Objects.requireNonNull(context.getApplicationContext()));
         switcher = sw;
         // device changes are forwarded to every registered listener
         sw.setAudioDeviceChangeListener((devices, selected) -> {
            for (Function2 listener : INSTANCE.snapshotListeners()) {
               listener.invoke(devices, selected);
            }
            return Unit.INSTANCE;
         });
      }

      return sw;
   }

   private final void configure(AudioSwitchHandler sw, AppAudioScenario scenario) {
      AudioProfileSettings profile = activeProfile;
      boolean normal = profile != null ? profile.getNormalMode() : false;
      // A normal-mode profile or the MEDIA scenario takes the first value of each pair below.
      boolean media = normal || scenario == AppAudioScenario.MEDIA;
      sw.setAudioMode(normal ? 0 : (media ? MicCapture.INSTANCE.mediaMode() : 3));
      sw.setAudioStreamType(media ? 3 : 0);
      sw.setAudioAttributeUsageType(media ? 1 : 2);
      sw.setAudioAttributeContentType(media ? 2 : 1);
      // from here on: whether the speaker goes before the earpiece
      Boolean prefer = preferSpeaker;
      // The override wins over the profile's earpieceFirst, which wins over the media flag; e.g. a
      // non-MEDIA scenario with no profile and no override puts the earpiece first.
      if (prefer != null) {
         media = prefer;
      } else {
         AudioProfileSettings current = activeProfile;
         if (current != null) {
            media = !current.getEarpieceFirst();
         }
      }

      List order = media ? CollectionsKt.listOf(new Class[]{AudioDevice.Speakerphone.class, AudioDevice.Earpiece.class}) : CollectionsKt.listOf(new Class[]{AudioDevice.Earpiece.class, AudioDevice.Speakerphone.class});
      Collection external = CollectionsKt.listOf(new Class[]{AudioDevice.BluetoothHeadset.class, AudioDevice.WiredHeadset.class});
      // Bluetooth and wired headsets always come before the built-in outputs.
      sw.setPreferredDeviceList(CollectionsKt.plus(external, order));
   }

   final synchronized void acquire(Context context, Object owner, AppAudioScenario scenario, AudioProfileSettings profile) {
      if (holders.add(owner)) {
         AudioSwitchHandler sw = this.switcher(context);
         // Only the first holder's profile and scenario are applied; later holders' values are
         // ignored.
         if (holders.size() == 1) {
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

   final synchronized void release(Object owner) {
      if (holders.remove(owner)) {
         // Resetting preferSpeaker here keeps an override from carrying into the next session.
         if (holders.isEmpty()) {
            AudioSwitchHandler sw = switcher;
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
      // The copy lets listeners run without the map being iterated, so a listener can call listen
      // or unlisten.
      return CollectionsKt.toList(values);
   }

}
