/*
 * Builds navigation actions for two destinations: a page described by a RouteModel, and a web view
 * for a URL string. Each action keeps its argument in a private HashMap. The constructor and the
 * setter reject null. getArguments copies the map into a Bundle for the navigation component, and
 * getActionId supplies the R.id action the navigator looks up. equals and hashCode compare the
 * argument and the action id, so two actions with equal arguments count as the same direction.
 */
package com.dranero.serverdriven.orchestrator;

import android.os.Bundle;
import android.os.Parcelable;

import com.dranero.serverdriven.orchestrator.ui.main.model.RouteModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The private constructor leaves only the static factory methods as entry points.
 */
public class ServerDrivenUiNavigationGraphDirections {
    private ServerDrivenUiNavigationGraphDirections() {
    }

    public static OpenPage openPage(RouteModel routeModel) {
        return new OpenPage(routeModel);
    }

    public static OpenWebView openWebView(String url) {
        return new OpenWebView(url);
    }

    public static class OpenPage implements NavDirections {
        /**
         * Holds the single "routeModel" entry. Only the constructor and setRouteModel write to it,
         * and both refuse null.
         */
        private final HashMap arguments;

        private OpenPage(RouteModel routeModel) {
            this.arguments = new HashMap();
            // The null check comes before the put, so a null route throws IllegalArgumentException
            // and no object is created.
            if (routeModel != null) {
                this.arguments.put("routeModel", routeModel);
                return;
            }
            throw new IllegalArgumentException("Argument \"routeModel\" is marked as non-null but was passed a null value.");
        }

        /**
         * Replaces the stored route and returns this, so calls can be chained.
         */
        public OpenPage setRouteModel(RouteModel routeModel) {
            if (routeModel != null) {
                this.arguments.put("routeModel", routeModel);
                return this;
            }
            throw new IllegalArgumentException("Argument \"routeModel\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            // A key missing from the map leaves the Bundle empty rather than adding a null entry.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("routeModel")) {
                RouteModel tmpVal = (RouteModel) this.arguments.get("routeModel");
                // The isAssignableFrom test is on the RouteModel class itself, so every call takes
                // the same branch. A null value also takes the Parcelable branch, because
                // Class.cast accepts null.
                if (Parcelable.class.isAssignableFrom(RouteModel.class) || tmpVal == null) {
                    __result.putParcelable("routeModel", (Parcelable) Parcelable.class.cast(tmpVal));
                } else if (Serializable.class.isAssignableFrom(RouteModel.class)) {
                    __result.putSerializable("routeModel", (Serializable) Serializable.class.cast(tmpVal));
                } else {
                    // A type that is neither Parcelable nor Serializable cannot be put in the
                    // Bundle, so the call fails here at run time.
                    throw new UnsupportedOperationException(RouteModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.openPage;
        }

        public RouteModel getRouteModel() {
            // Returns null only if the key is absent, which the non-null checks above keep from
            // happening.
            return (RouteModel) this.arguments.get("routeModel");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenPage that = (OpenPage) object;
            // Key presence is compared first, then the route values with a null-safe equals, then
            // the action ids.
            if (this.arguments.containsKey("routeModel") != that.arguments.containsKey("routeModel")) {
                return false;
            }
            if (getRouteModel() != null) {
                if (!getRouteModel().equals(that.getRouteModel())) {
                    return false;
                }
            } else if (that.getRouteModel() != null) {
                return false;
            }
            // Both sides return the same R.id.openPage constant, so this check does not split two
            // OpenPage objects.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i;
            if (getRouteModel() != null) {
                i = getRouteModel().hashCode();
            } else {
                i = 0;
            }
            // The route hash h is combined as (h + 31) * 31 + actionId. For a hash of 1, that
            // gives 992 + actionId. A large h wraps around in int arithmetic.
            return ((i + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "OpenPage(actionId=" + getActionId() + "){routeModel=" + getRouteModel() + "}";
        }
    }

    public static class OpenWebView implements NavDirections {
        private final HashMap arguments;

        /**
         * Like OpenPage, it throws IllegalArgumentException when url is null, before the object is
         * finished.
         */
        private OpenWebView(String url) {
            this.arguments = new HashMap();
            if (url != null) {
                this.arguments.put("url", url);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        /**
         * Overwrites the stored url and returns this for chaining. A null url throws, and the old
         * value stays.
         */
        public OpenWebView setUrl(String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("url")) {
                // A String is stored with putString, so no Parcelable or Serializable check is
                // needed.
                __result.putString("url", (String) this.arguments.get("url"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The navigator uses this id to find the openWebView action in the navigation graph.
            return R.id.openWebView;
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            OpenWebView that = (OpenWebView) object;
            // The same order as OpenPage.equals: key presence, then a null-safe url compare, then
            // the action id.
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null) {
                if (!getUrl().equals(that.getUrl())) {
                    return false;
                }
            } else if (that.getUrl() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int i;
            if (getUrl() != null) {
                i = getUrl().hashCode();
            } else {
                i = 0;
            }
            // An empty url has hash 0 and gives 961 + actionId. The url "a" has hash 97: (97 + 31)
            // * 31 = 3968, plus actionId.
            return ((i + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "OpenWebView(actionId=" + getActionId() + "){url=" + getUrl() + "}";
        }
    }
}
