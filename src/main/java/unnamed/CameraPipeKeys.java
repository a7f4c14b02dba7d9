/*
 * Defines three metadata keys, each built once in the static initializer by
 * MetadataKeyFactory.create from a fully qualified string name and the Kotlin class of the value
 * it carries.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.internal.Reflection;

public abstract class CameraPipeKeys {

    /**
     * Carries an Integer value.
     */
    public static final Session EXTENSION_MODE_KEY;
    /**
     * Carries a value of any type, since its class is Object.
     */
    public static final Session CAPTURE_REQUEST_TAG_KEY;
    /**
     * Carries a Boolean value.
     */
    public static final Session IGNORE_3A_REQUIRED_PARAMETERS_KEY;

    static {
        HashMap keyRegistry = Session.keyRegistry;
        EXTENSION_MODE_KEY = MetadataKeyFactory.create("androidx.camera.camera2.pipe.extensionMode", Reflection.getOrCreateKotlinClass(Integer.class));
        CAPTURE_REQUEST_TAG_KEY = MetadataKeyFactory.create("androidx.camera.camera2.pipe.captureRequestTag", Reflection.getOrCreateKotlinClass(Object.class));
        IGNORE_3A_REQUIRED_PARAMETERS_KEY = MetadataKeyFactory.create("androidx.camera.camera2.pipe.ignore3ARequiredParameters", Reflection.getOrCreateKotlinClass(Boolean.class));
    }
}
