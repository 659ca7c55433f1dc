/*
 * Wraps a frame writer and passes every call through to it unchanged, with the same arguments, the
 * same return value and the same IOExceptions. All of these methods are final, so a subclass
 * cannot change the forwarding. It can only add its own members while the delegate does all of the
 * writing.
 */
package grpc;

import java.io.IOException;
import java.util.List;

public abstract class ForwardingFrameWriter implements xp.c_2 {
    /**
     * Set once in the constructor and used by every forwarding method; it is never replaced.
     */
    public final xp.c_2 delegate;

    public ForwardingFrameWriter(xp.c_2 delegate) {
        j.a_2.i(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public final void close() throws IOException {
        // Close is forwarded too, so closing this wrapper closes the delegate.
        delegate.close();
    }

    @Override
    public final void connectionPreface() throws IOException {
        delegate.connectionPreface();
    }

    @Override
    public final void data(boolean outFinished, int streamId, okio.Buffer source, int byteCount) throws IOException {
        delegate.data(outFinished, streamId, source, byteCount);
    }

    @Override
    public final void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public final int maxDataLength() {
        // Reports the delegate's own limit, so callers size data frames exactly as they would for
        // the delegate.
        return delegate.maxDataLength();
    }

    @Override
    public final void s(xp.a_2 code, byte[] bytes) throws IOException {
        delegate.s(code, bytes);
    }

    @Override
    public final void t(boolean last, int streamId, List headerBlock) throws IOException {
        delegate.t(last, streamId, headerBlock);
    }

    @Override
    public final void windowUpdate(int windowSizeIncrement, long streamId) throws IOException {
        delegate.windowUpdate(windowSizeIncrement, streamId);
    }

    @Override
    public final void x0(xp.h_2 padding) throws IOException {
        delegate.x0(padding);
    }
}
