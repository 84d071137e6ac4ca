/*
 * Provides one shared decoder that handles no source and one shared transcoder whose transcode
 * returns that decoder. Generic accessors cast these raw singletons to the caller's type, which
 * works because neither class stores or returns a value of that type.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class EmptyResource<R> implements ResourceDecoder<R> {
  public static final ResourceDecoder<?> EMPTY = new EmptyResource();
  public static final ResourceTranscoder<?> EMPTY_TRANSCODER = new EmptyTranscoder();

  @SuppressWarnings("unchecked")
  public static <R> ResourceDecoder<R> empty() {
    return (ResourceDecoder<R>)EMPTY;
  }

  @SuppressWarnings("unchecked")
  public static <R> ResourceTranscoder<R> emptyTranscoder() {
    return (ResourceTranscoder<R>)EMPTY_TRANSCODER;
  }

  public static class EmptyTranscoder<R> implements ResourceTranscoder<R> {

    @Override
    public ResourceDecoder<R> transcode(DataSource dataSource, boolean isMemoryCacheable) {
      return empty();
    }
  }

  @Override
  public boolean handles(Object source, Callback callback) {
    return false;
  }
}
