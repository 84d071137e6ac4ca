/*
 * A sink that takes values one after another and ends in a HashCode; each put returns the Hasher
 * so calls can be chained before hash().
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.common.hash.PrimitiveSink;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Sink that takes values in sequence and yields a HashCode.
 */
@Beta
@CanIgnoreReturnValue
public interface Hasher extends PrimitiveSink {
    Hasher put(ByteBuffer b);

    Hasher putBytes(byte[] bytes, int off, int len);

    Hasher putInt(int i);

    Hasher putLong(long l);

    /**
     * putString encodes the characters with the given charset, while putUnencodedChars adds each
     * char as it is, with no charset.
     */
    Hasher putString(CharSequence charSequence, Charset charset);

    Hasher putUnencodedChars(CharSequence charSequence);

    HashCode hash();

    <T> Hasher putObject(T instance, Funnel<? super T> funnel);
}
