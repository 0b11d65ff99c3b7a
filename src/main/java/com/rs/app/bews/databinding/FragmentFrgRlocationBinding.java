/*
 * Wraps the fragment_frg__rlocation layout: a FrameLayout root containing a ListView with id
 * RLocationList. inflate builds the tree and passes its root to bind. bind looks up the ListView
 * and constructs the binding only if it is present, otherwise it throws NullPointerException
 * naming the missing id. Callers use RLocationList for the list and getRoot for the layout.
 */
package com.rs.app.bews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rs.app.bews.R;

public final class FragmentFrgRlocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView RLocationList;

  private FragmentFrgRlocationBinding(@NonNull FrameLayout rootView,
      @NonNull ListView RLocationList) {
    this.rootView = rootView;
    this.RLocationList = RLocationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgRlocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgRlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout params without attaching. The addView
    // below attaches on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_frg__rlocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrgRlocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.RLocationList;
      // The generic result is cast on assignment, so a view with this id that is not a ListView
      // throws ClassCastException.
      ListView RLocationList = ViewBindings.findChildViewById(rootView, id);
      if (RLocationList == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFrgRlocationBinding((FrameLayout) rootView, RLocationList);
    }
    // RLocationList is the only lookup, so reaching this point always reports its id, turned into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
