/*
 * Wraps one MaterialProgressBar that is itself the root, with no children to look up; other
 * bindings pass in the view they found under R.id.progress_bar.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ProgressBarBinding implements ViewBinding {
  @NonNull
  private final MaterialProgressBar rootView;

  private ProgressBarBinding(@NonNull MaterialProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check names the null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProgressBarBinding((MaterialProgressBar) rootView);
  }
}
