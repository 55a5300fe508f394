/*
 * Stand-in for the game engine's native side (libUE4), which is not rebuilt here: it answers
 * GameActivity.nativeJavaMessage. The message is JSON such as {"_message":"MapPercent"}.
 * EngineInitPercent and MapPercent each answer a percentage that rises by 10 per query up to 100,
 * NextTip answers "Tip N" counting up, and any other message an empty string.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

static int engineInitPercent;
static int mapPercent;
static int tipCount;

static int rise(int *percent)
{
    if (*percent < 100) {
        *percent += 10;
    }
    return *percent;
}

JNIEXPORT jstring JNICALL Java_com_evrivel_ue4_GameActivity_nativeJavaMessage(JNIEnv *env, jclass cls, jstring message)
{
    const char *json = (*env)->GetStringUTFChars(env, message, NULL);
    const char *key = strstr(json, "\"_message\"");
    char name[64] = "";
    char answer[32] = "";

    if (key != NULL) {
        sscanf(key + strlen("\"_message\""), " : \"%63[^\"]\"", name);
    }
    (*env)->ReleaseStringUTFChars(env, message, json);

    if (strcmp(name, "EngineInitPercent") == 0) {
        snprintf(answer, sizeof answer, "%d", rise(&engineInitPercent));
    } else if (strcmp(name, "MapPercent") == 0) {
        snprintf(answer, sizeof answer, "%d", rise(&mapPercent));
    } else if (strcmp(name, "NextTip") == 0) {
        snprintf(answer, sizeof answer, "Tip %d", ++tipCount);
    }
    return (*env)->NewStringUTF(env, answer);
}
