/*
 * Attaches a KryesoreFragment's refresh layout, recycler view and container to views under its
 * root, and clears them on unbind. Each lookup is required and is cast to SwipeRefreshLayout,
 * RecyclerView or FrameLayout. Unbind drops target first, so a second call throws instead of
 * clearing again.
 */
package tk.talmetra.android.talmetra.fragments;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class KryesoreFragment_ViewBinding implements Unbinder {
  private KryesoreFragment target;

  public KryesoreFragment_ViewBinding(KryesoreFragment target, View source) {
    this.target = target;

    // Fails during construction if swipeLayout is absent or is not a SwipeRefreshLayout or a
    // subclass of it.
    target.swipeRefreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'"), R.id.swipeLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recView = Utils.castView(Utils.findRequiredView(source, R.id.recView, "field 'recView'"), R.id.recView, "field 'recView'", RecyclerView.class);
    target.kryesoreContainer = Utils.castView(Utils.findRequiredView(source, R.id.kryesore_container, "field 'kryesoreContainer'"), R.id.kryesore_container, "field 'kryesoreContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KryesoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recView = null;
    target.kryesoreContainer = null;
  }
}
