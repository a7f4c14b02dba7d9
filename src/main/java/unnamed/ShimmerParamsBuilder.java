/*
 * Provides, behind the shared type byte and state, a shimmer gradient setup, accessors into a
 * MeasurementService, a lazily filled keyed cache, a queue capped at 20 entries, list-backed
 * items, and stream and window-inset stubs. For shimmer, applyTypedArray copies each style
 * attribute present into the ShimmerConfig, rejecting negative sizes and times, and returns
 * copy(). buildShimmerParams turns the config's colors, intensity and dropoff into four gradient
 * colors and four stops. The MeasurementService accessors read parts of the service, some after an
 * initialization check. Which methods work depends on the constructor used, since each method
 * reads state through its own cast.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;
import android.content.res.TypedArray;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One class serves several roles, chosen by type. state holds a HashMap (5), a ShimmerConfig (7),
 * a bounded ArrayDeque (other one-arg types), a MeasurementService (10) or whatever the two-arg
 * constructor gets. Each method casts state to the type its own role needs, so calling a method of
 * another role throws ClassCastException. A subclass overrides the methods of its own role; the
 * others throw UnsupportedOperationException.
 */
public abstract class ShimmerParamsBuilder implements StreamDescriptor, Provider2, AppDependencies {
   /**
    * Set by every constructor. The one-arg constructor uses it to pick the state object, and
    * toString reads it to decide its output.
    */
   public final byte type;
   /**
    * Not final. The (byte, boolean) constructor leaves it null, so role methods that dereference
    * it throw NullPointerException until it is assigned.
    */
   public Object state;

   public ShimmerParamsBuilder(byte type) {
      this.type = type;
      switch (type) {
         case 5:
            this.state = new HashMap();
            return;
         case 7:
            this.state = new ShimmerConfig();
            return;
         default:
            // 20 is only the starting capacity; the size limit itself is enforced by addLimited.
            this.state = new ArrayDeque(20);
            return;
      }
   }

   /**
    * Depends on spaceLeft2, which throws here, so this works only where a subclass overrides
    * spaceLeft2. A positive remainder such as 3 reports the first error, a negative one such as -2
    * reports the second, and exactly 0 returns quietly.
    */
   public void checkSpaceFullyUsed() {
      if (this.spaceLeft2() > 0) {
         ErrorLog.stateError("Did not write as much data as expected.");
      } else {
         if (this.spaceLeft2() >= 0) {
            return;
         }

         ErrorLog.stateError("Wrote more data than expected.");
      }

   }

   public void checkWorkerThread() {
      CrashReportingHost host = ((MeasurementService) this.state).reportingHost;
      // The host is checked for initialization before its thread check is called.
      MeasurementService.checkInitialized(host);
      host.verifyThread();
   }

   /**
    * Unlike getPreferences and getRepository, this accessor and the getDatabase and getContext
    * accessors return the field without an initialization check.
    */
   @Override
   public NetworkClient getNetworkClient() {
      return ((MeasurementService) this.state).networkClient;
   }

   @Override
   public LogSink getPreferences() {
      LogSink sink = ((MeasurementService) this.state).logSink;
      MeasurementService.checkInitialized(sink);
      return sink;
   }

   @Override
   public StableIdPolicy getDatabase() {
      return ((MeasurementService) this.state).idPolicy;
   }

   @Override
   public CrashReportingHost getRepository() {
      CrashReportingHost host = ((MeasurementService) this.state).reportingHost;
      MeasurementService.checkInitialized(host);
      return host;
   }

   @Override
   public Context getContext() {
      return ((MeasurementService) this.state).context;
   }

