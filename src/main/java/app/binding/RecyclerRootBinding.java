/*
 * Wraps a layout whose root view is itself a RecyclerView. getRoot and the recyclerView field
 * return that same instance.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerRootBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecyclerRootBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Rejects a null root with a NullPointerException whose message is rootView. The unchecked cast
   * below throws ClassCastException for any root that is not a RecyclerView.
   */
  public static RecyclerRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView list = (RecyclerView) rootView;
    // Both constructor arguments are the one cast view, so the two accessors can never diverge.
    return new RecyclerRootBinding(list, list);
  }
}
