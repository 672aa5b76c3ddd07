/*
 * Lists saved bookmarks grouped by date and deletes selected ones after a confirm dialog. initUI
 * reads the bookmarks from BookmarksManager into one list that the adapter also shows. Deletion
 * removes each selected item from that list and from storage, then redraws. A clear-all message on
 * the EventBus, received only between onStart and onStop, selects every item and opens the same
 * dialog. Selection lives in the adapter and is read through getSelectedNewsList.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.LajmeBookmarksAdapter;
import tk.talmetra.android.talmetra.custom.BookmarksManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.fragments.base.BaseFragment;
import tk.talmetra.android.talmetra.listeners.BookmarksListener;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.News;

public class LajmeBookmarksFragment extends BaseFragment implements BookmarksListener {

    private Navigator navigator;
    private RecyclerView recyclerView;
    private LajmeBookmarksAdapter adapter;
    private ArrayList<News> bookmarks;

    private void initUI(View view) {
        ((LajmeFragment) getParentFragment()).initBookmarksBar();
        // The inflated layout's root is itself the RecyclerView.
        recyclerView = (RecyclerView) view;
        bookmarks = BookmarksManager.getBookmarks(getActivity());
        // The result is not kept, so the grouping is applied to the list passed in, the same one
        // given to the adapter.
        News.groupByDate(bookmarks);
        adapter = new LajmeBookmarksAdapter(getActivity(), bookmarks, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public static LajmeBookmarksFragment newInstance(Navigator navigator) {
        LajmeBookmarksFragment fragment = new LajmeBookmarksFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    @Override
    public void onDeleteItemClick() {
        handleDeleteClick(true);
    }

    @Override
    public void onUrlItemClick(String url, String title) {
        if (navigator != null) {
            navigator.showWebPopup(url);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Any other message is ignored.
        if (event.message.equals(CommonUtils.BOOKMARKS_CLEAR_ALL_MESSAGE)) {
            adapter.selectAllItems();
            handleDeleteClick(false);
        }
    }

    /**
     * Does nothing when nothing is selected. isDeleteOne only picks the dialog wording, because
     * the OK action removes every selected item either way. Either answer ends the selection, so a
     * cancelled row is not removed with the next one.
     */
    private void handleDeleteClick(boolean isDeleteOne) {
        final ArrayList<News> selectedNewsList = adapter.getSelectedNewsList();
        if (selectedNewsList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Not cancelable, so the user must pick one of the two buttons and the selection is
            // always resolved.
            builder.setCancelable(false);
            builder.setMessage(getActivity().getString(isDeleteOne ? R.string.dialog_message_bookmarks_delete_one : R.string.dialog_message_bookmarks_delete_all));
            String str = getActivity().getString(R.string.dialog_cancel_button);
            DialogInterface.OnClickListener dialogInterfaceOnClickListener1 = (dialog, which) -> {
                selectedNewsList.clear();
                dialog.cancel();
            };
            builder.setNegativeButton(str, dialogInterfaceOnClickListener1);
            str = getActivity().getString(R.string.dialog_ok_button);
            DialogInterface.OnClickListener dialogInterfaceOnClickListener2 = (dialog, which) -> {
                for (News news : selectedNewsList) {
                    // Removed from the shown list and from storage, so the row disappears and
                    // stays gone after a reload.
                    bookmarks.remove(news);
                    BookmarksManager.removeFromBookmarks(news, getActivity());
                }
                selectedNewsList.clear();
                adapter.notifyDataSetChanged();
            };
            builder.setPositiveButton(str, dialogInterfaceOnClickListener2);
            Dialog dialog = builder.create();
            // The dialog is shown only while the fragment is attached and its activity is not
            // finishing; otherwise it is dropped.
            if (isAdded() && !getActivity().isFinishing()) {
                dialog.show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lajme_bookmarks, container, false);
        if (navigator == null) {
            navigator = getNavigator();
        }
        // Built on each view creation, so bookmarks are read from storage again every time.
        initUI(view);
        return view;
    }

    /**
     * The pager tells the tab when it is shown: articles bookmarked on the other tabs since the
     * list was made show up, grouped by date again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) {
            News.groupByDate(bookmarks);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counted each time the tab resumes, not only when it is first made.
        analyticsTrackerManager.trackLajmeBookmarksScreen();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so clear-all events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