   /**
    * Rewrites the config's own color and position arrays in place and returns that same config, so
    * any caller already holding it sees the new values.
    */
   public ShimmerConfig buildShimmerParams() {
      ShimmerConfig config = (ShimmerConfig) this.state;
      boolean radial = config.radial;
      int[] colors = config.colors;
      if (!radial) {
         // The linear order is base, highlight, highlight, base, so the bright band sits in the
         // middle with the base color at both edges.
         int baseColor = colors[0] = config.baseColor;
         colors[2] = colors[1] = config.highlightColor;
         colors[3] = baseColor;
      } else {
         // The radial order is highlight, highlight, base, base: bright at the center and fading
         // outward.
         colors[1] = colors[0] = config.highlightColor;
         colors[3] = colors[2] = config.baseColor;
      }

      float[] positions = config.positions;
      if (!radial) {
         // Linear stops are symmetric around 0.5 and clamped to [0, 1]. Example with intensity 0
         // and dropoff 0.5: 0.25, 0.4995, 0.5005, 0.75.
         positions[0] = Math.max((1.0F - config.intensity - config.dropoff) / 2.0F, 0.0F);
         // The 0.001 offset keeps the two inner stops apart even when intensity is 0.
         positions[1] = Math.max((1.0F - config.intensity - 0.001F) / 2.0F, 0.0F);
         positions[2] = Math.min((config.intensity + 1.0F + 0.001F) / 2.0F, 1.0F);
         positions[3] = Math.min((config.intensity + 1.0F + config.dropoff) / 2.0F, 1.0F);
         return config;
      }

      // Radial example with intensity 0.2 and dropoff 0.5: stops 0, 0.2, 0.7, 1; larger sums are
      // clamped to 1.
      positions[0] = 0.0F;
      positions[1] = Math.min(config.intensity, 1.0F);
      positions[2] = Math.min(config.intensity + config.dropoff, 1.0F);
      positions[3] = 1.0F;
      return config;
   }

