// Stand-in for ExoPlayer 2.11's DefaultTrackSelector (not served here): holds its selection factory and parameters for the player.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    /** Constraints on the tracks to select; the defaults select everything playable. */
    public static final class Parameters {

        public static final Parameters DEFAULT = new Parameters();

        private Parameters() {
        }
    }

    public static final class ParametersBuilder {

        public ParametersBuilder() {
        }

        public Parameters build() {
            return Parameters.DEFAULT;
        }
    }

    private final TrackSelection.Factory trackSelectionFactory;
    private Parameters parameters = Parameters.DEFAULT;

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }

    /**
     * Only stores the parameters, while ExoPlayer's selector also invalidates its selection so
     * that tracks are chosen again.
     */
    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public Parameters getParameters() {
        return parameters;
    }
}
