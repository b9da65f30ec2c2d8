/*
 * Stand-in for the native Windows tray library SysTray (the tray is Windows' notification area),
 * so that com.nortera.util.gui.windows.SysTray runs elsewhere. addIcon prints the icon and its
 * tooltip, then stands in for the mouse: each line "left", "right" or "double" read from standard
 * input calls the matching listener, until removeIcon is called or the input ends.
 */
#include <jni.h>
#include <poll.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static volatile int shown = 0;

static jobject field(JNIEnv *env, jobject tray, const char *name, const char *type) {
	jclass cls = (*env)->GetObjectClass(env, tray);
	return (*env)->GetObjectField(env, tray, (*env)->GetFieldID(env, cls, name, type));
}

static const char *text(JNIEnv *env, jobject tray, const char *name, char *buf, size_t size) {
	jstring s = (jstring) field(env, tray, name, "Ljava/lang/String;");
	const char *chars;
	if (s == NULL) return "";
	chars = (*env)->GetStringUTFChars(env, s, NULL);
	snprintf(buf, size, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return buf;
}

/* Calls the listener in the field name with an ActionEvent from the tray, when it is set. */
static void click(JNIEnv *env, jobject tray, const char *name, const char *command) {
	jobject listener = field(env, tray, name, "Ljava/awt/event/ActionListener;");
	jclass eventClass, listenerClass;
	jobject event;
	if (listener == NULL) return;
	eventClass = (*env)->FindClass(env, "java/awt/event/ActionEvent");
	listenerClass = (*env)->FindClass(env, "java/awt/event/ActionListener");
	event = (*env)->NewObject(env, eventClass,
		(*env)->GetMethodID(env, eventClass, "<init>", "(Ljava/lang/Object;ILjava/lang/String;)V"),
		tray, 1001 /* ActionEvent.ACTION_PERFORMED */, (*env)->NewStringUTF(env, command));
	(*env)->CallVoidMethod(env, listener,
		(*env)->GetMethodID(env, listenerClass, "actionPerformed", "(Ljava/awt/event/ActionEvent;)V"), event);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
}

JNIEXPORT void JNICALL Java_com_nortera_util_gui_windows_SysTray_addIcon(JNIEnv *env, jobject tray) {
	char icon[1024], tooltip[1024], line[64];
	size_t n = 0;
	struct pollfd in = { 0, POLLIN, 0 };

	printf("SysTray stand-in: icon %s shown, tooltip \"%s\"\n",
		text(env, tray, "iconFileName", icon, sizeof icon),
		text(env, tray, "tooltipText", tooltip, sizeof tooltip));
	fflush(stdout);
	shown = 1;
	while (shown) {
		char c;
		/* Waits for input a little at a time, so that removeIcon ends the loop. */
		if (poll(&in, 1, 200) <= 0) continue;
		if (read(0, &c, 1) != 1) break;
		if (c != '\n') {
			if (n < sizeof line - 1) line[n++] = c;
			continue;
		}
		line[n] = 0;
		n = 0;
		if (strcmp(line, "left") == 0) click(env, tray, "leftClick", line);
		else if (strcmp(line, "right") == 0) click(env, tray, "rightClick", line);
		else if (strcmp(line, "double") == 0) click(env, tray, "doubleClick", line);
	}
	shown = 0;
}

JNIEXPORT void JNICALL Java_com_nortera_util_gui_windows_SysTray_removeIcon(JNIEnv *env, jobject tray) {
	printf("SysTray stand-in: icon removed\n");
	fflush(stdout);
	shown = 0;
}
