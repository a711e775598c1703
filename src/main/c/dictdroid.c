/*
 * Native part of the dictionary engine: DictEngine.DecoderLzma decodes one LZMA-alone section
 * into the output buffer with liblzma.
 */
#include <jni.h>
#include <stdint.h>
#include <lzma.h>

JNIEXPORT void JNICALL
Java_com_quaravex_dictdroid_engine_DictEngine_DecoderLzma(JNIEnv *env, jclass cls,
        jbyteArray input, jint inputLen, jbyteArray output, jint outLen)
{
    lzma_stream strm = LZMA_STREAM_INIT;
    jbyte *in, *out;
    lzma_ret ret;

    if (inputLen > (*env)->GetArrayLength(env, input))
        inputLen = (*env)->GetArrayLength(env, input);
    if (outLen > (*env)->GetArrayLength(env, output))
        outLen = (*env)->GetArrayLength(env, output);
    if (inputLen <= 0 || outLen <= 0 || lzma_alone_decoder(&strm, UINT64_MAX) != LZMA_OK)
        return;

    in = (*env)->GetByteArrayElements(env, input, NULL);
    out = (*env)->GetByteArrayElements(env, output, NULL);

    strm.next_in = (const uint8_t *) in;
    strm.avail_in = (size_t) inputLen;
    strm.next_out = (uint8_t *) out;
    strm.avail_out = (size_t) outLen;
    /* A damaged section leaves what was decoded before the error. */
    ret = lzma_code(&strm, LZMA_FINISH);
    (void) ret;
    lzma_end(&strm);

    (*env)->ReleaseByteArrayElements(env, output, out, 0);
    (*env)->ReleaseByteArrayElements(env, input, in, JNI_ABORT);
}
