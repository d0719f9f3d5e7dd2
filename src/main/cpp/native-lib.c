/*
 * The app's native-lib: five settings, the addresses of the servers SplashActivity's
 * Digital*() functions hand to the app. BASE is the environment variable STUB_SERVER, or
 * http://127.0.0.1:18080 (the stub server's default address) when it is unset or empty.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

#define DEFAULT_BASE "http://127.0.0.1:18080"

static jstring setting(JNIEnv *env, const char *suffix) {
    const char *base = getenv("STUB_SERVER");
    char buf[1024];
    if (base == NULL || base[0] == '\0') {
        base = DEFAULT_BASE;
    }
    snprintf(buf, sizeof buf, "%s%s", base, suffix);
    return (*env)->NewStringUTF(env, buf);
}

#define SETTING(NAME, SUFFIX) \
    JNIEXPORT jstring JNICALL \
    Java_digital_notificationstatusbar_customisedstatusbar_notificationbarchabger_rooms_SplashActivity_##NAME( \
            JNIEnv *env, jclass cls) { \
        (void) cls; \
        return setting(env, SUFFIX); \
    }

SETTING(DigitalExit, "/exit.json")
SETTING(DigitalPolicy, "/policy.html")
SETTING(DigitalData, "/data/")
SETTING(DigitalThanks, "/thanks.json")
SETTING(DigitalHome, "/home.json")
