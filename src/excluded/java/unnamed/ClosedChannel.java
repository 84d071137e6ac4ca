/*
 * Stands for a channel that has been closed and keeps an optional cause. Any send or receive
 * attempt gets the shared ChannelSentinel token, and a select passed along is cancelled first.
 * Both close methods return this same instance, so closing it again changes nothing. The cause
 * becomes the exception given to senders or receivers, and a default closed-channel exception is
 * used when there is no cause.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import kotlinx.coroutines.channels.ClosedSendChannelException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.SelectBuilder.NullableSelectInstance;

/**
 * Represents closed channel.
 */
public final class ClosedChannel<E> extends AbstractChannel implements ElementReceiver<E> {

    /**
     * Null means the channel was closed without a cause; the two exception getters then build
     * their own exception.
     */
    @JvmField
    @Nullable
    public final Throwable closeCause;

    public ClosedChannel(@Nullable Throwable cause) {
        super();
        closeCause = cause;
    }

    @NotNull
    @Override
    public String toString() {
        return "Closed@" + DebugUtils.getHexAddress(this) + '[' + closeCause + ']';
    }

    @Override
    public void onSent(E e) {
    }

    @Nullable
    @Override
    public ResumeToken trySend(E element, @Nullable NullableSelectInstance select) {
        // The element is ignored. Cancelling the select stops it from waiting, and the sentinel
        // tells the caller the channel is closed.
        ResumeToken result = ChannelSentinel.instance;
        if (select != null)
            select.cancel();
        return result;
    }

    @Override
    public void completeResumeSend(@NotNull ClosedChannel<?> closed) {
        // Reaching this is an error when assertions are switched on; otherwise the call does
        // nothing.
        if (AssertionSwitch.isEnabled()) {
            throw new AssertionError();
        }
    }

    @Override
    public void cancelSend() {}

    @Nullable
    @Override
    public ResumeToken tryResumeReceive(@Nullable NullableSelectInstance select) {
        ResumeToken result = ChannelSentinel.instance;
        if (select != null)
            select.cancel();
        return result;
    }

    @NotNull
    @Override
    public final ClosedChannel<E> closeForReceive() { return this; }

    @NotNull
    @Override
    public final ClosedChannel<E> closeForSend() { return this; }

    @NotNull
    public final Throwable getSendException() {
        Throwable cause = closeCause;
        // Returns closeCause itself when present; otherwise it builds a new
        // ClosedSendChannelException on each call, so two calls give different objects.
        return cause == null ? new ClosedSendChannelException("Channel was closed") : cause;
    }

    @NotNull
    public final Throwable getReceiveException() {
        Throwable cause = closeCause;
        // Same rule as getSendException, but falls back to a ClosedReceiveChannelException.
        return cause == null ? new ClosedReceiveChannelException("Channel was closed") : cause;
    }
}
