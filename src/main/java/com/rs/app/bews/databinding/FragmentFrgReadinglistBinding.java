/*
 * Wraps the fragment_frg_readinglist layout: a FrameLayout root containing a ListView with id
 * ReadingList. inflate builds the tree and passes its root to bind. bind looks up the ListView and
 * constructs the binding only if it is present, otherwise it throws NullPointerException naming
 * the missing id. Callers reach the list through ReadingList and the whole layout through getRoot.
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

public final class FragmentFrgReadinglistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView ReadingList;

  private FragmentFrgReadinglistBinding(@NonNull FrameLayout rootView,
      @NonNull ListView ReadingList) {
    this.rootView = rootView;
    this.ReadingList = ReadingList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrgReadinglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrgReadinglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it supply layout params without attaching. The addView
    // below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_frg_readinglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrgReadinglistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.ReadingList;
      // The generic result is cast on assignment, so a view with this id that is not a ListView
      // throws ClassCastException.
      ListView ReadingList = ViewBindings.findChildViewById(rootView, id);
      if (ReadingList == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentFrgReadinglistBinding((FrameLayout) rootView, ReadingList);
    }
    // ReadingList is the only lookup, so reaching this point always reports its id, turned into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
