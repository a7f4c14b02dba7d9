/*
 * Immutable value describing one camera session graph. The constructor stores the caller's id,
 * streams, session settings, default parameters, listeners and flags, fixes the required
 * parameters to an empty map and creates a fresh metadata transform. equals, hashCode and toString
 * walk the fields in one order. hashCode and toString also account for values held as constants
 * rather than fields: default template 1, and the null backend id and custom backend.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CameraConfig4 {
	public final String cameraId;
	/**
	 * These raw-typed lists are compared with List.equals, so element order matters for equality.
	 */
	public final List streams;
	public final List exclusiveGroups;
	public final ArrayList input;
	public final StreamConfig postviewStream;
	public final int sessionTemplate;
	public final Map sessionParameters;
	public final int sessionMode;
	public final Map defaultParameters;
	public final List defaultListeners;
	public final List graphStateListeners;
	/**
	 * Set only in the constructor, and always to EmptyMaps.EMPTY; no argument feeds it.
	 */
	public final Map requiredParameters;
	/**
	 * Each instance builds its own MetadataTransform, so whether two configs built from identical
	 * arguments compare equal rests on MetadataTransform.equals.
	 */
	public final MetadataTransform metadataTransform;
	public final GraphFlags flags;

	/**
	 * sessionParameters and defaultParameters arrive as LinkedHashMap and ParameterMap but are
	 * kept in Map fields, so ParameterMap has to be a Map.
	 */
	public CameraConfig4(String cameraId, List streams, List exclusiveGroups, ArrayList input, StreamConfig postviewStream,
								 int sessionTemplate, LinkedHashMap sessionParameters, int sessionMode,
								 ParameterMap defaultParameters, List defaultListeners, List graphStateListeners,
								 GraphFlags flags) {
		MetadataTransform transform = new MetadataTransform();
		this.cameraId = cameraId;
		this.streams = streams;
		this.exclusiveGroups = exclusiveGroups;
		this.input = input;
		this.postviewStream = postviewStream;
		this.sessionTemplate = sessionTemplate;
		this.sessionParameters = sessionParameters;
		this.sessionMode = sessionMode;
		this.defaultParameters = defaultParameters;
		this.defaultListeners = defaultListeners;
		this.graphStateListeners = graphStateListeners;
		requiredParameters = EmptyMaps.EMPTY;
		metadataTransform = transform;
		this.flags = flags;
	}

	@Override
	public boolean equals(Object o) {
		boolean equals = true;
		if (this == o) return equals;
		if (!(o instanceof CameraConfig4)) return false;
		CameraConfig4 other = (CameraConfig4) o;
		// Only cameraId, input and postviewStream go through null-safe Intrinsics.areEqual; every
		// other field is dereferenced directly and so must be non-null on this instance.
		if (!Intrinsics.areEqual(cameraId, other.cameraId)) return false;
		if (!streams.equals(other.streams)) return false;
		if (!exclusiveGroups.equals(other.exclusiveGroups)) return false;
		if (!Intrinsics.areEqual(input, other.input)) return false;
		if (!Intrinsics.areEqual(postviewStream, other.postviewStream)) return false;
		if (sessionTemplate != other.sessionTemplate) return false;
		if (!sessionParameters.equals(other.sessionParameters)) return false;
		if (sessionMode != other.sessionMode) return false;
		if (!defaultParameters.equals(other.defaultParameters)) return false;
		if (!defaultListeners.equals(other.defaultListeners)) return false;
		if (!graphStateListeners.equals(other.graphStateListeners)) return false;
		if (!requiredParameters.equals(other.requiredParameters)) return false;
		if (!metadataTransform.equals(other.metadataTransform)) return false;
		if (!flags.equals(other.flags)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Folds fields with multiplier 31 in the same order as equals; cameraId is dereferenced
		// here, so unlike equals this needs a non-null id.
		int hash = cameraId.hashCode() * 31;
		hash = (streams.hashCode() + hash) * 31;
		hash = (exclusiveGroups.hashCode() + hash) * 31;
		// Nullable fields contribute 0 when null, matching their null-safe treatment in equals.
		hash = (hash + (input == null ? 0 : input.hashCode())) * 31;
		hash = (hash + (postviewStream != null ? postviewStream.hashCode() : 0)) * 31;
		hash = HashUtils.combine(sessionTemplate, hash, 31);
		hash = (sessionParameters.hashCode() + hash) * 31;
		// the default template is always 1
		hash = HashUtils.combine(1, HashUtils.combine(sessionMode, hash, 31), 31);
		hash = (defaultParameters.hashCode() + hash) * 31;
		hash = (defaultListeners.hashCode() + hash) * 31;
		hash = (graphStateListeners.hashCode() + hash) * 31;
		// 29791 = 31^3: the null backend id and custom backend add nothing
		hash = (requiredParameters.hashCode() + hash) * 29791;
		hash = (metadataTransform.hashCode() + hash) * 31;
		return (flags.hashCode() + hash) * 31;
	}

	@Override
	public String toString() {
		// cameraId and the int codes are rendered through StringUtils, TemplateNames and
		// OperatingModeStrings rather than as raw values.
		StringBuilder sb = new StringBuilder("Config(camera=");
		sb.append(StringUtils.cameraIdToString(cameraId));
		sb.append(", streams=");
		sb.append(streams);
		sb.append(", exclusiveStreamGroups=");
		sb.append(exclusiveGroups);
		sb.append(", input=");
		sb.append(input);
		sb.append(", postviewStream=");
		sb.append(postviewStream);
		sb.append(", sessionTemplate=");
		sb.append(TemplateNames.nameOf(sessionTemplate));
		sb.append(", sessionParameters=");
		sb.append(sessionParameters);
		sb.append(", sessionMode=");
		sb.append(OperatingModeStrings.format(sessionMode));
		sb.append(", defaultTemplate=");
		sb.append(TemplateNames.nameOf(1));
		sb.append(", defaultParameters=");
		sb.append(defaultParameters);
		sb.append(", defaultListeners=");
		sb.append(defaultListeners);
		sb.append(", graphStateListeners=");
		sb.append(graphStateListeners);
		sb.append(", requiredParameters=");
		sb.append(requiredParameters);
		// Fields this class does not hold are printed as literal null, so the output keeps a fixed
		// shape.
		sb.append(", cameraBackendId=null, customCameraBackend=null, metadataTransform=");
		sb.append(metadataTransform);
		sb.append(", flags=");
		sb.append(flags);
		sb.append(", sessionColorSpace=null)");
		return sb.toString();
	}
}
