/*
 * Serves several small factory and supplier interfaces from one class. The byte type fixed at
 * construction selects the behaviour in trimStackTrace, getPrimitive and getFlag, and the public
 * constants preset that byte for each use. Static helpers sit beside them: an AES-CMAC setup
 * check, a lazily created shared instance, Firebase Auth sign-in session preferences and their
 * clearing, and package signature lookup. The remaining interface methods ignore type and wrap or
 * delegate directly.
 */
package unnamed;

import livekit.org.webrtc.EglBase.ConfigBuilder;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TypeTag implements ByteConverter, StackTraceTrimmer, ComponentFactory, KeyManagerFactory, ServiceHook, PrimitiveFactory, ParameterFactory, SerializerFactory, FlagSupplier {
   public final byte type;
   /**
    * Set once by ensureInstance with type 0; stays null until that is called.
    */
   public static TypeTag lazyInstance = null;
   public static final TypeTag TYPE_1 = new TypeTag((byte) 1);
   public static final TypeTag TYPE_2 = new TypeTag((byte) 2);
   public static final TypeTag TYPE_3 = new TypeTag((byte) 3);
   public static final TypeTag TYPE_11 = new TypeTag((byte) 11);
   public static final TypeTag EXPERIMENT_FLAG = new TypeTag((byte) 12);
   public static final TypeTag MAX_TRIGGER_URIS_FLAG = new TypeTag((byte) 13);
   public static final TypeTag REALTIME_UPLOAD_INTERVAL_FLAG = new TypeTag((byte) 15);
   public static final TypeTag TEST_INT_FLAG = new TypeTag((byte) 16);
   public static final TypeTag MAX_QUEUE_TIME_FLAG = new TypeTag((byte) 17);
   public static final TypeTag TYPE_18 = new TypeTag((byte) 18);

   public TypeTag(byte type) {
      this.type = type;
   }

   /**
    * Proceeds only when FipsSupport.isCompatible(1) holds. It confirms the provider offers an
    * AESCMAC Mac, rethrowing NoSuchAlgorithmException as GeneralSecurityException, checks the key
    * parameters, builds an AES key spec from the key bytes, and returns a tag of type 23.
    * Otherwise the FIPS message is raised through DispatchingHandler.throwSecurityUnchecked.
    */
   public static TypeTag createAesCmac(CmacKeyData key, Provider provider) throws GeneralSecurityException {
      TypeTag tag = new TypeTag((byte)23);
      if(FipsSupport.isCompatible(1)) {
         try {
            Mac.getInstance("AESCMAC", provider);
         } catch (NoSuchAlgorithmException e) {
            throw new GeneralSecurityException("AES-CMAC not available.", e);
         }

         key.parameters.check();
         new SecretKeySpec(((ByteString2)key.keyBytes.value).bytes(), "AES");
         return tag;
      } else {
         DispatchingHandler.throwSecurityUnchecked("Cannot use AES-CMAC in FIPS-mode.");
         return null;
      }
   }

   /**
    * synchronized, so concurrent first calls still create a single instance.
    */
   public static synchronized void ensureInstance() {
      if (lazyInstance == null) {
         lazyInstance = new TypeTag((byte) 0);
      }
   }

      public static final SharedPreferences getSignInSessionPrefs(Context context, String str) {
          // One preferences file per str, named with the fixed prefix plus str; mode 0 is
          // Context.MODE_PRIVATE.
          return context.getSharedPreferences("com.google.firebase.auth.internal.browserSignInSessionStore." + str, 0);
      }

      /**
       * Removes every key found by getAll in one editor. apply updates memory at once and writes
       * to disk in the background.
       */
      public static void clearPreferences(SharedPreferences sharedPreferences) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (String key : sharedPreferences.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

   @Override
   public Class getValueClass() {
      return ByteBuffer.class;
   }

   @Override
   public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
      switch (this.type) {
          // Type 8 caps the trace at 1024 frames by keeping the first and last 512, e.g. 3000
          // frames keep 0–511 and 2488–2999. Shorter traces return unchanged.
          case 8:
              int maxElements = 1024;
              if (trace.length <= maxElements) return trace;
              StackTraceElement[] reduced = new StackTraceElement[maxElements];
              int half = maxElements / 2;
              System.arraycopy(trace, 0, reduced, 0, half);
              System.arraycopy(trace, trace.length - half, reduced, half, half);
              return reduced;
          default:
              {
                  // Collapses repeated frame sequences (recursion), keeping only a limited number of repeats.
                  HashMap<StackTraceElement, Integer> indexMap = new HashMap<>();
                  // indexMap holds the latest index of each frame. When a frame recurs at i after
                  // its last sighting at start, and the block from start up to i repeats right
                  // after i, that block is copied only while repeatCount is under 10, then skipped
                  // whole. Otherwise the frame is copied alone and repeatCount resets to 1. So A B
                  // A B C keeps all five frames, while twelve back-to-back A B pairs keep ten.
                  StackTraceElement[] buffer = new StackTraceElement[trace.length];
                  int bufferPos = 0;
                  int repeatCount = 1;
                  int last;
                  for (int i = 0; i < trace.length; i = last + 1) {
                      StackTraceElement element = trace[i];
                      Integer firstIndex = indexMap.get(element);
                      collapse: {
                          if (firstIndex != null) {
                              int start = firstIndex;
                              int length = i - start;
                              // A block that would run past the end of the trace is not compared,
                              // so its first frame is copied alone.
                              if (i + length <= trace.length) {
                                  int k = 0;
                                  while (true) {
                                      if (k >= length) {
                                          int count = i - firstIndex.intValue();
                                          if (repeatCount < 10) {
                                              System.arraycopy(trace, i, buffer, bufferPos, count);
                                              bufferPos += count;
                                              repeatCount++;
                                          }
                                          count--;
                                          last = count + i;
                                          break collapse;
                                      }
                                      if (!trace[start + k].equals(trace[i + k])) {
                                          break;
                                      }
                                      k++;
                                  }
                              }
                          }
                          buffer[bufferPos] = trace[i];
                          bufferPos++;
                          repeatCount = 1;
                          last = i;
                      }
                      indexMap.put(element, i);
                  }
                  StackTraceElement[] result = new StackTraceElement[bufferPos];
                  System.arraycopy(buffer, 0, result, 0, bufferPos);
                  // The original array is returned when nothing was collapsed; otherwise a copy
                  // sized to the kept frames.
                  return (bufferPos < trace.length) ? result : trace;
              }
      }
  }

  @Override
  public Object wrap(byte[] primitive) {
    // ByteBuffer.wrap shares the array rather than copying it, so later writes to primitive show
    // through the buffer; getValueClass reports ByteBuffer to match.
    ByteBuffer wrapped = ByteBuffer.wrap(primitive);
    return wrapped;
    }

      public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // GET_SIGNATURES asks for the signing certificates; an unknown package raises
        // NameNotFoundException to the caller.
        PackageInfo packageInfo = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
        );
        return packageInfo.signatures;
    }

   @Override
   public ResultSource getPrimitive(LibrarySharedState sharedState) throws GeneralSecurityException {
      // Type 20 builds through MacPrimitiveFactory; every other type uses CryptoPrimitiveFactory.
      switch(this.type) {
      case 20:
         return MacPrimitiveFactory.create(sharedState);
      default:
         return CryptoPrimitiveFactory.create(sharedState);
      }
   }

   @Override
   public Object wrapKeyset(ConfigBuilder keyset) {
        ProviderWrapper wrapper = new ProviderWrapper(keyset.getProvider(ComponentService.class));
        return wrapper;
    }

   @Override
   public KeyManagerHandle getKeyManager(ResultBundle bundle) throws GeneralSecurityException {
        KeyManagerHandle keyManager = KeyManagers.create(bundle);
        return keyManager;
    }

      @Override
      public Object getFlag() {
          // Each case calls its supplier's get before reading one flag from its FLAGS registry and
          // boxing the result. Types 12 and 13 read booleans, 15 and 17 read longs, 16 reads a
          // long narrowed to int, and any other type reads the cached flag value.
          switch (this.type) {
              case 12:
                  {
                      ExperimentFlags.SUPPLIER.get();
                      boolean value = (Boolean) ExperimentFlagValues.FLAGS.booleanFlag(6, "45784434", false).get();
                      return new Boolean(value);
                  }
              case 13:
                  {
                      List registered = FlagRegistry.ENTRIES;
                      AttributionFlags.SUPPLIER.get();
                      return (Boolean) AttributionFlagValues.FLAGS.booleanFlag(2,
                              "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
                  }
              case 15:
                  {
                      List registered = FlagRegistry.ENTRIES;
                      UploadFlags.SUPPLIER.get();
                      return (Long) UploadFlagValues.FLAGS.longFlag(32, "measurement.upload.realtime_upload_interval", 10000L).get();
                  }
              case 16:
                  {
                      List registered = FlagRegistry.ENTRIES;
                      TestFlags.SUPPLIER.get();
                      // The long is cast to int, so a value outside the int range wraps, e.g. 2^32
                      // + 5 gives 5.
                      return (int) ((Long) TestFlagValues.FLAGS.longFlag(3, "measurement.test.int_flag", -2L).get()).longValue();
                  }
              case 17:
                  {
                      List registered = FlagRegistry.ENTRIES;
                      UploadFlags.SUPPLIER.get();
                      return (Long) UploadFlagValues.FLAGS.longFlag(62, "measurement.rb.attribution.max_queue_time", 864000000L).get();
                  }
              default:
                  {
                      List registered = FlagRegistry.ENTRIES;
                      CachedFlagValues cached = (CachedFlagValues) CachedFlags.SUPPLIER.delegate.instance;
                      return (Boolean) CachedFlagValues.FLAG.get();
                  }
          }
      }
}
