/* Stand-in for the game's native library: only the purchase callback, which logs what it got
 * through android.util.Log (tag OnPayComplete, message "code fs index"). */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_tallaro_DontsCrush_MyActivity_OnPayComplete(JNIEnv *env, jclass cls,
		jint resultCode, jint fs, jint billingIndex) {
	char msg[40];
	snprintf(msg, sizeof msg, "%d %d %d", resultCode, fs, billingIndex);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "OnPayComplete"),
			(*env)->NewStringUTF(env, msg));
}
