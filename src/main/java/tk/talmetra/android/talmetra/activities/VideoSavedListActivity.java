/*
 * Shows the saved video bookmarks in a list and lets the user open, remove or clear them. onCreate
 * loads the bookmarks into bookmarkVideos and initRV binds them to the adapter. The adapter's
 * listener callbacks, the clear-all menu item and the VideoDialogManager callbacks then remove
 * entries from that list, push it back to the adapter and toggle between the list and the empty
 * message. The early return in onCreate leaves navigator, dialogManager and the list null, so
 * several handlers check for null first.
 */
package tk.talmetra.android.talmetra.activities;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.video.VideoBookmarksAdapter;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.custom.VideoBookmarksManager;
import tk.talmetra.android.talmetra.databinding.ActivitySavedListVideoBinding;
import tk.talmetra.android.talmetra.listeners.CallbackListener;
import tk.talmetra.android.talmetra.listeners.VideoBookmarkListener;
import tk.talmetra.android.talmetra.managers.VideoDialogManager;
import tk.talmetra.android.talmetra.models.VideoBookmarkModel;

public class VideoSavedListActivity extends BaseBarActivity<ActivitySavedListVideoBinding> {

    private Navigator navigator;

    private VideoBookmarksAdapter adapter;
    private VideoDialogManager dialogManager;
    /**
     * Working copy of the bookmarks, read once in onCreate. Each removal edits this list in place
     * and then hands it to the adapter again.
     */
    private ArrayList<VideoBookmarkModel> bookmarkVideos;

    /**
     * super is not called; finish() closes the screen, and the exit transition set afterwards in
     * onBackButtonPressed applies to that finish.
     */
    @Override
    public void onBackPressed() {
        finish();
        onBackButtonPressed();
    }

    /**
     * True shows the list and hides the empty message; false does the reverse. Does nothing when
     * there is no binding.
     */
    private void changeRvVisibility(boolean show) {
        if (getBinding() != null) {
            if (show) {
                getBinding().aslvRecyclerView.setVisibility(View.VISIBLE);
                getBinding().emptyMessage.setVisibility(View.GONE);
            } else {
                getBinding().aslvRecyclerView.setVisibility(View.GONE);
                getBinding().emptyMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackButtonPressed() {
        overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setActionBarTitle(getString(R.string.save_video_screen_title));
        // The drawable is tinted before it becomes the toolbar overflow icon on the next lines.
        final Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_more_vert_white_24dp);
        ColorUtils.tintDrawable(upArrow, R.color.toolbar_tint_color);
        // Returning here skips creating navigator, dialogManager and the bookmark list, which
        // later handlers must allow for.
        if (getBinding() == null) return;
        toolbar.setOverflowIcon(upArrow);

        navigator = new Navigator(this);
        dialogManager = new VideoDialogManager(this);
        bookmarkVideos = VideoBookmarksManager.getBookmarks(this);
        initRV(getBinding());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bookmarks, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.action_clear_all) {
            if (bookmarkVideos != null && !bookmarkVideos.isEmpty()) {
                // A copy is passed, so the selection given to the dialog stays fixed while the
                // callback removes those same items from bookmarkVideos.
                handleDeleteClick(new ArrayList<>(this.bookmarkVideos));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public ActivitySavedListVideoBinding bindingInflater(LayoutInflater inflater) {
        return ActivitySavedListVideoBinding.inflate(inflater);
    }

    /**
     * Every removal path ends here or in the long-click callback. The list is changed only when
     * the dialog manager fires the callback.
     */
    private void handleDeleteClick(List<VideoBookmarkModel> list) {
        dialogManager.removeVideoFromSaved(list, new CallbackListener() {
            @Override
            public void callback() {
                // A null selection skips the removal but still refreshes the adapter and the
                // empty-state toggle.
                if (list != null) {
                    bookmarkVideos.removeAll(list);
                }
                adapter.setItems(bookmarkVideos);
                changeRvVisibility(bookmarkVideos != null && !bookmarkVideos.isEmpty());
            }
        });
    }

    private void initRV(ActivitySavedListVideoBinding binding) {
        adapter = new VideoBookmarksAdapter(new VideoBookmarkListener() {
            @Override
            public void onBookmarkClick(List<VideoBookmarkModel> list) {
                handleDeleteClick(list);
            }

            @Override
            public void onItemClick(VideoBookmarkModel videoModel) {
                if (videoModel != null && navigator != null) {
                    navigator.showWebPopup("https://www.youtube.com/watch?v=" + videoModel.getVideoModelId());
                }
            }

            @Override
            public void onLongItemClick(VideoBookmarkModel videoModel) {
                dialogManager.showSelectAppToShowVideoDialog(videoModel, new CallbackListener() {
                    @Override
                    public void callback() {
                        // Only this one model is removed, and then the list and the empty-state
                        // view are refreshed the same way as after a bulk delete.
                        bookmarkVideos.remove(videoModel);
                        adapter.setItems(bookmarkVideos);
                        changeRvVisibility(bookmarkVideos != null && !bookmarkVideos.isEmpty());
                    }
                });
            }
        });

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // With the layout reversed, the last bookmark in the list is drawn at the top. Stacking
        // from the end keeps a short list anchored to the top edge.
        layoutManager.setReverseLayout(true);

        layoutManager.setStackFromEnd(true);
        if (dividerDrawable != null) {
            int dividerLeft = getResources().getDimensionPixelSize(R.dimen.spacing_10);
            int dividerRight = getResources().getDimensionPixelSize(R.dimen.spacing_10);
            // The divider is inset by spacing_10 on the left and right and by nothing vertically,
            // so lines stop short of both edges.
            InsetDrawable inset = new InsetDrawable(dividerDrawable, dividerLeft, 0, dividerRight, 0);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.aslvRecyclerView.getContext(), layoutManager.getOrientation());
            dividerItemDecoration.setDrawable(inset);
            binding.aslvRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        adapter.setItems(bookmarkVideos);
        binding.aslvRecyclerView.setAdapter(adapter);
        binding.aslvRecyclerView.setLayoutManager(layoutManager);
        // An empty or null bookmark list shows the empty message in place of the list on first
        // display.
        changeRvVisibility(bookmarkVideos != null && !bookmarkVideos.isEmpty());
    }
}
