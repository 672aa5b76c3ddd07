/*
 * Lets a coroutine dispose of a block that was posted through a HandlerContext, so the block does
 * not run later.
 */
package coroutines;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final Runnable block;
    public final HandlerContext handler;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        this.handler = handlerContext;
        this.block = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public final void dispose() {
        // removeCallbacks drops only queued posts of this exact block; a run already finished or
        // in progress is not affected.
        this.handler.d.removeCallbacks(this.block);
    }
}
