package app.routing;

import android.os.Handler;

import java.util.concurrent.Executor;

/** An {@link Executor} that posts each task to a {@link Handler}. */
public final class HandlerExecutor implements Executor {
  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    handler.post(command);
  }
}
