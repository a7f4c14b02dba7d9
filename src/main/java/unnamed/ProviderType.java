/*
 * A single class implements many unrelated callback, factory and parser interfaces, and the byte
 * `kind` chosen at construction decides which branch runs in the methods that switch on it. Kind
 * 10 only changes `toString`, kind 18 changes primitive wrapping, kinds 13 to 17 pick a flag in
 * `buildFlagDefaults`, and kinds 1 and 3 pick a component in `createComponent`. Every other value
 * falls through to the default branches. Most methods stand alone, and the only shared state they
 * touch is the static `SharedHelper.instance` used by `getInstance`.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Response;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import org.json.JSONObject;

public class ProviderType implements Encoder, Unwrapper, BufferDecoder, Resolver,
		ValueConverter2, Callback, KeyFactory, KeyCreator, Probe, Merger, Parser {

	public static final ProviderType TYPE_1 = new ProviderType((byte) 1);
	/**
	 * These six constants share kind 2, which no switch here matches, so they behave identically
	 * but are still distinct objects under identity comparison.
	 */
	public static final ProviderType TYPE_2A = new ProviderType((byte) 2),
			TYPE_2B = new ProviderType((byte) 2),
			TYPE_2C = new ProviderType((byte) 2),
			TYPE_2D = new ProviderType((byte) 2),
			TYPE_2E = new ProviderType((byte) 2),
			TYPE_2F = new ProviderType((byte) 2);
	public static final ProviderType TYPE_3 = new ProviderType((byte) 3);
	public static final ProviderType TYPE_12 = new ProviderType((byte) 12),
			TYPE_13 = new ProviderType((byte) 13), TYPE_14 = new ProviderType((byte) 14),
			TYPE_15 = new ProviderType((byte) 15), TYPE_16 = new ProviderType((byte) 16),
			TYPE_17 = new ProviderType((byte) 17);

	// Selects which behaviour the shared interface methods below use.
	public final byte kind;

	/**
	 * Any byte is accepted; values without a matching case simply take each method's default
	 * branch.
	 */
	public ProviderType(byte b) {
		this.kind = b;
	}

	@Override
	public String toString() {
		// None of the constants declared here has kind 10, so they all print the default object
		// string.
		switch (kind) {
		case 10:
			return "SharingStarted.Eagerly";
		default:
			return super.toString();
		}
	}

	/**
	 * True only when the instance is a `SpecialKind` subclass; the `kind` byte plays no part.
	 */
	public boolean isSpecialType() {
		return this instanceof SpecialKind;
	}

	@Override
	public SequenceCreator convert(ConversionInput input) {
		return new StartSequence(Position.START, (byte) 1);
	}

	/**
	 * The unchecked cast to `T` lets a checked exception leave without a `throws` clause, and the
	 * declared return type lets callers write `throw rethrow(...)` so the compiler treats that
	 * branch as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	@Override
	public Object getCipher(String str, Provider provider) {
		// A null provider uses the platform's default provider lookup; any failure, including
		// checked security exceptions, is rethrown unchanged through `rethrow`.
		try {
			return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void logUnexpectedError(RequestError error) {
		Log.e("e64", "Got unexpected exception: " + error);
	}

	@Override
	public ResultSource parseKey(SerializedKey serialized) throws GeneralSecurityException {
		return KeyParsing.parse(serialized);
	}

	@Override
	public Object wrapPrimitive(ResultSource key) {
		// Kind 18 builds a CMAC primitive and every other kind an HMAC tagger, so a key of the
		// other class fails with a ClassCastException at the cast.
		switch (kind) {
		case 18:
			return CmacWrapper.wrap((CmacKey) key);
		default:
			return new HmacTagger((HmacKey) key);
		}
	}

	@Override
	public Resource decodeBuffer(Resource resource, BufferOptions options) {
		// `asReadOnlyBuffer` shares the content but has its own position and limit, so copying it
		// leaves the source buffer's position untouched.
		ByteBuffer buffer = ((FrameAnimationLoader) ((AnimatedDrawable) resource.get())
				.state.loader).frameSource.data.asReadOnlyBuffer();
		return new ByteResult(FileBuffers.toByteArray(buffer));
	}

	/**
	 * A null `paramSet` gives an empty bundle, and a spec with neither a value nor paths adds
	 * nothing.
	 */
	public static Bundle collectParams(ParamSet paramSet, View view, View view2) {
		Bundle bundle = new Bundle();
		if (paramSet != null) {
			for (ParamSpec spec : (List<ParamSpec>) Collections.unmodifiableList(paramSet.params)) {
				ArrayList nodes;
				String value = spec.value;
				ArrayList paths = spec.paths;
				String name = spec.name;
				// A literal value wins over view lookup, and a later spec with the same name
				// overwrites an earlier entry.
				if (value.length() > 0) {
					bundle.putString(name, spec.value);
				} else if (paths.size() > 0) {
					// Type "relative" searches from `view2`, and any other type searches from
					// `view`.
					if (spec.type.equals("relative")) {
						nodes = ViewFinder.find(view2, paths, 0, -1, view2.getClass().getSimpleName());
					} else {
						nodes = ViewFinder.find(view, paths, 0, -1, view.getClass().getSimpleName());
					}
					// Only the first found node with non-empty text is stored; the loop stops
					// there.
					for (Object node : nodes) {
						ViewNode viewNode = (ViewNode) node;
						if (viewNode.text() != null) {
							String text = TextUtil.text(viewNode.text());
							if (text.length() > 0) {
								bundle.putString(name, text);
								break;
							}
						}
					}
				}
			}
		}
		return bundle;
	}

	@Override
	public ResultBundle createKeyData(KeyParameters parameters) throws GeneralSecurityException {
		// `parameters` must be ChaCha20Poly1305Parameters or the cast throws; its variant is
		// serialized into the key data.
		ResultBundle bundle = ResultBundle.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key",
				ProtoUtil.toBytes(((ChaCha20Poly1305Parameters) parameters).variant), RegistryHolder.get().toHash());
		return bundle;
	}

	@Override
	public void handleProfileJson(JSONObject json) {
		String id;
		// With org.json, `optString` returns an empty string for a missing key, so `id` is null
		// only when `json` is null.
		if (json != null) {
			id = json.optString("id");
		} else {
			id = null;
		}
		if (id != null) {
			// For the same reason `link` is never null here, while `picture` can be null because
			// its fallback is null.
			String link = json.optString("link");
			String picture = json.optString("profile_picture", null);
			UserProfile profile = new UserProfile(id, json.optString("first_name"), json.optString("middle_name"),
					json.optString("last_name"), json.optString("name"),
					link != null ? Uri.parse(link) : null,
					picture != null ? Uri.parse(picture) : null);
			ParametersBuilder.DEFAULT.get().save(profile, true);
		}
	}

	@Override
	public ProbeResult probeVersion(Context context, String name, VersionProbe versionProbe) {
		// For example, a primary result of 2 sets status -1 and skips the secondary probe. A
		// primary of 0 with a secondary of 5 sets status 1. Both zero leave status at its initial
		// value.
		ProbeResult probeResult = new ProbeResult();
		probeResult.primary = versionProbe.probePrimary(context, name);
		if (probeResult.primary != 0) {
			probeResult.status = -1;
		} else {
			probeResult.secondary = versionProbe.probeSecondary(context, name, true);
			if (probeResult.secondary != 0) {
				probeResult.status = 1;
			}
		}
		return probeResult;
	}

	@Override
	public void onFailure(Call apiCall, Throwable throwable) {
	}

	@Override
	public void onResponse(Call apiCall, Response apiResponse) {
	}

	public void applyOffset(float f, float f2, float f3, ArcPathBuilder arcPathBuilder) {
		arcPathBuilder.lineTo(f, 0.0f);
	}

	public synchronized SharedHelper getInstance() {
		SharedHelper helper = null;
		SharedHelper current = null;
		// Once `SharedHelper` appears in `reportedObjects`, every guarded read and write is
		// skipped and the method returns null.
		if (!CrashGuard.reportedObjects.contains(SharedHelper.class)) {
			try {
				current = SharedHelper.instance;
			} catch (Throwable e) {
				CrashGuard.reportCrash(SharedHelper.class, e);
			}
		}
		if (current == null) {
			SharedHelper created = new SharedHelper();
			if (!CrashGuard.reportedObjects.contains(SharedHelper.class)) {
				try {
					SharedHelper.instance = created;
				} catch (Throwable e2) {
					CrashGuard.reportCrash(SharedHelper.class, e2);
				}
			}
		}
		// Returning a fresh read rather than `created` yields whatever instance is stored at that
		// point.
		if (!CrashGuard.reportedObjects.contains(SharedHelper.class)) {
			try {
				helper = SharedHelper.instance;
			} catch (Throwable e3) {
				CrashGuard.reportCrash(SharedHelper.class, e3);
			}
		}
		return helper;
	}

	@Override
	public Object buildFlagDefaults() {
		// Each flag branch calls its holder supplier first and then reads one flag, returning its
		// default when the flag is unset.
		switch (this.kind) {
		case 13: {
			ExperimentFlagsHolder.SUPPLIER.get();
			return new Boolean(((Boolean) FlagProvider.FLAGS.booleanFlag(14, "45770417", true).get()).booleanValue());
		}
		case 14: {
			List entries = FlagCatalog.ENTRIES;
			MeasurementFlagsHolder.SUPPLIER.get();
			return (String) MeasurementFlagProvider.FLAGS.stringFlag(47, "45787041",
					"com.example.app1:100,com.example.app2:100,com.example.app3:100").get();
		}
		case 15: {
			List entries = FlagCatalog.ENTRIES;
			ConsentFlagProvider provider = (ConsentFlagProvider) ConsentFlagsHolder.SUPPLIER.delegate.value;
			return (Boolean) ConsentFlagProvider.FLAGS.booleanFlag(1, "45847121", false).get();
		}
		case 16: {
			List entries = FlagCatalog.ENTRIES;
			MeasurementFlagsHolder.SUPPLIER.get();
			// The long flag is narrowed to int by a plain cast, so values outside int range wrap
			// around.
			return Integer.valueOf((int) ((Long) MeasurementFlagProvider.FLAGS
					.longFlag(22, "measurement.audience.filter_result_max_count", 200L).get()).longValue());
		}
		case 17: {
			List entries = FlagCatalog.ENTRIES;
			MeasurementFlagsHolder.SUPPLIER.get();
			return (String) MeasurementFlagProvider.FLAGS
					.stringFlag(61, "measurement.rb.attribution.uri_authority", "google-analytics.com").get();
		}
		default:
			// The set receives four built configurations differing in key and IV sizes, plus a
			// template wrapper and a pool of 64, and it is returned unmodifiable.
			Set registered = SetRegistry.defaults;
			HashSet hashSet = new HashSet();
			BuilderHolder holder = new BuilderHolder((byte) 3);
			holder.reset();
			holder.setKeySize(16);
			holder.applyDefaults();
			BufferFactory buffer = BufferFactory.EMPTY_BUFFER;
			holder.buffer = buffer;
			hashSet.add(holder.build());
			BuilderHolder holder2 = new BuilderHolder((byte) 3);
			holder2.reset();
			holder2.setKeySize(32);
			holder2.applyDefaults();
			holder2.buffer = buffer;
			hashSet.add(holder2.build());
			ConfigBuilder k = new ConfigBuilder((byte) 10);
			k.setKeySize(16);
			k.setSaltSize(32);
			k.setIvSize(16);
			k.setTagSize(16);
			AesEaxVariant aesEaxVariant = AesEaxVariant.DEFAULT;
			OutputPrefixType outputPrefixType = OutputPrefixType.NO_PREFIX_2;
			k.aead = aesEaxVariant;
			k.prefix = outputPrefixType;
			hashSet.add(k.build());
			ConfigBuilder k2 = new ConfigBuilder((byte) 10);
			k2.setKeySize(32);
			k2.setSaltSize(32);
			k2.setIvSize(32);
			k2.setTagSize(16);
			k2.aead = aesEaxVariant;
			k2.prefix = outputPrefixType;
			hashSet.add(k2.build());
			hashSet.add(new KeyTemplateWrapper(Modes.STANDARD));
			hashSet.add(new BufferPool(64, BufferFactory.POOLED));
			return Collections.unmodifiableSet(hashSet);
		}
	}

	@Override
	public Object createComponent(ConfigBuilder k) {
		// Kind 3 resolves `AnalyticsApi` from the builder, kind 1 resolves an Executor qualified
		// by `DispatcherQualifier`, and all other kinds delegate to the analytics connector
		// registrar.
		switch (kind) {
		case 3:
			return new AnalyticsHandler((AnalyticsApi) k.get(AnalyticsApi.class));
		case 1:
			Object executor = k.getQualified(new Dependency(DispatcherQualifier.class, Executor.class));
			return new CoroutineDispatcher((Executor) executor);
		default:
			return AnalyticsConnectorRegistrar.zza(k);
		}
	}
}
