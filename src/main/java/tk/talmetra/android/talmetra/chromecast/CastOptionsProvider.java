/*
 * Returns fixed options with only the receiver application id set, and adds no extra session
 * providers.
 */
package tk.talmetra.android.talmetra.chromecast;

import android.content.Context;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * Named in the manifest (meta-data com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME);
 * the Cast framework reads its options from here when CastContext starts. The radio streams play on
 * the default media receiver.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The default media receiver plays standard media URLs, so no custom receiver application
        // is needed.
        return new CastOptions.Builder()
                .setReceiverApplicationId(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means there are no session providers beyond the Cast one.
        return null;
    }
}
