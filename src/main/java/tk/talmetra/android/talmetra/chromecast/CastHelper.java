/*
 * A lazily created singleton: init builds it once, and getInstance returns it, or null before
 * init. The inner SessionManagerListener turns started and resumed sessions into
 * onStartedCastSession. It turns ended sessions into onEndedCastSession and also posts a
 * STOP_CASTING event on the default EventBus. The listener is registered in onCreate and removed
 * in onDestroy, so these two calls belong in pairs. Every method that touches the Cast context
 * checks it for null first, so callers can use the helper even where casting is unavailable.
 */
package tk.talmetra.android.talmetra.chromecast;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.greenrobot.eventbus.EventBus;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.models.MessageEvent;

/**
 * Process-wide holder of the Cast context. It follows the Cast sessions between onCreate and
 * onDestroy and tells its listener when one starts or ends. Where the Cast framework cannot start
 * (no Google Play services), the context stays null and no session is ever reported.
 */
public class CastHelper {

    /**
     * Set once by init and never replaced afterwards.
     */
    private static CastHelper instance;

    private CastContext castContext;
    /**
     * Only one listener at a time: setting a new one replaces the old one, and null silences the
     * callbacks.
     */
    private CastListener castListener;

    /**
     * Told when a Cast session starts (or is resumed) and when it ends.
     */
    public interface CastListener {
        void onStartedCastSession();

        void onEndedCastSession(int errorCode);
    }

    private final SessionManagerListener<CastSession> sessionManagerListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (castListener != null) {
                castListener.onStartedCastSession();
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            if (castListener != null) {
                castListener.onStartedCastSession();
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (castListener != null) {
                castListener.onEndedCastSession(error);
            }
            // Posted even when no listener is set, so EventBus subscribers still learn that
            // casting stopped.
            EventBus.getDefault().post(new MessageEvent(CommonUtils.STOP_CASTING));
        }

        // This and the remaining callbacks are empty, so a failed start or a failed resume is not
        // reported.
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    };

    private CastHelper(Context context) {
        try {
            castContext = CastContext.getSharedInstance(context);
        } catch (RuntimeException e) {
            // The framework needs Google Play services; without them there is no casting.
            Log.w("CastHelper", "Cast is not available: " + e);
            castContext = null;
        }
    }

    /**
     * Called once from Application.onCreate, on the main thread.
     */
    public static synchronized void init(Context context) {
        // A second call keeps the first instance and ignores its context.
        if (instance == null) {
            // The application context is stored, so the helper holds no activity for the life of
            // the process.
            instance = new CastHelper(context.getApplicationContext());
        }
    }

    /**
     * Returns null if init has not run yet.
     */
    public static synchronized CastHelper getInstance() {
        return instance;
    }

    /**
     * Null where the Cast framework could not start.
     */
    public CastContext getCastContext() {
        return castContext;
    }

    public boolean isConnected() {
        if (castContext == null) {
            return false;
        }
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        // A session can exist without being connected yet, so both checks are needed.
        return session != null && session.isConnected();
    }

    public void endCurrentSession() {
        if (castContext != null) {
            // Passing true also asks the receiver application to stop casting.
            castContext.getSessionManager().endCurrentSession(true);
        }
    }

    public void setCastListener(CastListener castListener) {
        this.castListener = castListener;
    }

    public void onCreate() {
        if (castContext != null) {
            // Pair each call with onDestroy; until then the listener stays attached to the session
            // manager.
            castContext.getSessionManager().addSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }

    public void onDestroy() {
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            sessionManager.removeSessionManagerListener(sessionManagerListener, CastSession.class);
        }
    }
}
