/*
 * Inflates the support layout and checks that thirteen child views exist before returning it. Each
 * lookup is only a presence test, and no reference is kept, no data is loaded and no listener is
 * set here. If any view is absent, the method throws rather than returning a partial layout.
 */
package com.pelrano.pelrano.ui;

import app.core.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.pelrano.pelrano.R;

import kotlin.jvm.internal.Intrinsics;

public final class AfyaSupportFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.fragment_afya_support, viewGroup, false);
        // id always holds the id being looked up, so when the chain stops it names the first
        // missing view. For example, if paidCard is missing, check, contributionList, makePayment
        // and myContributions pass, id then holds R.id.paidCard, and the thrown message shows that
        // resource's name.
        int id = R.id.check;
        // findChildViewById searches the inflated tree by id. A null result falls through to the
        // throw. A view with the right id but another widget type would instead fail in the cast
        // with a ClassCastException.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.check)) != null) {
            id = R.id.contributionList;
            if (((RecyclerView) ViewBindings.findChildViewById(view, R.id.contributionList)) != null) {
                id = R.id.makePayment;
                if (((MaterialButton) ViewBindings.findChildViewById(view, R.id.makePayment)) != null) {
                    id = R.id.myContributions;
                    if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.myContributions)) != null) {
                        id = R.id.paidCard;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.paidCard)) != null) {
                            id = R.id.paidStatusCard;
                            if (((MaterialCardView) ViewBindings.findChildViewById(view, R.id.paidStatusCard)) != null) {
                                id = R.id.paidText;
                                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.paidText)) != null) {
                                    id = R.id.paidTextH;
                                    if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.paidTextH)) != null) {
                                        id = R.id.pendingCard;
                                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.pendingCard)) != null) {
                                            id = R.id.pendingH;
                                            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.pendingH)) != null) {
                                                id = R.id.pendingText;
                                                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.pendingText)) != null) {
                                                    id = R.id.progress;
                                                    if (((CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress)) != null) {
                                                        id = R.id.warning;
                                                        if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.warning)) != null) {
                                                            // The inflated view itself is the RelativeLayout
                                                            // root. The not-null check cannot fail, since every
                                                            // lookup above already used this view.
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here, with the resource name of whichever id was being checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