   /**
    * Reads only attributes present in the array, so absent ones keep the config's current values.
    * On an invalid value it reports the error and returns null, and attributes read before that
    * one stay applied to the config. On success it ends in copy(), which throws unless a subclass
    * overrides it.
    */
   public ShimmerParamsBuilder applyTypedArray(TypedArray array) {
      ShimmerConfig config = (ShimmerConfig) this.state;
      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_clip_to_children)) {
         config.clipToChildren = array.getBoolean(ShimmerStyleable.ShimmerFrameLayout_shimmer_clip_to_children, config.clipToChildren);
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_auto_start)) {
         config.autoStart = array.getBoolean(ShimmerStyleable.ShimmerFrameLayout_shimmer_auto_start, config.autoStart);
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_base_alpha)) {
         float baseAlpha = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3F);
         // Replaces only the alpha byte. The value is clamped to [0, 1], scaled to 0–255 and
         // shifted into the top 8 bits, while the mask keeps the RGB part. For 0.5, (int) 127.5
         // gives 127, stored as 0x7F.
         config.baseColor = (int)(255.0F * Math.min(1.0F, Math.max(0.0F, baseAlpha))) << 24 | config.baseColor & 16777215;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
         float highlightAlpha = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1.0F);
         float clampedAlpha = Math.min(1.0F, Math.max(0.0F, highlightAlpha));
         config.highlightColor = (int)(255.0F * clampedAlpha) << 24 | config.highlightColor & 16777215;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_duration)) {
         // Read as an int and widened to long; the current duration, cast to int, is the fallback.
         long duration = (long) array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_duration, (int) config.animationDuration);
         // Zero is allowed; only negative durations, and below, negative repeat delays, are
         // rejected.
         if (duration < 0L) {
            ErrorLog.argumentError(TextFormat.withLong(duration, "Given a negative duration: "));
            return null;
         }

         config.animationDuration = duration;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_count)) {
         config.repeatCount = array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_count, config.repeatCount);
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_delay)) {
         long repeatDelay = (long) array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_delay, (int) config.repeatDelay);
         if (repeatDelay < 0L) {
            ErrorLog.argumentError(TextFormat.withLong(repeatDelay, "Given a negative repeat delay: "));
            return null;
         }

         config.repeatDelay = repeatDelay;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_mode)) {
         config.repeatMode = array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_repeat_mode, config.repeatMode);
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_direction)) {
         // Only 1, 2 and 3 are kept; any other value, such as 7, becomes 0.
         int direction = array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_direction, config.direction);
         if (direction != 1) {
            if (direction != 2) {
               if (direction != 3) {
                  config.direction = 0;
               } else {
                  config.direction = 3;
               }
            } else {
               config.direction = 2;
            }
         } else {
            config.direction = 1;
         }
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_shape)) {
         int currentShape;
         // The current shape, 1 for radial and 0 for linear, is the fallback.
         if (config.radial) {
            currentShape = 1;
         } else {
            currentShape = 0;
         }

         int shape = array.getInt(ShimmerStyleable.ShimmerFrameLayout_shimmer_shape, currentShape);
         // Only 1 selects radial; 0, 2 or any other value selects linear.
         if (shape != 1) {
            config.radial = false;
         } else {
            config.radial = true;
         }
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_dropoff)) {
         float dropoff = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_dropoff, config.dropoff);
         // Dropoff, intensity and both ratios reject negatives but accept 0; tilt, further below,
         // takes any value.
         if (dropoff < 0.0F) {
            ActionDispatcher.throwFormatted("Given invalid dropoff value: ", dropoff);
            return null;
         }

         config.dropoff = dropoff;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_width)) {
         // getDimensionPixelSize converts the dimension to whole pixels, and a negative result is
         // rejected.
         int width = array.getDimensionPixelSize(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_width, config.fixedWidth);
         if (width < 0) {
            ErrorLog.argumentError(HashUtil.withInt(width, "Given invalid width: "));
            return null;
         }

         config.fixedWidth = width;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_height)) {
         int height = array.getDimensionPixelSize(ShimmerStyleable.ShimmerFrameLayout_shimmer_fixed_height, config.fixedHeight);
         if (height < 0) {
            ErrorLog.argumentError(HashUtil.withInt(height, "Given invalid height: "));
            return null;
         }

         config.fixedHeight = height;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_intensity)) {
         float intensity = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_intensity, config.intensity);
         if (intensity < 0.0F) {
            ActionDispatcher.throwFormatted("Given invalid intensity value: ", intensity);
            return null;
         }

         config.intensity = intensity;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_width_ratio)) {
         float widthRatio = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_width_ratio, config.widthRatio);
         if (widthRatio < 0.0F) {
            ActionDispatcher.throwFormatted("Given invalid width ratio: ", widthRatio);
            return null;
         }

         config.widthRatio = widthRatio;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_height_ratio)) {
         float heightRatio = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_height_ratio, config.heightRatio);
         if (heightRatio < 0.0F) {
            ActionDispatcher.throwFormatted("Given invalid height ratio: ", heightRatio);
            return null;
         }

         config.heightRatio = heightRatio;
      }

      if (array.hasValue(ShimmerStyleable.ShimmerFrameLayout_shimmer_tilt)) {
         config.tilt = array.getFloat(ShimmerStyleable.ShimmerFrameLayout_shimmer_tilt, config.tilt);
      }

      // The base copy() throws UnsupportedOperationException, so a subclass in the shimmer role
      // must override it for this call to succeed.
      return this.copy();
   }

   @Override
   public StreamFormat getFormat() { throw new UnsupportedOperationException(); }

   /**
    * Returns state itself, not a copy, so callers change the stored list directly. It works only
    * when state is a List, which the ArrayDeque made by the one-arg constructor is not.
    */
   @Override
   public List getItems() {
      return (List) this.state;
   }

   /**
    * Always throws here; checkSpaceFullyUsed relies on a subclass overriding it.
    */
   public int spaceLeft2() {
      throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
   }

   @Override
   public boolean isEnabled() {
      List items = (List) this.state;
      // True for no items or one trivial item; two items give false even if both are trivial.
      return items.isEmpty() || items.size() == 1 && ((ValueEntry) items.get(0)).isTrivial();
   }

   /**
    * Builds a value at most once per key while holding the map's lock; later calls get the stored
    * value.
    */
   public Object getOrPut(Object key) {
      Object existing;
      synchronized ((HashMap) this.state) {
         // Uses containsKey rather than a null check on get, so a stored null counts as present
         // and is returned instead of rebuilt.
         if (!((HashMap) this.state).containsKey(key)) {
            // createValue runs while the lock is held, so other callers wait for it. The base
            // version throws, so nothing is stored.
            Object created = this.createValue(key);
            ((HashMap) this.state).put(key, created);
            return created;
         }

         existing = ((HashMap) this.state).get(key);
      }

      return existing;
   }

   public Object createValue(Object key) { throw new UnsupportedOperationException(); }

   public String getStyleClassName() {
      return "androidx.core.app.NotificationCompat$BigPictureStyle";
   }

   public Map getDefaultAttributes() {
      return Collections.EMPTY_MAP;
   }

   /**
    * Once 20 items are queued, further items are dropped without notice. ArrayDeque.offer rejects
    * null with NullPointerException.
    */
   public void addLimited(ProviderInterface item) {
      ArrayDeque queue = (ArrayDeque) this.state;
      if (queue.size() < 20) {
         queue.offer(item);
      }
   }

   @Override
   public String toString() {
      switch(this.type) {
         // Type 1 prints "values=[...]" when the list has entries and an empty string otherwise;
         // every other type uses Object's form.
         case 1:
            StringBuilder builder = new StringBuilder();
            List values = (List) this.state;
            if (!values.isEmpty()) {
               builder.append("values=");
               builder.append(Arrays.toString(values.toArray()));
            }

            return builder.toString();
         default:
            return super.toString();
      }
   }

   /**
    * Ignores the parameters. State must be a SourceFactory, and each call makes a new loader.
    */
   @Override
   public ResourceLoader createHandler(ParametersBuilder parameters) {
      return new DelegatingLoader((SourceFactory) this.state, (byte) 2);
   }

   public ShimmerParamsBuilder copy() { throw new UnsupportedOperationException(); }

   public ProtoMessage parseFrom(ByteString bytes) throws InvalidProtocolBufferException { throw new UnsupportedOperationException(); }

   public void validate(ProtoMessage message) throws InvalidAlgorithmParameterException { throw new UnsupportedOperationException(); }

   /**
    * Stores state as given, with no check that it suits the type.
    */
   public ShimmerParamsBuilder(Object state, byte type) {
      this.type = type;
      this.state = state;
   }

   public ShimmerParamsBuilder(MeasurementService service) {
      this.type = 10;
      // A null service is rejected here with NullPointerException.
      Preconditions.checkNotNull(service);
      this.state = service;
   }

   /**
    * The flag is not used, and state stays null.
    */
   public ShimmerParamsBuilder(byte type, boolean unused) {
      this.type = type;
   }

   public void addListener(WindowInsetsAnimationCompat holder) { throw new UnsupportedOperationException(); }

   public void removeListener(WindowInsetsAnimationCompat holder) { throw new UnsupportedOperationException(); }

   public PairHolder dispatchEvent(WindowInsetsAnimationCompat holder, PairHolder pair) { throw new UnsupportedOperationException(); }

   public WindowInsetsCompat applyWindowInsets(WindowInsetsCompat insets, List items) { throw new UnsupportedOperationException(); }

   public void writeRawByte(byte value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawBoolean(byte value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawShort(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeTagged(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawInt(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeFixed64Field(int fieldNumber, long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeUInt64Raw(long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawBytes(byte[] value, int offset, int length) throws IOException { throw new UnsupportedOperationException(); }

   public void writeInt32Field(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeUInt32(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeSInt32(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeFixed32(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeUInt64(int fieldNumber, long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeInt64Field(int fieldNumber, long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeSInt64(int fieldNumber, long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeFixed64(int fieldNumber, int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeBool(int fieldNumber, boolean value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeString(int fieldNumber, String value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeBytes(int fieldNumber, ByteString value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeByteArray(int fieldNumber, byte[] value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeMessage(int fieldNumber, EncodedMessage value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeStringNoTag(int fieldNumber, String value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeBoolNoTag(int fieldNumber, boolean value) throws IOException { throw new UnsupportedOperationException(); }

   public ProtoMessage wrapSource(ProtoMessage message) { throw new UnsupportedOperationException(); }

   public void writeInt32NoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeUInt32NoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeSInt32NoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeFixed32NoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeInt64NoTag(long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeUInt64NoTag(long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeSInt64NoTag(long value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeFixed64NoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeMessageNoTag(EncodedMessage value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeEnumNoTag(int value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawString(String value) throws IOException { throw new UnsupportedOperationException(); }

   public void writeRawMessage(AbstractMessageLite value) throws IOException { throw new UnsupportedOperationException(); }

   public void setCallback(CallbackTarget callback) { throw new UnsupportedOperationException(); }
}
