/*
 * Holds typed references to the views of the activity_main layout so callers need not look them up
 * by id. inflate builds the view tree from the layout and hands its root to bind. bind finds eight
 * child views one at a time and casts each to its expected class. It then returns a binding
 * holding all of them, or throws naming the first id it could not find. The root itself must be a
 * ConstraintLayout; it is kept as rootLayout, which getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranero.android.beerrecommender.R;
import com.dranero.android.beesdsm.components.toolbar.BeesToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;

    public final FrameLayout backToBeesSection;

    public final BottomNavigationView bottomNavigation;

    public final FrameLayout bottomNavigationContainer;

    public final View bottomNavigationShadow;

    public final ComposeView dsmBottomNavigation;

    public final FragmentContainerView navHostFragment;

    /**
     * The layout root itself rather than a child; bind fills it by casting the view it was given,
     * not by a lookup.
     */
    public final ConstraintLayout rootLayout;

    public final BeesToolbar toolbar;

    /**
     * Stores the references as given with no null checks; bind calls it only after every lookup
     * has succeeded, so instances made there have all fields non-null.
     */
    public ActivityMainBinding(ConstraintLayout rootLayout, AppBarLayout appBarLayout,
            FrameLayout backToBeesSection, BottomNavigationView bottomNavigation,
            FrameLayout bottomNavigationContainer, ComposeView dsmBottomNavigation,
            FragmentContainerView navHostFragment, BeesToolbar toolbar,
            View bottomNavigationShadow) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.backToBeesSection = backToBeesSection;
        this.bottomNavigation = bottomNavigation;
        this.bottomNavigationContainer = bottomNavigationContainer;
        this.dsmBottomNavigation = dsmBottomNavigation;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
        this.bottomNavigationShadow = bottomNavigationShadow;
    }

    /**
     * rootView must be the ConstraintLayout at the top of activity_main. Each lookup writes its id
     * to id before searching, so when a search returns null the chain of ifs falls through to the
     * throw below with id still naming that view, and views found earlier are dropped. The order
     * of lookups therefore decides which view is reported when several are absent.
     */
    public static ActivityMainBinding bind(View rootView) {
        int id;
        missingId: {
            // The first id comes from the beerrecommender module's R, the toolbar's from
            // orderhistory's R and the rest from tapwiser.argentina's R; each must equal the id
            // the inflated layout gave that view, or the lookup returns null.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout != null) {
                id = com.dranero.android.tapwiser.argentina.R.id.back_to_bees_section;
                FrameLayout backToBeesSection = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (backToBeesSection != null) {
                    id = com.dranero.android.tapwiser.argentina.R.id.bottomNavigation;
                    BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
                    if (bottomNavigation != null) {
                        id = com.dranero.android.tapwiser.argentina.R.id.bottomNavigationView;
                        // The view with id bottomNavigationView is kept as
                        // bottomNavigationContainer and cast to FrameLayout, not to
                        // BottomNavigationView.
                        FrameLayout bottomNavigationContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (bottomNavigationContainer != null) {
                            id = com.dranero.android.tapwiser.argentina.R.id.dsmBottomNavigation;
                            ComposeView dsmBottomNavigation = (ComposeView) ViewBindings.findChildViewById(rootView, id);
                            if (dsmBottomNavigation != null) {
                                id = com.dranero.android.tapwiser.argentina.R.id.navHostFragment;
                                FragmentContainerView navHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                                if (navHostFragment != null) {
                                    id = com.dranero.android.orderhistory.R.id.toolbar;
                                    BeesToolbar toolbar = (BeesToolbar) ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        id = com.dranero.android.tapwiser.argentina.R.id.viewBottomNavigationShadow;
                                        // No cast here, so a view of any class with this id is
                                        // accepted.
                                        View bottomNavigationShadow = ViewBindings.findChildViewById(rootView, id);
                                        if (bottomNavigationShadow != null) {
                                            // rootView is cast only here, after all lookups, so a
                                            // root that is not a ConstraintLayout fails with
                                            // ClassCastException rather than with the missing-view
                                            // error.
                                            return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, backToBeesSection, bottomNavigation, bottomNavigationContainer, dsmBottomNavigation, navHostFragment, toolbar, bottomNavigationShadow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // "package:type/entry" name for the message, and throws Resources.NotFoundException if the
        // root's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Same as inflate(inflater, null, false): the tree is built with no parent and left detached.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so the inflated root rather than parent is
        // returned and can be passed to bind; a non-null parent still lets the inflater build
        // layout params for the root.
        View root = inflater.inflate(com.dranero.android.tapwiser.argentina.R.layout.activity_main, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception comes after root is
        // already inside parent.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
