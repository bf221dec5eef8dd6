/*
 * Stand-in for the native library of the VRML browser plug-in (the host) that loads the vrml
 * classes; the plug-in can't be had here. When it is loaded, it gives every native method of
 * those classes a libffi closure that hands the call on to the Java stand-in host.Host.call,
 * which does the work: primitive arguments go as raw bits in a long[], references in an Object[].
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    ffi_cif cif;
    ffi_type **types;
    char *codes; /* the JNI letter of each argument after the object, L for a reference */
    char ret;
    jobject method;
} Native;

static jclass host, object;
static jmethodID call, longValue;

/* The letter of the type that *p starts, moving *p past it. */
static char next(const char **p)
{
    char c = **p;
    while (**p == '[')
        (*p)++;
    if (**p == 'L')
        *p = strchr(*p, ';');
    (*p)++;
    return c == '[' ? 'L' : c;
}

static ffi_type *type(char c)
{
    switch (c) {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

static void handler(ffi_cif *cif, void *ret, void **args, void *data)
{
    Native *n = data;
    JNIEnv *e = *(JNIEnv **) args[0];
    int count = cif->nargs - 2;
    jlongArray bits = (*e)->NewLongArray(e, count);
    jobjectArray refs = (*e)->NewObjectArray(e, count, object, NULL);
    for (int i = 0; i < count; i++) {
        void *a = args[i + 2];
        jlong b = 0;
        jint f;
        switch (n->codes[i]) {
        case 'Z': b = *(jboolean *) a; break;
        case 'B': b = *(jbyte *) a; break;
        case 'C': b = *(jchar *) a; break;
        case 'S': b = *(jshort *) a; break;
        case 'I': b = *(jint *) a; break;
        case 'F': memcpy(&f, a, 4); b = f; break;
        case 'J': case 'D': memcpy(&b, a, 8); break;
        default: (*e)->SetObjectArrayElement(e, refs, i, *(jobject *) a);
        }
        (*e)->SetLongArrayRegion(e, bits, i, 1, &b);
    }
    jobject r = (*e)->CallStaticObjectMethod(e, host, call, n->method, *(jobject *) args[1], bits, refs);
    jlong v = 0;
    jint f;
    if (r != NULL && n->ret != 'L' && !(*e)->ExceptionCheck(e))
        v = (*e)->CallLongMethod(e, r, longValue);
    switch (n->ret) {
    case 'V': break;
    case 'L': *(jobject *) ret = r; break;
    case 'F': f = (jint) v; memcpy(ret, &f, 4); break;
    case 'J': case 'D': memcpy(ret, &v, 8); break;
    default: *(ffi_sarg *) ret = (ffi_sarg) v;
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    JNIEnv *e;
    if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_8) != JNI_OK)
        return JNI_ERR;
    host = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "host/Host"));
    object = (*e)->NewGlobalRef(e, (*e)->FindClass(e, "java/lang/Object"));
    longValue = (*e)->GetMethodID(e, (*e)->FindClass(e, "java/lang/Number"), "longValue", "()J");
    call = (*e)->GetStaticMethodID(e, host, "call",
        "(Ljava/lang/reflect/Method;Ljava/lang/Object;[J[Ljava/lang/Object;)Ljava/lang/Object;");
    /* class, name, descriptor and Method of each native, one after the other */
    jobjectArray list = (*e)->CallStaticObjectMethod(e, host,
        (*e)->GetStaticMethodID(e, host, "natives", "()[Ljava/lang/Object;"));
    if (list == NULL)
        return JNI_ERR;
    for (jsize i = 0; i < (*e)->GetArrayLength(e, list); i += 4) {
        jclass c = (*e)->GetObjectArrayElement(e, list, i);
        jstring name = (*e)->GetObjectArrayElement(e, list, i + 1);
        jstring sig = (*e)->GetObjectArrayElement(e, list, i + 2);
        jobject method = (*e)->GetObjectArrayElement(e, list, i + 3);
        Native *n = calloc(1, sizeof *n);
        const char *s = (*e)->GetStringUTFChars(e, sig, NULL), *p = s + 1;
        int count = 2;
        while (*p != ')') {
            next(&p);
            count++;
        }
        n->types = malloc(count * sizeof *n->types);
        n->codes = malloc(count);
        n->types[0] = n->types[1] = &ffi_type_pointer;
        p = s + 1;
        for (int k = 2; k < count; k++)
            n->types[k] = type(n->codes[k - 2] = next(&p));
        p++;
        n->ret = next(&p);
        n->method = (*e)->NewGlobalRef(e, method);
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        if (closure == NULL || ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, count, type(n->ret), n->types) != FFI_OK
            || ffi_prep_closure_loc(closure, &n->cif, handler, n, code) != FFI_OK)
            return JNI_ERR;
        const char *m = (*e)->GetStringUTFChars(e, name, NULL);
        JNINativeMethod native = { (char *) m, (char *) s, code };
        jint registered = (*e)->RegisterNatives(e, c, &native, 1);
        (*e)->ReleaseStringUTFChars(e, name, m);
        (*e)->ReleaseStringUTFChars(e, sig, s);
        (*e)->DeleteLocalRef(e, c);
        (*e)->DeleteLocalRef(e, name);
        (*e)->DeleteLocalRef(e, sig);
        (*e)->DeleteLocalRef(e, method);
        if (registered != JNI_OK)
            return JNI_ERR;
    }
    return JNI_VERSION_1_8;
}
