/*
 * Binds MotiPagerViewHolder to a ViewPager and two dot images found by id in the given view, and
 * unbind nulls all three.
 */
package tk.talmetra.android.talmetra.adapters.viewHolder.moti;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class MotiPagerViewHolder_ViewBinding implements Unbinder {
  private MotiPagerViewHolder target;

  public MotiPagerViewHolder_ViewBinding(MotiPagerViewHolder target, View source) {
    this.target = target;

    // This is the androidx ViewPager. A view with this id but of another class fails the cast,
    // with a message naming the field.
    target.weatherViewPager = Utils.castView(Utils.findRequiredView(source, R.id.imwpWeatherViewPager, "field 'weatherViewPager'"), R.id.imwpWeatherViewPager, "field 'weatherViewPager'", ViewPager.class);
    // leftDot and rightDot are required just like the pager: binding fails if either id is absent.
    target.leftDot = Utils.castView(Utils.findRequiredView(source, R.id.imwpLeftDotImageView, "field 'leftDot'"), R.id.imwpLeftDotImageView, "field 'leftDot'", ImageView.class);
    target.rightDot = Utils.castView(Utils.findRequiredView(source, R.id.imwpRightDotImageView, "field 'rightDot'"), R.id.imwpRightDotImageView, "field 'rightDot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MotiPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, target is null, so the binding can be unbound only once.
    this.target = null;

    target.weatherViewPager = null;
    target.leftDot = null;
    target.rightDot = null;
  }
}
