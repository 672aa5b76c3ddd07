/*
 * Listener invocation that reports repeat mode 0 to each listener it is applied to, since the
 * constructor fixes the field at 0.
 */
package playerevents;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

public final class RepeatModeEvent implements BasePlayer.ListenerInvocation {
    public final int repeatMode;

    public RepeatModeEvent() {
        repeatMode = 0;
    }

    @Override
    public final void invokeListener(Player.EventListener listener) {
        listener.onRepeatModeChanged(this.repeatMode);
    }

}
