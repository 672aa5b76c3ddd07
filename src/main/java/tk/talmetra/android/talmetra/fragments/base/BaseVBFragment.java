/*
 * Holds a view binding for the fragment's view lifetime. onCreateView asks the subclass to inflate
 * it, without attaching to the container, and returns its root. onDestroyView clears it, so
 * getBinding returns null outside that window.
 */
package tk.talmetra.android.talmetra.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment {
  // This property is only valid between onCreateView and onDestroyView.
  private VB _binding = null;
  /**
   * The subclass inflates its binding here; the boolean is passed as false by onCreateView.
   */
  public abstract VB bindingInflater(LayoutInflater inflater, ViewGroup container, boolean value);

  public VB getBinding() {
    return _binding;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    _binding = bindingInflater(inflater, container, false);
    // Fails early if a subclass returns no binding, instead of failing on getRoot.
    Objects.requireNonNull(_binding);
    return _binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared after the superclass call so the binding does not keep the destroyed view alive.
    _binding = null;
  }
}
