/* Stand-in for libphmsecurity, the app's native key library, which the project lacks.
 * It gives NativeKeys its base URL, device key and HMAC key from settings on this machine:
 * the Java system properties phm.baseUrl, phm.deviceKey and phm.hmacKey (empty when unset). */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring none = (*env)->NewStringUTF(env, "");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, key, none);
}

JNIEXPORT jstring JNICALL
Java_com_calbetro_probasilive_security_NativeKeys_getBaseUrlLive(JNIEnv *env, jclass c) {
    return property(env, "phm.baseUrl");
}

JNIEXPORT jstring JNICALL
Java_com_calbetro_probasilive_security_NativeKeys_getBaseUrlDev(JNIEnv *env, jclass c) {
    return property(env, "phm.baseUrl");
}

JNIEXPORT jstring JNICALL
Java_com_calbetro_probasilive_security_NativeKeys_getDeviceKey(JNIEnv *env, jclass c) {
    return property(env, "phm.deviceKey");
}

JNIEXPORT jstring JNICALL
Java_com_calbetro_probasilive_security_NativeKeys_getHmacKey(JNIEnv *env, jclass c) {
    return property(env, "phm.hmacKey");
}
