/*
 * Screen operations the presenter drives: initialising and refreshing the pager playlist, showing
 * one item, reflecting playing, favourite and progress state, showing empty or radio-error
 * screens, and managing the sleep-timer button, countdown and dialogs.
 */
package tk.talmetra.android.talmetra.activities.player;

import java.util.List;

import tk.talmetra.android.talmetra.models.PlayableModel;

interface PlayerView {


    void initView(List<PlayableModel>playlist, int index);
    void setPlayingState(boolean isTransition, boolean isPlaying);
    void showEmptyScreen();
    void setFavoriteState(boolean favorite);
    void showItem(PlayableModel currentItem);
    void showRadioError();
    void updateView(List<PlayableModel> playlist);
    void updateProgress(int currentPosition, int duration);
    void showTimerSelector();
    void setTimerEnabled(boolean enabled, boolean timerExists);
    void updateTimer(long millisecondsLeft);
    void showCancelationTimerDialog();

}
