/*
 * Wraps the village-list layout, whose FrameLayout root must hold a ListView with id VillageList.
 * inflate builds the views from the layout, and bind finds that ListView and stores it together
 * with the root.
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

public final class FragmentFrgVillageListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ListView VillageList;

    private FragmentFrgVillageListBinding(@NonNull FrameLayout rootView, @NonNull ListView VillageList) {
        this.rootView = rootView;
        this.VillageList = VillageList;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFrgVillageListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout params declared on the layout's root element are dropped and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFrgVillageListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the layout root rather than the parent reaches bind;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_frg_village_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFrgVillageListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id holding the missing view's id, which the message
        // below turns into a resource name.
        missingId: {
          id = R.id.VillageList;
          ListView VillageList = ViewBindings.findChildViewById(rootView, id);
          if (VillageList == null) {
            break missingId;
          }

          // The cast runs last, after the lookup; a root that is not a FrameLayout throws
          // ClassCastException.
          return new FragmentFrgVillageListBinding((FrameLayout) rootView, VillageList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
