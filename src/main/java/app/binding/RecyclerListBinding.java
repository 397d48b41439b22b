/*
 * Wraps a layout whose root view is itself a RecyclerView. Both fields point at that one view.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecyclerListBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * A null root gives a NullPointerException with the message rootView. A root that is not a
   * RecyclerView fails the cast below with ClassCastException. No child lookups happen.
   */
  public static RecyclerListBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView list = (RecyclerView) rootView;
    // Passing the same object twice makes getRoot() and recyclerView always identical.
    return new RecyclerListBinding(list, list);
  }
}
