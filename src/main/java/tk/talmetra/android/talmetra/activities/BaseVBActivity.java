package tk.talmetra.android.talmetra.activities;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * BaseActivity that uses ViewBinding.
 * This activity takes a type of ViewBinding which represents a layout xml
 * and inflates it.
 *
 * @param <VB> subclass of ViewBinding
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends BaseActivity {

    @Nullable
    private VB _binding;

    /**
     * Implement this on declaring class to provide the generated type bind method
     *
     * @param inflater prebuilt layout inflater instance
     */
    public abstract VB bindingInflater(LayoutInflater inflater);

    /**
     * Returns a binding of VB to LayoutInflater
     *
     * @return VB the current binding type of this Activity instance
     */
    public VB getBinding() {
        return _binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done after BaseActivity.onCreate so analytics is ready. A subclass may return null, and
        // then no content view is set here.
        _binding = bindingInflater(getLayoutInflater());
        if (_binding != null) {
            setContentView(_binding.getRoot());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cleared after super.onDestroy so the destroyed activity's view tree is not kept alive;
        // getBinding returns null from then on.
        _binding = null;
    }
}
