package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import a2.a_2;

/**
 * Same form as RecyclerListBinding: the root RecyclerView is also the exposed list, with no
 * children looked up.
 */
public final class RecyclerRootBinding implements a_2 {
  private final RecyclerView rootView;

  public final RecyclerView recyclerView;

  private RecyclerRootBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public static RecyclerRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the list.
    RecyclerView list = (RecyclerView) rootView;
    return new RecyclerRootBinding(list, list);
  }
}
