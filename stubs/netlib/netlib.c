/*
 * Stand-in for the native library "netlib" (not part of this project). The real library holds the
 * server address and the signing secret; this one answers them from the Java system properties
 * netlib.server.url and netlib.secret.key, so a run points the app at its own machine.
 * Only the natives the app calls have a body.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_com_android_cheyooh_netlib_NetLib_getServerUrl(JNIEnv *env, jclass cls)
{
    return property(env, "netlib.server.url");
}

JNIEXPORT jstring JNICALL Java_com_android_cheyooh_netlib_NetLib_getSecrectKey(JNIEnv *env, jclass cls)
{
    return property(env, "netlib.secret.key");
}
